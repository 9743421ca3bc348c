/*
 * Final step of a password reset. The screen reads the phone and "yzm" extras from its intent and
 * posts them, together with the password the user typed, as phone, captcha and password. On
 * success it stores the returned key in shared preferences and opens MainActivity. onCreate binds
 * the views and wires the submit text to getdata. The HTTP callback parses the reply with org.json
 * and Gson, then shows a toast or moves to the next screen. The screen also finishes itself
 * whenever it is paused.
 */
package com.solrolix.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.EndForgetBean;
import com.solrolix.ui.MainActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 重置-修改密码
 */

public class EndForgetActivity extends BaseActivity {

    /**
     * Sent as the client parameter of every reset request.
     */
    private static final String client ="android" ;
    @BindView(R.id.xgpw_totp_title)
    TitleWidget xgpwTotpTitle;
    @BindView(R.id.xgpw_edit_word)
    EditText xgpwEditWord;
    @BindView(R.id.xgpw_txt_argee)
    TextView xgpwTxtArgee;

    /**
     * Assigned only on a 200 reply; it holds the parsed response so the key can be read from its
     * datas.
     */
    private EndForgetBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_xgpw);
        ButterKnife.bind(this);
        xgpwTotpTitle.setTitle("修改登录密码");
        // Each tap sends a new request with the field text exactly as typed, so an empty field
        // posts an empty password.
        xgpwTxtArgee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata(xgpwEditWord.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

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
    private void getdata(String word){
        Intent intent = getIntent();
        // EndLoginActivity puts both extras before starting this screen; if either is missing,
        // getStringExtra returns null and that null is passed to addParams as it is.
        String phone = intent.getStringExtra("phone");
        String yzm = intent.getStringExtra("yzm");
        OkHttpUtils.post().url(ApiConfig.BASE_URL + "act=connect&op=find_password_ww")
                .addParams("phone", phone).addParams("captcha", yzm).addParams("password", word)
                .addParams("client", client).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                handlePasswordResponse((String) response, id);
            }

            // A "400" code shows datas.error; "200" saves the returned key and opens MainActivity;
            // any other code shows a generic network toast. A missing "code" or a missing datas on
            // "400" throws inside the try, and the generic network toast is shown.
            public void handlePasswordResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    JSONObject datas = json.optJSONObject("datas");
                    if (code.equals("400")) {
                        String  error= datas.getString("error");
                        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                    } else if (code.equals("200")) {
                        bean = new EndForgetBean();
                        Gson gson = new Gson();
                        // Gson replaces the bean created on the line above. If the reply has no
                        // datas, getDatas() is null, the next call throws, and the catch shows the
                        // network toast.
                        bean = gson.fromJson(response, EndForgetBean.class);
                        saveLogin(bean.getDatas().getKey());

                        Intent intent3 = new Intent(getActivity(), MainActivity.class);
                        intent3.putExtra("goods_detail", 2);
                        startActivity(intent3);
                        // Finishing here removes this screen, so pressing back from MainActivity
                        // does not return to the reset form.
                        getActivity().finish();

                    }

                    else {
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    private void saveLogin(String key) {
        // Writes under the name "key" in the private "whj_login" preferences file. commit writes
        // synchronously on the calling thread, and its boolean result is ignored.
        SharedPreferences sp = getSharedPreferences("whj_login", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("key", key);
        editor.commit();
    }
    @Override
    protected void onPause() {
        // The screen finishes on every pause, so leaving it for any reason discards the typed
        // password and the intent extras.
        super.onPause();
        getActivity().finish();
    }
}
