/*
 * Connects ChangePayMainActivity's view fields to its layout and routes its two button clicks back
 * to it, then undoes that work on request. bind finds each required view by id and casts it into
 * the matching target field. The next and code-send views also get debouncing listeners that call
 * the target's onViewClicked. The unbinder it returns keeps those two views so unbind can detach
 * their listeners and null every field, including the web view. unbind may run once per bind.
 */
package com.solrolix.ui.person.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class ChangePayMainActivity$$ViewBinder<T extends ChangePayMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes first so each clickable view can be recorded on it as it is bound;
    // createUnbinder is the override point for a subclass unbinder.
    ChangePayUnbinder<T> unbinder = createUnbinder(target);
    target.cpTitleTopMain = finder.castView(finder.findRequiredView(source, R.id.cp_title_top_main, "field 'cpTitleTopMain'"), R.id.cp_title_top_main, "field 'cpTitleTopMain'");
    target.cpTxtPhoneMain = finder.castView(finder.findRequiredView(source, R.id.cp_txt_phone_main, "field 'cpTxtPhoneMain'"), R.id.cp_txt_phone_main, "field 'cpTxtPhoneMain'");
    target.changeEditWordMain = finder.castView(finder.findRequiredView(source, R.id.change_edit_word_main, "field 'changeEditWordMain'"), R.id.change_edit_word_main, "field 'changeEditWordMain'");
    View view = finder.findRequiredView(source, R.id.cp_txt_next_main, "field 'cpTxtNextMain' and method 'onViewClicked'");
    target.cpTxtNextMain = finder.castView(view, R.id.cp_txt_next_main, "field 'cpTxtNextMain'");
    // Saved now because the local view variable is reassigned for the code button below, and
    // unbindViews needs this reference to remove the listener.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view is only assigned to its field; it gets no listener, so the unbinder keeps no
    // reference to it.
    target.changeWebInfo = finder.castView(finder.findRequiredView(source, R.id.change_web_info, "field 'changeWebInfo'"), R.id.change_web_info, "field 'changeWebInfo'");
    view = finder.findRequiredView(source, R.id.change_txt_word_main, "field 'changeTxtWordMain' and method 'onViewClicked'");
    target.changeTxtWordMain = finder.castView(view, R.id.change_txt_word_main, "field 'changeTxtWordMain'");
    // Second clickable view, kept for unbindViews just like view.
    unbinder.wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ChangePayUnbinder<T> createUnbinder(T target) {
    return new ChangePayUnbinder<T>(target);
  }

  protected static class ChangePayUnbinder<T extends ChangePayMainActivity> implements Unbinder {
    private T target;

    View view;

    View wordView;

    protected ChangePayUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes it the bound flag, so calling unbind twice
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored during bind, since the target fields are
     * nulled in the same pass.
     */
    protected void unbindViews(T target) {
      target.cpTitleTopMain = null;
      target.cpTxtPhoneMain = null;
      target.changeEditWordMain = null;
      view.setOnClickListener(null);
      target.cpTxtNextMain = null;
      target.changeWebInfo = null;
      wordView.setOnClickListener(null);
      target.changeTxtWordMain = null;
    }
  }
}
