/*
 * Looks up the account-type screen's title widget and list view by id and assigns them to the
 * activity's fields, then returns an unbinder that later clears both fields. Butter Knife's
 * findRequiredView fails when either id is absent from the layout the activity has set, so both
 * views must exist before bind runs.
 */
package com.solrolix.ui.person.activity.distribution;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class AccountTypeActivity$$ViewBinder<T extends AccountTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleAccountType = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.title_account_type, "field 'titleAccountType'"), R.id.title_account_type, "field 'titleAccountType'");
    target.lvSelectType = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_select_type, "field 'lvSelectType'"), R.id.lv_select_type, "field 'lvSelectType'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears further fields as well.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends AccountTypeActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled after the first call, so a second unbind throws and each unbinder clears
      // its bindings once.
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
