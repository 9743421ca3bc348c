/*
 * Binds DpjDpjsActivity's title widget, avatar image and three text views to their layout ids by
 * looking each one up as a required view and casting it into the target field. No click listeners
 * are attached, so DpjsUnbinder only nulls those five fields on unbind and refuses a second call.
 */
package com.solrolix.ui.home.activity.dpj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class DpjDpjsActivity$$ViewBinder<T extends com.solrolix.ui.home.activity.dpj.DpjDpjsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DpjsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If any of these ids is missing from the source layout, findRequiredView fails with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.dpjs_title_top_end, "field 'dpjsTitleTopEnd'");
    target.dpjsTitleTopEnd = finder.castView(view, R.id.dpjs_title_top_end, "field 'dpjsTitleTopEnd'");
    view = finder.findRequiredView(source, R.id.dpjs_img_end, "field 'dpjsImgEnd'");
    target.dpjsImgEnd = finder.castView(view, R.id.dpjs_img_end, "field 'dpjsImgEnd'");
    view = finder.findRequiredView(source, R.id.dpjs_txt_storename, "field 'dpjsTxtStorename'");
    target.dpjsTxtStorename = finder.castView(view, R.id.dpjs_txt_storename, "field 'dpjsTxtStorename'");
    view = finder.findRequiredView(source, R.id.dpjs_txt_num, "field 'dpjsTxtNum'");
    target.dpjsTxtNum = finder.castView(view, R.id.dpjs_txt_num, "field 'dpjsTxtNum'");
    view = finder.findRequiredView(source, R.id.dpjs_txt_kdtime, "field 'dpjsTxtKdtime'");
    target.dpjsTxtKdtime = finder.castView(view, R.id.dpjs_txt_kdtime, "field 'dpjsTxtKdtime'");
    return unbinder;
  }

  protected DpjsUnbinder<T> createUnbinder(T target) {
    return new DpjsUnbinder<T>(target);
  }

  protected static class DpjsUnbinder<T extends com.solrolix.ui.home.activity.dpj.DpjDpjsActivity> implements Unbinder {
    private T target;

    protected DpjsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind again throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only fields are cleared here, because bind set no listeners that would need detaching.
     */
    protected void unbindViews(T target) {
      target.dpjsTitleTopEnd = null;
      target.dpjsImgEnd = null;
      target.dpjsTxtStorename = null;
      target.dpjsTxtNum = null;
      target.dpjsTxtKdtime = null;
    }
  }
}
