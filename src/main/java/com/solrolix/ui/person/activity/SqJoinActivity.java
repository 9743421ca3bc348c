/*
 * Shows a store application form, checks it, and sends it to the server in a POST; a separate GET
 * requests an SMS code for the entered phone. Views are bound in onCreate after setContentView.
 * Clicks on the yes and no icons, the get-code text and the up icon all reach onViewClicked, which
 * switches on the view id. The yes and no icons set storeFlag, which upInfo later posts as the
 * store parameter, and both requests read the login key from the whj_login preferences. The OkHttp
 * callbacks parse each reply and show a toast, start a countdown on the get-code text, or finish
 * the activity after a successful submit.
 */
package com.solrolix.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.MyCountTimer;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 申请入驻
 */
public class SqJoinActivity extends BaseActivity {

    @BindView(R.id.sqjoin_top_title)
    TitleWidget sqjoinTopTitle;
    @BindView(R.id.sqjoin_edit_name_good)
    EditText sqjoinEditNameGood;
    @BindView(R.id.sqjoin_img_yes)
    ImageView sqjoinImgYes;
    @BindView(R.id.sqjoin_img_no)
    ImageView sqjoinImgNo;
    @BindView(R.id.sqjoin_edit_name_person)
    EditText sqjoinEditNamePerson;
    @BindView(R.id.sqjoin_edit_phone)
    EditText sqjoinEditPhone;
    @BindView(R.id.sqjoin_edit_yzm)
    EditText sqjoinEditYzm;
    @BindView(R.id.sqjoin_edit_getyzm)
    TextView sqjoinEditGetyzm;
    @BindView(R.id.sqjoin_text_ksid)
    TextView sqjoinTextKsid;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.is_xy)
    CheckBox is_xy;

    /**
     * Holds "1" after the yes icon and "0" after the no icon; it starts at "0", so a form sent
     * without touching either icon posts store=0.
     */
    private String storeFlag = "0";
    @BindView(R.id.sqjoin_edit_wx)
    EditText sqjoinEditWx;
    @BindView(R.id.sqjoin_img_up)
    ImageView sqjoinImgUp;
    @BindView(R.id.sqjoin_edit_say)
    EditText sqjoinEditSay;
    /**
     * Remark text, reassigned on each upInfo call just before it is posted as beizhu.
     */
    private String say;
    @BindView(R.id.sqjoin_edit_biz_name)
    EditText sqjoinEditBizName;
    @BindView(R.id.sqjoin_edit_biz_pass)
    EditText sqjoinEditBizPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqjoin);
        // Must follow setContentView so the ids can be found; the @BindView fields are usable only
        // after this call.
        ButterKnife.bind(this);
        sqjoinTopTitle.setTitle("申请入驻");
        // These two listeners are set by hand after binding because their views are not in the
        // @OnClick list; sqjoinTextKsid opens UploadActivity.
        sqjoinTextKsid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SqJoinActivity.this, UploadActivity.class));
            }
        });
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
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


    /**
     * The four ids match the views the binder wires to this method; any other id falls to the
     * default branch and does nothing.
     */
    @OnClick({R.id.sqjoin_img_yes, R.id.sqjoin_img_no, R.id.sqjoin_edit_getyzm, R.id.sqjoin_img_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Yes and no act as a two-state toggle: each swaps both icons and overwrites
            // storeFlag, so the last tap wins; yes then no leaves "0".
            case R.id.sqjoin_img_yes:
                sqjoinImgYes.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yes_two));
                sqjoinImgNo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_one));
                storeFlag = "1";
                break;
            case R.id.sqjoin_img_no:
                sqjoinImgYes.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yes_one));
                sqjoinImgNo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_two));
                storeFlag = "0";
                break;
            case R.id.sqjoin_edit_getyzm://发送验证码
                fsYzm();
                break;
            // Checks run in form order on trimmed text, and the first empty field shows its toast
            // and returns, so at most one message appears per tap. The weixin and remark fields
            // are not checked.
            case R.id.sqjoin_img_up:
                if (StringUtils.isEmpty(sqjoinEditNameGood.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "产品名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(sqjoinEditNamePerson.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "联系人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(sqjoinEditPhone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "电话号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(sqjoinEditYzm.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isEmpty(sqjoinEditBizName.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "店铺账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isEmpty(sqjoinEditBizPass.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "店铺密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The POST is sent only when every checked field is filled and is_xy is ticked;
                // otherwise a toast appears and nothing is sent.
                if (is_xy.isChecked()) {
                    upInfo();
                } else {
                    Toast.makeText(getActivity(), "请勾选店铺入驻协议", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void upInfo() {
        // Reads the key saved under whj_login, with null as the default when none has been stored.
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key_login = preferences.getString("key", null);
        String upPath = ApiConfig.BASE_URL + "act=dis_apply";
        // An empty remark is still posted, as an empty string, so beizhu is always among the
        // params.
        if (StringUtils.isEmpty(sqjoinEditSay.getText().toString().trim())) {
            say = "";
        } else {
            say = sqjoinEditSay.getText().toString().trim();
        }

        // Each field is trimmed again here, so the posted values match what validation saw; weixin
        // is sent even when empty.
        OkHttpUtils
                .post()
                .url(upPath)
                .addParams("key", key_login)
                .addParams("products", sqjoinEditNameGood.getText().toString().trim())
                .addParams("truename", sqjoinEditNamePerson.getText().toString().trim())
                .addParams("usermobile", sqjoinEditPhone.getText().toString().trim())
                .addParams("mobilecode", sqjoinEditYzm.getText().toString().trim())
                .addParams("weixin", sqjoinEditWx.getText().toString().trim())
                .addParams("beizhu", say)
                .addParams("store", storeFlag)
                .addParams("biz_name", sqjoinEditBizName.getText().toString().trim())
                .addParams("biz_pass", sqjoinEditBizPass.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络错误，提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseUploadResponse(response, id);
                    }

                    // Only code "400" counts as a failure, with its message read from datas.error.
                    // Any other code, for example "200", shows the submitted toast and closes the
                    // form. A body that is not JSON or lacks code makes getString throw, and the
                    // catch then ends the call with no toast.
                    public void parseUploadResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String reCode = jsonObject.getString("code");
                            Log.e("code", reCode);
                            if (reCode.equals("400")) {
                                JSONObject datas = jsonObject.optJSONObject("datas");
                                String error = datas.getString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "已提交！等待平台审核!", Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }
                        } catch (Exception e) {

                        }
                    }

                });
    }

    /**
     * 发送验证码
     */
    private void fsYzm() {
        //获取本地的登录信息
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key_login = preferences.getString("key", null);
        // The phone is trimmed and URL-encoded before it goes into the query string.
        String getPath = ApiConfig.BASE_URL + "act=connect_register&op=get_sms_captcha&type=4&phone=" + Uri.encode(sqjoinEditPhone.getText().toString().trim()) + "&key=" + key_login;
        OkHttpUtils
                .get()
                .url(getPath)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络错误，验证码发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSmsResponse(response, id);
                    }

                    // Because optString is used, a missing code reads as empty and takes the error
                    // branch like any code other than "200". A missing datas object then throws
                    // inside the try and is swallowed.
                    public void parseSmsResponse(String response, int id) {
                        Log.e("get123", response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String reCode = jsonObject.optString("code");//发送验证码返回码
                            if (reCode.equals("200")) {
                                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                                // A new MyCountTimer runs on the get-code text with the two int
                                // arguments passed here, and it starts only after the server
                                // reports a successful send.
                                MyCountTimer timer = new MyCountTimer(sqjoinEditGetyzm, 0xFFF30008, 0xFF969696);
                                timer.start();
                            } else {
                                JSONObject datas = jsonObject.optJSONObject("datas");
                                String error = datas.optString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

}
