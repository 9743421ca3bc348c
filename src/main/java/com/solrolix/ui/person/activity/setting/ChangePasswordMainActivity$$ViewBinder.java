/*
 * Connects ChangePasswordMainActivity's view fields to its layout and routes its button clicks
 * back to it, then undoes that work on request. bind finds each required view by id, casts it into
 * the matching target field, and hooks the two clickable views to the target's onViewClicked
 * through debouncing listeners. The unbinder it returns keeps those two views so unbind can detach
 * their listeners and null every field. Each bind allows one unbind; a second call throws.
 */
package com.solrolix.ui.person.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class ChangePasswordMainActivity$$ViewBinder<T extends ChangePasswordMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as it is found;
    // createUnbinder lets a subclass supply its own unbinder type.
    ChangePasswordUnbinder<T> unbinder = createUnbinder(target);
    target.cpwTopTitle = finder.castView(finder.findRequiredView(source, R.id.cpw_top_title, "field 'cpwTopTitle'"), R.id.cpw_top_title, "field 'cpwTopTitle'");
    target.cpwTxtPhone = finder.castView(finder.findRequiredView(source, R.id.cpw_txt_phone, "field 'cpwTxtPhone'"), R.id.cpw_txt_phone, "field 'cpwTxtPhone'");
    target.cpwEditWord = finder.castView(finder.findRequiredView(source, R.id.cpw_edit_word, "field 'cpwEditWord'"), R.id.cpw_edit_word, "field 'cpwEditWord'");
    View view = finder.findRequiredView(source, R.id.cpw_txt_word, "field 'cpwTxtWord' and method 'onViewClicked'");
    target.cpwTxtWord = finder.castView(view, R.id.cpw_txt_word, "field 'cpwTxtWord'");
    // The local view variable is reused for the next button, so this reference must be saved now
    // for unbindViews to remove the listener later.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cpw_txt_next, "field 'cpwTxtNext' and method 'onViewClicked'");
    target.cpwTxtNext = finder.castView(view, R.id.cpw_txt_next, "field 'cpwTxtNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ChangePasswordUnbinder<T> createUnbinder(T target) {
    return new ChangePasswordUnbinder<T>(target);
  }

  protected static class ChangePasswordUnbinder<T extends ChangePasswordMainActivity> implements Unbinder {
    private T target;

    View view;

    View nextView;

    protected ChangePasswordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is cleared after the first unbind, so a repeated call
      // lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear extra bindings; it relies on bind having set both view and
     * nextView.
     */
    protected void unbindViews(T target) {
      target.cpwTopTitle = null;
      target.cpwTxtPhone = null;
      target.cpwEditWord = null;
      view.setOnClickListener(null);
      target.cpwTxtWord = null;
      nextView.setOnClickListener(null);
      target.cpwTxtNext = null;
    }
  }
}
