/*
 * Shows one article, id 5, fetched from the member article endpoint with the stored login key.
 * initUI sets the layout and binds the annotated views, and initData sends the GET request. Its
 * callback parses the reply with Gson into ApplyCreditBean and fills the title widget, the date
 * and both content views. On errors it logs the exception and shows a toast instead.
 */
package com.solrolix.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.ApplyCreditBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.LogUtil;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;

public class WXCustomServiceActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.title_wx_kefu)
    TitleWidget titleWxKefu;
    @BindView(R.id.jidetail_img_info_xx)
    TextView jidetailImgInfoXx;
    /**
     * Sent as the article_id query parameter of every request this activity makes.
     */
    private String articleId = "5";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_wx_custom_service);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        SharedPreferences sp = getSharedPreferences("whj_login", MODE_PRIVATE);
        // The key comes from the whj_login preferences and is null if none was stored. OkHttpUtils
        // adds it and article_id as query parameters, so the base URL carries only act and op.
        String key = sp.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_mp_article&op=article_show";
        OkHttpUtils.get()
                .url(url)
                .addParams("key", key)
                .addParams("article_id",articleId)
                .build()
                .execute(new StringCallback() {
                    // Errors are logged and shown, and the views keep their layout contents.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception's string form is logged under the activity's tag and the
                        // user gets a retry hint; no retry is scheduled.
                        LogUtil.e("WXCustomServiceActivity", String.valueOf(e));
                        Toast.makeText(WXCustomServiceActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        showArticle(response, id);
                    }

                    // Stops before any view is touched when the bean, its datas or the article
                    // content is null, so the layout keeps its original text. Gson returns null
                    // for an empty body, which this check also catches.
                    public void showArticle(String response, int id) {
                        Gson gson = new Gson();
                        // If the body has no datas object or no article content, the article is
                        // not shown.
                        ApplyCreditBean applyCreditBean = gson.fromJson(response, ApplyCreditBean.class);
                        if (applyCreditBean == null || applyCreditBean.getDatas() == null
                                || applyCreditBean.getDatas().getArticle_content() == null) {
                            LogUtil.e("WXCustomServiceActivity", String.valueOf(response));
                            return;
                        }
                        String article_title = applyCreditBean.getDatas().getArticle_title();
                        String article_date = applyCreditBean.getDatas().getArticle_date();
                        String article_content = applyCreditBean.getDatas().getArticle_content();
                        LogUtil.e("aaaaaa",article_content);
                        // The same body is passed to RichText.fromHtml for jidetailImgInfoXx and
                        // also set on tvContent through Html.fromHtml.
                        String html = "<html><body>"+applyCreditBean.getDatas().getArticle_content()+"</html></body>";
                        // The movement method lets links in the rendered HTML respond to taps;
                        // without it they are displayed but do nothing.
                        jidetailImgInfoXx.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText.fromHtml(html).into(jidetailImgInfoXx);
                        titleWxKefu.setTitle(article_title);
                        tvTime.setText(article_date);
                        tvContent.setText(Html.fromHtml(article_content));
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance()) ;

                    }
                });

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected Context getContext() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
