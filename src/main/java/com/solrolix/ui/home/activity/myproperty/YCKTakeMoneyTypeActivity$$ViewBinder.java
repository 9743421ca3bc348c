/*
 * Binds the title widget, the add button and the swipe list to the activity. It also attaches a
 * click listener to the add button that calls the activity's onClick. The unbinder keeps the
 * button view so that unbind can remove that listener before the fields are nulled.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class YCKTakeMoneyTypeActivity$$ViewBinder<T extends com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    target.titleTakeMoneyType = finder.castView(finder.findRequiredView(source, R.id.title_take_money_type, "field 'titleTakeMoneyType'"), R.id.title_take_money_type, "field 'titleTakeMoneyType'");
    // The view is kept in a local variable because it is used three times: it is cast into the
    // field, stored on the unbinder, and given the listener.
    view = finder.findRequiredView(source, R.id.btn_add_take_money_type, "field 'btnAddTakeMoneyType' and method 'onClick'");
    target.btnAddTakeMoneyType = finder.castView(view, R.id.btn_add_take_money_type, "field 'btnAddTakeMoneyType'");
    ((TakeMoneyTypeUnbinder) unbinder).addButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls target.onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.lvTxType = finder.castView(finder.findRequiredView(source, R.id.lv_tx_type, "field 'lvTxType'"), R.id.lv_tx_type, "field 'lvTxType'");
    return unbinder;
  }

  protected TakeMoneyTypeUnbinder<T> createUnbinder(T target) {
    return new TakeMoneyTypeUnbinder<T>(target);
  }

  protected static class TakeMoneyTypeUnbinder<T extends com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyTypeActivity> implements Unbinder {
    private T target;

    /**
     * Set by bind. clearViews uses it to detach the click listener, whose anonymous class holds a
     * reference to the target.
     */
    View addButtonView;

    protected TakeMoneyTypeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.titleTakeMoneyType = null;
      // Removing the listener releases the listener's hold on the activity. The button field is
      // nulled after this.
      addButtonView.setOnClickListener(null);
      target.btnAddTakeMoneyType = null;
      target.lvTxType = null;
    }
  }
}
