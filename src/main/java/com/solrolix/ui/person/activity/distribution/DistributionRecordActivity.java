/*
 * Loads the logged-in member's distribution records and shows them in a list, or a no-data panel
 * instead. initData reads the login key from the whj_login preferences and sends a GET to the
 * distributor_record action. The callback parses the JSON with Gson into DistributionRecordBean,
 * stores the record list in a field and hands it to a new DistributionRecordAdapter. Every path
 * sets the list view and the no-data panel together, so exactly one of them is visible.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.DistributionRecordBean;
import com.solrolix.ui.person.adapter.DistributionRecordAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 分销记录：分销商品的成交记录（商品、数量、价格、状态、时间）
 */
public class DistributionRecordActivity extends BaseActivity {

    private TitleWidget distribution_title_top;
    private ListView distribution_lv_record;
    private LinearLayout ll_no_data;
    private List<DistributionRecordBean.DatasBean.RecordListBean> list;
    private DistributionRecordAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_distribution_record);
        distribution_title_top = (TitleWidget) findViewById(R.id.distribution_title_top);
        distribution_title_top.setTitle("分销记录");
        distribution_lv_record = (ListView) findViewById(R.id.distribution_lv_record);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
    }

    @Override
    protected void initData() {
        // The key read from the whj_login preferences identifies the member to the server and
        // travels in the query string.
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + "act=distributor_record&key=" + key;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the same empty panel as a response with no
                        // records, plus a toast asking to retry later.
                        distribution_lv_record.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                        Toast.makeText(DistributionRecordActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // getDatas() is dereferenced straight away, so the response must contain a
                        // datas object.
                        DistributionRecordBean bean = new Gson().fromJson(response, DistributionRecordBean.class);
                        list = bean.getDatas().getRecord_list();
                        // 没有记录时显示空白提示
                        if (list == null || list.size() == 0) {
                            distribution_lv_record.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        } else {
                            distribution_lv_record.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                            // A fresh adapter is built for each successful response, so the list
                            // shows only the latest records.
                            adapter = new DistributionRecordAdapter(DistributionRecordActivity.this, list);
                            distribution_lv_record.setAdapter(adapter);
                        }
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
}
