// Stand-in for swipemenulistview (com.baoyz, not served here): fills the menu of each row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
