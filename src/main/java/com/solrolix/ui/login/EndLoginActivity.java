/*
 * Middle step of a password reset. The screen shows the phone number passed in its intent, lets
 * the user request a new SMS code for it, and checks a typed code with the server. onViewClicked
 * dispatches taps; getTwoYzm and upYzm each send a GET request and parse the reply with org.json.
 * Only a 200 reply to the check request moves on: it starts EndForgetActivity with the phone and
 * the typed code, then finishes this screen.
 */
package com.solrolix.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 重置密码
 */

public class EndLoginActivity extends BaseActivity {


    @BindView(R.id.lend_title_top)
    TitleWidget cpTitleTop;
    @BindView(R.id.lend_txt_phone)
    TextView lendTxtPhone;
    @BindView(R.id.lend_edit_word)
    EditText lendEditWord;
    @BindView(R.id.lend_txt_yzm)
    TextView lendTxtYzm;
    @BindView(R.id.lend_txt_next)
    TextView lendTxtNext;



    @Override
    protected void initUI() {
        // Layout and binding must come first: initData, called next, writes into lendTxtPhone,
        // which stays null until ButterKnife.bind has run.
        setContentView(R.layout.activity_login_end);
        ButterKnife.bind(this);
        cpTitleTop.setTitle("提交验证码");

        initData();

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing phone extra gives null, and setText(null) shows an empty label, so later
        // requests put an empty phone into their URLs.
        String phone = intent.getStringExtra("phone");
        lendTxtPhone.setText(phone);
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
    protected void onPause() {
        super.onPause();
    }



    /**
     * Three ids are registered but the switch handles only two; a tap on lend_edit_word matches no
     * case and does nothing.
     */
    @OnClick({R.id.lend_txt_next, R.id.lend_edit_word, R.id.lend_txt_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lend_txt_yzm:
                getTwoYzm();
                break;
            case R.id.lend_txt_next:

                if (StringUtils.isEmpty(lendEditWord.getText().toString())) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    // EndForgetActivity opens only after the check request succeeds.
                    upYzm(lendEditWord.getText().toString());
                }
                break;
        }
    }
    private void getTwoYzm() {
        // The phone label's text goes straight into the query string, and sec_val and sec_key are
        // sent empty.
        OkHttpUtils.get().url(ApiConfig.BASE_URL + "act=connect&op=get_sms_captcha&type=3&phone=" + lendTxtPhone.getText().toString() + "&sec_val=&sec_key=").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(Object response, int id) {
                handleSendResponse((String) response, id);
            }

            public void handleSendResponse(String result, int id) {
                // Logs the raw reply at error level under the tag "get" before parsing it.
                Log.e("get", result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.optString("code");
                    JSONObject datas =  json.optJSONObject("datas");
                    // datas is read before the code is checked. A reply without datas, such as
                    // {"code":"200"}, makes datas null, so this line throws and the empty catch
                    // swallows it; no toast appears, even for 200.
                    String erro = datas.optString("error");
                    if (code.equals("200")) {
                        Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any code other than 200 shows datas.error here. That includes a missing
                        // code, which optString turns into an empty string. The toast is empty
                        // when error is absent.
                        Toast.makeText(getActivity(), erro, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }
        });

    }
    private void upYzm(final String captcha) {
        // captcha is final because the callback reads it later to pass on as the "yzm" extra.
        OkHttpUtils.get().url(ApiConfig.BASE_URL + "act=connect&op=check_sms_captcha&type=3&phone=" + lendTxtPhone.getText().toString() + "&captcha=" + captcha).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleCheckResponse((String) response, id);
            }
            // On "200" EndForgetActivity opens and this screen finishes, so back from
            // EndForgetActivity skips it; otherwise
            // the server error is shown.
            public void handleCheckResponse(String result, int id) {
                Log.e("post", result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.optString("code");
                    // Unlike in the send handler, datas is used only in the failure branch, so a
                    // 200 reply without datas still moves on.
                    JSONObject datas =  json.optJSONObject("datas");

                    if (code.equals("200")) {
                        Intent intent = new Intent(getActivity(),EndForgetActivity.class);
                        intent.putExtra("yzm",captcha);
                        intent.putExtra("phone",lendTxtPhone.getText().toString());
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                       // A non-200 reply without datas throws on this line, and the empty catch
                       // ends the handler with no feedback.
                       String erro = datas.optString("error");
                        Toast.makeText(getActivity(), erro, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }
        });
    }
}
