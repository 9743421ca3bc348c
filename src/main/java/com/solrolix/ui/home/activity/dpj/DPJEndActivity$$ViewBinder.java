/*
 * Connects DPJEndActivity's view fields and click handlers to the views of its layout, and later
 * undoes that. bind looks up each view by resource id and casts it into the matching field. For
 * eight clickable views it also installs a debounced listener that forwards to the activity's
 * onClick; the four tab rows additionally forward to onViewClicked. Each of those eight views is
 * kept in the ViewUnbinder that bind returns, so unbind can later remove the listeners and null
 * every field. unbind may run only once per bind.
 */
package com.solrolix.ui.home.activity.dpj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by DPJEndActivity, so the same binder also serves subclasses of the activity, which
 * inherit all the fields it assigns.
 */
public class DPJEndActivity$$ViewBinder<T extends DPJEndActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches, here the activity being bound. findRequiredView
   * fails with an IllegalStateException built from the description string when an id is absent
   * from the layout. castView fails the same way when the view's type does not match the field.
   * Either failure stops binding at that view, and fields bound before it stay set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be stored in it as
    // soon as its listener is installed.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.dpjTitleTopEnd = finder.castView(finder.findRequiredView(source, R.id.dpj_title_top_end, "field 'dpjTitleTopEnd'"), R.id.dpj_title_top_end, "field 'dpjTitleTopEnd'");
    // One local is reused for every clickable view. Each value is copied into an unbinder field
    // before the local is reassigned, so clearFields can still reach every listener.
    View view;
    view = finder.findRequiredView(source, R.id.dpj_title_top_back, "field 'dpjTitleTopBack' and method 'onClick'");
    target.dpjTitleTopBack = finder.castView(view, R.id.dpj_title_top_back, "field 'dpjTitleTopBack'");
    // Stored here rather than read back from target at unbind time, because clearFields sets the
    // target field to null.
    unbinder.backView = view;
    // DebouncingOnClickListener turns off all such listeners after a tap and turns them back on
    // from a message posted to the main thread. A second tap on any of these eight views before
    // that message runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a handler only get a field assignment and are not recorded in the unbinder.
    target.textView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.dpj_title_top_share, "field 'dpjTitleTopShare' and method 'onClick'");
    target.dpjTitleTopShare = finder.castView(view, R.id.dpj_title_top_share, "field 'dpjTitleTopShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dpj_img_collect, "field 'dpjImgCollect' and method 'onClick'");
    target.dpjImgCollect = finder.castView(view, R.id.dpj_img_collect, "field 'dpjImgCollect'");
    unbinder.collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dpjImgEnd = finder.castView(finder.findRequiredView(source, R.id.dpj_img_end, "field 'dpjImgEnd'"), R.id.dpj_img_end, "field 'dpjImgEnd'");
    target.dpjTxtStorename = finder.castView(finder.findRequiredView(source, R.id.dpj_txt_storename, "field 'dpjTxtStorename'"), R.id.dpj_txt_storename, "field 'dpjTxtStorename'");
    target.dpjTxtNum = finder.castView(finder.findRequiredView(source, R.id.dpj_txt_num, "field 'dpjTxtNum'"), R.id.dpj_txt_num, "field 'dpjTxtNum'");
    target.dpjTxtKsOld = finder.castView(finder.findRequiredView(source, R.id.dpj_txt_ks_old, "field 'dpjTxtKsOld'"), R.id.dpj_txt_ks_old, "field 'dpjTxtKsOld'");
    target.dpjTxtCollectOld = finder.castView(finder.findRequiredView(source, R.id.dpj_txt_collect_old, "field 'dpjTxtCollectOld'"), R.id.dpj_txt_collect_old, "field 'dpjTxtCollectOld'");
    target.dpjTxtNumOld = finder.castView(finder.findRequiredView(source, R.id.dpj_txt_num_old, "field 'dpjTxtNumOld'"), R.id.dpj_txt_num_old, "field 'dpjTxtNumOld'");
    target.dendBtnOne = finder.castView(finder.findRequiredView(source, R.id.dend_btn_one, "field 'dendBtnOne'"), R.id.dend_btn_one, "field 'dendBtnOne'");
    target.dendTxtOne = finder.castView(finder.findRequiredView(source, R.id.dend_txt_one, "field 'dendTxtOne'"), R.id.dend_txt_one, "field 'dendTxtOne'");
    target.dendBtnTwo = finder.castView(finder.findRequiredView(source, R.id.dend_btn_two, "field 'dendBtnTwo'"), R.id.dend_btn_two, "field 'dendBtnTwo'");
    target.dendTxtTwo = finder.castView(finder.findRequiredView(source, R.id.dend_txt_two, "field 'dendTxtTwo'"), R.id.dend_txt_two, "field 'dendTxtTwo'");
    target.dendBtnThree = finder.castView(finder.findRequiredView(source, R.id.dend_btn_three, "field 'dendBtnThree'"), R.id.dend_btn_three, "field 'dendBtnThree'");
    target.dendTxtThree = finder.castView(finder.findRequiredView(source, R.id.dend_txt_three, "field 'dendTxtThree'"), R.id.dend_txt_three, "field 'dendTxtThree'");
    target.dendBtnFour = finder.castView(finder.findRequiredView(source, R.id.dend_btn_four, "field 'dendBtnFour'"), R.id.dend_btn_four, "field 'dendBtnFour'");
    target.dendTxtFour = finder.castView(finder.findRequiredView(source, R.id.dend_txt_four, "field 'dendTxtFour'"), R.id.dend_txt_four, "field 'dendTxtFour'");
    target.framelayoutDpjEnd = finder.castView(finder.findRequiredView(source, R.id.framelayout_dpj_end, "field 'framelayoutDpjEnd'"), R.id.framelayout_dpj_end, "field 'framelayoutDpjEnd'");
    target.dpjTxtDpjs = finder.castView(finder.findRequiredView(source, R.id.dpj_txt_dpjs, "field 'dpjTxtDpjs'"), R.id.dpj_txt_dpjs, "field 'dpjTxtDpjs'");
    target.dpjTxtMflq = finder.castView(finder.findRequiredView(source, R.id.dpj_txt_mflq, "field 'dpjTxtMflq'"), R.id.dpj_txt_mflq, "field 'dpjTxtMflq'");
    view = finder.findRequiredView(source, R.id.dpj_txt_phone, "field 'dpjTxtPhone' and method 'onClick'");
    target.dpjTxtPhone = finder.castView(view, R.id.dpj_txt_phone, "field 'dpjTxtPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab rows call onClick first and onViewClicked second. The fragment switch and tab
    // styling done in onClick are therefore finished before onViewClicked runs.
    view = finder.findRequiredView(source, R.id.dend_ll_one, "field 'dendLlOne', method 'onClick', and method 'onViewClicked'");
    target.dendLlOne = finder.castView(view, R.id.dend_ll_one, "field 'dendLlOne'");
    unbinder.llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dend_ll_two, "field 'dendLlTwo', method 'onClick', and method 'onViewClicked'");
    target.dendLlTwo = finder.castView(view, R.id.dend_ll_two, "field 'dendLlTwo'");
    unbinder.llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dend_ll_three, "field 'dendLlThree', method 'onClick', and method 'onViewClicked'");
    target.dendLlThree = finder.castView(view, R.id.dend_ll_three, "field 'dendLlThree'");
    unbinder.llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
        target.onViewClicked(v);
      }
    });
    // This view is bound between the third and fourth tab rows. Its position in the sequence
    // matters only for which fields are already set if a later lookup fails.
    target.linear = finder.castView(finder.findRequiredView(source, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.dend_ll_four, "field 'dendLlFour', method 'onClick', and method 'onViewClicked'");
    target.dendLlFour = finder.castView(view, R.id.dend_ll_four, "field 'dendLlFour'");
    unbinder.llFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
        target.onViewClicked(v);
      }
    });
    // The field names differ from the ids: R.id.refresh fills refresh_ll and R.id.linear_layout
    // fills fixll.
    target.refresh_ll = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh_ll'"), R.id.refresh, "field 'refresh_ll'");
    target.fixll = finder.castView(finder.findRequiredView(source, R.id.linear_layout, "field 'fixll'"), R.id.linear_layout, "field 'fixll'");
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to return a ViewUnbinder subclass that clears
   * extra fields in its own clearFields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the eight views that got listeners, plus the bound target. The target field doubles as
   * the flag that marks whether unbinding has already happened.
   */
  protected static class ViewUnbinder<T extends DPJEndActivity> implements Unbinder {
    View backView;

    View shareView;

    View collectView;

    View phoneView;

    View llOneView;

    View llTwoView;

    View llThreeView;

    View llFourView;

    /**
     * Set to null by unbind. A null target is what makes a second unbind call throw.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so subclasses change what is cleared by overriding clearFields, not by overriding
     * this method. The target is dropped only after clearFields returns.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls every field assigned in bind and detaches the listeners through the stored view
     * references. For each clickable view, the listener is cleared just before the matching target
     * field is nulled. The views themselves are left in the layout; only the references and
     * listeners go.
     */
    protected void clearFields(T target) {
      target.dpjTitleTopEnd = null;
      backView.setOnClickListener(null);
      target.dpjTitleTopBack = null;
      target.textView2 = null;
      shareView.setOnClickListener(null);
      target.dpjTitleTopShare = null;
      collectView.setOnClickListener(null);
      target.dpjImgCollect = null;
      target.dpjImgEnd = null;
      target.dpjTxtStorename = null;
      target.dpjTxtNum = null;
      target.dpjTxtKsOld = null;
      target.dpjTxtCollectOld = null;
      target.dpjTxtNumOld = null;
      target.dendBtnOne = null;
      target.dendTxtOne = null;
      target.dendBtnTwo = null;
      target.dendTxtTwo = null;
      target.dendBtnThree = null;
      target.dendTxtThree = null;
      target.dendBtnFour = null;
      target.dendTxtFour = null;
      target.framelayoutDpjEnd = null;
      target.dpjTxtDpjs = null;
      target.dpjTxtMflq = null;
      phoneView.setOnClickListener(null);
      target.dpjTxtPhone = null;
      llOneView.setOnClickListener(null);
      target.dendLlOne = null;
      llTwoView.setOnClickListener(null);
      target.dendLlTwo = null;
      llThreeView.setOnClickListener(null);
      target.dendLlThree = null;
      target.linear = null;
      llFourView.setOnClickListener(null);
      target.dendLlFour = null;
      target.refresh_ll = null;
      target.fixll = null;
    }
  }
}
