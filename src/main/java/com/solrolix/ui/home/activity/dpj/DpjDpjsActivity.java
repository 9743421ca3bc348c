/*
 * Shows a store's introduction. initUI binds the views and calls initView, which picks a store id
 * and posts it, with the saved login key, to the store_intro endpoint. It then fills the avatar,
 * name, follower count and opening time from the parsed response. The store id comes from the
 * intent when that carries a "dp" extra, and otherwise from the "store_id" preference.
 */
package com.solrolix.ui.home.activity.dpj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.DpjsBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class DpjDpjsActivity extends BaseActivity {

    @BindView(R.id.dpjs_title_top_end)
    TitleWidget dpjsTitleTopEnd;
    @BindView(R.id.dpjs_img_end)
    ImageView dpjsImgEnd;
    @BindView(R.id.dpjs_txt_storename)
    TextView dpjsTxtStorename;
    @BindView(R.id.dpjs_txt_num)
    TextView dpjsTxtNum;
    @BindView(R.id.dpjs_txt_kdtime)
    TextView dpjsTxtKdtime;
    private DpjsBean bean;
    private String id_end;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dpj_dpjs);
        // Binding must follow setContentView so the five @BindView fields resolve against this
        // layout.
        ButterKnife.bind(this);
        initView();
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

    private void initView() {
        String url = ApiConfig.baseUrl + " act=store&op=store_intro";
        SharedPreferences sp = getSharedPreferences(
                "whj_login", Context.MODE_PRIVATE);
        // The empty default keeps the key parameter non-null even when nobody is logged in.
        String currentUser = sp.getString("key", "");
        // DPJActivity.gologin removes this same entry, so after it runs this fallback is null
        // until the entry is written again.
        String store_id1 = sp.getString("store_id", null);
        Intent intent1 = getIntent();
        String store_id = intent1.getStringExtra("store_id");
        // the intent's store id is used when opened with the "dp" extra
        if (intent1.getStringExtra("dp") != null) {
            id_end = store_id;
        } else {
            id_end = store_id1;
        }

        OkHttpUtils
                .post()
                .url(url)
                .addParams("key", currentUser)
                .addParams("store_id", id_end)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseStoreInfo((String) response, id);
                    }

                    private void parseStoreInfo(String response, int id) {
                        Gson gson = new Gson();
                        // The body must hold datas.store_info, since every view below reads from
                        // it.
                        bean = gson.fromJson(response, DpjsBean.class);
                        // Picasso loads the avatar in the background and sets it into dpjsImgEnd
                        // when it is ready.
                        Picasso.with(getActivity()).load(bean.getDatas().getStore_info().getStore_avatar()).into(dpjsImgEnd);
                        dpjsTxtStorename.setText(bean.getDatas().getStore_info().getStore_name());
                        // The count gets the 粉丝 label appended, so a collect value of 12 shows as
                        // "12粉丝".
                        dpjsTxtNum.setText(bean.getDatas().getStore_info().getStore_collect() + "粉丝");
                        dpjsTxtKdtime.setText("开店时间     " + bean.getDatas().getStore_info().getStore_time_text());
                        dpjsTitleTopEnd.setTitle("店铺介绍");
                    }
                });
    }
}
