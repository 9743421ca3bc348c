/*
 * Shows a "store customer service" page by loading the URL passed in the intent's "url" extra into
 * a WebView, with JavaScript, file access and zoom controls enabled. ButterKnife fills the view
 * fields in onCreate, and the back key is routed through the page's own history before it closes
 * the screen.
 */
package com.solrolix.ui.home.activity.dpj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;

public class DpjWebActivity extends BaseActivity {
    @BindView(R.id.zt_web_top_title)
    TitleWidget ztWebTopTitle;
    @BindView(R.id.zt_web_main)
    WebView ztWebMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zt_web);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        ztWebTopTitle.setTitle("店家客服");
        // The address comes only from the launching intent; nothing else in this activity sets it.
        String url = getIntent().getStringExtra("url");
        Log.e("url", url);
        WebSettings settings = ztWebMain.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        ztWebMain.loadUrl(url);
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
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
        boolean flag = false;
        // A back press with history: goBack runs and true is returned, so the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && ztWebMain.canGoBack()) {
            ztWebMain.goBack();
            flag = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
             // With no history left, the screen finishes but flag stays false, so the method
             // returns false.
             finish();
        } else {
            // Any other key goes to the normal activity handling.
            return super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
