/*
 * First step of a password reset. The screen takes a phone number, checks its format, asks the
 * server to send an SMS code, then opens EndLoginActivity with that phone. onCreate sets the
 * layout, starts a request for a code key, and wires the views through setData with the literal
 * "xxx". When the key reply arrives, setData runs again and re-wires the click listener with the
 * returned key. fsYzm receives that key and the second edit field's text, but does not put either
 * into its request.
 */
package com.solrolix.ui.login;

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
import com.solrolix.bean.ChangePWBean;
import com.solrolix.bean.ImaeCodeBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 找回密码
 */
public class ForgetActivity extends BaseActivity {

    private TitleWidget forget_title_top;
    private EditText forget_edit_num, forget_edit_word;
    private ImageView forget_img_yzm;
    private TextView forget_txt_next;
    private ChangePWBean pwBean;
    /**
     * Replaced on each key reply with the parsed seccode response.
     */
    private ImaeCodeBean imgBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_login_forget);

        // The request is asynchronous, so setData below runs first and the views respond before
        // any key arrives.
        getKeyCode();
        String code = "xxx";
        // Until a key reply arrives, the next button's listener captures "xxx" as its code.
        setData(code);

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

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
    private void getKeyCode() {
        String url = ApiConfig.BASE_URL + "act=seccode&op=makecodekey";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            // Network failures are ignored here, which leaves the listener wired with "xxx".
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                handleKeyCodeResponse((String) response, id);
            }

            public void handleKeyCodeResponse(String result,int id){
                Gson gson = new Gson();
                imgBean = new ImaeCodeBean();
                // A null body skips parsing. A reply without datas makes getDatas() null, and the
                // next call throws out of this handler, since nothing here catches it.
                if (result != null) {
                    imgBean = gson.fromJson(result, ImaeCodeBean.class);
                    if(imgBean.getDatas().getCodekey() !=null){
                        String code = imgBean.getDatas().getCodekey();
                        Log.e("dddd",code);
                        // Calls setData again from the callback, which finds the views anew and
                        // replaces the click listener, so later taps use the returned key.
                        setData(code);
                    }
                }
            }
        });
    }
    private void setData(final String code) {
        // findViewById runs on every setData call; the views found are the same each time, and
        // only the listener and its captured code change.
        forget_title_top = (TitleWidget) findViewById(R.id.forget_title_top);
        forget_title_top.setTitle("找回密码");

        forget_edit_num = (EditText) findViewById(R.id.forget_edit_num);
        forget_edit_word = (EditText) findViewById(R.id.forget_edit_word);
        forget_txt_next = (TextView) findViewById(R.id.forget_txt_next);
        forget_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StringUtils.isMobileNumber checks the number before any request is made; an
                // invalid number only shows a toast.
                if (StringUtils.isMobileNumber(forget_edit_num.getText().toString())) {

                    fsYzm(forget_edit_num.getText().toString(),forget_edit_word.getText().toString(),code);
                } else {
                    Toast.makeText(getActivity(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                }


            }
        });
        forget_img_yzm = (ImageView) findViewById(R.id.forget_img_yzm);





    }

    private void fsYzm(String phone, String word,String key) {
        // Only phone goes into the query: word and key are not sent, and sec_val and sec_key are
        // sent empty.
        OkHttpUtils.get().url(ApiConfig.BASE_URL + "act=connect&op=get_sms_captcha&type=3&phone=" + phone + "&sec_val=&sec_key=").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleSendSmsResponse((String) response, id);
            }

            public void handleSendSmsResponse(String result, int id) {
                Log.e("get", result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.optString("code");
                    JSONObject datas =  json.optJSONObject("datas");
                    // datas is read before the branch, so a reply without datas throws here, and
                    // the empty catch skips both branches, including navigation.
                    String erro = datas.optString("error");
                    if (code.equals("200")) {
                        // The phone is read from the edit field again when the reply arrives, so
                        // EndLoginActivity shows the field's text at that moment, including any
                        // edits made while the request was pending.
                        Intent intent = new Intent(getActivity(), EndLoginActivity.class);
                        intent.putExtra("phone", forget_edit_num.getText().toString());
                        startActivity(intent);


                    } else {

                        // A non-200 reply still opens EndLoginActivity with the phone and then
                        // shows the server's error toast; the next screen can request a new code
                        // on its own.
                        Intent intent = new Intent(getActivity(), EndLoginActivity.class);
                        intent.putExtra("phone", forget_edit_num.getText().toString());
                        startActivity(intent);
                        Toast.makeText(getActivity(), erro, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }
        });
    }
}
