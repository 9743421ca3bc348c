/*
 * Binds the twelve view fields of a PublishPingJiaAdapter row holder to the views with matching
 * resource ids under a row, and clears them on unbind. bind looks each id up through the Finder as
 * a required view, casts it to the field's widget type and assigns it to the holder, then returns
 * the unbinder made by createUnbinder. That unbinder keeps the holder until unbind, which nulls
 * the same twelve fields and then drops its own reference, so it works once. No click or change
 * listeners are set here; the adapter adds them itself.
 */
package com.solrolix.ui.home.activity.myorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class PublishPingJiaAdapter$ViewHolder$$ViewBinder<T extends PublishPingJiaAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and only keeps the target, so if a lookup fails part
    // way, the fields already assigned stay in place.
    PublishPingJiaUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails if the row has no view with the id, and
    // castView fails if that view is not the field's type. The quoted text names the field in that
    // failure.
    view = (View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = (ImageView) finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_pf, "field 'tvGoodsPf'");
    target.tvGoodsPf = (TextView) finder.castView(view, R.id.tv_goods_pf, "field 'tvGoodsPf'");
    view = (View) finder.findRequiredView(source, R.id.comment_star, "field 'commentStar'");
    target.commentStar = (RatingBar) finder.castView(view, R.id.comment_star, "field 'commentStar'");
    view = (View) finder.findRequiredView(source, R.id.et_good_common_content, "field 'etGoodCommonContent'");
    target.etGoodCommonContent = (EditText) finder.castView(view, R.id.et_good_common_content, "field 'etGoodCommonContent'");
    view = (View) finder.findRequiredView(source, R.id.pj_img_one, "field 'pjImgOne'");
    target.pjImgOne = (ImageView) finder.castView(view, R.id.pj_img_one, "field 'pjImgOne'");
    view = (View) finder.findRequiredView(source, R.id.pj_img_two, "field 'pjImgTwo'");
    target.pjImgTwo = (ImageView) finder.castView(view, R.id.pj_img_two, "field 'pjImgTwo'");
    view = (View) finder.findRequiredView(source, R.id.pj_img_three, "field 'pjImgThree'");
    target.pjImgThree = (ImageView) finder.castView(view, R.id.pj_img_three, "field 'pjImgThree'");
    view = (View) finder.findRequiredView(source, R.id.pj_img_four, "field 'pjImgFour'");
    target.pjImgFour = (ImageView) finder.castView(view, R.id.pj_img_four, "field 'pjImgFour'");
    view = (View) finder.findRequiredView(source, R.id.pj_img_five, "field 'pjImgFive'");
    target.pjImgFive = (ImageView) finder.castView(view, R.id.pj_img_five, "field 'pjImgFive'");
    view = (View) finder.findRequiredView(source, R.id.cb_ni_name, "field 'cbNiName'");
    target.cbNiName = (CheckBox) finder.castView(view, R.id.cb_ni_name, "field 'cbNiName'");
    view = (View) finder.findRequiredView(source, R.id.tv_ni_content, "field 'tvNiContent'");
    target.tvNiContent = (TextView) finder.castView(view, R.id.tv_ni_content, "field 'tvNiContent'");
    return unbinder;
  }

  /**
   * This hook can be overridden; bind returns whatever unbinder it makes.
   */
  protected PublishPingJiaUnbinder<T> createUnbinder(T target) {
    return new PublishPingJiaUnbinder<T>(target);
  }

  protected static class PublishPingJiaUnbinder<T extends PublishPingJiaAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected PublishPingJiaUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the holder no longer refers to the row views.
     */
    protected void clearFields(T target) {
      target.ivGoodsImg = null;
      target.tvGoodsName = null;
      target.tvGoodsPf = null;
      target.commentStar = null;
      target.etGoodCommonContent = null;
      target.pjImgOne = null;
      target.pjImgTwo = null;
      target.pjImgThree = null;
      target.pjImgFour = null;
      target.pjImgFive = null;
      target.cbNiName = null;
      target.tvNiContent = null;
    }
  }
}
