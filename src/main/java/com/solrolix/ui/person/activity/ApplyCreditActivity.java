/*
 * Loads one article from the server and shows its title, date, site name and HTML body under a
 * fixed page title. initUI sets the layout and binds the views, and this must happen before the
 * response callback writes to them. A failed request only shows a toast, and the views stay empty.
 */
package com.solrolix.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.ApplyCreditBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;

public class ApplyCreditActivity extends BaseActivity {
    private String articleId = "1";
    /**
     * These fields are package-private because the ViewBinder in the same package assigns them
     * directly.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.title_apply_credit)
    TitleWidget titleApplyCredit;
    @BindView(R.id.time_txt_whj)
    TextView timeTxtWhj;
    @BindView(R.id.name_tv_whj)
    TextView nameTvWhj;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_apply_credit);
        ButterKnife.bind(this);
        titleApplyCredit.setTitle("青禾推广政策");
    }

    @Override
    protected void initData() {
        String key = this.getSharedPreferences("whj_login", MODE_PRIVATE).getString("key", null);
        // The article to show is fixed by the id in this query string.
        String urlS = ApiConfig.baseUrl + "act=article&op=article_show&article_id=23";

        OkHttpUtils
                .get()
                .url(urlS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ApplyCreditActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showArticle(response, id);
                    }

                    // Parses the whole response with Gson into ApplyCreditBean. The article title,
                    // date, content and site name all come from its datas part.
                    public void showArticle(String mResultcall, int id) {
                        Gson gson = new Gson();
                        ApplyCreditBean applyCreditBean = gson.fromJson(mResultcall, ApplyCreditBean.class);
                        String title = applyCreditBean.getDatas().getArticle_title();
                        String date = applyCreditBean.getDatas().getArticle_date();
                        String content = applyCreditBean.getDatas().getArticle_content();
                        // Wraps the article body in html and body tags before RichText renders it.
                        content = "<html><body>" + content + "</html></body>";
                        tvTime.setText(date);
                        // LinkMovementMethod lets links in the rendered article respond to taps.
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText
                                .fromHtml(content)
                                .into(tvContent);
                        // Although the view's name says time, it receives the article title.
                        timeTxtWhj.setText(applyCreditBean.getDatas().getArticle_title());//设置标题
                        tvTime.setText(applyCreditBean.getDatas().getArticle_date());//设置时间
                        nameTvWhj.setText(applyCreditBean.getDatas().getSite_name());//设置站点名称
                    }
                });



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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fails if any of the five required ids is missing from the content view
        // at this point.
        ButterKnife.bind(this);
    }


}
