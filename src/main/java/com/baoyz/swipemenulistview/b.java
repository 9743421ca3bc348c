/*
 * Holds one integer resource constant, app_name, inside nested class a.
 */
package com.baoyz.swipemenulistview;

public final class b
{
	public static final class a
	{
		public static final int app_name = 2131296293;
	}

}
