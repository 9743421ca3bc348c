/*
 * Shows a web page whose address comes from the launching Intent's "url" extra, under a title bar
 * whose text depends on whether a "name" extra is present. initUI inflates the layout and binds
 * both views. It then picks the title, loads the page and configures the WebView. initData and
 * initListener do nothing in this screen.
 */
package com.solrolix.ui.person.activity.vipup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;

public class XYActivity extends BaseActivity{

    private  TitleWidget  vip_xy_top;
    private  WebView vip_txt_xyinfo;

    /** 协议 */
    private String xyUrl = ApiConfig.wapUrl
            + "/wap/tmpl/mp_article_show.html?article_id=6";
    private TextView vip_tv_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initUI() {
        setContentView(R.layout.item_vp_xy);

        vip_xy_top = (TitleWidget) findViewById(R.id.vip_xy_top);
        vip_txt_xyinfo = (WebView) findViewById(R.id.vip_txt_xyinfo);

        /* 服务条款 */
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        Log.e("url",url);
        String title = intent.getStringExtra("name");
        // The "name" extra is only tested for emptiness. A missing or empty value gives the
        // service-agreement title, and any other value gives the fixed recommendation-policy title
        // rather than the extra's own text.
        if(StringUtils.isEmpty(title)){
            vip_xy_top.setTitle("服务协议");
        }else{
            vip_xy_top.setTitle("星桥推荐政策");
        }
        vip_txt_xyinfo.loadUrl(url);
        vip_txt_xyinfo.getSettings().setDefaultTextEncodingName("utf-8");
        vip_txt_xyinfo.getSettings().setJavaScriptEnabled(true);
        // Alpha 0 makes the WebView background fully transparent, so the layout behind it shows
        // through.
        vip_txt_xyinfo.setBackgroundColor(Color.argb(0, 0, 0, 0));
        vip_txt_xyinfo.setWebViewClient(new WebViewClient()
        {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL into the same view and returning true keeps followed links
                // inside this WebView instead of passing them to another app. An empty URL falls
                // back to the default handling.
                if (!TextUtils.isEmpty(url))
                {
                    view.loadUrl(url);
                    return true;

                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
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



}
