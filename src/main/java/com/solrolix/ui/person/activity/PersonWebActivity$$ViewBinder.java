/*
 * Connects the fields and click handlers of PersonWebActivity to its layout, and undoes both on
 * unbind. bind fills personWebMain and webMainTop and puts debouncing click listeners on three
 * views. The web view calls the no-argument onViewClicked, while share_back and share_share call
 * onViewClicked with the clicked view so that the handler can tell them apart by id. Each view
 * that gets a listener is kept in the unbinder, because releaseViews has to remove those listeners
 * again.
 */
package com.solrolix.ui.person.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class PersonWebActivity$$ViewBinder<T extends PersonWebActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonWebActivity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so an error for a missing id points at
    // both.
    view = finder.findRequiredView(source, R.id.person_web_main, "field 'personWebMain' and method 'onViewClicked'");
    target.personWebMain = finder.castView(view, R.id.person_web_main, "field 'personWebMain'");
    unbinder.personWebMainView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.web_main_top, "field 'webMainTop'");
    target.webMainTop = finder.castView(view, R.id.web_main_top, "field 'webMainTop'");
    // share_back has no field in the activity; the view is kept only in the unbinder so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.share_back, "method 'onViewClicked'");
    unbinder.shareBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_share, "method 'onViewClicked'");
    unbinder.shareShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends PersonWebActivity> implements Unbinder {
    private T target;

    View personWebMainView;

    View shareBackView;

    View shareShareView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Listeners are cleared through the views stored at bind time, which also covers share_back
      // and share_share, neither of which has a field to null.
      personWebMainView.setOnClickListener(null);
      target.personWebMain = null;
      target.webMainTop = null;
      shareBackView.setOnClickListener(null);
      shareShareView.setOnClickListener(null);
    }
  }
}
