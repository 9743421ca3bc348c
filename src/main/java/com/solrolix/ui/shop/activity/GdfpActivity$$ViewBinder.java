/*
 * Connects GdfpActivity's annotated fields to the views in its layout and routes their clicks to
 * its onClick, using ButterKnife's Finder and Unbinder types. bind looks up each id with
 * findRequiredView, casts the view with castView and stores it on the target. For the twelve
 * clickable views it also records the view in a BoundViewsUnbinder and installs a
 * DebouncingOnClickListener. The returned unbinder later removes those listeners and nulls every
 * bound field, and it can be used only once.
 */
package com.solrolix.ui.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

/**
 * T may be GdfpActivity or a subclass; bind writes the target's package-private fields directly.
 */
public class GdfpActivity$$ViewBinder<T extends com.solrolix.ui.shop.activity.GdfpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // bound.
    BoundViewsUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view: it holds the raw view long enough to cast it, record it and
    // attach the listener.
    View view;
    // findRequiredView throws, quoting the description, if the id is absent from source, and
    // castView throws if the view is not a TitleWidget; either way, the fields after this one are
    // left unset.
    target.fpTitleTop = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.fp_title_top,
        "field 'fpTitleTop'"), R.id.fp_title_top, "field 'fpTitleTop'");
    // The title and the list get no click listener, so they are not recorded on the unbinder.
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView1,
        "field 'listView'"), R.id.listView1, "field 'listView'");

    // The description names both the field and the onClick method, so a missing view is reported
    // against both.
    view = (View) finder.findRequiredView(source, R.id.nofp_txt_add, "field 'nofpTxtAdd' and method 'onClick'");
    target.nofpTxtAdd = (TextView) finder.castView(view, R.id.nofp_txt_add, "field 'nofpTxtAdd'");
    // Stored so unbindViews can detach the listener from this exact view after the activity field
    // has been nulled.
    unbinder.nofpTxtAddView = view;
    // Every clickable view forwards to the same target.onClick, which switches on the view id.
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // by the previous click has run, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.xyfp_txt_add, "field 'xyfpTxtAdd' and method 'onClick'");
    target.xyfpTxtAdd = (TextView) finder.castView(view, R.id.xyfp_txt_add, "field 'xyfpTxtAdd'");
    unbinder.xyfpTxtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    // Same pattern as above: look up, cast, record on the unbinder, forward clicks to onClick.
    view = (View) finder.findRequiredView(source, R.id.fp_txt_new, "field 'fpTxtNew' and method 'onClick'");
    target.fpTxtNew = (TextView) finder.castView(view, R.id.fp_txt_new, "field 'fpTxtNew'");
    unbinder.fpTxtNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_txt_type, "field 'fpTxtType' and method 'onClick'");
    target.fpTxtType = (TextView) finder.castView(view, R.id.fp_txt_type, "field 'fpTxtType'");
    unbinder.fpTxtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_txt_gr, "field 'fpTxtGr' and method 'onClick'");
    target.fpTxtGr = (TextView) finder.castView(view, R.id.fp_txt_gr, "field 'fpTxtGr'");
    unbinder.fpTxtGrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_txt_dw, "field 'fpTxtDw' and method 'onClick'");
    target.fpTxtDw = (TextView) finder.castView(view, R.id.fp_txt_dw, "field 'fpTxtDw'");
    unbinder.fpTxtDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_ll_new, "field 'fpLlNew' and method 'onClick'");
    target.fpLlNew = (LinearLayout) finder.castView(view, R.id.fp_ll_new, "field 'fpLlNew'");
    unbinder.fpLlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    // fpEditInfo is an EditText but is wired for clicks like the text and layout views.
    view = (View) finder.findRequiredView(source, R.id.fp_edit_info, "field 'fpEditInfo' and method 'onClick'");
    target.fpEditInfo = (EditText) finder.castView(view, R.id.fp_edit_info, "field 'fpEditInfo'");
    unbinder.fpEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_ll_info_two, "field 'fpLlInfoTwo' and method 'onClick'");
    target.fpLlInfoTwo = (LinearLayout) finder.castView(view, R.id.fp_ll_info_two, "field 'fpLlInfoTwo'");
    unbinder.fpLlInfoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_txt_info, "field 'fpTxtInfo' and method 'onClick'");
    target.fpTxtInfo = (TextView) finder.castView(view, R.id.fp_txt_info, "field 'fpTxtInfo'");
    unbinder.fpTxtInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_ll_info_one, "field 'fpLlInfoOne' and method 'onClick'");
    target.fpLlInfoOne = (LinearLayout) finder.castView(view, R.id.fp_ll_info_one, "field 'fpLlInfoOne'");
    unbinder.fpLlInfoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.fp_txt_argee, "field 'fpTxtArgee' and method 'onClick'");
    target.fpTxtArgee = (TextView) finder.castView(view, R.id.fp_txt_argee, "field 'fpTxtArgee'");
    unbinder.fpTxtArgeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The caller keeps this to release the bindings; until unbind runs, the listeners stay
    // attached and keep a reference to target.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder tied to target; bind fills in its view fields afterwards.
   */
  protected BoundViewsUnbinder<T> createUnbinder(T target) {
    return new BoundViewsUnbinder<>(target);
  }

  /**
   * Holds the target and the twelve clickable views so the bindings can be undone once.
   */
  protected static class BoundViewsUnbinder<T extends com.solrolix.ui.shop.activity.GdfpActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * Package-private so bind can assign these directly; each is set once during bind.
     */
    View nofpTxtAddView;

    View xyfpTxtAddView;

    View fpTxtNewView;

    View fpTxtTypeView;

    View fpTxtGrView;

    View fpTxtDwView;

    View fpLlNewView;

    View fpEditInfoView;

    View fpLlInfoTwoView;

    View fpTxtInfoView;

    View fpLlInfoOneView;

    View fpTxtArgeeView;

    protected BoundViewsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Views are cleared before target is dropped, because unbindViews needs the target to null
      // its fields.
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears listeners through the stored views rather than through the activity fields, which it
     * nulls in the same step; the two non-clickable fields are only nulled.
     */
    protected void unbindViews(T target) {
      target.fpTitleTop = null;
      target.listView = null;

      // Removing the listener drops the reference to target held by the anonymous
      // DebouncingOnClickListener.
      nofpTxtAddView.setOnClickListener(null);
      target.nofpTxtAdd = null;

      xyfpTxtAddView.setOnClickListener(null);
      target.xyfpTxtAdd = null;

      fpTxtNewView.setOnClickListener(null);
      target.fpTxtNew = null;

      fpTxtTypeView.setOnClickListener(null);
      target.fpTxtType = null;

      fpTxtGrView.setOnClickListener(null);
      target.fpTxtGr = null;

      fpTxtDwView.setOnClickListener(null);
      target.fpTxtDw = null;

      fpLlNewView.setOnClickListener(null);
      target.fpLlNew = null;

      fpEditInfoView.setOnClickListener(null);
      target.fpEditInfo = null;

      fpLlInfoTwoView.setOnClickListener(null);
      target.fpLlInfoTwo = null;

      fpTxtInfoView.setOnClickListener(null);
      target.fpTxtInfo = null;

      fpLlInfoOneView.setOnClickListener(null);
      target.fpLlInfoOne = null;

      fpTxtArgeeView.setOnClickListener(null);
      target.fpTxtArgee = null;
    }
  }
}
