/*
 * Binds the evaluation screen's title widget, goods list and submit view to the activity's fields,
 * and clears them again. bind looks up each view by id through the Finder, casts it and stores it
 * on the target. It then returns the unbinder that createUnbinder made before the lookups. unbind
 * nulls the same three fields.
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

public class PublishPingJiaActivity$$ViewBinder<T extends PublishPingJiaActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Subclasses can override createUnbinder to return an unbinder that also releases their own
    // fields.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titlePublishPingjia = finder.castView(finder.findRequiredView(source, R.id.title_publish_pingjia, "field 'titlePublishPingjia'"), R.id.title_publish_pingjia, "field 'titlePublishPingjia'");
    target.lvPingjiaList = finder.castView(finder.findRequiredView(source, R.id.lv_pingjia_list, "field 'lvPingjiaList'"), R.id.lv_pingjia_list, "field 'lvPingjiaList'");
    target.tvSubmitPj = finder.castView(finder.findRequiredView(source, R.id.tv_submit_pj, "field 'tvSubmitPj'"), R.id.tv_submit_pj, "field 'tvSubmitPj'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.solrolix.ui.home.activity.myorder.PublishPingJiaActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target makes unbind work once; a second call reaches the null check above and
      // throws.
      target = null;
    }

    protected void releaseViews(T target) {
      target.titlePublishPingjia = null;
      target.lvPingjiaList = null;
      target.tvSubmitPj = null;
    }
  }
}
