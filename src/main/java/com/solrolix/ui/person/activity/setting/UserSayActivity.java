/*
 * Collects user feedback text and posts it to the feedback_add endpoint. initUI builds the form
 * and wires the submit button, which blocks empty input and calls upInfo otherwise. upInfo sends
 * the text with the stored login key. Any response body counts as success and closes the screen,
 * while a request failure shows the exception text. onPause also finishes the screen.
 */
package com.solrolix.ui.person.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 用户反馈
 */

public class UserSayActivity extends BaseActivity {
    private TitleWidget user_title_top;
    private EditText user_edit_info;
    private TextView user_txt_next;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_usersay);
        user_title_top = (TitleWidget) findViewById(R.id.user_title_top);
        user_title_top.setTitle("用户反馈");
        user_edit_info = (EditText) findViewById(R.id.user_edit_info);
        user_txt_next = (TextView) findViewById(R.id.user_txt_next);
        user_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = user_edit_info.getText().toString();
                // Empty input shows a toast and sends nothing.
                if (StringUtils.isEmpty(info)){
                    Toast.makeText(getActivity(),"内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    upInfo(info);
                }
            }
        });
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
    private void upInfo(String feedback){
        // The key is read on each submit and passed through unchanged, including when it was never
        // stored.
        String key = getSharedPreferences("whj_login", MODE_PRIVATE).getString("key", null);
        OkHttpUtils
                .post()
                .url(ApiConfig.baseUrl+"act=member_feedback&op=feedback_add")
                .addParams("feedback",feedback)
                .addParams("key",key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                            // The exception's text is shown directly, so network failures surface
                            // as raw messages.
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                    }
                    // The response body is not inspected, so any reply that reaches onResponse is
                    // reported as submitted and the screen closes.
                    public void parseResponse(String result,int i){
                        Toast.makeText(getActivity(),"提交成功",Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen finishes it, so text typed before switching away is lost.
        getActivity().finish();
    }
}
