/*
 * Turns a JSON response into a BasicJio holding the code, the datas value as text, and
 * datas.cart_count as the message.
 */
package com.solrolix.parser;

import com.solrolix.parser.jio.BasicJio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础解析类
 */
public class BasicParser implements ResponseParser {
	@Override
	public BasicJio parse(String json) throws JSONException {
		// Malformed text throws JSONException here, outside the guarded blocks, so it reaches the
		// caller.
		JSONObject infos = new JSONObject(json);
		BasicJio basicJio = new BasicJio();

		try {
			basicJio.setCode(infos.optString("code"));
		} catch (Exception e) {
		}
		try {
			JSONObject jobj = infos.optJSONObject("datas");
			if (jobj != null)
				basicJio.setMsg(jobj.optString("cart_count"));
			
		} catch (Exception e) {
		}
		try {
			basicJio.setDatas(infos.optString("datas"));
		} catch (Exception e) {
		}
		return basicJio;
	}

}
