/*
 * Shows one order's details, identified by the "orderId" intent extra, and lets the user act on
 * that order. onCreate inflates and binds the views, then getData fetches the order and Gson
 * parses it into bbean. The parsed reply fills the goods and gift lists, and then setData fills
 * the text and picks the visible action buttons from the lock flag and the order state. getWl
 * separately fetches the latest delivery entry, and the cancel and confirm-receipt buttons post
 * through onCanle and onQrsh. Every request sends the login key stored in the "whj_login"
 * preferences.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.DDXQBean;
import com.solrolix.bean.DDZPBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.home.activity.myorder.PublishPingJiaActivity;
import com.solrolix.ui.home.activity.myorder.WuLiuActivity;
import com.solrolix.ui.home.adapter.SCDhXqAdapter;
import com.solrolix.ui.person.activity.KeFuTalkActivity;
import com.solrolix.ui.shop.activity.refund.DDTKActivity;
import com.solrolix.ui.shop.adapter.DDZpAdapter;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class DDXQActivity extends BaseActivity {


    /**
     * These views are assigned by the generated binder inside ButterKnife.bind. They are null
     * before that call and after unbind.
     */
    @BindView(R.id.scend_lv)
    NoScrollListView scendLv;
    @BindView(R.id.scend_txt_shr)
    TextView scendTxtShr;
    @BindView(R.id.scend_txt_mjly)
    TextView scendTxtMjly;


    @BindView(R.id.scend_txt_shdz)
    TextView scendTxtShdz;
    @BindView(R.id.scend_txt_jifen)
    TextView scendTxtJifen;
    @BindView(R.id.scend_txt_ddbh)
    TextView scendTxtDdbh;
    @BindView(R.id.scend_txt_cjsj)
    TextView scendTxtCjsj;
    @BindView(R.id.scend_txt_qxdd)
    TextView scendTxtQxdd;
    @BindView(R.id.scend_txt_wlname)
    TextView scendTxtWlname;
    @BindView(R.id.scend_txt_wlinfo)
    TextView scendTxtWlinfo;
    @BindView(R.id.scend_ll_wl)
    LinearLayout scendLlWl;
    @BindView(R.id.scend_txt_fp)
    TextView scendTxtFp;
    @BindView(R.id.scend_txt_wuyong)
    TextView scendTxtWuyong;
    @BindView(R.id.scend_txt_tip)
    TextView scendTxtTip;
    @BindView(R.id.scend_txt_fksj)
    TextView scendTxtFksj;
    @BindView(R.id.scend_txt_kf)
    TextView scendTxtKf;
    @BindView(R.id.scend_txt_tel)
    TextView scendTxtTel;
    @BindView(R.id.scend_txt_qrsh)
    TextView scendTxtQrsh;
    @BindView(R.id.ddxx_zp_lv)
    NoScrollListView ddxxZpLv;
    @BindView(R.id.scend_txt_ddtk)
    TextView scendTxtDdtk;
    @BindView(R.id.scend_txt_tkth)
    TextView scendTxtTkth;
    @BindView(R.id.scdd_txt_num_end_one)
    TextView scddTxtNumEndOne;
    @BindView(R.id.scdd_txt_sign_end_one)
    TextView scddTxtSignEndOne;
    @BindView(R.id.scdd_txt_goods_end_one)
    TextView scddTxtGoodsEndOne;
    @BindView(R.id.scdd_img_goods_end_one)
    ImageView scddImgGoodsEndOne;
    @BindView(R.id.scend_txt_zongjia)
    TextView scendTxtZongjia;
    @BindView(R.id.scend_txt_wzt)
    TextView scendTxtWzt;
    @BindView(R.id.scend_txt_storename)
    TextView scendTxtStorename;
    @BindView(R.id.jfdd_ll_goods_end_one)
    LinearLayout jfddLlGoodsEndOne;
    @BindView(R.id.scend_txt_ckwl)
    TextView scendTxtCkwl;
    @BindView(R.id.scend_txt_pj)
    TextView scendTxtPj;
    @BindView(R.id.scend_txt_fkfs)
    TextView scendTxtFkfs;
    @BindView(R.id.jfend_top_title)
    TitleWidget jfendTopTitle;
    @BindView(R.id.scend_txt_wcsj)
    TextView scendTxtWcsj;

    /**
     * The order id, read from the "orderId" extra on each getData call. getWl, onCanle, onQrsh and
     * the click handlers all send this value.
     */
    private String id;
    /**
     * The latest order reply that passed the null checks in getData. setData and the click
     * listeners read it when they run, so a later reply changes what a later click uses.
     */
    private DDZPBean bbean;
    private DDXQBean bean;
    private List<DDXQBean.DatasBean.OrderInfoBean.GoodsListBean> listBeen;
    /**
     * The goods list from bbean, handed to the adapter.
     */
    private List<DDZPBean.DatasBean.OrderInfoBean.GoodsListBean> blistBeen;
    /**
     * Rebuilt on every order reply rather than updated in place.
     */
    private SCDhXqAdapter adapter;

    /**
     * The gift list from bbean. It may be null, which is why its binding sits inside a try block.
     */
    private List<DDZPBean.DatasBean.OrderInfoBean.ZengpinListBean> zpBeen;
    private DDZpAdapter zpAdapter;


    /**
     * Setup happens in onCreate and onResume instead, so these three overrides are empty.
     */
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

    /**
     * Both getContext and getActivity return the activity itself, which the code uses for
     * preferences, adapters, dialogs and intents.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because the binder requires every view to exist.
        setContentView(R.layout.activity_scdd_swdd);
        ButterKnife.bind(this);
        jfendTopTitle.setTitle("订单详情");
        // getData must run before getWl. It assigns id synchronously, before its request starts,
        // and getWl posts that id.
        getData();
        // getWl runs only here, so the logistics row is not refreshed when the activity resumes.
        getWl();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so the first open sends two order requests.
        // Later resumes, such as coming back from the refund, review or logistics screens, fetch
        // the order state again.
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("orderId");

        Log.e("id", id);

        // The login key is read fresh for each request.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);

        // A GET request with the key and the order id in the query string. The POST calls below
        // send the same two values as form parameters.
        String path = ApiConfig.BASE_URL + "act=member_order&op=order_info&key=" + key + "&order_id=" + id;

        OkHttpUtils
                .get()
                .url(path)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        handleResponse(response, i);
                    }

                    // Here id is the request's int parameter, and it hides the activity's order id
                    // field. Code added to this method that needs the order id must use
                    // DDXQActivity.this.id.
                    public void handleResponse(String response, int id) {
                        Log.e("response-----------", response);
                        Gson gson = new Gson();
                        DDZPBean parsed = new DDZPBean();
                        parsed = gson.fromJson(response, DDZPBean.class);
                        // The guard returns before bbean changes. A reply without datas or
                        // order_info keeps the previous order on screen and skips setData.
                        if (parsed == null || parsed.getDatas() == null || parsed.getDatas().getOrder_info() == null) {
                            return;
                        }
                        bbean = parsed;

                        blistBeen = bbean.getDatas().getOrder_info().getGoods_list();

                        // A new adapter is built on each reply with that reply's order state and
                        // lock flag, so the list never mixes in an older reply's state.
                        adapter = new SCDhXqAdapter(getActivity(), blistBeen, bbean.getDatas().getOrder_info().getOrder_state(), bbean.getDatas().getOrder_info().isIf_lock());
                        Log.e("isIf_lock()", (bbean.getDatas().getOrder_info().isIf_lock()) + "");
                        scendLv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // The gift list may be missing; failures here are ignored
                        try {
                            zpBeen = bbean.getDatas().getOrder_info().getZengpin_list();
                            zpAdapter = new DDZpAdapter(getActivity(), zpBeen);
                            ddxxZpLv.setAdapter(zpAdapter);
                            zpAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                        // setData runs only after both lists are bound and only when the guard
                        // passed, so it can rely on order_info being present.
                        setData();
                    }
                });
    }


    private void getWl() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);

        // Unlike getData, this request sends the key and the order id in the POST body.
        String path = ApiConfig.BASE_URL + "act=member_order&op=get_current_deliver";

        OkHttpUtils
                .post()
                .url(path)
                .addParams("key", key)
                .addParams("order_id", id)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        handleResponse(response, i);
                    }

                    // As in getData's handler, id here is the request int, not the order id.
                    public void handleResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");

                            JSONObject jsonObject = object.getJSONObject("datas");

                            // A "400" reply only logs datas.error, and the logistics row keeps its
                            // current visibility.
                            if (code.equals("400")) {
                                Log.e("WuliuSCDD", jsonObject.getString("error"));
                            } else {
                                // Any other code shows the row and fills it from
                                // datas.deliver_info: "context" goes to the name view and "time"
                                // to the info view. If deliver_info is missing, the row is already
                                // visible when the exception is thrown, so it stays visible with
                                // its old text.
                                scendLlWl.setVisibility(View.VISIBLE);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("deliver_info");
                                scendTxtWlname.setText(jsonObject1.getString("context"));
                                scendTxtWlinfo.setText(jsonObject1.getString("time"));
                            }
                        } catch (Exception e) {
                            // Reached by a reply that is not JSON or that lacks code, datas or a
                            // deliver_info field.
                            Log.e("ExceptionSCDD", e.getMessage().toString());
                        }

                    }
                });
    }


    /**
     * Fills the views from bbean and wires the click listeners. It runs after every order
     * response, so the listeners are replaced each time. Action buttons are hidden first and then
     * shown for the current state, so none stays from an earlier response.
     */
    private void setData() {

        // The status text comes from the server's state_desc. Below, only state "0" overwrites it.
        scendTxtWzt.setText(bbean.getDatas().getOrder_info().getState_desc());
        // Show the action buttons that fit the lock flag and the order state
        scendTxtTkth.setVisibility(View.GONE);
        scendTxtQrsh.setVisibility(View.GONE);
        scendTxtDdtk.setVisibility(View.GONE);
        scendTxtCkwl.setVisibility(View.GONE);
        scendTxtQxdd.setVisibility(View.GONE);
        scendTxtPj.setVisibility(View.GONE);
        // The lock flag wins over the state. A locked order in state "30" shows only scendTxtTkth
        // and no logistics or receipt button. A state other than 0, 10, 20, 30 or 40 shows no
        // button at all.
        if (bbean.getDatas().getOrder_info().isIf_lock()) {
            scendTxtTkth.setVisibility(View.VISIBLE);
            scendTxtQrsh.setVisibility(View.GONE);
            scendTxtDdtk.setVisibility(View.GONE);
        } else if (bbean.getDatas().getOrder_info().getOrder_state().equals("30")) {
            scendTxtCkwl.setVisibility(View.VISIBLE);
            scendTxtQrsh.setVisibility(View.VISIBLE);
        } else if (bbean.getDatas().getOrder_info().getOrder_state().equals("10")) {
            scendTxtQxdd.setVisibility(View.VISIBLE);
        } else if (bbean.getDatas().getOrder_info().getOrder_state().equals("0")) {
            // State "0" shows no button and replaces the status text.
            scendTxtWzt.setText("已取消");
        } else if (bbean.getDatas().getOrder_info().getOrder_state().equals("40")) {
            scendTxtCkwl.setVisibility(View.VISIBLE);
            scendTxtPj.setVisibility(View.VISIBLE);
        } else if (bbean.getDatas().getOrder_info().getOrder_state().equals("20")) {
            scendTxtDdtk.setVisibility(View.VISIBLE);
        }
        // Listeners are attached whatever the button's visibility. A GONE view receives no clicks,
        // so a hidden button's listener never fires.
        scendTxtPj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishPingJiaActivity.class);
                intent.putExtra("orderId", id);
                startActivity(intent);
            }
        });
        scendTxtDdtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DDTKActivity.class);
                // DDTKActivity reads the id under "order_id", while the review and logistics
                // screens get it under "orderId". Each key must match the activity that receives
                // it.
                intent.putExtra("order_id", id);
                startActivity(intent);
            }
        });

        scendTxtQxdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("是否取消订单？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // onCanle only starts the request. The button is hidden at once,
                                // before any reply, and onCanle shows it again on failure.
                                onCanle();
                                scendTxtQxdd.setVisibility(View.GONE);
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
            }
        });

        scendTxtQrsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQrsh();
                scendTxtQrsh.setVisibility(View.GONE);
            }
        });

        scendTxtCkwl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WuLiuActivity.class);
                intent.putExtra("orderId", id);
                startActivity(intent);
            }
        });

        // Tapping the logistics row opens the same logistics screen as the scendTxtCkwl button.
        scendLlWl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WuLiuActivity.class);
                intent.putExtra("orderId", id);
                startActivity(intent);
            }
        });

        scendTxtStorename.setText("  " + bbean.getDatas().getOrder_info().getStore_name());
        scendTxtShr.setText("  收货人：" + bbean.getDatas().getOrder_info().getExtend_order_common().getReciver_name());
        scendTxtShdz.setText("收货地址：" + bbean.getDatas().getOrder_info().getExtend_order_common().getReciver_info().getAddress());
        // An empty order message hides this row, and the same test hides the invoice and
        // payment-time rows below. The text is still set in each case, and none of the three rows
        // is shown again in this method.
        if (bbean.getDatas().getOrder_info().getExtend_order_common().getOrder_message().equals("")) {
            scendTxtMjly.setVisibility(View.GONE);
        }
        scendTxtMjly.setText("    " + bbean.getDatas().getOrder_info().getExtend_order_common().getOrder_message());
        if (bbean.getDatas().getOrder_info().getInvoice().equals("")) {
            scendTxtFp.setVisibility(View.GONE);
        }
        scendTxtFp.setText("    " + bbean.getDatas().getOrder_info().getInvoice());
        scendTxtFkfs.setText("        " + bbean.getDatas().getOrder_info().getPayment_name());
        // The shipping fee goes into scendTxtJifen and order_amount into scendTxtZongjia, each
        // after a "¥" sign, exactly as the server sends them.
        scendTxtJifen.setText("¥" + bbean.getDatas().getOrder_info().getShipping_fee());
        scendTxtZongjia.setText("¥" + bbean.getDatas().getOrder_info().getOrder_amount());
        // The number shown here is pay_sn, not the order id that the requests send.
        scendTxtDdbh.setText("订单编号 " + bbean.getDatas().getOrder_info().getPay_sn());
        scendTxtCjsj.setText("创建时间 " + bbean.getDatas().getOrder_info().getAdd_time());
        if (bbean.getDatas().getOrder_info().getPayment_time().equals("")) {
            scendTxtFksj.setVisibility(View.GONE);
        }
        scendTxtFksj.setText("付款时间 " + bbean.getDatas().getOrder_info().getPayment_time());
        scendTxtWcsj.setText("完成时间 " + bbean.getDatas().getOrder_info().getFinnshed_time());
        // Unlike the rows above, the finish-time row is shown or hidden on every reply. It appears
        // once the server sends a non-empty finished time.
        if (StringUtils.isEmpty(bbean.getDatas().getOrder_info().getFinnshed_time())) {
            scendTxtWcsj.setVisibility(View.GONE);
        } else {
            scendTxtWcsj.setVisibility(View.VISIBLE);
        }

        scendTxtTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read from bbean at click time. An empty number shows a toast
                // instead of the dialog.
                if (!StringUtils.isEmpty(bbean.getDatas().getOrder_info().getStore_phone())) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("是否拨打？")
                            .setMessage("" + bbean.getDatas().getOrder_info().getStore_phone())
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, and Android requires the CALL_PHONE permission for
                                    // it.
                                    Intent intent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + bbean.getDatas().getOrder_info().getStore_phone()));
                                    startActivity(intent);

                                }
                            })
                            .setNegativeButton("否", null)
                            .show();
                } else {
                    Toast.makeText(getActivity(), "商家未留下联系方式", Toast.LENGTH_SHORT).show();
                }
            }
        });

        scendTxtKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KeFuTalkActivity.class);
                // The chat screen gets the store's member id under "t_id", not the order id.
                intent.putExtra("t_id", bbean.getDatas().getOrder_info().getStore_member_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Posts the cancel request. A response whose code is not "400" sets the status text to "已取消".
     * A "400" response or a transport error shows the button again with a message.
     */
    private void onCanle() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // Sends the same key and order id form parameters as getWl.
        String path = ApiConfig.BASE_URL + "act=member_order&op=order_cancel";

        OkHttpUtils
                .post()
                .url(path)
                .addParams("key", key)
                .addParams("order_id", id)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        scendTxtQxdd.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "取消失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        handleResponse(response, i);
                    }

                    public void handleResponse(String response, int id) {
                        Log.e("sssss", response);

                        try {
                            JSONObject object = new JSONObject(response);

                            // Only the exact code "400" counts as a failure, and any other code,
                            // such as "200", is treated as cancelled. A reply that is not JSON or
                            // has no code field falls into the empty catch and leaves the button
                            // hidden.
                            if (object.getString("code").equals("400")) {
                                scendTxtQxdd.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), "取消失败", Toast.LENGTH_SHORT).show();
                            } else {
                                // Only the status text changes here. The buttons and bbean stay as
                                // they are until the next getData, for example on resume.
                                scendTxtWzt.setText("已取消");
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Posts the confirm-receipt request for id. The caller has already hidden the button.
     */
    private void onQrsh() {

        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        String path = ApiConfig.BASE_URL + "act=member_order&op=order_receive";

        OkHttpUtils
                .post()
                .url(path)
                .addParams("key", key)
                .addParams("order_id", id)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        handleResponse(response, i);
                    }

                    public void handleResponse(String response, int id) {
                        Log.e("sssss", response);

                        // The toast appears only when the response code is not "400".
                        try {
                            JSONObject object = new JSONObject(response);
                            // A "400" reply shows the button again with a failure toast. Any other
                            // code shows the success toast and leaves the status text and bbean
                            // unchanged until the next getData.
                            if (object.getString("code").equals("400")) {
                                scendTxtQrsh.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), "收货失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "已收货", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }
}
