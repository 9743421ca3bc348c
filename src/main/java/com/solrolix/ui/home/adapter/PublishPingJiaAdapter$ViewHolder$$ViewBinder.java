/*
 * Binds each widget field of PublishPingJiaAdapter.ViewHolder to its view in a row layout and
 * returns an Unbinder that later clears those fields. bind looks up twelve views by id in a fixed
 * sequence and casts each one to its field's type. It then hands back a HolderUnbinder that holds
 * the target. Calling unbind on that object nulls the same twelve fields and drops the target, so
 * a second unbind throws.
 */
package com.solrolix.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class PublishPingJiaAdapter$ViewHolder$$ViewBinder<T extends PublishPingJiaAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but the caller only receives it after every
        // lookup below has succeeded.
        Unbinder innerUnbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, and castView does the same when the view does not fit the field's type, so every
        // one of these views must exist in the row layout.
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_pf, "field 'tvGoodsPf'");
        target.tvGoodsPf = finder.castView(view, R.id.tv_goods_pf, "field 'tvGoodsPf'");
        view = finder.findRequiredView(source, R.id.comment_star, "field 'commentStar'");
        target.commentStar = finder.castView(view, R.id.comment_star, "field 'commentStar'");
        view = finder.findRequiredView(source, R.id.et_good_common_content, "field 'etGoodCommonContent'");
        target.etGoodCommonContent = finder.castView(view, R.id.et_good_common_content, "field 'etGoodCommonContent'");
        view = finder.findRequiredView(source, R.id.pj_img_one, "field 'pjImgOne'");
        target.pjImgOne = finder.castView(view, R.id.pj_img_one, "field 'pjImgOne'");
        view = finder.findRequiredView(source, R.id.pj_img_two, "field 'pjImgTwo'");
        target.pjImgTwo = finder.castView(view, R.id.pj_img_two, "field 'pjImgTwo'");
        view = finder.findRequiredView(source, R.id.pj_img_three, "field 'pjImgThree'");
        target.pjImgThree = finder.castView(view, R.id.pj_img_three, "field 'pjImgThree'");
        view = finder.findRequiredView(source, R.id.pj_img_four, "field 'pjImgFour'");
        target.pjImgFour = finder.castView(view, R.id.pj_img_four, "field 'pjImgFour'");
        view = finder.findRequiredView(source, R.id.pj_img_five, "field 'pjImgFive'");
        target.pjImgFive = finder.castView(view, R.id.pj_img_five, "field 'pjImgFive'");
        view = finder.findRequiredView(source, R.id.cb_ni_name, "field 'cbNiName'");
        target.cbNiName = finder.castView(view, R.id.cb_ni_name, "field 'cbNiName'");
        view = finder.findRequiredView(source, R.id.tv_ni_content, "field 'tvNiContent'");
        target.tvNiContent = finder.castView(view, R.id.tv_ni_content, "field 'tvNiContent'");
        return innerUnbinder;
    }

    /**
     * Protected, so a subclass may return a different unbinder. The default wraps the target as it
     * is.
     */
    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<T>(target);
    }

    protected static class HolderUnbinder<T extends PublishPingJiaAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the null check and the clearing of target always run together. A null target
         * is the marker that the bindings were already cleared.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind assigns. A field bound there but not listed here
         * would keep its view after unbind.
         */
        protected void clearViews(T target) {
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
