/*
 * Checks that AlipayHelper.pay, given an order string that is not paid in the test, reports back
 * to the caller's handler with what 19999 and a result string whose status is neither "9000" nor
 * "8000".
 */
package com.solrolix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrolix.bean.AlipayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayHelperTest {

    @Test
    public void theUnpaidAnswerReachesTheHandlerAsWhat19999() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, so the anonymous handler can hand its message back to the test.
        final Message[] received = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied with Message.obtain, since the looper recycles the original once
                // handleMessage returns.
                received[0] = Message.obtain(msg);
            }
        };

        AlipayHelper.pay("out_trade_no=1&total_amount=0.01", activity, handler);

        // Polls for up to 5 seconds, sleeping 20 ms and then idling the main looper each turn,
        // because the handler only runs when the looper is idled.
        long end = System.currentTimeMillis() + 5000;
        while (received[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(received[0]);
        assertEquals(19999, received[0].what);
        // The message's obj is the raw result string, parsed here to read its status.
        AlipayResult result = new AlipayResult((String) received[0].obj);
        assertNotEquals("9000", result.getResultStatus());
        assertNotEquals("8000", result.getResultStatus());
    }
}
