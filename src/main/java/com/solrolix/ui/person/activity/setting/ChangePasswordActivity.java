/*
 * Runs the first step of changing the member's bound phone number. onCreate binds the views, sets
 * the title and calls gologin. gologin sends the user to LoginActivity when no login key is
 * stored, and otherwise calls getData to fetch the current number. The number is then shown, or,
 * when the server returns an empty one, ChangePasswordMainActivity is opened. From here the code
 * button requests a code (onPhone), next submits the typed code (submitMobileCode) and opens
 * ChangePasswordMainActivity on success, and the pay-password button opens ChangePwActivity with
 * the extra "pay".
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.ChangePWBean;
import com.solrolix.bean.ImaeCodeBean;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.MyCountTimer;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public  class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.cp_title_top)
    TitleWidget cpTitleTop;
    private TitleWidget cp_title_top;
    @BindView(R.id.change_web_info)
    WebView changeWebInfo;
    private WebView change_web_info;
    @BindView(R.id.cp_txt_phone)
    TextView cpTxtPhone;
    private TextView cp_txt_phone;
    @BindView(R.id.change_edit_word)
    EditText changeEditWord;
    private EditText change_edit_word;
    @BindView(R.id.num_txt_yzm)
    TextView numTxtYzm;

    @BindView(R.id.change_edit_yzm)
    ImageView changeEditYzm;
    private ImageView change_img_yzm;
    @BindView(R.id.change_edit_test)
    ImageView changeEditTest;
    @BindView(R.id.cp_txt_next)
    TextView cpTxtNext;
    /**
     * Holds the last code-key reply parsed by getKeyCode.
     */
    private ImaeCodeBean imgBean;
    private ChangePWBean pwBean;
    private ImageView change_edit_test;
    private TextView cp_txt_next;

    /**
     * getData appends the login key directly to this query string, so xurl + key is the complete
     * request URL.
     */
    private String xurl = ApiConfig.baseUrl + "act=member_account&op=get_mobile_info&key=";
    @BindView(R.id.cp_txt_zfmm)
    TextView cpTxtZfmm;
    private TextView cp_txt_zfmm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding also installs onViewClicked on the code, next and pay-password buttons, so those
        // buttons respond as soon as onCreate returns.
        ButterKnife.bind(this);
        cpTitleTop.setTitle("修改手机验证");
        gologin();
    }

    /**
     * This activity is not finished when login opens, so pressing back from login returns here
     * with no number loaded.
     */
    private void gologin() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        // StringUtils.isEmpty decides the case here. A key missing from the preferences comes back
        // as the null default.
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            getData(key);
        }
    }


    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * getContext and getActivity return this activity. The anonymous callbacks below need
     * getActivity() because this inside them is the callback object.
     */
    @Override
    protected Context getContext() {
        return ChangePasswordActivity.this;
    }

    @Override
    protected Activity getActivity() {
        return ChangePasswordActivity.this;
    }

    /**
     * Fetches the bound mobile number for key. A network error, or a reply that cannot be read, is
     * shown as a toast of the exception text.
     */
    private void getData(String key) {
        OkHttpUtils.get()
                .url(xurl + key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        // pwBean is replaced on every reply but not filled from it; the number is
                        // read straight from the JSON.
                        pwBean = new ChangePWBean();
                        Log.e("xxxxx", response);
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject json = jsonObject.getJSONObject("datas");
                                // When mobile is empty, the number step is skipped and
                                // ChangePasswordMainActivity opens on top of this screen. A reply
                                // with no mobile field throws and shows the exception toast.
                                if (StringUtils.isEmpty(json.getString("mobile"))) {
                                    Intent intent = new Intent(getActivity(), ChangePasswordMainActivity.class);
                                    startActivity(intent);
                                } else {
                                    cpTxtPhone.setText(json.getString("mobile"));
                                }
                            }

                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }


                });

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    // 获取keyCode
    private void getKeyCode() {
        String url = ApiConfig.baseUrl + "act=seccode&op=makecodekey";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        //                       接受数据
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        imgBean = new ImaeCodeBean();
                        if (response != null) {
                            imgBean = gson.fromJson(response, ImaeCodeBean.class);
                            // setData runs only when the reply carries a non-null codekey;
                            // otherwise nothing changes.
                            if (imgBean.getDatas().getCodekey() != null) {
                                String codekey = imgBean.getDatas().getCodekey();
                                setData(codekey);
                            }

                        }


                    }


                });


    }

    /**
     * Rewires the screen by hand: it looks up the views again with findViewById and puts plain
     * listeners on the next and pay-password buttons. These replace the ones ButterKnife set, so
     * onViewClicked no longer runs for those two buttons.
     */
    private void setData(final String codekey) {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        // ckey is read once here, so the next listener keeps using this value even if the stored
        // key changes later.
        final String ckey = sp.getString("key", null);
//        手机修改
        cp_title_top = (TitleWidget) findViewById(R.id.cp_title_top);
        cp_title_top.setTitle("修改手机验证");
        cp_txt_phone = (TextView) findViewById(R.id.cp_txt_phone);

        change_edit_word = (EditText) findViewById(R.id.change_edit_word);
        cp_txt_next = (TextView) findViewById(R.id.cp_txt_next);
        cp_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike onViewClicked, this path sends the code untrimmed and without an empty
                // check, e.g. " 1234" is submitted with its leading space.
                String yzm = change_edit_word.getText().toString();
                submitMobileCode(yzm, ckey);
            }
        });


//支付
        cp_txt_zfmm = (TextView) findViewById(R.id.cp_txt_zfmm);
        cp_txt_zfmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ddddd", change_edit_word.getText().toString());

                Intent intent = new Intent(getActivity(), ChangePwActivity.class);
                // The "pay" extra matches the one onViewClicked sends, so both paths open
                // ChangePwActivity the same way.
                intent.putExtra("pay", "pay");
                startActivity(intent);
            }
        });

    }

    /**
     * Posts the key with an empty codekey. A 200 reply starts a countdown on the code button and
     * shows a sent toast, and any other code shows datas.error.
     */
    private void onPhone() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                .url(ApiConfig.baseUrl + "act=member_account&op=modify_mobile_step2")
                .addParams("key", key)
                .addParams("codekey", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")) {
                                // The countdown starts only after the server accepts the request,
                                // so a rejected request leaves the button as it was.
                                new MyCountTimer(numTxtYzm, -851960, -6908266).start();
                                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                JSONObject json = jsonObject.getJSONObject("datas");
                                Toast.makeText(getActivity(), json.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }


                });


    }


    //    修改手机进入下一步
    private void submitMobileCode(String authCode, String key) {
        // Posts the typed code with the key. A 200 reply opens ChangePasswordMainActivity, other
        // codes show datas.error, and a reply that cannot be parsed shows the exception text.
        OkHttpUtils.post()
                .url(ApiConfig.baseUrl + "act=member_account&op=modify_mobile_step3")
                .addParams("key", key)
                .addParams("auth_code", authCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("aaaaaa", e.toString() + "wc");
                    }

                    public void parseResponse(String response, int id) {
                        Log.e("response手机号已解绑", response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")) {

                                Intent intent = new Intent(getActivity(), ChangePasswordMainActivity.class);
                                startActivity(intent);
                            }
                            else {
                                JSONObject json=jsonObject.getJSONObject("datas");
                                Toast.makeText(getActivity(), json.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });

    }

    /**
     * One handler serves the three buttons that ButterKnife connects, and the view id picks the
     * action.
     */
    @OnClick({R.id.num_txt_yzm, R.id.cp_txt_next, R.id.cp_txt_zfmm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cp_txt_zfmm:
                Intent intent = new Intent(getActivity(), ChangePwActivity.class);
                intent.putExtra("pay", "pay");
                startActivity(intent);
                break;
            case R.id.num_txt_yzm:
                // Each accepted tap sends a new request; the debouncing listener only merges taps
                // that come too close together.
                onPhone();
                break;
            case R.id.cp_txt_next:
                // Emptiness is checked after trimming, so input of only spaces is rejected.
                if (StringUtils.isEmpty(changeEditWord.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
                    // The key is read fresh on each tap, unlike the value that setData captures.
                    String key = sp.getString("key", null);
                    submitMobileCode(changeEditWord.getText().toString().trim(), key);
                }
                break;
            // Ids not listed in @OnClick never reach this handler, so default does nothing.
            default:
                break;

        }

    }
}
