/*
 * Connects a GoodsDetailsActivity to its layout. bind looks up the view with id sotre_img_right in
 * the given source, casts it and stores it in the activity's sotreImgRight field. It then returns
 * an unbinder that later nulls that field, and that unbinder may be called at most once.
 */
package com.solrolix.ui.shop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GoodsDetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sotre_img_right, "field 'sotreImgRight'");
    target.sotreImgRight = finder.castView(view, R.id.sotre_img_right, "field 'sotreImgRight'");
    return unbinder;
  }

  protected GoodsDetailsUnbinder<T> createUnbinder(T target) {
    return new GoodsDetailsUnbinder<>(target);
  }

  protected static class GoodsDetailsUnbinder<T extends GoodsDetailsActivity> implements Unbinder {
    private T target;

    protected GoodsDetailsUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and fails here, so each binding can be
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.sotreImgRight = null;
    }
  }
}
