/*
 * Binds the seven row views of a RefundGoodsAdapter.ViewHolder from a source view, and later
 * clears them. bind looks up each view by resource id through the Finder, casts it to the holder
 * field's type and stores it on the target. It then returns an Unbinder that keeps the target.
 * Calling unbind on that Unbinder nulls the same seven fields and drops the target, so a second
 * call throws.
 */
package com.solrolix.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class RefundGoodsAdapter$ViewHolder$$ViewBinder<T extends RefundGoodsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is made first through the overridable createUnbinder, so a subclass can
        // return its own Unbinder; it keeps the target until unbind runs.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup and cast pair uses the same id, and the quoted field description names the
        // field in the error raised when the view is absent or has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'tvRefundTime'");
        target.tvRefundTime = finder.castView(view, R.id.tv_refund_time, "field 'tvRefundTime'");
        view = finder.findRequiredView(source, R.id.tv_refund_goods_number, "field 'tvRefundGoodsNumber'");
        target.tvRefundGoodsNumber = finder.castView(view, R.id.tv_refund_goods_number, "field 'tvRefundGoodsNumber'");
        view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
        target.tvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'");
        view = finder.findRequiredView(source, R.id.tv_refund_detail, "field 'tvRefundDetail'");
        target.tvRefundDetail = finder.castView(view, R.id.tv_refund_detail, "field 'tvRefundDetail'");
        // The caller must keep this Unbinder to release the views; it is the only object that can
        // clear the fields.
        return unbinder;
    }

    /**
     * A subclass can override this to return an Unbinder that clears extra fields of its own.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    protected static class ViewBinderUnbinder<T extends RefundGoodsAdapter.ViewHolder> implements Unbinder {
        /**
         * Non-null until unbind runs; null marks the bindings as already cleared.
         */
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears exactly the fields that bind set, so the holder stops referencing the row's
         * views.
         */
        protected void unbind(T target) {
            target.tvStoreName = null;
            target.ivPicture = null;
            target.tvName = null;
            target.tvRefundTime = null;
            target.tvRefundGoodsNumber = null;
            target.tvRefundMoney = null;
            target.tvRefundDetail = null;
        }
    }
}
