/*
 * Shows the delivery tracking for one points order. onCreate finds the views, reads the key and
 * order_id extras from the starting intent, and then calls getData. getData posts both values and,
 * when the reply code is 200, puts the courier name in the text view and the delivery-info lines
 * in the list. Any other code shows a toast. onError is empty, so a failed request leaves both
 * views unchanged.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.bean.WuLiuXiangQingBean;
import com.solrolix.ui.home.adapter.WuLiuXiangQingAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class WuLiuXiangQingActivity extends AppCompatActivity {
    private TitleWidget           jfend_top_title;
    private String                orderid;
    private String                key;
    private TextView              wuliu_name;
    private ListView                   wuliu_lv;
    private WuLiuXiangQingBean    bean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wu_xiang_qing);
        // The views must be found before getData, because the response handler writes to
        // wuliu_name and wuliu_lv.
        this.initView();
        Intent intent = this.getIntent();
        this.key = intent.getStringExtra("key");
        // Both extras come from whoever started this activity; if either is absent, getStringExtra
        // gives null, and that is what gets posted.
        this.orderid = intent.getStringExtra("order_id");
        this.getData();
    }

    private void initView() {
        this.jfend_top_title = (TitleWidget) this.findViewById(R.id.jfend_top_title);
        this.wuliu_lv = (ListView) this.findViewById(R.id.wuliu_lv);
        this.jfend_top_title.setTitle("物流详情");
        this.wuliu_name = (TextView) this.findViewById(R.id.wuliu_name);
    }

    public void getData() {
        OkHttpUtils.post()
                   .url(ApiConfig.BASE_URL + "act=member_pointorder&op=search_deliver")
                   .addParams("key", this.key)
                   .addParams("order_id", this.orderid)
                   .build()
                   .execute(new StringCallback() {
                       public void onError(Call call, Exception e, int id) {
                       }

                       public void onResponse(String response, int id) {
                           this.handleResponse(response, id);
                       }

                       // Parses the reply with Gson into a WuLiuXiangQingBean. A null response
                       // leaves an empty bean and does not touch the views. Otherwise the numeric
                       // code decides between filling the views and showing the failure toast.
                       public void handleResponse(String response, int id) {
                           Gson gson = new Gson();
                           WuLiuXiangQingActivity.this.bean = new WuLiuXiangQingBean();
                           if (response != null) {
                               WuLiuXiangQingActivity.this.bean = gson.fromJson(response,
                                                                                          WuLiuXiangQingBean.class);
                               if (WuLiuXiangQingActivity.this.bean.getCode() == 200) {
                                   WuLiuXiangQingActivity.this.wuliu_name.setText(WuLiuXiangQingActivity.this.bean
                                                                                          .getDatas()
                                                                                          .getExpress_name());
                                   List<String> list = WuLiuXiangQingActivity.this.bean.getDatas().getDeliver_info();
                                   // A new adapter is made from the delivery-info list of each
                                   // reply, so calling getData again replaces the rows instead of
                                   // adding to them.
                                   WuLiuXiangQingActivity.this.wuliu_lv.setAdapter(new WuLiuXiangQingAdapter(WuLiuXiangQingActivity.this,list));
                               } else {
                                   Toast.makeText(WuLiuXiangQingActivity.this, "物流信息获取失败,请重新获取!", Toast.LENGTH_SHORT).show();
                               }
                           }

                       }
                   });
    }
}
