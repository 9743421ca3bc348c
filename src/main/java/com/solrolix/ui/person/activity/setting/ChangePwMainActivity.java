/*
 * Runs the change-login-password screen. On creation it fetches the member's mobile info with the
 * key stored in whj_login preferences, then shows the bound phone number or moves on to another
 * screen. Tapping the code button posts step2 to request a verification code, and on success a
 * countdown starts on that button. Entering the code and tapping next posts step3, which opens
 * ChangePwActivity on success. Server errors from datas.error appear as toasts, and the activity
 * finishes itself whenever it is paused.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class ChangePwMainActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw_main);
        // Must follow setContentView so the views exist in the inflated layout; cpTitleTopMain,
        // used on the next line, is only set by this call.
        ButterKnife.bind(this);
        cpTitleTopMain.setTitle("登录密码修改");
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
        // If no key was ever saved, key is null and string concatenation puts the text "null" into
        // the URL.
        SharedPreferences userInfo = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE); //私有数据
        String key = userInfo.getString("key", null);
        String strUrl = ApiConfig.BASE_URL + " act=member_account&op=get_mobile_info&key=" + key;
        OkHttpUtils.get().url(strUrl).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                // onResponse receives an Object here, so the body is cast to String before it is
                // parsed.
                handleResponse((String) response, id);

            }

            private void handleResponse(String response, int id) {
                Log.e("response",response);
                // Any parse failure, such as a non-JSON body or a missing datas, mobile_is_open or
                // mobile, is swallowed and leaves the screen unchanged.
                try {

                    JSONObject root = new JSONObject(response);
                    String status = root.getString("code");
                    JSONObject jsonObject = root.getJSONObject("datas");
                    String pwstate = jsonObject.getString("mobile_is_open");


                    Log.e("pwstate====" , response);

                    // Three outcomes: mobile_is_open "true" with mobile "" opens
                    // ChangePasswordMainActivity; "true" with a non-empty mobile shows it in
                    // cpTxtPhoneMain; any other value opens ChangePwActivity.
                    if (pwstate.equals("true")) {
                        if (jsonObject.getString("mobile").equals("")) {
                            Intent intent = new Intent(getActivity(), ChangePasswordMainActivity.class);
                            startActivity(intent);
                        } else {
                            cpTxtPhoneMain.setText(jsonObject.getString("mobile"));
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ChangePwActivity.class);
                        intent.putExtra("pw", "pw");//下一个页面的类型
                        startActivity(intent);

                    }
                } catch (Exception e) {
                }


            }
        });
    }

    /**
     * Only reached from onViewClicked after the code field was checked to be non-empty.
     */
    private void onNext(String authCode) {
        SharedPreferences userInfo = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = userInfo.getString("key", null);
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + " act=member_account&op=modify_password_step3")
                .addParams("key", key)
                .addParams("auth_code", authCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String rs = jsonObject.getString("code");
                            // JSONObject.getString coerces numbers, so a code sent as 200 or as
                            // "200" both take the success branch.
                            if (rs.equals("200")) {
                                Intent intent = new Intent(getActivity(), ChangePwActivity.class);
                                intent.putExtra("pw", "pw");
                                startActivity(intent);
                            } else {
                                // Error replies must carry datas.error; if it is missing, the
                                // exception is swallowed and no toast appears.
                                JSONObject datas = jsonObject.getJSONObject("datas");
                                Toast.makeText(getActivity(), datas.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }

                });
    }

    /**
     * Requests a verification code for the logged-in member, with the key read from the same
     * preferences as getData and codekey sent as an empty string.
     */
    private void onPhone() {
        SharedPreferences userInfo = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = userInfo.getString("key", null);
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + " act=member_account&op=modify_password_step2")
                .addParams("key", key)
                .addParams("codekey", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String rs = jsonObject.getString("code");
                            if (rs.equals("200")) {
                                // The countdown starts only after a 200 reply, so a failed request
                                // leaves the code button as it was.
                                MyCountTimer countTimer = new MyCountTimer(changeTxtWordMain, -851960, -6908266);
                                countTimer.start();
                                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                JSONObject datas = jsonObject.getJSONObject("datas");
                                Toast.makeText(getActivity(), datas.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }

                });

    }

    /**
     * The annotation and the binder's listeners both lead here; the view id decides which request
     * runs.
     */
    @OnClick({R.id.change_txt_word_main, R.id.cp_txt_next_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_txt_word_main:
                onPhone();
                break;
            case R.id.cp_txt_next_main:
                //判断验证码是否为空
                if (changeEditWordMain.getText().length() > 0) {
                    changeEditWordMain.setClickable(true);
                    onNext(changeEditWordMain.getText().toString());
                } else {
                    changeEditWordMain.setClickable(false);
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause closes this screen as soon as getData or onNext starts the next
        // activity, or when the user leaves the app, so Back never returns here.
        getActivity().finish();
    }
}
