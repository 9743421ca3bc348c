/*
 * Thin wrappers over android.util.Log: e and error both log at error level, and log logs at debug
 * level, each with the caller's tag.
 */
package com.solrolix.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
