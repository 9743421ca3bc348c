/*
 * Binds EndLoginActivity's title, phone label, code edit field, send-code text and next text by
 * resource id, and routes clicks on the last three to onViewClicked. The unbinder keeps each
 * clickable view so that unbind can remove its listener before nulling the target's fields. unbind
 * may be called only once.
 */
package com.solrolix.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class EndLoginActivity$$ViewBinder<T extends EndLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    EndLoginActivity$$ViewBinder.EndLoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lend_title_top, "field 'cpTitleTop'");
    target.cpTitleTop = finder.castView(view, R.id.lend_title_top, "field 'cpTitleTop'");
    view = finder.findRequiredView(source, R.id.lend_txt_phone, "field 'lendTxtPhone'");
    target.lendTxtPhone = finder.castView(view, R.id.lend_txt_phone, "field 'lendTxtPhone'");
    // The description names both the field and the click method, so a missing id reports what
    // depended on it.
    view = finder.findRequiredView(source, R.id.lend_edit_word, "field 'lendEditWord' and method 'onViewClicked'");
    target.lendEditWord = finder.castView(view, R.id.lend_edit_word, "field 'lendEditWord'");
    // Stored on the unbinder so clearFields can still reach the view to detach its listener.
    unbinder.editWordView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three bound clicks go to the same method with the clicked view, and that method
        // switches on the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lend_txt_yzm, "field 'lendTxtYzm' and method 'onViewClicked'");
    target.lendTxtYzm = finder.castView(view, R.id.lend_txt_yzm, "field 'lendTxtYzm'");
    unbinder.yzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lend_txt_next, "field 'lendTxtNext' and method 'onViewClicked'");
    target.lendTxtNext = finder.castView(view, R.id.lend_txt_next, "field 'lendTxtNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected EndLoginUnbinder<T> createUnbinder(T target) {
    return new EndLoginUnbinder<T>(target);
  }

  protected static class EndLoginUnbinder<T extends EndLoginActivity> implements Unbinder {
    private T target;

    View editWordView;

    View yzmView;

    View nextView;

    protected EndLoginUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.cpTitleTop = null;
      target.lendTxtPhone = null;
      // Removing the listeners stops the views from holding the anonymous listeners, which
      // reference target.
      editWordView.setOnClickListener(null);
      target.lendEditWord = null;
      yzmView.setOnClickListener(null);
      target.lendTxtYzm = null;
      nextView.setOnClickListener(null);
      target.lendTxtNext = null;
    }
  }
}
