/*
 * Looks up each annotated view of a ShoppingCartFragment in the given source through the Finder,
 * casts it to the field's type and stores it on the fragment. The select-all checkbox and the pay
 * button also get a debounced click listener that forwards to the fragment's onClick. bind returns
 * an unbinder that keeps those two views, so unbind can detach their listeners and then null every
 * field that bind set. unbind works once per bind, because it clears its fragment reference and a
 * second call throws.
 */
package com.solrolix.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Holds the view from the latest lookup, so the lines after a cast can attach a listener to it
    // and store it in the unbinder.
    View view;
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView raises an error when the id is absent from source; the description string
    // names the field in that error, and for clickable views it also names the click method.
    target.titleTwShoppingCart = finder.castView(view =
        finder.findRequiredView(source, R.id.title_tw_shopping_cart, "field 'titleTwShoppingCart'"), R.id.title_tw_shopping_cart, "field 'titleTwShoppingCart'");

    target.exListView = finder.castView(view =
        finder.findRequiredView(source, R.id.exListView, "field 'exListView'"), R.id.exListView, "field 'exListView'");

    target.allChekbox = finder.castView(view =
        finder.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onClick'"), R.id.all_chekbox, "field 'allChekbox'");
    // Kept so unbindFields can remove the listener from this exact view after the fragment's field
    // has been nulled.
    unbinder.allChekboxView = view;
    // The debouncing listener swallows a second tap that arrives before the first one's reset is
    // posted, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tvTotalPrice = finder.castView(view =
        finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");

    target.tvGoToPay = finder.castView(view =
        finder.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onClick'"), R.id.tv_go_to_pay, "field 'tvGoToPay'");
    unbinder.tvGoToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.imgTest = finder.castView(view =
        finder.findRequiredView(source, R.id.img_test, "field 'imgTest'"), R.id.img_test, "field 'imgTest'");

    target.tvTest = finder.castView(view =
        finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");

    target.llNoData = finder.castView(view =
        finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");

    target.shopcarLlBottom = finder.castView(view =
        finder.findRequiredView(source, R.id.shopcar_ll_bottom, "field 'shopcarLlBottom'"), R.id.shopcar_ll_bottom, "field 'shopcarLlBottom'");

    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own unbinder type.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends ShoppingCartFragment> implements Unbinder {
    private T fragment;

    View allChekboxView;
    View tvGoToPayView;

    protected FragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // fragment is set to null after the first unbind, so this null check turns a repeated unbind
      // into an exception instead of a second pass.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(fragment);
      fragment = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the fragment fields, so the order
     * of these nulling lines does not affect the listener removal.
     */
    protected void unbindFields(T fragment) {
        fragment.titleTwShoppingCart = null;
        fragment.exListView = null;
        allChekboxView.setOnClickListener(null);
        fragment.allChekbox = null;
        fragment.tvTotalPrice = null;
        tvGoToPayView.setOnClickListener(null);
        fragment.tvGoToPay = null;
        fragment.imgTest = null;
        fragment.tvTest = null;
        fragment.llNoData = null;
        fragment.shopcarLlBottom = null;
    }
  }
}
