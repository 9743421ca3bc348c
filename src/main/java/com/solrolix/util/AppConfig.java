/*
 * Holds the WeChat AppID; appId is an alias with the same value.
 */
package com.solrolix.util;

/**
 * 微信开放平台配置
 */
public class AppConfig {
    /** 微信 AppID（占位） */
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String appId = WX_APP_ID;
}
