// Stand-in for richtext's RichText (com.zzhoujay.richtext, not served here):
// fromHtml(html).into(textView) shows the HTML in the TextView through android.text.Html.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

	private final String html;

	private RichText(String html) {
		this.html = html;
	}

	public static RichText fromHtml(String html) {
		return new RichText(html);
	}

	public void into(TextView textView) {
		textView.setText(Html.fromHtml(html));
	}
}
