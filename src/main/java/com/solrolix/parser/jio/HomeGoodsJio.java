package com.solrolix.parser.jio;

/**
 * 首页商品 / 商品分类条目
 */
public class HomeGoodsJio extends BasicJio {
	private String goodsname;
	private String gc_id;
	private String gc_name;
	private String type_id;
	private String type_name;
	private String gc_parent_id;
	private String commis_rate;
	private String gc_sort;
	private String gc_virtual;
	private String gc_title;
	private String gc_keywords;
	private String gc_description;
	private String gc_show;
	private String image;
	private String text;

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setGc_id(String gc_id) {
		this.gc_id = gc_id;
	}

	public void setGc_name(String gc_name) {
		this.gc_name = gc_name;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setGc_parent_id(String gc_parent_id) {
		this.gc_parent_id = gc_parent_id;
	}

	public void setCommis_rate(String commis_rate) {
		this.commis_rate = commis_rate;
	}

	public void setGc_sort(String gc_sort) {
		this.gc_sort = gc_sort;
	}

	public void setGc_virtual(String gc_virtual) {
		this.gc_virtual = gc_virtual;
	}

	public void setGc_title(String gc_title) {
		this.gc_title = gc_title;
	}

	public void setGc_keywords(String gc_keywords) {
		this.gc_keywords = gc_keywords;
	}

	public void setGc_description(String gc_description) {
		this.gc_description = gc_description;
	}

	public void setGc_show(String gc_show) {
		this.gc_show = gc_show;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setText(String text) {
		this.text = text;
	}

}
