/*
 * Wires DPJActivity's views to its layout. bind looks up each required view by id and casts it
 * into the matching target field. For the back text and the two tab buttons it also attaches a
 * click listener that forwards to target.onViewClicked. The returned ActivityUnbinder keeps those
 * three clickable views, so unbind can detach their listeners and then null every bound field.
 */
package com.solrolix.ui.home.activity.dpj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class DPJActivity$$ViewBinder<T extends com.solrolix.ui.home.activity.dpj.DPJActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // listed here must exist in the view hierarchy passed as source.
    view = finder.findRequiredView(source, R.id.dpj_title_top, "field 'dpjTitleTop'");
    target.dpjTitleTop = finder.castView(view, R.id.dpj_title_top, "field 'dpjTitleTop'");
    view = finder.findRequiredView(source, R.id.tv_back_dpj, "field 'tvBackDpj' and method 'onViewClicked'");
    target.tvBackDpj = finder.castView(view, R.id.tv_back_dpj, "field 'tvBackDpj'");
    // The view is kept on the unbinder because unbindViews nulls the target field but still has to
    // remove the listener from this view.
    unbinder.tvBackView = view;
    // The debouncing listener drops clicks that follow too quickly after the previous one, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.framelayout_dpj, "field 'framelayoutDpj'");
    target.framelayoutDpj = finder.castView(view, R.id.framelayout_dpj, "field 'framelayoutDpj'");
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'");
    unbinder.btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'");
    unbinder.btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.solrolix.ui.home.activity.dpj.DPJActivity> implements Unbinder {
    private T target;

    View tvBackView;

    View btn1View;

    View btn2View;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws; callers must unbind
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.dpjTitleTop = null;
      // Listeners are removed before the fields are nulled, using the views stored during bind, so
      // the view no longer holds a callback into the activity.
      tvBackView.setOnClickListener(null);
      target.tvBackDpj = null;
      target.framelayoutDpj = null;
      btn1View.setOnClickListener(null);
      target.btn1 = null;
      btn2View.setOnClickListener(null);
      target.btn2 = null;
    }
  }
}
