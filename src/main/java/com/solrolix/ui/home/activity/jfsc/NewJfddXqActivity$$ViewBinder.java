/*
 * Copies the views of a NewJfddXqActivity's inflated layout into its fields and later clears them.
 * bind looks up each id in source, casts the view to the field's declared type, assigns it on
 * target, and returns an ActivityUnbinder that holds that same target. Calling unbind on that
 * object nulls every field bind set, so the activity stops referencing its views after teardown.
 * The assignments in bind and the clears in releaseFields must cover the same set of fields, and
 * each returned unbinder can be used only once.
 */
package com.solrolix.ui.home.activity.jfsc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

/**
 * The type is generic over subclasses of NewJfddXqActivity, so one binder can fill the inherited
 * fields of any subclass. The annotated fields must be non-private for the direct assignments
 * below to compile.
 */
public class NewJfddXqActivity$$ViewBinder<T extends NewJfddXqActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. A layout that lacks any of these ids fails at bind time
   * with an error that names the field from the description string, rather than leaving the field
   * null. castView reports a view of the wrong type through the same description.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.jfendTopTitle = finder.castView(finder.findRequiredView(source, R.id.jfend_top_title, "field 'jfendTopTitle'"), R.id.jfend_top_title, "field 'jfendTopTitle'");
    target.jfendTxtWzt = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_wzt, "field 'jfendTxtWzt'"), R.id.jfend_txt_wzt, "field 'jfendTxtWzt'");
    target.jfendTxtShr = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_shr, "field 'jfendTxtShr'"), R.id.jfend_txt_shr, "field 'jfendTxtShr'");
    target.jfendTxtShdz = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_shdz, "field 'jfendTxtShdz'"), R.id.jfend_txt_shdz, "field 'jfendTxtShdz'");
    target.jfddImgGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.jfdd_img_goods_end_one, "field 'jfddImgGoodsEndOne'"), R.id.jfdd_img_goods_end_one, "field 'jfddImgGoodsEndOne'");
    target.jfddTxtGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.jfdd_txt_goods_end_one, "field 'jfddTxtGoodsEndOne'"), R.id.jfdd_txt_goods_end_one, "field 'jfddTxtGoodsEndOne'");
    target.jfddTxtSignEndOne = finder.castView(finder.findRequiredView(source, R.id.jfdd_txt_sign_end_one, "field 'jfddTxtSignEndOne'"), R.id.jfdd_txt_sign_end_one, "field 'jfddTxtSignEndOne'");
    target.jfddTxtNumEndOne = finder.castView(finder.findRequiredView(source, R.id.jfdd_txt_num_end_one, "field 'jfddTxtNumEndOne'"), R.id.jfdd_txt_num_end_one, "field 'jfddTxtNumEndOne'");
    target.jfddLlGoodsEndOne = finder.castView(finder.findRequiredView(source, R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'"), R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'");
    target.wuLiuKuaiDi = finder.castView(finder.findRequiredView(source, R.id.wu_liu_kuai_di, "field 'wuLiuKuaiDi'"), R.id.wu_liu_kuai_di, "field 'wuLiuKuaiDi'");
    target.jfendLv = finder.castView(finder.findRequiredView(source, R.id.jfend_lv, "field 'jfendLv'"), R.id.jfend_lv, "field 'jfendLv'");
    target.jfendTxtJifen = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_jifen, "field 'jfendTxtJifen'"), R.id.jfend_txt_jifen, "field 'jfendTxtJifen'");
    target.jfendTxtDdbh = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_ddbh, "field 'jfendTxtDdbh'"), R.id.jfend_txt_ddbh, "field 'jfendTxtDdbh'");
    target.jfendTxtCjsj = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_cjsj, "field 'jfendTxtCjsj'"), R.id.jfend_txt_cjsj, "field 'jfendTxtCjsj'");
    target.jfendTxtWlbh = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_wlbh, "field 'jfendTxtWlbh'"), R.id.jfend_txt_wlbh, "field 'jfendTxtWlbh'");
    target.jfendTxtAgree = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_agree, "field 'jfendTxtAgree'"), R.id.jfend_txt_agree, "field 'jfendTxtAgree'");
    target.jfendTxtQxdd = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_qxdd, "field 'jfendTxtQxdd'"), R.id.jfend_txt_qxdd, "field 'jfendTxtQxdd'");
    target.jfendTxtWcsj = finder.castView(finder.findRequiredView(source, R.id.jfend_txt_wcsj, "field 'jfendTxtWcsj'"), R.id.jfend_txt_wcsj, "field 'jfendTxtWcsj'");
    target.tvMjly = finder.castView(finder.findRequiredView(source, R.id.tv_mjly, "field 'tvMjly'"), R.id.tv_mjly, "field 'tvMjly'");
    target.shenMeKuaiDi = finder.castView(finder.findRequiredView(source, R.id.shenme_kuaidi, "field 'shenMeKuaiDi'"), R.id.shenme_kuaidi, "field 'shenMeKuaiDi'");
    target.zuiHouWeiZhi = finder.castView(finder.findRequiredView(source, R.id.zuihou_weizhi, "field 'zuiHouWeiZhi'"), R.id.zuihou_weizhi, "field 'zuiHouWeiZhi'");
    target.kuaiDiXiangQing = finder.castView(finder.findRequiredView(source, R.id.kuaidi_xiangqing, "field 'kuaiDiXiangQing'"), R.id.kuaidi_xiangqing, "field 'kuaiDiXiangQing'");
    target.jtvBuyerWords = finder.castView(finder.findRequiredView(source, R.id.jtv_buyer_words, "field 'jtvBuyerWords'"), R.id.jtv_buyer_words, "field 'jtvBuyerWords'");
    target.rlBuyerWords = finder.castView(finder.findRequiredView(source, R.id.rl_buyer_words, "field 'rlBuyerWords'"), R.id.rl_buyer_words, "field 'rlBuyerWords'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder return an ActivityUnbinder subclass whose
   * releaseFields also clears that subclass's own fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs. A null target doubles as the "already unbound"
   * marker, so no separate flag is needed.
   */
  protected static class ActivityUnbinder<T extends NewJfddXqActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails at once with
      // IllegalStateException instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are released before target is dropped, because releaseFields needs the reference.
      // Nulling target afterwards arms the check above and ends this unbinder's hold on the
      // activity.
      releaseFields(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind one for one. A field added there must also be nulled here,
     * or the activity keeps that view after unbind. A subclass can override this, call super, and
     * clear more fields.
     */
    protected void releaseFields(T target) {
      target.jfendTopTitle = null;
      target.jfendTxtWzt = null;
      target.jfendTxtShr = null;
      target.jfendTxtShdz = null;
      target.jfddImgGoodsEndOne = null;
      target.jfddTxtGoodsEndOne = null;
      target.jfddTxtSignEndOne = null;
      target.jfddTxtNumEndOne = null;
      target.jfddLlGoodsEndOne = null;
      target.wuLiuKuaiDi = null;
      target.jfendLv = null;
      target.jfendTxtJifen = null;
      target.jfendTxtDdbh = null;
      target.jfendTxtCjsj = null;
      target.jfendTxtWlbh = null;
      target.jfendTxtAgree = null;
      target.jfendTxtQxdd = null;
      target.jfendTxtWcsj = null;
      target.tvMjly = null;
      target.shenMeKuaiDi = null;
      target.zuiHouWeiZhi = null;
      target.kuaiDiXiangQing = null;
      target.jtvBuyerWords = null;
      target.rlBuyerWords = null;
    }
  }
}
