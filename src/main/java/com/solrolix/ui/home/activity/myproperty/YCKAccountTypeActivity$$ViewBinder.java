/*
 * Binds the account-type screen's title widget and list view into the activity's fields by
 * resource id, and returns an unbinder that clears them again. bind finds each id through the
 * Finder as a required view, casts it to the field's type and stores it. The returned ViewUnbinder
 * holds the target until unbind nulls both fields.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class YCKAccountTypeActivity$$ViewBinder<T extends YCKAccountTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_account_type, "field 'titleAccountType'");
    target.titleAccountType = finder.castView(view, R.id.title_account_type, "field 'titleAccountType'");
    view = finder.findRequiredView(source, R.id.lv_select_type, "field 'lvSelectType'");
    target.lvSelectType = finder.castView(view, R.id.lv_select_type, "field 'lvSelectType'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends YCKAccountTypeActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws instead of clearing the
      // fields again; each binding can be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.titleAccountType = null;
      target.lvSelectType = null;
    }
  }
}
