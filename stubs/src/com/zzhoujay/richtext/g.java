// Stand-in for richtext (com.zzhoujay.richtext, not served here), under the one-letter name the app
// calls: g.b(html).a(textView) shows the HTML in the TextView through android.text.Html.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class g {

	private final String html;

	private g(String html) {
		this.html = html;
	}

	public static g b(String html) {
		return new g(html);
	}

	public void a(TextView textView) {
		textView.setText(Html.fromHtml(html));
	}
}
