/*
 * Wires SqdkActivity's layout views into its fields and sends clicks on the three image slots and
 * the agree text to onViewClicked. The returned unbinder later undoes this by nulling the same
 * fields and detaching the four listeners. bind must run after the activity's content view is set,
 * because every lookup is required and fails when its id is absent. unbind may be called only once
 * per bind.
 */
package com.solrolix.ui.person.activity.applyloan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

/**
 * Each binding is a field assignment on target, so the bound fields cannot be private.
 */
public class SqdkActivity$$ViewBinder<T extends SqdkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found, for later listener removal.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing from source; castView then casts to the
    // field's declared type, and the quoted text names the field in either error message.
    target.sqdkTitleTop = finder.castView(finder.findRequiredView(source, R.id.sqdk_title_top, "field 'sqdkTitleTop'"), R.id.sqdk_title_top, "field 'sqdkTitleTop'");
    target.sqTxtMoney = finder.castView(finder.findRequiredView(source, R.id.sq_txt_money, "field 'sqTxtMoney'"), R.id.sq_txt_money, "field 'sqTxtMoney'");
    target.sqTxtName = finder.castView(finder.findRequiredView(source, R.id.sq_txt_name, "field 'sqTxtName'"), R.id.sq_txt_name, "field 'sqTxtName'");
    target.sqTxtNum = finder.castView(finder.findRequiredView(source, R.id.sq_txt_num, "field 'sqTxtNum'"), R.id.sq_txt_num, "field 'sqTxtNum'");
    target.sqTxtId = finder.castView(finder.findRequiredView(source, R.id.sq_txt_id, "field 'sqTxtId'"), R.id.sq_txt_id, "field 'sqTxtId'");
    target.sqTxtZfb = finder.castView(finder.findRequiredView(source, R.id.sq_txt_zfb, "field 'sqTxtZfb'"), R.id.sq_txt_zfb, "field 'sqTxtZfb'");
    View view;
    // One lookup serves both the field and the click handler, so its error text names both.
    view = finder.findRequiredView(source, R.id.sq_img_one, "field 'sqImgOne' and method 'onViewClicked'");
    target.sqImgOne = finder.castView(view, R.id.sq_img_one, "field 'sqImgOne'");
    // Kept so that releaseViews can clear this view's listener without going back through the
    // target field.
    unbinder.imgOneView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sq_img_two, "field 'sqImgTwo' and method 'onViewClicked'");
    target.sqImgTwo = finder.castView(view, R.id.sq_img_two, "field 'sqImgTwo'");
    unbinder.imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sq_img_three, "field 'sqImgThree' and method 'onViewClicked'");
    target.sqImgThree = finder.castView(view, R.id.sq_img_three, "field 'sqImgThree'");
    unbinder.imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sq_txt_agree, "field 'sqTxtAgree' and method 'onViewClicked'");
    target.sqTxtAgree = finder.castView(view, R.id.sq_txt_agree, "field 'sqTxtAgree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the four views that carry listeners.
   */
  protected static class ActivityUnbinder<T extends SqdkActivity> implements Unbinder {
    private T target;

    View imgOneView;

    View imgTwoView;

    View imgThreeView;

    View agreeView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of unbind, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Removing the listeners also drops the anonymous classes that capture the activity, so no
     * view keeps a reference to it after unbind.
     */
    protected void releaseViews(T target) {
      target.sqdkTitleTop = null;
      target.sqTxtMoney = null;
      target.sqTxtName = null;
      target.sqTxtNum = null;
      target.sqTxtId = null;
      target.sqTxtZfb = null;

      imgOneView.setOnClickListener(null);
      target.sqImgOne = null;

      imgTwoView.setOnClickListener(null);
      target.sqImgTwo = null;

      imgThreeView.setOnClickListener(null);
      target.sqImgThree = null;

      agreeView.setOnClickListener(null);
      target.sqTxtAgree = null;
    }
  }
}
