/*
 * Reads a response into a MyMoneyJio: the code plus point, predepoit, available_rc_balance and
 * voucher from the datas object, all kept as strings.
 */
package com.solrolix.parser;

import com.solrolix.parser.jio.BasicJio;
import com.solrolix.parser.jio.MyMoneyJio;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMoneyParser implements ResponseParser {
	@Override
	public BasicJio parse(String json) throws JSONException {
		return parseMyMoney(json);
	}
	
	public MyMoneyJio parseMyMoney(String json) throws JSONException{
		JSONObject infos = new JSONObject(json);
		MyMoneyJio myMoneyJio = new MyMoneyJio();

		try {
			myMoneyJio.setCode(infos.optString("code"));
		} catch (Exception e) {
		}
		
		try {
			JSONObject jobj = infos.optJSONObject("datas");
			// Without a datas object, all four values stay unset. With one, a missing key gets
			// optString's empty default instead of failing.
			if (jobj != null) {
				myMoneyJio.setPoint(jobj.optString("point"));
				myMoneyJio.setPredepoit(jobj.optString("predepoit"));
				myMoneyJio.setAvailable_rc_balance(jobj.optString("available_rc_balance"));
				myMoneyJio.setVoucher(jobj.optString("voucher"));
			}

		} catch (Exception e) {
		}
		
		return myMoneyJio;
	}

}
