/*
 * Lets a logged-in user pick a level from the distributor_update list and pay for it through
 * WeChat or Alipay. getVip fetches the list with the whj_login key and hands it to setData, which
 * wires the list and a buy button; tapping an item records its price in fxs_price and its id in
 * levelId. The buy button calls getPaySn, which stores the returned pay_sn in orderNumber and
 * opens a bottom payment dialog where a row tap sets flag. Confirming sends message 1 to handler,
 * which posts orderNumber to the endpoint chosen by flag. The SDK_PAY_FLAG case then turns an
 * Alipay result string into a toast and setResult(2000).
 */
package com.solrolix.ui.person.activity.vipup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AlipayResult;
import com.solrolix.bean.BuyVipBean;
import com.solrolix.bean.OrderInfoBean;
import com.solrolix.bean.OrderNumberBean;
import com.solrolix.bean.VipBean;
import com.solrolix.bean.WXPayResult;
import com.solrolix.ui.person.adapter.VipAdapter;
import com.solrolix.util.AlipayHelper;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.AppConfig;
import com.solrolix.util.LogUtil;
import com.solrolix.util.StringUtils;
import com.solrolix.util.WxPayHelper;
import com.solrolix.view.PayStylePopWindow;
import com.solrolix.view.TitleWidget;
import com.solrolix.view.LoadingDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class VipActivity extends BaseActivity implements View.OnClickListener{
    private ImageView vip_img_top;
    private ListView vip_lv_money;
    private TextView vip_txt_jg;
    private TextView vip_txt_gm;
    private VipAdapter adapter;
    private TitleWidget top_vip;
    private LinearLayout vip_rl_bottom;
    /**
     * The stored login key is appended directly after key=; with no stored key, concatenation
     * appends the text null.
     */
    private String vipUrl = ApiConfig.baseUrl +"act=distributor_update&key=";
    private VipBean bean;
    private OrderNumberBean upbean;
    private BuyVipBean buyVipBean;
    private Dialog dialog;
    private PayStylePopWindow popupWindow;
    private View inflate;
    private ImageView ivClose;
    private ImageView ivWeixinSelect;
    private ImageView ivZfbSelect;
    private RelativeLayout rlWeixinPay;
    private RelativeLayout rlZfbPay;
    private TextView tvMoney;
    private TextView tvEnsurePay;
    /**
     * This is the same list object given to VipAdapter, and setData reads levelId from it by
     * position.
     */
    private List<VipBean.DatasBean.DislevelListBean> listbean;
    private VipAdapter.ItemClickListener listener;
    private VipBean.DatasBean.DislevelListBean itemBean;
    /**
     * Id of the tapped level. It stays empty until an item is tapped, and whatever it holds is
     * sent as levelid by getPaySn.
     */
    private  String levelId="";
    /**
     * Payment channel chosen in the dialog: 111 for the WeChat row, 222 for the Alipay row. At its
     * default of 0, confirming sends no request.
     */
    private int flag;
    private IWXAPI api;
    private OrderInfoBean orderInfoBean;
    private String orderInfo;
    /**
     * Price text of the tapped level, shown with a ¥ prefix and copied into payPrice.
     */
    private  String fxs_price;
    private  String Predepoit;
    private  int kkkk;
    /**
     * Copied from fxs_price in setData and again in show(); only the copy in show() is taken after
     * an item has been tapped.
     */
    private String payPrice;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        // The layout must be set before getVip, because setData, called from its callback, looks
        // up views in this layout.
        setContentView(R.layout.activity_person_vip);
        top_vip = (TitleWidget) findViewById(R.id.top_vip);
        top_vip.setTitle("分销商升级");
        getVip();
        api = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        api.registerApp(AppConfig.appId);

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

    private void getVip() {
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        SharedPreferences sp =getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils
                .get()
                .url(vipUrl + key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }
                    public void handleResponse(String response, int id){
                        loadingDialog.dismiss();
                        Log.e("response",response);
                        Gson gson = new Gson();
                        // bean is replaced here so that handler case 1 later reads this response's
                        // code; when response is null it stays an empty VipBean.
                        bean = new VipBean();
                        if (response!=null) {
                            Log.e("response",response);
                            bean = gson.fromJson(response, VipBean.class);
                            if (bean.getDatas()!=null){
                                // setData runs first because it assigns vip_lv_money and
                                // vip_img_top, which the adapter and banner lines below use.
                                setData(bean);
                                listbean = bean.getDatas().getDislevel_list();
                                adapter = new VipAdapter(getActivity(),listbean,listener);
                                vip_lv_money.setAdapter(adapter);
                                // The banner is loaded only for a non-empty join_banner; a load
                                // failure shows ic_launcher.
                                if (!bean.getDatas().getPage_setting().getJoin_banner().equals("")){
                                    Picasso.with(getActivity())
                                            .load(bean.getDatas().getPage_setting().getJoin_banner())
                                            .error(R.drawable.ic_launcher)
                                            .into(vip_img_top);
                                }
                            }
                        }
                    }
                });
    }



    /**
     * Binds the level list and the buy button to the parsed response. An item tap reveals the
     * bottom bar and buy button, shows the price and records levelId. The buy button then calls
     * getPaySn with the key read here and whatever levelId holds at click time.
     */
    private void setData(final VipBean bean) {
        vip_img_top = (ImageView) findViewById(R.id.vip_img_top);
        vip_lv_money = (ListView) findViewById(R.id.vip_lv_money);
        vip_txt_jg = (TextView) findViewById(R.id.vip_txt_jg);
        vip_txt_gm = (TextView) findViewById(R.id.vip_txt_gm);
        vip_rl_bottom = (LinearLayout) findViewById(R.id.vip_rl_bottom);
        vip_lv_money.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemBean = (VipBean.DatasBean.DislevelListBean) adapter.getItem(position);
                vip_rl_bottom.setVisibility(View.VISIBLE);
                vip_txt_gm.setVisibility(View.VISIBLE);
                fxs_price = itemBean.getPrice();
                vip_txt_jg.setText("¥"+fxs_price);
                // The id comes from the response's own list at the tapped position, the same list
                // given to the adapter.
                levelId = bean.getDatas().getDislevel_list().get(position).getId();
            }
        });
        SharedPreferences sp =getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // Read once and captured by the buy button's listener, so a key stored after setData is
        // not seen by it.
        final String key = sp.getString("key", null);
        payPrice=fxs_price;
        vip_txt_gm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // levelId is read when the button is clicked, not when the listener was set, so
                // the most recent tap wins.
                getPaySn(key, levelId);
            }
        });
    }
    /**
     * Builds a new bottom-anchored payment dialog each time getPaySn succeeds. The amount line
     * uses the latest fxs_price. The close icon and both payment rows route to onClick, and the
     * confirm button starts payment through handler.
     */
    private  void show(){
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.pop_pay_style, null);
        ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        ivWeixinSelect = (ImageView) inflate.findViewById(R.id.iv_weixin_select);
        ivZfbSelect = (ImageView) inflate.findViewById(R.id.iv_zfb_select);
        rlWeixinPay = (RelativeLayout) inflate.findViewById(R.id.rl_weixin_pay);
        rlZfbPay = (RelativeLayout) inflate.findViewById(R.id.rl_zfb_pay);
        tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
        payPrice=fxs_price;
        Log.e("tasssssssssssssssssssss",payPrice);
        // For example, with fxs_price 99 the text is 本次需在线支付 99元, styled by getStyle.
        tvMoney.setText(getStyle("本次需在线支付"+" "+payPrice+"元"));
        tvEnsurePay= (TextView) inflate.findViewById(R.id.tv_ensure_pay);
        tvEnsurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message 1 is queued and handled after this click returns, so dismissing right
                // after does not cancel it; flag is whatever the last row tap set.
                handler.sendEmptyMessage(1);
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(this);
        rlWeixinPay.setOnClickListener(this);
        rlZfbPay.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog to the bottom edge, at full screen width and as tall as its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    /**
     * Colors the fixed prefix and the 元 character black and leaves the amount unstyled. For
     * 本次需在线支付 99元, the seven-character prefix spans 0 to 7, the space is at 7, 99 at 8 and 9, and
     * 元 at 10, so the spans cover 0 to 7 and 10 to 11.
     */
    private SpannableStringBuilder getStyle(String text) {
        SpannableStringBuilder style=new SpannableStringBuilder(text);
        int startIndex = text.indexOf("本次需在线支付");
        int endIndex = startIndex + "本次需在线支付".length();
        int start = text.indexOf("元");
        int end = start + "元".length();
        // Exclusive-inclusive spans widen to take in text inserted at their end but not at their
        // start.
        style.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }
    @Override
    public void onClick(View v) {
        // Handles only the three dialog views registered in show(). A row tap moves the check mark
        // and sets flag but does not start payment.
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.rl_weixin_pay:
                ivWeixinSelect.setVisibility(View.VISIBLE);
                ivZfbSelect.setVisibility(View.GONE);
                flag=111;

                break;
            case R.id.rl_zfb_pay:
                ivWeixinSelect.setVisibility(View.GONE);
                ivZfbSelect.setVisibility(View.VISIBLE);
                flag=222;
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Built with the no-argument constructor during construction, so it binds to the looper of the
     * thread that creates the activity, and its messages are handled there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The check uses the code of the level-list response held in bean, not the
                    // pay_sn reply; without code 200, confirming does nothing.
                    if (bean.getCode()==200){
                        LogUtil.log("%%%%%%%%%%%",orderNumber);
                        SharedPreferences sp =getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                        // The key is read again at payment time rather than reused from setData.
                        String key=sp.getString("key", null);
                        // Two separate checks, but flag holds one value, so at most one channel
                        // runs per confirm.
                        if (flag==111){
                            final LoadingDialog loadingDialog = new LoadingDialog(VipActivity.this, null);
                            loadingDialog.show();
                            // Posts orderNumber as pay_sn with order_type dislevel. A code 200
                            // reply goes to WxPayHelper.pay with api, and then saveJump(4) records
                            // the jump value; any other code only closes the loading dialog.
                            OkHttpUtils
                                    .post()
                                    .url(ApiConfig.baseUrl + "act=member_payment&op=wx_app_pay3")
                                    .addParams("key",key)
                                    .addParams("pay_sn", orderNumber)
                                    .addParams("order_type","dislevel")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onResponse(Object response, int id) {
                                            handleResponse((String) response, id);
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(getActivity(),"网络错误",Toast.LENGTH_SHORT).show();
                                            loadingDialog.dismiss();
                                            Log.e("eeeeeeeeeeeeeeeeeee",e.toString());


                                        }

                                        public void handleResponse(String response, int id) {
                                            loadingDialog.dismiss();
                                            Log.e("response+++++++++++++++",response);
                                            Gson gson = new Gson();
                                            WXPayResult wxPayResult = gson.fromJson(response, WXPayResult.class);
                                            if (wxPayResult.getCode() == 200) {
                                                WxPayHelper.pay(wxPayResult, api);
                                                saveJump(4);
                                            }
                                        }
                                    });
                        }
                        if(flag==222){
                            // Unlike the WeChat branch, this request shows no loading dialog. On
                            // code 200 the datas string is passed to AlipayHelper.pay along with
                            // this handler.
                            OkHttpUtils
                                    .post()
                                    .url(ApiConfig.baseUrl+"act=member_payment&op=alipay_native_pay")
                                    .addParams("key",key)
                                    .addParams("pay_sn", orderNumber)
                                    .addParams("order_type","dislevel")
                                    .build()
                                    .execute(new StringCallback()
                                    {
                                        @Override
                                        public void onResponse(Object response, int id) {
                                            handleResponse((String) response, id);
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Log.e("异常==============",e+"");
                                            Toast.makeText(getActivity(),"网络错误",Toast.LENGTH_SHORT).show();
                                        }
                                        public void handleResponse(String str, int id) {
                                            Log.e("response==============", str);
                                            Gson gson=new Gson();
                                            orderInfoBean = gson.fromJson(str, OrderInfoBean.class);
                                            int code=orderInfoBean.getCode();
                                            orderInfo = orderInfoBean.getDatas();
                                            LogUtil.log("orderInfo==============",orderInfo);
                                            if (orderInfoBean.getCode() == 200) {
                                                AlipayHelper.pay(orderInfo, VipActivity.this, handler);
                                                Log.e("orderInfo==============",orderInfo);
                                            }
                                        }
                                    });
                        }
                    }
                    break;
                case AlipayHelper.SDK_PAY_FLAG:
                    // msg.obj is treated as the raw result string, which AlipayResult wraps to
                    // expose result and resultStatus.
                    AlipayResult alipayResult=new AlipayResult((String)msg.obj);
                    String resultInfo=alipayResult.getResult();
                    String resultStatus=alipayResult.getResultStatus();
                    System.out.println("resultInfo"+resultInfo);
                    // 判断resultStatus为“9000”则代表支付成功
                    if (resultInfo.length()>0)
                    {
                        if (resultStatus.equals("9000"))
                        {
                            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                            // All three outcomes set result code 2000, so a caller cannot tell
                            // them apart by that code; only the toast differs.
                            setResult(2000);
                        }
                        else if (resultStatus.equals("8000"))
                        {
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                            setResult(2000);
                        } else {
                            // 其余resultStatus视为支付失败
                            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                            setResult(2000);
                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * pay_sn from the last successful getPaySn; handler case 1 posts it to whichever payment
     * endpoint flag selects.
     */
    private String orderNumber;
    /**
     * Posts a recharge of the price copied into payPrice. Any response then sends what 1, which
     * pays with the current orderNumber without reading the response body. A failed request does
     * nothing.
     */
    private void getOrderInfo() {
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        String url =ApiConfig.baseUrl +"act=member_fund&op=recharge_add";
        // The amount is captured when the request is built, so later taps do not change what is
        // sent.
        final String amount =payPrice;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("key", key)
                .addParams("amount",amount)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        Log.e("orderNumber~~~~~~~~~~",orderNumber);
                        handler.sendEmptyMessage(1);

                    }
                });
    }
    /**
     * Requests a pay_sn for the chosen level. An empty error stores the pay_sn in orderNumber and
     * opens the payment dialog. A non-empty error shows a toast. A failed request shows a toast,
     * and no dialog appears.
     */
    private void getPaySn(String key,String levelid){
        OkHttpUtils
                .post()
                .url(ApiConfig.baseUrl +"act=distributor_update&op=buy")
                .addParams("key", key)
                .addParams("levelid", levelid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(),"网络错误",Toast.LENGTH_SHORT).show();
                    }
                    public void handleResponse(String response, int id){
                        Gson gson = new Gson();
                        buyVipBean = new BuyVipBean();
                        buyVipBean = gson.fromJson(response, BuyVipBean.class);
                        // An empty error string is the only success test here, and no code field
                        // is read.
                        if (StringUtils.isEmpty(buyVipBean.getDatas().getError())) {
                            String paySnI = buyVipBean.getDatas().getPay_sn();
                            // orderNumber must be set before show(), because confirming in that
                            // dialog posts it as pay_sn.
                            orderNumber=buyVipBean.getDatas().getPay_sn();
                            show();
                            Log.e("wuyule",paySnI+"ssss"+orderNumber);
                        }else {
                            Toast.makeText(getActivity(),"网络错误",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    private void saveJump(int type) {
        // Stores type under key jump in the private preferences file also named jump; commit
        // writes synchronously, so a reader that opens the file afterward sees the value.
        SharedPreferences sp = getActivity().getSharedPreferences("jump",
                getActivity().MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("jump", type);
        edit.commit();
    }
}
