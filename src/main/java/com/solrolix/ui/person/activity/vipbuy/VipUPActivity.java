/*
 * Shows a screen titled 入驻会员 that is filled by two independent GET requests: a product list for
 * the list view and a level response whose join_banner becomes the top image. initUI inflates the
 * layout and looks up both views, then getVip starts the requests, and their callbacks later write
 * into those views. After that, initUI creates and registers a WeChat API handle with
 * AppConfig.appId. The login key comes from the whj_login preferences and goes only into the level
 * request. The back key closes the activity.
 */
package com.solrolix.ui.person.activity.vipbuy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.BuyVipBean;
import com.solrolix.bean.HuiYuanBean;
import com.solrolix.bean.OrderInfoBean;
import com.solrolix.bean.OrderNumberBean;
import com.solrolix.bean.VipUpBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.person.adapter.VipAdapter;
import com.solrolix.ui.person.adapter.VipUpAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.AppConfig;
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

public class VipUPActivity extends BaseActivity {
    private ImageView vip_img_top;
    private NoScrollListView vip_lv_money;
    private TextView vip_txt_jg;
    private TextView vip_txt_gm;
    private VipUpAdapter adapter;
    private TitleWidget top_vip;
    private LinearLayout vip_rl_bottom;
    /**
     * Ends in key= so that getVip can append the stored login key; with no stored key, string
     * concatenation appends the text null.
     */
    private String vipUrl2 = ApiConfig.baseUrl + "act=distributor_level&key=";
    /**
     * Requested with fixed paging values and no login key, so every user gets the same list.
     */
    private String vipUrl = ApiConfig.baseUrl +"act=goods&op=dis_product_list&page=10&curpage=1";
    private VipUpBean bean;
    private OrderNumberBean upbean;
    private BuyVipBean bbean;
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
    private TextView keyong_yue;

    private OrderNumberBean numbean;
    private  String fxs_price;
    private int flag;
    private IWXAPI api;
    private OrderInfoBean orderInfoBean;
    private  String Predepoit;
    private  HuiYuanBean hybean;
    private List<HuiYuanBean.DatasBean.GoodsListBean> listbean;
    private VipAdapter.ItemClickListener listener;
    private String orderNumber;
    private LinearLayout yue;
    private LinearLayout shurumima;
    private EditText yue_zhifu;
    private EditText gsls_location;
    private  Switch switch1;
    private  int yuEZhiFu=0;
    private String zhiFuMiMa="";
    private String trash;
    private String ss="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_person_vip);
        top_vip = (TitleWidget) findViewById(R.id.top_vip);
        top_vip.setTitle("入驻会员");

        // Both views are looked up before getVip starts, because the asynchronous callbacks write
        // into vip_lv_money and vip_img_top.
        vip_lv_money = (NoScrollListView) findViewById(R.id.vip_lv_money);
        vip_img_top = (ImageView) findViewById(R.id.vip_img_top);
        getVip();
        api = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        api.registerApp(AppConfig.appId);

    }

    private void getVip() {
        // This dialog covers only the product-list request and is dismissed on both its success
        // and error paths; the level request shows no progress.
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        SharedPreferences sp =getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // The key is used only by the second request below.
        String key = sp.getString("key", null);
        OkHttpUtils
                .get()
                .url(vipUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        // The response arrives untyped, so it is cast to String and passed to
                        // handleResponse.
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }
                    public void handleResponse(String response, int id){
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        // hybean starts as an empty bean so it is not left null when response is
                        // null; the adapter is built only when datas parsed, otherwise the list
                        // stays empty.
                        hybean = new HuiYuanBean();
                        if (response!=null) {
                            hybean = gson.fromJson(response, HuiYuanBean.class);
                            if (hybean.getDatas()!=null){
                               listbean = hybean.getDatas().getGoods_list();
                                adapter = new VipUpAdapter(getActivity(),listbean);
                                vip_lv_money.setAdapter(adapter);

                            }
                        }

                    }
                });
        // Runs alongside the product request and either may finish first, which is harmless
        // because each one writes to a different view.
        OkHttpUtils
                .get()
                .url(vipUrl2+key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    public void handleResponse(String response, int id){
                        Gson gson = new Gson();
                        bean = new VipUpBean();
                        if (response!=null) {
                            bean = gson.fromJson(response, VipUpBean.class);
                            Log.d("-----","-- "+response);
                            // The getter chain sits inside a try block, so any exception, such as
                            // a missing page_setting, leaves the banner untouched instead of
                            // ending the callback.
                            try {
                                Log.d("-----","** "+bean.getDatas().getPage_setting().getJoin_banner());
                                // An empty join_banner skips loading; a URL that fails to load
                                // shows ic_launcher instead.
                                if (!"".equals(bean.getDatas().getPage_setting().getJoin_banner())){
                                    Picasso.with(getActivity())
                                            .load(bean.getDatas().getPage_setting().getJoin_banner())
                                            .error(R.drawable.ic_launcher)
                                            .into(vip_img_top);
                                }
                            } catch (Exception e) {

                            }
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
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true so the event is consumed; other keys keep
        // default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
        	finish();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
