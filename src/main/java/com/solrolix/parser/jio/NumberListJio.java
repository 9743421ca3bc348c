/*
 * BasicJio result carrying a list of HomeGoodsJio items, held as a concrete ArrayList.
 */
package com.solrolix.parser.jio;

import java.util.ArrayList;

public class NumberListJio extends BasicJio {
	private ArrayList<HomeGoodsJio> goodsJios;

	public ArrayList<HomeGoodsJio> getGoodsJios() {
		return goodsJios;
	}

	public void setGoodsJios(ArrayList<HomeGoodsJio> goodsJios) {
		this.goodsJios = goodsJios;
	}

	
}
