/*
 * Binds five view fields of a ThreeFragment by finding each required view by id in the source and
 * casting it to the field's type. It then returns an unbinder that keeps the fragment until unbind
 * nulls those same fields. bind must run before the fields are used. Each bind allows only one
 * unbind; a second call throws.
 */
package com.solrolix.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoScrollGridView;

public class ThreeFragment$$ViewBinder<T extends ThreeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description is passed to both the lookup and the cast, so a missing view or
    // a wrong type is reported by field name.
    target.imgTest = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_test, "field 'imgTest'"), R.id.img_test, "field 'imgTest'");
    target.tvTest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.fthreeLvMain = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.fthree_lv_main, "field 'fthreeLvMain'"), R.id.fthree_lv_main, "field 'fthreeLvMain'");
    target.jfscTvTimeTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jfsc_tv_time_two, "field 'jfscTvTimeTwo'"), R.id.jfsc_tv_time_two, "field 'jfscTvTimeTwo'");
    return unbinder;
  }

  /**
   * bind returns whatever this overridable factory yields, so a subclass can supply an unbinder
   * that clears extra fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends ThreeFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * This must null exactly the fields bind assigned, so the fragment stops holding views of a
     * destroyed layout.
     */
    protected void clearFields(T target) {
      target.imgTest = null;
      target.tvTest = null;
      target.llNoData = null;
      target.fthreeLvMain = null;
      target.jfscTvTimeTwo = null;
    }
  }
}
