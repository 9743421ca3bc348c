/*
 * Builds a GoodsVpListJio from a response: the code and, from the datas array, one GoodsVpItem per
 * element carrying its image and title.
 */
package com.solrolix.parser;

import com.solrolix.parser.jio.BasicJio;
import com.solrolix.parser.jio.GoodsVpItem;
import com.solrolix.parser.jio.GoodsVpListJio;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页商品分类解析
 */
public class GoodsVpListParser implements ResponseParser {

	@Override
	public BasicJio parse(String json) throws JSONException {
		return parseGoodsVpList(json);
	}
	
	public GoodsVpListJio parseGoodsVpList(String json) throws JSONException{
		JSONObject infos = new JSONObject(json);
		GoodsVpListJio jio = new GoodsVpListJio();

		try {
			jio.setCode(infos.optString("code"));
		} catch (Exception e) {
		}
		try {
			// optJSONArray returns null when datas is absent or not an array; because the list is
			// created first, hList is then set to an empty list, not null.
			JSONArray datas = infos.optJSONArray("datas");
			List<GoodsVpItem> data_list = new ArrayList<GoodsVpItem>();
			if (datas != null) {
				for (int i = 0; i < datas.length(); i++) {
					GoodsVpItem item = new GoodsVpItem();
					// A non-object element throws and skips sethList, leaving hList unset.
					JSONObject obj = datas.getJSONObject(i);
					item.setImage(obj.optString("image"));
					item.setTitle(obj.optString("title"));
					data_list.add(item);
				}
			}
			jio.sethList(data_list);
		} catch (Exception e) {
		}
		return jio;
	}

}
