/*
 * Shows the detail of one points-exchange order, chosen by the "id" and "type" intent extras, and
 * lets the user confirm receipt or cancel it. initData picks a loader by type. getData parses the
 * order_info response into JFDhXqBean and fills the views through setData. getDataTwo parses the
 * same endpoint into JFDhXqBeanTwo and calls setDataTwo, which also shows the delivery block and
 * requests the current delivery status. Both paths share the id field, the login key from the
 * "whj_login" preferences, and the bean and list fields that each callback assigns before the view
 * code reads them. Cancel and confirm post to the server and, on code "200", reload through
 * getData or getDataTwo respectively.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.DangQianKuaiDiBean;
import com.solrolix.bean.JFDhXqBean;
import com.solrolix.bean.JFDhXqBeanTwo;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.home.adapter.JFDhXqAdapter;
import com.solrolix.ui.home.adapter.JFDhXqTwoAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewJfddXqActivity extends BaseActivity {
    @BindView(R.id.jfend_top_title)
    TitleWidget jfendTopTitle;
    @BindView(R.id.jfend_txt_wzt)
    TextView jfendTxtWzt;
    @BindView(R.id.jfend_txt_shr)
    TextView jfendTxtShr;
    @BindView(R.id.jfend_txt_shdz)
    TextView jfendTxtShdz;
    @BindView(R.id.jfdd_img_goods_end_one)
    ImageView jfddImgGoodsEndOne;
    @BindView(R.id.jfdd_txt_goods_end_one)
    TextView jfddTxtGoodsEndOne;
    @BindView(R.id.jfdd_txt_sign_end_one)
    TextView jfddTxtSignEndOne;
    @BindView(R.id.jfdd_txt_num_end_one)
    TextView jfddTxtNumEndOne;
    @BindView(R.id.jfdd_ll_goods_end_one)
    LinearLayout jfddLlGoodsEndOne;
    @BindView(R.id.wu_liu_kuai_di)
    LinearLayout wuLiuKuaiDi;
    @BindView(R.id.jfend_lv)
    NoScrollListView jfendLv;
    @BindView(R.id.jfend_txt_jifen)
    TextView jfendTxtJifen;
    @BindView(R.id.jfend_txt_ddbh)
    TextView jfendTxtDdbh;
    @BindView(R.id.jfend_txt_cjsj)
    TextView jfendTxtCjsj;
    @BindView(R.id.jfend_txt_wlbh)
    TextView jfendTxtWlbh;
    @BindView(R.id.jfend_txt_agree)
    TextView jfendTxtAgree;
    @BindView(R.id.jfend_txt_qxdd)
    TextView jfendTxtQxdd;
    @BindView(R.id.jfend_txt_wcsj)
    TextView jfendTxtWcsj;
    @BindView(R.id.tv_mjly)
    TextView tvMjly;
    @BindView(R.id.shenme_kuaidi)
    TextView shenMeKuaiDi;
    @BindView(R.id.zuihou_weizhi)
    TextView zuiHouWeiZhi;
    @BindView(R.id.kuaidi_xiangqing)
    ImageView kuaiDiXiangQing;
    /**
     * Product list from the getData response. setData reads only its first entry.
     */
    private List<JFDhXqBean.DatasBean.ProdListBean> listBeen;
    /**
     * Order id taken from the intent extra. It is sent as order_id in the info, cancel and confirm
     * requests.
     */
    private String id;
    /**
     * Order state text from the intent. It is read only in initData, to choose the loader.
     */
    private String type;
    /**
     * Assigned in getData's callback just before setData runs, which reads it throughout.
     */
    private JFDhXqBean bean;
    private JFDhXqAdapter adapter;
    /**
     * Assigned in getDataTwo's callback. setDataTwo reads this field rather than a parameter, so
     * it must be set before that call.
     */
    private JFDhXqBeanTwo beanTwo;
    private JFDhXqTwoAdapter adapterTwo;
    /**
     * Its first entry supplies the product image, name and count shown by setDataTwo. It also
     * supplies the order id used for the delivery request.
     */
    private List<JFDhXqBeanTwo.DatasBean.ProdListBean> listBeenTwo;
    @BindView(R.id.jtv_buyer_words)
    TextView jtvBuyerWords;
    @BindView(R.id.rl_buyer_words)
    RelativeLayout rlBuyerWords;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jfxq_end);
        // Binding must follow setContentView, because the lookups search the inflated layout.
        // Every @BindView field stays null until this line runs.
        ButterKnife.bind(this);
        jfendTopTitle.setTitle("兑换详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // id is read before either loader runs, because both build their request URL from it.
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        // type is trimmed and then matched by equals. Either "待收货" or "已完成" routes to getDataTwo,
        // which adds delivery info, and any other value uses getData. The caller must pass a
        // "type" extra: with none, type is null and trim throws.
        if (type.trim() == "待收货" || type.trim().equals("待收货")) {
            getDataTwo();
        } else if (type.trim() == "已完成" || type.trim().equals("已完成")) {
            getDataTwo();
        } else {
            getData();
        }
    }

    /**
     * Click listeners are attached in setData and setDataTwo after a response arrives, not here.
     */
    @Override
    protected void initListener() {

    }

    /**
     * getContext and getActivity both return this activity instance. The code here uses
     * getActivity() for preferences, Picasso, dialogs and toasts.
     */
    @Override
    protected Context getContext() {
        return NewJfddXqActivity.this;
    }

    @Override
    protected Activity getActivity() {
        return NewJfddXqActivity.this;
    }

    /**
     * Sends a GET to order_info with the stored login key and the id field as query parameters. If
     * no key is stored, the default null is concatenated into the URL as the text "null".
     */
    private void getData() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_pointorder&op=order_info&key=" + key + "&order_id=" + id;
        Log.d("-----*", "order_id = " + id);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleOrderInfo((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // Parses the body into JFDhXqBean and stores it and its product list in fields, then
            // calls setData, which reads both. The log of the first product's image expects
            // prod_list to hold at least one entry.
            public void handleOrderInfo(String response, int id) {
                Log.d("-----*", "** " + response);
                Gson gson = new Gson();
                bean = new JFDhXqBean();
                bean = gson.fromJson(response, JFDhXqBean.class);
                if (bean.getDatas().getProd_list().size() > 0) {
                }
                listBeen = bean.getDatas().getProd_list();
                Log.e("listBeen", listBeen.get(0).getPoint_goodsimage());
                adapter = new JFDhXqAdapter(getActivity(), listBeen);
                adapter.notifyDataSetChanged();
                setData();
            }
        });
    }

    public void getDataTwo() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // key is final so the anonymous callback can capture it and pass it on to setDataTwo.
        final String key = sp.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_pointorder&op=order_info&key=" + key + "&order_id=" + id;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleOrderInfoTwo((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            public void handleOrderInfoTwo(String response, int id) {
                Gson gson = new Gson();
                beanTwo = new JFDhXqBeanTwo();
                beanTwo = gson.fromJson(response, JFDhXqBeanTwo.class);
                listBeenTwo = beanTwo.getDatas().getProd_list();
                if (beanTwo.getDatas().getProd_list().size() > 0) {

                }
                adapterTwo = new JFDhXqTwoAdapter(getActivity(), listBeenTwo);
                adapterTwo.notifyDataSetChanged();
                // The delivery request gets the first product's point_orderid as its order id, not
                // the id field. It gets the same stored login key.
                setDataTwo(key,beanTwo.getDatas().getProd_list().get(0).getPoint_orderid());
            }
        });
    }

    /*展示订单及物流信息*/
    private void setDataTwo(final String key, final String id) {
        // The delivery row is shown before its request completes. Its two labels are filled only
        // when the response carries code 200.
        wuLiuKuaiDi.setVisibility(View.VISIBLE);
        // POSTs key and order id as form parameters. The call is asynchronous, so the order fields
        // further down are filled immediately while the delivery labels arrive later.
        OkHttpUtils.post().url(ApiConfig.baseUrl + "act=member_pointorder&op=get_current_deliver")
                .addParams("key", key).addParams("order_id", id).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleDeliveryInfo((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // On code 200 this shows deliver_info's context and time. Otherwise it reads
            // datas.error from the raw JSON and toasts it; a body without that shape only gets a
            // printed stack trace. A null response is ignored.
            public void handleDeliveryInfo(String response, int id) {
                Gson gson = new Gson();
                if (response != null) {
                    Log.d("-----", "--   " + response);
                    DangQianKuaiDiBean bean = gson.fromJson(response, DangQianKuaiDiBean.class);
                    if (bean.getCode() == 200) {
                        shenMeKuaiDi.setText(bean.getDatas().getDeliver_info().getContext());
                        zuiHouWeiZhi.setText(bean.getDatas().getDeliver_info().getTime());
                    } else {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject datas = object.getJSONObject("datas");
                            String error = datas.getString("error");
                            Toast.makeText(NewJfddXqActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

                // Both the icon and the whole delivery row open WuLiuXiangQingActivity with the
                // same key and order id. The id here is this method's parameter, the product's
                // order id, which shadows the field.
                kuaiDiXiangQing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(NewJfddXqActivity.this,WuLiuXiangQingActivity.class);
                        intent.putExtra("key",key);
                        intent.putExtra("order_id",id);
                        startActivity(intent);
                    }
                });

                wuLiuKuaiDi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(NewJfddXqActivity.this,WuLiuXiangQingActivity.class);
                        intent.putExtra("key",key);
                        intent.putExtra("order_id",id);
                        startActivity(intent);
                    }
                });


        //订单信息
        jfendTxtWzt.setText(beanTwo.getDatas().getOrder_info().getPoint_orderstatetext());
        // The total below multiplies sign_days by the first product's point_goodsnum, both parsed
        // with Integer.parseInt. For example, "7" and "3" give "合计:21 天". A non-numeric value
        // throws NumberFormatException.
        jfendTxtShr.setText("收货人：" + beanTwo.getDatas().getOrderaddress_info().getPoint_truename() + " " + beanTwo.getDatas().getOrderaddress_info().getPoint_mobphone());
        //一共兑换几天
        jfendTxtJifen.setText("合计:" + (Integer.parseInt(beanTwo.getDatas().getOrder_info().getSign_days()) * Integer.parseInt(beanTwo.getDatas().getProd_list().get(0).getPoint_goodsnum())) + " 天");
        jfendTxtShdz.setText("收货地址：" + beanTwo.getDatas().getOrderaddress_info().getPoint_areainfo());
        jfendTxtDdbh.setText("订单编号：" + beanTwo.getDatas().getOrder_info().getPoint_ordersn());
        jfendTxtCjsj.setText("创建时间：" + beanTwo.getDatas().getOrder_info().getPoint_addtime());
        // The tracking-number row is made visible only on this path; setData leaves it as the
        // layout declares.
        jfendTxtWlbh.setVisibility(View.VISIBLE);
        jfendTxtWlbh.setText("物流编号：" + beanTwo.getDatas().getOrder_info().getPoint_shippingcode());
        // The finished-time row is shown only when the value is non-empty. The state checks below
        // run after this block and can hide the row again.
        if (StringUtils.isEmpty("" + beanTwo.getDatas().getOrder_info().getPoint_finnshedtime())) {
            jfendTxtWcsj.setVisibility(View.GONE);
        } else {
            jfendTxtWcsj.setVisibility(View.VISIBLE);
            jfendTxtWcsj.setText("完成时间：" + beanTwo.getDatas().getOrder_info().getPoint_finnshedtime());
        }
        // The whole buyer-message container is hidden when the message is empty, not just its
        // text.
        if (!StringUtils.isEmpty(beanTwo.getDatas().getOrder_info().getPoint_ordermessage())) {
            rlBuyerWords.setVisibility(View.VISIBLE);
            jtvBuyerWords.setText(beanTwo.getDatas().getOrder_info().getPoint_ordermessage());
        } else {
            rlBuyerWords.setVisibility(View.GONE);
        }


        //判断订单状态
        if (beanTwo.getDatas().getOrder_info().getPoint_orderstate().equals("2")) {
            //隐藏按钮
            jfendTxtQxdd.setVisibility(View.GONE);
            jfendTxtAgree.setVisibility(View.GONE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        // The state checks compare the raw string, so at most one of them matches. Any state other
        // than "2", "20", "30" or "40" leaves both buttons as they already are. "20" hides confirm
        // and leaves cancel untouched.
        if (beanTwo.getDatas().getOrder_info().getPoint_orderstate().equals("20")) {
            //隐藏按钮
            jfendTxtAgree.setVisibility(View.GONE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        if (beanTwo.getDatas().getOrder_info().getPoint_orderstate().equals("30")) {
            //隐藏按钮
            jfendTxtQxdd.setVisibility(View.GONE);
            // "30" is the only state that explicitly shows the confirm button; it hides cancel.
            jfendTxtAgree.setVisibility(View.VISIBLE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        if (beanTwo.getDatas().getOrder_info().getPoint_orderstate().equals("40")) {
            //隐藏按钮
            jfendTxtQxdd.setVisibility(View.GONE);
            jfendTxtAgree.setVisibility(View.GONE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        if (listBeenTwo != null) {
            // Only the first product is rendered. Picasso shows defult_picture until the remote
            // image loads.
            Picasso.with(getActivity()).load(listBeenTwo.get(0).getPoint_goodsimage()).placeholder(R.drawable.defult_picture).into(jfddImgGoodsEndOne);
            jfddTxtGoodsEndOne.setText(listBeenTwo.get(0).getPoint_goodsname());
            jfddTxtSignEndOne.setText(beanTwo.getDatas().getOrder_info().getSign_days() + " 天");
            jfddTxtNumEndOne.setText("x " + listBeenTwo.get(0).getPoint_goodsnum());
        }
        //确认收货
        jfendTxtAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm receipt posts at once with no dialog, unlike cancel.
                agreeDD();
            }
        });
        //取消订单
        jfendTxtQxdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel asks for confirmation first. Only the positive button calls cancelDD, and
                // the negative one just closes the dialog. setOnClickListener replaces the
                // previous listener, so each reload swaps the handlers instead of stacking them.
                new AlertDialog.Builder(getActivity())
                        .setTitle("系统提示")
                        .setMessage("是否取消订单")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelDD();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
    }

    /*展示订单数据*/
    private void setData() {
        //订单信息
        jfendTxtWzt.setText(bean.getDatas().getOrder_info().getPoint_orderstatetext());
        // Fills the same views as setDataTwo, but from bean, and without the delivery block or the
        // tracking-number row. The total is computed the same way: "5" days times "2" items gives
        // "合计:10 天".
        jfendTxtShr.setText("收货人：" + bean.getDatas().getOrderaddress_info().getPoint_truename() + " " + bean.getDatas().getOrderaddress_info().getPoint_mobphone());
        //一共兑换几天
        jfendTxtJifen.setText("合计:" + (Integer.parseInt(bean.getDatas().getOrder_info().getSign_days()) * Integer.parseInt(bean.getDatas().getProd_list().get(0).getPoint_goodsnum())) + " 天");
        jfendTxtShdz.setText("收货地址：" + bean.getDatas().getOrderaddress_info().getPoint_areainfo());
        jfendTxtDdbh.setText("订单编号：" + bean.getDatas().getOrder_info().getPoint_ordersn());
        jfendTxtCjsj.setText("创建时间：" + bean.getDatas().getOrder_info().getPoint_addtime());
        // As in setDataTwo, the state checks below can hide the finished-time row again after this
        // block shows it.
        if (StringUtils.isEmpty("" + bean.getDatas().getOrder_info().getPoint_finnshedtime())) {
            jfendTxtWcsj.setVisibility(View.GONE);
        } else {
            jfendTxtWcsj.setVisibility(View.VISIBLE);
            jfendTxtWcsj.setText("完成时间：" + bean.getDatas().getOrder_info().getPoint_finnshedtime());
        }
        if (!StringUtils.isEmpty(bean.getDatas().getOrder_info().getPoint_ordermessage())) {
            rlBuyerWords.setVisibility(View.VISIBLE);
            jtvBuyerWords.setText(bean.getDatas().getOrder_info().getPoint_ordermessage());
        } else {
            rlBuyerWords.setVisibility(View.GONE);
        }


        //判断订单状态
        if (bean.getDatas().getOrder_info().getPoint_orderstate().equals("2")) {
            //隐藏按钮
            jfendTxtQxdd.setVisibility(View.GONE);
            jfendTxtAgree.setVisibility(View.GONE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        // The order of these checks matters only relative to the finished-time block above, since
        // at most one state string can match.
        if (bean.getDatas().getOrder_info().getPoint_orderstate().equals("20")) {
            //隐藏按钮
            jfendTxtAgree.setVisibility(View.GONE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        if (bean.getDatas().getOrder_info().getPoint_orderstate().equals("30")) {
            //隐藏按钮
            jfendTxtQxdd.setVisibility(View.GONE);
            jfendTxtAgree.setVisibility(View.VISIBLE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        if (bean.getDatas().getOrder_info().getPoint_orderstate().equals("40")) {
            //隐藏按钮
            jfendTxtQxdd.setVisibility(View.GONE);
            jfendTxtAgree.setVisibility(View.GONE);
            jfendTxtWcsj.setVisibility(View.GONE);
        }
        if (listBeen != null) {
            // Only the first entry of listBeen is displayed, with the same placeholder as the
            // other path.
            Picasso.with(getActivity()).load(listBeen.get(0).getPoint_goodsimage()).placeholder(R.drawable.defult_picture).into(jfddImgGoodsEndOne);
            jfddTxtGoodsEndOne.setText(listBeen.get(0).getPoint_goodsname());
            jfddTxtSignEndOne.setText(bean.getDatas().getOrder_info().getSign_days() + " 天");
            jfddTxtNumEndOne.setText("x " + listBeen.get(0).getPoint_goodsnum());
        }
        //确认收货
        jfendTxtAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeDD();
            }
        });
        //取消订单
        jfendTxtQxdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("系统提示")
                        .setMessage("是否取消订单")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelDD();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
    }

    /*取消订单*/
    private void cancelDD() {
        // Posts cancel_order with the stored key and the id field as form parameters.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post().url(ApiConfig.baseUrl + "act=member_pointorder&op=cancel_order")
                .addParams("key", key).addParams("order_id", id).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleCancelResult((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // Any parse failure, including a body with no "code" or no datas.error, is caught and
            // dropped without a toast.
            public void handleCancelResult(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The code is compared as a string. org.json's getString also returns a
                    // numeric JSON value as text, so both 200 and "200" match. On success the view
                    // reloads through getData, whatever the original type was.
                    if (object.getString("code").equals("200")) {
                        getData();
                        Toast.makeText(getActivity(), "已取消订单", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject datas = object.getJSONObject("datas");

                        String error = datas.getString("error");

                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /*确认收货*/
    private void agreeDD() {
        // Reads the preferences from this activity directly, not via getActivity(); both resolve
        // to the same instance.
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post().url(ApiConfig.baseUrl + "act=member_pointorder&op=receiving_order")
                .addParams("key", key).addParams("order_id", id).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleAgreeResult((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // Follows the same pattern as handleCancelResult: a non-200 body toasts datas.error,
            // and parse failures are dropped silently.
            public void handleAgreeResult(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("code").equals("200")) {
                        // 收货后订单为“已完成”，与 initData 一样用 getDataTwo 加载
                        getDataTwo();
                        Toast.makeText(getActivity(), "已收货", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject datas = object.getJSONObject("datas");
                        String error = datas.getString("error");
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
