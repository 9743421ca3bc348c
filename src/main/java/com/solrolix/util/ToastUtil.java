/*
 * Shows short toasts for show, showToast, showHint and openDetail, and a long toast for
 * showMessage. openDetail puts "编号：" before the id, so "7" shows "编号：7".
 */
package com.solrolix.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showHint(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** 提示所点记录的编号 */
    public static void openDetail(Context context, String id) {
        Toast.makeText(context, "编号：" + id, Toast.LENGTH_SHORT).show();
    }
}
