/*
 * Binds SettingActivity's views and click handlers from a Butter Knife Finder source. bind looks
 * up each required view, casts it into the matching target field and routes the clickable ones to
 * target.onClick through a debouncing listener. The returned holder keeps every view that got a
 * listener so unbind can detach those listeners and null the target's fields. A holder can be
 * unbound once; a second call throws.
 */
package com.solrolix.ui.person.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

/**
 * The type bound lets the binder write the package-visible view fields of SettingActivity and its
 * subclasses directly.
 */
public class SettingActivity$$ViewBinder<T extends com.solrolix.ui.person.activity.setting.SettingActivity> implements ViewBinder<T> {
  /**
   * The holder is created first so that each clickable view can be stored in it as soon as it is
   * found. findRequiredView fails with an error that quotes the description string when an id is
   * absent from the source.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBindingHolder<T> viewBinding = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method, so a missing-view error points
    // at both uses of this id.
    view = finder.findRequiredView(source, R.id.setting_login_password, "field 'settingLoginPassword' and method 'onClick'");
    target.settingLoginPassword = finder.castView(view, R.id.setting_login_password, "field 'settingLoginPassword'");
    viewBinding.loginPasswordView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so rapid double taps do not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_mobile_ensure, "field 'settingMobileEnsure' and method 'onClick'");
    target.settingMobileEnsure = finder.castView(view, R.id.setting_mobile_ensure, "field 'settingMobileEnsure'");
    viewBinding.mobileEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_email_ensure, "field 'settingEmailEnsure' and method 'onClick'");
    target.settingEmailEnsure = finder.castView(view, R.id.setting_email_ensure, "field 'settingEmailEnsure'");
    viewBinding.emailEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_pay_password, "field 'settingPayPassword' and method 'onClick'");
    target.settingPayPassword = finder.castView(view, R.id.setting_pay_password, "field 'settingPayPassword'");
    viewBinding.payPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_change_picture, "field 'settingRlChangePicture' and method 'onClick'");
    target.settingRlChangePicture = finder.castView(view, R.id.setting_rl_change_picture, "field 'settingRlChangePicture'");
    viewBinding.changePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_user_back, "field 'settingRlUserBack' and method 'onClick'");
    target.settingRlUserBack = finder.castView(view, R.id.setting_rl_user_back, "field 'settingRlUserBack'");
    viewBinding.userBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_collect, "field 'settingRlCollect' and method 'onClick'");
    target.settingRlCollect = finder.castView(view, R.id.setting_rl_collect, "field 'settingRlCollect'");
    viewBinding.collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_cancel, "field 'settingRlCancel' and method 'onClick'");
    target.settingRlCancel = finder.castView(view, R.id.setting_rl_cancel, "field 'settingRlCancel'");
    viewBinding.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ten views are display-only: they are cast into fields but get no listener and are not
    // kept in the holder.
    target.titleSetting = finder.castView(finder.findRequiredView(source, R.id.title_setting, "field 'titleSetting'"), R.id.title_setting, "field 'titleSetting'");
    target.tvLogin = finder.castView(finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"), R.id.tv_login, "field 'tvLogin'");
    target.tvMobileEnsure = finder.castView(finder.findRequiredView(source, R.id.tv_mobile_ensure, "field 'tvMobileEnsure'"), R.id.tv_mobile_ensure, "field 'tvMobileEnsure'");
    target.tvEmail = finder.castView(finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'");
    target.tvPayPassword = finder.castView(finder.findRequiredView(source, R.id.tv_pay_password, "field 'tvPayPassword'"), R.id.tv_pay_password, "field 'tvPayPassword'");
    target.tvChangePicture = finder.castView(finder.findRequiredView(source, R.id.tv_change_picture, "field 'tvChangePicture'"), R.id.tv_change_picture, "field 'tvChangePicture'");
    target.tvUserBack = finder.castView(finder.findRequiredView(source, R.id.tv_user_back, "field 'tvUserBack'"), R.id.tv_user_back, "field 'tvUserBack'");
    target.tvCollect = finder.castView(finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'"), R.id.tv_collect, "field 'tvCollect'");
    target.tvCancelOld = finder.castView(finder.findRequiredView(source, R.id.tv_cancel_old, "field 'tvCancelOld'"), R.id.tv_cancel_old, "field 'tvCancelOld'");
    target.tvCancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    // This view has a click handler but no target field; only the holder keeps a reference, which
    // unbind needs to clear its listener.
    view = finder.findRequiredView(source, R.id.guanyuwomen, "method 'onClick'");
    viewBinding.aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  /**
   * Protected hook, so a subclass binder can return its own holder type carrying extra state.
   */
  protected ViewBindingHolder<T> createUnbinder(T target) {
    return new ViewBindingHolder<T>(target);
  }

  /**
   * Holds the nine clickable views so their listeners can be removed on unbind.
   */
  protected static class ViewBindingHolder<T extends com.solrolix.ui.person.activity.setting.SettingActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private T target;

    View loginPasswordView;
    View mobileEnsureView;
    View emailEnsureView;
    View payPasswordView;
    View changePictureView;
    View userBackView;
    View collectView;
    View cancelView;
    View aboutUsView;


    protected ViewBindingHolder(T target) {
      this.target = target;
    }

    /**
     * releaseViews runs before target is nulled because it writes the target's fields; the null
     * check makes a second unbind throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the listener on each stored view and nulls every bound field on the target; the
     * about-us view only loses its listener because no field holds it.
     */
    protected void releaseViews(T target) {
      loginPasswordView.setOnClickListener(null);
      target.settingLoginPassword = null;
      mobileEnsureView.setOnClickListener(null);
      target.settingMobileEnsure = null;
      emailEnsureView.setOnClickListener(null);
      target.settingEmailEnsure = null;
      payPasswordView.setOnClickListener(null);
      target.settingPayPassword = null;
      changePictureView.setOnClickListener(null);
      target.settingRlChangePicture = null;
      userBackView.setOnClickListener(null);
      target.settingRlUserBack = null;
      collectView.setOnClickListener(null);
      target.settingRlCollect = null;
      cancelView.setOnClickListener(null);
      target.settingRlCancel = null;
      target.titleSetting = null;
      target.tvLogin = null;
      target.tvMobileEnsure = null;
      target.tvEmail = null;
      target.tvPayPassword = null;
      target.tvChangePicture = null;
      target.tvUserBack = null;
      target.tvCollect = null;
      target.tvCancelOld = null;
      target.tvCancel = null;

      aboutUsView.setOnClickListener(null);
    }
  }
}
