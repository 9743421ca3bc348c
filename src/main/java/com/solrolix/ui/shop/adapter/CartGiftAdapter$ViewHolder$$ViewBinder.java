/*
 * Binds the two TextView fields of a CartGiftAdapter holder to views looked up by id under the
 * given source, and returns an unbinder that later sets those fields back to null. The caller
 * keeps the unbinder and may call unbind on it only once.
 */
package com.solrolix.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class CartGiftAdapter$ViewHolder$$ViewBinder<T extends CartGiftAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name goes into that error message.
    target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvGiftType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_type, "field 'tvGiftType'"), R.id.tv_gift_type, "field 'tvGiftType'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends CartGiftAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws here instead of
      // touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tvNumber = null;
      target.tvGiftType = null;
    }
  }
}
