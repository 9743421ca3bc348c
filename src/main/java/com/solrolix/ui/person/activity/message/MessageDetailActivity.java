/*
 * Shows the time and body of one message fetched from the server. initUI inflates the layout and
 * binds the views. initData reads the message id extra and the stored login key, then issues a GET
 * for the message info. On success the parsed bean fills the two text views, so the views must be
 * bound before the response arrives. A loading dialog covers the request and is dismissed on both
 * success and error.
 */
package com.solrolix.ui.person.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.MessageDetailBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MessageDetailActivity extends BaseActivity {
    /**
     * Hold the values from the last successful response; they are written only inside the
     * callback.
     */
    private String messageTime;
    private String messageContent;
    @BindView(R.id.title_message_detail)
    TitleWidget titleMessageDetail;
    @BindView(R.id.message_detail_tv_time)
    TextView messageDetailTvTime;
    @BindView(R.id.message_detail_tv_content)
    TextView messageDetailTvContent;
    private String id;

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        final LoadingDialog loadingDialog = new LoadingDialog(MessageDetailActivity.this, null);
        loadingDialog.show();

        // Filled by the caller; MessageSystemActivity puts the tapped row's message_id under "id".
        id = getIntent().getStringExtra("id");
        SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // Same "whj_login" preferences and "key" entry that MessageSystemActivity reads to decide
        // whether the user is logged in.
        String key = sharedPreferences.getString("key", null);
        String url = ApiConfig.BASE_URL + "act=member_message&op=get_message_info&key=" + key + "&id=" + id;
        // tag(this) associates the request with this activity so it can be cancelled by tag
        // through OkHttpUtils.
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The id here is the callback's request id, not the message id field.
                parseDetailResponse((String) response,id);
            }
            @Override
            public void onError(Call call, Exception e,int id) {
                loadingDialog.dismiss();
            }

            public void parseDetailResponse(String response,int id){
                // Dismissed before parsing so the dialog closes even when the body yields no data.
                loadingDialog.dismiss();

                MessageDetailBean detailBean = JsonParser.getInstance().fromJson(response, MessageDetailBean.class);
                // An unparseable body or one without datas leaves the text views as they were.
                if (detailBean!=null&&detailBean.getDatas()!=null){

                    messageTime = detailBean.getDatas().getMsg_info().getMessage_time();
                    messageContent = detailBean.getDatas().getMsg_info().getMessage_body();

                    messageDetailTvTime.setText(messageTime.toString());
                    messageDetailTvContent.setText(messageContent.toString());
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // Runs after bind because titleMessageDetail is null until ButterKnife assigns it.
        titleMessageDetail.setTitle("消息详情");
    }


    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
