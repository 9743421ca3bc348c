/*
 * Loads the user's loan credit information and shows the available amount, with links to the
 * loan-record screen and the loan-application screen. initUI sets the layout and title, then
 * getData sends a GET with the login key stored in the "whj_login" preferences. A network error
 * shows a toast. A successful response is parsed into SqdkBean, and setData runs only when
 * datas.level is non-null. setData chooses between a zero amount and the num_4 amount, then wires
 * both click listeners. The application screen receives num_4 as the "amount" extra.
 */
package com.solrolix.ui.person.activity.applyloan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.SqdkBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 描述: 我的贷款信息
 */

public class NewSqActivity extends BaseActivity {

    private String key = "YOUR_KEY";
    private TitleWidget sqdk_title_top;
    /**
     * Like the records URL, the query ends in "key=" so the login key is appended directly.
     */
    private String sqdkUrl = ApiConfig.BASE_URL + "act=jiedai_edu&key=";
    private SqdkBean bean;
    private TextView sqdk_txt_can, sqdk_txt_money, sqdk_txt_info, sqdk_txt_sq, sqdk_txt_jl;
    private String amount;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_person_sqdk);
        sqdk_title_top = (TitleWidget) findViewById(R.id.sqdk_title_top);
        sqdk_title_top.setTitle("我的贷款额度");
        getData();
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
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // This local key, read from preferences, is what goes into the request URL.
        String key = preferences.getString("key", null);
        OkHttpUtils.get().url(sqdkUrl + key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This toast is the only feedback when the request fails, since no views are
                // updated on this path.
                Toast.makeText(getActivity(), "获取贷款额度失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                Gson gson = new Gson();
                bean = new SqdkBean();
                if (response != null) {
                    Log.e("wwwwww", response);
                    bean = gson.fromJson(response, SqdkBean.class);
                    // When datas carries no level, setData never runs, so no amount is shown and
                    // the record and apply texts get no click listeners.
                    if (bean.getDatas().getLevel() != null) {
                        setData();
                    }
                }

            }
        });


    }

    private void setData() {
        sqdk_txt_can = (TextView) findViewById(R.id.sqdk_txt_can);
        sqdk_txt_money = (TextView) findViewById(R.id.sqdk_txt_money);
        sqdk_txt_info = (TextView) findViewById(R.id.sqdk_txt_info);
        sqdk_txt_sq = (TextView) findViewById(R.id.sqdk_txt_sq);
        sqdk_txt_jl = (TextView) findViewById(R.id.sqdk_txt_jl);
        // The amount reads "¥ 0" when status is "0" or max_amount is "1". For example, status "2"
        // with max_amount "5000" takes the else branch: the info text is hidden, the apply link is
        // shown and num_4 is displayed.
        if (bean.getDatas().getStatus().equals("0") || bean.getDatas().getMax_amount().equals("1")) {
            // In this branch the info text and the apply link keep whatever visibility the layout
            // gives them.
            sqdk_txt_money.setText("¥ 0");
        } else {
            sqdk_txt_info.setVisibility(View.GONE);
            sqdk_txt_sq.setVisibility(View.VISIBLE);
            sqdk_txt_money.setText(bean.getDatas().getNum_4());
        }
        // Both listeners are attached here, so they exist only after a successful response has
        // passed the level check.
        sqdk_txt_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DkjlActivity.class);
                startActivity(intent);
            }
        });
        sqdk_txt_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read at click time from the current bean, so the application
                // screen gets the same num_4 value shown above.
                amount = bean.getDatas().getNum_4();
                Intent intent = new Intent(getActivity(), SqdkActivity.class);
                intent.putExtra("amount", amount);
                startActivity(intent);
            }
        });
    }

}
