// Stand-in for convenientbanner (com.bigkoo, not served here), under the one-letter name the app
// calls: the factory that gives the banner one page holder (an a.b) per page.
package com.bigkoo.convenientbanner.a;

public interface a {
	Object a();
}
