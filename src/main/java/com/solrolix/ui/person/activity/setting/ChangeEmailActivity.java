/*
 * Shows the member's current email and lets them submit a new one. onCreate binds the views, sets
 * the title and calls getData. getData reads the login key from the "whj_login" preferences,
 * requests the stored email, puts it in the text field and attaches the click handler to the next
 * button. Tapping next trims the field and passes it to onNext, which posts it with the same key
 * and reports the server's answer in a toast. Both requests are asynchronous, and their callbacks
 * update the screen when the replies arrive.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public  class ChangeEmailActivity extends BaseActivity {


    @BindView(R.id.email_top_title)
    TitleWidget emailTopTitle;
    @BindView(R.id.email_txt_phone)
    EditText emailTxtPhone;
    @BindView(R.id.email_txt_next)
    TextView emailTxtNext;
    /**
     * Setup happens in onCreate, so these hooks stay empty.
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

    /**
     * getContext and getActivity both return this activity. The anonymous callbacks below use
     * getActivity() because this inside them is the callback object.
     */
    @Override
    protected Context getContext() {
        return ChangeEmailActivity.this;
    }

    @Override
    protected Activity getActivity() {
        return ChangeEmailActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_change);
        // Binding must follow setContentView and come before any field use: until then
        // emailTopTitle, emailTxtPhone and emailTxtNext are null.
        ButterKnife.bind(this);
        emailTopTitle.setTitle("邮箱修改");
        getData();
    }

    /**
     * Sends the address entered by the user together with the stored login key. Network errors are
     * only logged, and a reply that cannot be parsed shows a failure toast.
     */
    private void onNext(String email) {
        // The key comes from the same preferences entry that getData reads, so both requests
        // identify the member the same way.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                .url(ApiConfig.baseUrl + " act=member_account&op=bind_email_step1")
                .addParams("key", key)
                .addParams("email", email)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("xxxemail", String.valueOf(e.getMessage()));
                    }
                    public void parseResponse(String response, int id) {
                        Log.e("xxxemail", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when the reply has no code, and that lands in the
                            // catch below.
                            String code = jsonObject.getString("code");
                            // Only code "200" counts as success. Every other code, including
                            // unexpected ones, shows the server's error.
                            if (!code.equals("200")) {
                                // A failure reply without datas.error also throws, and the user
                                // sees the generic failure toast instead.
                                JSONObject json = jsonObject.getJSONObject("datas");
                                String error = json.getString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "绑定失败", Toast.LENGTH_SHORT).show();

                        }

                    }


                });

    }

    /**
     * Besides loading the email, this method gives the next button its listener. The listener is
     * set right after the request is queued, not after the reply, so the button works even if the
     * reply never comes.
     */
    private void getData() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.get()
                .url(ApiConfig.baseUrl + " act=member_account&op=get_email_info&key=" + key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    public void parseResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // datas is read before code is checked, so a reply missing datas fails
                            // for success and error alike, and the empty catch drops it without
                            // any message.
                            JSONObject json = jsonObject.getJSONObject("datas");
                            if (code.equals("200")) {
                                String email = json.getString("email");
                                // The current address fills the same field that is read on next,
                                // so the user edits it in place.
                                emailTxtPhone.setText(email);
                            }
                            else {
                                String error = json.getString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }


                    }


                });
        emailTxtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNext(emailTxtPhone.getText().toString().trim());
                Log.e("email", emailTxtPhone.getText().toString().trim());

            }
        });
    }

    /**
     * Finishing on every pause means that leaving this screen, even briefly, closes it. It must be
     * started again to come back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getActivity().finish();
    }
}
