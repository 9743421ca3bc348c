/*
 * Lazily creates one shared instance that holds a single Gson. getInstance is synchronized, so
 * concurrent first calls still create only one instance. fromJson and parse make the same Gson
 * call.
 */
package com.solrolix.util;

import com.google.gson.Gson;

/**
 * Gson 解析单例
 */
public class JsonParser {

    private static JsonParser instance = null;

    private final Gson gson = new Gson();

    private JsonParser() {
    }

    public static synchronized JsonParser getInstance() {
        if (null == instance) {
            instance = new JsonParser();
        }
        return instance;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T parse(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
