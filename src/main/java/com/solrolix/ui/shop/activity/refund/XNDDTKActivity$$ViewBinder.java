/*
 * Binds twelve view fields of an XNDDTKActivity, wires clicks on the agree view to
 * target.onViewClicked, and undoes both on unbind. bind resolves each required view by id and
 * casts it to its field type. It also stores the agree view in the unbinder so that unbindViews
 * can remove the click listener later. The unbinder is single-use: after unbind clears its target,
 * a second call throws.
 */
package com.solrolix.ui.shop.activity.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoScrollListView;
import com.solrolix.view.TitleWidget;

public class XNDDTKActivity$$ViewBinder<T extends XNDDTKActivity> implements ViewBinder<T> {
  /**
   * target is final so that the anonymous click listener below can capture it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    XNDDTKActivityUnbinder<T> unbinder = createUnbinder(target);
    // Holds the one view that needs both a field assignment and a click listener.
    View view;
    target.ddtkTopTitle = finder.castView(finder.findRequiredView(source, R.id.ddtk_top_title, "field 'ddtkTopTitle'"), R.id.ddtk_top_title, "field 'ddtkTopTitle'");
    target.xntkTxtStorename = finder.castView(finder.findRequiredView(source, R.id.xntk_txt_storename, "field 'xntkTxtStorename'"), R.id.xntk_txt_storename, "field 'xntkTxtStorename'");
    target.xnddImgGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'"), R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'");
    target.xnddTxtGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'"), R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'");
    target.xnddTxtSignEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'"), R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'");
    target.xnddTxtNumEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'"), R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'");
    target.jfddLlGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'"), R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'");
    target.xntkLvStore = finder.castView(finder.findRequiredView(source, R.id.xntk_lv_store, "field 'xntkLvStore'"), R.id.xntk_lv_store, "field 'xntkLvStore'");
    target.xntkTxtYuanyin = finder.castView(finder.findRequiredView(source, R.id.xntk_txt_yuanyin, "field 'xntkTxtYuanyin'"), R.id.xntk_txt_yuanyin, "field 'xntkTxtYuanyin'");
    target.xntkTxtMoney = finder.castView(finder.findRequiredView(source, R.id.xntk_txt_money, "field 'xntkTxtMoney'"), R.id.xntk_txt_money, "field 'xntkTxtMoney'");
    target.xntkTxtSuoming = finder.castView(finder.findRequiredView(source, R.id.xntk_txt_suoming, "field 'xntkTxtSuoming'"), R.id.xntk_txt_suoming, "field 'xntkTxtSuoming'");
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.xntk_txt_agree, "field 'xntkTxtAgree' and method 'onViewClicked'");
    target.xntkTxtAgree = finder.castView(view, R.id.xntk_txt_agree, "field 'xntkTxtAgree'");
    // Kept as a plain View so the listener can still be removed after the target's field has been
    // nulled.
    unbinder.agreeView = view;
    // The debouncing listener passes one click through and drops clicks that arrive immediately
    // after it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected XNDDTKActivityUnbinder<T> createUnbinder(T target) {
    return new XNDDTKActivityUnbinder<T>(target);
  }

  protected static class XNDDTKActivityUnbinder<T extends XNDDTKActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so that bind can set it directly; it is used only by unbindViews.
     */
    View agreeView;

    protected XNDDTKActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.ddtkTopTitle = null;
      target.xntkTxtStorename = null;
      target.xnddImgGoodsEndOne = null;
      target.xnddTxtGoodsEndOne = null;
      target.xnddTxtSignEndOne = null;
      target.xnddTxtNumEndOne = null;
      target.jfddLlGoodsEndOne = null;
      target.xntkLvStore = null;
      target.xntkTxtYuanyin = null;
      target.xntkTxtMoney = null;
      target.xntkTxtSuoming = null;
      // Removing the listener releases the anonymous listener's hold on the activity; it must run
      // while agreeView is still set.
      agreeView.setOnClickListener(null);
      target.xntkTxtAgree = null;
    }
  }
}
