// Stand-in for afinal's FinalHttp (net.tsz.afinal, not served here): file download handed on to
// okhttp3, streamed into the target file, callbacks on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FinalHttp {

	private static final OkHttpClient CLIENT = new OkHttpClient();

	/**
	 * Downloads url into target. With isResume and a partly written target, asks only for the
	 * rest (Range) and appends when the server answers 206.
	 */
	public HttpHandler download(String url, String target, boolean isResume, final AjaxCallBack<File> callBack) {
		final Handler mainThread = new Handler(Looper.getMainLooper());
		final File file = new File(target);
		final long have = isResume && file.isFile() ? file.length() : 0;
		Request.Builder rb = new Request.Builder().url(url);
		if (have > 0) {
			rb.header("Range", "bytes=" + have + "-");
		}
		Call call = CLIENT.newCall(rb.build());
		final HttpHandler handler = new HttpHandler(call);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				if (handler.isStopped()) return;
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(e, 0, e.getMessage());
					}
				});
			}

			@Override
			public void onResponse(Call call, final Response response) {
				try {
					if (!response.isSuccessful()) {
						final int code = response.code();
						final String msg = response.message();
						if (handler.isStopped()) return;
						mainThread.post(new Runnable() {
							@Override
							public void run() {
								callBack.onFailure(new IOException("HTTP " + code + " " + msg), code, msg);
							}
						});
						return;
					}
					boolean append = response.code() == 206;
					long start = append ? have : 0;
					long length = response.body().contentLength();
					final long total = length < 0 ? -1 : start + length;
					long current = start;
					InputStream in = response.body().byteStream();
					OutputStream out = new FileOutputStream(file, append);
					try {
						byte[] buf = new byte[8192];
						int n;
						while ((n = in.read(buf)) != -1) {
							if (handler.isStopped()) return;
							out.write(buf, 0, n);
							current += n;
							final long now = current;
							// A progress callback is posted for every chunk read, up to 8192 bytes
							// each, whereas afinal limits onLoading to the callback's rate.
							mainThread.post(new Runnable() {
								@Override
								public void run() {
									if (!handler.isStopped()) callBack.onLoading(total, now);
								}
							});
						}
					} finally {
						out.close();
					}
					mainThread.post(new Runnable() {
						@Override
						public void run() {
							if (!handler.isStopped()) callBack.onSuccess(file);
						}
					});
				} catch (final IOException e) {
					onFailure(call, e);
				} finally {
					response.close();
				}
			}
		});
		return handler;
	}
}
