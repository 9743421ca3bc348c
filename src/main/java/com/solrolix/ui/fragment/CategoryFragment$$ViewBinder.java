/*
 * Butter Knife view binder for CategoryFragment. bind looks up each required view in the given
 * source by resource id, casts it to the field's type and stores it on the fragment. It returns a
 * holder whose unbind clears those same fields. The holder is created before any lookup, so a
 * subclass can override createUnbinder or releaseFields to add its own bindings.
 */
package com.solrolix.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class CategoryFragment$$ViewBinder<T extends com.solrolix.ui.fragment.CategoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    CategoryBindingHolder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView reports the same description when the view is not of the declared type.
    target.tools = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tools, "field 'tools'"), R.id.tools, "field 'tools'");
    target.toolsScrlllview = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.tools_scrlllview, "field 'toolsScrlllview'"), R.id.tools_scrlllview, "field 'toolsScrlllview'");
    target.goodsPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.goods_pager, "field 'goodsPager'"), R.id.goods_pager, "field 'goodsPager'");
    target.etInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'");
    target.categoryImgSerch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.category_img_serch, "field 'categoryImgSerch'"), R.id.category_img_serch, "field 'categoryImgSerch'");
    target.ivFdj = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_fdj, "field 'ivFdj'"), R.id.iv_fdj, "field 'ivFdj'");
    target.rlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
    return unbinder;
  }

  protected CategoryBindingHolder<T> createUnbinder(T target) {
    return new CategoryBindingHolder<>(target);
  }

  protected static class CategoryBindingHolder<T extends com.solrolix.ui.fragment.CategoryFragment> implements Unbinder {
    private T target;

    protected CategoryBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once per holder: the first call clears the fields and drops the reference,
      // and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Clears the same seven fields that bind assigns, so the fragment keeps no references to the
     * old views.
     */
    protected void releaseFields(T target) {
      target.tools = null;
      target.toolsScrlllview = null;
      target.goodsPager = null;
      target.etInput = null;
      target.categoryImgSerch = null;
      target.ivFdj = null;
      target.rlSearch = null;
    }
  }
}
