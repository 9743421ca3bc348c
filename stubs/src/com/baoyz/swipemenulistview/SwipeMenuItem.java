// Stand-in for swipemenulistview's SwipeMenuItem (com.baoyz, not served here), with the one-letter
// setters the app calls: b = background, g = width in px, e = icon resource.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	final Context context;
	Drawable background;
	int width;
	int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void b(Drawable background) {
		this.background = background;
	}

	public void g(int width) {
		this.width = width;
	}

	public void e(int icon) {
		this.icon = icon;
	}
}
