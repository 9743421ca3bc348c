/*
 * Binds the views of the refund return screen to the activity's fields and wires its click
 * handlers. bind looks up every required view by id in the source, checks its type and stores it
 * in the matching field on the target. Six views also get a DebouncingOnClickListener that
 * forwards clicks to one of the activity's two onViewClicked methods. Each of those six views is
 * also kept in the returned unbinder. When unbind is called later, the unbinder removes those
 * listeners and nulls every field bound here.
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

/**
 * The type parameter is bounded by the activity class, so the binder can serve that activity or a
 * subclass of it while still reaching every field it assigns.
 */
public class DDTHActivity$$ViewBinder<T extends com.solrolix.ui.shop.activity.refund.DDTHActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    DDTHActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout. castView then checks that the view really has the field's widget type before the
    // assignment.
    view = (View) finder.findRequiredView(source, R.id.ddtk_top_title, "field 'ddtkTopTitle'");
    target.ddtkTopTitle = (TitleWidget) finder.castView(view, R.id.ddtk_top_title, "field 'ddtkTopTitle'");
    view = (View) finder.findRequiredView(source, R.id.tk_txt_storename, "field 'tkTxtStorename'");
    target.tkTxtStorename = (TextView) finder.castView(view, R.id.tk_txt_storename, "field 'tkTxtStorename'");
    view = (View) finder.findRequiredView(source, R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'");
    target.xnddImgGoodsEndOne = (ImageView) finder.castView(view, R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'");
    view = (View) finder.findRequiredView(source, R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'");
    target.xnddTxtGoodsEndOne = (TextView) finder.castView(view, R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'");
    view = (View) finder.findRequiredView(source, R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'");
    target.xnddTxtSignEndOne = (TextView) finder.castView(view, R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'");
    view = (View) finder.findRequiredView(source, R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'");
    target.xnddTxtNumEndOne = (TextView) finder.castView(view, R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'");
    view = (View) finder.findRequiredView(source, R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'");
    target.jfddLlGoodsEndOne = (LinearLayout) finder.castView(view, R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'");
    view = (View) finder.findRequiredView(source, R.id.tk_lv_store, "field 'tkLvStore'");
    target.tkLvStore = (NoScrollListView) finder.castView(view, R.id.tk_lv_store, "field 'tkLvStore'");
    // The description names both the field and the method, because this one view fills a field and
    // also receives a click handler.
    view = (View) finder.findRequiredView(source, R.id.tk_txt_yuanyin, "field 'tkTxtYuanyin' and method 'onViewClicked'");
    target.tkTxtYuanyin = (TextView) finder.castView(view, R.id.tk_txt_yuanyin, "field 'tkTxtYuanyin'");
    // The view is kept in the unbinder as well as in the activity field. clearFields nulls the
    // field, but it still needs this reference to detach the listener.
    unbinder.yuanyinView = view;
    // The debouncing listener drops rapid repeat clicks. Each accepted click goes to
    // onViewClicked(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_editxt_money, "field 'tkEditxtMoney'");
    target.tkEditxtMoney = (EditText) finder.castView(view, R.id.tk_editxt_money, "field 'tkEditxtMoney'");
    view = (View) finder.findRequiredView(source, R.id.tk_txt_allmoney, "field 'tkTxtAllmoney'");
    target.tkTxtAllmoney = (TextView) finder.castView(view, R.id.tk_txt_allmoney, "field 'tkTxtAllmoney'");
    view = (View) finder.findRequiredView(source, R.id.tk_edit_num, "field 'tkEditNum'");
    target.tkEditNum = (EditText) finder.castView(view, R.id.tk_edit_num, "field 'tkEditNum'");
    view = (View) finder.findRequiredView(source, R.id.tk_txt_allnum, "field 'tkTxtAllnum'");
    target.tkTxtAllnum = (TextView) finder.castView(view, R.id.tk_txt_allnum, "field 'tkTxtAllnum'");
    view = (View) finder.findRequiredView(source, R.id.tk_txt_suoming, "field 'tkTxtSuoming'");
    target.tkTxtSuoming = (EditText) finder.castView(view, R.id.tk_txt_suoming, "field 'tkTxtSuoming'");
    view = (View) finder.findRequiredView(source, R.id.tk_img_one, "field 'tkImgOne' and method 'onViewClicked'");
    target.tkImgOne = (ImageView) finder.castView(view, R.id.tk_img_one, "field 'tkImgOne'");
    unbinder.imgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_img_two, "field 'tkImgTwo' and method 'onViewClicked'");
    target.tkImgTwo = (ImageView) finder.castView(view, R.id.tk_img_two, "field 'tkImgTwo'");
    unbinder.imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_img_three, "field 'tkImgThree' and method 'onViewClicked'");
    target.tkImgThree = (ImageView) finder.castView(view, R.id.tk_img_three, "field 'tkImgThree'");
    unbinder.imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_txt_agree, "field 'tkTxtAgree' and method 'onViewClicked'");
    target.tkTxtAgree = (TextView) finder.castView(view, R.id.tk_txt_agree, "field 'tkTxtAgree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_txt_agree_xxxx, "field 'tkTxtAgreeXxxx' and method 'onViewClicked'");
    target.tkTxtAgreeXxxx = (TextView) finder.castView(view, R.id.tk_txt_agree_xxxx, "field 'tkTxtAgreeXxxx'");
    unbinder.agreeXxxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other clickable views, this one calls the no-argument onViewClicked, which
        // leaves the screen instead of switching on the id.
        target.onViewClicked();
      }
    });
    // The caller keeps this unbinder and calls unbind once, when the views are no longer needed.
    return unbinder;
  }

  /**
   * The factory is protected so that a subclass binder can supply an unbinder subclass with extra
   * fields of its own to clear.
   */
  protected DDTHActivityUnbinder<T> createUnbinder(T target) {
    return new DDTHActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs. Its View fields are exactly the views that had
   * click listeners attached in bind.
   */
  protected static class DDTHActivityUnbinder<T extends com.solrolix.ui.shop.activity.refund.DDTHActivity> implements Unbinder {
    private T target;

    View yuanyinView;

    View imgOneView;

    View imgTwoView;

    View imgThreeView;

    View agreeView;

    View agreeXxxxView;

    protected DDTHActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target at the end, so a second call reaches this check and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * For each clickable view, the listener is removed before the activity's field is nulled. The
     * stored view fields are only set by bind, so this expects bind to have finished.
     */
    protected void clearFields(T target) {
      target.ddtkTopTitle = null;
      target.tkTxtStorename = null;
      target.xnddImgGoodsEndOne = null;
      target.xnddTxtGoodsEndOne = null;
      target.xnddTxtSignEndOne = null;
      target.xnddTxtNumEndOne = null;
      target.jfddLlGoodsEndOne = null;
      target.tkLvStore = null;
      yuanyinView.setOnClickListener(null);
      target.tkTxtYuanyin = null;
      target.tkEditxtMoney = null;
      target.tkTxtAllmoney = null;
      target.tkEditNum = null;
      target.tkTxtAllnum = null;
      target.tkTxtSuoming = null;
      imgOneView.setOnClickListener(null);
      target.tkImgOne = null;
      imgTwoView.setOnClickListener(null);
      target.tkImgTwo = null;
      imgThreeView.setOnClickListener(null);
      target.tkImgThree = null;
      agreeView.setOnClickListener(null);
      target.tkTxtAgree = null;
      agreeXxxxView.setOnClickListener(null);
      target.tkTxtAgreeXxxx = null;
    }
  }
}
