/*
 * Connects the register screen's views to the activity's fields, routes clicks on four of them to
 * the activity's onViewClicked, and undoes that on request. bind looks up each required view by id
 * through the Finder and casts it into the matching field. For each clickable view it also stores
 * the view in the unbinder, so the listener can be cleared later. The returned ViewUnbinder keeps
 * the target until unbind runs, and a second unbind throws. bind needs the layout already inflated
 * in source, since every lookup is required.
 */
package com.solrolix.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Each lookup is findRequiredView followed by castView. The description names the field, and the
   * click method for clickable views, so a missing id or a view of the wrong type fails with a
   * message that points at that member.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the clickable views can be stored in it as they are found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.register_top_title, "field 'registerTopTitle'");
    target.registerTopTitle = finder.castView(view, R.id.register_top_title, "field 'registerTopTitle'");
    view = finder.findRequiredView(source, R.id.register_edit_phone, "field 'registerEditPhone'");
    target.registerEditPhone = finder.castView(view, R.id.register_edit_phone, "field 'registerEditPhone'");
    view = finder.findRequiredView(source, R.id.register_edit_word, "field 'registerEditWord'");
    target.registerEditWord = finder.castView(view, R.id.register_edit_word, "field 'registerEditWord'");
    view = finder.findRequiredView(source, R.id.register_txt_yzm, "field 'registerTxtYzm' and method 'onViewClicked'");
    target.registerTxtYzm = finder.castView(view, R.id.register_txt_yzm, "field 'registerTxtYzm'");
    // Kept only so unbindViews can remove this listener; the matching field in the target is
    // cleared separately.
    unbinder.yzmView = view;
    // The debouncing listener drops further clicks posted before the previous one is handled, so a
    // fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_edit_password, "field 'registerEditPassword'");
    target.registerEditPassword = finder.castView(view, R.id.register_edit_password, "field 'registerEditPassword'");
    view = finder.findRequiredView(source, R.id.register_edit_password_money, "field 'registerEditPasswordMoney'");
    target.registerEditPasswordMoney = finder.castView(view, R.id.register_edit_password_money, "field 'registerEditPasswordMoney'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'registerPassword'");
    target.registerPassword = finder.castView(view, R.id.register_password, "field 'registerPassword'");
    view = finder.findRequiredView(source, R.id.register_edit_ksid, "field 'registerEditKsid'");
    target.registerEditKsid = finder.castView(view, R.id.register_edit_ksid, "field 'registerEditKsid'");
    // All four clickable views share onViewClicked, and the activity tells them apart by the
    // clicked view's id, so the ids bound here must match the cases there.
    view = finder.findRequiredView(source, R.id.register_txt_zc, "field 'registerTxtZc' and method 'onViewClicked'");
    target.registerTxtZc = finder.castView(view, R.id.register_txt_zc, "field 'registerTxtZc'");
    unbinder.zcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_img_back, "field 'topImgBack' and method 'onViewClicked'");
    target.topImgBack = finder.castView(view, R.id.top_img_back, "field 'topImgBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_txt_login, "field 'topTxtLogin' and method 'onViewClicked'");
    target.topTxtLogin = finder.castView(view, R.id.top_txt_login, "field 'topTxtLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views are bound as plain fields with no listener, so the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.regiter_txt_zxxy, "field 'regiter_txt_zxxy'");
    target.regiter_txt_zxxy = finder.castView(view, R.id.regiter_txt_zxxy, "field 'regiter_txt_zxxy'");
    view = finder.findRequiredView(source, R.id.iv_tp, "field 'ivTp'");
    target.ivTp = finder.castView(view, R.id.iv_tp, "field 'ivTp'");
    view = finder.findRequiredView(source, R.id.linear_layout, "field 'linear_layout'");
    target.linear_layout = finder.castView(view, R.id.linear_layout, "field 'linear_layout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own ViewUnbinder with extra cleanup.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Non-null until unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    View yzmView;

    View zcView;

    View backView;

    View loginView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so every call runs the null check first. After the first call target is null, so a
     * second call throws instead of clearing the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, following bind's order. The four stored
     * views are non-null here because bind throws on any missing required view before it returns
     * an unbinder.
     */
    protected void unbindViews(T target) {
      target.registerTopTitle = null;
      target.registerEditPhone = null;
      target.registerEditWord = null;
      yzmView.setOnClickListener(null);
      target.registerTxtYzm = null;
      target.registerEditPassword = null;
      target.registerEditPasswordMoney = null;
      target.editPassword = null;
      target.registerPassword = null;
      target.registerEditKsid = null;
      zcView.setOnClickListener(null);
      target.registerTxtZc = null;
      backView.setOnClickListener(null);
      target.topImgBack = null;
      loginView.setOnClickListener(null);
      target.topTxtLogin = null;
      target.regiter_txt_zxxy = null;
      target.ivTp = null;
      target.linear_layout = null;
    }
  }
}
