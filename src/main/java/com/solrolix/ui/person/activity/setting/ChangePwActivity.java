/*
 * Screen where the user enters a new password twice and submits it, for either the login password
 * or the pay password. onCreate picks the mode from intent extras. pay="pay" sets up the pay form
 * posting to the pay-password step-5 endpoint, and pw="pw" sets up the login form posting to the
 * login step-5 endpoint. With neither, the views get no title or listener. Both forms need two
 * non-empty, equal entries before upInfo posts them with the saved session key; a 200 reply closes
 * the screen and other codes show datas.error.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.ResultBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 设置密码
 */


public class ChangePwActivity extends BaseActivity {
    /**
     * View fields are filled by findViewById in init or initTwo, not by ButterKnife, and stay null
     * when neither mode is chosen.
     */
    private EditText pw_txt_one;
    private EditText pw_txt_two;
    private TextView pw_tv_cancel;
    private ResultBean bean;
    /**
     * The two endpoints differ only in op; the chosen form passes one of them to upInfo.
     */
    private String dlUrl = ApiConfig.baseUrl + "act=member_account&op=modify_password_step5";
    private String zfUrl = ApiConfig.baseUrl + "act=member_account&op=modify_paypwd_step5";
    private TitleWidget cp_title_top;
    private TextView cp_txt_ts;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_pw_main);
        Intent intent = getIntent();
        // The outer test fails only when pay is missing and pw is not "pw". For pay="pay", initTwo
        // runs, even if pw="pw" too. For pw="pw" without pay, init runs. For pay="other" and no
        // pw, the outer test passes but neither branch matches, so no form is set up.
        if (!(intent.getStringExtra("pay") == null && !"pw".equals(intent.getStringExtra("pw")))) {
            if (intent.getStringExtra("pay") != null && intent.getStringExtra("pay").equals("pay")) {
                initTwo();
            } else if ("pw".equals(intent.getStringExtra("pw"))) {
                init();
            }

        }
    }

    /**
     * Login-password mode; findViewById needs the layout set in onCreate first.
     */
    private void init() {
        cp_title_top = (TitleWidget) findViewById(R.id.cp_title_top);
        cp_title_top.setTitle("设置登录密码");
        pw_txt_one = (EditText) findViewById(R.id.pw_txt_one);
        pw_txt_two = (EditText) findViewById(R.id.pw_txt_two);
        pw_tv_cancel = (TextView) findViewById(R.id.pw_tv_cancel);
        pw_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String one = pw_txt_one.getText().toString();
                String two = pw_txt_two.getText().toString();
                // Empty input is refused before the match check, so two blank fields are rejected
                // even though they are equal.
                if (StringUtils.isEmpty(one) || StringUtils.isEmpty(two)) {
                    Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (one.equals(two)) {
                        upInfo(one, two, dlUrl);
                    } else {
                        Toast.makeText(getActivity(), "密码输入不一致", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Pay-password mode: same flow as init, but with pay hints, a tip text from the cp_zfmm string
     * resource, and zfUrl as the endpoint.
     */
    private void initTwo() {
        cp_title_top = (TitleWidget) findViewById(R.id.cp_title_top);
        cp_title_top.setTitle("设置支付密码");
        pw_txt_one = (EditText) findViewById(R.id.pw_txt_one);
        pw_txt_one.setHint("输入支付密码");
        pw_txt_two = (EditText) findViewById(R.id.pw_txt_two);
        pw_txt_two.setHint("再次输入支付密码");
        pw_tv_cancel = (TextView) findViewById(R.id.pw_tv_cancel);
        cp_txt_ts = (TextView) findViewById(R.id.cp_txt_ts);
        cp_txt_ts.setText(R.string.cp_zfmm);
        pw_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String one = pw_txt_one.getText().toString();
                String two = pw_txt_two.getText().toString();
                if (StringUtils.isEmpty(one) || StringUtils.isEmpty(two)) {
                    Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (one.equals(two)) {
                        upInfo(one, two, zfUrl);
                    } else {
                        Toast.makeText(getActivity(), "密码输入不一致", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Finishing on each pause closes the form if the user leaves it, so half-typed passwords are
     * not kept on a later return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getActivity().finish();
    }

    /**
     * Both entries are posted as password and password1 even though the caller has already checked
     * that they match. key is null when no session key was saved.
     */
    private void upInfo(String one, String two, String url) {
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        OkHttpUtils.post()
                .url(url)
                .addParams("key", key)
                .addParams("password", one)
                .addParams("password1", two)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = new ResultBean();
                        // A null response is skipped with no toast, and the screen stays open.
                        if (response != null) {
                            Log.e("reponse", response);
                            try {
                                JSONObject json = new JSONObject(response);
                                if (json.getString("code").equals("200")) {
                                    Toast.makeText(getActivity(), "密码已修改", Toast.LENGTH_SHORT).show();
                                    // Closes only on code 200; after an error reply the form stays
                                    // open for another try.
                                    finish();
                                } else {
                                    JSONObject jsonObject = json.getJSONObject("datas");
                                    Toast.makeText(getActivity(), jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }
}
