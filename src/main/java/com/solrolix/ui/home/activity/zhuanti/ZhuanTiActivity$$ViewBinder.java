/*
 * Binds four views of the topic screen's layout into the activity's fields and later clears them.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * assigns it. It then returns an unbinder that holds the activity, and calling unbind on that
 * unbinder nulls the same four fields.
 */
package com.solrolix.ui.home.activity.zhuanti;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solrolix.R;
import com.solrolix.component.NoScrollListView;
import com.solrolix.view.TitleWidget;

public class ZhuanTiActivity$$ViewBinder<T extends ZhuanTiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through a protected hook, so a subclass can return a BindingUnbinder
    // that clears more fields; it keeps the target until unbind.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView treats the view as mandatory; the field description text names this field
    // in the error Butterknife raises when the id is missing or the cast fails.
    target.convenientBanner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
    target.homeLvGoods = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.home_lv_goods, "field 'homeLvGoods'"), R.id.home_lv_goods, "field 'homeLvGoods'");
    target.homeSvAll = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.home_sv_all, "field 'homeSvAll'"), R.id.home_sv_all, "field 'homeSvAll'");
    target.ztTopTitle = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.zt_top_title, "field 'ztTopTitle'"), R.id.zt_top_title, "field 'ztTopTitle'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends ZhuanTiActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity holds no view references after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.convenientBanner = null;
      target.homeLvGoods = null;
      target.homeSvAll = null;
      target.ztTopTitle = null;
    }
  }
}
