// Stand-in for afinal's HttpHandler (net.tsz.afinal, not served here): the handle of a running
// download; stop() cancels it.
package net.tsz.afinal.http;

import okhttp3.Call;

public class HttpHandler {

	private final Call call;
	private volatile boolean stopped;

	public HttpHandler(Call call) {
		this.call = call;
	}

	public void stop() {
		stopped = true;
		call.cancel();
	}

	public boolean isStopped() {
		return stopped;
	}
}
