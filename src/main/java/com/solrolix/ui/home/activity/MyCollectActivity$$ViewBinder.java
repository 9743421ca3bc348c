/*
 * Connects MyCollectActivity's view fields to views found by resource id, and wires the two tab
 * containers so a click reaches the activity's onClick. bind looks up each required view, casts it
 * to the field's type, stores it on the target, and returns an Unbinder that keeps the two
 * clickable views. A later unbind clears every bound field and removes those click listeners.
 * Calling unbind a second time throws instead of running again.
 */
package com.solrolix.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.view.TitleWidget;

/**
 * Filled in for any MyCollectActivity subtype; the field and method names used here must match
 * members of that activity.
 */
public class MyCollectActivity$$ViewBinder<T extends com.solrolix.ui.home.activity.MyCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click-wired view can be recorded on it as soon as its
    // listener is set.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field, using the description string,
    // when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.title_my_collect, "field 'titleMyCollect'");
    target.titleMyCollect = finder.<TitleWidget>castView(view, R.id.title_my_collect, "field 'titleMyCollect'");
    view = finder.findRequiredView(source, R.id.lv_collect_list, "field 'lvCollectList'");
    target.lvCollectList = finder.<ListView>castView(view, R.id.lv_collect_list, "field 'lvCollectList'");
    view = finder.findRequiredView(source, R.id.ptrv_collect_refresh, "field 'ptrvCollectRefresh'");
    target.ptrvCollectRefresh = finder.<PullToRefreshView>castView(view, R.id.ptrv_collect_refresh, "field 'ptrvCollectRefresh'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.<LinearLayout>castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods'");
    target.tvGoods = finder.<TextView>castView(view, R.id.tv_goods, "field 'tvGoods'");
    view = finder.findRequiredView(source, R.id.view_goods, "field 'viewGoods'");
    // viewGoods is declared as a plain View, so no cast step is needed.
    target.viewGoods = view;
    view = finder.findRequiredView(source, R.id.ll_goods_collect, "field 'llGoodsCollect' and method 'onClick'");
    target.llGoodsCollect = finder.<LinearLayout>castView(view, R.id.ll_goods_collect, "field 'llGoodsCollect'");
    // Kept on the unbinder so the listener can still be removed after target.llGoodsCollect has
    // been set to null.
    unbinder.goodsCollectView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap starts only one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.<TextView>castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.view_store, "field 'viewStore'");
    target.viewStore = view;
    view = finder.findRequiredView(source, R.id.ll_store_collect, "field 'llStoreCollect' and method 'onClick'");
    target.llStoreCollect = finder.<LinearLayout>castView(view, R.id.ll_store_collect, "field 'llStoreCollect'");
    unbinder.storeCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_test, "field 'imgTest'");
    target.imgTest = finder.<ImageView>castView(view, R.id.img_test, "field 'imgTest'");
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'");
    target.tvTest = finder.<TextView>castView(view, R.id.tv_test, "field 'tvTest'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder for extra bindings.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends com.solrolix.ui.home.activity.MyCollectActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private T activity;

    View goodsCollectView;

    View storeCollectView;

    protected ViewBinderUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A repeated call throws here rather than clearing fields on a target that is no longer
      // held.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      activity = null;
    }

    protected void unbindViews(T target) {
      target.titleMyCollect = null;
      target.lvCollectList = null;
      target.ptrvCollectRefresh = null;
      target.llNoData = null;
      target.tvGoods = null;
      target.viewGoods = null;
      // Listeners are detached through the saved views because the target fields may already be
      // null.
      goodsCollectView.setOnClickListener(null);
      target.llGoodsCollect = null;
      target.tvStore = null;
      target.viewStore = null;
      storeCollectView.setOnClickListener(null);
      target.llStoreCollect = null;
      target.imgTest = null;
      target.tvTest = null;
    }
  }
}
