/*
 * Gives callers a single entry point that turns response JSON into typed result objects. Each
 * method builds a fresh parser and runs it. A JSONException becomes a printed stack trace and a
 * null return, so callers must null-check. The only shared state is the lazily created singleton.
 */
package com.solrolix.parser;

import com.solrolix.parser.jio.BasicJio;
import com.solrolix.parser.jio.GoodsListJio;
import com.solrolix.parser.jio.GoodsVpListJio;
import com.solrolix.parser.jio.HomeGoodsJio;
import com.solrolix.parser.jio.LoginJio;
import com.solrolix.parser.jio.MyMoneyJio;

import org.json.JSONException;

/**
 * 响应解析工厂
 */
public class ParserFactory {
	private ParserFactory() {
	}

	/**
	 * synchronized keeps two threads from both seeing null and creating separate instances; every
	 * call pays for the lock.
	 */
	public static synchronized ParserFactory getInstance() {
		if (null == instance) {
			instance = new ParserFactory();
		}
		return instance;
	}

	/**
	 * Set on the first getInstance call and kept for the life of the class.
	 */
	private static ParserFactory instance = null;

	public BasicJio parseBasic(String json) {
		BasicParser basicParser = new BasicParser();
		// Stays null if parsing throws, and that null is what the caller receives.
		BasicJio basicJio = null;
		try {
			basicJio = basicParser.parse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return basicJio;
	}
	
	public MyMoneyJio parseMyMoney(String json) {
		MyMoneyParser myMoneyParser = new MyMoneyParser();
		MyMoneyJio myMoneyJio = null;
		try {
			myMoneyJio = myMoneyParser.parseMyMoney(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return myMoneyJio;
	}
	
	public GoodsListJio parseGoodsList(String json) {
		GoodsListParser parser = new GoodsListParser();
		GoodsListJio goodsList = null;
		try {
			goodsList = parser.parseGoodsList(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return goodsList;
	}
	
	public HomeGoodsJio parseHomeGoods(String json) {
		HomeGoodsParser parser = new HomeGoodsParser();
		HomeGoodsJio homeGoods = null;
		try {
			homeGoods = parser.parseHomeGoods(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return homeGoods;
	}
	
	public LoginJio parseLogin(String json) {
		LoginParser parser = new LoginParser();
		LoginJio loginJio = null;
		try {
			loginJio = parser.parseLogin(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return loginJio;
	}
	
	public GoodsVpListJio parseGoodsVpList(String json) {
		GoodsVpListParser parser = new GoodsVpListParser();
		GoodsVpListJio goodsVpListJio = null;
		try {
			goodsVpListJio = parser.parseGoodsVpList(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsVpListJio;
	}

}
