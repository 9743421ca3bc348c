/*
 * Loads a single article from the server and shows its title, date and HTML body. initData reads
 * the stored login key and sends a GET carrying that key and a fixed article id. On failure the
 * callback logs the exception and shows a toast. On success it parses the JSON with Gson and, when
 * content is present, fills the title widget and the two text views. The request matches the one
 * in CreditTechnologyActivity; only articleId and the bound views differ.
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

import okhttp3.Call;

public class FastApplyCardActivity extends BaseActivity {
    @BindView(R.id.title_fast_apply_card)
    TitleWidget titleFastApplyCard;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Fixed value sent as article_id; changing it is the only way to show another article here.
     */
    private String articleId = "2";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_fast_apply_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the current content view, so it only finds the views if the layout was
        // set before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Preferences are read through this activity directly; a missing key yields null, which is
        // then sent as the key parameter.
        SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_mp_article&op=article_show";
        // The GET runs asynchronously with key and article_id as query parameters; results arrive
        // in onError or onResponse.
        OkHttpUtils.get().url(url)
                .addParams("key", key)
                .addParams("article_id", articleId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("FastApplyCardActivity", String.valueOf(e));
                // Any network or HTTP failure ends here, and the views keep whatever the layout
                // shows by default.
                Toast.makeText(FastApplyCardActivity.this, "Failed to load, please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(String responseString, int id) {
                // Gson fills ApplyCreditBean from the response, and the title, date and content
                // are read from its datas object before any view is touched.
                ApplyCreditBean applyCreditBean = new Gson().fromJson(responseString, ApplyCreditBean.class);
                String articleTitle = applyCreditBean.getDatas().getArticle_title();
                String articleDate = applyCreditBean.getDatas().getArticle_date();
                String articleContent = applyCreditBean.getDatas().getArticle_content();
                // An error answer has no article to show.
                if (articleContent == null) {
                    return;
                }
                LogUtil.e("aaaaaa", articleContent);
                titleFastApplyCard.setTitle(articleTitle);
                tvTime.setText(articleDate);
                // fromHtml renders the HTML body as styled text, and LinkMovementMethod lets links
                // in it be tapped.
                tvContent.setText(Html.fromHtml(articleContent));
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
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
}
