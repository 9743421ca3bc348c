/*
 * Shows one product's detail page and lets the user pick a spec, buy it, add it to the cart, share
 * it or favourite it. initView reads the intent extras and wires listeners, and onResume calls
 * getGoodsDetailNew, which parses the detail JSON into views and into shared fields: list,
 * attrIdList, attrNameList, spec_list, goods_storage, is_virtual, is_fcode and storeId. Dialog
 * later reads those fields. Its Handler rebuilds the selection from each spec message into a
 * sorted "|"-joined key, looks that key up in spec_list, and reloads the detail for the matching
 * goods id. Most server actions need the login key stored under "whj_login".
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.BannerInfo;
import com.solrolix.bean.CancelOrderBean;
import com.solrolix.bean.DpjYhqBean;
import com.solrolix.bean.GdAdressBean;
import com.solrolix.bean.GetShopNumberBean;
import com.solrolix.bean.GoodsDetailsBean;
import com.solrolix.bean.HorListBean;
import com.solrolix.bean.MjsBean;
import com.solrolix.bean.MyFragmentBean;
import com.solrolix.bean.SpecBean;
import com.solrolix.bean.ZengPinBean;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.home.activity.dpj.DPJEndActivity;
import com.solrolix.ui.home.activity.gdadress.GDAdressOneActivity;
import com.solrolix.ui.home.adapter.YhqAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.shop.adapter.ComListviewAdapter;
import com.solrolix.ui.shop.adapter.MjsAdapter;
import com.solrolix.ui.shop.adapter.MyGDAdapter;
import com.solrolix.ui.shop.adapter.ZengPinAdapter;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.CustomDialog;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for the rows named in initListener, and dispatches them by view
 * id in onClick. Most state lives in fields because several asynchronous callbacks fill them and
 * later clicks read them.
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TitleWidget title_goods_detail;
    // 商品id
    private String id;
    /**
     * Read from the launching intent in initView. The store actions below send storeId instead,
     * which comes from the detail response's store_info.
     */
    private String store_id;
    private ImageView detail_top_back;
    private ImageView detail_top_share;
    private ImageView detail_title_top_back;
    private Button detail_title_top_share;
    /**
     * Mirrors the favourite state. Each detail load resets it from is_favorate, and each tap on
     * the collect area flips it as soon as the request is sent, without waiting for the reply.
     */
    private boolean isCollect = false;
    // 商品详情的根布局
    private RelativeLayout biao;

    // 立即购买
    private Button btn_buy;

    // 商品的价格
    private TextView gs_price;

    // 会员价
    private TextView details_tv_price_hy;
    /**
     * Parsed from goods_price_member on each detail load. A value of 0.0 hides the member-price
     * text both on the page and in the spec dialog.
     */
    private double hy_price;

    //促销价
    private TextView details_tv_now_price_cx;
    // 商品的名字
    private TextView gs_name;
    // 商品的简介
    private TextView gs_jingle;
    // 收藏 Button
    private RelativeLayout detail_iv_collect;
    // 销量
    private TextView gs_sale;
    // 原价
    private TextView gs_marketprice;
    // 是否有货
    private TextView gs_ishave;
    // 已选规格
    private TextView goods_type;
    // 收货地址
    private TextView gs_Address;
    // 运费
    private TextView gs_addressPrice;
    // 分享图片地址
    private String imgpath;
    private Bitmap bitmap;
    private Handler mHandler;
    /**
     * The chosen spec names joined with " 、", minus the last character. Dialog and its Handler
     * rewrite it, and the close button passes it to showSelectedSpec.
     */
    private String selectedSpecText = "";
    /**
     * Spec groups parsed from goods_info.spec. Dialog indexes it with the same i as attrIdList, so
     * it must hold at least as many groups as goods_spec has keys.
     */
    private List<SpecBean> list;
    private ArrayList<Object> list1;
    private ComListviewAdapter comListviewAdapter;
    /**
     * Maps a spec key to a goods id. The key is either the sorted spec ids joined by "|" or, as a
     * fallback, the text shown in goods_type. It keeps its previous value when a response lacks
     * spec_list.
     */
    private JSONObject spec_list;
    private SpecBean itemSpec;
    private SpecBean specBean;
    /**
     * Parallel lists filled from goods_spec: keys go into attrIdList and values into attrNameList,
     * at the same index. They are cleared and refilled on each load, and the same instances are
     * handed to ComListviewAdapter.
     */
    private ArrayList attrNameList, attrIdList;
    /**
     * Kept as the raw string from the response. The plus button parses it with Integer.parseInt on
     * each tap to cap the quantity.
     */
    private String goods_storage;
    private String goods_storages;
    private GoodsDetailsBean bean;
    private int cartGoodsNum;
    // 图片集合
    private List<BannerInfo> imgAttrList;
    /**
     * Banner image URLs from the latest goods_image array. BannerImageHolder reads from this list
     * by position, whichever list the banner was given.
     */
    private List<BannerInfo> imglist;
    private ConvenientBanner convenientBanner;
    private int goodNum;
    /**
     * Goods id sent to the cart or the order screen. It is a field, so a failed spec_list lookup
     * leaves the id from an earlier call in place.
     */
    private String goodss_id;
    private CancelOrderBean cancelOrderBean;
    private ImageView collectIcon;
    private ImageView gd_img_big;
    private SpecBean.NodesBean nodesBean;
    private List<SpecBean.NodesBean> itemlist;
    private TextView details_now_price_sign;
    // 评论
    private RelativeLayout details_rl_pingjia_goods;
    // 点击进店
    private RelativeLayout details_rl_store;
    private RelativeLayout details_rl_choose_attr;
    private RelativeLayout details_rl_cart;
    private TextView details_tv_sppj;
    private TextView detail_txt_pjrs;
    private TextView details_tv_xl;
    private TextView details_tv_kc;
    private TextView details_tv_cart_goods_amount;
    private TextView details_tv_sale_kc;
    private TextView details_tv_sale_kd;
    /**
     * The spec ids from jArray converted to Integer, so that Collections.sort orders them
     * numerically rather than as text.
     */
    private ArrayList<Integer> arrayList;
    // 隐藏点击事件
    private LinearLayout kefu_ll_main;
    private LinearLayout huiyuanxianshi;
    private WebView webView;
    private String content;
    private TextView detail_txt_twxq;
    private TextView cx_txt_title;
    private Dialog djq_dialog;
    private View djq_inflate;
    private ImageView djq_ivClose;
    private ListView dialog_lv_mflq;
    private TextView text_canel;
    private DpjYhqBean yhqBean;
    private List<DpjYhqBean.DatasBean.VoucherListBean> yhqlistBeen;
    private YhqAdapter yhqAdapter;
    private LinearLayout dialog_ll_mflq;
    private CustomDialog dialog;
    private RelativeLayout dialog_root;
    private TextView dialog_goods_name;
    private ImageView dialog_img;
    private TextView dialog_goods_price;
    private TextView dialog_goods_nmb;
    private TextView dialog_tv_hy_price;
    private TextView priceSymbol;
    private RelativeLayout goumai_num;
    private Button tv_item_minus_comm_detail;
    private TextView tv_item_number_comm_detail;
    private Button tv_item_add_comm_detail;
    private TextView tv_cart_goods_amount;
    private Button btn_jion_cart;
    private LinearLayout kefu_ll;
    private PopupWindow popupWindow;
    private WindowManager.LayoutParams params;
    // 店铺id
    private String storeId;
    // 电话
    private String phone_kf;
    /**
     * Gate for showSelectedSpec. Set only by the close button, and cleared after every
     * showSelectedSpec call.
     */
    private Boolean isboolean = false;
    /**
     * The Handler built in Dialog acts only on messages whose what equals this value. It reads
     * type, type_name, type_url and type_id from the message bundle.
     */
    private final int SWITCH_PAGE = 291;
    private LinearLayout details_ll_isshop;
    private ImageView details_iv_choose_address;
    // 选择地址进来的,进入这个界面需要的id
    private String gd_ad_id;
    private RelativeLayout detail_rl_gd_adress;
    private GdAdressBean gdaBean;
    private String area_id;
    private String two_id;
    private String area_name;
    private TextView details_tv_yixuan;
    private LinearLayout details_ll_store;
    private TextView fw;
    private TextView fw_num;
    private TextView fw_percent;
    private TextView ms;
    private TextView ms_num;
    private TextView ms_percent;
    private TextView wl;
    private TextView wl_num;
    private TextView wl_percent;
    private String member_id;
    private TextView details_tv_store_name;
    /**
     * Filled by ButterKnife.bind in onCreate. The store avatar is loaded into this view, not into
     * sotre_img_right.
     */
    @BindView(R.id.sotre_img_right)
    CircleImageView sotreImgRight;
    private ImageView sotre_img_right;
    /**
     * Working spec selection for the open dialog. Each entry is a JSON object with type, type_name
     * and type_id. Dialog seeds it from the default spec, and the Handler edits it or appends to
     * it.
     */
    private JSONArray jArray = new JSONArray();
    private Object mtype_id;
    private String type_id;
    /**
     * Sorted spec ids joined by "|". For ids 12 and 7 the sort gives [7, 12], so the key is
     * "7|12". An empty value means the user has not picked a spec through the Handler.
     */
    private String endString;
    private String endId;
    private ArrayList<Integer> sortList;
    private RelativeLayout rl_cart;
    private RelativeLayout details_rl_yhj;

    /**
     * Holds the is_favorate text from the response. Only the exact string "true" counts as
     * favourited, and the value stays as it was if the key is missing.
     */
    private String shoucang = "false";

    private List<Map<String, String>> goods_spec = new ArrayList<>();

    // 满就送东西
    private ImageView mjs_img_img;
    private Button jiaru_fenxiao;
    private boolean fenxiao;

    /**
     * True while a full-screen image popup is open, so that onKeyDown closes the popup instead of
     * finishing the activity.
     */
    private boolean fanHui = false;
    private String isHave;
    /**
     * Set from the asynchronous member_index reply. The detail parser reads it when choosing which
     * price text to show, so a detail reply that arrives first sees the earlier value.
     */
    private boolean isHuiYuan = false;
    private Button details_btn_buy;
    /**
     * Goods id of the detail currently loaded. An empty argument to getGoodsDetailNew falls back
     * to the intent's "id" extra.
     */
    private String xid;
    private Button details_btn_jion_cart;
    private GetShopNumberBean addCartNum;
    private String is_virtual;
    private LinearLayout horizontal_ll_info;
    private List<HorListBean> listBeen;
    private MyGDAdapter gdAdapter;
    private HorListBean hBean;
    private GridView goods_gl;
    private UMShareListener umShareListener;
    private LinearLayout ll_item_number_comm_detail;
    /**
     * Quantity in the spec dialog. It starts at 1, and the minus and plus buttons keep it within 1
     * and goods_storage. Building a new dialog does not reset it.
     */
    private int goods_nmb = 1;
    // 直降优惠
    private LinearLayout duyh_ll_info;
    private TextView dmyh_txt_info;
    private TextView dmyh_txt_title;
    private LinearLayout mjs_ll_info;
    private ListView mjs_lv;
    private TextView mjs_txt_title;
    private List<MjsBean> mjsBeanList;
    private MjsBean mjsBean;
    private MjsAdapter mjsAdapter;
    // 赠品
    private LinearLayout zengping_ll_info;
    private ListView detail_lv_zp;
    private List<ZengPinBean> zlistBean;
    private ZengPinBean zBean;
    private ZengPinAdapter zpAdapter;
    /**
     * Read with getInt from virtual_limit, so it keeps 0 when the key is absent. The buy button
     * compares the quantity against it only when is_virtual is "1".
     */
    private int virtual_limit;
    private String is_fcode;
    private LinearLayout zp_ll_info;

    @Override
    protected void initUI() {
        // The content view must be set before initView, because initView looks up every view from
        // this layout.
        setContentView(R.layout.activity_goods_details);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs initView again when the activity comes back from being stopped, so the intent
        // extras, the login-dependent share visibility and the fenxiao layout are all read fresh.
        // onResume then reloads the data.
        initView();
    }

    /**
     * Looks up the page views, reads the intent extras, registers the page-level listeners and
     * applies the fenxiao layout. It starts no detail request itself: gologin does that from
     * onResume. The only network calls here are the area calculation and the membership check.
     */
    private void initView() {
        title_goods_detail = findViewById(R.id.title_goods_detail);
        title_goods_detail.setTitle("商品详情");

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        store_id = intent.getStringExtra("store_id");

        // 判断是否是分销
        fenxiao = intent.getBooleanExtra("fenxiao", false);


        // New, empty lists, which getGoodsDetailNew clears and refills. The spec adapter in Dialog
        // keeps references to these same instances.
        attrNameList = new ArrayList();
        attrIdList = new ArrayList();
        // 商品详情的根布局
        biao = findViewById(R.id.biao);
        gs_Address = findViewById(R.id.details_tv_sh_addr);
        gs_ishave = findViewById(R.id.details_tv_sf_goods);
        gs_addressPrice = findViewById(R.id.details_tv_yunfei);
        goods_gl = findViewById(R.id.goods_gl);
        details_rl_cart = findViewById(R.id.details_rl_cart);
        // 未登录时跳转登录
        details_ll_isshop = findViewById(R.id.details_ll_isshop);
        huiyuanxianshi = findViewById(R.id.huiyuanxianshi);
        // 商品的名字
        gs_name = findViewById(R.id.details_tv_product_name);
        // 商品简介
        gs_jingle = findViewById(R.id.details_tv_keywords);
        // 销量
        gs_sale = findViewById(R.id.details_tv_sale_number);
        // 商品的价格
        gs_price = findViewById(R.id.details_tv_now_price);
        // 会员价
        details_tv_price_hy = findViewById(R.id.details_tv_price_hy);
        // 促销价格
        details_tv_now_price_cx = findViewById(R.id.details_tv_now_price_cx);
        // 商品原来的价格
        gs_marketprice = findViewById(R.id.details_tv_orignal_price);
        // 库存
        details_tv_kc = findViewById(R.id.details_tv_kc);
        // 详情销量
        details_tv_xl = findViewById(R.id.details_tv_xl);
        // 价格前面的符号
        details_now_price_sign = findViewById(R.id.details_now_price_sign);
        details_tv_yixuan = findViewById(R.id.details_tv_yixuan);
        // 购物车里商品的数量
        details_tv_cart_goods_amount = findViewById(R.id.details_tv_cart_goods_amount);

        // 选择规格
        details_rl_choose_attr = findViewById(R.id.details_rl_choose_attr);

        // 评价
        details_rl_pingjia_goods = findViewById(R.id.details_rl_pingjia_goods);
        details_rl_store = findViewById(R.id.details_rl_store);
        details_ll_store = findViewById(R.id.detail_ll_store);

        detail_title_top_back = findViewById(R.id.detail_title_top_back);

        detail_title_top_share = findViewById(R.id.detail_title_top_share);
        // 隐藏的客服
        kefu_ll_main = findViewById(R.id.kefu_ll_main);

        details_iv_choose_address = findViewById(R.id.details_iv_choose_address);

        // 详情里面的webview
        webView = findViewById(R.id.details_wv_picture_text);

        details_rl_yhj = findViewById(R.id.details_rl_yhj);

        horizontal_ll_info = findViewById(R.id.horizontal_ll_info);

        // Finishes the activity directly, unlike the hardware back key, which first closes an open
        // image popup.
        detail_title_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        details_tv_sppj = findViewById(R.id.details_tv_sppj);

        detail_txt_pjrs = findViewById(R.id.detail_txt_pjrs);

        details_ll_isshop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isShopping();
            }
        });

        // 轮播图
        convenientBanner = findViewById(R.id.convenientBanner_detail);
        // 图文详情
        detail_txt_twxq = findViewById(R.id.detail_txt_twxq);
        cx_txt_title = findViewById(R.id.cx_txt_title);
        // 直降优惠
        duyh_ll_info = findViewById(R.id.duyh_ll_info);
        dmyh_txt_info = findViewById(R.id.dmyh_txt_info);
        dmyh_txt_title = findViewById(R.id.dmyh_txt_title);

        // 满即送
        mjs_ll_info = findViewById(R.id.mjs_ll_info);
        mjs_lv = findViewById(R.id.mjs_lv);
        mjs_txt_title = findViewById(R.id.mjs_txt_title);

        // 赠品
        zp_ll_info = findViewById(R.id.zp_ll_info);

        // 满即送里面的img图片
        mjs_img_img = findViewById(R.id.mjs_img_img);
        // 分销按钮
        jiaru_fenxiao = findViewById(R.id.jiaru_fenxiao);

        details_btn_jion_cart = findViewById(R.id.details_btn_jion_cart);
        details_btn_buy = findViewById(R.id.details_btn_buy);

        // 地址选择的点击事件
        detail_rl_gd_adress = findViewById(R.id.detail_rl_gd_adress);

        // Reads the fields at click time, so it sees gd_ad_id even though that is assigned a few
        // lines below. A set gd_ad_id takes priority over the loaded xid.
        detail_rl_gd_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GDAdressOneActivity.class);
                if (StringUtils.isEmpty(gd_ad_id)) {
                    intent.putExtra("goods_id", xid);
                } else {
                    intent.putExtra("goods_id", gd_ad_id);
                }
                startActivity(intent);
            }
        });

        gd_ad_id = intent.getStringExtra("xxx_id");
        area_id = intent.getStringExtra("area_id");
        two_id = intent.getStringExtra("two_id");
        area_name = intent.getStringExtra("area_name");

        // When the screen is opened from address selection, fetches stock and freight for that
        // area right away and shows the area name. getGoodsDetailNew skips goods_hair_info in this
        // case, so these values are not overwritten.
        if (!StringUtils.isEmpty(gd_ad_id)) {
            onGetAdress(gd_ad_id);
            gs_Address.setText(area_name);
        }

        // With no stored key the share button is hidden. Otherwise the membership request decides
        // whether to show it and what the fenxiao button says.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", "");
        if (key == "" || "".equals(key)) {
            detail_title_top_share.setVisibility(View.GONE);
        } else {
            isHuiYuan(key);
        }


        // The share request uses a different op depending on whether the page was opened in
        // fenxiao mode.
        detail_title_top_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareUrl;
                if (fenxiao) {
                    shareUrl = "act=distributor_spread&op=spread_disgoods";
                } else {
                    shareUrl = "act=distributor_spread&op=spread_goods";
                }
                shangPinFenXiang(shareUrl);
            }
        });

        // 分享的回调
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(GoodsDetailsActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(GoodsDetailsActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(GoodsDetailsActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };

        // In fenxiao mode the normal purchase widgets are hidden and the jiaru_fenxiao button is
        // shown instead. That button opens the same spec dialog.
        if (fenxiao) {
            jiaru_fenxiao.setVisibility(View.VISIBLE);
            kefu_ll_main.setVisibility(View.GONE);
            details_btn_jion_cart.setVisibility(View.GONE);
            details_ll_store.setVisibility(View.GONE);
            details_btn_buy.setVisibility(View.GONE);
            horizontal_ll_info.setVisibility(View.GONE);
            details_rl_cart.setVisibility(View.GONE);
            details_tv_price_hy.setVisibility(View.GONE);
            details_rl_pingjia_goods.setVisibility(View.GONE);
            details_now_price_sign.setVisibility(View.GONE);
        }

        jiaru_fenxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog();
            }
        });
    }

    // 定义一个分享
    private void shangPinFenXiang(String url) {

        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);

        String userid = sp.getString("userid", "");
        String key = sp.getString("key", "");
        Log.d("-----", "userid = " + userid + " - id = " + id);
        OkHttpUtils.post().url(ApiConfig.baseUrl + url)
                .addParams("key", key)
                .addParams("memberid", userid)
                .addParams("goodsid", id)
                .tag(this)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("-----", " - " + e);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("-----", "--- response = " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONObject datas = obj.getJSONObject("datas");
                            imgpath = datas.getString("imgpath");
                            // Keeps imgpath in a field so the Runnable can read it. The share
                            // panel offers only WEIXIN_CIRCLE and WEIXIN.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UMImage thumb = new UMImage(GoodsDetailsActivity.this, imgpath);
                                    new ShareAction(getActivity())
                                            .withMedia(thumb)
                                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                                            .setCallback(umShareListener).open();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 判断是否是会员
    private void isHuiYuan(String key) {
        String url = ApiConfig.baseUrl + "act=member_index";
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .tag(this)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Gson gson = new Gson();
                        MyFragmentBean myFragmentBean = gson.fromJson(response, MyFragmentBean.class);
                        String is_distributor = myFragmentBean.getDatas().getMember_info().getIs_distributor();
                        int distributorFlag = Integer.parseInt(is_distributor);
                        if (distributorFlag == 0) {
                            Log.d("-----", "****" + distributorFlag);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    detail_title_top_share.setVisibility(View.GONE);
                                    jiaru_fenxiao.setText("加入会员");
                                    isHuiYuan = false;
                                }
                            });

                        } else {
                            Log.d("-----", "----" + distributorFlag);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    detail_title_top_share.setVisibility(View.VISIBLE);
                                    jiaru_fenxiao.setText("再次购买");
                                    isHuiYuan = true;
                                }
                            });

                        }
                    }
                });
    }

    /**
     * loadGraphicDetail(图文详情)
     *
     * @param goods_id
     */
    private void loadGraphicDetail(String goods_id) {
        String url = ApiConfig.baseUrl + "act=goods&op=goods_body&goods_id=" + goods_id;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("-----", " -- " + response);
                content = "<html><body>" + response
                        + "</html></body>";
                detail_txt_twxq.setMovementMethod(LinkMovementMethod.getInstance()); // 设置超链接可以点击
                com.zzhoujay.richtext.RichText.fromHtml(content).into(detail_txt_twxq);
                try {
                    JSONObject obj = new JSONObject(response);
                    boolean isSuccess = obj.getString("code").equals("200");
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        gologin();
    }

    // 是否登录,是不是登录时点击进入的
    private void gologin() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            getGoodsDetailNew("");
        } else {
            getGoodsDetailNew("");
            initShopCartNum();
        }
    }

    // 是否购物
    private void isShopping() {
        // 判断是否登录
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }

    }

    // 获取购物车车里面的商品数量
    private void initShopCartNum() {
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_cart&op=cart_count";
        // Sends the key, which may be null here because gologin calls this only when it is
        // non-empty. A non-null bean writes cart_count into the badge.
        OkHttpUtils.post().url(url).addParams("key", key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("-----", " // " + response);
                Gson gson = new Gson();
                GetShopNumberBean bean = gson.fromJson(response, GetShopNumberBean.class);
                if (bean != null) {
                    cartGoodsNum = bean.getDatas().getCart_count();
                    details_tv_cart_goods_amount.setText(cartGoodsNum + "");
                }
            }
        });
    }

    /**
     * loadBannerList(设置轮播图)
     *
     * @param list_info
     */
    private void loadBannerList(final List<BannerInfo> list_info, final String title) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        }, list_info).startTurning(3800).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        fanHui = true;
//                      参数1 大的上下文 参数2 代表弹框的布局
                        View v = View.inflate(GoodsDetailsActivity.this, R.layout.pop_layout, null);
//                      2.实例化popwindow 参数1 代表当前弹框的视图对象 width和height 代表弹框的宽高
                        popupWindow = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        /*
                         *showAtLocation（父容器，位置，x坐标，y坐标）
                         */
                        popupWindow.showAtLocation(biao, Gravity.BOTTOM, 0, 0);
                        ConvenientBanner convenientBanner3 = v.findViewById(R.id.pop_convenientBanner_detail);
                        // 控件
                        TextView text_view = v.findViewById(R.id.text_view);
                        text_view.setText(title);
                        //轮播
                        convenientBanner3.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new BannerImageHolder();
                            }
                        }, list_info)
                                .setPointViewVisible(true)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        popupWindow.dismiss();
                                        fanHui = false;
                                    }
                                });
                    }
                });
    }

    // 轮播图里面图片的加载
    public class BannerImageHolder implements Holder<BannerInfo> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerInfo data) {
            // Shows the launcher icon first. Picasso then replaces it, showing defult_picture
            // while the URL loads.
            imageView.setImageResource(R.mipmap.ic_launcher);
            Picasso.with(getActivity()).load(imglist.get(position).getUrllink())
                    .placeholder(R.drawable.defult_picture).into(imageView);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sotreImgRight is filled only by this binding. The store avatar loads into it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the auto-turning while the activity is paused. loadBannerList starts it again on
        // the next detail reply.
        convenientBanner.stopTurning();
    }

    @Override
    protected void initListener() {
        // Listeners for the rows whose clicks are handled in this class's onClick. The bottom
        // buttons get theirs in setData instead.
        details_rl_choose_attr.setOnClickListener(this);
        details_rl_pingjia_goods.setOnClickListener(this);
        details_rl_store.setOnClickListener(this);
        details_iv_choose_address.setOnClickListener(this);
        details_rl_yhj.setOnClickListener(this);
        details_ll_store.setOnClickListener(this);
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_rl_yhj:
                show();
                break;
            case R.id.details_rl_choose_attr:
                // 选择规格
                // 判断是否登录
                SharedPreferences sp1 = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                String key1 = sp1.getString("key", null);
                if (StringUtils.isEmpty(key1)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Dialog();
                }
                break;
            case R.id.details_rl_pingjia_goods:
                // 点击评价事件
                if (StringUtils.isEmpty(gd_ad_id)) {
                    Intent intent = new Intent(getActivity(), PingJiaActivity.class);
                    intent.putExtra("goods_Id", xid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PingJiaActivity.class);
                    intent.putExtra("goods_Id", gd_ad_id);
                    startActivity(intent);
                }
                break;
            case R.id.details_rl_store:
                // 店铺界面
                SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // 点击进入店铺的界面 并且传值
                editor.putString("store_id", storeId);
                editor.commit();
                Intent intent3 = new Intent(this, DPJEndActivity.class);
                intent3.putExtra("storeId", storeId);
                startActivity(intent3);
                break;
            case R.id.detail_ll_store:
                // 店铺界面
                // 判断是否登录
                SharedPreferences sp2 = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                String key = sp2.getString("key", null);
                if (StringUtils.isEmpty(key)) {
                    Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent2);
                } else {
                    SharedPreferences sp22 = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sp22.edit();
                    // 点击进入店铺的界面 并且传值
                    editor2.putString("store_id", storeId);
                    editor2.commit();
                    Intent intent31 = new Intent(this, DPJEndActivity.class);
                    intent31.putExtra("storeId", storeId);
                    startActivity(intent31);
                }
                break;
            default:
                break;
        }
    }

    //优惠券显示
    private void show() {
        //初始化数据
        getMflqInfo();
        //显示dialog
        djq_dialog = new Dialog(this, R.style.dialogdialog);
        djq_inflate = LayoutInflater.from(this).inflate(R.layout.dialog_dpj_new_djj, null);
        djq_ivClose = djq_inflate.findViewById(R.id.btn_cancel);
        // 免费领取的优惠券
        dialog_lv_mflq = djq_inflate.findViewById(R.id.dialog_lv_mflq);
        dialog_ll_mflq = djq_inflate.findViewById(R.id.dialog_ll_mflq);
        text_canel = djq_inflate.findViewById(R.id.text_canel);

        djq_dialog.setContentView(djq_inflate);
        Window dialogWindow = djq_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        text_canel.setOnClickListener(new DialogClick());

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        djq_dialog.show();
    }

    //优惠券数据判断
    private void getMflqInfo() {
        String utl = ApiConfig.baseUrl + "act=voucher&op=voucher_tpl_list";
        OkHttpUtils.post()
                .url(utl)
                .addParams("gettype", "free")
                .addParams("store_id", storeId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Gson gson = new Gson();
                        yhqBean = new DpjYhqBean();
                        yhqBean = gson.fromJson(response, DpjYhqBean.class);
                        if (yhqBean.getDatas().getVoucher_list().size() > 0) {
                            dialog_ll_mflq.setVisibility(View.GONE);
                            yhqlistBeen = yhqBean.getDatas().getVoucher_list();
                            yhqAdapter = new YhqAdapter(getActivity(), yhqlistBeen);
                            dialog_lv_mflq.setAdapter(yhqAdapter);
                            yhqAdapter.notifyDataSetChanged();
                        } else {
                            details_rl_yhj.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Dialog(规格的弹框)
     */
    private void Dialog() {
        dialog = new CustomDialog(this, R.style.Dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);  //添加动画
        dialog.show();
        //获取屏幕的宽高
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 设置Dialog高度为屏幕高度的70%
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a display 1920 px high gives a dialog height of 1344 px.
        attributes.height = (int) (display.getHeight() * 0.7);
        window.setAttributes(attributes);

        ListView dialog_listView = dialog
                .findViewById(R.id.dialog_listView);
        RelativeLayout custom_dialog_close = dialog
                .findViewById(R.id.custom_dialog_close);
        dialog_root = dialog.findViewById(R.id.dialog_root);
        dialog_goods_name = dialog
                .findViewById(R.id.dialog_goods_name);
        dialog_img = dialog.findViewById(R.id.dialog_img);
        dialog_goods_price = dialog
                .findViewById(R.id.dialog_goods_price);
        dialog_goods_nmb = dialog.findViewById(R.id.dialog_goods_nmb);
        dialog_tv_hy_price = dialog
                .findViewById(R.id.dialog_tv_hy_price);
        priceSymbol = dialog.findViewById(R.id.fuhao);
        goumai_num = dialog.findViewById(R.id.goumai_num);
        tv_item_minus_comm_detail = dialog
                .findViewById(R.id.tv_item_minus_comm_detail);
        tv_item_number_comm_detail = dialog
                .findViewById(R.id.tv_item_number_comm_detail);
        tv_item_add_comm_detail = dialog
                .findViewById(R.id.tv_item_add_comm_detail);
        goods_type = dialog.findViewById(R.id.goods_type);

        tv_cart_goods_amount = dialog
                .findViewById(R.id.tv_cart_goods_amount);
        rl_cart = dialog.findViewById(R.id.rl_cart);
        btn_buy = dialog.findViewById(R.id.btn_buy);
        btn_jion_cart = dialog
                .findViewById(R.id.btn_jion_cart);
        kefu_ll = dialog.findViewById(R.id.kefu_ll);
        ll_item_number_comm_detail = dialog
                .findViewById(R.id.ll_item_number_comm_detail);
        // 分销
        if (fenxiao) {
            goumai_num.setVisibility(View.GONE);
            dialog_tv_hy_price.setVisibility(View.GONE);
            priceSymbol.setVisibility(View.GONE);
            rl_cart.setVisibility(View.GONE);
            btn_jion_cart.setVisibility(View.GONE);
            btn_buy.setText("确认");
        } else {
            btn_buy.setText("立即购买");
        }

        // Opens the same full-screen image popup as the banner, anchored at dialog_root, over
        // imglist, with an empty title.
        dialog_img.setOnClickListener
                (
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                fanHui = true;
                                View v = View.inflate(GoodsDetailsActivity.this, R.layout.pop_layout, null);
                                popupWindow = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                popupWindow.showAtLocation(dialog_root, Gravity.BOTTOM, 0, 0);
                                ConvenientBanner convenientBanner3 = v.findViewById(R.id.pop_convenientBanner_detail);
                                // 控件
                                TextView text_view = v.findViewById(R.id.text_view);
                                text_view.setText("");
                                //轮播
                                convenientBanner3.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new BannerImageHolder();
                                    }
                                }, imglist).setPointViewVisible(true)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                popupWindow.dismiss();
                                                fanHui = false;
                                            }
                                        });
                            }
                        });


        try {
            // The dialog shows imglist's first entry, the response's first image. With no image
            // imglist is empty and the IndexOutOfBounds is swallowed.
            Picasso.with(getActivity()).load(imglist.get(0).getUrllink().toString().trim())
                    .placeholder(R.drawable.defult_picture).into(dialog_img);
        } catch (Exception e) {
        }
        // 商品的名字
        dialog_goods_name.setText(gs_name.getText().toString());
        // Copies what the page currently shows, so the dialog matches the last detail reply.
        dialog_goods_price.setText(gs_price.getText().toString());
        dialog_goods_nmb.setText("库存：" + goods_storage + "件");

        // Member price is shown in the dialog only when hy_price is non-zero and the page is not
        // in fenxiao mode.
        if (hy_price == 0.0) {
            dialog_tv_hy_price.setVisibility(View.GONE);
        } else {
            // 分销
            if (fenxiao) {
                dialog_tv_hy_price.setVisibility(View.GONE);
            } else {
                dialog_tv_hy_price.setVisibility(View.VISIBLE);
            }
            dialog_tv_hy_price.setText(details_tv_price_hy.getText().toString());
        }
        // Refreshes the cart count. tv_cart_goods_amount was looked up above, so the reply can
        // write into this dialog's badge.
        getAddShop();

        // Resets the selection to the default spec. For each i, type is list.get(i)'s name
        // followed by " :", and type_name and type_id come from the parallel attr lists, so list
        // order must match goods_spec key order.
        jArray = new JSONArray();
        arrayList = new ArrayList<>();
        String str = "";
        String str1 = "";
        for (int i = 0; i < attrIdList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", list.get(i).getName() + " :");
                jsonObject.put("type_name", attrNameList.get(i).toString());
                jsonObject.put("type_id", attrIdList.get(i).toString());
                jArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reads the first node of each group, so each group is expected to have at least one
            // node.
            String img = list.get(i).getNodes().get(0).getImg();
            String type_name = attrNameList.get(i).toString();
            String type_id1 = attrIdList.get(i).toString();
            // With names "A" and "B", str becomes "A 、B 、". Removing the last character below
            // gives "A 、B ".
            str = str + type_name + " 、";
            str1 = str1 + type_id1 + "|";
        }

        // With no default spec, goods_type is hidden and selectedSpecText keeps whatever it held
        // before.
        if (jArray.length() == 0) {
            goods_type.setVisibility(View.GONE);
        } else {
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText("默认 : " + str.substring(0, str.length() - 1));
            selectedSpecText = str.substring(0, str.length() - 1);
        }

        // Does not write the "已选" row unless the close button has just set isboolean, but it
        // always clears the flag.
        showSelectedSpec(selectedSpecText);

        // A new Handler is created for each dialog and given to that dialog's adapter. The old one
        // is only dropped from the field.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SWITCH_PAGE:
                        String type = msg.getData().getString("type");//data:
                        String type_name = msg.getData().getString("type_name");//data:
                        String type_img = msg.getData().getString("type_url");//data:
                        String type_id1 = msg.getData().getString("type_id");//data:

                        // An incoming message replaces type_name and type_id in the entry whose
                        // type string matches, so at most one entry per group is kept.
                        boolean hasType = false;
                        for (int i = 0; i < jArray.length(); i++) {
                            try {
                                JSONObject jsonObject = jArray.getJSONObject(i);
                                if (jsonObject.get("type").equals(type)) {
                                    hasType = true;
                                    jsonObject.put("type_name", type_name);
                                    jsonObject.put("type_id", type_id1);
                                    hasType = true;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // An entry with no match is appended without a type key. A later message
                        // for the same type will not match it, and appends again.
                        if (hasType == false) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type_name", type_name);
                                jsonObject.put("type_id", type_id1);
                                jArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        String str1 = "";
                        String str_id = "";
                        arrayList = new ArrayList<>();
                        sortList = new ArrayList<>();

                        // Rebuilds the display names and the integer ids from jArray in its
                        // current order. The ids are sorted next.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = jArray.getJSONObject(i);
                                str1 = str1 + jsonObject.get("type_name") + " 、";
                                mtype_id = jsonObject.get("type_id");
                                arrayList.add(Integer.valueOf( String.valueOf(jsonObject.get("type_id"))));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("arrayList===s11==", arrayList.toString());

                        // Sorting numerically, rather than as text, is what makes the key match
                        // spec_list: ids 12 and 7 give "7|12", not "12|7".
                        Collections.sort(arrayList);
                        for (Object typeId : arrayList) {
                            System.out.println(typeId);
                            sortList.add(Integer.valueOf(String.valueOf(typeId)));
                        }
                        Log.e("sortList===s22==", sortList.toString());

                        for (int i = 0; i < sortList.size(); i++) {
                            str_id = str_id + String.valueOf(sortList.get(i)) + "|";
                        }

                        goods_type.setText("已选 : " + str1.substring(0, str1.length() - 1));
                        endString = str_id.substring(0, str_id.length() - 1);

                        try {
                            // Drops the "_60" part of the node image URL. "a_60.jpg" splits into
                            // "a" and ".jpg", so "a.jpg" is loaded. A URL without "_60" throws on
                            // split[1], and the dialog image stays as it was.
                            String[] split = type_img.split("\\_60");
                            Picasso.with(getActivity()).load(split[0] + split[1])
                                    .placeholder(R.drawable.defult_picture).into(dialog_img);
                        } catch (Exception e) {
                        }

                        // Looks up the goods id for the chosen combination and reloads the whole
                        // detail for it. A combination missing from spec_list throws, and the page
                        // keeps showing the previous goods.
                        if (!StringUtils.isEmpty(endString)) {
                            try {
                                String goods_id = spec_list.getString(endString);
                                getGoodsDetailNew(goods_id);
                            } catch (Exception e) {
                            }
                        }

                        selectedSpecText = str1.substring(0, str1.length() - 1);
                        showSelectedSpec(selectedSpecText);
                        break;
                    default:
                        break;
                }
            }
        };
        // The adapter receives the spec groups, this Handler and the two attr lists that
        // getGoodsDetailNew keeps refilling.
        comListviewAdapter = new ComListviewAdapter(list, GoodsDetailsActivity.this,
                mHandler, attrIdList, attrNameList);
        dialog_listView.setAdapter(comListviewAdapter);
        // Virtual goods and goods with is_fcode "1" cannot be added to the cart. F-code goods also
        // lose the quantity buttons, which are INVISIBLE so the layout keeps their space.
        if (is_virtual.equals("1")) {
            btn_jion_cart.setVisibility(View.GONE);
        }

        if (is_fcode.equals("1")) {
            btn_jion_cart.setVisibility(View.GONE);
            tv_item_minus_comm_detail.setVisibility(View.INVISIBLE);
            tv_item_add_comm_detail.setVisibility(View.INVISIBLE);
        }

        // Every control gets its own DialogClick. All instances share the same outer fields.
        custom_dialog_close.setOnClickListener(new DialogClick());
        tv_item_minus_comm_detail.setOnClickListener(new DialogClick());
        tv_item_add_comm_detail.setOnClickListener(new DialogClick());
        rl_cart.setOnClickListener(new DialogClick());
        btn_buy.setOnClickListener(new DialogClick());
        btn_jion_cart.setOnClickListener(new DialogClick());
        kefu_ll.setOnClickListener(new DialogClick());
    }

    /**
     * 添加购物车
     */
    private void addShopCart() {
        // 未选择规格时按已选文字查找
        String specKey = endString;
        if (StringUtils.isEmpty(specKey)) {
            // Falls back to the displayed text ("默认 : …" or "已选 : …") as the key, for this call
            // only, so a later buy still sees that no spec was picked.
            specKey = goods_type.getText().toString().trim();
        }

        try {
            goodss_id = spec_list.getString(specKey);
        } catch (Exception e) {

        }

        if (StringUtils.isEmpty(goodss_id)) {
            goodss_id = xid;
        }

        // Removes commas before parsing, so "1,000" becomes 1000.
        goodNum = Integer.parseInt(tv_item_number_comm_detail.getText().toString().replace(",", ""));

        // Stock is judged from the "是否有货" text on the page, which either goods_hair_info or the
        // area calculation sets.
        if (gs_ishave.getText().toString().equals("无货")) {
            Toast.makeText(getActivity(), "库存不足", Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
            String key = sp.getString("key", null);
            String url = ApiConfig.baseUrl + "act=member_cart&op=cart_add";
            OkHttpUtils.post().url(url)
                    .addParams("key", key)
                    .addParams("goods_id", goodss_id)
                    .addParams("quantity", goodNum + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                // A code of "400" shows datas.error as a toast. Any other code
                                // counts as success, which refreshes both cart badges and shows
                                // "已加入购物车".
                                boolean isFailure = obj.getString("code").equals("400");
                                if (isFailure) {
                                    JSONObject jsonObject = obj.getJSONObject("datas");
                                    String error = jsonObject.getString("error");
                                    Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Gson gson = new Gson();
                                    CancelOrderBean cancelOrderBean = gson.fromJson(response, CancelOrderBean.class);
                                    if (cancelOrderBean != null) {
                                        getAddShop();
                                        ToastUtil.show(GoodsDetailsActivity.this, "已加入购物车");
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * 购物车的数量的接口
     */
    private void getAddShop() {
        // 购物车数量接口
        SharedPreferences sp1 = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp1.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_cart&op=cart_count";
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            OkHttpUtils.post().url(url).addParams("key", key).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(String response, int i) {
                    Log.d("------", " ++ " + response);
                    Gson gson = new Gson();
                    addCartNum = gson.fromJson(response, GetShopNumberBean.class);
                    if (addCartNum != null) {
                        cartGoodsNum = addCartNum.getDatas().getCart_count();
                        details_tv_cart_goods_amount.setText(cartGoodsNum + "");
                        // tv_cart_goods_amount belongs to the spec dialog, so this line needs
                        // Dialog to have run at least once.
                        tv_cart_goods_amount.setText(cartGoodsNum + "");
                    }
                }
            });
        }
    }

    // 定义弹框里面的点击事件
    public class DialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
            String key = sp.getString("key", null);
            switch (v.getId()) {
                // 关闭优惠券的弹框
                case R.id.text_canel:
                    djq_dialog.dismiss();
                    break;
                case R.id.custom_dialog_close:
                    // Sets the flag first so the showSelectedSpec call below actually writes the
                    // current selection.
                    isboolean = true;
                    showSelectedSpec(selectedSpecText);
                    dialog.dismiss();
                    break;
                // Decrements and then undoes the change below 1. At quantity 1 the count goes to 0
                // and back to 1, and a toast says this is the minimum.
                case R.id.tv_item_minus_comm_detail:
                    // 减
                    goods_nmb--;
                    if (goods_nmb < 1) {
                        goods_nmb++;
                        Toast.makeText(getApplication(), "已是最低购买量",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        tv_item_number_comm_detail
                                .setText(String.valueOf(goods_nmb));

                    }
                    break;
                case R.id.tv_item_add_comm_detail:
                    // 加
                    goods_nmb++;
                    // Caps the quantity at the stock. With goods_storage "3" and goods_nmb 3, a
                    // tap makes it 4, which is over 3, so it goes back to 3 and a toast is shown.
                    int storage = Integer.parseInt(goods_storage);
                    if (goods_nmb > storage) {
                        goods_nmb--;
                        Toast.makeText(getApplication(), "已是最大购买量",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        tv_item_number_comm_detail.setText(String.valueOf(goods_nmb));

                    }

                    break;
                // Opens MainActivity with goods_detail = 1 and finishes this page.
                case R.id.rl_cart:
                    // 判断是否登录
                    if (StringUtils.isEmpty(key)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(GoodsDetailsActivity.this, MainActivity.class);
                        intent.putExtra("goods_detail", 1);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                    break;
                // After the login and stock checks, the goods id comes from one of three places:
                // with no spec picked and "默认" text, the intent id (or gd_ad_id); with no spec
                // picked and other text, the goods_type text looked up in spec_list; with a spec
                // picked, endString looked up in spec_list. It then starts SubmitOrderAcitvity
                // with the id, quantity, storeId and is_virtual.
                case R.id.btn_buy:
                    // 购买
                    if (StringUtils.isEmpty(key)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        if (gs_ishave.getText().toString().equals("无货")) {
                            Toast.makeText(getActivity(), "库存不足", Toast.LENGTH_SHORT).show();
                        } else {
                            goodNum = Integer.parseInt(tv_item_number_comm_detail.getText().toString().replace(",", ""));
                                // A virtual goods can be bought up to virtual_limit at a time;
                                // other goods have no such limit.
                                if (!"1".equals(is_virtual) || goodNum
                                        <= virtual_limit
                                ) {
                                    Log.e("goodnum", "" + goodNum + "====" + virtual_limit);
                                    if (StringUtils.isEmpty(endString)) {
                                        if (goods_type.getText().toString().trim().contains("默认")) {
                                            if (!StringUtils.isEmpty(gd_ad_id)) {
                                                id = gd_ad_id;
                                            }

                                            Log.e("11111111111", "11111111");
                                            Intent intent = new Intent(GoodsDetailsActivity.this, SubmitOrderAcitvity.class);
                                            intent.putExtra("goodId", id);
                                            intent.putExtra("goodNum", goodNum + "");
                                            intent.putExtra("store_id", storeId);
                                            intent.putExtra("is_virtual", is_virtual);
                                            startActivity(intent);
                                        } else {
                                            // Stores the displayed text in endString, so later
                                            // buys and cart adds use that text as their lookup
                                            // key.
                                            endString = goods_type.getText().toString().trim();
                                            Log.e("66666", endString);
                                            Log.e("22222222222", "22222222");
                                            try {
                                                goodss_id = spec_list.getString(endString);
                                                Intent intent = new Intent(GoodsDetailsActivity.this, SubmitOrderAcitvity.class);
                                                intent.putExtra("goodId", goodss_id);
                                                intent.putExtra("goodNum", goodNum + "");
                                                intent.putExtra("store_id", storeId);
                                                intent.putExtra("is_virtual", is_virtual);
                                                startActivity(intent);
                                            } catch (Exception e) {

                                            }
                                        }
                                    } else {
                                        try {
                                            Log.e("77777", endString);
                                            goodss_id = spec_list.getString(endString);
                                            goodNum = Integer.parseInt(tv_item_number_comm_detail.getText().toString().replace(",", ""));
                                            Intent intent = new Intent(GoodsDetailsActivity.this, SubmitOrderAcitvity.class);
                                            intent.putExtra("goodId", goodss_id);
                                            intent.putExtra("goodNum", goodNum + "");
                                            intent.putExtra("store_id", storeId);
                                            intent.putExtra("is_virtual", is_virtual);
                                            startActivity(intent);
                                        } catch (Exception e) {

                                        }
                                    }
                                } else {
                                    // For example, with is_virtual "1", virtual_limit 5 and
                                    // quantity 6, this toast is shown and no order screen opens.
                                    Toast.makeText(getActivity(),
                                            "超出最大购买量", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            dialog.dismiss();
                        }
                    }
                    break;
                case R.id.btn_jion_cart:
                    //加入购物车
                    if (StringUtils.isEmpty(key)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        if (gs_ishave.getText().toString().equals("无货")) {
                            Toast.makeText(getActivity(), "库存不足", Toast.LENGTH_SHORT).show();
                        } else {
                            addShopCart();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新"已选"规格的显示
     *
     * @param item 选中的商品规格 比如颜色,大小,米 等
     */
    public void showSelectedSpec(String item) {
        if (isboolean) {
            details_tv_yixuan.setText("已选： " + item);
        }
        // Because the flag is cleared here, only the first call after the close button sets it
        // writes the row.
        isboolean = false;
    }

    @Override
    protected Context getContext() {
        // Both overrides return the activity itself, so getActivity() and this name the same
        // object throughout the class.
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Wires the bottom bar and the recommendation grid. getGoodsDetailNew calls it right after
     * starting its request, so the listeners are re-registered on every load. Buy and add-to-cart
     * both open the same spec dialog.
     */
    private void setData() {
        details_btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog();
            }
        });
        details_btn_jion_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog();
            }
        });
        details_rl_cart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 进入购物车
                Intent intent = new Intent(GoodsDetailsActivity.this,
                        MainActivity.class);
                intent.putExtra("goods_detail", 1);
                startActivity(intent);
                finish();
            }
        });

        // Opens another GoodsDetailsActivity on top of this one, passing only the recommended
        // item's goods_id as "id".
        goods_gl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                hBean = (HorListBean) gdAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", hBean.getGoods_id());
                startActivity(intent);

            }
        });
    }

    /**
     * Requires a key and opens login otherwise. A code of "400" shows the server's error. Other
     * codes switch the icon to a1 and show "已收藏". isCollect was already flipped by the click.
     */
    private void favoritesAdd() {
        String url = ApiConfig.baseUrl + "act=member_favorites&op=favorites_add";
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            //这里进行收藏商品
            OkHttpUtils.post().url(url)
                    .addParams("key", key)
                    .addParams("goods_id", id)
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(String response, int i) {
                    Gson gson = new Gson();
                    boolean isFailure;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        isFailure = jsonObject.getString("code").equals("400");
                        if (isFailure) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            String error = data.getString("error");
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        } else {

                            CancelOrderBean cancelOrderBean = gson.fromJson(response, CancelOrderBean.class);
                            if (cancelOrderBean != null) {
                                collectIcon.setImageDrawable(getResources()
                                        .getDrawable(R.drawable.a1));
                                ToastUtil.show(GoodsDetailsActivity.this, "已收藏");
                            }

                        }

                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    // 取消收藏
    private void favoritesDelete() {
        String url = ApiConfig.baseUrl + "act=member_favorites&op=favorites_del";
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("fav_id", id)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Gson gson = new Gson();
                boolean isFailure;
                Log.e("ddddddd", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    isFailure = jsonObject.getString("code").equals("400");
                    if (isFailure) {
                        JSONObject data = jsonObject.getJSONObject("datas");
                        String error = data.getString("error");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    } else {

                        CancelOrderBean cancelOrderBean = gson.fromJson(response, CancelOrderBean.class);
                        if (cancelOrderBean != null) {
                            collectIcon.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.a2));
                            ToastUtil.show(GoodsDetailsActivity.this, "已取消收藏");
                        }

                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Resolves xid from the argument or the intent, also loads the text-and-image body, then GETs
     * goods_detail and fills the page. Fields parsed early (spec lists, gifts, promotions,
     * spec_list, images, recommendations, prices, stock, virtual flags) are each wrapped in their
     * own try, but goods_hair_info, store_info, store_credit and store_ww are required. A missing
     * one ends parsing before the phone listener and the spec list are set.
     */
    private void getGoodsDetailNew(String goods_id) {
        String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        String url;
        Intent intent = getIntent();
        if (StringUtils.isEmpty(goods_id)) {
            xid = intent.getStringExtra("id");
        } else {
            xid = goods_id;
        }

        // With neither an argument nor an "id" extra, falls back to gd_ad_id from address
        // selection.
        if (StringUtils.isEmpty(xid)) {
            url = ApiConfig.baseUrl + "act=goods&op=goods_detail&goods_id=" + gd_ad_id + "&key=" + key;
            loadGraphicDetail(gd_ad_id);
        } else {
            url = ApiConfig.baseUrl + "act=goods&op=goods_detail&goods_id=" + xid + "&key=" + key;
            loadGraphicDetail(xid);
        }

        // 日志里不带登录 key
        Log.e("url_detail", url.substring(0, url.lastIndexOf("&key=")));

        // Both URL forms end with "&key=" and the key, so lastIndexOf always finds it.
        OkHttpUtils.get().url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {

                        Log.d("-----", " == " + response);
                        // bean is set as soon as any reply arrives. The collect click only checks
                        // it for null as a sign that the detail has loaded.
                        bean = new GoodsDetailsBean();
                        try {
                            // A reply without datas, goods_info or goods_evaluate_info throws
                            // here. The outer catch then skips the whole rendering silently.
                            JSONObject object = new JSONObject(response);
                            JSONObject jsonData = object.getJSONObject("datas");
                            Log.e("jsonData", jsonData.toString());
                            JSONObject jsonGood_info = jsonData.getJSONObject("goods_info");
                            Log.e("jsonGood_info", jsonGood_info.toString());
                            JSONObject jsonEvaluate_info = jsonData.getJSONObject("goods_evaluate_info");
                            Log.e("jsonEvaluate_info", jsonEvaluate_info.toString());
                            try {
                                JSONObject jsonGood_spec = jsonGood_info.getJSONObject("goods_spec");
                                Iterator<String> iterator = jsonGood_spec.keys();
                                attrIdList.clear();
                                attrNameList.clear();

                                // Keys arrive in the order JSONObject.keys() gives them. Dialog
                                // pairs that order with list's order.
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String value = jsonGood_spec.getString(key);
                                    System.out.println("key: " + key + ",value" + value);
                                    Log.e("key: " + key, "value" + value);
                                    attrIdList.add(key);
                                    attrNameList.add(value);

                                    Log.e("attrIdList", attrIdList.toString());
                                    Log.e("attrNameList", attrNameList.toString());
                                }

                            } catch (Exception e) {

                            }

                            try {
                                // 赠品
                                JSONArray jsonArray = jsonData.getJSONArray("gift_array");
                                detail_lv_zp = findViewById(R.id.detail_lv_zp);
                                zengping_ll_info = findViewById(R.id.zengping_ll_info);
                                zlistBean = new ArrayList<>();
                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                    zBean = new ZengPinBean();
                                    JSONObject object1 = jsonArray.getJSONObject(i1);
                                    String name = object1.getString("gift_goodsname");
                                    zBean.setName(name);
                                    String id = object1.getString("gift_goodsid");
                                    zBean.setId(id);
                                    zlistBean.add(i1, zBean);
                                }
                                // No gifts hides zp_ll_info. Any gift shows the gift block and the
                                // promotion title.
                                if (zlistBean.size() == 0) {
                                    zp_ll_info.setVisibility(View.GONE);
                                } else {
                                    zengping_ll_info.setVisibility(View.VISIBLE);
                                    cx_txt_title.setVisibility(View.VISIBLE);
                                }
                                zpAdapter = new ZengPinAdapter(getActivity(), zlistBean);
                                detail_lv_zp.setAdapter(zpAdapter);
                                zpAdapter.notifyDataSetChanged();

                                detail_lv_zp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        zBean = (ZengPinBean) zpAdapter.getItem(position);
                                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                        intent.putExtra("id", zBean.getId());
                                        startActivity(intent);

                                    }
                                });

                            } catch (Exception e) {

                            }
                            try {
                                JSONArray jsonArray = jsonData.getJSONArray("voucher");
                                // Only the array's length matters. A missing voucher key logs the
                                // message and hides the voucher row as well.
                                if (jsonArray.length() > 0) {
                                } else {
                                    details_rl_yhj.setVisibility(View.GONE);
                                }
                            } catch (Exception E) {
                                Log.e("Exception_yhq", E.getMessage().toString());
                                details_rl_yhj.setVisibility(View.GONE);
                            }

                            try {
                                // 直降优惠
                                String title = jsonGood_info.getString("title");
                                // A non-empty title shows the price-drop block. Missing down_price
                                // or lower_limit keys throw, and the catch hides the block again.
                                if (StringUtils.isEmpty(title)) {
                                    duyh_ll_info.setVisibility(View.GONE);
                                } else {
                                    zengping_ll_info.setVisibility(View.VISIBLE);
                                    duyh_ll_info.setVisibility(View.VISIBLE);
                                    cx_txt_title.setVisibility(View.VISIBLE);
                                }
                                String down_price = jsonGood_info.getString("down_price");
                                String lower_limit = jsonGood_info.getString("lower_limit");
                                dmyh_txt_info.setText("直降 ¥" + down_price + "最低" + lower_limit + "件起");
                            } catch (Exception e) {
                                duyh_ll_info.setVisibility(View.GONE);
                            }

                            try {
                                dmyh_txt_title.setText(jsonGood_info.getString("title"));
                            } catch (Exception e) {

                            }

                            try {
                                // 满即送
                                JSONObject mansongInfo = jsonData.getJSONObject("mansong_info");
                                // 判断是否为空
                                if (StringUtils.isEmpty(mansongInfo.toString())) {
                                    mjs_ll_info.setVisibility(View.GONE);
                                } else {
                                    zengping_ll_info.setVisibility(View.VISIBLE);
                                    mjs_ll_info.setVisibility(View.VISIBLE);
                                    cx_txt_title.setVisibility(View.VISIBLE);
                                }
                                mjs_txt_title.setText("满即送");
                            } catch (Exception e) {

                            }
                            try {
                                // 满即送
                                JSONObject mansongInfo = jsonData.getJSONObject("mansong_info");
                                // Each rule becomes one MjsBean. A rule without goods_image_url
                                // gets an empty URL, but any other missing key drops the whole
                                // list and leaves the adapter unchanged.
                                JSONArray rules = mansongInfo.getJSONArray("rules");

                                mjsBeanList = new ArrayList<>();
                                for (int i1 = 0; i1 < rules.length(); i1++) {
                                    // 初始化
                                    mjsBean = new MjsBean();

                                    JSONObject object1 = rules.getJSONObject(i1);
                                    String rule_id = object1.getString("rule_id");
                                    mjsBean.setRule_id(rule_id);

                                    String mansong_id = object1.getString("mansong_id");
                                    mjsBean.setMansong_id(mansong_id);

                                    String price1 = object1.getString("price");
                                    mjsBean.setPrice(price1);

                                    String discount1 = object1.getString("discount");
                                    mjsBean.setDiscount(discount1);

                                    String mansong_goods_name = object1.getString("mansong_goods_name");
                                    mjsBean.setMansong_goods_name(mansong_goods_name);

                                    String goods_id = object1.getString("goods_id");
                                    mjsBean.setGoods_id(goods_id);

                                    try {
                                        String goods_image_url = object1.getString("goods_image_url");
                                        mjsBean.setGoods_image_url(goods_image_url);
                                    } catch (Exception e) {
                                        mjsBean.setGoods_image_url("");
                                    }

                                    mjsBeanList.add(mjsBean);
                                }
                                mjsAdapter = new MjsAdapter(getActivity(), mjsBeanList);
                                mjs_lv.setAdapter(mjsAdapter);


                            } catch (Exception e) {

                            }


                            try {
                                spec_list = jsonData.getJSONObject("spec_list");
                            } catch (Exception e) {

                            }

                            try {
                                shoucang = jsonData.getString("is_favorate");
                            } catch (Exception e) {

                            }

                            detail_iv_collect = findViewById(R.id.detail_iv_collect);
                            collectIcon = findViewById(R.id.shoucang);
                            // 判断是否收藏过
                            if (shoucang.equals("true")) {
                                collectIcon.setImageResource(R.drawable.a1);
                                isCollect = true;
                            } else {
                                collectIcon.setBackgroundResource(R.drawable.a2);
                                isCollect = false;
                            }

                            // The toggle happens at click time, before the request returns, so a
                            // failed request leaves isCollect out of step with the server until
                            // the next load resets it.
                            detail_iv_collect.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (bean != null) {
                                        if (isCollect) {
                                            favoritesDelete();
                                        } else {
                                            favoritesAdd();
                                        }
                                        isCollect = !isCollect;
                                    } else {
                                        ToastUtil.show(GoodsDetailsActivity.this,
                                                "请检查网络连接");
                                    }
                                }
                            });

                            // 主图的地址
                            gd_img_big = findViewById(R.id.gd_img_big);
                            // 轮播图

                            try {
                                // imglist is replaced on each load, and the banner is rebuilt even
                                // when the array is empty. A missing goods_image key leaves the
                                // previous banner.
                                JSONArray jsonGood_image = jsonData.getJSONArray("goods_image");
                                imglist = new ArrayList<BannerInfo>();
                                if (jsonGood_image.length() > 0) {
                                    // 轮播图
                                    for (int j = 0; j < jsonGood_image.length(); j++) {
                                        imglist.add(new BannerInfo(jsonGood_image.get(j).toString()));
                                    }

                                    try {
                                        Glide.with(getApplicationContext())
                                                .load(imgAttrList.get(0).getUrllink() + "?t=" + Math.random())
                                                .placeholder(R.drawable.defult_picture)
                                                .error(R.drawable.defult_picture)
                                                .into(dialog_img);
                                    } catch (Exception e) {

                                    }
                                }
                                loadBannerList(imglist, jsonGood_info.getString("goods_name"));
                            } catch (Exception e) {

                            }

                            // 推荐商品
                            try {
                                JSONArray jsonGood_commend_list = jsonData.getJSONArray("goods_commend_list");
                                listBeen = new ArrayList<>();
                                if (jsonGood_commend_list.length() != 0) {
                                    // 分销没有店长推荐
                                    if (fenxiao) {
                                        horizontal_ll_info.setVisibility(View.GONE);
                                    } else {
                                        horizontal_ll_info.setVisibility(View.VISIBLE);
                                    }

                                    for (int j = 0; j < jsonGood_commend_list.length(); j++) {
                                        hBean = new HorListBean();
                                        JSONObject object2 = jsonGood_commend_list.getJSONObject(j);
                                        String goods_id = object2.getString("goods_id");
                                        hBean.setGoods_id(goods_id);
                                        String goods_name = object2.getString("goods_name");
                                        hBean.setGoods_name(goods_name);
                                        String goods_price = object2.getString("goods_price");
                                        hBean.setGoods_price(goods_price);
                                        String goods_image_url = object2.getString("goods_image_url");
                                        hBean.setGoods_image_url(goods_image_url);
                                        //添加到集合里面
                                        listBeen.add(hBean);
                                    }
                                    //设置adapter
                                    gdAdapter = new MyGDAdapter(getActivity(), listBeen);
                                    goods_gl.setAdapter(gdAdapter);
                                    gdAdapter.notifyDataSetChanged();

                                } else {
                                    horizontal_ll_info.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {

                            }


                            // 商品名称
                            try {
                                // gs_name is set first. dialog_goods_name is null until a spec
                                // dialog has been built, in which case the second call throws and
                                // the catch swallows it.
                                gs_name.setText(jsonGood_info.getString("goods_name"));
                                dialog_goods_name.setText(jsonGood_info.getString("goods_name"));
                            } catch (Exception e) {

                            }

                            // 商品简介
                            try {
                                gs_jingle.setText(jsonGood_info.getString("goods_jingle"));
                                String string = gs_jingle.getText().toString().trim();
                                if (StringUtils.isEmpty(string)) {
                                    gs_jingle.setVisibility(View.GONE);
                                } else {
                                    gs_jingle.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }

                            // 销量
                            try {
                                gs_sale.setText("销量：" + jsonGood_info.getString("goods_salenum") + "件");
                                details_tv_xl.setText("销量：" + jsonGood_info.getString("goods_salenum") + "件");
                            } catch (Exception e) {

                            }

                            // 商品的活动类型
                            try {
                                // 商品的如果type为0 ,就不是限时折扣,就是原来的商品
                                // 否则显示促销价
                                if (jsonGood_info.getString("goods_promotion_type").equals("0")) {
                                    if (fenxiao) {
                                        gs_price.setText("注册会员 : " + jsonGood_info.getString("goods_price"));
                                    } else {
                                        gs_price.setText(jsonGood_info.getString("goods_price"));
                                    }
                                    dialog_goods_price.setText(jsonGood_info.getString("goods_price"));
                                } else {
                                    details_tv_now_price_cx.setVisibility(View.VISIBLE);
                                    details_tv_now_price_cx.setText("¥" + jsonGood_info.getString("goods_price"));
                                    details_tv_now_price_cx.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间线
                                    if (fenxiao) {
                                        gs_price.setText("注册会员 : " + jsonGood_info.getString("goods_promotion_price"));
                                    } else {
                                        gs_price.setText(jsonGood_info.getString("goods_promotion_price"));
                                    }
                                    Log.d("-----", "*---**" + jsonGood_info.getString("goods_promotion_price"));
                                    dialog_goods_price.setText(jsonGood_info.getString("goods_promotion_price"));
                                }
                            } catch (Exception e) {

                            }

                            // 原来的价格
                            try {
                                gs_marketprice.setText(jsonGood_info.getString("goods_marketprice"));
                            } catch (Exception e) {

                            }

                            // 如果为会员价就显示会员价
                            try {
                                // "0.00" parses to 0.0 and hides the row. A non-zero value shows
                                // "会员价" in red for members. Non-members see the struck-through
                                // market price on the page, while the dialog still says "会员价".
                                hy_price = Double.parseDouble(jsonGood_info.getString("goods_price_member"));
                                Log.e("hy_price", hy_price + "");
                                if (hy_price == 0.0) {
                                    details_tv_price_hy.setVisibility(View.GONE);
                                } else {
                                    if (fenxiao) {
                                        details_tv_price_hy.setVisibility(View.GONE);
                                    } else {
                                        details_tv_price_hy.setVisibility(View.VISIBLE);
                                    }
                                    if (isHuiYuan) {
                                        details_tv_price_hy.setText("会员价:¥" + jsonGood_info.getString("goods_price_member"));
                                        details_tv_price_hy.setTextColor(Color.RED);
                                        details_tv_price_hy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                        details_tv_price_hy.setPaintFlags(details_tv_price_hy.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));// 去掉中划线

                                        dialog_tv_hy_price.setText("会员价:¥" + jsonGood_info.getString("goods_price_member"));
                                    } else {
                                        details_tv_price_hy.setText("市场价:¥" + jsonGood_info.getString("goods_marketprice"));
                                        details_tv_price_hy.setTextColor(Color.parseColor("#CCCCCC"));
                                        details_tv_price_hy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                        details_tv_price_hy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间线

                                        dialog_tv_hy_price.setText("会员价:¥" + jsonGood_info.getString("goods_price_member"));
                                    }
                                }
                            } catch (Exception e) {

                            }


                            // 库存
                            try {
                                // Stored as text. The plus button parses it later, so a
                                // non-numeric value only fails when that button is tapped.
                                goods_storage = jsonGood_info.getString("goods_storage");
                                Log.e("goods_storage", goods_storage);
                                details_tv_kc.setText("库存：" + goods_storage + "件");
                                dialog_goods_nmb.setText("库存：" + goods_storage + "件");
                            } catch (Exception e) {

                            }

                            // 是否虚拟商品
                            try {
                                // is_virtual "1" hides the page's cart button. Dialog reads
                                // is_virtual and is_fcode with equals, so both must have been set
                                // by a reply before the dialog opens.
                                is_virtual = jsonGood_info.getString("is_virtual");
                                if (is_virtual.equals("1")) {
                                    details_btn_jion_cart.setVisibility(View.GONE);
                                }
                                virtual_limit = jsonGood_info.getInt("virtual_limit");
                                Log.e("virtual_limit", virtual_limit + "=====");

                            } catch (Exception e) {

                            }

                            try {
                                is_fcode = jsonGood_info.getString("is_fcode");
                                if (is_fcode.equals("1")) {
                                    details_btn_jion_cart.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {

                            }


                            try {
                                // 默认选中的规格
                                String app_goods_spec = jsonGood_info.getString("app_goods_spec");
                                if (app_goods_spec.equals("null")) {
                                    details_tv_yixuan.setText("已选：默认");
                                } else {
                                    details_tv_yixuan.setText("已选：" + app_goods_spec.replace("|", " "));
                                }
                            } catch (Exception e) {

                            }

                            // 评价人数
                            try {
                                detail_txt_pjrs.setText("(" + jsonGood_info.getString("evaluation_count") + "人评价)");

                            } catch (Exception e) {

                            }

                            // Read outside any try, so a reply without goods_hair_info stops here,
                            // before the store info and spec list.
                            JSONObject jsonGoods_hair_info = jsonData.getJSONObject("goods_hair_info");
//                      判段是否是从选择界面进入的
                            if (StringUtils.isEmpty(gd_ad_id)) {
                                try {
                                    String area_name = jsonGoods_hair_info.getString("area_name");
                                    gs_Address.setText(area_name);
                                } catch (Exception e) {
                                }
                                // 是否有货
                                try {
                                    gs_ishave.setText(jsonGoods_hair_info.getString("if_store_cn"));
                                    isHave = jsonGoods_hair_info.getString("if_store_cn");

                                } catch (Exception e) {

                                }
                                // 运费
                                try {
                                    gs_addressPrice.setText(jsonGoods_hair_info.getString("content"));
                                    details_tv_sale_kd.setText(jsonGoods_hair_info.getString("content"));
                                } catch (Exception e) {

                                }
                            }
                            // 商家信息
                            JSONObject jsonStore_info = jsonData.getJSONObject("store_info");
                            // 店主电话
                            try {
                                phone_kf = jsonStore_info.getString("store_phone");
                            } catch (Exception e) {

                            }

                            // 店主
                            try {
                                Picasso.with(getActivity()).load(jsonStore_info.getString("store_avatar"))
                                        .placeholder(R.drawable.defult_picture).into(sotreImgRight);
                            } catch (Exception e) {

                            }

                            try {
                                member_id = jsonStore_info.getString("member_id");
                            } catch (Exception e) {

                            }

                            // 分数
                            details_tv_store_name = findViewById(R.id.details_tv_store_name);
                            ms_num = findViewById(R.id.detail_tv_ms_score);
                            ms_percent = findViewById(R.id.detail_tv_ms_grade);
                            fw_num = findViewById(R.id.detail_tv_fw_score);
                            fw_percent = findViewById(R.id.detail_tv_fw_grade);
                            wl_num = findViewById(R.id.detail_tv_fh_score);
                            wl_percent = findViewById(R.id.detail_tv_fh_grade);
                            JSONObject jsonStore_credit = jsonStore_info.getJSONObject("store_credit");

                            // 商家名
                            try {
                                details_tv_store_name.setText(jsonStore_info.getString("store_name"));
                            } catch (Exception e) {

                            }

                            // 商家id
                            try {
                                storeId = jsonStore_info.getString("store_id");
                            } catch (Exception e) {

                            }

                            try {
                                JSONObject store_desccredit = jsonStore_credit.getJSONObject("store_desccredit");
                                ms_percent.setText(store_desccredit.getString("percent_text"));
                                ms_num.setText(store_desccredit.getString("credit"));

                            } catch (Exception e) {

                            }

                            try {
                                JSONObject store_desccredit = jsonStore_credit.getJSONObject("store_servicecredit");
                                fw_percent.setText(store_desccredit.getString("percent_text"));
                                fw_num.setText(store_desccredit.getString("credit"));
                            } catch (Exception e) {

                            }

                            try {
                                JSONObject store_desccredit = jsonStore_credit.getJSONObject("store_deliverycredit");
                                wl_percent.setText(store_desccredit.getString("percent_text"));
                                wl_num.setText(store_desccredit.getString("credit"));
                            } catch (Exception e) {

                            }


                            // 客服
                            String store_ww = jsonStore_info.getString("store_ww");
                            // Reads phone_kf when tapped, so it uses the value from the latest
                            // reply. It confirms with a dialog before starting ACTION_CALL.
                            kefu_ll_main.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("phone_kf", phone_kf);
                                    if (StringUtils.isEmpty(phone_kf)) {
                                        Toast.makeText(getActivity(), "商家未留下联系方式", Toast.LENGTH_SHORT).show();
                                    } else if (phone_kf != "null") {
                                        new AlertDialog.Builder(getActivity())
                                                .setTitle("是否拨打？")
                                                .setMessage(phone_kf)
                                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // 点击 是 拨打电话
                                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_kf));
                                                        startActivity(intent);
                                                    }
                                                })
                                                .setNegativeButton("否", null).show();

                                    } else {
                                        Toast.makeText(getActivity(), "商家未留下联系方式", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            // optJSONArray returns null when spec is absent. list has then just
                            // been replaced by an empty list, and the length call throws into the
                            // outer catch.
                            JSONArray jsonSpec = jsonGood_info.optJSONArray("spec");
                            // 规格
                            list = new ArrayList<>();
                            for (int j = 0; j < jsonSpec.length(); j++) {
                                SpecBean spec = new SpecBean();
                                JSONObject object2 = jsonSpec.getJSONObject(j);
                                // Each missing id, name or node field is skipped on its own. The
                                // group is still added, possibly without nodes.
                                try {
                                    String id = object2.getString("id");
                                    spec.setId(id);
                                } catch (Exception e) {

                                }
                                try {
                                    String name = object2.getString("name");
                                    spec.setName(name);
                                } catch (Exception e) {

                                }
                                try {
                                    JSONArray jsonArray = object2.getJSONArray("nodes");
                                    itemlist = new ArrayList<>();
                                    for (int a = 0; a < jsonArray.length(); a++) {
                                        SpecBean.NodesBean node = new SpecBean.NodesBean();
                                        JSONObject object3 = jsonArray.getJSONObject(a);
                                        try {
                                            String idxx = object3.getString("id");
                                            node.setId(idxx);
                                        } catch (Exception e) {

                                        }
                                        try {
                                            String nameXx = object3.getString("name");
                                            node.setName(nameXx);
                                        } catch (Exception e) {

                                        }
                                        try {
                                            String imgs = object3.getString("img");
                                            node.setImg(imgs);
                                        } catch (Exception e) {

                                        }
                                        // 添加数据
                                        itemlist.add(node);
                                    }
                                    spec.setNodes(itemlist);

                                } catch (Exception e) {

                                }
                                list.add(spec);
                            }

                        } catch (Exception e) {

                        }
                    }
                });
        // Runs synchronously right after the request starts, not in its callback, so the bottom
        // buttons respond before the reply arrives.
        setData();
    }

    /**
     * onGetAdress(改变收货地址)
     *
     * @param goods_id
     */
    private void onGetAdress(String goods_id) {
        String url = ApiConfig.baseUrl + "act=goods&op=calc&goods_id=" + goods_id + "&area_id=" + two_id;
        Log.e("area_id", area_id);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("-----", " ** " + response);
                try {
                    Gson gson = new Gson();
                    gdaBean = new GdAdressBean();
                    gdaBean = gson.fromJson(response, GdAdressBean.class);
                    gs_ishave.setText(gdaBean.getDatas().getIf_store_cn());
                    gs_addressPrice.setText(gdaBean.getDatas().getContent());
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // 返回键先关闭大图弹框,否则关闭界面
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (fanHui) {
                popupWindow.dismiss();
                fanHui = false;
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

}
