/*
 * Connects the views of AddTakeMoneyTypeActivity's layout to its fields and wires six of them to
 * its onClick handler, then returns an unbinder that reverses this. bind looks up each id in the
 * source through the Finder, casts the view to the field's type and assigns it. For the clickable
 * views it also keeps the View in the unbinder, so the listener can be removed later. ViewUnbinder
 * holds the target until unbind, which nulls every field and listener once and refuses a second
 * call.
 */
package com.solrolix.ui.person.activity.distribution;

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

/**
 * The type parameter lets a subclass of the activity reuse this binder; every field written here
 * is reached directly, so the fields must be visible from this package.
 */
public class AddTakeMoneyTypeActivity$$ViewBinder<T extends AddTakeMoneyTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is bound; a subclass can supply its own through createUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, so a layout missing any of
    // these views stops binding at that point; the quoted description only appears in that error
    // message.
    target.titleAddTakeMoneyType = (TitleWidget) finder.castView(finder.findRequiredView(source, R.id.title_add_take_money_type, "field 'titleAddTakeMoneyType'"), R.id.title_add_take_money_type, "field 'titleAddTakeMoneyType'");
    target.tvAddType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType'"), R.id.tv_add_type, "field 'tvAddType'");
    // The view is kept in a local so the same instance can be cast into the field, stored for
    // unbinding and given the click listener.
    view = finder.findRequiredView(source, R.id.rl_add_type, "field 'rlAddType' and method 'onClick'");
    target.rlAddType = (RelativeLayout) finder.castView(view, R.id.rl_add_type, "field 'rlAddType'");
    unbinder.addTypeView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, then calls
    // doClick, which forwards to the activity's single onClick; that method tells the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_add_name, "field 'etAddName'"), R.id.et_add_name, "field 'etAddName'");
    view = finder.findRequiredView(source, R.id.iv_name_clear, "field 'ivNameClear' and method 'onClick'");
    target.ivNameClear = (ImageView) finder.castView(view, R.id.iv_name_clear, "field 'ivNameClear'");
    unbinder.nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddAccount = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_add_account, "field 'etAddAccount'"), R.id.et_add_account, "field 'etAddAccount'");
    view = finder.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onClick'");
    target.ivAccountClear = (ImageView) finder.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'");
    unbinder.accountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button goes through the same onClick entry point as the clear icons and the type
    // row.
    view = finder.findRequiredView(source, R.id.btn_common, "field 'btnCommon' and method 'onClick'");
    target.btnCommon = (Button) finder.castView(view, R.id.btn_common, "field 'btnCommon'");
    unbinder.commonButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows and labels are bound without listeners; the activity only changes the
    // visibility of the four container rows, according to the chosen withdrawal type.
    target.rlName = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_name, "field 'rlName'"), R.id.rl_name, "field 'rlName'");
    target.rlAccount = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'"), R.id.rl_account, "field 'rlAccount'");
    target.tvFs = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_fs, "field 'tvFs'"), R.id.tv_fs, "field 'tvFs'");
    target.tvYh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_yh, "field 'tvYh'"), R.id.tv_yh, "field 'tvYh'");
    target.etBankName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'"), R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.iv_bank_name_clear, "field 'ivBankNameClear' and method 'onClick'");
    target.ivBankNameClear = (ImageView) finder.castView(view, R.id.iv_bank_name_clear, "field 'ivBankNameClear'");
    unbinder.bankNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBankName = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_bank_name, "field 'rlBankName'"), R.id.rl_bank_name, "field 'rlBankName'");
    target.tvKhh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_khh, "field 'tvKhh'"), R.id.tv_khh, "field 'tvKhh'");
    target.etBankAddr = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_bank_addr, "field 'etBankAddr'"), R.id.et_bank_addr, "field 'etBankAddr'");
    view = finder.findRequiredView(source, R.id.iv_bank_addr_clear, "field 'ivBankAddrClear' and method 'onClick'");
    target.ivBankAddrClear = (ImageView) finder.castView(view, R.id.iv_bank_addr_clear, "field 'ivBankAddrClear'");
    unbinder.bankAddrClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBankAddr = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_bank_addr, "field 'rlBankAddr'"), R.id.rl_bank_addr, "field 'rlBankAddr'");
    target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvZh = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zh, "field 'tvZh'"), R.id.tv_zh, "field 'tvZh'");
    // The caller keeps this unbinder; calling unbind on it is the only path that resets these
    // fields.
    return unbinder;
  }

  /**
   * Hook that lets a subclass return a ViewUnbinder subtype that clears additional fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that received listeners, because clearFields must detach
   * those listeners from the same View instances that were bound.
   */
  protected static class ViewUnbinder<T extends AddTakeMoneyTypeActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    View addTypeView;

    View nameClearView;

    View accountClearView;

    View commonButtonView;

    View bankNameClearView;

    View bankAddrClearView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching an activity whose fields are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.titleAddTakeMoneyType = null;
      target.tvAddType = null;
      // Removing the listener drops the anonymous listener's reference to the target, so a view
      // that outlives the activity does not keep it reachable.
      this.addTypeView.setOnClickListener(null);
      target.rlAddType = null;
      target.etAddName = null;
      this.nameClearView.setOnClickListener(null);
      target.ivNameClear = null;
      target.etAddAccount = null;
      this.accountClearView.setOnClickListener(null);
      target.ivAccountClear = null;
      this.commonButtonView.setOnClickListener(null);
      target.btnCommon = null;
      target.rlName = null;
      target.rlAccount = null;
      target.tvFs = null;
      target.tvYh = null;
      target.etBankName = null;
      this.bankNameClearView.setOnClickListener(null);
      target.ivBankNameClear = null;
      target.rlBankName = null;
      target.tvKhh = null;
      target.etBankAddr = null;
      this.bankAddrClearView.setOnClickListener(null);
      target.ivBankAddrClear = null;
      target.rlBankAddr = null;
      target.tvName = null;
      target.tvZh = null;
    }
  }
}
