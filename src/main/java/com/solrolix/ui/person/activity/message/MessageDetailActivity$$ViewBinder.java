/*
 * Binds the three views of MessageDetailActivity into its fields and hands back an Unbinder that
 * clears them. bind looks each view up by resource id in source through the Finder, casts it to
 * the field's type and assigns it, passing the field name for error reporting. The returned
 * unbinder holds the target until unbind, which may run only once.
 */
package com.solrolix.ui.person.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built through createUnbinder before the lookups, so a subclass can supply
    // its own.
    DetailViewUnbinder<T> unbinder = createUnbinder(target);
    target.titleMessageDetail = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.title_message_detail, "field 'titleMessageDetail'"), R.id.title_message_detail, "field 'titleMessageDetail'");
    target.messageDetailTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_detail_tv_time, "field 'messageDetailTvTime'"), R.id.message_detail_tv_time, "field 'messageDetailTvTime'");
    target.messageDetailTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_detail_tv_content, "field 'messageDetailTvContent'"), R.id.message_detail_tv_content, "field 'messageDetailTvContent'");
    return unbinder;
  }

  /**
   * Overridable factory; a subclass can return a DetailViewUnbinder subclass that clears extra
   * fields in clearBindings.
   */
  protected DetailViewUnbinder<T> createUnbinder(T target) {
    return new DetailViewUnbinder<T>(target);
  }

  protected static class DetailViewUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected DetailViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding is cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Dropping the reference releases the activity and marks this unbinder as spent.
      target = null;
    }

    protected void clearBindings(T target) {
      target.titleMessageDetail = null;
      target.messageDetailTvTime = null;
      target.messageDetailTvContent = null;
    }
  }
}
