/*
 * Binds the views of one order row to the fields of a FormsAdapter.ViewHolder, and later clears
 * those fields. bind looks up each id in source, casts the view to the field's declared type,
 * stores it on target, and returns an InnerUnbinder that holds the target. Calling unbind once on
 * that object sets the same twelve fields back to null. Each description string passed to the
 * Finder names the field, so a failed lookup or cast reports which field failed.
 */
package com.solrolix.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class FormsAdapter$ViewHolder$$ViewBinder<T extends FormsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it already holds target, and it is returned
    // only after all twelve fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_mechant_item_order_duo, "field 'ivMechantItemOrderDuo'");
    target.ivMechantItemOrderDuo = finder.castView(view, R.id.iv_mechant_item_order_duo, "field 'ivMechantItemOrderDuo'");
    view = finder.findRequiredView(source, R.id.tv_mechant_item_order, "field 'tvMechantItemOrder'");
    target.tvMechantItemOrder = finder.castView(view, R.id.tv_mechant_item_order, "field 'tvMechantItemOrder'");
    view = finder.findRequiredView(source, R.id.tv_display_statues_item_order, "field 'tvDisplayStatuesItemOrder'");
    target.tvDisplayStatuesItemOrder = finder.castView(view, R.id.tv_display_statues_item_order, "field 'tvDisplayStatuesItemOrder'");
    view = finder.findRequiredView(source, R.id.lv_order_goods, "field 'lvOrderGoods'");
    target.lvOrderGoods = finder.castView(view, R.id.lv_order_goods, "field 'lvOrderGoods'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    target.tvOrderGoodsCount = finder.castView(view, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_order_real_pay, "field 'tvOrderRealPay'");
    target.tvOrderRealPay = finder.castView(view, R.id.tv_order_real_pay, "field 'tvOrderRealPay'");
    view = finder.findRequiredView(source, R.id.btn_order3, "field 'btnOrder3'");
    target.btnOrder3 = finder.castView(view, R.id.btn_order3, "field 'btnOrder3'");
    view = finder.findRequiredView(source, R.id.btn_order5, "field 'btnOrder5'");
    target.btnOrder5 = finder.castView(view, R.id.btn_order5, "field 'btnOrder5'");
    view = finder.findRequiredView(source, R.id.btn_order6, "field 'btnOrder6'");
    target.btnOrder6 = finder.castView(view, R.id.btn_order6, "field 'btnOrder6'");
    view = finder.findRequiredView(source, R.id.btn_order7, "field 'btnOrder7'");
    target.btnOrder7 = finder.castView(view, R.id.btn_order7, "field 'btnOrder7'");
    view = finder.findRequiredView(source, R.id.btn_order8, "field 'btnOrder8'");
    target.btnOrder8 = finder.castView(view, R.id.btn_order8, "field 'btnOrder8'");
    view = finder.findRequiredView(source, R.id.tv_order_yunfei, "field 'tvOrderYunfei'");
    target.tvOrderYunfei = finder.castView(view, R.id.tv_order_yunfei, "field 'tvOrderYunfei'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return an InnerUnbinder whose clearFields covers more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FormsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first call set target to null after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This list must match the fields that bind sets, so an unbound holder keeps no reference to
     * any row view.
     */
    protected void clearFields(T target) {
      target.ivMechantItemOrderDuo = null;
      target.tvMechantItemOrder = null;
      target.tvDisplayStatuesItemOrder = null;
      target.lvOrderGoods = null;
      target.tvOrderGoodsCount = null;
      target.tvOrderRealPay = null;
      target.btnOrder3 = null;
      target.btnOrder5 = null;
      target.btnOrder6 = null;
      target.btnOrder7 = null;
      target.btnOrder8 = null;
      target.tvOrderYunfei = null;
    }
  }
}
