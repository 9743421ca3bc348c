/*
 * Finds each of the eleven detail views in a source by resource id, casts it to its field's type
 * and stores it on the activity, then returns an Unbinder that can later set those same fields
 * back to null. The unbinder is built before any lookup and holds only the target until unbind is
 * called. It can be cleared once: after unbind it keeps no target, and a second call throws.
 */
package com.solrolix.ui.home.activity.myproperty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class YCKTakeMoneyDetailActivity$$ViewBinder<T extends com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder touches no views at this point. It only keeps the target so that unbind can
    // clear the fields later.
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the source has no view with this id.
    // castView fails the same way when the view is not of the field's type. Every line below
    // follows this pattern, so the layout must contain all eleven ids.
    target.titleTakeMoneyDetail = finder.castView(finder.findRequiredView(source, R.id.title_take_money_detail, "field 'titleTakeMoneyDetail'"), R.id.title_take_money_detail, "field 'titleTakeMoneyDetail'");
    target.txTvApplyNumber = finder.castView(finder.findRequiredView(source, R.id.tx_tv_apply_number, "field 'txTvApplyNumber'"), R.id.tx_tv_apply_number, "field 'txTvApplyNumber'");
    target.txTvTotalTakeMoney = finder.castView(finder.findRequiredView(source, R.id.tx_tv_total_take_money, "field 'txTvTotalTakeMoney'"), R.id.tx_tv_total_take_money, "field 'txTvTotalTakeMoney'");
    target.txTvSxfMoney = finder.castView(finder.findRequiredView(source, R.id.tx_tv_sxf_money, "field 'txTvSxfMoney'"), R.id.tx_tv_sxf_money, "field 'txTvSxfMoney'");
    target.txTvReceiveMoney = finder.castView(finder.findRequiredView(source, R.id.tx_tv_receive_money, "field 'txTvReceiveMoney'"), R.id.tx_tv_receive_money, "field 'txTvReceiveMoney'");
    target.txTvReceiveMoneyType = finder.castView(finder.findRequiredView(source, R.id.tx_tv_receive_money_type, "field 'txTvReceiveMoneyType'"), R.id.tx_tv_receive_money_type, "field 'txTvReceiveMoneyType'");
    target.txTvReceiveMoneyAccountNumb = finder.castView(finder.findRequiredView(source, R.id.tx_tv_receive_money_account_numb, "field 'txTvReceiveMoneyAccountNumb'"), R.id.tx_tv_receive_money_account_numb, "field 'txTvReceiveMoneyAccountNumb'");
    target.txTvOpenAccountName = finder.castView(finder.findRequiredView(source, R.id.tx_tv_open_account_name, "field 'txTvOpenAccountName'"), R.id.tx_tv_open_account_name, "field 'txTvOpenAccountName'");
    target.txTvCreateTime = finder.castView(finder.findRequiredView(source, R.id.tx_tv_create_time, "field 'txTvCreateTime'"), R.id.tx_tv_create_time, "field 'txTvCreateTime'");
    target.txTvTakeMoneyState = finder.castView(finder.findRequiredView(source, R.id.tx_tv_take_money_state, "field 'txTvTakeMoneyState'"), R.id.tx_tv_take_money_state, "field 'txTvTakeMoneyState'");
    target.txTvPayTime = finder.castView(finder.findRequiredView(source, R.id.tx_tv_pay_time, "field 'txTvPayTime'"), R.id.tx_tv_pay_time, "field 'txTvPayTime'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder. bind always gets its unbinder
   * from here.
   */
  protected TakeMoneyDetailUnbinder<T> createUnbinder(T target) {
    return new TakeMoneyDetailUnbinder<T>(target);
  }

  protected static class TakeMoneyDetailUnbinder<T extends com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyDetailActivity> implements Unbinder {
    /**
     * A null here marks the bindings as already cleared.
     */
    private T target;

    protected TakeMoneyDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of doing nothing, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Views are cleared through the reference while it is still set, and only then is the
      // reference dropped.
      clearViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns. When a view is added to bind, it must also be
     * added here.
     */
    protected void clearViews(T target) {
      target.titleTakeMoneyDetail = null;
      target.txTvApplyNumber = null;
      target.txTvTotalTakeMoney = null;
      target.txTvSxfMoney = null;
      target.txTvReceiveMoney = null;
      target.txTvReceiveMoneyType = null;
      target.txTvReceiveMoneyAccountNumb = null;
      target.txTvOpenAccountName = null;
      target.txTvCreateTime = null;
      target.txTvTakeMoneyState = null;
      target.txTvPayTime = null;
    }
  }
}
