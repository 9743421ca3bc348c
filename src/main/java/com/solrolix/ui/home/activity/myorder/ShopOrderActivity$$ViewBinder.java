/*
 * Binds ShopOrderActivity's two tab buttons, back icon and fragment container, and sends clicks on
 * the three clickable views to the activity's onClick. For btn_1, btn_2 and iv_back, bind looks
 * the view up as required, casts it into the field, keeps the view in the unbinder and sets a
 * DebouncingOnClickListener. framelayout is only looked up and assigned. unbind removes those
 * listeners through the kept views, nulls all four fields, and may run only once.
 */
package com.solrolix.ui.home.activity.myorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class ShopOrderActivity$$ViewBinder<T extends ShopOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShopOrderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
    target.btn1 = (TextView) finder.castView(view, R.id.btn_1, "field 'btn1'");
    unbinder.btn1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onClick'");
    target.btn2 = (TextView) finder.castView(view, R.id.btn_2, "field 'btn2'");
    unbinder.btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ShopOrderUnbinder<T> createUnbinder(T target) {
    return new ShopOrderUnbinder<T>(target);
  }

  protected static class ShopOrderUnbinder<T extends ShopOrderActivity> implements Unbinder {
    private T target;

    /**
     * These views are kept so that clearViews can remove their listeners; framelayout has no
     * listener and is not kept.
     */
    View btn1View;

    View btn2View;

    View ivBackView;

    protected ShopOrderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Each listener is removed through the kept view before its field is nulled, so removal does
     * not depend on the target's fields.
     */
    protected void clearViews(T target) {
      btn1View.setOnClickListener(null);
      target.btn1 = null;
      btn2View.setOnClickListener(null);
      target.btn2 = null;
      target.framelayout = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
    }
  }
}
