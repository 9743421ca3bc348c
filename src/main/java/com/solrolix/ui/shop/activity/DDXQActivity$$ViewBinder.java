/*
 * Binds the order-detail activity's view fields to views in its inflated layout, and later
 * releases them. bind looks up each id in source, checks that the view has the field's type,
 * assigns it to the target, and returns an ActivityUnbinder that holds the target. Calling unbind
 * on that object nulls every field bind set, so when a view is added or removed the two lists must
 * change together. Each lookup is required, so bind expects the layout to be inflated already.
 */
package com.solrolix.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoScrollListView;
import com.solrolix.view.TitleWidget;

/**
 * The generic bound lets one binder serve DDXQActivity and any subclass of it, because every field
 * access goes through T.
 */
public class DDXQActivity$$ViewBinder<T extends com.solrolix.ui.shop.activity.DDXQActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. A subclass that overrides createUnbinder can
    // return its own type, and the unbinder only stores the target, never the views.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message naming the field when the id is not in the layout, and
    // castView fails when the view is not of the field's type. The string passed twice is that
    // message, so keep it in step with the field name. With ButterKnife.bind(activity) the source
    // is the activity itself, which is why onCreate binds only after setContentView.
    target.jfendTopTitle = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.jfend_top_title, "field 'jfendTopTitle'"), R.id.jfend_top_title, "field 'jfendTopTitle'");
    target.scendTxtWzt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_wzt, "field 'scendTxtWzt'"), R.id.scend_txt_wzt, "field 'scendTxtWzt'");
    target.scendTxtShr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_shr, "field 'scendTxtShr'"), R.id.scend_txt_shr, "field 'scendTxtShr'");
    target.scendTxtShdz = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_shdz, "field 'scendTxtShdz'"), R.id.scend_txt_shdz, "field 'scendTxtShdz'");
    target.scendTxtMjly = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_mjly, "field 'scendTxtMjly'"), R.id.scend_txt_mjly, "field 'scendTxtMjly'");
    target.scendTxtFkfs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_fkfs, "field 'scendTxtFkfs'"), R.id.scend_txt_fkfs, "field 'scendTxtFkfs'");
    target.scendTxtStorename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_storename, "field 'scendTxtStorename'"), R.id.scend_txt_storename, "field 'scendTxtStorename'");
    // This line and the four after it bind a single-goods block (image, name, sign, count and
    // their container). They are required like the rest, so the layout must keep all five ids.
    target.scddImgGoodsEndOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scdd_img_goods_end_one, "field 'scddImgGoodsEndOne'"), R.id.scdd_img_goods_end_one, "field 'scddImgGoodsEndOne'");
    target.scddTxtGoodsEndOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scdd_txt_goods_end_one, "field 'scddTxtGoodsEndOne'"), R.id.scdd_txt_goods_end_one, "field 'scddTxtGoodsEndOne'");
    target.scddTxtSignEndOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scdd_txt_sign_end_one, "field 'scddTxtSignEndOne'"), R.id.scdd_txt_sign_end_one, "field 'scddTxtSignEndOne'");
    target.scddTxtNumEndOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scdd_txt_num_end_one, "field 'scddTxtNumEndOne'"), R.id.scdd_txt_num_end_one, "field 'scddTxtNumEndOne'");
    target.jfddLlGoodsEndOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'"), R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'");
    // NoScrollListView, here and for ddxxZpLv, must be the view's real class. A plain ListView in
    // the layout would fail the cast.
    target.scendLv = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.scend_lv, "field 'scendLv'"), R.id.scend_lv, "field 'scendLv'");
    target.scendTxtJifen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_jifen, "field 'scendTxtJifen'"), R.id.scend_txt_jifen, "field 'scendTxtJifen'");
    target.scendTxtDdbh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_ddbh, "field 'scendTxtDdbh'"), R.id.scend_txt_ddbh, "field 'scendTxtDdbh'");
    target.scendTxtCjsj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_cjsj, "field 'scendTxtCjsj'"), R.id.scend_txt_cjsj, "field 'scendTxtCjsj'");
    target.scendTxtQxdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_qxdd, "field 'scendTxtQxdd'"), R.id.scend_txt_qxdd, "field 'scendTxtQxdd'");
    target.scendTxtWlname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_wlname, "field 'scendTxtWlname'"), R.id.scend_txt_wlname, "field 'scendTxtWlname'");
    target.scendTxtWlinfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_wlinfo, "field 'scendTxtWlinfo'"), R.id.scend_txt_wlinfo, "field 'scendTxtWlinfo'");
    target.scendLlWl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.scend_ll_wl, "field 'scendLlWl'"), R.id.scend_ll_wl, "field 'scendLlWl'");
    target.scendTxtFp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_fp, "field 'scendTxtFp'"), R.id.scend_txt_fp, "field 'scendTxtFp'");
    target.scendTxtZongjia = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_zongjia, "field 'scendTxtZongjia'"), R.id.scend_txt_zongjia, "field 'scendTxtZongjia'");
    target.scendTxtWuyong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_wuyong, "field 'scendTxtWuyong'"), R.id.scend_txt_wuyong, "field 'scendTxtWuyong'");
    target.scendTxtTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_tip, "field 'scendTxtTip'"), R.id.scend_txt_tip, "field 'scendTxtTip'");
    target.scendTxtFksj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_fksj, "field 'scendTxtFksj'"), R.id.scend_txt_fksj, "field 'scendTxtFksj'");
    target.scendTxtKf = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_kf, "field 'scendTxtKf'"), R.id.scend_txt_kf, "field 'scendTxtKf'");
    target.scendTxtTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_tel, "field 'scendTxtTel'"), R.id.scend_txt_tel, "field 'scendTxtTel'");
    target.scendTxtDdtk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_ddtk, "field 'scendTxtDdtk'"), R.id.scend_txt_ddtk, "field 'scendTxtDdtk'");
    target.scendTxtCkwl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_ckwl, "field 'scendTxtCkwl'"), R.id.scend_txt_ckwl, "field 'scendTxtCkwl'");
    target.scendTxtPj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_pj, "field 'scendTxtPj'"), R.id.scend_txt_pj, "field 'scendTxtPj'");
    target.scendTxtQrsh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_qrsh, "field 'scendTxtQrsh'"), R.id.scend_txt_qrsh, "field 'scendTxtQrsh'");
    target.ddxxZpLv = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.ddxx_zp_lv, "field 'ddxxZpLv'"), R.id.ddxx_zp_lv, "field 'ddxxZpLv'");
    target.scendTxtTkth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_tkth, "field 'scendTxtTkth'"), R.id.scend_txt_tkth, "field 'scendTxtTkth'");
    target.scendTxtWcsj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scend_txt_wcsj, "field 'scendTxtWcsj'"), R.id.scend_txt_wcsj, "field 'scendTxtWcsj'");
    // The returned unbinder is the only handle that can clear these fields later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply a different Unbinder. The default one simply wraps
   * the target.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends com.solrolix.ui.shop.activity.DDXQActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, then null for good. That null is what
     * marks the bindings as cleared.
     */
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same object throws instead of doing nothing, so each unbinder
      // serves exactly one call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are nulled before the reference is dropped, because clearFields needs the
      // target. After this the activity's view fields are null, so code that runs later must not
      // touch them.
      clearFields(target);
      target = null;
    }

    /**
     * Nulls the same 34 fields, in the same order, that bind assigns. A field added to bind but
     * not here would keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.jfendTopTitle = null;
      target.scendTxtWzt = null;
      target.scendTxtShr = null;
      target.scendTxtShdz = null;
      target.scendTxtMjly = null;
      target.scendTxtFkfs = null;
      target.scendTxtStorename = null;
      target.scddImgGoodsEndOne = null;
      target.scddTxtGoodsEndOne = null;
      target.scddTxtSignEndOne = null;
      target.scddTxtNumEndOne = null;
      target.jfddLlGoodsEndOne = null;
      target.scendLv = null;
      target.scendTxtJifen = null;
      target.scendTxtDdbh = null;
      target.scendTxtCjsj = null;
      target.scendTxtQxdd = null;
      target.scendTxtWlname = null;
      target.scendTxtWlinfo = null;
      target.scendLlWl = null;
      target.scendTxtFp = null;
      target.scendTxtZongjia = null;
      target.scendTxtWuyong = null;
      target.scendTxtTip = null;
      target.scendTxtFksj = null;
      target.scendTxtKf = null;
      target.scendTxtTel = null;
      target.scendTxtDdtk = null;
      target.scendTxtCkwl = null;
      target.scendTxtPj = null;
      target.scendTxtQrsh = null;
      target.ddxxZpLv = null;
      target.scendTxtTkth = null;
      target.scendTxtWcsj = null;
    }
  }
}
