// Stand-in for Umeng share (com.umeng.socialize, a sign-in/share service not served here), under the
// one-letter name the app calls: a web page to share (URL; b = title, a(String) = description,
// a(UMImage) = thumbnail). Nothing is shared here.
package com.umeng.socialize.media;

public class h {

	final String url;
	String title;
	String description;
	UMImage thumb;

	public h(String url) {
		this.url = url;
	}

	public void b(String title) {
		this.title = title;
	}

	public void a(String description) {
		this.description = description;
	}

	public void a(UMImage thumb) {
		this.thumb = thumb;
	}
}
