/*
 * Shows the details of one virtual order, fetched by the order id passed in the starting intent,
 * and offers cancel, refund and code-resend actions depending on the order's state. onCreate binds
 * the views and calls loadOrder, whose GET response is parsed into bean. showOrder then fills the
 * header views and wires the action clicks, and the code list goes to an adapter. The resend path
 * runs show and then onDhm; the cancel path runs canalDD and updates the status views on success.
 * Every request reads the login key from the same preferences file and the order id that loadOrder
 * stores in the id field.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.XNDDBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.shop.activity.refund.XNDDTKActivity;
import com.solrolix.ui.shop.adapter.XNDHMAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class XNDDXQActivity extends BaseActivity {


    @BindView(R.id.jfend_top_title)
    TitleWidget jfendTopTitle;
    @BindView(R.id.xn_txt_wuyong)
    TextView xnTxtWuyong;
    @BindView(R.id.xn_txt_wzt)
    TextView xnTxtWzt;
    @BindView(R.id.xn_tex_phone)
    TextView xnTexPhone;
    @BindView(R.id.xn_tex_yzm)
    TextView xnTexYzm;
    @BindView(R.id.xn_txt_xnname)
    TextView xnTxtXnname;
    @BindView(R.id.xn_tex_yxq)
    TextView xnTexYxq;
    @BindView(R.id.xn_ll_dhm)
    LinearLayout xnLlDhm;
    @BindView(R.id.xndhm_lv)
    NoScrollListView xndhmLv;
    @BindView(R.id.xnstore_lv)
    NoScrollListView xnstoreLv;
    @BindView(R.id.xn_txt_ddbh)
    TextView xnTxtDdbh;
    @BindView(R.id.xn_txt_cjsj)
    TextView xnTxtCjsj;
    @BindView(R.id.xn_txt_fksj)
    TextView xnTxtFksj;
    @BindView(R.id.xn_txt_qxdd)
    TextView xnTxtQxdd;
    @BindView(R.id.xndd_img_goods_end_one)
    ImageView xnddImgGoodsEndOne;
    @BindView(R.id.xndd_txt_goods_end_one)
    TextView xnddTxtGoodsEndOne;
    @BindView(R.id.xndd_txt_sign_end_one)
    TextView xnddTxtSignEndOne;
    @BindView(R.id.xndd_txt_num_end_one)
    TextView xnddTxtNumEndOne;
    @BindView(R.id.jfdd_ll_goods_end_one)
    LinearLayout jfddLlGoodsEndOne;
    @BindView(R.id.xn_txt_ddtk)
    TextView xnTxtDdtk;
    @BindView(R.id.xn_txt_wcsj)
    TextView xnTxtWcsj;


    /**
     * Rebuilt on each show call; the dialog's click listeners dismiss whichever dialog the field
     * holds at click time.
     */
    private Dialog dialog;
    private View inflate;
    private XNDHMAdapter adapter;

    /**
     * Set by loadOrder from the intent extra orderId; cancel, resend and the refund intent all
     * read it, so they rely on loadOrder having run first.
     */
    private String id;

    /**
     * Entries of code_list from the last order_info response, handed straight to the adapter.
     */
    private List<XNDDBean.DatasBean.OrderInfoBean.CodeListBean> listBeen;
    /**
     * Replaced whole on each order_info response. showOrder reads it, so it must be assigned before
     * showOrder is called.
     */
    private XNDDBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scdd_xndd);

        // Binding has to follow setContentView, since views are looked up in the content view, and
        // precede setTitle, since jfendTopTitle is null until then.
        ButterKnife.bind(this);
        jfendTopTitle.setTitle("订单详情");
        // The request is asynchronous, so onCreate returns with the layout's default texts, which
        // stay until a response arrives.
        loadOrder();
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

    /**
     * Returns the activity itself; the anonymous callbacks and listeners call getActivity because
     * this inside them is the callback object.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Reads the order id into the id field and the login key from the whj_login preferences, then
     * issues a GET for order_info; the result is handled only in the callback below.
     */
    private void loadOrder() {
        id = getIntent().getStringExtra("orderId");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);

        String url = ApiConfig.baseUrl + "act=member_vr_order&op=order_info"
                + "&key=" + key
                + "&order_id=" + id;

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseOrder(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a Toast appears; bean, listBeen and the views keep their
                        // previous state.
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    public void parseOrder(String response, int i) {
                        Gson gson = new Gson();
                        // The new XNDDBean is replaced at once by the result of fromJson. Gson
                        // returns null for an empty body, which the null chain check below catches
                        // along with a response lacking datas or order_info.
                        bean = new XNDDBean();
                        bean = gson.fromJson(response, XNDDBean.class);
                        if (bean == null || bean.getDatas() == null || bean.getDatas().getOrder_info() == null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // showOrder runs before the adapter is built, so the header fields show
                        // even when the code list is empty.
                        listBeen = bean.getDatas().getOrder_info().getCode_list();
                        showOrder();
                        adapter = new XNDHMAdapter(getActivity(), listBeen);
                        adapter.notifyDataSetChanged();
                        xndhmLv.setAdapter(adapter);

                    }
                });
    }

    /**
     * Reads everything from bean, so it runs only after parseOrder has checked datas and
     * order_info. state_desc and order_state are compared with equals directly, so each must be
     * present or the call throws.
     */
    private void showOrder() {
        xnTxtWzt.setText(bean.getDatas().getOrder_info().getState_desc());

        xnTexPhone.setText(bean.getDatas().getOrder_info().getBuyer_phone());
        // Only the state text 已支付 makes the resend link visible, and no branch hides it. For other
        // states its visibility is whatever the layout sets, while the click listener below is
        // attached in every case.
        if (bean.getDatas().getOrder_info().getState_desc().equals("已支付")) {
            xnTexYzm.setVisibility(View.VISIBLE);
        }
        xnTexYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show();
            }
        });
        xnTexYxq.setText("有效期至" + bean.getDatas().getOrder_info().getVr_indate());
        xnTxtDdbh.setText("订单编号：" + bean.getDatas().getOrder_info().getOrder_sn());
        xnTxtCjsj.setText("创建时间: " + bean.getDatas().getOrder_info().getAdd_time());

        //判断付款时间是否为空
        if (StringUtils.isEmpty(bean.getDatas().getOrder_info().getPayment_time())) {
            xnTxtFksj.setVisibility(View.GONE);
        } else {
            // The non-empty branch only sets the text, so the view's visibility there comes from
            // the layout.
            xnTxtFksj.setText("付款时间: " + bean.getDatas().getOrder_info().getPayment_time());
        }
        // The text is set before the emptiness check, so an empty time still produces the prefix,
        // but the view is then hidden; unlike payment time, this view is also made visible
        // explicitly when a time exists.
        xnTxtWcsj.setText("完成时间: " + bean.getDatas().getOrder_info().getFinnshed_time());
        //判断完成时间是否为空
        if (StringUtils.isEmpty(bean.getDatas().getOrder_info().getFinnshed_time())) {
            xnTxtWcsj.setVisibility(View.GONE);
        } else {
            xnTxtWcsj.setVisibility(View.VISIBLE);
        }

        //订单状态为10时显示取消订单
        if (bean.getDatas().getOrder_info().getOrder_state().equals("10")) {
            // Only order_state 10 shows the cancel link and attaches its listener; for any other
            // state, such as 20, the link keeps its layout visibility and has no listener.
            xnTxtQxdd.setVisibility(View.VISIBLE);
            xnTxtQxdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view switches to cancelled only when parseCancel sees code "200".
                    canalDD();
                }
            });
        }

        //订单状态为20时可申请退款
        if (bean.getDatas().getOrder_info().getOrder_state().equals("20")) {
            // Only state 20 gets a refund click. The order id is passed under the key order_id,
            // not the orderId key this activity reads, and the refund link's visibility is not
            // changed here.
            xnTxtDdtk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), XNDDTKActivity.class);
                    intent.putExtra("order_id", id);
                    startActivity(intent);
                }
            });
        }

        // Picasso loads the image asynchronously and shows defult_picture if the load fails.
        Picasso.with(getActivity())
                .load(bean.getDatas().getOrder_info().getGoods_image_url())
                .error(R.drawable.defult_picture)
                .into(xnddImgGoodsEndOne);

        xnddTxtGoodsEndOne.setText(bean.getDatas().getOrder_info().getGoods_name());

        xnddTxtSignEndOne.setText(bean.getDatas().getOrder_info().getGoods_price());
        xnddTxtNumEndOne.setText(bean.getDatas().getOrder_info().getGoods_num());
    }

    //重新发送兑换码
    private void onDhm(String phone) {
        // Posts the resend request with the phone typed in the dialog, which may differ from the
        // buyer phone shown on screen.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_vr_order&op=resend";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("key", key)
                .addParams("buyer_phone", phone)
                .addParams("order_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseResend(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure is only logged; the user gets no Toast on this path,
                        // unlike a failed parse.
                        Log.e("Exxxxx == ", String.valueOf(e.getMessage()));
                    }

                    public void parseResend(String response, int i) {
                        Log.e("ssss", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Android's JSONObject.getString coerces a number, so code 200 and
                            // "200" both count as success. Any other code shows datas.error, and a
                            // parse failure shows a generic failure Toast.
                            if (object.getString("code").equals("200")) {
                                Toast.makeText(getActivity(), "兑换码已发送到您的手机", Toast.LENGTH_SHORT).show();

                            } else {
                                String error = object.getJSONObject("datas").getString("error");
                                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //弹窗
    private void show() {

        // A fresh Dialog and content view are built on every call, so each tap on the resend link
        // opens a new dialog with the current phone text.
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_xn_dhm, null);
        ImageView dialog_img_close = (ImageView) inflate.findViewById(R.id.dialog_img_close);
        final EditText dialog_edit_phone = (EditText) inflate.findViewById(R.id.dialog_edit_phone);
        // Prefilled from the displayed buyer phone, trimmed; the user may edit it before
        // confirming.
        dialog_edit_phone.setText(xnTexPhone.getText().toString().trim());
        final TextView dialog_txt_argee = (TextView) inflate.findViewById(R.id.dialog_txt_argee);

        dialog_txt_argee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only started here, so the dialog closes at once and the outcome
                // arrives later as a Toast or, on network failure, only a log line.
                onDhm(dialog_edit_phone.getText().toString().trim());
                dialog.dismiss();
            }
        });

        dialog_img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // After setContentView, the dialog window is anchored to the bottom and sized to full
        // width and content height before show displays it.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    //取消订单
    private void canalDD() {
        // Posts order_cancel with the stored login key and the order id field.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_vr_order&op=order_cancel";

        OkHttpUtils
                .post()
                .url(url)
                .addParams("key", key)
                .addParams("order_id", id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        parseCancel(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "取消失败", Toast.LENGTH_SHORT).show();
                    }

                    public void parseCancel(String response, int i) {
                        Log.e("cancel====", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("code").equals("200")) {
                                Toast.makeText(getActivity(), "已取消", Toast.LENGTH_SHORT).show();
                                // On success the cancel link is hidden and the status text
                                // replaced. bean still holds the old order state, so only these
                                // two views reflect the cancellation.
                                xnTxtQxdd.setVisibility(View.GONE);
                                xnTxtWzt.setText("已取消");
                            } else {
                                // A non-200 reply must carry datas.error; if either is missing,
                                // the exception falls to the catch and shows 取消失败.
                                String error = object.getJSONObject("datas").getString("error");
                                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "取消失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });


    }
}
