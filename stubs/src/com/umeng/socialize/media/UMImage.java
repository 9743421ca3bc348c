// Stand-in for Umeng share (com.umeng.socialize, a sign-in/share service not served here): an image
// to share, from a resource or a URL. Nothing is shared here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	final int resId;
	final String url;

	public UMImage(Context context, int resId) {
		this.resId = resId;
		this.url = null;
	}

	public UMImage(Context context, String url) {
		this.resId = 0;
		this.url = url;
	}
}
