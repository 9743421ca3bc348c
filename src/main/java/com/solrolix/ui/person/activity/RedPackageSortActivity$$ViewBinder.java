/*
 * Binds the title widget and the list view of RedPackageSortActivity from its layout, and nulls
 * both on unbind. bind finds each id in source, casts it to the field's type and returns a
 * BindingUnbinder that holds the target. unbind clears the fields and then the target, so a second
 * unbind throws.
 */
package com.solrolix.ui.person.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class RedPackageSortActivity$$ViewBinder<T extends RedPackageSortActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RedPackageSortActivity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // An absent id or a view of the wrong type fails here with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.title_red_package_sort, "field 'titleRedPackageSort'");
    target.titleRedPackageSort = finder.castView(view, R.id.title_red_package_sort, "field 'titleRedPackageSort'");
    view = finder.findRequiredView(source, R.id.lv_red_package_list, "field 'lvRedPackageList'");
    target.lvRedPackageList = finder.castView(view, R.id.lv_red_package_list, "field 'lvRedPackageList'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends RedPackageSortActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already released, so a repeated call throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.titleRedPackageSort = null;
      target.lvRedPackageList = null;
    }
  }
}
