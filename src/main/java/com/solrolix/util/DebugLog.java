/*
 * Logs at debug level, tagged with the given class's simple name, e.g. "DebugLog".
 */
package com.solrolix.util;

import android.util.Log;

/**
 * 以类名为标签打日志
 */
public class DebugLog {

    public static void log(Class<?> clazz, String msg) {
        Log.d(clazz.getSimpleName(), msg);
    }
}
