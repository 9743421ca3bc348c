/*
 * Transfers shopping coupons from the user's account to another user's phone number. Pressing
 * submit checks that both fields are non-empty, reads the stored login key and posts the key,
 * phone and amount to the transfer_coupon endpoint. The JSON reply decides the result: state "1"
 * shows the server's message and closes the screen. Any other state shows the message and keeps
 * the form open.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转出界面
 */
public class ZhuanChuActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleWidget zc_title_top;
    private EditText edit_shoujihao;
    private EditText edit_jine;
    private Button but_tijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_chu);
        // Must come before setTitle, because initView is where zc_title_top is assigned.
        initView(); //初始化控件
        zc_title_top.setTitle("转出购物券");
    }

    /**
     * 转出 - 数据请求
     */
    private void initData(String key) {
        String url = ApiConfig.BASE_URL + "act=member_points&op=transfer_coupon";
        Log.d("+++++", "购物券 - url = " + url);
        OkHttpUtils.post()
                .url(url)
                .addParams("key", key)
                .addParams("phone", edit_shoujihao.getText().toString())
                .addParams("coupon_numb", edit_jine.getText().toString())
                .tag(this).build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("+++++", "购物券 - error", e);
                        Toast.makeText(ZhuanChuActivity.this, "网络请求失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        handleTransferResult(response, id);
                    }

                    public void handleTransferResult(String response, int id) {
                        Log.e("+++++", "购物券 - res = " + response.toString());
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The value is not used, but a missing or non-numeric "code" throws
                            // JSONException here and skips the state handling.
                            obj.getInt("code");
                            JSONObject dataObj = obj.getJSONObject("datas");
                            String state = dataObj.getString("state");
                            // State "1" is treated as success. The server's "error" text is shown
                            // as the message, and the screen closes.
                            if ("1".equals(state) || "1" == state) {
                                String  error = dataObj.getString("error");
                                Toast.makeText(ZhuanChuActivity.this, error, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                String  error = dataObj.getString("error");
                                Toast.makeText(ZhuanChuActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed. The user sees no toast.
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void initView() {
        zc_title_top = (TitleWidget) findViewById(R.id.zc_title_top);
        edit_shoujihao = (EditText) findViewById(R.id.edit_shoujihao);
        edit_jine = (EditText) findViewById(R.id.edit_jine);
        but_tijiao = (Button) findViewById(R.id.but_tijiao);
        but_tijiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_tijiao:   //提交
                SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                // The key is null when no login is stored, and it is passed on as is.
                String key = sp.getString("key", null);
                // The request is sent only after both fields pass validation.
                if (submit()) {
                    initData(key);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in order and shows the prompt for the first empty one. It returns true
     * only when both the phone and amount text contain non-whitespace characters. For example, a
     * phone of "  " fails on the first check.
     */
    private boolean submit() {
        boolean flag = false;
        if (TextUtils.isEmpty(edit_shoujihao.getText().toString().trim())) {
            Toast.makeText(ZhuanChuActivity.this, "请输入用户手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_jine.getText().toString().trim())) {
            Toast.makeText(ZhuanChuActivity.this, "请输入转出金额", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }
}
