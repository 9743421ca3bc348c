/*
 * Finds the five views of a RefundFirstAdapter.ViewHolder by resource id, casts each one to its
 * field's type and assigns it. It returns an Unbinder that clears those same fields, and unbind
 * can succeed only once for each bind.
 */
package com.solrolix.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.Mylistview;

public class RefundFirstAdapter$ViewHolder$$ViewBinder<T extends RefundFirstAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an error naming the field if the id is missing from source, and
    // castView fails when the view is not of the field's type, such as a view under lv_order_goods
    // that is not a Mylistview.
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.lv_order_goods, "field 'lvOrderGoods'");
    target.lvOrderGoods = finder.castView(view, R.id.lv_order_goods, "field 'lvOrderGoods'");
    view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'tvRefundTime'");
    target.tvRefundTime = finder.castView(view, R.id.tv_refund_time, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
    target.tvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'");
    view = finder.findRequiredView(source, R.id.tv_refund_detail, "field 'tvRefundDetail'");
    target.tvRefundDetail = finder.castView(view, R.id.tv_refund_detail, "field 'tvRefundDetail'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder that releases more fields.
   */
  protected RefundFirstUnbinder<T> createUnbinder(T target) {
    return new RefundFirstUnbinder<T>(target);
  }

  protected static class RefundFirstUnbinder<T extends RefundFirstAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected RefundFirstUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the release marks the bindings as cleared, so calling unbind
      // a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind fills; a field bound in bind but not cleared here stays
     * referenced by the holder.
     */
    protected void releaseViews(T target) {
      target.tvStoreName = null;
      target.lvOrderGoods = null;
      target.tvRefundTime = null;
      target.tvRefundMoney = null;
      target.tvRefundDetail = null;
    }
  }
}
