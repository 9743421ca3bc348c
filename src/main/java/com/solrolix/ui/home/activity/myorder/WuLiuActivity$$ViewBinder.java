/*
 * Binds WuLiuActivity's two text labels, list and title widget to their fields, and nulls them on
 * unbind. Each view is looked up as required and cast to the field's type, so a missing or
 * mistyped view fails the bind. No listeners are set, so the unbinder only clears the four fields,
 * and only once.
 */
package com.solrolix.ui.home.activity.myorder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class WuLiuActivity$$ViewBinder<T extends WuLiuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WuLiuUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_wl_type, "field 'tvWlType'");
    target.tvWlType = (TextView) finder.castView(view, R.id.tv_wl_type, "field 'tvWlType'");
    view = (View) finder.findRequiredView(source, R.id.tv_kd_numb, "field 'tvKdNumb'");
    target.tvKdNumb = (TextView) finder.castView(view, R.id.tv_kd_numb, "field 'tvKdNumb'");
    view = (View) finder.findRequiredView(source, R.id.lv_wuliu, "field 'lvWuliu'");
    target.lvWuliu = (ListView) finder.castView(view, R.id.lv_wuliu, "field 'lvWuliu'");
    view = (View) finder.findRequiredView(source, R.id.title_wuliu, "field 'titleWuliu'");
    target.titleWuliu = (TitleWidget) finder.castView(view, R.id.title_wuliu, "field 'titleWuliu'");
    return unbinder;
  }

  /**
   * This hook can be overridden; bind returns whatever unbinder it makes.
   */
  protected WuLiuUnbinder<T> createUnbinder(T target) {
    return new WuLiuUnbinder<T>(target);
  }

  protected static class WuLiuUnbinder<T extends WuLiuActivity> implements Unbinder {
    private T target;

    protected WuLiuUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeat call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvWlType = null;
      target.tvKdNumb = null;
      target.lvWuliu = null;
      target.titleWuliu = null;
    }
  }
}
