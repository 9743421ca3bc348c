/*
 * Wires the activity's layout views into its fields and click handler, and later undoes that
 * wiring. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and stores it on the target. The six clickable views also get a listener that forwards to
 * target.onClick, and each is recorded on the ActivityUnbinder. The returned unbinder's unbind may
 * run once: it detaches those six listeners, nulls every bound field and drops its target.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class YCKAddTakeMoneyTypeActivity$$ViewBinder<T extends YCKAddTakeMoneyTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source. The description string names
    // the field so that the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.title_add_take_money_type, "field 'titleAddTakeMoneyType'");
    target.titleAddTakeMoneyType = finder.castView(view, R.id.title_add_take_money_type, "field 'titleAddTakeMoneyType'");
    view = finder.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType'");
    target.tvAddType = finder.castView(view, R.id.tv_add_type, "field 'tvAddType'");
    // The description names both the field and onClick because this view carries a click binding
    // as well as a field binding.
    view = finder.findRequiredView(source, R.id.rl_add_type, "field 'rlAddType' and method 'onClick'");
    target.rlAddType = finder.castView(view, R.id.rl_add_type, "field 'rlAddType'");
    // The view is kept on the unbinder as well as on the target. unbindViews can then remove the
    // listener through this reference, even though it also nulls the target's field.
    unbinder.rlAddTypeView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick, which tells them apart by view
        // id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_add_name, "field 'etAddName'");
    target.etAddName = finder.castView(view, R.id.et_add_name, "field 'etAddName'");
    view = finder.findRequiredView(source, R.id.iv_name_clear, "field 'ivNameClear' and method 'onClick'");
    target.ivNameClear = finder.castView(view, R.id.iv_name_clear, "field 'ivNameClear'");
    unbinder.ivNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_add_account, "field 'etAddAccount'");
    target.etAddAccount = finder.castView(view, R.id.et_add_account, "field 'etAddAccount'");
    view = finder.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onClick'");
    target.ivAccountClear = finder.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'");
    unbinder.ivAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the submit button; its click starts the add-method requests in the activity.
    view = finder.findRequiredView(source, R.id.btn_common, "field 'btnCommon' and method 'onClick'");
    target.btnCommon = finder.castView(view, R.id.btn_common, "field 'btnCommon'");
    unbinder.btnCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.iv_bank_name_clear, "field 'ivBankNameClear' and method 'onClick'");
    target.ivBankNameClear = finder.castView(view, R.id.iv_bank_name_clear, "field 'ivBankNameClear'");
    unbinder.ivBankNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank_name, "field 'rlBankName'");
    target.rlBankName = finder.castView(view, R.id.rl_bank_name, "field 'rlBankName'");
    view = finder.findRequiredView(source, R.id.tv_khh, "field 'tvKhh'");
    target.tvKhh = finder.castView(view, R.id.tv_khh, "field 'tvKhh'");
    view = finder.findRequiredView(source, R.id.et_bank_addr, "field 'etBankAddr'");
    target.etBankAddr = finder.castView(view, R.id.et_bank_addr, "field 'etBankAddr'");
    view = finder.findRequiredView(source, R.id.iv_bank_addr_clear, "field 'ivBankAddrClear' and method 'onClick'");
    target.ivBankAddrClear = finder.castView(view, R.id.iv_bank_addr_clear, "field 'ivBankAddrClear'");
    unbinder.ivBankAddrClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank_addr, "field 'rlBankAddr'");
    target.rlBankAddr = finder.castView(view, R.id.rl_bank_addr, "field 'rlBankAddr'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_zh, "field 'tvZh'");
    target.tvZh = finder.castView(view, R.id.tv_zh, "field 'tvZh'");
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply a different unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the six views that received click listeners, so that all of them
   * can be released together.
   */
  protected static class ActivityUnbinder<T extends YCKAddTakeMoneyTypeActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private T target;

    View rlAddTypeView;

    View ivNameClearView;

    View ivAccountClearView;

    View btnCommonView;

    View ivBankNameClearView;

    View ivBankAddrClearView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of working on fields and listeners that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulled only after unbindViews has run, because unbindViews needs the target.
      target = null;
    }

    /**
     * Each click listener is removed through its saved view before the matching target field is
     * nulled, and every other bound field is simply cleared.
     */
    protected void unbindViews(T target) {
      target.titleAddTakeMoneyType = null;
      target.tvAddType = null;
      rlAddTypeView.setOnClickListener(null);
      target.rlAddType = null;
      target.etAddName = null;
      ivNameClearView.setOnClickListener(null);
      target.ivNameClear = null;
      target.etAddAccount = null;
      ivAccountClearView.setOnClickListener(null);
      target.ivAccountClear = null;
      btnCommonView.setOnClickListener(null);
      target.btnCommon = null;
      target.rlName = null;
      target.rlAccount = null;
      target.etBankName = null;
      ivBankNameClearView.setOnClickListener(null);
      target.ivBankNameClear = null;
      target.rlBankName = null;
      target.tvKhh = null;
      target.etBankAddr = null;
      ivBankAddrClearView.setOnClickListener(null);
      target.ivBankAddrClear = null;
      target.rlBankAddr = null;
      target.tvName = null;
      target.tvZh = null;
    }
  }
}
