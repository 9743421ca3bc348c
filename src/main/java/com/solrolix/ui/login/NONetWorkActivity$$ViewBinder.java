/*
 * Binds NONetWorkActivity's back text view: bind looks up the required view dw_txt_back, stores it
 * in the target's dwTxtBack field and routes its clicks to onViewClicked. The returned unbinder
 * keeps the view so unbind can remove the listener and null the field. A second unbind throws,
 * because the first one drops the target.
 */
package com.solrolix.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class NONetWorkActivity$$ViewBinder<T extends NONetWorkActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string ends up in the error raised when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.dw_txt_back, "field 'dwTxtBack' and method 'onViewClicked'");
        target.dwTxtBack = finder.castView(view, R.id.dw_txt_back, "field 'dwTxtBack'");
        // Kept so releaseViews can detach the click listener later.
        unbinder.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends NONetWorkActivity> implements Unbinder {
        private T target;

        View view;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind already ran, so a second call fails here instead of
            // touching released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            view.setOnClickListener(null);
            target.dwTxtBack = null;
        }
    }
}
