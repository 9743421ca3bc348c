/*
 * Looks up each view the DJJActivity screen needs by resource ID in the given source, casts it to
 * the field's declared type and stores it on the target activity. It then returns an unbinder that
 * nulls those same fields. bind has to run before the activity touches any of these fields. unbind
 * works only once, because a second call finds the target already cleared and throws.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class DJJActivity$$ViewBinder<T extends DJJActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an ID is absent from the source,
   * so all seven views must exist in the layout; castView then adapts each view to its field's
   * type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    DJJUnbinder<T> unbinder = createUnbinder(target);
    target.djjTitleTop = finder.castView(finder.findRequiredView(source, R.id.djj_title_top, "field 'djjTitleTop'"), R.id.djj_title_top, "field 'djjTitleTop'");
    target.tvJifenDetail = finder.castView(finder.findRequiredView(source, R.id.tv_jifen_detail, "field 'tvJifenDetail'"), R.id.tv_jifen_detail, "field 'tvJifenDetail'");
    target.tv_zhuanchu = finder.castView(finder.findRequiredView(source, R.id.tv_zhuanchu, "field 'tv_zhuanchu'"), R.id.tv_zhuanchu, "field 'tv_zhuanchu'");
    target.jifenDetailTvWhiteNum = finder.castView(finder.findRequiredView(source, R.id.jifen_detail_tv_white_num, "field 'jifenDetailTvWhiteNum'"), R.id.jifen_detail_tv_white_num, "field 'jifenDetailTvWhiteNum'");
    target.lvJifenDetail = finder.castView(finder.findRequiredView(source, R.id.lv_jifen_detail, "field 'lvJifenDetail'"), R.id.lv_jifen_detail, "field 'lvJifenDetail'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass binder can override it to return an unbinder that
   * clears extra fields.
   */
  protected DJJUnbinder<T> createUnbinder(T target) {
    return new DJJUnbinder<>(target);
  }

  protected static class DJJUnbinder<T extends DJJActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards is what marks the bindings as
     * cleared.
     */
    private T target;

    protected DJJUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity holds no view references after unbinding.
     */
    protected void clearFields(T target) {
      target.djjTitleTop = null;
      target.tvJifenDetail = null;
      target.tv_zhuanchu = null;
      target.jifenDetailTvWhiteNum = null;
      target.lvJifenDetail = null;
      target.tvDesc = null;
      target.llNoData = null;
    }
  }
}
