/*
 * Contract every parser implements, returning its result as a BasicJio.
 */
package com.solrolix.parser;

import com.solrolix.parser.jio.BasicJio;

import org.json.JSONException;

/**
 * 响应解析父类
 */
public interface ResponseParser {
	public BasicJio parse(String json) throws JSONException;
}
