/*
 * Wires the fragment's annotated fields and click handlers to the views of an inflated layout, and
 * undoes that wiring later. bind looks up each required view by id, casts it to the field's type
 * and stores it on the target. For the four clickable views it also attaches a listener that
 * forwards to target.onClick, and keeps the raw view in the returned unbinder. A later unbind()
 * uses those kept views to remove the listeners and nulls every bound field, and it can run only
 * once.
 */
package com.solrolix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;

public class FictitiousFragment$$ViewBinder<T extends com.solrolix.ui.fragment.FictitiousFragment>
        implements ViewBinder<T> {
  /**
   * Each findRequiredView call takes the view that id names in source, and the description string
   * names the field for the error raised when the view is not there.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // found.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    View view;
    // One lookup serves both the llForm1 field and the click binding, which is why the message
    // names both.
    view = finder.findRequiredView(source, R.id.ll_form1, "field 'llForm1' and method 'onClick'");
    target.llForm1 = finder.castView(view, R.id.ll_form1, "field 'llForm1'");
    // Kept on the unbinder because target.llForm1 is nulled during unbinding and the listener must
    // still be detached from the same view.
    unbinder.llForm1View = view;
    // Butterknife's debouncing listener lets only the first of several clicks arriving in quick
    // succession through to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.ll_form2, "field 'llForm2' and method 'onClick'");
    target.llForm2 = finder.castView(view, R.id.ll_form2, "field 'llForm2'");
    unbinder.llForm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv3 = finder.castView(finder.findRequiredView(source, R.id.tv3, "field 'tv3'"), R.id.tv3, "field 'tv3'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.ll_form3, "field 'llForm3' and method 'onClick'");
    target.llForm3 = finder.castView(view, R.id.ll_form3, "field 'llForm3'");
    unbinder.llForm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvForm = finder.castView(finder.findRequiredView(source, R.id.lv_form, "field 'lvForm'"), R.id.lv_form, "field 'lvForm'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llytNoHaveBill = finder.castView(finder.findRequiredView(source, R.id.llyt_no_have_bill, "field 'llytNoHaveBill'"), R.id.llyt_no_have_bill, "field 'llytNoHaveBill'");
    target.etSearchText = finder.castView(finder.findRequiredView(source, R.id.et_search_text, "field 'etSearchText'"), R.id.et_search_text, "field 'etSearchText'");
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory hook, so a binder for a subclass can return its own unbinder type.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views until unbind; the target reference is also the
   * cleared-or-not flag.
   */
  protected static class FragmentUnbinder<T extends com.solrolix.ui.fragment.FictitiousFragment> implements Unbinder {
    private T target;

    View llForm1View;

    View llForm2View;

    View llForm3View;

    View tvSearchView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException, because target is set to null after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored view references; the target's fields are nulled
     * alongside them, so the fragment no longer references its views.
     */
    protected void unbindViews(T target) {
      target.tv1 = null;
      target.view1 = null;
      llForm1View.setOnClickListener(null);
      target.llForm1 = null;
      target.tv2 = null;
      target.view2 = null;
      llForm2View.setOnClickListener(null);
      target.llForm2 = null;
      target.tv3 = null;
      target.view3 = null;
      llForm3View.setOnClickListener(null);
      target.llForm3 = null;
      target.lvForm = null;
      target.tvDesc = null;
      target.llytNoHaveBill = null;
      target.etSearchText = null;
      target.ivSearch = null;
      target.refresh = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
    }
  }
}
