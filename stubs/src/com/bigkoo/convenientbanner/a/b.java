// Stand-in for convenientbanner (com.bigkoo, not served here), under the one-letter name the app
// calls: a page holder; a(Context) makes the page view, a(Context, int, T) fills it.
package com.bigkoo.convenientbanner.a;

import android.content.Context;
import android.view.View;

public interface b<T> {
	View a(Context context);

	void a(Context context, int position, T data);
}
