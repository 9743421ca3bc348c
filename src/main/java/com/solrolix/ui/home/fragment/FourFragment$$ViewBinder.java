/*
 * Butter Knife view binder for FourFragment. bind looks up each of the fragment's eleven annotated
 * views in the source, casts it to the field's type and assigns it. It returns an unbinder that
 * later sets the same eleven fields back to null. Each lookup is required, so a layout missing one
 * of the ids fails during binding; the quoted field name is used in that error message.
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
import com.solrolix.component.NoScrollListView;

public class FourFragment$$ViewBinder<T extends FourFragment> implements ViewBinder<T> {
  /**
   * The unbinder is created before any field is assigned, and it holds the target until unbind is
   * called.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each line pairs a required lookup with a cast to the target field's declared type. Both
    // calls carry the same id and description, so a failure names the field.
    target.ffourLvMain = finder.castView(finder.<View>findRequiredView(source, R.id.ffour_lv_main, "field 'ffourLvMain'"), R.id.ffour_lv_main, "field 'ffourLvMain'");
    target.imgTest = finder.castView(finder.<View>findRequiredView(source, R.id.img_test, "field 'imgTest'"), R.id.img_test, "field 'imgTest'");
    target.tvTest = finder.castView(finder.<View>findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    target.llNoData = finder.castView(finder.<View>findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.fourTxtName = finder.castView(finder.<View>findRequiredView(source, R.id.four_txt_name, "field 'fourTxtName'"), R.id.four_txt_name, "field 'fourTxtName'");
    target.fourTxtTime = finder.castView(finder.<View>findRequiredView(source, R.id.four_txt_time, "field 'fourTxtTime'"), R.id.four_txt_time, "field 'fourTxtTime'");
    target.fourTxtInfo = finder.castView(finder.<View>findRequiredView(source, R.id.four_txt_info, "field 'fourTxtInfo'"), R.id.four_txt_info, "field 'fourTxtInfo'");
    target.fourTxtSay = finder.castView(finder.<View>findRequiredView(source, R.id.four_txt_say, "field 'fourTxtSay'"), R.id.four_txt_say, "field 'fourTxtSay'");
    target.fourLlHd = finder.castView(finder.<View>findRequiredView(source, R.id.four_ll_hd, "field 'fourLlHd'"), R.id.four_ll_hd, "field 'fourLlHd'");
    target.fourImgImg = finder.castView(finder.<View>findRequiredView(source, R.id.four_img_img, "field 'fourImgImg'"), R.id.four_img_img, "field 'fourImgImg'");
    target.fourLvMjs = finder.castView(finder.<View>findRequiredView(source, R.id.four_lv_mjs, "field 'fourLvMjs'"), R.id.four_lv_mjs, "field 'fourLvMjs'");
    return unbinder;
  }

  /**
   * This method is protected, so a subclass binder can supply its own unbinder.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds a reference to the fragment only between bind and unbind.
   */
  protected static class FragmentUnbinder<T extends FourFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call clears target. Each binding can be released
     * only once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment no longer refers to the
     * destroyed view tree.
     */
    protected void releaseViews(T target) {
      target.ffourLvMain = null;
      target.imgTest = null;
      target.tvTest = null;
      target.llNoData = null;
      target.fourTxtName = null;
      target.fourTxtTime = null;
      target.fourTxtInfo = null;
      target.fourTxtSay = null;
      target.fourLlHd = null;
      target.fourImgImg = null;
      target.fourLvMjs = null;
    }
  }
}
