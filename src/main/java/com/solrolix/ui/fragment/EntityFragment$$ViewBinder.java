/*
 * Wires the views of an EntityFragment layout into the fragment's fields and hooks its click
 * targets, then undoes that wiring on request. bind looks up each id under source, casts it to the
 * field's type and stores it on the target. The six clickable views (ll_form1 to ll_form5 and
 * tv_search) also get a listener that forwards to target.onClick, and each is remembered on the
 * returned FragmentUnbinder. Calling unbind on that object clears those listeners, nulls every
 * bound field and drops its target, so a second call throws.
 */
package com.solrolix.ui.fragment;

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
import com.solrolix.component.PullToRefreshView;

/**
 * Generic over T so that a subclass of EntityFragment can be bound with the same lookups. Fields
 * are written directly, so they must stay non-private and in this package.
 */
public class EntityFragment$$ViewBinder<T extends EntityFragment> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first because each click view's reference is stored on it as that view
    // is bound.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the id is missing
    // from source, so every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_search_text, "field 'etSearchText'");
    target.etSearchText = finder.castView(view, R.id.et_search_text, "field 'etSearchText'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // A plain View field needs no cast, so the found view is stored as is.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.ll_form1, "field 'llForm1' and method 'onClick'");
    target.llForm1 = finder.castView(view, R.id.ll_form1, "field 'llForm1'");
    // Kept on the unbinder separately from target.llForm1 because unbindFields nulls the target
    // field but still needs this view to remove its listener.
    unbinder.llForm1View = view;
    // DebouncingOnClickListener drops clicks that arrive too close together. Each click that gets
    // through goes to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.ll_form2, "field 'llForm2' and method 'onClick'");
    target.llForm2 = finder.castView(view, R.id.ll_form2, "field 'llForm2'");
    unbinder.llForm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.ll_form3, "field 'llForm3' and method 'onClick'");
    target.llForm3 = finder.castView(view, R.id.ll_form3, "field 'llForm3'");
    unbinder.llForm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.ll_form4, "field 'llForm4' and method 'onClick'");
    target.llForm4 = finder.castView(view, R.id.ll_form4, "field 'llForm4'");
    unbinder.llForm4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wddd_linear_layout, "field 'linear_layout'");
    target.linear_layout = finder.castView(view, R.id.wddd_linear_layout, "field 'linear_layout'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.ll_form5, "field 'llForm5' and method 'onClick'");
    target.llForm5 = finder.castView(view, R.id.ll_form5, "field 'llForm5'");
    unbinder.llForm5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_form, "field 'lvForm'");
    target.lvForm = finder.castView(view, R.id.lv_form, "field 'lvForm'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.llyt_no_have_bill, "field 'llytNoHaveBill'");
    target.llytNoHaveBill = finder.castView(view, R.id.llyt_no_have_bill, "field 'llytNoHaveBill'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object and call unbind when the view goes away; until then the
    // fragment keeps its views and listeners.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own FragmentUnbinder subclass with
   * extra fields to clear.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Static nested, so it reaches the fragment only through target, which unbind sets to null.
   */
  protected static class FragmentUnbinder<T extends EntityFragment> implements Unbinder {
    private T target;

    /**
     * These six package-private fields are assigned by bind. All must be set before unbindFields
     * runs, since it calls setOnClickListener on each of them directly.
     */
    View llForm1View;

    View llForm2View;

    View llForm3View;

    View llForm4View;

    View llForm5View;

    View tvSearchView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override 
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears in the same order that bind assigned. For each clickable view the listener is removed
     * through the stored reference before the target field is nulled.
     */
    protected void unbindFields(T target) {
      target.etSearchText = null;
      target.ivSearch = null;
      target.tv1 = null;
      target.view1 = null;
      llForm1View.setOnClickListener(null);
      target.llForm1 = null;
      target.tv2 = null;
      target.view2 = null;
      llForm2View.setOnClickListener(null);
      target.llForm2 = null;
      target.tv3 = null;
      target.view3 = null;
      llForm3View.setOnClickListener(null);
      target.llForm3 = null;
      target.tv4 = null;
      target.view4 = null;
      llForm4View.setOnClickListener(null);
      target.llForm4 = null;
      target.linear_layout = null;
      target.tv5 = null;
      target.view5 = null;
      llForm5View.setOnClickListener(null);
      target.llForm5 = null;
      target.lvForm = null;
      target.tvDesc = null;
      target.llytNoHaveBill = null;
      target.refresh = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
    }
  }
}
