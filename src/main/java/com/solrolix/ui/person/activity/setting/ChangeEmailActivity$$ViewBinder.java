/*
 * Binds the three views of the email-change screen into ChangeEmailActivity's fields and clears
 * them again. bind looks up each view by id through the Finder, casts it to the field's type and
 * stores it on the target, then returns the unbinder made by createUnbinder. Calling unbind on
 * that object nulls the same three fields.
 */
package com.solrolix.ui.person.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class ChangeEmailActivity$$ViewBinder<T extends ChangeEmailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    EmailUnbinder unbinder = createUnbinder(target);
    target.emailTopTitle = finder.castView(finder.findRequiredView(source, R.id.email_top_title, "field 'emailTopTitle'"), R.id.email_top_title, "field 'emailTopTitle'");
    target.emailTxtPhone = finder.castView(finder.findRequiredView(source, R.id.email_txt_phone, "field 'emailTxtPhone'"), R.id.email_txt_phone, "field 'emailTxtPhone'");
    target.emailTxtNext = finder.castView(finder.findRequiredView(source, R.id.email_txt_next, "field 'emailTxtNext'"), R.id.email_txt_next, "field 'emailTxtNext'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder, for example one whose clearViews
   * also clears more fields.
   */
  protected EmailUnbinder<T> createUnbinder(T target) {
    return new EmailUnbinder(target);
  }

  protected static class EmailUnbinder<T extends ChangeEmailActivity> implements  Unbinder {
    private T target;

    protected EmailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the first call nulls target, so a second call throws here instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.emailTopTitle = null;
      target.emailTxtPhone = null;
      target.emailTxtNext = null;
    }
  }
}
