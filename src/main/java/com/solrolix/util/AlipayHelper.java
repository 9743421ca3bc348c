/*
 * Runs the Alipay PayTask on a new background thread, because pay blocks until the payment ends.
 * It then sends the result string to the caller's Handler with what set to SDK_PAY_FLAG, and that
 * Handler reads it on its own looper thread.
 */
package com.solrolix.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：在子线程调起支付，结果字符串以 what=19999 发回调用方的 Handler
 */
public class AlipayHelper {

    public static final int SDK_PAY_FLAG = 19999;

    public static void pay(final String orderInfo, final Activity activity, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
