/*
 * Builds every server address from one root, read once from the solrolix.server system property.
 * Trailing slashes are removed from the root, so paths appended with a leading "/" never produce
 * "//". The other address fields all start from that root.
 */
package com.solrolix.util;

/**
 * 接口地址。服务器根地址来自系统属性 solrolix.server（默认本机）。
 */
public class ApiConfig {

    /** 服务器根地址，无结尾斜杠 */
    private static final String SERVER = trimSlash(System.getProperty("solrolix.server", "http://127.0.0.1:8080"));

    /** 接口前缀，调用处直接拼接 "act=...&op=..." */
    public static String baseUrl = SERVER + "/mobile/index.php?";
    public static String BASE_URL = baseUrl;
    public static String apiUrl = baseUrl;
    public static String API_URL = baseUrl;
    public static String URL = baseUrl;

    /** 站点根地址，调用处拼接 "/wap/tmpl/..." */
    public static String wapUrl = SERVER;
    public static String webBaseUrl = SERVER;

    /** 图片根地址，调用处拼接 "data/upload/..." */
    public static String imageBaseUrl = SERVER + "/";

    /**
     * Removes every trailing slash, e.g. "host//" becomes "host"; an empty string stays empty.
     */
    private static String trimSlash(String s) {
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
