/*
 * Lets the user withdraw pre-deposit money to a chosen withdrawal method. initUI sets the layout,
 * binds the views and shows the method passed in the intent. Each onResume then posts two requests
 * signed with the login key from shared preferences: one fetches the withdrawable balance into
 * money, and the other fetches the current method and stores its id in xId. The withdraw button
 * sends xId and the typed amount to withdraw_apply, at most once per two minutes. Picking another
 * method goes through a result-returning screen, whose id in meid is sent on the next method
 * request.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.solrolix.bean.YCKMoneyBean;
import com.solrolix.bean.YCKTakeMoneyBean;
import com.solrolix.bean.YCKTakeMoneySuccessBean;
import com.solrolix.bean.YTakeMoney;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;

public class YCKTakeMoneyActivity extends BaseActivity {

    @BindView(R.id.title_money)
    TitleWidget titleMoney;
    @BindView(R.id.tv_yckye)
    TextView tvYckye;
    @BindView(R.id.daxiao)
    TextView daXiao;
    @BindView(R.id.tm_tv_yx_money)
    TextView tmTvYxMoney;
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
    @BindView(R.id.tv_cue)
    TextView tvCue;
    private YTakeMoney takeMoney;

    private String xId;
    private YCKTakeMoneyBean bean;
    private YCKTakeMoneyBean.DatasBean.MethodInfoBean method_info;
    private String meid = "";
    private String name;
    private String numb;
    private String withdrawAmount;
    private String title;
    private String money;
    private YCKMoneyBean moneyBean;
    private String predepoit;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // the content view.
        setContentView(R.layout.activity_yck_take_money);
        ButterKnife.bind(this);
        titleMoney.setTitle("预存款提现");
        //标题栏颜色
        titleMoney.setTitleBackground(getResources().getColor(R.color.title_bg_rose));
        // These extras only fill the method rows until a method_check response overwrites them
        // through setData.
        Intent intent = getIntent();
        String payTitle = intent.getStringExtra("payTitle");
        String mName = intent.getStringExtra("mName");
        String mAccount = intent.getStringExtra("mAccount");
        tvTitle.setText(payTitle);
        tvName.setText(mName);
        tvNumber.setText(mAccount);
        //显示明细按钮
        titleMoney.setTextButtonVisibility(View.VISIBLE);
        //设置显示内容
        titleMoney.setRightText("明细");
        //设置按钮颜色
        titleMoney.setTextButtonColor(getResources().getColor(R.color.select_color));
        // The title bar's text button opens the same detail screen as btn_take_money_detail.
        titleMoney.setTextButtonListener(new TitleWidget.OnTextButtonClickListener() {
            @Override
            public void onTextButtonClick(View btn) {
                Intent intent = new Intent(YCKTakeMoneyActivity.this, NewYCKDetailActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so a method added or chosen on another screen and a
        // new balance after a withdrawal show up when the user comes back.
        super.onResume();
        initTakeMoneyData();
    }

    /**
     * 初始化数据
     */
    private void initTakeMoneyData() {
        // The two requests are not chained: whichever answers last, the balance is shown.
        initMoney();
        initView();
    }
    /**
     * Time of the last accepted withdrawal tap in epoch milliseconds; it starts at 0, so the first
     * tap always passes the two-minute check.
     */
    private long lastClickTime =0;
    /**
     * 2 * 60 * 1000 = 120000 milliseconds.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2 * 60 * 1000;
    private void initMoney() {
        // The login key is read from the whj_login preferences; if none is stored the request is
        // sent with a null key.
        SharedPreferences sp = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        String url = ApiConfig.BASE_URL+ "act=pd_tixian&op=get_enabled_money";
        // onError is empty, so a failed request leaves the balance label as it was.
        OkHttpUtils.post().addParams("key", key).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {

            }

            @Override
            public void onResponse(String response,int id) {
                parseMoney(response,id);
            }

            public void parseMoney(String response,int id) {
                Gson gson = new Gson();
                moneyBean = gson.fromJson(response, YCKMoneyBean.class);
                money = moneyBean.getDatas().getMoney();
                // money is also read by setData, which falls back to 0.00 when this response has
                // not arrived yet.
                tvYckye.setText("可提现预存款：" + money + "元");
            }
        });
    }


    /**
     * 初始化ui
     */
    private void initView() {
        SharedPreferences sp = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        String url = ApiConfig.BASE_URL + "act=pd_tixian&op=method_check";
        OkHttpUtils.post().addParams("key", key).addParams("meid", meid).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseMethodInfo(response, id);
            }

            // The same response is parsed twice, once as YCKTakeMoneyBean to fill the screen and
            // once as YTakeMoney to decide on the dialog.
            public void parseMethodInfo(String response, int id) {
                Log.e("response===", response);
                Gson gson = new Gson();
                // Any exception from parsing, a missing datas or method_info, or from setData is
                // swallowed, leaving the screen and xId as they were.
                try {
                    bean = gson.fromJson(response, YCKTakeMoneyBean.class);
                    method_info = bean.getDatas().getMethod_info();
                    setData();
                } catch (Exception e) {

                }
                // The dialog asking the user to add a withdrawal method is shown whenever this
                // second parse does not throw.
                try {
                    takeMoney = gson.fromJson(response, YTakeMoney.class);
                AlertDialog.Builder builder = new AlertDialog.Builder(YCKTakeMoneyActivity.this);
                builder.setTitle("提示");
                builder.setMessage("请添加提现方式");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming opens the screen for adding a method; when the user returns,
                        // onResume requests the method again.
                        Intent intent = new Intent(YCKTakeMoneyActivity.this, YCKAddTakeMoneyTypeActivity.class);
                        startActivity(intent);
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Cancelling resets the method title to the prompt that invites a tap on
                        // the method row.
                        tvTitle.setText("点击选择提现方式");
                    }
                });
                builder.show();
            } catch (Exception e) {

        }
            }
        });
    }

    /**
     * 对ui填充数据
     */
    private void setData() {
        // Name and number get an opening and a closing parenthesis, so the two rows read together,
        // for example "(Li" and "6222)".
        tvTitle.setText(bean.getDatas().getMethod_info().getTitle());
        tvName.setText("(" + bean.getDatas().getMethod_info().getName());
        tvNumber.setText(bean.getDatas().getMethod_info().getNo() + ")");
        Log.d("+++++","预存款提现 - getDesc() = "+ bean.getDatas().getMethod_info().getDesc());
        daXiao.setText(bean.getDatas().getMethod_info().getDesc() + "\n提现后, 将在24小时内到账");
        //设置预存款余额
        try {
            // A null or empty money means the balance request has not answered yet, so 0.00 is
            // shown until initMoney's callback writes the real value.
            if (money != null && !"".equals(money)) {
                if (StringUtils.isEmpty(bean.getDatas().getMethod_info().getDesc())) {
                    tvYckye.setText("可提现预存款：" + money + "元");
                    daXiao.setText(bean.getDatas().getMethod_info().getDesc() + "\n提现后, 将在24小时内到账");
                } else {
                    tvYckye.setText("可提现预存款：" + money + "元");
                    daXiao.setText(bean.getDatas().getMethod_info().getDesc() + "\n提现后, 将在24小时内到账");
                }
            } else {
                tvYckye.setText("可提现预存款：0.00元");
                daXiao.setText(bean.getDatas().getMethod_info().getDesc() + "\n提现后, 将在24小时内到账");
            }
        }catch (Exception e){

        }


        // xId is set only after every earlier line succeeds; it then gates withdrawal and is
        // passed to the method picker.
        xId = bean.getDatas().getMethod_info().getMeid();
        Log.e("xId+++++++++", xId);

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

    @OnClick({R.id.tm_rl_choose_type, R.id.btn_take_money, R.id.btn_take_money_detail})
    public void onClick(View view) {
        // One handler serves all three clickable views bound by the view binder; the view id picks
        // the action.
        switch (view.getId()) {
            case R.id.tm_rl_choose_type:
                Intent intent = new Intent(this, YCKTakeMoneyTypeActivity.class);
                intent.putExtra("xxid", xId);
                // The picker gets the current method id as "xxid"; its answer comes back through
                // onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_take_money:
                //提现
                withdrawAmount = etTakeMoneyNumber.getText().toString().replace(",","");
                Calendar calendar = Calendar.getInstance();
                long timeInMillis = calendar.getTimeInMillis();
                // The gap must be strictly greater than two minutes. The clock moves only on an
                // accepted tap that has both a method and an amount, so a tap with an empty
                // amount does not start the two-minute wait.
                if (timeInMillis - lastClickTime > MIN_CLICK_DELAY_TIME){
                    withdrawAmount = etTakeMoneyNumber.getText().toString().replace(",","");
                    if (!StringUtils.isEmpty(xId) && !StringUtils.isEmpty(withdrawAmount)) {
                        lastClickTime = timeInMillis;
                    }
                    // getMoney runs even when the clock was not moved, so a tap with missing input
                    // still gets the matching hint toast.
                    getMoney();
                }else {
                    Toast.makeText(this,"2分钟之内不得重复提现",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_take_money_detail:
                //明细
                startActivity(new Intent(this,NewYCKDetailActivity.class));
                break;
        }
    }
    /**
     * Reads the amount again and, when both a method id and an amount are present, posts the
     * withdrawal; otherwise it shows a hint for whichever of the two is missing.
     */
    private void getMoney() {
            withdrawAmount = etTakeMoneyNumber.getText().toString().replace(",","");
            if (!StringUtils.isEmpty(xId)&& !StringUtils.isEmpty( withdrawAmount)) {
                SharedPreferences sp = getSharedPreferences("whj_login", MODE_PRIVATE);
                String key = sp.getString("key", null);
                String url =ApiConfig.BASE_URL + "act=pd_tixian&op=withdraw_apply";
                // The amount goes to the server as typed, without commas; the server's result
                // decides the message shown.
                OkHttpUtils.post().url(url).addParams("key", key).addParams("meid", xId).addParams("money", withdrawAmount).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        Log.e("e=====",e.toString());
                    }
                    @Override
                    public void onResponse(String response,int id) {
                        parseWithdrawResult(response,id);
                    }
                    public void parseWithdrawResult(String response,int id){
                        // The amount field is cleared on every response, before the result is
                        // checked.
                        etTakeMoneyNumber.setText("");
                        Gson gson = new Gson();
                        YCKTakeMoneySuccessBean bean = gson.fromJson(response, YCKTakeMoneySuccessBean.class);
                        Log.e("Tag",response);
                        int result = bean.getDatas().getResult();
                        String message = bean.getDatas().getMessage();
                        // result 0 shows the server message as a toast; result 1 shows it in a
                        // dialog; any other value shows nothing.
                        if(result==0){
                            ToastUtil.showMessage(YCKTakeMoneyActivity.this,message.toString());
                        }
                        if(result==1){
                            new AlertDialog.Builder(YCKTakeMoneyActivity.this).setTitle("提示")
                                    .setMessage(message.toString())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A confirmed successful withdrawal resets the
                                            // throttle, so the next withdrawal need not wait two
                                            // minutes.
                                            lastClickTime = 0;
                                            Intent intent = new Intent(YCKTakeMoneyActivity.this,YCKDetailActivy.class);
                                            startActivity(intent);
                                        }
                                    }).show();
                        }

                    }
                });
                Log.e("xId======xId--",xId);
            } else if(StringUtils.isEmpty(xId)&& StringUtils.isEmpty( withdrawAmount)){
                ToastUtil.showToast(this,"请添加提现方式，并输入提现金额");
            }
            if  (!StringUtils.isEmpty(xId)&& StringUtils.isEmpty( withdrawAmount)){
                ToastUtil.showToast(this,"请输入提现金额");
            }
            if  (StringUtils.isEmpty(xId)&& !StringUtils.isEmpty( withdrawAmount)){
                ToastUtil.showToast(this,"请添加提现方式");
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; any RESULT_OK, whatever the request code, updates the
        // method.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // meid is sent on the next method_check request, and onResume runs after this
                // callback, so the new method is fetched right away.
                meid = data.getStringExtra("mId");
                title = data.getStringExtra("title");
                name = data.getStringExtra("name");
                numb = data.getStringExtra("numb");
                tvTitle.setText(title);
                tvName.setText(name);
                tvNumber.setText(numb);
                Log.e("meid========",meid);
                break;
        }
    }


}
