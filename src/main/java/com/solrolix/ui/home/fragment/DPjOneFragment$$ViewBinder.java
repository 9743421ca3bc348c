/*
 * Binds the views of DPjOneFragment's layout into its fields and wires two of them to its onClick
 * handler, then returns an unbinder that undoes this. bind looks up each view by id, casts it to
 * the field's type and assigns it. The address and search views also get click listeners, and
 * FragmentUnbinder keeps those two views so it can detach the listeners as it nulls every bound
 * field. bind must run before the fields are used, and unbind may run only once for each bind.
 */
package com.solrolix.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoScrollListView;
import com.solrolix.component.PullToRefreshView;

public class DPjOneFragment$$ViewBinder<T extends DPjOneFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the described field when the id is missing from
   * source, and castView does the same when the view has the wrong type. A layout change therefore
   * shows up at bind time rather than as a later null field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are found.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.dpj_text_adress, "field 'dpjTextAdress' and method 'onClick'");
    target.dpjTextAdress = (TextView) finder.castView(view, R.id.dpj_text_adress, "field 'dpjTextAdress'");
    unbinder.adressView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, then passes the
    // view to the fragment's onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dpj_text_sosuo, "field 'dpjTextSosuo'");
    target.dpjTextSosuo = (EditText) finder.castView(view, R.id.dpj_text_sosuo, "field 'dpjTextSosuo'");
    view = (View) finder.findRequiredView(source, R.id.dpj_ll_wlq, "field 'dpjLlWlq'");
    target.dpjLlWlq = (LinearLayout) finder.castView(view, R.id.dpj_ll_wlq, "field 'dpjLlWlq'");
    view = (View) finder.findRequiredView(source, R.id.dpj_lv_wlq, "field 'dpjLvWlq'");
    target.dpjLvWlq = (ListView) finder.castView(view, R.id.dpj_lv_wlq, "field 'dpjLvWlq'");
    view = (View) finder.findRequiredView(source, R.id.ptrv_onefragment_refresh, "field 'ptrvOnefragmentRefresh'");
    target.ptrvOnefragmentRefresh = (PullToRefreshView) finder.castView(view, R.id.ptrv_onefragment_refresh, "field 'ptrvOnefragmentRefresh'");
    view = (View) finder.findRequiredView(source, R.id.dpj_img_test, "field 'dpjImgTest'");
    target.dpjImgTest = (ImageView) finder.castView(view, R.id.dpj_img_test, "field 'dpjImgTest'");
    view = (View) finder.findRequiredView(source, R.id.dpj_tv_test, "field 'dpjTvTest'");
    target.dpjTvTest = (TextView) finder.castView(view, R.id.dpj_tv_test, "field 'dpjTvTest'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.djj_ll_ylq, "field 'djjLlYlq'");
    target.djjLlYlq = (LinearLayout) finder.castView(view, R.id.djj_ll_ylq, "field 'djjLlYlq'");
    view = (View) finder.findRequiredView(source, R.id.djj_lv_ylq, "field 'djjLvYlq'");
    target.djjLvYlq = (NoScrollListView) finder.castView(view, R.id.djj_lv_ylq, "field 'djjLvYlq'");
    view = (View) finder.findRequiredView(source, R.id.djj_ll_ysx, "field 'djjLlYsx'");
    target.djjLlYsx = (LinearLayout) finder.castView(view, R.id.djj_ll_ysx, "field 'djjLlYsx'");
    view = (View) finder.findRequiredView(source, R.id.djj_lv_ysx, "field 'djjLvYsx'");
    target.djjLvYsx = (NoScrollListView) finder.castView(view, R.id.djj_lv_ysx, "field 'djjLvYsx'");
    // This view is both a bound field and a click source, hence the combined description.
    view = (View) finder.findRequiredView(source, R.id.dpj_img_sosuo, "field 'dpjImgSosuo' and method 'onClick'");
    target.dpjImgSosuo = (TextView) finder.castView(view, R.id.dpj_img_sosuo, "field 'dpjImgSosuo'");
    unbinder.sosuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type, for example one that
   * overrides clearViews.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends DPjOneFragment> implements Unbinder {
    private T target;

    /**
     * Held only so clearViews can remove the listener set in bind, since nulling the target field
     * alone would leave the listener attached.
     */
    View adressView;

    View sosuoView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference also stops this unbinder from keeping the fragment reachable.
      target = null;
    }

    protected void clearViews(T target) {
      // The two listeners capture target, so detaching them stops these views from referring to
      // the fragment once its fields are cleared.
      adressView.setOnClickListener(null);
      target.dpjTextAdress = null;
      target.dpjTextSosuo = null;
      target.dpjLlWlq = null;
      target.dpjLvWlq = null;
      target.ptrvOnefragmentRefresh = null;
      target.dpjImgTest = null;
      target.dpjTvTest = null;
      target.llNoData = null;
      target.djjLlYlq = null;
      target.djjLvYlq = null;
      target.djjLlYsx = null;
      target.djjLvYsx = null;
      sosuoView.setOnClickListener(null);
      target.dpjImgSosuo = null;
    }
  }
}
