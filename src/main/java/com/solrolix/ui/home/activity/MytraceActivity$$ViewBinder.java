/*
 * Binds and unbinds the pull-to-refresh view of MytraceActivity. bind finds the required view by
 * id, casts it into the target's field and returns an unbinder. The unbinder keeps the target
 * until unbind nulls that field.
 */
package com.solrolix.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;

public class MytraceActivity$$ViewBinder<T extends MytraceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.ptrv_mytrace_refresh, "field 'ptrvMytraceRefresh'");
    target.ptrvMytraceRefresh = finder.castView(view, R.id.ptrv_mytrace_refresh, "field 'ptrvMytraceRefresh'");

    return unbinder;
  }

  /**
   * A subclass can override this together with clearFields to clear more fields on unbind.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends MytraceActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target makes unbind work only once; a second call fails the check above.
      target = null;
    }

    protected void clearFields(T target) {
      target.ptrvMytraceRefresh = null;
    }
  }
}
