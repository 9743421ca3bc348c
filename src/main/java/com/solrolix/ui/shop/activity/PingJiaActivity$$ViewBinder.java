/*
 * Binds eight view fields of a PingJiaActivity and wires its back button and filter row to
 * onViewClicked. bind looks up each id and casts the view into the matching field. For the two
 * clickable views it also records the raw view in the unbinder and installs a debouncing click
 * listener. The returned unbinder, called once, removes those two listeners and nulls every field
 * that bind set.
 */
package com.solrolix.ui.shop.activity;

import android.view.View;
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

public class PingJiaActivity$$ViewBinder<T extends PingJiaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PingJiaUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The view is kept here so unbindViews can detach its listener without going through the
    // target.
    unbinder.tvBackView = view;
    // DebouncingOnClickListener drops clicks that come too close after an earlier one, then passes
    // the clicked view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pj_type, "field 'tvPjType'");
    target.tvPjType = finder.castView(view, R.id.tv_pj_type, "field 'tvPjType'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.ll_pj_type, "field 'llPjType' and method 'onViewClicked'");
    target.llPjType = finder.castView(view, R.id.ll_pj_type, "field 'llPjType'");
    unbinder.llPjTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_evaluate_list, "field 'lvEvaluateList'");
    target.lvEvaluateList = finder.castView(view, R.id.lv_evaluate_list, "field 'lvEvaluateList'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  protected PingJiaUnbinder<T> createUnbinder(T target) {
    return new PingJiaUnbinder<>(target);
  }

  protected static class PingJiaUnbinder<T extends PingJiaActivity> implements Unbinder {
    private T target;

    /**
     * Raw references to the two views that got click listeners; only these need extra cleanup in
     * unbindViews.
     */
    View tvBackView;

    View llPjTypeView;

    protected PingJiaUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeat call finds target already null and fails here instead of touching the views a
      // second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      tvBackView.setOnClickListener(null);
      target.tvBack = null;
      target.tvPjType = null;
      target.ivSign = null;
      llPjTypeView.setOnClickListener(null);
      target.llPjType = null;
      target.lvEvaluateList = null;
      target.refresh = null;
      target.tvDesc = null;
      target.llNoData = null;
    }
  }
}
