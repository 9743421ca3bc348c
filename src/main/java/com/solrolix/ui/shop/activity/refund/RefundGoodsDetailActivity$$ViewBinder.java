/*
 * Wires the fifteen view fields of a RefundGoodsDetailActivity to views found by resource id, and
 * returns an unbinder that later sets those fields back to null. bind looks up each view in the
 * given source through the Finder, casts it to the field's declared type and assigns it to the
 * target. createUnbinder supplies the returned object, so a subclass can substitute an unbinder
 * with extra cleanup. The unbinder keeps the target until unbind is called once; a second call
 * throws.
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

public class RefundGoodsDetailActivity$$ViewBinder<T extends RefundGoodsDetailActivity> implements ViewBinder<T> {

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built first so it holds the target. findRequiredView throws when an id
        // is missing from source, so any fields assigned before that point stay set and no
        // unbinder is returned.
        GoodsDetailUnbinder<T> unbinder = createUnbinder(target);

        // Every field follows the same two steps: findRequiredView locates the view by id, and
        // castView converts it to the field's type. The quoted description names the field in the
        // error if either step fails.
        target.titleRefundGoodsDetail = (TitleWidget) finder.castView(
                (View) finder.findRequiredView(source, R.id.title_refund_goods_detail, "field 'titleRefundGoodsDetail'"), R.id.title_refund_goods_detail, "field 'titleRefundGoodsDetail'");

        target.tvRefundNum = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_refund_num, "field 'tvRefundNum'"), R.id.tv_refund_num, "field 'tvRefundNum'");

        target.tvRefundReason = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason'"), R.id.tv_refund_reason, "field 'tvRefundReason'");

        target.tvRefundAccount = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_refund_account, "field 'tvRefundAccount'"), R.id.tv_refund_account, "field 'tvRefundAccount'");

        target.tvRefundExplain = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_refund_explain, "field 'tvRefundExplain'"), R.id.tv_refund_explain, "field 'tvRefundExplain'");

        target.tvText = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");

        target.tvSureState = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_sure_state, "field 'tvSureState'"), R.id.tv_sure_state, "field 'tvSureState'");

        target.tvSellerRemark = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_seller_remark, "field 'tvSellerRemark'"), R.id.tv_seller_remark, "field 'tvSellerRemark'");

        target.tvPtSure = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_pt_sure, "field 'tvPtSure'"), R.id.tv_pt_sure, "field 'tvPtSure'");

        target.tvPtRemark = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_pt_remark, "field 'tvPtRemark'"), R.id.tv_pt_remark, "field 'tvPtRemark'");

        target.tvPayType = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");

        target.tvOnlineReturnMoney = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_online_return_money, "field 'tvOnlineReturnMoney'"), R.id.tv_online_return_money, "field 'tvOnlineReturnMoney'");

        target.tvYckReturnMoney = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_yck_return_money, "field 'tvYckReturnMoney'"), R.id.tv_yck_return_money, "field 'tvYckReturnMoney'");

        target.llRefundDetail = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_refund_detail, "field 'llRefundDetail'"), R.id.ll_refund_detail, "field 'llRefundDetail'");

        // castView fails here if the view at this id is not a NoScrollGridView, even though the id
        // lookup succeeded.
        target.nsgvRefundImg = (NoScrollGridView) finder.castView(
                (View) finder.findRequiredView(source, R.id.nsgv_refund_img, "field 'nsgvRefundImg'"), R.id.nsgv_refund_img, "field 'nsgvRefundImg'");

        return unbinder;
    }

    /**
     * Overriding this hook lets a subclass return a GoodsDetailUnbinder subclass whose clearViews
     * does more.
     */
    protected GoodsDetailUnbinder<T> createUnbinder(T target) {
        return new GoodsDetailUnbinder<>(target);
    }

    /**
     * Holds the bound activity so that unbind can clear its view fields exactly once.
     */
    protected static class GoodsDetailUnbinder<T extends RefundGoodsDetailActivity> implements Unbinder {
        private T target;

        protected GoodsDetailUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target also serves as the "already unbound" marker. It is nulled at the end of
            // unbind, so a repeated call reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing must come before target is dropped, because clearViews needs the reference
            // to reach the fields.
            clearViews(target);

            target = null;
        }

        /**
         * Nulls every field that bind assigned, in the same order, so the activity holds no view
         * references after unbinding. A new bound field has to be added both here and in bind.
         */
        protected void clearViews(T target) {
            target.titleRefundGoodsDetail = null;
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
