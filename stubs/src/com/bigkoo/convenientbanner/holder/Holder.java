// Stand-in for convenientbanner (com.bigkoo, not served here): a page holder; createView makes the
// page view, UpdateUI fills it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
	View createView(Context context);

	void UpdateUI(Context context, int position, T data);
}
