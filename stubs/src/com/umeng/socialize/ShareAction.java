// Stand-in for Umeng share (com.umeng.socialize, a sign-in/share service not served here): collects
// what to share; open() tells the listener that sharing is not available here. No real sharing.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.h;

public class ShareAction {

	private final Activity activity;
	private Object media;
	private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
	private UMShareListener listener;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction withMedia(h web) {
		this.media = web;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		this.media = image;
		return this;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		this.displayList = list;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public void open() {
		if (listener != null) {
			listener.onError(displayList.length > 0 ? displayList[0] : null,
					new UnsupportedOperationException("sharing is not available here"));
		}
	}
}
