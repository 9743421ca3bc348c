/*
 * Binds five views of ApplyCreditActivity into its fields by id and returns an Unbinder that sets
 * those fields back to null.
 */
package com.solrolix.ui.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class ApplyCreditActivity$$ViewBinder<T extends ApplyCreditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> binding = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, and castView casts to the
    // field's declared type. The quoted field name appears in any error raised.
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.titleApplyCredit = finder.castView((View) finder.findRequiredView(source, R.id.title_apply_credit, "field 'titleApplyCredit'"), R.id.title_apply_credit, "field 'titleApplyCredit'");
    target.timeTxtWhj = finder.castView((View) finder.findRequiredView(source, R.id.time_txt_whj, "field 'timeTxtWhj'"), R.id.time_txt_whj, "field 'timeTxtWhj'");
    target.nameTvWhj = finder.castView((View) finder.findRequiredView(source, R.id.name_tv_whj, "field 'nameTvWhj'"), R.id.name_tv_whj, "field 'nameTvWhj'");
    return (Unbinder) binding;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears more fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends ApplyCreditActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind can run once per binding. The second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned.
     */
    protected void clearFields(T target) {
      target.tvTime = null;
      target.tvContent = null;
      target.titleApplyCredit = null;
      target.timeTxtWhj = null;
      target.nameTvWhj = null;
    }
  }
}
