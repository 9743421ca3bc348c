/*
 * Attaches NewYCKDetailActivity's views to its annotated fields and later detaches them. `bind`
 * looks up each required view by resource id through the `Finder` and casts it into the matching
 * field on the activity. For the three tab labels it also keeps the view in the unbinder and adds
 * a debouncing click listener that forwards to `onViewClicked`. The returned unbinder holds the
 * activity and those three views, so `unbind` can remove the listeners and null every field. It
 * works once only; a second call throws.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class NewYCKDetailActivity$$ViewBinder<T extends NewYCKDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each tab label can be recorded in it at
    // the moment it is bound.
    NewYCKDetailActivity$$ViewBinder.NewYCKDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails with the quoted description when the id is absent from the layout,
    // so a missing view shows up at bind time, not as a later null field.
    view = finder.findRequiredView(source, R.id.yjmx_title_top, "field 'yjmxTitleTop'");
    target.yjmxTitleTop = finder.castView(view, R.id.yjmx_title_top, "field 'yjmxTitleTop'");
    view = finder.findRequiredView(source, R.id.yjmx_tx_defult, "field 'yjmxTxDefult' and method 'onViewClicked'");
    target.yjmxTxDefult = finder.castView(view, R.id.yjmx_tx_defult, "field 'yjmxTxDefult'");
    // The raw view is kept in the unbinder because `unbindViews` needs it to clear the listener;
    // the activity's own field cannot be relied on by then.
    unbinder.txDefultView = view;
    // The listener is anonymous and captures `target`, so it keeps the activity reachable from the
    // view until `unbindViews` sets it to null; the debouncing base class collapses rapid repeated
    // taps into one `onViewClicked` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yjmx_img_defult, "field 'yjmxImgDefult'");
    target.yjmxImgDefult = finder.castView(view, R.id.yjmx_img_defult, "field 'yjmxImgDefult'");
    view = finder.findRequiredView(source, R.id.yjmx_tx_ican, "field 'yjmxTxIcan' and method 'onViewClicked'");
    target.yjmxTxIcan = finder.castView(view, R.id.yjmx_tx_ican, "field 'yjmxTxIcan'");
    unbinder.txIcanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yjmx_tx_sx, "field 'yjmxTxSx' and method 'onViewClicked'");
    target.yjmxTxSx = finder.castView(view, R.id.yjmx_tx_sx, "field 'yjmxTxSx'");
    unbinder.txSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yjmx_img_sx, "field 'yjmxImgSx'");
    target.yjmxImgSx = finder.castView(view, R.id.yjmx_img_sx, "field 'yjmxImgSx'");
    view = finder.findRequiredView(source, R.id.yjmx_btn_change, "field 'yjmxBtnChange'");
    target.yjmxBtnChange = finder.castView(view, R.id.yjmx_btn_change, "field 'yjmxBtnChange'");
    view = finder.findRequiredView(source, R.id.framelayout_yjmx, "field 'framelayoutYjmx'");
    target.framelayoutYjmx = finder.castView(view, R.id.framelayout_yjmx, "field 'framelayoutYjmx'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder type while reusing `bind`.
   */
  protected NewYCKDetailActivity$$ViewBinder.NewYCKDetailUnbinder<T> createUnbinder(T target) {
    return new NewYCKDetailActivity$$ViewBinder.NewYCKDetailUnbinder(target);
  }

  /**
   * Owns the activity reference and the three clickable views between `bind` and `unbind`; the
   * other bound views need no listener cleanup, so only their fields are cleared.
   */
  protected static class NewYCKDetailUnbinder<T extends NewYCKDetailActivity> implements Unbinder {
    private T target;

    View txDefultView;

    View txIcanView;

    View txSxView;

    protected NewYCKDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null `target` marks that unbinding already happened, which makes a second `unbind` fail
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled, which breaks the capture of
     * the activity by the anonymous listener.
     */
    protected void unbindViews(T target) {
      target.yjmxTitleTop = null;

      txDefultView.setOnClickListener(null);
      target.yjmxTxDefult = null;
      target.yjmxImgDefult = null;

      txIcanView.setOnClickListener(null);
      target.yjmxTxIcan = null;

      txSxView.setOnClickListener(null);
      target.yjmxTxSx = null;
      target.yjmxImgSx = null;
      target.yjmxBtnChange = null;
      target.framelayoutYjmx = null;
    }
  }
}
