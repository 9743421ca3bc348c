/*
 * Connects the views of an inflated OneFragment layout to the fragment's fields and click handler,
 * and later disconnects them. bind looks up each id in the given source, casts it to the field's
 * declared type and stores it on the target. The two tab text views also get a debounced click
 * listener that forwards to target.onClick. Those two raw views are kept on a FragmentUnbinder,
 * whose unbind removes the listeners and nulls every bound field. unbind works once: after it the
 * unbinder has no target.
 */
package com.solrolix.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solrolix.R;
import com.solrolix.component.NoScrollGridView;

public class OneFragment$$ViewBinder<T extends com.solrolix.ui.home.fragment.OneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view given a click listener can be
    // recorded on it for removal later.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.dend_text_dpph, "field 'dendTextDpph' and method 'onClick'");
    target.dendTextDpph = finder.castView(view, R.id.dend_text_dpph, "field 'dendTextDpph'");
    // The raw view is kept apart from the target field so that clearFields can still reach it to
    // detach the listener.
    unbinder.dendTextDpphView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dend_text_xlph, "field 'dendTextXlph' and method 'onClick'");
    target.dendTextXlph = finder.castView(view, R.id.dend_text_xlph, "field 'dendTextXlph'");
    unbinder.dendTextXlphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks the found view against the field's type (ImageView, TextView, FrameLayout,
    // NoScrollGridView or ConvenientBanner) and fails if it does not match.
    target.dpjImgOne = finder.castView(finder.findRequiredView(source, R.id.dpj_img_one, "field 'dpjImgOne'"), R.id.dpj_img_one, "field 'dpjImgOne'");
    target.dpjImgOneSale = finder.castView(finder.findRequiredView(source, R.id.dpj_img_one_sale, "field 'dpjImgOneSale'"), R.id.dpj_img_one_sale, "field 'dpjImgOneSale'");
    target.dpjImgOnePrice = finder.castView(finder.findRequiredView(source, R.id.dpj_img_one_price, "field 'dpjImgOnePrice'"), R.id.dpj_img_one_price, "field 'dpjImgOnePrice'");
    target.dpjImgTwo = finder.castView(finder.findRequiredView(source, R.id.dpj_img_two, "field 'dpjImgTwo'"), R.id.dpj_img_two, "field 'dpjImgTwo'");
    target.dpjImgTwoSale = finder.castView(finder.findRequiredView(source, R.id.dpj_img_two_sale, "field 'dpjImgTwoSale'"), R.id.dpj_img_two_sale, "field 'dpjImgTwoSale'");
    target.dpjImgTwoPrice = finder.castView(finder.findRequiredView(source, R.id.dpj_img_two_price, "field 'dpjImgTwoPrice'"), R.id.dpj_img_two_price, "field 'dpjImgTwoPrice'");
    target.dpjImgThree = finder.castView(finder.findRequiredView(source, R.id.dpj_img_three, "field 'dpjImgThree'"), R.id.dpj_img_three, "field 'dpjImgThree'");
    target.dpjImgThreeSale = finder.castView(finder.findRequiredView(source, R.id.dpj_img_three_sale, "field 'dpjImgThreeSale'"), R.id.dpj_img_three_sale, "field 'dpjImgThreeSale'");
    target.dpjImgThreePrice = finder.castView(finder.findRequiredView(source, R.id.dpj_img_three_price, "field 'dpjImgThreePrice'"), R.id.dpj_img_three_price, "field 'dpjImgThreePrice'");
    target.dendoneFrgment = finder.castView(finder.findRequiredView(source, R.id.dendone_frgment, "field 'dendoneFrgment'"), R.id.dendone_frgment, "field 'dendoneFrgment'");
    target.oneLvFrahgment = finder.castView(finder.findRequiredView(source, R.id.one_lv_frahgment, "field 'oneLvFrahgment'"), R.id.one_lv_frahgment, "field 'oneLvFrahgment'");
    target.dpjLvDztj = finder.castView(finder.findRequiredView(source, R.id.dpj_lv_dztj, "field 'dpjLvDztj'"), R.id.dpj_lv_dztj, "field 'dpjLvDztj'");
    target.dpjConvenientBanner = finder.castView(finder.findRequiredView(source, R.id.dpj_convenientBanner, "field 'dpjConvenientBanner'"), R.id.dpj_convenientBanner, "field 'dpjConvenientBanner'");
    // These two fields are typed as plain View, so the found view is stored without a cast.
    target.dendViewDpphLine = finder.findRequiredView(source, R.id.dend_view_dpph_line, "field 'dendViewDpphLine'");
    target.dendTextXlphLine = finder.findRequiredView(source, R.id.dend_text_xlph_line, "field 'dendTextXlphLine'");
    target.dztjTxtTitle = finder.castView(finder.findRequiredView(source, R.id.dztj_txt_title, "field 'dztjTxtTitle'"), R.id.dztj_txt_title, "field 'dztjTxtTitle'");
    // The returned unbinder is the only handle that can undo these bindings.
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply an unbinder that records extra views.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and the two views that carry click listeners.
   */
  protected static class FragmentUnbinder<T extends com.solrolix.ui.home.fragment.OneFragment> implements Unbinder {
    private T target;

    protected View dendTextDpphView;

    protected View dendTextXlphView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Listeners are detached before the fields are nulled, so the views stop calling into the
      // fragment.
      dendTextDpphView.setOnClickListener(null);
      target.dendTextDpph = null;
      dendTextXlphView.setOnClickListener(null);
      target.dendTextXlph = null;
      target.dpjImgOne = null;
      target.dpjImgOneSale = null;
      target.dpjImgOnePrice = null;
      target.dpjImgTwo = null;
      target.dpjImgTwoSale = null;
      target.dpjImgTwoPrice = null;
      target.dpjImgThree = null;
      target.dpjImgThreeSale = null;
      target.dpjImgThreePrice = null;
      target.dendoneFrgment = null;
      target.oneLvFrahgment = null;
      target.dpjLvDztj = null;
      target.dpjConvenientBanner = null;
      target.dendViewDpphLine = null;
      target.dendTextXlphLine = null;
      target.dztjTxtTitle = null;
    }
  }
}
