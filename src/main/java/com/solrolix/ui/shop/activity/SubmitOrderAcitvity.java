/*
 * Runs the checkout and payment screen for the shop. Each time the activity resumes it reads the
 * stored login key and then posts buy_step1; if there is no key it opens the login screen instead.
 * The buy_step1 response fills the summary, the per-store list and the per-store lists later sent
 * back as the voucher string, and it may open an F-code dialog. Tapping submit posts buy_step1
 * again, then places a virtual order (member_vr_buy buy_step3) or a physical one (buy_step2, then
 * pay). On success the payment dialog opens, and its choice goes to handler as message 1. Fields
 * such as card_id_end, isGwc, the hashes, orderNumber, orderType, money_end and availableBalance
 * carry state between these asynchronous callbacks.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AlipayResult;
import com.solrolix.bean.BuyVipBean;
import com.solrolix.bean.DjqMainItemBean;
import com.solrolix.bean.MoneyEndBean;
import com.solrolix.bean.NewSubmitPayBean;
import com.solrolix.bean.OrderInfoBean;
import com.solrolix.bean.OrderNumberBean;
import com.solrolix.bean.PanDuanMiMaBean;
import com.solrolix.bean.SubmitXNBean;
import com.solrolix.bean.WXPayResult;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.adapter.MyExpanListViewAdapter;
import com.solrolix.ui.home.adapter.StoreMainAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.activity.setting.ChangePayMainActivity;
import com.solrolix.ui.person.adapter.GDDAdapter;
import com.solrolix.util.AlipayHelper;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.AppConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.util.WxPayHelper;
import com.solrolix.view.PayStylePopWindow;
import com.solrolix.view.TitleWidget;
import com.solrolix.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面
 */

public class SubmitOrderAcitvity extends BaseActivity implements View.OnClickListener{

    /**
     * Amount the payment dialog asks for. show() sets it from money_end when that is non-empty,
     * otherwise from the summary text. It is compared against availableBalance for balance payment
     * and saved to preferences before a WeChat payment starts.
     */
    private String amountDue;
    private PopupWindow pop;
    private IWXAPI api;
    private String orderInfo;
    private GDDAdapter adapter;
    private Dialog dialog_end;
    private Switch switch1;
    /**
     * Request code that onActivityResult handles; no other request code is acted on there.
     */
    private static final int GDD = 0;
    private static final int FP = 1;
    private TitleWidget submit_title_top;
    private NewSubmitPayBean payBean;
    private NewSubmitPayBean stepbean;
    private PayStylePopWindow popupWindow;
    /**
     * Becomes 1 once the user picks WeChat, picks Alipay or turns on the balance switch. While it
     * is 0 the confirm button only shows a toast.
     */
    private int xuanZu = 0;
    /**
     * Chooses the payment request in handler: 111 posts wx_app_pay3 and 222 posts
     * alipay_native_pay. It starts at 222, and turning the balance switch on sets it back to 222.
     */
    private int flag = 222;
    private String phone;
    private List<DjqMainItemBean> djq_price_djq;
    /**
     * Parallel per-store lists built from buy_step1, one entry per store_cart_list element in
     * response order. A store without readable voucher data gets the literal "undefined", so index
     * i still matches store i when getPayInfo joins them.
     */
    private List<String> djq_price,djq_id;
    private List<String> store_id;
    private String vat_hash, offpay_hash, offpay_hash_batch;
    /**
     * The coupon amount from store_goods_total in the buy_step1 response. It is shown in the
     * coupon line and sent unchanged as the coupon parameter of buy_step2.
     */
    private String coupon = "";
    private String card_id_end;
    private String card_id_gwc;
    private String gwc;
    /**
     * Voucher string for buy_step2, built in getPayInfo as "voucherId|storeId|price" entries
     * joined by commas. It is cleared after each buy_step2 response.
     */
    private String end_store_id;
    private List<String> goodInfo = new ArrayList<>();
    /**
     * Sent as ifcart. It is "1" when a cart list arrived under "DATA" without ad_isGwc; otherwise
     * it is the ad_isGwc extra; otherwise it stays "".
     */
    private String isGwc = "";
    private String card_ad_back;
    /**
     * Freight value read from buy_step1 and echoed back unchanged as the bcfreight parameter of
     * buy_step2.
     */
    private String bcfreight;
    /**
     * is_fcode of the first goods of the first store. When it equals "1", the F-code dialog is
     * shown after buy_step1.
     */
    private String isFode;
    private String Predepoit;
    private View inflate;
    private ExpandableListView expan_lv;
    private MyExpanListViewAdapter exAdapter;
    private BuyVipBean bbean;
    private OrderNumberBean upbean;
    private SubmitXNBean xnBean;
    private TextView keyong_yue;
    private ImageView ivClose;
    private ImageView ivWeixinSelect;
    private ImageView ivZfbSelect;
    private RelativeLayout rlWeixinPay;
    private RelativeLayout rlZfbPay;
    private TextView tvMoney;
    private String orderType;
    private String money_end;
    private TextView tvEnsurePay;
    private View inflate_end;
    private Dialog dialog;
    private EditText fcode_edit_code;
    private TextView fcode_txt_commit;
    private TextView fcode_txt_back;
    private String info;
    private String name;
    private String adress;
    private String adress_id;
    /**
     * Password sent with the payment request. It is the typed text when paying from balance and a
     * single space when the balance switch is off.
     */
    private String zhiFuMiMa = "";
    /**
     * Balance shown in the payment dialog and compared with amountDue. It comes from
     * member_available_pd after buy_step2 for physical orders, or from available_predeposit in
     * getStepTwo for virtual ones.
     */
    private String availableBalance = "";
    private TextView tv_gouwuquan;
    /**
     * Set only after check_fcode answers 200, then sent as the fcode parameter of buy_step2; until
     * then it is "".
     */
    private String fcode_end="";
    /**
     * Payment number used by pay, wx_app_pay3 and alipay_native_pay. It holds pay_sn for physical
     * orders and order_sn for virtual ones; orderType ("real" or "vr") records which.
     */
    private String orderNumber;
    private LinearLayout yue;
    private EditText yue_zhifu;
    /**
     * Sent as pd_pay in the payment request: 1 while the balance switch is on, 0 when it is
     * switched off.
     */
    private int yuEZhiFu = 0;
    private LinearLayout shurumima;
    private MoneyEndBean moneyEndBean;
    private LinearLayout linear_layout;
    private ListView gd_lv_store;
    private StoreMainAdapter storeAdapter;
    private String subit_pingjia;
    private EditText submit_edit_pingjia;
    /**
     * Buyer message string built from the visible store rows as "storeId|message," entries. It is
     * sent as buyer_msg or pay_message and reset to "" after each buy_step2 response.
     */
    private String end_pj;
    /**
     * Address id of the default address returned by buy_step1. It is used whenever no address was
     * picked through the intent or onActivityResult.
     */
    private String adress_id_old;

    private TextView submit_txt_person;
    private TextView submit_txt_person_phone;
    private TextView submit_txt_address;
    private ImageView submit_img_goods;
    private TextView submit_txt_goodsname;
    private TextView submit_txt_phone;
    private TextView submit_txt_yunfei;
    private TextView submit_txt_goodsmoney;
    private TextView submit_txt_goodsname_item;
    private TextView submit_txt_smmoney;
    private TextView submit_txt_submit;
    private RelativeLayout submit_rl_zffs;
    private RelativeLayout submit_rl_fpxx;
    private LinearLayout submit_ll_address;
    private LinearLayout xn_ll_dhm_sub;
    private EditText subit_edit_phone;
    /**
     * Set from the is_virtual extra in setData and forced to "0" when that extra is empty.
     * getPaySn sends the order to the virtual buy_step3 only when the value is "1".
     */
    private String is_virtual = "0";
    private String subit_edit_phone_end;
    private LinearLayout submit_ll_payfs;
    private TextView submit_txt_payfs;
    private TextView submit_txt_fp;
    /**
     * goods_commonid of the first goods of the first store, taken from the buy_step1 response and
     * sent to check_fcode.
     */
    private String commonid;
    private List<NewSubmitPayBean.DatasBean.StoreCartListBean> listBeen ;
    /**
     * Replaced by a new list for every goods entry while parsing buy_step1, so after the loops it
     * holds only the gift_goodsname values of the last goods of the last store.
     */
    private List<String> zp_name_list;
    private OrderInfoBean orderInfoBean;

    @Override
    protected void onResume() {
        super.onResume();
        gologin();
    }

    private void gologin() {
        // Reads "key" from the "whj_login" preferences. An empty key opens LoginActivity;
        // otherwise getSubmit loads the order data with it.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        if(StringUtils.isEmpty(key)){
            //登陆
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }else {
            //显示数据
            getSubmit(key);
        }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout and the WeChat API are set up at creation. The api object created here
        // is the one handler passes to WxPayHelper.pay.
        setContentView(R.layout.activity_order_submit);

        // 微信支付
        api = WXAPIFactory.createWXAPI(getContext(), AppConfig.appId);
        api.registerApp(AppConfig.appId);

    }

    /**
     * Shows a loading dialog, builds card_id_end from the intent, then posts buy_step1. The
     * loading dialog is dismissed in both callbacks.
     */
    private void getSubmit(String key) {

        final LoadingDialog dl = new LoadingDialog(getActivity(),null);
        dl.show();
        Intent intent = getIntent();
        card_ad_back = intent.getStringExtra("card_ad_back");
        String goodId = intent.getStringExtra("goodId");
        String goodNum = intent.getStringExtra("goodNum");
        // Direct purchase sends "goodId|goodNum", for example goodId "12" and goodNum "3" give
        // "12|3". Without goodId the card_ad_back extra is used, which may be null.
        if (goodId!=null){
            card_id_end = goodId+"|"+goodNum;
        }else{
            card_id_end = card_ad_back;
        }

        goodInfo = intent.getStringArrayListExtra("DATA");
        gwc = intent.getStringExtra("ifcard");
        String adIsGwc = intent.getStringExtra("ad_isGwc");
        if (StringUtils.isEmpty(adIsGwc)) {
            // The cart ids are rebuilt from null on every entry by prepending each item. For
            // ["a","b"]: i=0 gives "a,null", i=1 gives "b,a,null", and removing ",null" leaves
            // "b,a", so the order is reversed.
            if(goodInfo != null) {
                // 每次进入页面都重新拼接购物车id
                card_id_gwc = null;
                for (int i = 0; i < goodInfo.size(); i++) {
                    card_id_gwc = goodInfo.get(i) + "," + card_id_gwc;
                }
                card_id_end = card_id_gwc.replace(",null","");
                isGwc = "1";
            }
        }else {
            isGwc = intent.getStringExtra("ad_isGwc");
        }
        String url = ApiConfig.baseUrl+"act=member_buy&op=buy_step1";
        Log.d("+++++", url+"&key="+"&cart_id="+card_id_end+"&ifcart="+isGwc+"&address_id="+ " ");
        // address_id is sent empty, so the response carries the server's default address. Connect,
        // read and write timeouts are 20000 ms each.
        OkHttpUtils.post().url(url)
                .tag(this)
                .addParams("key",key)
                .addParams("cart_id",card_id_end)
                .addParams("ifcart",isGwc)
                .addParams("address_id","")
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dl.dismiss();
                    }
                    @Override
                    public void onResponse(Object response, int id) {
                        handleStep1Response((String) response, id);
                    }

                    // Parses the same body in separate try blocks, so a missing key in one block
                    // does not stop the later blocks. Any exception inside a block is swallowed.
                    public void handleStep1Response(String s, int id) {
                        dl.dismiss();
                        Log.d("-----","-**/- "+s);
                        try {
                            JSONObject jsonObject1 = new JSONObject(s);
                            JSONObject jsonObject = jsonObject1.getJSONObject("datas");

                            bcfreight = jsonObject.getString("bcfreight");
                            JSONArray address_info = jsonObject.getJSONArray("address_info");
                            // An empty address_info array means there is nowhere to ship.
                            // Confirming opens GDAdressMangerActivity with the current cart ids;
                            // cancelling finishes this activity.
                            if (address_info.length()==0){
                                new AlertDialog.Builder(getActivity()).setTitle("系统提示")//设置对话框标题
                                        .setMessage("请添加收货地址")//设置显示的内容
                                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {//添加确定按钮
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(getActivity(), GDAdressMangerActivity.class);
                                                intent.putExtra("card_ad_go",card_id_end);
                                                startActivity(intent);
                                            }
                                        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {//添加返回按钮
                                    @Override public void onClick(DialogInterface dialog, int which) {//响应事件
                                        Log.i("alertdialog"," 请保存数据！");
                                        getActivity().finish();
                                    }
                                }).show();
                            }
                        }catch (Exception e){
                        }
                        String zp_name;
                        try{
                            JSONObject jsonObject1 = new JSONObject(s);
                            JSONObject jsonObject = jsonObject1.getJSONObject("datas");
                            JSONArray store_cart_list = jsonObject.getJSONArray("store_cart_list");

                            for (int i = 0; i <store_cart_list.length() ; i++) {
                                JSONObject zp_Object = store_cart_list.getJSONObject(i);
                                JSONArray zp_Object_goods = zp_Object.getJSONArray("goods_list");
                                Log.e("zp_Object_goods",zp_Object_goods.toString());
                                for (int j = 0; j < zp_Object_goods.length(); j++) {
                                    JSONObject zp_JSONObject_gift = zp_Object_goods.getJSONObject(j);
                                    JSONArray zp_Object_gift = zp_JSONObject_gift.getJSONArray("gift_list");
                                    zp_name_list = new ArrayList<>();
                                    for (int k = 0; k <zp_Object_gift.length() ; k++) {
                                        JSONObject zp_name_Object = zp_Object_gift.getJSONObject(k);
                                        zp_name = zp_name_Object.getString("gift_goodsname");
                                        zp_name_list.add(zp_name);
                                    }
                                    }
                                }
                            }catch (Exception e){
                        }

                        try{
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                            JSONArray store_cart_list = jsonObject1.getJSONArray("store_cart_list");
                            // store_id, djq_price and djq_id are recreated here on each response.
                            // The inner catch still adds the store's id, so all three lists have
                            // the same length as store_cart_list.
                            store_id = new ArrayList<>();
                            djq_price = new ArrayList<>();
                            djq_id=new ArrayList<>();

                            for (int i = 0; i <store_cart_list.length() ; i++) {
                                JSONObject jSONObject = store_cart_list.getJSONObject(i);
                                try{
                                    JSONObject store_voucher_info = jSONObject.getJSONObject("store_voucher_info");
                                    djq_price.add(store_voucher_info.getString("voucher_price"));
                                    djq_id.add(store_voucher_info.getString("voucher_id"));
                                    store_id.add(jSONObject.getString("store_id"));
                                }catch (Exception e){
                                    djq_price.add("undefined");
                                    djq_id.add("undefined");
                                    store_id.add(jSONObject.getString("store_id"));
                                }
                            }
                        }catch (Exception e){

                        }
                        try{
                            JSONObject jsonObject1 = new JSONObject(s);
                            String code = jsonObject1.getString("code");
                            // Only a "200" code binds the page. setData runs before
                            // submit_txt_submit and gd_lv_store are used below, because those
                            // fields are first assigned in setData.
                            if (code.equals("200")){
                                Gson gson = new Gson();
                                payBean = new NewSubmitPayBean();
                                payBean = gson.fromJson(s,NewSubmitPayBean.class);
                                setData(payBean, s);
                                if (payBean!=null){
                                    // A non-empty no_send_tpl_ids list disables the submit button
                                    // and the address row and greys the button.
                                    if (payBean.getDatas().getAddress_api().getNo_send_tpl_ids().size()!=0){
                                        submit_txt_submit.setEnabled(false);
                                        submit_txt_submit.setBackgroundResource(R.color.c9_color);
                                        submit_ll_address.setEnabled(false);
                                    }
                                    listBeen = payBean.getDatas().getStore_cart_list();
                                    commonid = listBeen.get(0).getGoods_list().get(0).getGoods_commonid();
                                    // The adapter is first built with the gift names; if that
                                    // constructor throws, it is rebuilt from the stores and
                                    // djq_price only.
                                    try{
                                        storeAdapter = new StoreMainAdapter(getActivity(),listBeen, zp_name_list,djq_price);
                                    }catch (Exception e){
                                        storeAdapter = new StoreMainAdapter(getActivity(), listBeen,djq_price);
                                    }
                                    gd_lv_store.setAdapter(storeAdapter);
                                    storeAdapter.notifyDataSetChanged();
                                }
                            }else {
                                // For any other code, the datas.error text is shown and the
                                // activity finishes.
                                JSONObject datas = jsonObject1.getJSONObject("datas");
                                String error = datas.getString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                                getActivity().finish();
                            }
                        }catch (Exception e){

                        }

                        try{
                            // Only the first goods of the first store decides whether an F-code is
                            // asked for; a null or missing value is swallowed by the catch.
                            isFode = listBeen.get(0).getGoods_list().get(0).getIs_fcode();
                            if (isFode.equals("1")){
                                showFcode();
                            }
                        }catch (Exception e){

                        }
                    }

                });
    }

    /**
     * Looks up the views and binds the step1 data to them. It then wires the submit,
     * payment-method and address click handlers. Because it runs on every buy_step1 response, the
     * handlers are set again each time.
     */
    private void setData(NewSubmitPayBean payBean, String s) {

        submit_title_top = (TitleWidget) findViewById(R.id.submit_title_top);
        submit_title_top.setTitle("提交订单");
        submit_txt_person = (TextView) findViewById(R.id.submit_txt_person);
        submit_txt_address  = (TextView) findViewById(R.id.submit_txt_address);
        submit_img_goods = (ImageView) findViewById(R.id.submit_img_goods);
        submit_txt_goodsname = (TextView) findViewById(R.id.submit_txt_goodsname);
        submit_txt_phone = (TextView) findViewById(R.id.submit_txt_phone);
        tv_gouwuquan = (TextView) findViewById(R.id.tv_gouwuquan);

        submit_txt_person.setText("收货人："+payBean.getDatas().getAddress_info().getTrue_name());
        submit_txt_address.setText("收货地址："+payBean.getDatas().getAddress_info().getArea_info());
        submit_txt_phone.setText(payBean.getDatas().getAddress_info().getMob_phone());
        adress_id_old = payBean.getDatas().getAddress_info().getAddress_id();
        submit_txt_yunfei = (TextView) findViewById(R.id.submit_txt_yunfei);
        submit_txt_goodsmoney = (TextView) findViewById(R.id.submit_txt_goodsmoney);
        submit_txt_goodsname_item = (TextView) findViewById(R.id.submit_txt_goodsname_item);
        submit_edit_pingjia = (EditText) findViewById(R.id.submit_edit_pingjia);
        subit_pingjia = submit_edit_pingjia.getText().toString().trim();
        submit_txt_smmoney = (TextView) findViewById(R.id.submit_txt_smmoney);
        submit_txt_submit = (TextView) findViewById(R.id.submit_txt_submit);
        linear_layout = (LinearLayout) findViewById(R.id.dingdan_lineat);

        // order_amount is written into submit_txt_smmoney. show() later reads that text back as
        // the amount due when money_end is empty.
        submit_txt_smmoney.setText(payBean.getDatas().getOrder_amount());
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            JSONObject datas = jsonObject1.getJSONObject("datas");
            JSONObject info = datas.getJSONObject("info");
            JSONObject data1 = info.getJSONObject("data");
            JSONObject store_goods_total = data1.getJSONObject("store_goods_total");
            // coupon_total and coupon are inserted as red spans in HTML text. A JSONException here
            // leaves the coupon line unchanged and coupon at its previous value.
            String coupon_total = store_goods_total.getString("coupon_total");//购物券
            coupon = store_goods_total.getString("coupon");//使用购物券

            tv_gouwuquan.setText(Html.fromHtml("拥有购物券: <font color='#FF0000'>"+coupon_total+"</font> 元; 本次可使用购物券: <font color='#FF0000'>"+coupon+"</font> 元;"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        // The key is read once while binding, and the submit listener keeps that captured value
        // for getPayInfo.
        final String key = sp.getString("key", null);
        submit_txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPayInfo(key);
            }
        });

        submit_rl_zffs = (RelativeLayout) findViewById(R.id.submit_rl_zffs);
        submit_rl_fpxx = (RelativeLayout) findViewById(R.id.submit_rl_fpxx);
        submit_ll_address = (LinearLayout) findViewById(R.id.submit_rl_address);
        xn_ll_dhm_sub = (LinearLayout) findViewById(R.id.xn_ll_dhm_sub);
        subit_edit_phone = (EditText) findViewById(R.id.subit_edit_phone);

        Intent i = getIntent();
        is_virtual = i.getStringExtra("is_virtual");
        // An empty extra becomes "0" and hides the phone row. Any other value except "0" starts
        // getStepTwo, shows the phone row and hides the payment-method, invoice and address rows.
        if (StringUtils.isEmpty(is_virtual))
        {
            is_virtual = "0";
            xn_ll_dhm_sub.setVisibility(View.GONE);
        }else if (is_virtual.equals("0")){
            xn_ll_dhm_sub.setVisibility(View.GONE);
        }else {
            getStepTwo();
            xn_ll_dhm_sub.setVisibility(View.VISIBLE);
            submit_rl_zffs.setVisibility(View.GONE);
            submit_rl_fpxx.setVisibility(View.GONE);
            submit_ll_address.setVisibility(View.GONE);
        }

        gd_lv_store = (ListView) findViewById(R.id.gd_lv_store);
        gd_lv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        submit_ll_payfs = (LinearLayout) findViewById(R.id.submit_ll_payfs);
        submit_txt_payfs = (TextView) findViewById(R.id.submit_txt_payfs);
        submit_ll_payfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), GDzffsActivity.class);
                startActivity(intent);

            }
        });

        submit_txt_fp = (TextView) findViewById(R.id.submit_txt_fp);
        submit_txt_fp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        adress = intent.getStringExtra("adress");
        info = intent.getStringExtra("info");
        adress_id = intent.getStringExtra("adress_id");
        phone = intent.getStringExtra("phone");
        // Address extras passed back into this activity replace the step1 address text, but only
        // when name is non-empty.
        if (!StringUtils.isEmpty(name)) {
            submit_txt_person.setText(name);
            submit_txt_address.setText(info);
            submit_txt_phone.setText(phone);
        }
        submit_ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubAdressMangerActivity.class);
                intent.putExtra("card_ad_go", card_id_end);
                intent.putExtra("isGwc", isGwc);
                // The address screen receives the picked address id when there is one; otherwise
                // it receives the default id from step1.
                if (StringUtils.isEmpty(adress_id)) {
                    intent.putExtra("adress_id_old", adress_id_old);
                }else {
                    intent.putExtra("adress_id_old", adress_id);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code GDD (0) is handled. It copies the returned address extras and updates
        // the name and address text; other codes are ignored.
        switch (requestCode) {
            case GDD:
                name = intent.getStringExtra("name");
                adress = intent.getStringExtra("adress");
                info = intent.getStringExtra("info");
                adress_id = intent.getStringExtra("adress_id");

                submit_txt_person.setText(name);
                submit_txt_address.setText(info);

                break;

            default:
                break;
        }

    }

    //    下订单生成订单号加产品id商家id/数量
    private void getPayInfo(final String key) {
        Intent intent = getIntent();
        final String goodId = intent.getStringExtra("goodId");
        final String goodNum = intent.getStringExtra("goodNum");

        // The Runnable runs later on the UI thread and reads only rows that currently exist in the
        // list. getFirstVisiblePosition()+i maps row i to its store. Example: stores 5 and 7 with
        // "hi" and "" give "null5|hi,7|," and then "5|hi,7|,".
        gd_lv_store.post(new Runnable() {
            @Override
            public void run() {
                end_pj = null;
                for (int i=0; i<gd_lv_store.getChildCount(); i++){
                    LinearLayout group = (LinearLayout) gd_lv_store.getChildAt(i);
                    EditText edit_pj = (EditText) group.findViewById(R.id.submit_edit_pingjia_store);
                    end_pj+= payBean.getDatas().getStore_cart_list().get(gd_lv_store.getFirstVisiblePosition()+i).getStore_id()+"|"+edit_pj.getText().toString().trim()+",";
                }
                end_pj = end_pj.replace("null", "");
            }
        });

        if (payBean.getDatas().getStore_cart_list().size()>0){
            // The string starts as null, so the first concatenation begins with "null", which the
            // replace removes; the final comma is then cut off. Example: djq_id ["3","undefined"],
            // stores 5 and 7, prices ["10","undefined"] give "3|5|10,undefined|7|undefined".
            end_store_id = null;
            for (int i = 0; i <payBean.getDatas().getStore_cart_list().size() ; i++) {
                end_store_id = end_store_id+djq_id.get(i)+"|"+payBean.getDatas().getStore_cart_list().get(i).getStore_id()+"|"+djq_price.get(i)+",";
            }
            String replace = end_store_id.replace("null", "");
            end_store_id = replace.substring(0,replace.length()-1);
        }

        // Same request as the page load. It is repeated here only to take fresh vat_hash,
        // offpay_hash and offpay_hash_batch values for the order.
        OkHttpUtils.post().url(ApiConfig.baseUrl+"act=member_buy&op=buy_step1")
                .addParams("address_id","")
                .addParams("cart_id",card_id_end)
                .addParams("ifcart",isGwc)
                .addParams("key",key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleBuyStep1Response((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    public void handleBuyStep1Response(String s, int id) {
                        Gson gson = new Gson();
                        Log.e("--------*****  ", s);
                        stepbean = gson.fromJson(s, NewSubmitPayBean.class);
                        // A null bean or any code other than 200 shows datas.error when it can be
                        // parsed, and stops before an order is placed.
                        if (stepbean == null || stepbean.getCode() != 200) {
                            try {
                                String error = new JSONObject(s).getJSONObject("datas").getString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                            }
                            return;
                        }
                        vat_hash = stepbean.getDatas().getVat_hash();
                        offpay_hash =  stepbean.getDatas().getAddress_api().getOffpay_hash();
                        offpay_hash_batch = stepbean.getDatas().getAddress_api().getOffpay_hash_batch();
                        getPaySn(key,goodId+"|" +goodNum);

                    }
                });

    }
    /**
     * Places the order. When is_virtual is "1" it posts member_vr_buy buy_step3; every other value
     * goes to buy_step2 with the cart ids, hashes and joined strings gathered earlier.
     */
    private void getPaySn(final String key, String good) {
        Log.e("is_virtual",is_virtual);
        if (is_virtual.equals("1"))
        {
            Intent intent = getIntent();
            String goodId = intent.getStringExtra("goodId");
            String goodNum = intent.getStringExtra("goodNum");

            OkHttpUtils.post().url(ApiConfig.baseUrl+"act=member_vr_buy&op=buy_step3")
                    .addParams("key",key)
                    .addParams("buyer_msg",end_pj)
                    .addParams("buyer_phone",subit_edit_phone.getText().toString().trim())
                    .addParams("goods_id",goodId)
                    .addParams("quantity",goodNum)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("eeeeeeeeeeeee",e.toString());
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            handleVrBuyResponse((String) response, id);
                        }

                        public void handleVrBuyResponse(String s, int id) {
                            Gson gson =new Gson();
                            Log.e("response123456",s);
                            bbean = new BuyVipBean();
                            try{
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.getString("code");
                                JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                                // A virtual order opens the payment dialog straight away with
                                // order_sn and type "vr". No pay request runs, so show() uses
                                // money_end if an earlier response set it, otherwise the summary
                                // amount.
                                if (code.equals("200")){

                                    orderNumber = jsonObject1.getString("order_sn");
                                    orderType = "vr";

                                    show();
                                }else {
                                    String error = jsonObject1.getString("error");
                                    Toast.makeText(getActivity(), error.toString() , Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){

                            }
                        }
            });
        }else{
            // The picked address id wins; when it is empty, the default id from step1 is sent.
            String addressId = StringUtils.isEmpty(adress_id) ? adress_id_old : adress_id;

            OkHttpUtils.post().url(ApiConfig.baseUrl+"act=member_buy&op=buy_step2")
                    .addParams("address_id",addressId)
                    .addParams("cart_id",card_id_end)
                    .addParams("fcode",fcode_end)
                    .addParams("bcfreight",bcfreight)
                    .addParams("ifcart",isGwc)
                    .addParams("invoice_id","0")
                    .addParams("coupon",coupon)
                    .addParams("key",key)
                    .addParams("offpay_hash",offpay_hash)
                    .addParams("offpay_hash_batch",offpay_hash_batch)
                    .addParams("password","")
                    .addParams("pay_message",end_pj)
                    .addParams("voucher",end_store_id)
                    .addParams("pay_name","online")
                    .addParams("pd_pay","0")
                    .addParams("rpt","")
                    .addParams("rcb_pay","0")
                    .addParams("vat_hash",vat_hash)
                    .build().
                    execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("eeeeeeeeeeeee",e.toString());
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            handleBuyStep2Response((String) response, id);
                        }
                        public void handleBuyStep2Response(String s, int id) {
                            Log.d("--------2","   "+s);
                            // Both joined strings are cleared before parsing, so the next submit
                            // rebuilds them from scratch.
                            end_pj="";
                            end_store_id="";
                            try{
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.getString("code");
                                // On 200, pay_sn becomes orderNumber and member_available_pd
                                // becomes the balance for the dialog. getEndMoney then fetches the
                                // final amount and opens the dialog.
                                if (code.equals("200")){
                                    Gson gson = new Gson();
                                    bbean = new BuyVipBean();
                                    bbean = gson.fromJson(s, BuyVipBean.class);
                                    orderNumber = bbean.getDatas().getPay_sn();

                                    availableBalance = ""+bbean.getDatas().getMember_available_pd();
                                    // 获取余额与支付
                                    getEndMoney();
                                    orderType = "real";
                                    Log.e("wuyule", "实物订单走这里");
                                }else{
                                    JSONObject datas = jsonObject.getJSONObject("datas");
                                    String error = datas.getString("error");
                                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                                }
                            }catch (Exception e){
                                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), ShopOrderActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }

                    });
        }

    }
    /**
     * Builds the payment dialog as a bottom sheet with a balance switch, a password row and WeChat
     * and Alipay rows. The choice is kept in xuanZu, flag, yuEZhiFu and zhiFuMiMa until confirm
     * hands it to handler.
     */
    private void show() {
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.pop_pay_style, null);
        keyong_yue = (TextView) inflate.findViewById(R.id.keyong_yue);
        switch1 = (Switch) inflate.findViewById(R.id.switch1);
        yue_zhifu = (EditText) inflate.findViewById(R.id.yue_zhifu);
        shurumima = (LinearLayout) inflate.findViewById(R.id.shurumima);
        yue = (LinearLayout) inflate.findViewById(R.id.yue);
        keyong_yue.setText("余额:￥"+availableBalance+"元");
        ivClose = (ImageView) inflate.findViewById(R.id.iv_close);

        ivWeixinSelect = (ImageView) inflate.findViewById(R.id.iv_weixin_select);
        ivZfbSelect = (ImageView) inflate.findViewById(R.id.iv_zfb_select);
        rlWeixinPay = (RelativeLayout) inflate.findViewById(R.id.rl_weixin_pay);
        rlZfbPay = (RelativeLayout) inflate.findViewById(R.id.rl_zfb_pay);
        tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
        // The amount from the pay request wins; otherwise the order_amount text on the summary is
        // used.
        if (StringUtils.isEmpty(money_end)){
            amountDue = submit_txt_smmoney.getText().toString();
        }else {
            amountDue = money_end;
        }

        switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the balance switch on sets flag to 222, so a balance payment always goes
                // through the alipay_native_pay request. It hides both wallet ticks and checks
                // whether a payment password exists. Turning it off hides the password row and
                // resets both markers.
                if (switch1.isChecked()){
                    yuEZhiFu = 1;
                    xuanZu = 1;
                    flag = 222;
                    ivWeixinSelect.setVisibility(View.GONE);
                    ivZfbSelect.setVisibility(View.GONE);
                    panDuanMiMa();
                }else {
                    shurumima.setVisibility(View.GONE);
                    yuEZhiFu = 0;
                    xuanZu = 0;
                }
            }
        });
        String money = "本次需在线支付 " + amountDue + "元";

        tvMoney.setText(getStyle(money));

        tvEnsurePay = (TextView) inflate.findViewById(R.id.tv_ensure_pay);
        tvEnsurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xuanZu == 1){
                    if (switch1.isChecked()){
                        // Balance payment needs the balance to be strictly greater than the amount
                        // due. For example, 50 due against a 50 balance is refused; 49.9 due
                        // against a 50 balance then asks for a non-empty password.
                        if (Double.parseDouble(amountDue) < Double.parseDouble(availableBalance)){
                            String password = yue_zhifu.getText().toString().trim();
                            if (password!=null&&!"".equals(password)){

                                zhiFuMiMa = password;
                                handler.sendEmptyMessage(1);
                                dialog.dismiss();
                            }else {
                                Toast.makeText(SubmitOrderAcitvity.this, "请余额支付输入密码", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(SubmitOrderAcitvity.this, "你的余额不足，请更换支付方式", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // Without the switch, a wallet was picked, and a single space is sent as
                        // the password.
                        zhiFuMiMa = " ";
                        handler.sendEmptyMessage(1);
                        dialog.dismiss();
                    }

                }else {
                    Toast.makeText(SubmitOrderAcitvity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // 关闭
        ivClose.setOnClickListener(this);
        // 微信支付
        rlWeixinPay.setOnClickListener(this);
        // 支付宝支付
        rlZfbPay.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The dialog window sits at the bottom of the screen, full width, with height wrapped to
        // its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Asks get_paypwd_info whether a payment password exists. If it does, the password row is
     * shown; if not, ChangePayMainActivity opens to add one and the row stays hidden. The key is
     * sent as a query parameter of a GET request.
     */
    private void panDuanMiMa() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.get().url(ApiConfig.baseUrl+"act=member_account&op=get_paypwd_info&key="+key)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("-----", "e = "+e);
                    }
                    @Override
                    public void onResponse(Object response, int id) {
                        handlePayPasswordInfo((String) response, id);
                    }

                    public void handlePayPasswordInfo(String s, int id) {
                        Gson gson1 = new Gson();
                        final  PanDuanMiMaBean bean = gson1.fromJson(s, PanDuanMiMaBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean.getDatas().isState()){
                                    shurumima.setVisibility(View.VISIBLE);
                                }else {
                                    Intent intent = new Intent(SubmitOrderAcitvity.this,ChangePayMainActivity.class);
                                    intent.putExtra("title","添加支付密码");
                                    startActivity(intent);
                                    shurumima.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }
    /**
     * Shows a centred F-code dialog that cannot be cancelled. Its buttons go to onClick, where
     * back finishes the activity, so the page can only be left or unlocked by a code that
     * check_fcode accepts.
     */
    private void showFcode() {

        // The F-code dialog and the payment dialog share the dialog field, so dismiss calls act on
        // whichever was created last.
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.popdow_fcode, null);
        fcode_txt_commit = (TextView) inflate.findViewById(R.id.fcode_txt_commit);
        fcode_edit_code = (EditText) inflate.findViewById(R.id.fcode_edit_code);
        fcode_txt_back = (TextView) inflate.findViewById(R.id.fcode_txt_back);

        fcode_txt_commit.setOnClickListener(this);
        fcode_txt_back.setOnClickListener(this);

        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    //设置指定文字显示颜色
    private SpannableStringBuilder getStyle(String money) {
        SpannableStringBuilder builder = new SpannableStringBuilder(money);

        int start = money.indexOf("本次需在线支付");
        int end = start + "本次需在线支付".length();
        int start1 = money.indexOf("元");
        int end1 = start1 + "元".length();

        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }
    /**
     * Handles two messages. Message 1 comes from the confirm button and starts the payment request
     * chosen by flag. SDK_PAY_FLAG carries the Alipay SDK result back, because this handler is
     * passed to AlipayHelper.pay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The check uses payBean from the last buy_step1 page load, not the response
                    // of the order just placed.
                    if (payBean.getCode() == 200) {
                        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
                        final String key = sp.getString("key", null);
                        // flag holds one value at a time, so only one of the two requests below is
                        // sent per message.
                        if (flag == 111) {
                            // 微信支付
                            final LoadingDialog dl = new LoadingDialog(getActivity(),null);
                            dl.show();

                                OkHttpUtils.post().url(ApiConfig.baseUrl+"act=member_payment&op=wx_app_pay3")
                                        .addParams("key",key)
                                        .addParams("pay_sn",orderNumber)
                                        .addParams("order_type",orderType)
                                        .addParams("fr","app")
                                        .addParams("password",zhiFuMiMa)
                                        .addParams("pd_pay",yuEZhiFu+"")
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                dl.dismiss();
                                                Log.e("--------0",e.toString());
                                            }

                                            @Override
                                            public void onResponse(Object response, int id) {
                                                handleWxPayResult((String) response, id);
                                            }

                                            public void handleWxPayResult(String s, int id) {
                                                Log.d("-----","*-* "+s);
                                                dl.dismiss();
                                                Gson gson1 = new Gson();
                                                WXPayResult wxPayResult = gson1.fromJson(s, WXPayResult.class);
                                                // On code 200 the amount due is saved under
                                                // "wx_money" in "dm_wx_money" and the WeChat request
                                                // is launched. saveJump(1) is written and the
                                                // activity finishes, so the WeChat result is not
                                                // handled here.
                                                if (wxPayResult.getCode() == 200){
                                                    SharedPreferences dm_wx_money = getSharedPreferences("dm_wx_money", MODE_PRIVATE);
                                                    SharedPreferences.Editor edit = dm_wx_money.edit();
                                                    edit.putString("wx_money", ""+amountDue);
                                                    edit.commit();
                                                    WxPayHelper.pay(wxPayResult, api);
                                                    saveJump(1);
                                                    finish();
                                                }

                                            }
                                        });

                        }
                        if (flag == 222) {
                            // 支付宝支付
                            OkHttpUtils.post().url(ApiConfig.baseUrl+"act=member_payment&op=alipay_native_pay")
                                    .addParams("key",key)
                                    .addParams("pay_sn",orderNumber)
                                    .addParams("order_type",orderType)
                                    .addParams("fr","app")
                                    .addParams("password",zhiFuMiMa)
                                    .addParams("pd_pay",yuEZhiFu+"")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }

                                        @Override
                                        public void onResponse(Object response, int id) {
                                            handleAlipayOrderInfo((String) response, id);
                                        }

                                        public void handleAlipayOrderInfo(String s, int id) {
                                            Log.e("+++++"," - "+s);
                                            Gson gson1 = new Gson();
                                            orderInfoBean = gson1.fromJson(s, OrderInfoBean.class);
                                            // pd_complete selects the outcome. With 0, a code of
                                            // 200 hands the order string to the Alipay SDK. With 1
                                            // the order is paid and the success popup shows
                                            // api_pay_amount. Values 2 and 3 show the
                                            // wrong-password and insufficient-balance messages.
                                            int pd_complete = orderInfoBean.getPd_complete();
                                            if (pd_complete==0){
                                                int code = orderInfoBean.getCode();
                                                orderInfo = orderInfoBean.getDatas();
                                                if (orderInfoBean.getCode() == 200) {
                                                    AlipayHelper.pay(orderInfo, getActivity(), handler);
                                                }
                                            }else if (pd_complete==1) {
                                                Toast.makeText(SubmitOrderAcitvity.this, "支付成功,请进入我的订单到待发货中查看", Toast.LENGTH_SHORT).show();
                                                popup(SubmitOrderAcitvity.this,""+ orderInfoBean.getApi_pay_amount());
                                            }else if (pd_complete==2){
                                                Toast.makeText(SubmitOrderAcitvity.this, "支付密码不正确,请进入我的订单到待付款中查看", Toast.LENGTH_SHORT).show();
                                            }else if (pd_complete ==3){
                                                Toast.makeText(SubmitOrderAcitvity.this, "您的余额不足,请进入我的订单到待付款中查看", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                        }

                    }
                    break;

                case AlipayHelper.SDK_PAY_FLAG:
                    // 支付宝支付返回的结果信息
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    System.out.println("resultInfo" + resultInfo);
                    Log.d("+++++", "payResult = " + payResult.toString()+ " - code = " + payResult.getRetCode() +  " - sign = " + payResult.getSign());
                    // Nothing happens when the result text is empty. Otherwise 9000 shows the paid
                    // popup, 8000 reports that the result is being confirmed, and anything else
                    // reports failure. Every branch sets result code 2000.
                    if (resultInfo.length() > 0) {
                        if (resultStatus.equals("9000")) {
                            // orderInfoBean still holds the alipay_native_pay response that
                            // started this payment, and its amount is shown in the popup.
                            popup(SubmitOrderAcitvity.this,""+ orderInfoBean.getApi_pay_amount());
                            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                            setResult(2000);
                        } else if (resultStatus.equals("8000")) {
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                            setResult(2000);
                        } else {

                            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                            setResult(2000);
                        }
                    }
                    break;
            }
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.rl_weixin_pay:
                // Picking a wallet shows its tick, hides the other and unchecks the balance switch
                // with its password row. It also sets xuanZu to 1 and flag to 111 for WeChat or
                // 222 for Alipay.
                ivWeixinSelect.setVisibility(View.VISIBLE);
                ivZfbSelect.setVisibility(View.GONE);
                if (switch1.isChecked()){
                    switch1.setChecked(false);
                    shurumima.setVisibility(View.GONE);
                }
                xuanZu = 1;
                flag = 111;
                break;
            case R.id.rl_zfb_pay:
                ivWeixinSelect.setVisibility(View.GONE);
                ivZfbSelect.setVisibility(View.VISIBLE);
                if (switch1.isChecked()){
                    switch1.setChecked(false);
                    shurumima.setVisibility(View.GONE);
                }
                xuanZu = 1;
                flag = 222;
                break;
            case R.id.fcode_txt_commit:
                String fcode_edit = fcode_edit_code.getText().toString().trim();
                // An empty F-code only shows a toast; otherwise the trimmed text is checked with
                // the server.
                if (fcode_edit.equals("")){
                    Toast.makeText(getActivity(), "请填写F码", Toast.LENGTH_SHORT).show();
                }else {
                    getFcode(fcode_edit_code.getText().toString().trim());
                }
                break;

            case R.id.fcode_txt_back:
                getActivity().finish();
                break;
        }

    }

    /**
     * Posts check_fcode with the common goods id from buy_step1. On 200 the code is kept in
     * fcode_end for buy_step2 and the dialog closes. Otherwise the server error is shown and the
     * dialog stays open.
     */
    private void getFcode(final String fcode) {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);

        String url = ApiConfig.baseUrl+"act=member_buy&op=check_fcode";
        OkHttpUtils.post().url(url).addParams("key",key)
                .addParams("goods_commonid",commonid)
                .addParams("fcode",fcode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Exception",e.getMessage());
                    }
                    @Override
                    public void onResponse(Object response, int id) {
                        handleFcodeResponse((String) response, id);
                    }

                    public void handleFcodeResponse(String s, int id) {
                        Log.e("fcode",s);
                        try{
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")){
                                fcode_end = fcode;
                                dialog.dismiss();
                            }else {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                                String error = jsonObject1.getString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                            }
                        }catch (Exception e){

                        }
                    }
                });
    }

    /**
     * Runs for virtual goods when setData binds the page. It posts member_vr_buy buy_step2 with
     * the goods and quantity from the intent, then fills the phone field and availableBalance from
     * member_info.
     */
    private void getStepTwo() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        final String key = sp.getString("key", null);
        Intent intent = getIntent();
        String goodId = intent.getStringExtra("goodId");
        String goodNum = intent.getStringExtra("goodNum");

        String url = ApiConfig.baseUrl+"act=member_vr_buy&op=buy_step2";
        OkHttpUtils.post().url(url)
                .addParams("key",key)
                .addParams("goods_id",goodId)
                .addParams("quantity",goodNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(Object response, int id) {
                        handleVrStep2Response((String) response, id);
                    }

                    public void handleVrStep2Response(String s, int id) {

                        Log.e("getStepTwo()",s);
                        try{
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")){
                                Gson gson = new Gson();
                                xnBean = new SubmitXNBean();
                                xnBean = gson.fromJson(s, SubmitXNBean.class);
                                if (xnBean != null) {
                                    subit_edit_phone_end = xnBean.getDatas().getMember_info().getMember_mobile();
                                    Log.e("subit_phone_end1234556",subit_edit_phone_end);
                                    subit_edit_phone.setText(subit_edit_phone_end);
                                    availableBalance = "" + xnBean.getDatas().getMember_info().getAvailable_predeposit();
                                }

                            }else {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                                String error = jsonObject1.getString("error");
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                            }
                        }catch (Exception e){
                            Log.e("Exception",e.getMessage().toString());
                        }
                    }

                });

    }

    /**
     * Stores the value under "jump" in the "jump" preferences using commit, which writes
     * synchronously. The WeChat branch stores 1 before it finishes the activity.
     */
    private void saveJump(int jump) {
        SharedPreferences user = getActivity().getSharedPreferences("jump", MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putInt("jump", jump);
        edit.commit();
    }

    /**
     * Posts pay with the pay_sn of the new order to get the final amount. money_end is first read
     * through the bean and then overwritten from the raw JSON when the code is 200. Only a 200
     * opens the payment dialog.
     */
    private void getEndMoney() {
        final LoadingDialog dl = new LoadingDialog(getActivity(),null);
        dl.show();

        SharedPreferences spW = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        final String keyw = spW.getString("key", null);
        OkHttpUtils.post().url(ApiConfig.baseUrl+"act=member_buy&op=pay")
                .addParams("key",keyw)
                .addParams("pay_sn",orderNumber)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dl.dismiss();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handlePayInfoResponse((String) response, id);
                    }

                    public void handlePayInfoResponse(String s, int id) {
                        dl.dismiss();
                        Gson gson = new Gson();
                        moneyEndBean = new MoneyEndBean();
                        moneyEndBean = gson.fromJson(s, MoneyEndBean.class);
                        try{
                            money_end = moneyEndBean.getDatas().getPay_info().getPay_amount();
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")){
                                JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("pay_info");
                                money_end = jsonObject2.getString("pay_amount");
                                show();
                            }
                        }catch (Exception e){
                        }
                    }
                });

    }

    /**
     * 支付完成后显示获得购物券的提示框
     */
    private PopupWindow popup;
    /**
     * Shows a full-screen popup with the given amount, anchored to the order layout found in
     * setData. Tapping its area dismisses it, opens the order list and finishes this activity.
     */
    public void popup(final Context mContext,String qian) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.gouwuquan_huode_layout, null);
        popup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RelativeLayout rlQuxiao = (RelativeLayout) view.findViewById(R.id.relat);
        TextView qianText = (TextView) view.findViewById(R.id.tv_qian);
        rlQuxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                }
                Intent intent = new Intent(SubmitOrderAcitvity.this, ShopOrderActivity.class);
                startActivity(intent);
                finish();
            }
        });
        qianText.setText(qian);
        popup.showAtLocation(linear_layout, Gravity.CENTER, 0, 0);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

}
