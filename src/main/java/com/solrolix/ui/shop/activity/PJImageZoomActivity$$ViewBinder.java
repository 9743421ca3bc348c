/*
 * Fills the two view fields of a PJImageZoomActivity from its layout and returns an unbinder that
 * clears them. bind looks up title_zoom_img and viewpager by id, casts each to its field's type
 * and assigns it. The returned unbinder keeps the activity until unbind nulls both fields and
 * drops its own reference.
 */
package com.solrolix.ui.shop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;
import com.solrolix.view.photoview.ViewPagerFixed;

public class PJImageZoomActivity$$ViewBinder<T extends PJImageZoomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PJImageZoomUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_zoom_img, "field 'titleZoomImg'");
    target.titleZoomImg = finder.castView(view, R.id.title_zoom_img, "field 'titleZoomImg'");
    // findRequiredView fails with the quoted field description when the id is absent, so both
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.viewpager, "field 'pager'");
    return unbinder;
  }

  protected PJImageZoomUnbinder<T> createUnbinder(T target) {
    return new PJImageZoomUnbinder<>(target);
  }

  protected static class PJImageZoomUnbinder<T extends PJImageZoomActivity> implements Unbinder {
    private T target;

    protected PJImageZoomUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.titleZoomImg = null;
      target.pager = null;
    }
  }
}
