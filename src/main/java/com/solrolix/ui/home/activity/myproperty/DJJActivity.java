/*
 * Shows the coupon screen: a coupon balance and a list of coupon log entries, both fetched over
 * HTTP using the login key stored in the whj_login preferences. onCreate binds the views, sets the
 * title and fires both requests, and onResume fires them again. Each response callback writes
 * straight into the bound views. The log request decides whether the list or the no-data panel is
 * visible, while the balance request only updates the number text. Tapping the transfer-out text
 * opens ZhuanChuActivity.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.GouWuQuanBean;
import com.solrolix.ui.home.adapter.GouWuQuanAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DJJActivity extends AppCompatActivity {

    @BindView(R.id.djj_title_top)
    TitleWidget djjTitleTop;
    @BindView(R.id.tv_jifen_detail)
    TextView tvJifenDetail;
    @BindView(R.id.jifen_detail_tv_white_num)
    TextView jifenDetailTvWhiteNum;
    @BindView(R.id.lv_jifen_detail)
    ListView lvJifenDetail;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_zhuanchu)
    TextView tv_zhuanchu;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_djj);

        // Must follow setContentView because binding looks the views up in the inflated layout;
        // the title call below depends on djjTitleTop being set here.
        ButterKnife.bind(this);
        djjTitleTop.setTitle("购物券");

        // Both requests are asynchronous, so the order of these calls does not fix the order in
        // which their responses arrive.
        initData();
        initDataTwo();
        //转出点击监听
        tv_zhuanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(DJJActivity.this, ZhuanChuActivity.class);
                startActivity(it);
            }
        });
    }

    //请求购物券列表
    private void initDataTwo() {
        // The key is read again on every call, so a key saved after launch is picked up on the
        // next resume.
        String key = this.getSharedPreferences("whj_login", Activity.MODE_PRIVATE).getString("key", null);

        String url = ApiConfig.baseUrl + "act=member_points&op=couponlog&key="+ key;
        // Tagged with this activity so OkHttpUtils can cancel it by that tag; the balance request
        // in initData carries no tag.
        OkHttpUtils.get().url(url).tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        showResult((String) response, id);
                    }

                    public void showResult(String res, int id) {
                        Log.d("+++++", " two :  res = " + res);
                        GouWuQuanBean bean = JsonParser.getInstance().fromJson(res, GouWuQuanBean.class);
                        // Only code 200 with a non-empty log_list shows the list. Any other code,
                        // or code 200 with zero entries, hides the list and shows the no-data
                        // panel.
                        if (bean.getCode() == 200) {
                            List<GouWuQuanBean.DatasBean.LogListBean> list = bean.getDatas().getLog_list();
                            if (list.size() > 0){
                                lvJifenDetail.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                // A new adapter is built on every response and replaces the one
                                // set on the previous resume.
                                GouWuQuanAdapter adapter = new GouWuQuanAdapter(DJJActivity.this, list);
                                lvJifenDetail.setAdapter(adapter);
                            }else {
                                lvJifenDetail.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            lvJifenDetail.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //购物券
    private void initData() {
        String key = this.getSharedPreferences("whj_login", Activity.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_index&op=my_coupon&key=" +key+ "&fields=coupon";
        OkHttpUtils.get().url(url).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        showResult((String) response, id);
                    }

                    public void showResult(String res, int id) {
                        Log.d("+++++", "res = " + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // code is compared as the text "200"; a JSON number 200 also matches,
                            // because getString returns it as text.
                            if (jsonObject.getString("code").equals("200")){
                                JSONObject datas = jsonObject.getJSONObject("datas");
                                // The balance comes from the datas point field and is shown as
                                // received; a JSONException is only printed, and the text keeps
                                // its old value.
                                String coupon = datas.getString("point");
                                jifenDetailTvWhiteNum.setText(coupon);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first display of this screen sends each
        // request twice.
        super.onResume();
        initData();
        initDataTwo();
    }
}
