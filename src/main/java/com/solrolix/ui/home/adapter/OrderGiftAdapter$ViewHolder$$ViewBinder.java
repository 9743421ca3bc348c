/*
 * Binds the two TextViews of an OrderGiftAdapter.ViewHolder from a source view by resource id and
 * returns an Unbinder that later clears them. bind creates the unbinder first, then finds each
 * required view and casts it into the holder's field. The unbinder's unbind nulls those fields
 * once and refuses a second call.
 */
package com.solrolix.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

@SuppressWarnings("unchecked")
public class OrderGiftAdapter$ViewHolder$$ViewBinder<T extends OrderGiftAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OrderGiftAdapter$ViewHolder$$ViewBinder.OrderGiftAdapter$ViewHolder$$Unbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only used in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_gift_type, "field 'tvGiftType'");
    target.tvGiftType = finder.castView(view, R.id.tv_gift_type, "field 'tvGiftType'");
    return unbinder;
  }

  protected OrderGiftAdapter$ViewHolder$$ViewBinder.OrderGiftAdapter$ViewHolder$$Unbinder<T> createUnbinder(T target) {
    return new OrderGiftAdapter$ViewHolder$$ViewBinder.OrderGiftAdapter$ViewHolder$$Unbinder<T>(target);
  }

  protected static class OrderGiftAdapter$ViewHolder$$Unbinder<T extends OrderGiftAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected OrderGiftAdapter$ViewHolder$$Unbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call throws here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Left overridable, unlike the final unbind, so further fields can be cleared in the same
     * pass.
     */
    protected void unbindViews(T target) {
      target.tvNumber = null;
      target.tvGiftType = null;
    }
  }
}
