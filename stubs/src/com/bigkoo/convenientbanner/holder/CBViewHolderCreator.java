// Stand-in for convenientbanner (com.bigkoo, not served here): the factory that gives the banner
// one page holder (a Holder) per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
	Object createHolder();
}
