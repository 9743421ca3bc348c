/*
 * Drives a PullToRefreshView with synthetic drags inside a bare Robolectric activity and counts
 * how often its header and footer refresh listeners fire. setUp gives the view one full-size
 * TextView child and listeners that count their calls and keep the view they were passed. It then
 * attaches the view and idles the main looper, so layout has run before any drag.
 */
package com.solrolix.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshViewTest {

    private PullToRefreshView view;
    /**
     * One-element arrays hold the view each listener last received, so the tests can assert the
     * listener was handed this same view.
     */
    private final PullToRefreshView[] header = new PullToRefreshView[1];
    private final PullToRefreshView[] footer = new PullToRefreshView[1];
    private int headerCalls;
    private int footerCalls;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PullToRefreshView(activity);
        TextView content = new TextView(activity);
        content.setText("内容");
        view.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView v) {
                headerCalls++;
                header[0] = v;
            }
        });
        view.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView v) {
                footerCalls++;
                footer[0] = v;
            }
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends DOWN at fromY, ten MOVE events in equal steps 10 ms apart, then UP at toY, all at
     * x=50. For example, drag(100, 500) moves 40 px per step and ends at t+120.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        float step = (toY - fromY) / 10;
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + step * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        // Idling after the UP runs whatever the view posted to the main looper, so any listener
        // call has happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingDownCallsTheHeaderListenerOnce() {
        drag(100, 500);
        assertEquals(1, headerCalls);
        assertSame(view, header[0]);
        assertEquals(0, footerCalls);
    }

    @Test
    public void pullingUpCallsTheFooterListenerOnce() {
        drag(500, 100);
        assertEquals(1, footerCalls);
        assertSame(view, footer[0]);
        assertEquals(0, headerCalls);
    }

    @Test
    public void aShortPullCallsNoListener() {
        // A 30 px pull (100 to 130, 3 px per step) must trigger neither listener.
        drag(100, 130);
        assertEquals(0, headerCalls);
        assertEquals(0, footerCalls);
    }

    @Test
    public void afterCompleteTheNextPullRefreshesAgain() {
        drag(100, 500);
        // 刷新中再拉不会重复回调
        drag(100, 500);
        assertEquals(1, headerCalls);
        // Only after onHeaderRefreshComplete does a further pull count again, so the count goes
        // from 1 to 2 across three identical drags.
        view.onHeaderRefreshComplete();
        drag(100, 500);
        assertEquals(2, headerCalls);
    }
}
