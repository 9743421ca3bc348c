/*
 * Looks up each view the activity needs by resource id, casts it into the matching activity field,
 * and attaches click listeners to the two clickable views that forward to onViewClicked. bind
 * fills the fields and returns an ActivityUnbinder, which keeps the target and those two views so
 * unbind can later null the fields and detach the listeners. unbind must follow bind and may run
 * only once; a second call throws.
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

public class ChangePwMainActivity$$ViewBinder<T extends ChangePwMainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    ChangePwMainActivity$$ViewBinder.ActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is not in source, so every
    // field set here is non-null once bind returns; the quoted text names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.cp_title_top_main, "field 'cpTitleTopMain'");
    target.cpTitleTopMain = finder.castView(view, R.id.cp_title_top_main, "field 'cpTitleTopMain'");
    view = finder.findRequiredView(source, R.id.cp_txt_phone_main, "field 'cpTxtPhoneMain'");
    target.cpTxtPhoneMain = finder.castView(view, R.id.cp_txt_phone_main, "field 'cpTxtPhoneMain'");
    view = finder.findRequiredView(source, R.id.change_edit_word_main, "field 'changeEditWordMain'");
    target.changeEditWordMain = finder.castView(view, R.id.change_edit_word_main, "field 'changeEditWordMain'");
    view = finder.findRequiredView(source, R.id.cp_txt_next_main, "field 'cpTxtNextMain' and method 'onViewClicked'");
    target.cpTxtNextMain = finder.castView(view, R.id.cp_txt_next_main, "field 'cpTxtNextMain'");
    // Kept on the unbinder because the activity field is cleared on unbind, while the listener
    // must still be removed from this same view.
    viewBinding.nextButton = view;
    // A debouncing listener collapses rapid repeat taps into one handler call, so one quick double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_web_info, "field 'changeWebInfo'");
    target.changeWebInfo = finder.castView(view, R.id.change_web_info, "field 'changeWebInfo'");
    view = finder.findRequiredView(source, R.id.change_txt_word_main, "field 'changeTxtWordMain' and method 'onViewClicked'");
    target.changeTxtWordMain = finder.castView(view, R.id.change_txt_word_main, "field 'changeTxtWordMain'");
    viewBinding.phoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends ChangePwMainActivity> implements Unbinder {
    private T target;

    View nextButton;

    View phoneButton;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
     public final void unbind() {
      // target becomes null only at the end of unbind, so this guard turns a second unbind into an
      // exception instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.cpTitleTopMain = null;

      target.cpTxtPhoneMain = null;

      target.changeEditWordMain = null;

      // The stored view references are used here because the matching activity fields are nulled
      // on the next line.
      nextButton.setOnClickListener(null);
      target.cpTxtNextMain = null;

      target.changeWebInfo = null;

      phoneButton.setOnClickListener(null);
      target.changeTxtWordMain = null;
    }
  }
}
