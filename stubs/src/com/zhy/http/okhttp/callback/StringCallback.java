// Stand-in for okhttputils' StringCallback (library not served here). Not generic: the app
// overrides either onResponse(Object, int) or onResponse(String, int); answers always arrive
// through the Object form, which hands on to the String form.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

	public abstract void onError(Call call, Exception e, int id);

	public void onResponse(Object response, int id) {
		onResponse((String) response, id);
	}

	public void onResponse(String response, int id) {
	}
}
