/*
 * Attaches TxxqActivity's eleven views, a title widget and ten text views, to its annotated fields
 * and later clears them. `bind` looks up each view by resource id through the `Finder`, failing
 * with the quoted field description if it is absent. It casts each view into the matching activity
 * field and returns an unbinder holding the activity. None of these views gets a listener, so the
 * unbinder stores no views of its own. Unbinding only nulls the fields, and it can happen once,
 * after which `unbind` throws.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class TxxqActivity$$ViewBinder<T extends TxxqActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first only to be returned; no view is recorded in it because nothing here needs a
    // listener removed.
    TxxqActivity$$ViewBinder.TxxqUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_take_money_detail, "field 'titleTakeMoneyDetail'");
    target.titleTakeMoneyDetail = finder.castView(view, R.id.title_take_money_detail, "field 'titleTakeMoneyDetail'");
    view = finder.findRequiredView(source, R.id.tx_tv_apply_number, "field 'txTvApplyNumber'");
    target.txTvApplyNumber = finder.castView(view, R.id.tx_tv_apply_number, "field 'txTvApplyNumber'");
    view = finder.findRequiredView(source, R.id.tx_tv_total_take_money, "field 'txTvTotalTakeMoney'");
    target.txTvTotalTakeMoney = finder.castView(view, R.id.tx_tv_total_take_money, "field 'txTvTotalTakeMoney'");
    view = finder.findRequiredView(source, R.id.tx_tv_sxf_money, "field 'txTvSxfMoney'");
    target.txTvSxfMoney = finder.castView(view, R.id.tx_tv_sxf_money, "field 'txTvSxfMoney'");
    view = finder.findRequiredView(source, R.id.tx_tv_receive_money, "field 'txTvReceiveMoney'");
    target.txTvReceiveMoney = finder.castView(view, R.id.tx_tv_receive_money, "field 'txTvReceiveMoney'");
    view = finder.findRequiredView(source, R.id.tx_tv_receive_money_type, "field 'txTvReceiveMoneyType'");
    target.txTvReceiveMoneyType = finder.castView(view, R.id.tx_tv_receive_money_type, "field 'txTvReceiveMoneyType'");
    view = finder.findRequiredView(source, R.id.tx_tv_receive_money_account_numb, "field 'txTvReceiveMoneyAccountNumb'");
    target.txTvReceiveMoneyAccountNumb = finder.castView(view, R.id.tx_tv_receive_money_account_numb, "field 'txTvReceiveMoneyAccountNumb'");
    view = finder.findRequiredView(source, R.id.tx_tv_open_account_name, "field 'txTvOpenAccountName'");
    target.txTvOpenAccountName = finder.castView(view, R.id.tx_tv_open_account_name, "field 'txTvOpenAccountName'");
    view = finder.findRequiredView(source, R.id.tx_tv_create_time, "field 'txTvCreateTime'");
    target.txTvCreateTime = finder.castView(view, R.id.tx_tv_create_time, "field 'txTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tx_tv_take_money_state, "field 'txTvTakeMoneyState'");
    target.txTvTakeMoneyState = finder.castView(view, R.id.tx_tv_take_money_state, "field 'txTvTakeMoneyState'");
    view = finder.findRequiredView(source, R.id.tx_tv_pay_time, "field 'txTvPayTime'");
    target.txTvPayTime = finder.castView(view, R.id.tx_tv_pay_time, "field 'txTvPayTime'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply a different unbinder while keeping `bind`
   * unchanged.
   */
  protected TxxqActivity$$ViewBinder.TxxqUnbinder<T> createUnbinder(T target) {
    return new TxxqActivity$$ViewBinder.TxxqUnbinder(target);
  }

  /**
   * Holds just the activity reference; clearing it to null is what marks the bindings as already
   * released.
   */
  protected static class TxxqUnbinder<T extends TxxqActivity> implements Unbinder {
    private T target;

    protected TxxqUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` throws here instead of writing to an activity whose fields were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears each of the eleven fields that `bind` set, so that after unbinding the activity no
     * longer refers to its views.
     */
    protected void unbindViews(T target) {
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
