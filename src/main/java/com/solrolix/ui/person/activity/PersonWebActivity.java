/*
 * Shows a web page whose address comes from the url extra of the starting intent, in a transparent
 * WebView under a title widget. initUI sets the layout and finds the WebView directly by id. Only
 * when a url was passed does it load the page, enable JavaScript, set UTF-8 as the default text
 * encoding and install a client that keeps link navigation inside this view. Clicks on the back
 * and share controls and on the web view itself reach the onViewClicked methods.
 */
package com.solrolix.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;

public class PersonWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Refers to the same layout view as personWebMain, but is looked up with findViewById in
     * initUI; all loading and settings go through this reference.
     */
    private WebView person_web_main;
    @BindView(R.id.web_main_top)
    TitleWidget webMainTop;
    @BindView(R.id.person_web_main)
    WebView personWebMain;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_person_main_web);
        person_web_main = (WebView) findViewById(R.id.person_web_main);
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and no settings or client are applied.
        if (url != null) {
            person_web_main.loadUrl(url);
            person_web_main.getSettings().setDefaultTextEncodingName("utf-8");   // 设置字符编码
            person_web_main.getSettings().setJavaScriptEnabled(true);        // 设置WebView支持Javascript
            person_web_main.setBackgroundColor(Color.argb(0, 0, 0, 0));      // 设置webview为透明色
            person_web_main.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The hit-test result describes what was last touched in the page; the check
                    // below uses only whether it is null.
                    WebView.HitTestResult hit = view.getHitTestResult();    // 设置load的url,此webview中显示
                    // A non-empty url with no hit-test result is loaded into this same view, and
                    // returning true marks the navigation as handled; any other case falls back to
                    // the default WebViewClient decision.
                    if (!TextUtils.isEmpty(url) && hit == null) {
                        view.loadUrl(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }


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


    @OnClick({R.id.share_back, R.id.share_share})
    public void onViewClicked(View view) {
        // The back and share controls share one handler and are told apart by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.share_back:

                break;
            case R.id.share_share:

                break;
        }
    }

    @OnClick(R.id.person_web_main)
    public void onViewClicked() {
    }
}
