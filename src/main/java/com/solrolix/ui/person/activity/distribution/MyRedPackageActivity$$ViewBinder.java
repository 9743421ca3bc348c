/*
 * Wires the red-package screen's views into the activity and releases them again. bind looks up
 * eight views by id in source, casts each to its field's type and stores it on the target, then
 * returns the unbinder made by createUnbinder. The unbinder keeps the target until unbind, which
 * nulls the same eight fields. The field-name strings only label the error when a lookup fails.
 */
package com.solrolix.ui.person.activity.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.view.TitleWidget;

public class MyRedPackageActivity$$ViewBinder<T extends MyRedPackageActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails for any id absent from the inflated layout, so the activity's content
   * view must be set before this runs. The unbinder is created first but only holds the target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleHbDetail = finder.castView((View) finder.findRequiredView(source, R.id.title_hb_detail, "field 'titleHbDetail'"), R.id.title_hb_detail, "field 'titleHbDetail'");
    target.tvTotalMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    target.lvHbDetail = finder.castView((View) finder.findRequiredView(source, R.id.lv_hb_detail, "field 'lvHbDetail'"), R.id.lv_hb_detail, "field 'lvHbDetail'");
    target.ptrvHbRefresh = finder.castView((View) finder.findRequiredView(source, R.id.ptrv_hb_refresh, "field 'ptrvHbRefresh'"), R.id.ptrv_hb_refresh, "field 'ptrvHbRefresh'");
    target.tvYjTakeMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_yj_take_money, "field 'tvYjTakeMoney'"), R.id.tv_yj_take_money, "field 'tvYjTakeMoney'");
    target.imgTest = finder.castView((View) finder.findRequiredView(source, R.id.img_test, "field 'imgTest'"), R.id.img_test, "field 'imgTest'");
    target.tvTest = finder.castView((View) finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    target.llNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends MyRedPackageActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single-use: the target is nulled after clearing, so a second call throws instead of clearing
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.titleHbDetail = null;
      target.tvTotalMoney = null;
      target.lvHbDetail = null;
      target.ptrvHbRefresh = null;
      target.tvYjTakeMoney = null;
      target.imgTest = null;
      target.tvTest = null;
      target.llNoData = null;
    }
  }
}
