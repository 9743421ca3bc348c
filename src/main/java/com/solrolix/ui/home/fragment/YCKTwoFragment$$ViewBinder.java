/*
 * Fills a YCKTwoFragment's four view fields from a layout by resource id, casting each through the
 * Finder to the field's type. It returns an Unbinder whose single allowed unbind call sets those
 * fields back to null.
 */
package com.solrolix.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class YCKTwoFragment$$ViewBinder<T extends YCKTwoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups and holding the target, so the caller can undo the bindings later.
    Unbinder unbinder = createUnbinder(target);
    target.yjmxLvFragment = finder.castView(finder.findRequiredView(source, R.id.yjmx_lv_fragment, "field 'yjmxLvFragment'"), R.id.yjmx_lv_fragment, "field 'yjmxLvFragment'");
    target.yjmxListPtrvRefresh = finder.castView(finder.findRequiredView(source, R.id.yjmx_list_ptrv_refresh, "field 'yjmxListPtrvRefresh'"), R.id.yjmx_list_ptrv_refresh, "field 'yjmxListPtrvRefresh'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override which ViewUnbinder is returned.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends YCKTwoFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing the target makes any later unbind call fail the check above.
      target = null;
    }

    protected void clearFields(T target) {
      target.yjmxLvFragment = null;
      target.yjmxListPtrvRefresh = null;
      target.tvDesc = null;
      target.llNoData = null;
    }
  }
}
