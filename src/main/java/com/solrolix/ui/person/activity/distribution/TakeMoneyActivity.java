/*
 * Shows a commission withdrawal screen: it loads the withdrawable amount and the current
 * withdrawal method from the server, lets the user pick a method and type an amount, and submits a
 * withdrawal request. Each onResume runs initMoney, whose code-200 reply triggers loadMethodInfo,
 * and that reply fills the header views through setData and sets xId. Every request posts the
 * login key read from the whj_login preferences. Picking a method in TakeMoneyTypeActivity returns
 * result code 20 and sets meid, which the next loadMethodInfo sends. The take-money button submits
 * xId and the typed amount, with repeat submissions held back by the wait tracked in
 * lastClickTime.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GetYJMoneyBean;
import com.solrolix.bean.TakeMoneyBean;
import com.solrolix.bean.YCKTakeMoneySuccessBean;
import com.solrolix.bean.YNOTakeMoney;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 佣金提现
 */
public class TakeMoneyActivity extends BaseActivity {

    /**
     * These fields are package-private because the generated binder assigns them directly during
     * ButterKnife.bind and nulls them on unbind, so they are null before initUI binds.
     */
    @BindView(R.id.title_money)
    TitleWidget titleMoney;
    @BindView(R.id.tv_yckye)
    TextView tvYckye;
    @BindView(R.id.tm_tv_yx_money)
    TextView tmTvYxMoney;
    @BindView(R.id.daxiao)
    TextView daXiao;
    @BindView(R.id.iv_take_money_sign)
    ImageView ivTakeMoneySign;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tm_rl_choose_type)
    RelativeLayout tmRlChooseType;
    @BindView(R.id.tv_cue)
    TextView tvCue;
    @BindView(R.id.ll_tishi)
    LinearLayout llTishi;
    @BindView(R.id.tx_tv_black_money)
    TextView txTvBlackMoney;
    @BindView(R.id.et_take_money_number)
    EditText etTakeMoneyNumber;
    @BindView(R.id.btn_take_money)
    Button btnTakeMoney;
    @BindView(R.id.btn_take_money_detail)
    Button btnTakeMoneyDetail;
    /**
     * Sent as meid to method_check; it stays empty until onActivityResult receives result code 20,
     * so the first load sends an empty value.
     */
    private String meid = "";
    private GetYJMoneyBean getYJMoneyBean;
    private String title;
    private String name;
    private String numb;
    private TakeMoneyBean.DatasBean.MethodInfoBean method_info;
    private TakeMoneyBean bean;
    /**
     * Method id from the last method_check reply; takeMoney requires it to be non-empty and posts
     * it as meid, and onClick passes it to TakeMoneyTypeActivity as xxid.
     */
    private String xId;
    /**
     * The typed amount with commas removed, e.g. "1,200.50" becomes "1200.50".
     */
    private String amount;
    private YNOTakeMoney takeMoney;
    private String predepoit;
    private String myMoney;
    /**
     * 120000 ms, i.e. two minutes, must pass after a counted tap before the take-money button
     * submits again.
     */
    public static final int MIN_CLICK_DELAY_TIME = 120000;
    /**
     * 0 means no wait is in effect, since any current time exceeds 0 by more than the delay; a
     * confirmed result-1 dialog sets it back to 0.
     */
    private long lastClickTime = 0;

    @Override
    protected void initUI() {
        // The layout and binding must come before any view access below, or every bound field is
        // still null.
        setContentView(R.layout.activity_take_money);
        //绑定Butter
        ButterKnife.bind(this);
        titleMoney.setTitle("佣金提现");
        Intent intent = getIntent();
        predepoit = intent.getStringExtra("Predepoit");
        String payTitle = intent.getStringExtra("payTitle");
        String mName = intent.getStringExtra("mName");
        String mAccount = intent.getStringExtra("mAccount");
        // The intent extras fill the header only until setData replaces these texts with the
        // method info from the server.
        tvTitle.setText(payTitle);
        tvName.setText(mName);
        tvNumber.setText(mAccount);
        titleMoney.setTextButtonVisibility(View.VISIBLE);
        titleMoney.setRightText("明细");
        titleMoney.setTextButtonColor(getResources().getColor(R.color.select_color));
        // The right text button opens the same TxjlActivity as the detail button.
        titleMoney.setTextButtonListener(new TitleWidget.OnTextButtonClickListener() {
            @Override
            public void onTextButtonClick(View view) {
                Intent intent = new Intent(TakeMoneyActivity.this, TxjlActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    //获取数据(提现人信息和提现账号,可提现佣金,可提现金额输入)
    @Override
    protected void onResume() {
        // onActivityResult runs before onResume, so a method picked in TakeMoneyTypeActivity is
        // already in meid when this reload starts.
        super.onResume();
        //网络数据可提现金额
        initTakeMoneyData();
    }

    private void initTakeMoneyData() {
        initMoney();
    }

    /**
     * First step of a two-request chain. Only a code 200 reply leads to loadMethodInfo, because
     * setData reads getYJMoneyBean and myMoney from this reply.
     */
    private void initMoney() {
        String urlMoney = ApiConfig.BASE_URL + "act=withdraw&op=get_enabled_money";
        SharedPreferences whj_login = getSharedPreferences("whj_login", MODE_PRIVATE);
        // key is null when no login is stored in whj_login.
        final String key = whj_login.getString("key", null);
        Log.d("-----", "key present = " + (key != null));
        OkHttpUtils.post().url(urlMoney).addParams("key", key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(TakeMoneyActivity.this, "获取可提现金额失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("-----", "-- " + response);
                Gson gson = new Gson();
                getYJMoneyBean = gson.fromJson(response, GetYJMoneyBean.class);
                // myMoney is taken from the reply before the code is checked; only a code-200
                // reply goes on to setData, which displays it.
                myMoney = getYJMoneyBean.getDatas().getMoney();
                if (getYJMoneyBean.getCode() == 200) {
                    loadMethodInfo();
                } else if (getYJMoneyBean.getCode() == 400) {
                    Log.d("----", "****");
                    try {
                        JSONObject json = new JSONObject(response);
                        Log.d("----", "****1");
                        JSONObject datas = json.getJSONObject("datas");
                        Log.d("----", "****2");
                        AlertDialog.Builder builder = new AlertDialog.Builder(TakeMoneyActivity.this);
                        Log.d("----", "****3");
                        builder.setTitle(datas.getString("error"))
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        TakeMoneyActivity.this.finish();
                                    }
                                })
                                .create()
                                .show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }
        });
    }

    // 获取数据,并set给控件
    private void loadMethodInfo() {
        // meid is empty on the first load and holds the id returned by TakeMoneyTypeActivity after
        // result code 20.
        SharedPreferences user = this.getSharedPreferences("whj_login", this.MODE_PRIVATE);
        String key = user.getString("key", null);
        String url = ApiConfig.BASE_URL + "act=withdraw&op=method_check";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("key", key)
                .addParams("meid", meid)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showMessage(TakeMoneyActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("-----", response);
                        Gson gson = new Gson();
                        // Any exception while parsing, while reading method_info or inside setData
                        // skips the rest of this block silently, leaving earlier header texts and
                        // xId as they were.
                        try {
                            bean = new TakeMoneyBean();
                            bean = gson.fromJson(response, TakeMoneyBean.class);
                            method_info = bean.getDatas().getMethod_info();
                            Log.e("method_info", method_info.toString());
                            setData(bean);
                        } catch (Exception e) {
                        }
                        // The same reply is parsed a second time as YNOTakeMoney; if that parse
                        // does not throw, a dialog offers to open AddTakeMoneyTypeActivity.
                        try {
                            takeMoney = new YNOTakeMoney();
                            takeMoney = gson.fromJson(response, YNOTakeMoney.class);
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TakeMoneyActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("请添加提现方式");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(TakeMoneyActivity.this, AddTakeMoneyTypeActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Cancelling replaces the method title with a prompt to tap
                                    // and choose a withdrawal method.
                                    tvTitle.setText("点击选择提现方式");
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //赋值
    private void setData(TakeMoneyBean bean) {
        // The name gets an opening parenthesis and the number a closing one, so name "A" and
        // number "123" display as "(A" and "123)" side by side.
        tvTitle.setText(bean.getDatas().getMethod_info().getTitle());
        tvName.setText("(" + bean.getDatas().getMethod_info().getName());
        tvNumber.setText(bean.getDatas().getMethod_info().getNo() + ")");

        // Both branches set tvYckye to "可提现" + name + ": " + myMoney + "元", e.g. name X and
        // myMoney "50.00" give "可提现X: 50.00元", and put desc in daXiao; a null desc throws on
        // toString and the catch skips both texts.
        try {
            String desc = bean.getDatas().getMethod_info().getDesc().toString();
            if (StringUtils.isEmpty(desc)) {
                Log.e("2222", bean.getDatas().getMethod_info().getDesc().toString());
                tvYckye.setText("可提现" + getYJMoneyBean.getDatas().getName() + ": " + myMoney + "元");
                daXiao.setText(desc);
            } else {
                Log.e("1111", bean.getDatas().getMethod_info().getDesc());
                tvYckye.setText("可提现" + getYJMoneyBean.getDatas().getName() + ": " + myMoney + "元");
                daXiao.setText(desc);
            }
        } catch (Exception e) {

        }
        // xId is set last, so any exception from the getters above leaves it at its old value.
        xId = bean.getDatas().getMethod_info().getMeid();
        Log.e("xId+++++++++", xId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected Context getContext() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return null;
    }

    //我的点击事件
    @OnClick({R.id.tm_rl_choose_type, R.id.btn_take_money, R.id.btn_take_money_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击提现方式，显示提现方式列表
            case R.id.tm_rl_choose_type:
                // Request code 1; the chosen method returns through onActivityResult, which acts
                // only on result code 20.
                Intent take_money = new Intent(this, TakeMoneyTypeActivity.class);
                take_money.putExtra("xxid",xId);//提现账号标识meid
                startActivityForResult(take_money, 1);
                break;
            case R.id.btn_take_money:
                // lastClickTime moves only on a tap with both an account and an amount, so a tap
                // with no amount or no account does not start the two-minute wait.
                long currentTimeMills = Calendar.getInstance().getTimeInMillis();
                // Example: after a counted tap at 1,000,000 ms, the next tap is accepted only once
                // the time exceeds 1,120,000 ms; with lastClickTime 0, the first tap always
                // passes.
                if (currentTimeMills - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    if (!StringUtils.isEmpty(xId) && !StringUtils.isEmpty(etTakeMoneyNumber.getText().toString().replace(",", ""))) {
                        lastClickTime = currentTimeMills;
                    }
                    // takeMoney is still called when xId or the amount is empty, so that it shows
                    // the matching hint.
                    takeMoney();
                } else {
                    Toast.makeText(this, "2分钟之内不得重复提现", Toast.LENGTH_SHORT).show();
                }
                break;
            //提现明细
            case R.id.btn_take_money_detail:
                Intent intent = new Intent(TakeMoneyActivity.this, TxjlActivity.class);
                startActivity(intent);
                break;
        }
    }

    //提现接口
    private void takeMoney() {
        // Commas are stripped here with the same rule onClick uses, so both checks agree on
        // whether the amount is empty.
        amount = etTakeMoneyNumber.getText().toString().replace(",", "");
        // The request goes out only when both values are non-empty; the three hint checks below
        // are mutually exclusive, so exactly one hint shows when at least one value is empty.
        if (!StringUtils.isEmpty(xId) && !StringUtils.isEmpty(amount)) {
            SharedPreferences user = this.getSharedPreferences("whj_login", this.MODE_PRIVATE);
            String key = user.getString("key", null);
            String url = ApiConfig.BASE_URL + " act=withdraw&op=withdraw_apply";
            OkHttpUtils.post()
                    .url(url)
                    .addParams("key", key)
                    .addParams("meid", xId)//提现账号标识
                    .addParams("money", amount)//提现金额
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showMessage(TakeMoneyActivity.this, "网络错误，请稍后重试");
                            Log.e("Tag", e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The amount field is cleared on any reply, before the result is read.
                            etTakeMoneyNumber.setText("");
                            Gson gson = new Gson();
                            YCKTakeMoneySuccessBean bean = gson.fromJson(response, YCKTakeMoneySuccessBean.class);
                            Log.e("Tag", response);
                            int result = bean.getDatas().getResult();
                            String message = bean.getDatas().getMessage();
                            // Result 0 shows the message as a toast; result 1 shows a dialog whose
                            // confirm button resets the wait and opens TxjlActivity; other values
                            // show nothing.
                            if (result == 0) {
                                ToastUtil.showMessage(TakeMoneyActivity.this, message.toString());
                            }
                            if (result == 1) {
                                new android.app.AlertDialog.Builder(TakeMoneyActivity.this)
                                        .setTitle("提示")
                                        .setMessage(message.toString())
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                lastClickTime = 0;
                                                Intent intent = new Intent(TakeMoneyActivity.this, TxjlActivity.class);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
            // This logs right after the request is queued, before any reply arrives.
            Log.e("xId======xId--", xId);//提现账号标识
        } else if (StringUtils.isEmpty(xId) && StringUtils.isEmpty(amount)) {
            ToastUtil.showHint(this, "请添加提现方式"+"，并输入提现金额");
        }
        if (!StringUtils.isEmpty(xId) && StringUtils.isEmpty(amount)) {
            ToastUtil.showHint(this, "请输入提现金额");
        }
        if (StringUtils.isEmpty(xId) && !StringUtils.isEmpty(amount)) {
            ToastUtil.showHint(this, "请添加提现方式");
        }

    }

    //接收选择的提现方式,并赋值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //requestCode 与startActivityForResult(intent,1)括号内的值对应
        //resultCode 与 setResult 括号里的值对应
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handled, and data must be non-null then; xId is not changed here
        // and updates only when the next method_check reply reaches setData.
        switch (resultCode) {
            case 20:
                meid = data.getStringExtra("mId");
                title = data.getStringExtra("title");
                name = data.getStringExtra("name");
                numb = data.getStringExtra("numb");
                tvTitle.setText(title);
                tvName.setText(name);
                tvNumber.setText(numb);
                Log.e("meid========", meid);
                break;
        }
    }
}
