/*
 * Opens a topic page in a WebView. initData reads the "url" extra, turns on JavaScript, file
 * access and built-in zoom, and loads the address, so it relies on initUI having bound the WebView
 * first. The back key walks the page history before it leaves the screen.
 */
package com.solrolix.ui.home.activity.zhuanti;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;

/**
 * 专题网页：在 WebView 中打开 "url" 传来的地址（专题里类型为 url 的广告、专题列表项）
 */
public class ZTWebActivity extends BaseActivity {
    private TitleWidget ztWebTopTitle;
    private WebView ztWebMain;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zt_web);
        ztWebTopTitle = (TitleWidget) findViewById(R.id.zt_web_top_title);
        ztWebMain = (WebView) findViewById(R.id.zt_web_main);
        ztWebTopTitle.setTitle("专题");
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        WebSettings settings = ztWebMain.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        ztWebMain.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    //按返回键时网页能后退就后退，否则关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && ztWebMain.canGoBack()) {
            ztWebMain.goBack();
            // Returning true marks the back press as handled, so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
