// Stand-in for okhttputils' GET builder (library not served here): parameters go into the query.
package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {

	private String url;
	private Object tag;
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public GetBuilder url(String url) {
		this.url = url;
		return this;
	}

	public GetBuilder tag(Object tag) {
		this.tag = tag;
		return this;
	}

	public GetBuilder addParams(String key, String val) {
		params.put(key, val);
		return this;
	}

	public RequestCall build() {
		return new RequestCall() {
			@Override
			Request request() {
				String u = url;
				if (!params.isEmpty()) {
					HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
					for (Map.Entry<String, String> e : params.entrySet()) {
						b.addQueryParameter(e.getKey(), e.getValue());
					}
					u = b.build().toString();
				}
				return new Request.Builder().url(u).tag(tag).get().build();
			}
		};
	}
}
