// Stand-in for the Alipay SDK's PayTask (billing): the SDK is not served here, so no payment is
// made; every pay call answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.concurrent.CountDownLatch;

public class PayTask {

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Runs on the SDK's serial task runner and waits for it; the answer is always unpaid. */
	public String pay(final String orderInfo, boolean isShowPayLoading) {
		final String[] result = new String[1];
		final CountDownLatch done = new CountDownLatch(1);
		com.alipay.b.h.b.a().a(new Runnable() {
			@Override
			public void run() {
				try {
					result[0] = "resultStatus={4000};result={};memo={Alipay payment is not available here}";
				} finally {
					done.countDown();
				}
			}
		});
		try {
			done.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return "resultStatus={6001};result={};memo={payment interrupted}";
		}
		return result[0];
	}
}
