/*
 * Binds the views of TakeMoneyActivity's layout to its fields and routes clicks on three of them
 * to its onClick method, then undoes that binding. bind looks up each required view in source by
 * id, casts it to the field's type and assigns it. For the choose-type row, the take-money button
 * and the detail button, it also installs a debouncing click listener and records the view in the
 * TakeMoneyUnbinder it returns. That unbinder holds the target until unbind is called, which
 * detaches those three listeners, nulls every bound field and drops the target, so unbind belongs
 * after bind and works once.
 */
package com.solrolix.ui.person.activity.distribution;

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

public class TakeMoneyActivity$$ViewBinder<T extends TakeMoneyActivity> implements ViewBinder<T> {
  /**
   * Lookups run in declaration order and each uses findRequiredView, so a layout lacking one of
   * these ids stops binding at that view with an error naming the field, and fields assigned
   * before it stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    TakeMoneyUnbinder<T> unbinder = createUnbinder(target);
    target.titleMoney = (TitleWidget) finder.castView(finder.findRequiredView(source, R.id.title_money, "field 'titleMoney'"), R.id.title_money, "field 'titleMoney'");
    target.tvYckye = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yckye, "field 'tvYckye'"), R.id.tv_yckye, "field 'tvYckye'");
    target.tmTvYxMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tm_tv_yx_money, "field 'tmTvYxMoney'"), R.id.tm_tv_yx_money, "field 'tmTvYxMoney'");
    target.daXiao = (TextView) finder.castView(finder.findRequiredView(source, R.id.daxiao, "field 'daXiao'"), R.id.daxiao, "field 'daXiao'");
    target.ivTakeMoneySign = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_take_money_sign, "field 'ivTakeMoneySign'"), R.id.iv_take_money_sign, "field 'ivTakeMoneySign'");
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    // One local is reused for the three clickable views, because each is needed both for the cast
    // field and for the unbinder's own reference.
    View view;
    view = finder.findRequiredView(source, R.id.tm_rl_choose_type, "field 'tmRlChooseType' and method 'onClick'");
    target.tmRlChooseType = (RelativeLayout) finder.castView(view, R.id.tm_rl_choose_type, "field 'tmRlChooseType'");
    // Kept on the unbinder as well as on target, because clearFields removes the listener through
    // this reference.
    unbinder.chooseTypeView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until clearFields
    // sets the listener to null; the debouncing base class filters rapid repeat clicks before
    // doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCue = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cue, "field 'tvCue'"), R.id.tv_cue, "field 'tvCue'");
    target.llTishi = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_tishi, "field 'llTishi'"), R.id.ll_tishi, "field 'llTishi'");
    target.txTvBlackMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tx_tv_black_money, "field 'txTvBlackMoney'"), R.id.tx_tv_black_money, "field 'txTvBlackMoney'");
    target.etTakeMoneyNumber = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_take_money_number, "field 'etTakeMoneyNumber'"), R.id.et_take_money_number, "field 'etTakeMoneyNumber'");
    view = finder.findRequiredView(source, R.id.btn_take_money, "field 'btnTakeMoney' and method 'onClick'");
    target.btnTakeMoney = (Button) finder.castView(view, R.id.btn_take_money, "field 'btnTakeMoney'");
    unbinder.takeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_money_detail, "field 'btnTakeMoneyDetail' and method 'onClick'");
    target.btnTakeMoneyDetail = (Button) finder.castView(view, R.id.btn_take_money_detail, "field 'btnTakeMoneyDetail'");
    unbinder.takeMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own subclass of TakeMoneyUnbinder while
   * bind stays unchanged.
   */
  protected TakeMoneyUnbinder<T> createUnbinder(T target) {
    return new TakeMoneyUnbinder<T>(target);
  }

  /**
   * target is non-null from construction until the first unbind; its becoming null is the only
   * record that the bindings were cleared.
   */
  protected static class TakeMoneyUnbinder<T extends com.solrolix.ui.person.activity.distribution.TakeMoneyActivity> implements Unbinder {
    private T target;

    View chooseTypeView;

    View takeMoneyView;

    View takeMoneyDetailView;

    protected TakeMoneyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing fields and listeners
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields runs before target is dropped because it needs the target to null the bound
      // fields.
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and detaches the three listeners; the three view
     * references are non-null here whenever bind returned normally.
     */
    protected void clearFields(T target) {
      target.titleMoney = null;
      target.tvYckye = null;
      target.tmTvYxMoney = null;
      target.daXiao = null;
      target.ivTakeMoneySign = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvNumber = null;

      // The listener is removed through the unbinder's own view reference, so the result does not
      // depend on the target field that is nulled on the next line.
      chooseTypeView.setOnClickListener(null);
      target.tmRlChooseType = null;
      target.tvCue = null;
      target.llTishi = null;
      target.txTvBlackMoney = null;
      target.etTakeMoneyNumber = null;

      takeMoneyView.setOnClickListener(null);
      target.btnTakeMoney = null;

      takeMoneyDetailView.setOnClickListener(null);
      target.btnTakeMoneyDetail = null;
    }
  }
}
