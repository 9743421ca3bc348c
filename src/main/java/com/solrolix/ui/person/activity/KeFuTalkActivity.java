/*
 * Opens a store's customer-service chat in a WebView. initData reads the store member id from the
 * "t_id" extra and appends it to the chat page address built on ApiConfig.wapUrl. It loads that
 * page with UTF-8 as the default encoding and JavaScript on.
 */
package com.solrolix.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;

/**
 * 与店家客服聊天：订单详情传来店家的会员 id（"t_id"），在 WebView 中打开 wap 端的聊天页
 */
public class KeFuTalkActivity extends BaseActivity {

    private TitleWidget kefu_title_top;
    private WebView kefu_web_main;
    /**
     * The address ends in "t_id=" so the id is appended directly, giving wapUrl +
     * "/wap/tmpl/member/chat_info.html?t_id=" + id.
     */
    private String chatUrl = ApiConfig.wapUrl + "/wap/tmpl/member/chat_info.html?t_id=";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kefu_talk);
        kefu_title_top = (TitleWidget) findViewById(R.id.kefu_title_top);
        kefu_title_top.setTitle("店家客服");
        kefu_web_main = (WebView) findViewById(R.id.kefu_web_main);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String tId = intent.getStringExtra("t_id");
        kefu_web_main.getSettings().setDefaultTextEncodingName("utf-8");
        kefu_web_main.getSettings().setJavaScriptEnabled(true);
        // 聊天页内的链接仍在本页打开
        kefu_web_main.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the link into the same view and returning true tells the WebView the
                // navigation is handled here.
                return true;
            }
        });
        kefu_web_main.loadUrl(chatUrl + tId);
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
}
