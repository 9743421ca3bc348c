/*
 * Binds the four views that GoodsCollectActivity declares and clears them again later. bind finds
 * each view by id in the source, casts it to the field's type and stores it on the target. It then
 * returns an unbinder that keeps that target until unbind nulls the same fields.
 */
package com.solrolix.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.view.TitleWidget;

public class GoodsCollectActivity$$ViewBinder<T extends GoodsCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups but only returned once every required view has been
    // found and assigned.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleMyCollect = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.title_my_collect, "field 'titleMyCollect'"), R.id.title_my_collect, "field 'titleMyCollect'");
    target.lvCollectList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_collect_list, "field 'lvCollectList'"), R.id.lv_collect_list, "field 'lvCollectList'");
    target.ptrvCollectRefresh = (PullToRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.ptrv_collect_refresh, "field 'ptrvCollectRefresh'"), R.id.ptrv_collect_refresh, "field 'ptrvCollectRefresh'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends GoodsCollectActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails with
      // IllegalStateException instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This list has to match the fields assigned in bind; a field set there but left out here
     * would keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.titleMyCollect = null;
      target.lvCollectList = null;
      target.ptrvCollectRefresh = null;
      target.llNoData = null;
    }
  }
}
