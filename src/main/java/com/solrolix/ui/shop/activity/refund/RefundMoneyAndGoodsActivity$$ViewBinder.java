/*
 * Binds the eight view fields of a RefundMoneyAndGoodsActivity by resource id and attaches click
 * handling to three of them. It returns an unbinder that undoes both. For the back button and the
 * two tab labels, bind also keeps the raw view in the unbinder and installs a
 * DebouncingOnClickListener that forwards to target.onClick. The other five fields are only
 * assigned. unbind removes the listeners and nulls the fields once, then throws on any later call.
 */
package com.solrolix.ui.shop.activity.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;

public class RefundMoneyAndGoodsActivity$$ViewBinder<T extends RefundMoneyAndGoodsActivity> implements ViewBinder<T> {

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        MoneyAndGoodsUnbinder<T> unbinder = createUnbinder(target);

        // view is reused as a temporary so that each clickable view can be cast into its field and
        // also stored in the unbinder.
        View view;
        target.ivBack = (ImageView) finder.castView(view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'"), R.id.iv_back, "field 'ivBack'");
        // Stored so that clearViews can remove the listener from the same view it was installed
        // on.
        unbinder.ivBackView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so one tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tvRefundMoney = (TextView) finder.castView(view = (View) finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney' and method 'onClick'"), R.id.tv_refund_money, "field 'tvRefundMoney'");
        unbinder.tvRefundMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tvRefundGoods = (TextView) finder.castView(view = (View) finder.findRequiredView(source, R.id.tv_refund_goods, "field 'tvRefundGoods' and method 'onClick'"), R.id.tv_refund_goods, "field 'tvRefundGoods'");
        unbinder.tvRefundGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Fields without click handling need only the lookup and cast, so the unbinder stores
        // nothing for them.
        target.lvRefundList = (ListView) finder.castView(
                (View) finder.findRequiredView(source, R.id.lv_refund_list, "field 'lvRefundList'"), R.id.lv_refund_list, "field 'lvRefundList'");

        target.refresh = (PullToRefreshView) finder.castView(
                (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");

        target.imgTest = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.img_test, "field 'imgTest'"), R.id.img_test, "field 'imgTest'");

        target.tvTest = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");

        target.llNoData = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");

        return unbinder;
    }

    protected MoneyAndGoodsUnbinder<T> createUnbinder(T target) {
        return new MoneyAndGoodsUnbinder<>(target);
    }

    protected static class MoneyAndGoodsUnbinder<T extends RefundMoneyAndGoodsActivity> implements Unbinder {
        private T target;

        /**
         * These are the views that received listeners in bind; only clearViews reads them.
         */
        View ivBackView;
        View tvRefundMoneyView;
        View tvRefundGoodsView;

        protected MoneyAndGoodsUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target marks a finished unbind, so a second call throws instead of clearing
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);

            target = null;
        }

        protected void clearViews(T target) {
            // Each listener is removed before its field is nulled, so the views stop calling back
            // into the activity.
            ivBackView.setOnClickListener(null);
            target.ivBack = null;

            tvRefundMoneyView.setOnClickListener(null);
            target.tvRefundMoney = null;

            tvRefundGoodsView.setOnClickListener(null);
            target.tvRefundGoods = null;

            // The remaining five fields had no listeners and only need nulling.
            target.lvRefundList = null;
            target.refresh = null;
            target.imgTest = null;
            target.tvTest = null;
            target.llNoData = null;
        }
    }
}
