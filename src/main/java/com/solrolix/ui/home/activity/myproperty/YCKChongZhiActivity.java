/*
 * Recharges the user's pre-deposit balance. The screen shows the current balance from the server
 * and takes an amount limited to two decimals. A bottom dialog then lets the user pick WeChat or
 * Alipay. Confirming posts the amount to create a recharge record, and handler message 1 continues
 * with the returned number. It requests payment data for the chosen channel and passes it to
 * WxPayHelper or AlipayHelper, and the same handler reports the Alipay outcome. The fields
 * rechargeAmount, flag, yuEZhiFu, bean and orderNumber carry state between steps. So show must run
 * before getOrderInfo, and getOrderInfo must finish before message 1 is handled.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AccountMoneyBean;
import com.solrolix.bean.AlipayResult;
import com.solrolix.bean.OrderInfoBean;
import com.solrolix.bean.OrderNumberBean;
import com.solrolix.bean.WXPayResult;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.util.AlipayHelper;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.AppConfig;
import com.solrolix.util.LogUtil;
import com.solrolix.util.ToastUtil;
import com.solrolix.util.WxPayHelper;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.PayStylePopWindow;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class YCKChongZhiActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Chosen payment channel: 111 after the WeChat row is tapped, 222 after the Alipay row. It
     * starts at 222, so Alipay is used if the user confirms without choosing. Handler message 1
     * only sends a payment request when flag is 111 or 222.
     */
    private int flag=222;

    private LinearLayout shurumima;
    private LinearLayout yue;
    private IWXAPI api;

    private View inflate;

    private ImageView ivClose;
    private ImageView ivWeixinSelect;
    private ImageView ivZfbSelect;
    private RelativeLayout rlWeixinPay;
    private RelativeLayout rlZfbPay;
    private TextView tvMoney;
    private TextView keyong_yue;
    private Switch switch1;
    private EditText yue_zhifu;
    /**
     * 1 while switch1 is checked, 0 otherwise; sent as pd_pay in both payment requests.
     */
    private int yuEZhiFu=0;
    /**
     * Sent as the password parameter in both payment requests.
     */
    private String zhiFuMiMa="";
    private String ss="";

    private TextView tvEnsurePay;
    /**
     * Parsed response of the recharge-creation request; handler message 1 reads its code to decide
     * whether to continue.
     */
    private OrderNumberBean bean;
    private String orderNumber;
    /**
     * Amount text with commas removed, set on every confirm tap. show uses it for the dialog
     * label, and getOrderInfo sends it as the amount parameter.
     */
    private String rechargeAmount;
    /**
     * Balance passed in by the starting intent and forwarded to the take-money screen. initData
     * only rewrites the text view, so this field keeps the intent value.
     */
    private String Predepoit;
    private PayStylePopWindow popupWindow;
    private OrderInfoBean orderInfoBean;
    private String orderInfo;
    /**
     * A new dialog is built on every show call, and onClick dismisses the one built most recently.
     */
    private Dialog dialog;
    @BindView(R.id.title_money_detail)
    TitleWidget titleMoneyDetail;
    @BindView(R.id.cz_tv_yx_money)
    TextView czTvYxMoney;
    @BindView(R.id.cz_btn_take_money)
    Button czBtnTakeMoney;
    @BindView(R.id.cz_et_money)
    EditText czEtMoney;
    @BindView(R.id.cz_btn_ensure)
    Button czBtnEnsure;

    @Override
    protected void initUI() {
        setContentView(R.layout.activty_chong_zhi);
        ButterKnife.bind(this);
        titleMoneyDetail.setTitle("预存款充值");
        titleMoneyDetail.setTitleBackground(getResources().getColor(R.color.title_bg_rose));
        Predepoit = getIntent().getStringExtra("Predepoit");
        czTvYxMoney.setText("¥" + Predepoit);
        //微信支付
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
        api.registerApp(AppConfig.WX_APP_ID);

    }

    @Override
    protected void initData() {

        SharedPreferences whj_login = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = whj_login.getString("key", null);
        String url = ApiConfig.BASE_URL +"act=member_index&op=my_asset&key="+key+"&fields=predepoit" ;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String)response,id);
            }
            public void handleResponse(String response, int id){
                Gson gson=new Gson();
                AccountMoneyBean bean = gson.fromJson(response,AccountMoneyBean.class);
                czTvYxMoney.setText("¥"+bean.getDatas().getPredepoit());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void initListener() {
        /*限制金额最多输入两位小数*/
        czEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = czEtMoney.getText().toString();

                if (string.indexOf(".") >= 0) {
                    if (string.length() > string.indexOf(".") + 3) {
                        czEtMoney.setText(string.substring(0, string.indexOf(".") + 3));
                        // Puts the cursor after the kept text. Without this line, setText would
                        // leave it elsewhere and typing would go on in the wrong place.
                        czEtMoney.setSelection(string.indexOf(".") + 3);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Opens YCKTakeMoneyActivity with the intent-supplied balance, not with the refreshed
        // value shown on screen.
        czBtnTakeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YCKChongZhiActivity.this, YCKTakeMoneyActivity.class);
                intent.putExtra("Predepoit", Predepoit);
                startActivity(intent);
            }
        });
        czBtnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeAmount = (czEtMoney.getText().toString()).replace(",", "");
                if (rechargeAmount.length() < 1) {
                    ToastUtil.showToast(YCKChongZhiActivity.this, "请输入充值金额!");
                    czEtMoney.requestFocus();
                } else {
                    double value;
                    try {
                        value = Double.valueOf(rechargeAmount);
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    if (value < 0.01) {
                        ToastUtil.showToast(YCKChongZhiActivity.this, "充值金额需大于等于0.01!");
                        czEtMoney.requestFocus();
                    } else {
                        closeInputMethod();
                        show();
                    }
                }
            }
        });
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
     * Inflates the pay-style layout into a new dialog and hides the yue row. The labels are filled
     * from ss and rechargeAmount. The close button, both channel rows and the confirm text route
     * to this activity's onClick. The window is pinned to the bottom at full screen width with
     * content height.
     */
    private void show() {
        dialog=new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.pop_pay_style, null);


        ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        ivWeixinSelect = (ImageView) inflate.findViewById(R.id.iv_weixin_select);
        ivZfbSelect = (ImageView) inflate.findViewById(R.id.iv_zfb_select);
        rlWeixinPay = (RelativeLayout) inflate.findViewById(R.id.rl_weixin_pay);
        rlZfbPay = (RelativeLayout) inflate.findViewById(R.id.rl_zfb_pay);
        tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
        keyong_yue = (TextView) inflate.findViewById(R.id.keyong_yue);
        switch1 = (Switch) inflate.findViewById(R.id.switch1);
        yue_zhifu = (EditText) inflate.findViewById(R.id.yue_zhifu);
        shurumima = (LinearLayout) inflate.findViewById(R.id.shurumima);
        yue = (LinearLayout) inflate.findViewById(R.id.yue);
        yue.setVisibility(View.GONE);
            keyong_yue.setText("余额:￥" + ss + "元");
            tvMoney.setText(getStyle("本次需在线支付 " + rechargeAmount + "元"));

        tvEnsurePay = (TextView) inflate.findViewById(R.id.tv_ensure_pay);

        ivClose.setOnClickListener(this);
        rlWeixinPay.setOnClickListener(this);
        rlZfbPay.setOnClickListener(this);
        tvEnsurePay.setOnClickListener(this);
        // Keeps the password row's visibility and yuEZhiFu in step with the switch, so the next
        // payment request sends pd_pay 1 only while it is checked.
        switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch1.isChecked()) {
                    shurumima.setVisibility(View.VISIBLE);
                    yuEZhiFu = 1;
                } else {
                    shurumima.setVisibility(View.GONE);
                    yuEZhiFu = 0;
                }
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Colors two parts of the label black: the fixed prefix and the first "元". For "本次需在线支付 50元",
     * the prefix spans 0 to 7 and "元" spans 10 to 11.
     */
    private SpannableStringBuilder getStyle(String value) {

        SpannableStringBuilder ss = new SpannableStringBuilder(value);// 跟String            内容一模一样的
        int start = value.indexOf("本次需在线支付");
        int end = start + "本次需在线支付".length();
        int start2 = value.indexOf("元");
        int end2 = start2 + "元".length();
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), start2, end2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.rl_weixin_pay:
                ivWeixinSelect.setVisibility(View.VISIBLE);
                ivZfbSelect.setVisibility(View.GONE);
                flag = 111;
                break;
            case R.id.rl_zfb_pay:
                ivWeixinSelect.setVisibility(View.GONE);
                ivZfbSelect.setVisibility(View.VISIBLE);
                flag = 222;
                break;
            case R.id.tv_ensure_pay:
                getOrderInfo();
                dialog.dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 取订单
     */
    private void getOrderInfo() {
        SharedPreferences whj_login = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = whj_login.getString("key", null);
        String url = ApiConfig.BASE_URL +"act=member_fund&op=recharge_add" ;
        OkHttpUtils.post().url(url).addParams("key", key).addParams("amount", rechargeAmount).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(YCKChongZhiActivity.this, "网络异常,请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String)response,id);
            }
            public void handleResponse(String response, int id){
                Gson gson=new Gson();
                bean = gson.fromJson(response,OrderNumberBean.class);
                orderNumber = bean.getDatas();
                Log.e("orderNumber~~~~~~~~~~",orderNumber);
                handler.sendEmptyMessage(1);
            }
        });
    }
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the one
     * building the activity. It handles message 1 from getOrderInfo and the Alipay result under
     * AlipayHelper.SDK_PAY_FLAG. Java rejects duplicate case labels, so these two values differ.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AlipayHelper.SDK_PAY_FLAG:
                    // Reads msg.obj as the Alipay result string. Status "9000" shows success and
                    // opens NewYCKDetailActivity, "8000" shows a pending message, and any other
                    // status shows failure. All three set result code 2000, and an empty
                    // resultInfo does nothing.
                    AlipayResult alipayResult=new AlipayResult((String) msg.obj);
                    String resultInfo=alipayResult.getResult();
                    String resultStatus=alipayResult.getResultStatus();
                    System.out.println("resultInfo"+resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultInfo.length() > 0) {
                        if (resultStatus.equals("9000")) {
                            Toast.makeText(YCKChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            YCKChongZhiActivity.this.setResult(2000);
                            Intent intent = new Intent(getActivity(),NewYCKDetailActivity.class);
                            startActivity(intent);
                        } else if (resultStatus.equals("8000")) {
                            Toast.makeText(YCKChongZhiActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            YCKChongZhiActivity.this.setResult(2000);
                        }else{
                            Toast.makeText(YCKChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            YCKChongZhiActivity.this.setResult(2000);
                        }
                    }
                    break;
                case 1:
                    // Continues only when the recharge record was created with code 200. The login
                    // key is read again for the payment request.
                    if (bean.getCode() == 200) {
                        LogUtil.e("%%%%%%%%%%%", orderNumber);
                        SharedPreferences spp = getSharedPreferences("whj_login", MODE_PRIVATE);
                        final String key = spp.getString("key", null);
                        // WeChat branch: shows a loading dialog and POSTs wx_app_pay3 with
                        // orderNumber as pay_sn and order_type "pd". The loading dialog is
                        // dismissed on both error and response. A code 200 result is passed to
                        // WxPayHelper.pay, and then 2 is saved under "jump".
                        if (flag == 111) {
                            final LoadingDialog loadingDialog=new LoadingDialog(YCKChongZhiActivity.this, null);
                            loadingDialog.showLoading();
                            String url = ApiConfig.BASE_URL + "act=member_payment&op=wx_app_pay3";
                            OkHttpUtils.post().url(url).addParams("key", key).addParams("pay_sn", orderNumber).addParams("order_type", "pd").addParams("fr", "app").addParams("password",zhiFuMiMa).addParams("pd_pay",yuEZhiFu+"").build().execute(new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToast(YCKChongZhiActivity.this, "网络异常,请稍后重试");
                                    loadingDialog.dismissLoading();
                                    Log.e("eeeeeeeeeeeeeeeeeee", e.toString());
                                }

                                @Override
                                public void onResponse(Object response, int id) {
                                    handleResponse((String) response, id);
                                }

                                public void handleResponse(String response, int id) {
                                    loadingDialog.dismissLoading();
                                    Log.e("response+++++++++++++++", response);
                                   final WXPayResult result = new Gson().fromJson(response, WXPayResult.class);
                                    if (result.getCode() == 200) {

                                        // 微信支付
                                        WxPayHelper.pay(result, api);
                                        saveJump(2);
                                    }
                                }
                            });
                        }
                        // Alipay branch: POSTs alipay_native_pay with the same parameters.
                        // pd_complete picks a toast: 0 for insufficient balance, 1 for paid, which
                        // also opens ShopOrderActivity, and 2 for a wrong password. Separately, a
                        // code 200 sends datas to AlipayHelper.pay along with this handler, so the
                        // Alipay result comes back to the SDK_PAY_FLAG case.
                        if (flag == 222) {
                             String url = ApiConfig.BASE_URL + "act=member_payment&op=alipay_native_pay";
                            OkHttpUtils.post()
                                    .url(url)
                                    .addParams("key", key).addParams("pay_sn",orderNumber).addParams("order_type", "pd").addParams("fr", "app").addParams("password",zhiFuMiMa).addParams("pd_pay",yuEZhiFu+"")
                                    .build()
                                    .execute(new StringCallback() {
                                                 @Override
                                                 public void onResponse(Object response, int id) {
                                                     handleResponse((String) response, id);
                                                 }

                                                 @Override
                                                 public void onError(Call call, Exception e, int id) {
                                                     Log.e("异常==============", e + "");
                                                     ToastUtil.showToast(YCKChongZhiActivity.this, "网络异常,请稍后重试");
                                                 }

                                                 public void handleResponse(String response, int id) {
                                                     Log.e("response==============", response);
                                                     Gson gson = new Gson();
                                                     orderInfoBean = gson.fromJson(response, OrderInfoBean.class);
                                                     int pd_complete = orderInfoBean.getPd_complete();
                                                     if (pd_complete == 0) {
                                                         Toast.makeText(YCKChongZhiActivity.this, "您的余额不足,请进入我的订单查看待付款中查看", Toast.LENGTH_SHORT).show();
                                                     } else if (pd_complete == 1) {
                                                         Toast.makeText(YCKChongZhiActivity.this, "支付成功,请进入我的订单查看待发货中查看", Toast.LENGTH_SHORT).show();
                                                         Intent intent = new Intent(YCKChongZhiActivity.this,ShopOrderActivity.class);
                                                         startActivity(intent);
                                                     } else if (pd_complete == 2) {
                                                         Toast.makeText(YCKChongZhiActivity.this, "支付密码不正确,请进入我的订单查看待付款中查看", Toast.LENGTH_SHORT).show();
                                                     }
                                                     orderInfoBean.getCode();
                                                     orderInfo = orderInfoBean.getDatas();
                                                     LogUtil.e("orderInfo==============", orderInfo);
                                                     // This check depends only on code, so Alipay can
                                                     // start even after a pd_complete toast has been
                                                     // shown.
                                                     if (orderInfoBean.getCode() == 200) {
                                                         AlipayHelper.pay(orderInfo, YCKChongZhiActivity.this, handler);
                                                         Log.e("orderInfo==============", orderInfo);
                                                     }
                                                 }
                                             }
                                    );
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Stores the value under key "jump" in the "jump" preferences file. commit writes
     * synchronously and the value is on disk before this returns. The WeChat branch calls it with
     * 2 right after starting payment.
     */
    private void saveJump(int jump) {
        SharedPreferences.Editor edit = getActivity()
                .getSharedPreferences("jump", MODE_PRIVATE).edit();
        edit.putInt("jump", jump);
        edit.commit();
    }
}
