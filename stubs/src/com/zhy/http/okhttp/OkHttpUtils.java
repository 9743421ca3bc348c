// Stand-in for okhttputils (com.zhy:okhttputils, not served here): the entry points the app calls,
// handing the requests on to okhttp3.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

	/** One client for all requests; calls with their own timeouts derive from it. */
	static final OkHttpClient CLIENT = new OkHttpClient();

	public static GetBuilder get() {
		return new GetBuilder();
	}

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}
}
