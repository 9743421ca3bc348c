/*
 * Builds a GoodsListJio from a response: the top-level code plus one HomeGoodsJio per element of
 * the class_list array, each filled with that element's category fields as strings. parse
 * delegates to parseGoodsList, so callers that want the concrete type can skip the cast.
 */
package com.solrolix.parser;

import com.solrolix.parser.jio.BasicJio;
import com.solrolix.parser.jio.GoodsListJio;
import com.solrolix.parser.jio.HomeGoodsJio;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页商品分类解析
 */
public class GoodsListParser implements ResponseParser {

	@Override
	public BasicJio parse(String json) throws JSONException {
		return parseGoodsList(json);
	}
	
	public GoodsListJio parseGoodsList(String json) throws JSONException{
		JSONObject infos = new JSONObject(json);
		GoodsListJio goodsList = new GoodsListJio();

		try {
			goodsList.setCode(infos.optString("code"));
		} catch (Exception e) {
		}
		try {
			// getJSONArray throws when class_list is missing or not an array; the catch below
			// swallows that and the list stays unset, so callers can see null rather than an empty
			// list.
			JSONArray datas = infos.getJSONArray("class_list");
			if (datas != null) {
				List<HomeGoodsJio> data_list = new ArrayList<HomeGoodsJio>();
				for (int i = 0; i < datas.length(); i++) {
					HomeGoodsJio item = new HomeGoodsJio();
					// A non-object element throws here and aborts the whole loop, and setList is
					// skipped, so items already built are dropped.
					JSONObject jobj = datas.getJSONObject(i);
					item.setGc_id(jobj.optString("gc_id"));
					item.setGc_name(jobj.optString("gc_name"));
					item.setType_id(jobj.optString("type_id"));
					item.setType_name(jobj.optString("type_name"));
					item.setGc_parent_id(jobj.optString("gc_parent_id"));
					item.setCommis_rate(jobj.optString("commis_rate"));
					item.setGc_sort(jobj.optString("gc_sort"));
					item.setGc_virtual(jobj.optString("gc_virtual"));
					item.setGc_title(jobj.optString("gc_title"));
					item.setGc_keywords(jobj.optString("gc_keywords"));
					item.setGc_description(jobj.optString("gc_description"));
					item.setGc_show(jobj.optString("gc_show"));
					item.setImage(jobj.optString("image"));
					item.setText(jobj.optString("text"));
					data_list.add(item);
				}
				goodsList.setList(data_list);
			}
		} catch (Exception e) {
		}
		
		return goodsList;
	}

}
