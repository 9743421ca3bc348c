/*
 * Result of GoodsVpListParser: the code plus hList of GoodsVpItem entries; the parser fills hList
 * and does not set list.
 */
package com.solrolix.parser.jio;

import java.util.List;

public class GoodsVpListJio extends BasicJio {
	private List<GoodsVpItem> hList;
	private List<HomeGoodsJio> list;
	public List<GoodsVpItem> gethList() {
		return hList;
	}
	public void sethList(List<GoodsVpItem> hList) {
		this.hList = hList;
	}
	public List<HomeGoodsJio> getList() {
		return list;
	}
	public void setList(List<HomeGoodsJio> list) {
		this.list = list;
	}
	
}
