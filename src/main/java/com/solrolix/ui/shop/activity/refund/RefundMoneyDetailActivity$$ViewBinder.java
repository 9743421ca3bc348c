/*
 * Binds each annotated view field of a RefundMoneyDetailActivity to the view with the matching
 * resource id, and clears those fields again on unbind. bind looks up fifteen views through the
 * Finder, casts each one to its field's type and returns the unbinder made by createUnbinder. That
 * unbinder keeps the target until unbind, which nulls the same fifteen fields. The order must be
 * bind first, then unbind exactly once, because a second unbind throws once the target reference
 * has been cleared.
 */
package com.solrolix.ui.shop.activity.refund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoScrollGridView;
import com.solrolix.view.TitleWidget;

public class RefundMoneyDetailActivity$$ViewBinder<T extends RefundMoneyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every required view
    // below is found.
    RefundMoneyDetailUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source and puts the description string
    // in its error. castView then converts the View to the field's declared type, so a layout view
    // of a different class fails here instead of at first use.
    target.titleRefundDetail = finder.castView(finder.findRequiredView(source, R.id.title_refund_detail, "field 'titleRefundDetail'"), R.id.title_refund_detail, "field 'titleRefundDetail'");
    target.tvRefundNum = finder.castView(finder.findRequiredView(source, R.id.tv_refund_num, "field 'tvRefundNum'"), R.id.tv_refund_num, "field 'tvRefundNum'");
    target.tvRefundReason = finder.castView(finder.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason'"), R.id.tv_refund_reason, "field 'tvRefundReason'");
    target.tvRefundAccount = finder.castView(finder.findRequiredView(source, R.id.tv_refund_account, "field 'tvRefundAccount'"), R.id.tv_refund_account, "field 'tvRefundAccount'");
    target.tvRefundExplain = finder.castView(finder.findRequiredView(source, R.id.tv_refund_explain, "field 'tvRefundExplain'"), R.id.tv_refund_explain, "field 'tvRefundExplain'");
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    target.tvSureState = finder.castView(finder.findRequiredView(source, R.id.tv_sure_state, "field 'tvSureState'"), R.id.tv_sure_state, "field 'tvSureState'");
    target.tvSellerRemark = finder.castView(finder.findRequiredView(source, R.id.tv_seller_remark, "field 'tvSellerRemark'"), R.id.tv_seller_remark, "field 'tvSellerRemark'");
    target.tvPtSure = finder.castView(finder.findRequiredView(source, R.id.tv_pt_sure, "field 'tvPtSure'"), R.id.tv_pt_sure, "field 'tvPtSure'");
    target.tvPtRemark = finder.castView(finder.findRequiredView(source, R.id.tv_pt_remark, "field 'tvPtRemark'"), R.id.tv_pt_remark, "field 'tvPtRemark'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvOnlineReturnMoney = finder.castView(finder.findRequiredView(source, R.id.tv_online_return_money, "field 'tvOnlineReturnMoney'"), R.id.tv_online_return_money, "field 'tvOnlineReturnMoney'");
    target.tvYckReturnMoney = finder.castView(finder.findRequiredView(source, R.id.tv_yck_return_money, "field 'tvYckReturnMoney'"), R.id.tv_yck_return_money, "field 'tvYckReturnMoney'");
    target.llRefundDetail = finder.castView(finder.findRequiredView(source, R.id.ll_refund_detail, "field 'llRefundDetail'"), R.id.ll_refund_detail, "field 'llRefundDetail'");
    target.nsgvRefundImg = finder.castView(finder.findRequiredView(source, R.id.nsgv_refund_img, "field 'nsgvRefundImg'"), R.id.nsgv_refund_img, "field 'nsgvRefundImg'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subclass that clears extra
   * fields.
   */
  protected RefundMoneyDetailUnbinder<T> createUnbinder(T target) {
    return new RefundMoneyDetailUnbinder<T>(target);
  }

  protected static class RefundMoneyDetailUnbinder<T extends RefundMoneyDetailActivity> implements Unbinder {
    /**
     * Holds the activity from bind until unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected RefundMoneyDetailUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, which would otherwise null fields that a later bind may
      // have set again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference after clearing makes this unbinder single-use and stops it from
      // keeping the activity alive.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field left out here would keep referencing
     * its view after unbind.
     */
    protected void unbindViews(T target) {
      target.titleRefundDetail = null;
      target.tvRefundNum = null;
      target.tvRefundReason = null;
      target.tvRefundAccount = null;
      target.tvRefundExplain = null;
      target.tvText = null;
      target.tvSureState = null;
      target.tvSellerRemark = null;
      target.tvPtSure = null;
      target.tvPtRemark = null;
      target.tvPayType = null;
      target.tvOnlineReturnMoney = null;
      target.tvYckReturnMoney = null;
      target.llRefundDetail = null;
      target.nsgvRefundImg = null;
    }
  }
}
