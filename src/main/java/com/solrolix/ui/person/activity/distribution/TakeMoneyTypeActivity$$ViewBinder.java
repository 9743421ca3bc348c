/*
 * Binds the three views of TakeMoneyTypeActivity onto its fields and wires the add button to the
 * activity's onClick. bind looks up each view by id in the source, casts it and stores it on the
 * target. It returns an ActivityUnbinder that keeps the button, so the button's listener can be
 * cleared later. unbind nulls the same fields, and the null target it leaves behind marks the
 * bindings as cleared, so it may run only once.
 */
package com.solrolix.ui.person.activity.distribution;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class TakeMoneyTypeActivity$$ViewBinder<T extends TakeMoneyTypeActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so the button view can be recorded on it as soon as it is
        // found.
        ActivityUnbinder<T> ActivityUnbinder = createUnbinder(target);
        target.titleTakeMoneyType = finder.castView(finder.findRequiredView(source, R.id.title_take_money_type, "field 'titleTakeMoneyType'"), R.id.title_take_money_type, "field 'titleTakeMoneyType'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_add_take_money_type, "field 'btnAddTakeMoneyType' and method 'onClick'");
        target.btnAddTakeMoneyType = finder.castView(view, R.id.btn_add_take_money_type, "field 'btnAddTakeMoneyType'");
        ActivityUnbinder.button = view;
        // The debouncing listener forwards a click to target.onClick; unbindViews removes it again
        // through the stored button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        target.lvTxType = finder.castView(finder.findRequiredView(source, R.id.lv_tx_type, "field 'lvTxType'"), R.id.lv_tx_type, "field 'lvTxType'");
        return ActivityUnbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends TakeMoneyTypeActivity> implements Unbinder {
        private T target;

        View button;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of touching
            // cleared fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(target);
                target = null;
            }
        }

        protected void unbindViews(T target) {
            target.titleTakeMoneyType = null;
            button.setOnClickListener(null);
            target.btnAddTakeMoneyType = null;
            target.lvTxType = null;
        }
    }
}
