/*
 * Screen that verifies the account's bound phone by SMS code before the pay password can be
 * changed. onCreate sets the title from an optional "title" extra and loads the bound number; if
 * none is on record it opens ChangePasswordMainActivity to bind one. The code button asks the
 * server to send a code, and the next button posts the typed code, opening ChangePwActivity in pay
 * mode on code 200. Every request reads the session key from the whj_login preferences. The screen
 * finishes itself on each pause, so leaving it for another screen also closes it.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.MyCountTimer;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 修改支付密码
 */


public class ChangePayMainActivity extends BaseActivity {
    @BindView(R.id.cp_title_top_main)
    TitleWidget cpTitleTopMain;
    @BindView(R.id.cp_txt_phone_main)
    TextView cpTxtPhoneMain;
    @BindView(R.id.change_edit_word_main)
    EditText changeEditWordMain;
    @BindView(R.id.cp_txt_next_main)
    TextView cpTxtNextMain;
    @BindView(R.id.change_web_info)
    WebView changeWebInfo;
    @BindView(R.id.change_txt_word_main)
    TextView changeTxtWordMain;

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
        setContentView(R.layout.activity_change_pw_main);
        ButterKnife.bind(this);
        // A null or empty extra keeps the default pay-password title; an extra of "Reset" would
        // show "Reset" instead.
        String ti = getIntent().getStringExtra("title");
        if (ti == null || "".equals(ti)) {
            cpTitleTopMain.setTitle("支付密码修改");
        } else {
            cpTitleTopMain.setTitle(ti);
        }
        // Runs after binding because the reply handler writes the number into cpTxtPhoneMain.
        getData();
    }

    private void getData() {
        String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        // Unlike the other requests here, this is a GET with the key appended to the query string
        // rather than sent as a post parameter.
        String url = ApiConfig.baseUrl + " act=member_account&op=get_mobile_info&key=" + key;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    Log.e("paystate====", response);
                    // Which branch runs depends only on datas.mobile, not on the code field read
                    // above.
                    JSONObject jsonObject = json.getJSONObject("datas");
                    Log.e("state", jsonObject.getString("mobile_is_open").toString());
                    // No bound phone yet: go to the phone binding screen first
                    if (jsonObject.getString("mobile").equals("")) {
                        // Starting this screen pauses the current one, and onPause then finishes
                        // it, so the user does not come back here when binding ends.
                        Intent intent = new Intent(getActivity(), ChangePasswordMainActivity.class);
                        startActivity(intent);
                    } else {
                        cpTxtPhoneMain.setText(jsonObject.getString("mobile"));
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Checks the typed SMS code. Any other code shows datas.error, a network error shows a network
     * toast, and a body that cannot be parsed shows a data-error toast.
     */
    private void onNext(String authCode) {
        String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + " act=member_account&op=modify_paypwd_step3";
        OkHttpUtils.post()
                .url(url)
                .addParams("key", key)
                .addParams("auth_code", authCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            if (code.equals("200")) {
                                Intent intent = new Intent(getActivity(), ChangePwActivity.class);
                                // ChangePwActivity compares this extra to "pay" to choose its
                                // pay-password form and the pay endpoint.
                                intent.putExtra("pay", "pay");
                                startActivity(intent);
                            } else {
                                JSONObject jsonObject = json.getJSONObject("datas");
                                Toast.makeText(getActivity(), jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "数据异常，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Asks the server to send a code. Only the key and an empty codekey are posted; the number
     * shown on screen is not included.
     */
    private void onPhone() {
        String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + " act=member_account&op=modify_paypwd_step2";
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("codekey", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Log.e("responsePay", response);
                            String code = json.getString("code");
                            if (code.equals("200")) {
                                // The countdown runs on changeTxtWordMain, the button that
                                // triggered this send.
                                new MyCountTimer(changeTxtWordMain, 0xfff30008, 0xff969696).start();
                                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                JSONObject datas = json.getJSONObject("datas");
                                Toast.makeText(getActivity(), datas.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception E) {

                        }
                    }
                });
    }

    @OnClick({R.id.change_txt_word_main, R.id.cp_txt_next_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_txt_word_main:
                onPhone();
                break;
            case R.id.cp_txt_next_main:
                // The typed code is sent untrimmed and with no check for an empty field.
                onNext(changeEditWordMain.getText().toString());
                break;
        }
    }


    /**
     * Finishing on each pause means any screen started from here, the binding screen or
     * ChangePwActivity, replaces this one instead of stacking on it; sending the app to the
     * background also closes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getActivity().finish();
    }
}
