/*
 * Looks up each view of the refund screen by its id through the Finder, casts it to the type of
 * the matching activity field and assigns it. Five of those views also get debounced click
 * listeners that call the activity's click handlers. The returned unbinder keeps those five views
 * so that unbind can detach their listeners before it nulls every field. Unbind works once: it
 * clears its own target, so a second call throws IllegalStateException.
 */
package com.solrolix.ui.shop.activity.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.NoScrollListView;
import com.solrolix.view.TitleWidget;

public class DDTKActivity$$ViewBinder<T extends DDTKActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded in it as
    // soon as it is found.
    DDTKActivityUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description names the field in the error that is raised when the id is missing
    // from the layout or the view has another type, so bind stops at the first view that fails.
    target.ddtkTopTitle = (TitleWidget) finder.castView((View) finder.findRequiredView(source, R.id.ddtk_top_title, "field 'ddtkTopTitle'"), R.id.ddtk_top_title, "field 'ddtkTopTitle'");
    target.tkTxtStorename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_txt_storename, "field 'tkTxtStorename'"), R.id.tk_txt_storename, "field 'tkTxtStorename'");
    target.tkLvStore = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.tk_lv_store, "field 'tkLvStore'"), R.id.tk_lv_store, "field 'tkLvStore'");
    target.tkTxtYuanyin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_txt_yuanyin, "field 'tkTxtYuanyin'"), R.id.tk_txt_yuanyin, "field 'tkTxtYuanyin'");
    target.tkTxtMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_txt_money, "field 'tkTxtMoney'"), R.id.tk_txt_money, "field 'tkTxtMoney'");
    target.tkTxtSuoming = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tk_txt_suoming, "field 'tkTxtSuoming'"), R.id.tk_txt_suoming, "field 'tkTxtSuoming'");
    View view;
    // The description names both the field and the handler because this one view fills a field and
    // also receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.tk_img_one, "field 'tkImgOne' and method 'onViewClicked'");
    target.tkImgOne = (ImageView) finder.castView(view, R.id.tk_img_one, "field 'tkImgOne'");
    // Kept so that clearViews can later remove the listener from this exact view.
    unbinder.imgOneView = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick, so one burst of
    // taps starts only one picture picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and the activity switches on its id to choose slot 1, 2
        // or 3 or to submit.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_img_two, "field 'tkImgTwo' and method 'onViewClicked'");
    target.tkImgTwo = (ImageView) finder.castView(view, R.id.tk_img_two, "field 'tkImgTwo'");
    unbinder.imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_img_three, "field 'tkImgThree' and method 'onViewClicked'");
    target.tkImgThree = (ImageView) finder.castView(view, R.id.tk_img_three, "field 'tkImgThree'");
    unbinder.imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tk_txt_agree, "field 'tkTxtAgree' and method 'onViewClicked'");
    target.tkTxtAgree = (TextView) finder.castView(view, R.id.tk_txt_agree, "field 'tkTxtAgree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xnddImgGoodsEndOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'"), R.id.xndd_img_goods_end_one, "field 'xnddImgGoodsEndOne'");
    target.xnddTxtGoodsEndOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'"), R.id.xndd_txt_goods_end_one, "field 'xnddTxtGoodsEndOne'");
    target.xnddTxtSignEndOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'"), R.id.xndd_txt_sign_end_one, "field 'xnddTxtSignEndOne'");
    target.xnddTxtNumEndOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'"), R.id.xndd_txt_num_end_one, "field 'xnddTxtNumEndOne'");
    target.jfddLlGoodsEndOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'"), R.id.jfdd_ll_goods_end_one, "field 'jfddLlGoodsEndOne'");
    // This view is wired to the activity's no-argument onViewClicked overload rather than to the
    // one taking a View.
    view = (View) finder.findRequiredView(source, R.id.tk_txt_agree_xxx, "field 'tkTxtAgreeXxx' and method 'onViewClicked'");
    target.tkTxtAgreeXxx = (TextView) finder.castView(view, R.id.tk_txt_agree_xxx, "field 'tkTxtAgreeXxx'");
    unbinder.agreeXxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload leaves the screen without submitting, so the clicked view is
        // not needed.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder, for example one that clears extra
   * fields.
   */
  protected DDTKActivityUnbinder<T> createUnbinder(T target) {
    return new DDTKActivityUnbinder<T>(target);
  }

  /**
   * Holds the activity and the five views that carry listeners. The activity reference is nulled
   * on unbind, which is what makes a second unbind fail.
   */
  protected static class DDTKActivityUnbinder<T extends DDTKActivity> implements Unbinder {
    private T target;

    View imgOneView;

    View imgTwoView;

    View imgThreeView;

    View agreeView;

    View agreeXxxView;

    protected DDTKActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null only after an earlier unbind, so repeated unbinding is reported instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled. Each listener
     * captures the activity, so removing it drops the view's reference to the activity.
     */
    protected void clearViews(T target) {
      target.ddtkTopTitle = null;
      target.tkTxtStorename = null;
      target.tkLvStore = null;
      target.tkTxtYuanyin = null;
      target.tkTxtMoney = null;
      target.tkTxtSuoming = null;

      // These five views are never null here, because bind assigns all of them before it returns
      // the unbinder, and it throws earlier if any lookup fails.
      imgOneView.setOnClickListener(null);
      target.tkImgOne = null;
      imgTwoView.setOnClickListener(null);
      target.tkImgTwo = null;
      imgThreeView.setOnClickListener(null);
      target.tkImgThree = null;
      agreeView.setOnClickListener(null);
      target.tkTxtAgree = null;
      target.xnddImgGoodsEndOne = null;
      target.xnddTxtGoodsEndOne = null;
      target.xnddTxtSignEndOne = null;
      target.xnddTxtNumEndOne = null;
      target.jfddLlGoodsEndOne = null;
      agreeXxxView.setOnClickListener(null);
      target.tkTxtAgreeXxx = null;
    }
  }
}
