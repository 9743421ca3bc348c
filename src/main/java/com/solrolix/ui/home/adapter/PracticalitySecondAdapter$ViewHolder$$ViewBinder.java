/*
 * Binds the thirteen views of a PracticalitySecondAdapter.ViewHolder: the store icon and name, the
 * state text, two nested ListViews, the gift container, three price and fee lines, and four action
 * TextViews. Each is found by resource id in the source and cast into the matching field. The
 * returned Unbinder later sets every one of those fields back to null, and only once.
 */
package com.solrolix.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

@SuppressWarnings("unchecked")
public class PracticalitySecondAdapter$ViewHolder$$ViewBinder<T extends PracticalitySecondAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so if a lookup throws, bind returns nothing and
    // no unbinder exists.
    PracticalitySecondAdapter$ViewHolder$$ViewBinder.PracticalitySecondAdapter$ViewHolder$$Unbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout has no view with this id. castView throws when the
    // view cannot be cast to the field's declared type, here ImageView. The quoted name appears
    // only in those error messages.
    view = finder.findRequiredView(source, R.id.iv_mechant_item_order_duo, "field 'ivMechantItemOrderDuo'");
    target.ivMechantItemOrderDuo = finder.castView(view, R.id.iv_mechant_item_order_duo, "field 'ivMechantItemOrderDuo'");
    view = finder.findRequiredView(source, R.id.tv_mechant_item_order, "field 'tvMechantItemOrder'");
    target.tvMechantItemOrder = finder.castView(view, R.id.tv_mechant_item_order, "field 'tvMechantItemOrder'");
    view = finder.findRequiredView(source, R.id.tv_display_statues_item_order, "field 'tvDisplayStatuesItemOrder'");
    target.tvDisplayStatuesItemOrder = finder.castView(view, R.id.tv_display_statues_item_order, "field 'tvDisplayStatuesItemOrder'");
    // The two ListViews and the LinearLayout are bound the same way as the text views; their types
    // come from the target's field declarations.
    view = finder.findRequiredView(source, R.id.lv_order_goods, "field 'lvOrderGoods'");
    target.lvOrderGoods = finder.castView(view, R.id.lv_order_goods, "field 'lvOrderGoods'");
    view = finder.findRequiredView(source, R.id.lv_gift, "field 'lvGift'");
    target.lvGift = finder.castView(view, R.id.lv_gift, "field 'lvGift'");
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
    target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    target.tvOrderGoodsCount = finder.castView(view, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_order_yunfei, "field 'tvOrderYunfei'");
    target.tvOrderYunfei = finder.castView(view, R.id.tv_order_yunfei, "field 'tvOrderYunfei'");
    view = finder.findRequiredView(source, R.id.tv_order_real_pay, "field 'tvOrderRealPay'");
    target.tvOrderRealPay = finder.castView(view, R.id.tv_order_real_pay, "field 'tvOrderRealPay'");
    view = finder.findRequiredView(source, R.id.tv_ms_pingjia, "field 'tvMsPingjia'");
    target.tvMsPingjia = finder.castView(view, R.id.tv_ms_pingjia, "field 'tvMsPingjia'");
    view = finder.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu'");
    target.tvWuliu = finder.castView(view, R.id.tv_wuliu, "field 'tvWuliu'");
    view = finder.findRequiredView(source, R.id.tv_shouhuo, "field 'tvShouhuo'");
    target.tvShouhuo = finder.castView(view, R.id.tv_shouhuo, "field 'tvShouhuo'");
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    return unbinder;
  }

  protected PracticalitySecondAdapter$ViewHolder$$ViewBinder.PracticalitySecondAdapter$ViewHolder$$Unbinder<T> createUnbinder(T target) {
    return new PracticalitySecondAdapter$ViewHolder$$ViewBinder.PracticalitySecondAdapter$ViewHolder$$Unbinder<T>(target);
  }

  protected static class PracticalitySecondAdapter$ViewHolder$$Unbinder<T extends PracticalitySecondAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected PracticalitySecondAdapter$ViewHolder$$Unbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind throws instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Every field bound in bind is cleared here, in the same order, so the holder keeps no
     * reference to the row's views.
     */
    protected void unbindViews(T target) {
      target.ivMechantItemOrderDuo = null;
      target.tvMechantItemOrder = null;
      target.tvDisplayStatuesItemOrder = null;
      target.lvOrderGoods = null;
      target.lvGift = null;
      target.llGift = null;
      target.tvOrderGoodsCount = null;
      target.tvOrderYunfei = null;
      target.tvOrderRealPay = null;
      target.tvMsPingjia = null;
      target.tvWuliu = null;
      target.tvShouhuo = null;
      target.tvCancelOrder = null;
    }
  }
}
