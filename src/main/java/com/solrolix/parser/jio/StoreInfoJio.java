/*
 * BasicJio result declaring store and member fields as strings, with no accessors.
 */
package com.solrolix.parser.jio;

public class StoreInfoJio extends BasicJio {
	private String store_id;
	private String store_name;
	private String is_own_shop;
	private String member_id;
	private String member_name;
	private String goods_count;
}
