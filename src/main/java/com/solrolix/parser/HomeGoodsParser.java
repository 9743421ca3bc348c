/*
 * Builds a HomeGoodsJio from a detail response, storing the code, the datas value as raw JSON
 * text, and the goods_name found under datas.goods_info.
 */
package com.solrolix.parser;

import android.util.Log;

import com.solrolix.parser.jio.BasicJio;
import com.solrolix.parser.jio.HomeGoodsJio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页商品列表解析
 */
public class HomeGoodsParser implements ResponseParser {

	@Override
	public BasicJio parse(String json) throws JSONException {
		return parseHomeGoods(json);
	}
	
	public HomeGoodsJio parseHomeGoods(String json) throws JSONException{
		JSONObject infos = new JSONObject(json);
		HomeGoodsJio homeGoods = new HomeGoodsJio();

		try {
			homeGoods.setCode(infos.optString("code"));
		} catch (Exception e) {
		}
		try {
			homeGoods.setDatas(infos.optString("datas"));
		} catch (Exception e) {
		}
		
		// datas is read twice: once as text for setDatas and again as an object to reach
		// goods_info. If either level is missing, the goods name stays unset.
		try {
			JSONObject obj = infos.optJSONObject("datas");
			if(obj!=null){
				JSONObject goodsObj = obj.optJSONObject("goods_info");
				Log.d("123", "sfsdfsd"+goodsObj);
				if(goodsObj!=null){
					homeGoods.setGoodsname(goodsObj.optString("goods_name"));
				}
			}
		} catch (Exception e) {
		}
		
		
		return homeGoods;
	}

}
