/*
 * Wires the three view fields of CreditTechnologyActivity to views in its layout, and clears them
 * again on unbind. bind looks up each id in source, casts the view into the matching field of
 * target, and returns a BindingUnbinder that holds the target. unbind nulls the same three fields
 * and then drops the target, so a second unbind call throws.
 */
package com.solrolix.ui.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class CreditTechnologyActivity$$ViewBinder<T extends CreditTechnologyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CreditTechnologyActivity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, and
    // castView fails if the view is not of the field's type, so the layout must contain all three
    // ids.
    view = finder.findRequiredView(source, R.id.title_credit_teachnology, "field 'titleCreditTeachnology'");
    target.titleCreditTeachnology = finder.castView(view, R.id.title_credit_teachnology, "field 'titleCreditTeachnology'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends CreditTechnologyActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbind that has already run; a second call throws here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.titleCreditTeachnology = null;
      target.tvTime = null;
      target.tvContent = null;
    }
  }
}
