/*
 * Looks up the seven row views of a PingJiaAdapter.ViewHolder by resource id, casts each one to
 * its field's type and stores it in the holder. It then returns an Unbinder that later nulls those
 * same fields. bind must run before unbind, and the unbinder holds the target until it is
 * released.
 */
package com.solrolix.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoScrollGridView;

public class PingJiaAdapter$ViewHolder$$ViewBinder<T extends PingJiaAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it already holds the target, but it changes nothing until
    // unbind is called.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an error naming the field when the id is absent from source, so a
    // row layout lacking any of these ids cannot be bound; castView then checks that the view
    // matches the field's type.
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg'");
    target.ivHeadImg = finder.castView(view, R.id.iv_head_img, "field 'ivHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'");
    target.tvEvaluateTime = finder.castView(view, R.id.tv_evaluate_time, "field 'tvEvaluateTime'");
    view = finder.findRequiredView(source, R.id.good_common_quality, "field 'goodCommonQuality'");
    target.goodCommonQuality = finder.castView(view, R.id.good_common_quality, "field 'goodCommonQuality'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    target.tvEvaluateContent = finder.castView(view, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    view = finder.findRequiredView(source, R.id.nsgv_refund_img, "field 'nsgvRefundImg'");
    target.nsgvRefundImg = finder.castView(view, R.id.nsgv_refund_img, "field 'nsgvRefundImg'");
    view = finder.findRequiredView(source, R.id.tv_sj_content, "field 'tvSjContent'");
    target.tvSjContent = finder.castView(view, R.id.tv_sj_content, "field 'tvSjContent'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder, for example one that also releases
   * extra fields.
   */
  protected PingJiaUnbinder<T> createUnbinder(T target) {
    return new PingJiaUnbinder<T>(target);
  }

  protected static class PingJiaUnbinder<T extends PingJiaAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected PingJiaUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already released, so a second unbind call throws
      // instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields set in bind; a field added to bind must also be nulled here,
     * or the holder keeps it.
     */
    protected void releaseViews(T target) {
      target.ivHeadImg = null;
      target.tvUserName = null;
      target.tvEvaluateTime = null;
      target.goodCommonQuality = null;
      target.tvEvaluateContent = null;
      target.nsgvRefundImg = null;
      target.tvSjContent = null;
    }
  }
}
