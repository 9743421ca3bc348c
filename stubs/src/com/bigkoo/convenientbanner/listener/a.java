// Stand-in for convenientbanner (com.bigkoo, not served here), under the one-letter name the app
// calls: told which page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface a {
	void a(int position);
}
