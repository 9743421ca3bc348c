/*
 * Binds the web activity's title bar and web view from the layout into its fields and returns an
 * unbinder that clears them again. bind looks up each required view by id, casts it and assigns
 * it, and the unbinder it returns holds the activity until unbind runs.
 */
package com.solrolix.ui.home.activity.dpj;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class DpjWebActivity$$ViewBinder<T extends DpjWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the views are looked up, and subclasses can supply their own
    // through createUnbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.ztWebTopTitle = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.zt_web_top_title, "field 'ztWebTopTitle'"), R.id.zt_web_top_title, "field 'ztWebTopTitle'");
    target.ztWebMain = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.zt_web_main, "field 'ztWebMain'"), R.id.zt_web_main, "field 'ztWebMain'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends DpjWebActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference lets the activity be collected and marks these bindings as spent.
      target = null;
    }

    protected void releaseViews(T target) {
      target.ztWebTopTitle = null;
      target.ztWebMain = null;
    }
  }
}
