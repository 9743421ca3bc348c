/*
 * Connects each view field of the order detail activity to its view in the inflated layout by
 * resource id, and returns an unbinder that later sets the same fields to null. bind must run
 * after the content view exists and before the activity reads any of these fields. The unbinder
 * holds the activity until unbind, clears every field once, and throws if unbind is called again.
 */
package com.solrolix.ui.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class XNDDXQActivity$$ViewBinder<T extends XNDDXQActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView looks up one id in source and, per ButterKnife, throws if the view is
   * absent, naming the quoted field in the message. castView then casts the view to the field's
   * declared type, so a layout view of a different class fails here rather than on later use. All
   * 21 lookups are required, so a layout missing any one id fails the whole bind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through the overridable createUnbinder before any field is set, so a
    // subclass can substitute its own clearing logic.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.jfendTopTitle = finder.castView(finder.findRequiredView(source, R.id.jfend_top_title, "field 'jfendTopTitle'"), R.id.jfend_top_title, "field 'jfendTopTitle'");
    target.xnTxtWuyong = finder.castView(finder.findRequiredView(source, R.id.xn_txt_wuyong, "field 'xnTxtWuyong'"), R.id.xn_txt_wuyong, "field 'xnTxtWuyong'");
    target.xnTxtWzt = finder.castView(finder.findRequiredView(source, R.id.xn_txt_wzt, "field 'xnTxtWzt'"), R.id.xn_txt_wzt, "field 'xnTxtWzt'");
    target.xnTexPhone = finder.castView(finder.findRequiredView(source, R.id.xn_tex_phone, "field 'xnTexPhone'"), R.id.xn_tex_phone, "field 'xnTexPhone'");
    target.xnTexYzm = finder.castView(finder.findRequiredView(source, R.id.xn_tex_yzm, "field 'xnTexYzm'"), R.id.xn_tex_yzm, "field 'xnTexYzm'");
    target.xnTxtXnname = finder.castView(finder.findRequiredView(source, R.id.xn_txt_xnname, "field 'xnTxtXnname'"), R.id.xn_txt_xnname, "field 'xnTxtXnname'");
    target.xnTexYxq = finder.castView(finder.findRequiredView(source, R.id.xn_tex_yxq, "field 'xnTexYxq'"), R.id.xn_tex_yxq, "field 'xnTexYxq'");
    target.xnLlDhm = finder.castView(finder.findRequiredView(source, R.id.xn_ll_dhm, "field 'xnLlDhm'"), R.id.xn_ll_dhm, "field 'xnLlDhm'");
    target.xndhmLv = finder.castView(finder.findRequiredView(source, R.id.xndhm_lv, "field 'xndhmLv'"), R.id.xndhm_lv, "field 'xndhmLv'");
    target.xnstoreLv = finder.castView(finder.findRequiredView(source, R.id.xnstore_lv, "field 'xnstoreLv'"), R.id.xnstore_lv, "field 'xnstoreLv'");
    target.xnTxtDdbh = finder.castView(finder.findRequiredView(source, R.id.xn_txt_ddbh, "field 'xnTxtDdbh'"), R.id.xn_txt_ddbh, "field 'xnTxtDdbh'");
    target.xnTxtCjsj = finder.castView(finder.findRequiredView(source, R.id.xn_txt_cjsj, "field 'xnTxtCjsj'"), R.id.xn_txt_cjsj, "field 'xnTxtCjsj'");
    target.xnTxtFksj = finder.castView(finder.findRequiredView(source, R.id.xn_txt_fksj, "field 'xnTxtFksj'"), R.id.xn_txt_fksj, "field 'xnTxtFksj'");
    target.xnTxtQxdd = finder.castView(finder.findRequiredView(source, R.id.xn_txt_qxdd, "field 'xnTxtQxdd'"), R.id.xn_txt_qxdd, "field 'xnTxtQxdd'");
    target.xnddImgGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'"), R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'");
    target.xnddTxtGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'"), R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'");
    target.xnddTxtSignEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'"), R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'");
    target.xnddTxtNumEndOne = finder.castView(finder.findRequiredView(source, R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'"), R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'");
    target.jfddLlGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'"), R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'");
    target.xnTxtDdtk = finder.castView(finder.findRequiredView(source, R.id.xn_txt_ddtk, "field 'xnTxtDdtk'"), R.id.xn_txt_ddtk, "field 'xnTxtDdtk'");
    target.xnTxtWcsj = finder.castView(finder.findRequiredView(source, R.id.xn_txt_wcsj, "field 'xnTxtWcsj'"), R.id.xn_txt_wcsj, "field 'xnTxtWcsj'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity only between bind and unbind; a null target doubles as
   * the already-unbound flag.
   */
  protected static class ViewUnbinder<T extends XNDDXQActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws, so callers must unbind at most once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the same 21 fields that bind assigns; a field added to bind must be added here too, or
     * the activity keeps a view reference after unbind.
     */
    protected void clearFields(T target) {
      target.jfendTopTitle = null;
      target.xnTxtWuyong = null;
      target.xnTxtWzt = null;
      target.xnTexPhone = null;
      target.xnTexYzm = null;
      target.xnTxtXnname = null;
      target.xnTexYxq = null;
      target.xnLlDhm = null;
      target.xndhmLv = null;
      target.xnstoreLv = null;
      target.xnTxtDdbh = null;
      target.xnTxtCjsj = null;
      target.xnTxtFksj = null;
      target.xnTxtQxdd = null;
      target.xnddImgGoodsEndOne = null;
      target.xnddTxtGoodsEndOne = null;
      target.xnddTxtSignEndOne = null;
      target.xnddTxtNumEndOne = null;
      target.jfddLlGoodsEndOne = null;
      target.xnTxtDdtk = null;
      target.xnTxtWcsj = null;
    }
  }
}
