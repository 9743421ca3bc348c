/*
 * Binds the views of the phone-change screen into ChangePasswordActivity's fields and connects
 * three of them to its onViewClicked method. bind looks up each required view by id, casts it and
 * stores it. For the code, next and pay-password buttons it also keeps the raw view in the
 * unbinder and installs a debouncing click listener that forwards to onViewClicked. unbind,
 * allowed once, removes those listeners and nulls every bound field.
 */
package com.solrolix.ui.person.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChangePasswordUnbinder unbinder = createUnbinder(target);
    target.cpTitleTop = finder.castView(finder.findRequiredView(source, R.id.cp_title_top, "field 'cpTitleTop'"), R.id.cp_title_top, "field 'cpTitleTop'");
    target.changeWebInfo = finder.castView(finder.findRequiredView(source, R.id.change_web_info, "field 'changeWebInfo'"), R.id.change_web_info, "field 'changeWebInfo'");
    target.cpTxtPhone = finder.castView(finder.findRequiredView(source, R.id.cp_txt_phone, "field 'cpTxtPhone'"), R.id.cp_txt_phone, "field 'cpTxtPhone'");
    target.changeEditWord = finder.castView(finder.findRequiredView(source, R.id.change_edit_word, "field 'changeEditWord'"), R.id.change_edit_word, "field 'changeEditWord'");
    // One local is reused for each clickable lookup, so its value must be saved into the unbinder
    // before the next lookup overwrites it.
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = finder.findRequiredView(source, R.id.num_txt_yzm, "field 'numTxtYzm' and method 'onViewClicked'");
    target.numTxtYzm = finder.castView(view, R.id.num_txt_yzm, "field 'numTxtYzm'");
    unbinder.numTxtYzmView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.changeEditYzm = finder.castView(finder.findRequiredView(source, R.id.change_edit_yzm, "field 'changeEditYzm'"), R.id.change_edit_yzm, "field 'changeEditYzm'");
    target.changeEditTest = finder.castView(finder.findRequiredView(source, R.id.change_edit_test, "field 'changeEditTest'"), R.id.change_edit_test, "field 'changeEditTest'");
    view = finder.findRequiredView(source, R.id.cp_txt_next, "field 'cpTxtNext' and method 'onViewClicked'");
    target.cpTxtNext = finder.castView(view, R.id.cp_txt_next, "field 'cpTxtNext'");
    unbinder.cpTxtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cp_txt_zfmm, "field 'cpTxtZfmm' and method 'onViewClicked'");
    target.cpTxtZfmm = finder.castView(view, R.id.cp_txt_zfmm, "field 'cpTxtZfmm'");
    unbinder.cpTxtZfmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected ChangePasswordUnbinder<T> createUnbinder(T target) {
    return new ChangePasswordUnbinder(target);
  }

  protected static class ChangePasswordUnbinder<T extends ChangePasswordActivity> implements  Unbinder {
    private T target;

    /**
     * Kept apart from the target's fields so that clearViews detaches listeners from exactly the
     * views bind connected, whatever the activity later stores in its fields.
     */
    View numTxtYzmView;

    View cpTxtNextView;

    View cpTxtZfmmView;

    protected ChangePasswordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      // Removing the listener stops the view from keeping a path back to the activity's
      // onViewClicked.
      numTxtYzmView.setOnClickListener(null);
      target.cpTitleTop = null;
      target.changeWebInfo = null;
      target.cpTxtPhone = null;
      target.changeEditWord = null;
      target.numTxtYzm = null;
      target.changeEditYzm = null;
      target.changeEditTest = null;
      cpTxtNextView.setOnClickListener(null);
      target.cpTxtNext = null;
      cpTxtZfmmView.setOnClickListener(null);
      target.cpTxtZfmm = null;
    }
  }
}
