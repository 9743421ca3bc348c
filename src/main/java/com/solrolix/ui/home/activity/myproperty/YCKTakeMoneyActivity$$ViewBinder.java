/*
 * Binds the withdrawal screen's views to the activity's fields by resource id and wires its three
 * clickable views to the activity's single onClick handler. bind looks up every view, casts it to
 * the field's declared type and stores it on the target, then returns a TakeMoneyUnbinder that
 * keeps the three clickable views. Calling unbind on that object detaches their listeners and sets
 * every bound field back to null. unbind must follow bind and works once; a second call throws.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class YCKTakeMoneyActivity$$ViewBinder<T extends com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    TakeMoneyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that failure message; the same pattern repeats for every field below.
    view = finder.findRequiredView(source, R.id.title_money, "field 'titleMoney'");
    target.titleMoney = finder.castView(view, R.id.title_money, "field 'titleMoney'");
    view = finder.findRequiredView(source, R.id.tv_yckye, "field 'tvYckye'");
    target.tvYckye = finder.castView(view, R.id.tv_yckye, "field 'tvYckye'");
    view = finder.findRequiredView(source, R.id.daxiao, "field 'daXiao'");
    target.daXiao = finder.castView(view, R.id.daxiao, "field 'daXiao'");
    view = finder.findRequiredView(source, R.id.tm_tv_yx_money, "field 'tmTvYxMoney'");
    target.tmTvYxMoney = finder.castView(view, R.id.tm_tv_yx_money, "field 'tmTvYxMoney'");
    view = finder.findRequiredView(source, R.id.iv_take_money_sign, "field 'ivTakeMoneySign'");
    target.ivTakeMoneySign = finder.castView(view, R.id.iv_take_money_sign, "field 'ivTakeMoneySign'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    // The description names both the field and the onClick method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tm_rl_choose_type, "field 'tmRlChooseType' and method 'onClick'");
    target.tmRlChooseType = finder.castView(view, R.id.tm_rl_choose_type, "field 'tmRlChooseType'");
    // The view is kept on the unbinder as well as on the target, so clearFields can still reach it
    // to remove the listener.
    unbinder.chooseTypeView = view;
    // All three listeners pass the clicked view to the same target.onClick, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tishi, "field 'llTishi'");
    target.llTishi = finder.castView(view, R.id.ll_tishi, "field 'llTishi'");
    view = finder.findRequiredView(source, R.id.tx_tv_black_money, "field 'txTvBlackMoney'");
    target.txTvBlackMoney = finder.castView(view, R.id.tx_tv_black_money, "field 'txTvBlackMoney'");
    view = finder.findRequiredView(source, R.id.et_take_money_number, "field 'etTakeMoneyNumber'");
    target.etTakeMoneyNumber = finder.castView(view, R.id.et_take_money_number, "field 'etTakeMoneyNumber'");
    view = finder.findRequiredView(source, R.id.btn_take_money, "field 'btnTakeMoney' and method 'onClick'");
    target.btnTakeMoney = finder.castView(view, R.id.btn_take_money, "field 'btnTakeMoney'");
    unbinder.takeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_money_detail, "field 'btnTakeMoneyDetail' and method 'onClick'");
    target.btnTakeMoneyDetail = finder.castView(view, R.id.btn_take_money_detail, "field 'btnTakeMoneyDetail'");
    unbinder.takeMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cue, "field 'tvCue'");
    target.tvCue = finder.castView(view, R.id.tv_cue, "field 'tvCue'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return a TakeMoneyUnbinder subclass with a longer
   * clearFields.
   */
  protected TakeMoneyUnbinder<T> createUnbinder(T target) {
    return new TakeMoneyUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the three views that got click listeners; a null target marks the
   * bindings as already cleared.
   */
  protected static class TakeMoneyUnbinder<T extends com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyActivity> implements Unbinder {
    private T target;

    View chooseTypeView;

    View takeMoneyView;

    View takeMoneyDetailView;

    protected TakeMoneyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while the target reference is still held; the reference is dropped only
      // afterwards.
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.titleMoney = null;
      target.tvYckye = null;
      target.daXiao = null;
      target.tmTvYxMoney = null;
      target.ivTakeMoneySign = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvNumber = null;
      // Each listener is removed through the view held on the unbinder before the matching target
      // field is nulled, so each clickable view releases the anonymous listener that refers to the
      // activity.
      chooseTypeView.setOnClickListener(null);
      target.tmRlChooseType = null;
      target.llTishi = null;
      target.txTvBlackMoney = null;
      target.etTakeMoneyNumber = null;
      takeMoneyView.setOnClickListener(null);
      target.btnTakeMoney = null;
      takeMoneyDetailView.setOnClickListener(null);
      target.btnTakeMoneyDetail = null;
      target.tvCue = null;
    }
  }
}
