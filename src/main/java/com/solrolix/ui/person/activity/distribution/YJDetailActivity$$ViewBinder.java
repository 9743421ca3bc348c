/*
 * Binds eight views of a YJDetailActivity into its fields and sends clicks on tv_yj_take_money to
 * the target's onClick. bind returns an unbinder that nulls the fields and removes that click
 * listener. The unbinder works once: a second unbind throws.
 */
package com.solrolix.ui.person.activity.distribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.view.TitleWidget;

public class YJDetailActivity$$ViewBinder<T extends YJDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    YJDetailViewUnbinder<T> unbinder = createUnbinder(target);
    // Holds the clickable view so it can both fill a field and get a listener.
    View view;
    target.titleMoneyDetail = finder.castView(finder.<View>findRequiredView(source, R.id.title_money_detail, "field 'titleMoneyDetail'"), R.id.title_money_detail, "field 'titleMoneyDetail'");
    target.tvZe = finder.castView(finder.<View>findRequiredView(source, R.id.tv_ze, "field 'tvZe'"), R.id.tv_ze, "field 'tvZe'");
    target.tvTotalMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    // The message names both the field and the method, so a missing id is reported against both.
    view = finder.<View>findRequiredView(source, R.id.tv_yj_take_money, "field 'tvYjTakeMoney' and method 'onClick'");
    target.tvYjTakeMoney = finder.castView(view, R.id.tv_yj_take_money, "field 'tvYjTakeMoney'");
    // The unbinder keeps this view so clearViews can remove its listener even after tvYjTakeMoney
    // is nulled.
    unbinder.view = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lvYjDetail = finder.castView(finder.<View>findRequiredView(source, R.id.lv_yj_detail, "field 'lvYjDetail'"), R.id.lv_yj_detail, "field 'lvYjDetail'");
    target.ptrvYjRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.ptrv_yj_refresh, "field 'ptrvYjRefresh'"), R.id.ptrv_yj_refresh, "field 'ptrvYjRefresh'");
    target.tvDesc = finder.castView(finder.<View>findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llNoData = finder.castView(finder.<View>findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  protected YJDetailViewUnbinder<T> createUnbinder(T target) {
    return new YJDetailViewUnbinder<T>(target);
  }

  protected static class YJDetailViewUnbinder<T extends YJDetailActivity> implements Unbinder {
    private T target;

    View view;

    protected YJDetailViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, which makes a second unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears all bound fields and removes the click listener from the stored view.
     */
    protected void clearViews(T target) {
      target.titleMoneyDetail = null;
      target.tvZe = null;
      target.tvTotalMoney = null;
      // Removing the listener drops the listener's reference to the activity held by the view.
      view.setOnClickListener(null);
      target.tvYjTakeMoney = null;
      target.lvYjDetail = null;
      target.ptrvYjRefresh = null;
      target.tvDesc = null;
      target.llNoData = null;
    }
  }
}
