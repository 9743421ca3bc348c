/*
 * Wires the eight views of a TxjlmainAdapter row holder from a source view and returns an object
 * that releases them again. bind looks up each id through the Finder, casts the view to the
 * field's type and assigns the holder's field. The returned unbinder later nulls the same eight
 * fields. The holder's constructor reaches this through ButterKnife.bind, so the fields are set
 * before getView writes to them.
 */
package com.solrolix.ui.person.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class TxjlmainAdapter$ViewHolder$$ViewBinder<T extends TxjlmainAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and keeps a reference to target until unbind is called.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field in that error or in a failed cast.
    target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvTxType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tx_type, "field 'tvTxType'"), R.id.tv_tx_type, "field 'tvTxType'");
    target.tvTxAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tx_account, "field 'tvTxAccount'"), R.id.tv_tx_account, "field 'tvTxAccount'");
    target.tvTxDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tx_detail, "field 'tvTxDetail'"), R.id.tv_tx_detail, "field 'tvTxDetail'");
    target.tvReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.llReason = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'"), R.id.ll_reason, "field 'llReason'");
    target.tvTxTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tx_time, "field 'tvTxTime'"), R.id.tv_tx_time, "field 'tvTxTime'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends TxjlmainAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder alive.
      target = null;
    }

    protected void clearViews(T target) {
      target.tvMoney = null;
      target.tvState = null;
      target.tvTxType = null;
      target.tvTxAccount = null;
      target.tvTxDetail = null;
      target.tvReason = null;
      target.llReason = null;
      target.tvTxTime = null;
    }
  }
}
