/*
 * Connects JiFenDetailActivity fields to views. bind finds each required view by id in source,
 * casts it to the field's type and assigns it, then returns an unbinder that sets the same fields
 * back to null. A view that is missing or of the wrong type makes the lookup throw, and the
 * description string names the field in that error.
 */
package com.solrolix.ui.home.activity.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoConfilictScrollView;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.view.Mylistview;
import com.solrolix.view.TitleWidget;

/**
 * The type parameter lets the same binder serve subclasses of JiFenDetailActivity.
 */
public class JiFenDetailActivity$$ViewBinder<T extends JiFenDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and keeps the target, so unbind can clear these same fields
    // later.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.titleJfDetail = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.title_jf_detail, "field 'titleJfDetail'"), R.id.title_jf_detail, "field 'titleJfDetail'");
    target.tvJifenDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jifen_detail, "field 'tvJifenDetail'"), R.id.tv_jifen_detail, "field 'tvJifenDetail'");
    target.jifenDetailTvWhiteNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jifen_detail_tv_white_num, "field 'jifenDetailTvWhiteNum'"), R.id.jifen_detail_tv_white_num, "field 'jifenDetailTvWhiteNum'");
    target.lvJifenDetail = (Mylistview) finder.castView((View) finder.findRequiredView(source, R.id.lv_jifen_detail, "field 'lvJifenDetail'"), R.id.lv_jifen_detail, "field 'lvJifenDetail'");
    target.svJfmx = (NoConfilictScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_jfmx, "field 'svJfmx'"), R.id.sv_jfmx, "field 'svJfmx'");
    target.ptrvJifenRefresh = (PullToRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.ptrv_jifen_refresh, "field 'ptrvJifenRefresh'"), R.id.ptrv_jifen_refresh, "field 'ptrvJifenRefresh'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can return its own unbinder.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends JiFenDetailActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBoundViews(target);
      // Dropping the reference keeps the unbinder from holding on to the activity.
      target = null;
    }

    /**
     * Must null every field that bind assigns, all eight of them.
     */
    protected void clearBoundViews(T target) {
      target.titleJfDetail = null;
      target.tvJifenDetail = null;
      target.jifenDetailTvWhiteNum = null;
      target.lvJifenDetail = null;
      target.svJfmx = null;
      target.ptrvJifenRefresh = null;
      target.tvDesc = null;
      target.llNoData = null;
    }
  }
}
