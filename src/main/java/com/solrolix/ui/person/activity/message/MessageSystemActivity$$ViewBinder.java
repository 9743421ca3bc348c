/*
 * Binds six views of MessageSystemActivity, including the list, its pull-to-refresh container and
 * the empty-state layout, into the activity's fields. bind resolves each by resource id in source
 * through the Finder, casts it to the field's type and assigns it, naming the field for error
 * reporting. The returned unbinder keeps the target so unbind can later null every field once.
 */
package com.solrolix.ui.person.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.view.TitleWidget;

public class MessageSystemActivity$$ViewBinder<T extends MessageSystemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable createUnbinder before any lookup, letting a
    // subclass substitute its own.
    SystemViewUnbinder<T> unbinder = createUnbinder(target);
    target.imgTest = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_test, "field 'imgTest'"), R.id.img_test, "field 'imgTest'");
    target.tvTest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.titleMessageList = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.title_message_list, "field 'titleMessageList'"), R.id.title_message_list, "field 'titleMessageList'");
    target.messageLvMessageList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.message_lv_message_list, "field 'messageLvMessageList'"), R.id.message_lv_message_list, "field 'messageLvMessageList'");
    // The activity registers itself as header and footer listener on this view, so it must be
    // bound before initUI does that.
    target.messageListPtrvRefresh = (PullToRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.message_list_ptrv_refresh, "field 'messageListPtrvRefresh'"), R.id.message_list_ptrv_refresh, "field 'messageListPtrvRefresh'");
    return unbinder;
  }

  /**
   * Overridable factory; a subclass can return a SystemViewUnbinder subclass whose clearBindings
   * clears additional fields.
   */
  protected SystemViewUnbinder<T> createUnbinder(T target) {
    return new SystemViewUnbinder<T>(target);
  }

  protected static class SystemViewUnbinder<T extends MessageSystemActivity> implements Unbinder {
    private T target;

    protected SystemViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Nulls all six fields assigned in bind, so views held by the activity can be released.
     */
    protected void clearBindings(T target) {
      target.imgTest = null;
      target.tvTest = null;
      target.llNoData = null;
      target.titleMessageList = null;
      target.messageLvMessageList = null;
      target.messageListPtrvRefresh = null;
    }
  }
}
