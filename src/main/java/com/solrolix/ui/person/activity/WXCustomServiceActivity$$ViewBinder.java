/*
 * Binds the four views of WXCustomServiceActivity to its fields by id and returns an unbinder that
 * clears them again. bind looks up each id with findRequiredView, which fails with the given field
 * description when the view is absent. It then casts each view to the field's type and returns the
 * ActivityUnbinder made by createUnbinder.
 */
package com.solrolix.ui.person.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class WXCustomServiceActivity$$ViewBinder<T extends WXCustomServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.titleWxKefu = finder.castView(finder.findRequiredView(source, R.id.title_wx_kefu, "field 'titleWxKefu'"), R.id.title_wx_kefu, "field 'titleWxKefu'");
    target.jidetailImgInfoXx = finder.castView(finder.findRequiredView(source, R.id.jidetail_img_info_xx, "field 'jidetailImgInfoXx'"), R.id.jidetail_img_info_xx, "field 'jidetailImgInfoXx'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends WXCustomServiceActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call already released the views and dropped
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvTime = null;
      target.tvContent = null;
      target.titleWxKefu = null;
      target.jidetailImgInfoXx = null;
    }
  }
}
