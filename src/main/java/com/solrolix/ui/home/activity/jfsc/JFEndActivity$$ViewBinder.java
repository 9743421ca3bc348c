/*
 * Binds the views of JFEndActivity's layout to its annotated fields, and clears them again later.
 * bind looks up each required view by id in source, casts it to the field's type and assigns it,
 * then returns an unbinder made by createUnbinder. The unbinder keeps the target until unbind,
 * which nulls the same fields that bind set and then drops the target. Because of that, unbind may
 * run only once per bind.
 */
package com.solrolix.ui.home.activity.jfsc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class JFEndActivity$$ViewBinder<T extends JFEndActivity> implements ViewBinder<T> {
 	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
 		// The unbinder is created before any lookup. If a later lookup throws, bind never returns
 		// it and the target is left partly bound.
 		ActivityUnbinder<T> unbinder = createUnbinder(target);
 		// findRequiredView fails with the quoted field description when the id is absent from
 		// source. castView fails when the found view is not of the field's declared type.
 		target.submitTitleTop = finder.castView(finder.findRequiredView(source, R.id.submit_title_top, "field 'submitTitleTop'"), R.id.submit_title_top, "field 'submitTitleTop'");
 		target.topImgMessage = finder.castView(finder.findRequiredView(source, R.id.top_img_message, "field 'topImgMessage'"), R.id.top_img_message, "field 'topImgMessage'");
 		target.endTxtPerson = finder.castView(finder.findRequiredView(source, R.id.end_txt_person, "field 'endTxtPerson'"), R.id.end_txt_person, "field 'endTxtPerson'");
 		target.endTxtAddress = finder.castView(finder.findRequiredView(source, R.id.end_txt_address, "field 'endTxtAddress'"), R.id.end_txt_address, "field 'endTxtAddress'");
 		target.endTxtGoodsname = finder.castView(finder.findRequiredView(source, R.id.end_txt_goodsname, "field 'endTxtGoodsname'"), R.id.end_txt_goodsname, "field 'endTxtGoodsname'");
 		target.submitImgGoods = finder.castView(finder.findRequiredView(source, R.id.submit_img_goods, "field 'submitImgGoods'"), R.id.submit_img_goods, "field 'submitImgGoods'");
 		target.endTxtGoodsnameItem = finder.castView(finder.findRequiredView(source, R.id.end_txt_goodsname_item, "field 'endTxtGoodsnameItem'"), R.id.end_txt_goodsname_item, "field 'endTxtGoodsnameItem'");
 		target.endTxtGoodsmoney = finder.castView(finder.findRequiredView(source, R.id.end_txt_goodsmoney, "field 'endTxtGoodsmoney'"), R.id.end_txt_goodsmoney, "field 'endTxtGoodsmoney'");
 		target.submitEditPingjia = finder.castView(finder.findRequiredView(source, R.id.submit_edit_pingjia, "field 'submitEditPingjia'"), R.id.submit_edit_pingjia, "field 'submitEditPingjia'");
 		target.submitTxtSmmoney = finder.castView(finder.findRequiredView(source, R.id.submit_txt_smmoney, "field 'submitTxtSmmoney'"), R.id.submit_txt_smmoney, "field 'submitTxtSmmoney'");
 		target.submitTxtSubmit = finder.castView(finder.findRequiredView(source, R.id.submit_txt_submit, "field 'submitTxtSubmit'"), R.id.submit_txt_submit, "field 'submitTxtSubmit'");
 		target.endTxtGoodsnum = finder.castView(finder.findRequiredView(source, R.id.end_txt_goodsnum, "field 'endTxtGoodsnum'"), R.id.end_txt_goodsnum, "field 'endTxtGoodsnum'");
 		target.endTxtPhone = finder.castView(finder.findRequiredView(source, R.id.end_txt_phone, "field 'endTxtPhone'"), R.id.end_txt_phone, "field 'endTxtPhone'");
 		target.submitRlAddress = finder.castView(finder.findRequiredView(source, R.id.submit_rl_address, "field 'submitRlAddress'"), R.id.submit_rl_address, "field 'submitRlAddress'");
 		return unbinder;
 	}

 	/**
 	 * This is a protected hook, so a subclass can return its own unbinder that also clears any
 	 * extra fields it binds.
 	 */
 	protected ActivityUnbinder<T> createUnbinder(T target) {
 		return new ActivityUnbinder<T>(target);
 	}

 	protected static class ActivityUnbinder<T extends JFEndActivity> implements Unbinder {
 		/**
 		 * The target is non-null from construction until unbind, and that null check is how a
 		 * repeated unbind is detected.
 		 */
 		private T target;

 		protected ActivityUnbinder(T target) {
 			this.target = target;
 		}

 		@Override public final void unbind() {
 			// A second call throws instead of clearing the fields of a target that was already
 			// released.
 			if (target == null) throw new IllegalStateException("Bindings already cleared.");
 			clearFields(target);
 			target = null;
 		}

 		/**
 		 * Nulls the same fourteen fields that bind assigned, so the activity stops holding
 		 * references to its views.
 		 */
 		protected void clearFields(T target) {
 			target.submitTitleTop = null;
 			target.topImgMessage = null;
 			target.endTxtPerson = null;
 			target.endTxtAddress = null;
 			target.endTxtGoodsname = null;
 			target.submitImgGoods = null;
 			target.endTxtGoodsnameItem = null;
 			target.endTxtGoodsmoney = null;
 			target.submitEditPingjia = null;
 			target.submitTxtSmmoney = null;
 			target.submitTxtSubmit = null;
 			target.endTxtGoodsnum = null;
 			target.endTxtPhone = null;
 			target.submitRlAddress = null;
 		}
 	}
 }
