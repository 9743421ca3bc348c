// Stand-in for okhttputils' RequestCall (library not served here): runs the request on the shared
// okhttp3 client and calls back on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RequestCall {

	private long connTimeOut;
	private long readTimeOut;
	private long writeTimeOut;

	abstract Request request();

	public RequestCall connTimeOut(long ms) {
		connTimeOut = ms;
		return this;
	}

	public RequestCall readTimeOut(long ms) {
		readTimeOut = ms;
		return this;
	}

	public RequestCall writeTimeOut(long ms) {
		writeTimeOut = ms;
		return this;
	}

	public void execute(final StringCallback callback) {
		final int id = 0;
		final Handler mainThread = new Handler(Looper.getMainLooper());
		Request request;
		try {
			request = request();
		} catch (final IllegalArgumentException e) {
			// A URL okhttp cannot parse: reported like any other failure.
			mainThread.post(new Runnable() {
				@Override
				public void run() {
					callback.onError(null, e, id);
				}
			});
			return;
		}
		OkHttpClient client = OkHttpUtils.CLIENT;
		if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
			OkHttpClient.Builder b = client.newBuilder();
			if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
			if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
			if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
			client = b.build();
		}
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, final IOException e) {
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						// Unlike okhttputils, which still reports a cancelled call through
						// onError, this stub drops the callback here and at the same check after a
						// response.
						if (call.isCanceled()) {
							return;
						}
						callback.onError(call, e, id);
					}
				});
			}

			@Override
			public void onResponse(final Call call, Response response) {
				final Exception failure;
				String text = null;
				try {
					if (response.isSuccessful()) {
						text = response.body().string();
						failure = null;
					} else {
						failure = new IOException("request failed, response code is " + response.code());
					}
				} catch (IOException e) {
					onFailure(call, e);
					return;
				} finally {
					response.close();
				}
				final String body = text;
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						if (call.isCanceled()) {
							return;
						}
						if (failure != null) {
							callback.onError(call, failure, id);
						} else {
							callback.onResponse((Object) body, id);
						}
					}
				});
			}
		});
	}
}
