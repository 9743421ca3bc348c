/*
 * Loads the article with id 1 as soon as the activity is created and keeps the parsed reply in
 * bean. onCreate sets the layout and calls getData directly, since the initUI, initData and
 * initListener hooks do nothing here. The request URL fixes act, op, key and article_id in its
 * query string.
 */
package com.solrolix.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.WZBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WZActivity extends BaseActivity {

    private TextView wz_txt_content;
    private TextView wz_txt_title;
    private WZBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_wz);
        getData();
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
    private void getData() {
        String url = ApiConfig.baseUrl + "act=member_mp_article&op=article_show&key=YOUR_API_KEY&article_id=1";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                loadBean(response, id);
            }

            // bean starts as an empty WZBean and is replaced by the Gson result when the body is
            // non-null. The content is logged only when parsing yields a bean.
            public void loadBean(String response, int id) {
                Gson gson = new Gson();
                bean = new WZBean();
                if (response!=null){
                   bean = gson.fromJson(response, WZBean.class);
                    if (bean!=null){
                        Log.e("bean",bean.getDatas().getArticle_content());
                    }
                }
            }
        });
    }
}
