/*
 * Finds the order-list activity's three views by id, casts them and stores them in its fields,
 * then returns an unbinder that sets those fields back to null. Subclasses can override
 * createUnbinder to supply a different unbinder while bind stays the same.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;

public class JFddActivity$$ViewBinder<T extends JFddActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		ActivityUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.jfdd_list_ptrv_refresh, "field 'jfddListPtrvRefresh'");
		target.jfddListPtrvRefresh = finder.castView(view, R.id.jfdd_list_ptrv_refresh, "field 'jfddListPtrvRefresh'");
		view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
		target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
		view = finder.findRequiredView(source, R.id.jfdd_lv_main, "field 'jfddLvMain'");
		target.jfddLvMain = finder.castView(view, R.id.jfdd_lv_main, "field 'jfddLvMain'");
		return unbinder;
	}

	protected ActivityUnbinder<T> createUnbinder(T target) {
		return new ActivityUnbinder<>(target);
	}

	protected static class ActivityUnbinder<T extends JFddActivity> implements Unbinder {
		private T target;

		protected ActivityUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target is cleared after the views are nulled, so unbind works once and a second
			// call throws instead of running again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			target = null;
		}

		protected void clearViews(T target) {
			target.jfddListPtrvRefresh = null;
			target.llNoData = null;
			target.jfddLvMain = null;
		}
	}
}
