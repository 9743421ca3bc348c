/*
 * Screen that binds a mobile number to the logged-in account through a two-step SMS check. The
 * user types a number and taps the code button, which posts step 1 so a code is sent. The user
 * then enters the code and taps next, which posts step 2 with the code and number and closes the
 * screen unless the server answers 400. Both requests read the session key saved under "key" in
 * the whj_login preferences, and both reply handlers report results with short toasts. Views are
 * attached in onCreate, which the click handler depends on.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.ChangePWBean;
import com.solrolix.bean.ImaeCodeBean;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.MyCountTimer;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 绑定手机
 */


public class ChangePasswordMainActivity extends BaseActivity {
    /**
     * Fields are package-visible rather than private because the ViewBinder in the same package
     * assigns and clears them directly.
     */
    @BindView(R.id.cpw_top_title)
    TitleWidget cpwTopTitle;
    @BindView(R.id.cpw_txt_phone)
    EditText cpwTxtPhone;
    @BindView(R.id.cpw_edit_word)
    EditText cpwEditWord;
    @BindView(R.id.cpw_txt_word)
    TextView cpwTxtWord;
    @BindView(R.id.cpw_txt_next)
    TextView cpwTxtNext;
    private ImaeCodeBean imgBean;
    private final String xurl = ApiConfig.baseUrl + "act=member_account&op=get_mobile_info&key=";
    private ChangePWBean pwBean;

    /**
     * These BaseActivity hooks are left empty; the layout, bindings and title are all set up in
     * onCreate.
     */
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
        setContentView(R.layout.activity_cpw_main);
        // Must follow setContentView so the views exist; cpwTopTitle stays null until this call,
        // so the title line depends on it.
        ButterKnife.bind(this);
        cpwTopTitle.setTitle("手机验证");
    }

    private void gologin() {
        String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Binding step 1. It sends the session key, an empty codekey and the typed mobile number. On
     * code "200" it starts the resend countdown on the send button. Any other code shows the
     * server's datas.error text. A network error or an unparsable body shows a short error message.
     */
    private void onPhone(String mobile) {
        // The key is read at call time, so a key saved after the screen opened is still used.
        final String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_account&op=bind_mobile_step1";
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("codekey", "")
                .addParams("mobile", mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getString("code").equals("200")) {
                                // The countdown runs on cpwTxtWord, the same view whose click sent
                                // this request.
                                new MyCountTimer(cpwTxtWord, 0xfff30008, 0xff969696).start();
                                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                JSONObject jsonObject = json.getJSONObject("datas");
                                Toast.makeText(getActivity(), jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "发送失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Binding step 2. Only code "400" counts as failure and shows datas.error. Every other code
     * shows success and closes the screen. A network error is logged and shown.
     */
    private void bindMobile(String auth_code, String mobile) {
        // Read at call time like in onPhone; this is null when no key was saved.
        final String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_account&op=bind_mobile_step2";
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("auth_code", auth_code)
                .addParams("mobile", mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
                        Log.e("aaaaaa", e.toString() + "wc");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response手机号绑定", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // A 400 reply without a datas object throws here and falls to the
                            // catch's generic failure toast instead of the server message.
                            if (json.getString("code").equals("400")) {
                                JSONObject jsonObject = json.getJSONObject("datas");
                                Toast.makeText(getActivity(), jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                                // The screen closes only on a non-400 reply; after a 400 or a
                                // parse failure the user stays to retry.
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "绑定失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Both buttons share this handler and the view id picks the branch; the ViewBinder wraps it in
     * debouncing listeners so rapid repeat taps are dropped.
     */
    @OnClick({R.id.cpw_txt_word, R.id.cpw_txt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cpw_txt_word:
                // Both branches check only the trimmed phone field; the code field is never
                // checked here.
                if (StringUtils.isEmpty(cpwTxtPhone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // Trimmed, so a number typed as " 123 " is sent as "123".
                    onPhone(cpwTxtPhone.getText().toString().trim());
                }
                break;
            case R.id.cpw_txt_next:
                if (StringUtils.isEmpty(cpwTxtPhone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is passed untrimmed and may be empty, while the number is trimmed.
                    bindMobile(cpwEditWord.getText().toString(), cpwTxtPhone.getText().toString().trim());
                }
                break;
        }
    }
}
