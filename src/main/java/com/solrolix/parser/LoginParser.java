/*
 * Reads a login response into a LoginJio: the code, the datas value as text, and from the datas
 * object the username as message plus key and userid.
 */
package com.solrolix.parser;

import com.solrolix.parser.jio.BasicJio;
import com.solrolix.parser.jio.LoginJio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录解析
 */
public class LoginParser implements ResponseParser {

	@Override
	public BasicJio parse(String json) throws JSONException {
		return parseLogin(json);
	}
	
	public LoginJio parseLogin(String json) throws JSONException{
		JSONObject infos = new JSONObject(json);
		LoginJio loginJio = new LoginJio();

		try {
			loginJio.setCode(infos.optString("code"));
		} catch (Exception e) {

		}
		
		
		// Each field sits in its own try, so one failing setter does not stop the others. A
		// missing datas object skips them all, while datas is still stored as text below.
		try {
			JSONObject jobj = infos.optJSONObject("datas");
			if (jobj != null) {
				
				try {
					loginJio.setMsg(jobj.optString("username"));
				} catch (Exception e) {
				}
				
				try {
					loginJio.setMsg(jobj.optString("username"));
				} catch (Exception e) {
				}
				
				try {
					loginJio.setLogin_key(jobj.optString("key"));
				} catch (Exception e) {
				}
				try {
					loginJio.setLogin_userid(jobj.optString("userid"));
				} catch (Exception e) {
				}

			}

		} catch (Exception e) {

		}
		try {
			loginJio.setDatas(infos.optString("datas"));
		} catch (Exception e) {
		}
		return loginJio;
	}

}
