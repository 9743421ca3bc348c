/*
 * Shows the page at xyUrl, an article under ApiConfig.webBaseUrl, in a transparent WebView beneath
 * a title bar, with JavaScript enabled and UTF-8 as the default text encoding.
 */
package com.solrolix.ui.person.activity.vipbuy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;

public class XYUpActivity extends BaseActivity {
    private TitleWidget vip_xy_top;
    private WebView vip_txt_xyinfo;
    private TextView vip_tv_info;
    private String xyUrl = ApiConfig.webBaseUrl + "/wap/tmpl/mp_article_show.html?article_id=6";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.item_vp_xy);

        vip_xy_top = (TitleWidget) findViewById(R.id.vip_xy_top);
        vip_xy_top.setTitle("服务协议");
        vip_txt_xyinfo = (WebView) findViewById(R.id.vip_txt_xyinfo);
        vip_txt_xyinfo.loadUrl(xyUrl);
        vip_txt_xyinfo.getSettings().setDefaultTextEncodingName("utf-8");
        vip_txt_xyinfo.getSettings().setJavaScriptEnabled(true);
        // Zero alpha lets the layout's own background show behind the page.
        vip_txt_xyinfo.setBackgroundColor(Color.argb(0, 0, 0, 0));
        vip_txt_xyinfo.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the URL in this same view and consumes it only when it is non-empty and
                // getHitTestResult returns null; every other navigation falls through to
                // WebViewClient's default handling.
                WebView.HitTestResult ht = view.getHitTestResult();
                if (!TextUtils.isEmpty(url)
                        && ht == null) {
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
