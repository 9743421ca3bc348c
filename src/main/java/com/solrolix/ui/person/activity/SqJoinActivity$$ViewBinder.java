/*
 * Wires SqJoinActivity's layout views into its fields and sends clicks on four of them to the
 * activity's onViewClicked, then undoes that wiring on request. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the target. For the four clickable views
 * it also records the View in the returned ViewUnbinder and attaches a click listener. The views
 * must already be inflated when bind runs, which the activity ensures by calling setContentView
 * before ButterKnife.bind. unbind works once: it removes those listeners and nulls every bound
 * field.
 */
package com.solrolix.ui.person.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrolix.R;

public class SqJoinActivity$$ViewBinder<T extends SqJoinActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when an id is absent from the source, so
     * bind stops at the first missing view and leaves earlier fields set.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as
        // that view is bound.
        SqJoinActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sqjoin_top_title, "field 'sqjoinTopTitle'");
        target.sqjoinTopTitle = finder.castView(view, R.id.sqjoin_top_title, "field 'sqjoinTopTitle'");
        view = finder.findRequiredView(source, R.id.sqjoin_edit_name_good, "field 'sqjoinEditNameGood'");
        target.sqjoinEditNameGood = finder.castView(view, R.id.sqjoin_edit_name_good, "field 'sqjoinEditNameGood'");
        view = finder.findRequiredView(source, R.id.sqjoin_img_yes, "field 'sqjoinImgYes' and method 'onViewClicked'");
        target.sqjoinImgYes = finder.castView(view, R.id.sqjoin_img_yes, "field 'sqjoinImgYes'");
        // Kept apart from the target field so releaseViews can still reach this view to clear its
        // listener; the no, get-code and up views follow the same pattern.
        unbinder.imgYesView = view;
        // doClick passes the clicked View through unchanged, and onViewClicked tells the four
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sqjoin_img_no, "field 'sqjoinImgNo' and method 'onViewClicked'");
        target.sqjoinImgNo = finder.castView(view, R.id.sqjoin_img_no, "field 'sqjoinImgNo'");
        unbinder.imgNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sqjoin_edit_name_person, "field 'sqjoinEditNamePerson'");
        target.sqjoinEditNamePerson = finder.castView(view, R.id.sqjoin_edit_name_person, "field 'sqjoinEditNamePerson'");
        view = finder.findRequiredView(source, R.id.sqjoin_edit_phone, "field 'sqjoinEditPhone'");
        target.sqjoinEditPhone = finder.castView(view, R.id.sqjoin_edit_phone, "field 'sqjoinEditPhone'");
        view = finder.findRequiredView(source, R.id.sqjoin_edit_yzm, "field 'sqjoinEditYzm'");
        target.sqjoinEditYzm = finder.castView(view, R.id.sqjoin_edit_yzm, "field 'sqjoinEditYzm'");
        view = finder.findRequiredView(source, R.id.sqjoin_edit_getyzm, "field 'sqjoinEditGetyzm' and method 'onViewClicked'");
        target.sqjoinEditGetyzm = finder.castView(view, R.id.sqjoin_edit_getyzm, "field 'sqjoinEditGetyzm'");
        unbinder.getYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sqjoin_text_ksid, "field 'sqjoinTextKsid'");
        target.sqjoinTextKsid = finder.castView(view, R.id.sqjoin_text_ksid, "field 'sqjoinTextKsid'");
        view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
        target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
        view = finder.findRequiredView(source, R.id.is_xy, "field 'is_xy'");
        target.is_xy = finder.castView(view, R.id.is_xy, "field 'is_xy'");
        view = finder.findRequiredView(source, R.id.sqjoin_edit_wx, "field 'sqjoinEditWx'");
        target.sqjoinEditWx = finder.castView(view, R.id.sqjoin_edit_wx, "field 'sqjoinEditWx'");
        view = finder.findRequiredView(source, R.id.sqjoin_img_up, "field 'sqjoinImgUp' and method 'onViewClicked'");
        target.sqjoinImgUp = finder.castView(view, R.id.sqjoin_img_up, "field 'sqjoinImgUp'");
        unbinder.imgUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sqjoin_edit_say, "field 'sqjoinEditSay'");
        target.sqjoinEditSay = finder.castView(view, R.id.sqjoin_edit_say, "field 'sqjoinEditSay'");
        view = finder.findRequiredView(source, R.id.sqjoin_edit_biz_name, "field 'sqjoinEditBizName'");
        target.sqjoinEditBizName = finder.castView(view, R.id.sqjoin_edit_biz_name, "field 'sqjoinEditBizName'");
        view = finder.findRequiredView(source, R.id.sqjoin_edit_biz_pass, "field 'sqjoinEditBizPass'");
        target.sqjoinEditBizPass = finder.castView(view, R.id.sqjoin_edit_biz_pass, "field 'sqjoinEditBizPass'");
        // The unbinder holds the target and the four clickable views until unbind is called.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return a ViewUnbinder subclass with its own
     * releaseViews.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    protected static class ViewUnbinder<T extends SqJoinActivity> implements Unbinder {
        /**
         * Non-null until unbind runs, and null afterwards, which marks the bindings as cleared.
         */
        private T target;

        /**
         * Set by bind; releaseViews dereferences all four, so bind must have completed before
         * unbind is called.
         */
        View imgYesView;

        View imgNoView;

        View getYzmView;

        View imgUpView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * final keeps the order fixed: check, release, then drop the target, so a second call
         * throws instead of releasing twice.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Takes the target as a parameter because the field is cleared only after this returns;
         * listeners come off the kept views and every field bind set is nulled, in bind's order.
         */
        protected void releaseViews(T target) {
            target.sqjoinTopTitle = null;
            target.sqjoinEditNameGood = null;
            imgYesView.setOnClickListener(null);
            target.sqjoinImgYes = null;
            imgNoView.setOnClickListener(null);
            target.sqjoinImgNo = null;
            target.sqjoinEditNamePerson = null;
            target.sqjoinEditPhone = null;
            target.sqjoinEditYzm = null;
            getYzmView.setOnClickListener(null);
            target.sqjoinEditGetyzm = null;
            target.sqjoinTextKsid = null;
            target.agreement = null;
            target.is_xy = null;
            target.sqjoinEditWx = null;
            imgUpView.setOnClickListener(null);
            target.sqjoinImgUp = null;
            target.sqjoinEditSay = null;
            target.sqjoinEditBizName = null;
            target.sqjoinEditBizPass = null;
        }
    }
}
