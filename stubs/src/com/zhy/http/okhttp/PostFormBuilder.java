// Stand-in for okhttputils' POST builder (library not served here): a form body, or a multipart
// body when files are added.
package com.zhy.http.okhttp;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {

	private String url;
	private Object tag;
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final List<Object[]> files = new ArrayList<Object[]>();

	public PostFormBuilder url(String url) {
		this.url = url;
		return this;
	}

	public PostFormBuilder tag(Object tag) {
		this.tag = tag;
		return this;
	}

	public PostFormBuilder addParams(String key, String val) {
		params.put(key, val);
		return this;
	}

	public PostFormBuilder params(Map<String, String> params) {
		this.params.putAll(params);
		return this;
	}

	public PostFormBuilder addFile(String name, String filename, File file) {
		files.add(new Object[] { name, filename, file });
		return this;
	}

	public RequestCall build() {
		return new RequestCall() {
			@Override
			Request request() {
				RequestBody body;
				if (files.isEmpty()) {
					FormBody.Builder b = new FormBody.Builder();
					for (Map.Entry<String, String> e : params.entrySet()) {
						b.add(e.getKey(), e.getValue());
					}
					body = b.build();
				} else {
					MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
					for (Map.Entry<String, String> e : params.entrySet()) {
						b.addFormDataPart(e.getKey(), e.getValue());
					}
					for (Object[] f : files) {
						String filename = (String) f[1];
						String type = URLConnection.guessContentTypeFromName(filename);
						b.addFormDataPart((String) f[0], filename,
								RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), (File) f[2]));
					}
					body = b.build();
				}
				return new Request.Builder().url(url).tag(tag).post(body).build();
			}
		};
	}
}
