/*
 * Runs a phone-binding form that stays inert until a code-key request succeeds. onCreate inflates
 * the layout and fires a GET for the code key. Only a response with a non-null datas.codekey
 * reaches setData, which looks up the views and attaches both click handlers. The code button
 * posts to the modify_mobile_step2 endpoint and starts a countdown on a "200" code. Next checks
 * the input and posts to the bind_mobile_step3 endpoint, opening SettingActivity when the reply
 * carries no error, and onPause finishes the screen whenever it leaves the foreground.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.ImaeCodeBean;
import com.solrolix.bean.ResultBean;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.MyCountTimer;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 手机号验证
 */

public class PhoneChangeActivity extends BaseActivity {


    private TitleWidget num_title_top;
    private TextView num_txt_next;
    private EditText num_edit_num;
    private EditText num_edit_word;
    private TextView num_txt_yzm;
    /**
     * GET endpoint whose JSON is parsed into ImaeCodeBean; its datas.codekey decides whether
     * setData runs.
     */
    private String codeUrl = ApiConfig.baseUrl + " act=seccode&op=makecodekey";
    /**
     * Overwritten by each code-key response; holds the last parsed code-key reply.
     */
    private ImaeCodeBean bean;
    /**
     * Overwritten by each bind response; holds the last parsed bind reply.
     */
    private ResultBean resultBean;
    private ImageView num_img_yzm;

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
        // The content view is set here, but the view fields stay null and no listeners exist until
        // setData runs from the code-key callback.
        setContentView(R.layout.acty_change_phone);
        getKeyCode();
    }

    /**
     * Opens LoginActivity when StringUtils.isEmpty reports the stored "key" in the "whj_login"
     * preferences as empty; otherwise does nothing.
     */
    private void gologin() {
        String key = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE).getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    private void getKeyCode() {
        OkHttpUtils
                .get()
                .url(codeUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    // A null result skips everything, and a non-null one is parsed into bean;
                    // setData runs only when datas.codekey is non-null, so a reply without one
                    // leaves the screen without handlers.
                    public void parseResponse(String result, int id) {
                        Gson gson = new Gson();
                        bean = new ImaeCodeBean();
                        if (result != null) {
                            // Gson builds a fresh ImaeCodeBean here, replacing the empty instance
                            // created two lines above.
                            bean = gson.fromJson(result, ImaeCodeBean.class);
                            if (bean.getDatas().getCodekey() != null) {
                                String codekey = bean.getDatas().getCodekey();
                                setData(codekey);
                                Log.e("wwwwwww", bean.getDatas().getCodekey());
                            }

                        }


                    }

                });
    }

    /**
     * The login key is read once here and captured by the Next listener. A key stored after this
     * point is not seen when bindMobile is called.
     */
    private void setData(final String codekey) {
        final String key = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE).getString("key", null);
        num_title_top = (TitleWidget) findViewById(R.id.num_title_top);
        num_title_top.setTitle("手机验证");
        num_txt_next = (TextView) findViewById(R.id.num_txt_next);
        num_edit_num = (EditText) findViewById(R.id.num_edit_num);
        num_edit_word = (EditText) findViewById(R.id.num_edit_word);
        num_txt_yzm = (TextView) findViewById(R.id.num_txt_yzm);
        // Each tap sends a new code request through onPhone; nothing here blocks repeat taps
        // during the countdown.
        num_txt_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhone();
            }
        });
        num_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone format is checked first and then the code must be non-empty. bindMobile
                // runs only when both checks pass.
                if (StringUtils.isPhoneNumber(num_edit_num.getText().toString())) {
                    // This toast appears as soon as the number passes, before the code field is
                    // checked, so an empty code shows two toasts in a row.
                    Toast.makeText(getActivity(), "手机号正确", Toast.LENGTH_SHORT).show();
                    if (StringUtils.isEmpty(num_edit_word.getText().toString())) {
                        Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        bindMobile(num_edit_num.getText().toString(), num_edit_word.getText().toString(), key);
                    }

                } else {
                    Toast.makeText(getActivity(), "手机号不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onPhone() {
        // Unlike the Next handler, this reads the login key afresh on every tap.
        final String key = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE).getString("key", null);
        OkHttpUtils
                .post()
                .url(ApiConfig.baseUrl + " act=member_account&op=modify_mobile_step2")
                .addParams("key", key)
                .addParams("codekey", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    public void parseResponse(String result, int id) {
                        try {
                            JSONObject jsobject = new JSONObject(result);
                            String code = jsobject.getString("code");
                            // datas is read before the code check, so a reply lacking a datas
                            // object throws and ends in the catch with no message shown.
                            JSONObject object = jsobject.getJSONObject("datas");
                            // The code is compared as the string "200"; any other value shows
                            // datas.error instead.
                            if (code.equals("200")) {
                                //发送验证码
                                MyCountTimer myCountTimer = new MyCountTimer(num_txt_yzm, 0xfff30008, 0xff969696);
                                myCountTimer.start();
                                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), object.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }

                    }

                });
    }

    /**
     * Posts the stored login key, the typed code as auth_code and the typed number as mobile.
     */
    private void bindMobile(String num, String authcode, final String key) {
        OkHttpUtils
                .post()
                .url(ApiConfig.baseUrl + " act=member_account&op=bind_mobile_step3")
                .addParams("key", key)
                .addParams("auth_code", authcode)
                .addParams("mobile", num)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Network or HTTP failures show a generic server-error toast; parse
                        // problems are handled in parseResponse, not here.
                        Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String result, int id) {
                        Gson gson = new Gson();
                        resultBean = new ResultBean();
                        if (result != null) {
                            resultBean = gson.fromJson(result, ResultBean.class);
                            // Success is judged only by datas.error being null; a non-null error
                            // text is shown and the user stays on this screen.
                            if (resultBean.getDatas().getError() != null) {
                                Toast.makeText(getActivity(), resultBean.getDatas().getError(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "手机号已绑定", Toast.LENGTH_SHORT).show();
                                // The "two" extra is sent to SettingActivity, and starting it
                                // pauses this screen, which onPause then finishes.
                                Intent intent = new Intent(getActivity(), SettingActivity.class);
                                intent.putExtra("two", "two");
                                startActivity(intent);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means a return visit starts a new instance, which fetches the
        // code key again.
        getActivity().finish();

    }


}
