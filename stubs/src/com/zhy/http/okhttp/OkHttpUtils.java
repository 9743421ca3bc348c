// Stand-in for okhttputils (com.zhy:okhttputils, not served here): the entry points the app calls,
// handing the requests on to okhttp3.
package com.zhy.http.okhttp;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

	/** One client for all requests; calls with their own timeouts derive from it. */
	static final OkHttpClient CLIENT = new OkHttpClient();

	private static final OkHttpUtils INSTANCE = new OkHttpUtils();

	public static OkHttpUtils getInstance() {
		return INSTANCE;
	}

	/** Cancels the queued and running calls built with this tag; a cancelled call calls nothing back. */
	public void cancelTag(Object tag) {
		for (Call call : CLIENT.dispatcher().queuedCalls()) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
		for (Call call : CLIENT.dispatcher().runningCalls()) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
	}

	public static GetBuilder get() {
		return new GetBuilder();
	}

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}
}
