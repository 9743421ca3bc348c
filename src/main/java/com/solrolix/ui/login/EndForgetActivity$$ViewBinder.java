/*
 * Binds EndForgetActivity's title widget, password edit field and submit text view by resource id,
 * and returns an unbinder that sets those fields back to null. bind looks up each view in source
 * through the Finder, casts it to the field's type and stores it on the target. unbind may be
 * called only once.
 */
package com.solrolix.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class EndForgetActivity$$ViewBinder<T extends EndForgetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    EndForgetActivity$$ViewBinder.EndForgetUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // any one of the three ids stops the whole binding.
    view = finder.findRequiredView(source, R.id.xgpw_totp_title, "field 'xgpwTotpTitle'");
    target.xgpwTotpTitle = finder.castView(view, R.id.xgpw_totp_title, "field 'xgpwTotpTitle'");
    view = finder.findRequiredView(source, R.id.xgpw_edit_word, "field 'xgpwEditWord'");
    target.xgpwEditWord = finder.castView(view, R.id.xgpw_edit_word, "field 'xgpwEditWord'");
    view = finder.findRequiredView(source, R.id.xgpw_txt_argee, "field 'xgpwTxtArgee'");
    target.xgpwTxtArgee = finder.castView(view, R.id.xgpw_txt_argee, "field 'xgpwTxtArgee'");
    return unbinder;
  }

  protected EndForgetUnbinder<T> createUnbinder(T target) {
    return new EndForgetUnbinder<T>(target);
  }

  protected static class EndForgetUnbinder<T extends EndForgetActivity> implements Unbinder {
    private T target;

    protected EndForgetUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call clears target just below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.xgpwTotpTitle = null;
      target.xgpwEditWord = null;
      target.xgpwTxtArgee = null;
    }
  }
}
