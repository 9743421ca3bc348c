/*
 * Base for activities: onCreate runs three abstract hooks in a fixed order, and subclasses also
 * return their own Activity and Context. Two shared helpers hide the soft keyboard from the
 * focused view and report whether an active network connection exists.
 */
package com.solrolix.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 所有页面的父类：onCreate 依次调用 initUI、initData、initListener
 */
public abstract class BaseActivity extends Activity {

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract Activity getActivity();

    protected abstract Context getContext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup must finish before any hook runs, since a hook may call
        // setContentView.
        super.onCreate(savedInstanceState);
        // initUI 先找控件（部分页面在这里 setContentView），initData 与 initListener 再用它们
        initUI();
        initData();
        initListener();
    }

    /**
     * 关闭软键盘
     */
    protected void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view there is no window token, so the keyboard call is skipped.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null info, which reads as disconnected.
        return info != null && info.isConnected();
    }
}
