/*
 * Loads and shows the delivery tracking of one order. initUI sets the layout, binds views, titles
 * the screen and reads orderId from the starting intent. initData then posts the stored login key
 * and that order id to the search_deliver endpoint. On a 200 code the response fills the list in
 * reversed order and fills the two labels through setData; on any other code or a failure a toast
 * is shown. initData relies on the orderId and views that initUI sets up.
 */
package com.solrolix.ui.home.activity.myorder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.WuLiuBean;
import com.solrolix.ui.home.adapter.WuLiuAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 物流
 */

public class WuLiuActivity extends BaseActivity {

    @BindView(R.id.tv_wl_type)
    TextView tvWlType;
    @BindView(R.id.tv_kd_numb)
    TextView tvKdNumb;
    @BindView(R.id.lv_wuliu)
    ListView lvWuliu;
    @BindView(R.id.title_wuliu)
    TitleWidget titleWuliu;
    private String orderId;
    private WuLiuAdapter adapter;
    /**
     * Set only by a successful response; setData reads it, so setData must not run before that.
     */
    private WuLiuBean wuLiuBean;
    private List<String> list;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_wuliu);
        ButterKnife.bind(this);
        titleWuliu.setTitle("物流信息");
        // Null when the intent has no orderId extra; it is then sent as is.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        String wuliuUrl = ApiConfig.baseUrl + "act=member_order&op=search_deliver";
        SharedPreferences preferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // The key is read without a check and posted as is, even when none is stored.
        final String key = preferences.getString("key", null);
        OkHttpUtils.post()
                .url(wuliuUrl)
                .addParams("key", key)
                .addParams("order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    // Network failures are shown, and the screen keeps its empty list and
                    // labels.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "物流信息获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The response arrives as the body string and is cast back to String for
                        // parsing.
                        parseResponse((String) response, id);
                    }

                    // The code field is compared as the string "200". On success the deliver_info
                    // list is reversed in place, so entries [a, b, c] are shown as c, b, a.
                    // Otherwise datas.error is shown as a toast. Any parse exception is logged
                    // and a failure message is shown as a toast.
                    public void parseResponse(String response, int id) {
                        Log.e("---response---", response);
                        Gson gson = new Gson();
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if (code.equals("200")) {
                                // Gson maps the whole body into WuLiuBean, while the JSONObject is
                                // used only for the code and, on failure, for datas.error.
                                wuLiuBean = gson.fromJson(response, WuLiuBean.class);
                                list = wuLiuBean.getDatas().getDeliver_info();
                                Collections.reverse(list);
                                Log.e("---list---", list.toString());
                                // A new adapter is made on each success, over the reversed list
                                // itself.
                                adapter = new WuLiuAdapter(WuLiuActivity.this, list);
                                lvWuliu.setAdapter(adapter);
                                setData();
                            } else {
                                // A non-200 body without datas.error throws JSONException, which
                                // the catch below turns into the failure toast.
                                JSONObject datas = object.getJSONObject("datas");
                                String error = datas.getString("error");
                                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Log.e("---response---", "parse failed", e);
                            Toast.makeText(getActivity(), "物流信息获取失败", Toast.LENGTH_SHORT).show();
                        }

                    }


                });

    }

    private void setData() {
        // Each label gets a fixed prefix followed by the express_name or shipping_code value from
        // the response.
        tvWlType.setText("物流公司：" + wuLiuBean.getDatas().getExpress_name());
        tvKdNumb.setText("运单号码：" + wuLiuBean.getDatas().getShipping_code());
    }


    @Override
    protected void initListener() {

    }

}
