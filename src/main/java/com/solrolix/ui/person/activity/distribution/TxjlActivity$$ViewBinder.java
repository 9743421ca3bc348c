/*
 * Binds six views of a TxjlActivity by id into its fields and returns an unbinder that sets them
 * back to null. bind fails if any required view is missing. The unbinder works once: a second
 * unbind throws.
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

public class TxjlActivity$$ViewBinder<T extends TxjlActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind.
    TxjlViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent, and castView casts to the field's type. The
    // quoted field name appears in the error message.
    target.dkjlTitleTop = finder.castView(finder.<View>findRequiredView(source, R.id.dkjl_title_top, "field 'dkjlTitleTop'"), R.id.dkjl_title_top, "field 'dkjlTitleTop'");
    target.dkjlLvMain = finder.castView(finder.<View>findRequiredView(source, R.id.dkjl_lv_main, "field 'dkjlLvMain'"), R.id.dkjl_lv_main, "field 'dkjlLvMain'");
    target.ptrvHbRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.ptrv_hb_refresh, "field 'ptrvHbRefresh'"), R.id.ptrv_hb_refresh, "field 'ptrvHbRefresh'");
    target.imgTest = finder.castView(finder.<View>findRequiredView(source, R.id.img_test, "field 'imgTest'"), R.id.img_test, "field 'imgTest'");
    target.tvTest = finder.castView(finder.<View>findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    target.llNoData = finder.castView(finder.<View>findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  protected TxjlViewUnbinder<T> createUnbinder(T target) {
    return new TxjlViewUnbinder<T>(target);
  }

  protected static class TxjlViewUnbinder<T extends TxjlActivity> implements Unbinder {
    private T activity;

    protected TxjlViewUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // activity is set to null after clearing, which is how a repeated unbind is detected.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      activity = null;
    }

    /**
     * Drops every bound view reference. It is protected so a subclass can extend the clearing.
     */
    protected void clearViews(T target) {
      target.dkjlTitleTop = null;
      target.dkjlLvMain = null;
      target.ptrvHbRefresh = null;
      target.imgTest = null;
      target.tvTest = null;
      target.llNoData = null;
    }
  }
}
