/*
 * Fills one list row for each order in m_list and runs the order actions on that row. getView
 * reuses a ViewHolder, computes the goods count and total, and shows the action buttons that fit
 * the order_state code. The cancel button posts a cancel request, and on code "200" it marks the
 * list item cancelled and redraws the list. The pay button saves the order's order_sn in
 * orderNumber and opens a bottom pay dialog, where the chosen method sets flag. Confirming sends
 * message 1 to handler, which posts a WeChat or Alipay payment request and passes the reply to the
 * matching helper. orderNumber, flag and the dialog views are fields shared by all rows, so only
 * the latest pay flow's values are held.
 */
package com.solrolix.ui.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.AlipayResult;
import com.solrolix.bean.CancelOrderBean;
import com.solrolix.bean.FictitiousOrderBean;
import com.solrolix.bean.OrderInfoBean;
import com.solrolix.bean.OrderNumberBean;
import com.solrolix.bean.PracticalityFragmentBean;
import com.solrolix.bean.WXPayResult;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.util.AlipayHelper;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.AppConfig;
import com.solrolix.util.LogUtil;
import com.solrolix.util.WxPayHelper;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 订单页adapter
 */

public class FormsAdapter extends BaseAdapter implements View.OnClickListener{
    /**
     * Used to inflate views, build dialogs, show toasts and read the login key from
     * SharedPreferences.
     */
    private Context context;
    /**
     * Kept by reference. A successful cancel changes its items in place, so the caller's list sees
     * the new state.
     */
    private List<FictitiousOrderBean.DatasBean.OrderListBean> m_list;
    /**
     * The item of the row bound most recently. Each getView call overwrites it, so callbacks read
     * m_list at their own position instead.
     */
    private FictitiousOrderBean.DatasBean.OrderListBean orderListBean;
    /**
     * Rebuilt on each bind and holds only that row's single goods entry.
     */
    private FormItemAdapter formItemAdapter;
    private String goods_price;
    private String tvDisplayStatuesItemOrder;
    /**
     * Parsed order_state of the row being bound. getView matches it against the codes 0, 10, 20,
     * 30 and 40.
     */
    private int orderState;
    /**
     * The pay dialog from the latest show() call. Its close and confirm listeners dismiss it
     * through this field.
     */
    private Dialog dialog;
    private View inflate;
    private ImageView ivClose;
    private RelativeLayout rlWeixinPay;
    private RelativeLayout rlZfbPay;
    private ImageView ivWeixinSelect;
    private ImageView ivZfbSelect;
    private TextView tvEnsurePay;
    private TextView tvMoney;
    /**
     * Goods count of the row being bound, used only while getView builds the summary text.
     */
    private int num;
    private FormsAdapter formAdapter;
    /**
     * Payment method picked in the current pay dialog. show() resets it, the two pay rows set it,
     * and message 1 in handler reads it.
     */
    private int flag;
    /**
     * Set from the tapped row just before the cancel request is sent.
     */
    private String orderId;
    private CancelOrderBean cancelOrderBean;
    /**
     * Non-null only when the context is a ShopOrderActivity. The Alipay request and the result
     * handling both use it.
     */
    private ShopOrderActivity activity;
    private OrderInfoBean orderInfoBean;
    /**
     * datas string of the last Alipay order reply; it is passed to AlipayHelper.pay.
     */
    private String orderInfo;
    /**
     * order_sn of the row whose pay button was tapped last, sent as pay_sn. Every pay tap replaces
     * it.
     */
    private String orderNumber;
    private OrderNumberBean bean;
    /**
     * WeChat API object, recreated and registered on every getView call. A WeChat payment reply
     * uses whichever instance was set last.
     */
    private IWXAPI api;


    public FormsAdapter(Context context, List<FictitiousOrderBean.DatasBean.OrderListBean> m_list) {
        this.context = context;
        this.m_list = m_list;
        // The cast is guarded, so any other Context still works for display but leaves activity
        // null.
        if (context instanceof ShopOrderActivity) {
            this.activity = (ShopOrderActivity) context;
        }
    }



    @Override
    public int getCount() {
        // m_list must not be null. Its size is the row count.
        return m_list.size();
    }

    @Override
    public Object getItem(int position) {
        return m_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot, not the order, when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This runs for every row bound, not once per adapter.
        api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID);
        api.registerApp(AppConfig.WX_APP_ID);
        ViewHolder holder = null;
        // A new row inflates item_practicality_order and keeps its holder in the view tag. A
        // recycled row gets its holder back from that tag.
        if(convertView == null)
        {
            convertView = View.inflate(context, R.layout.item_practicality_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        orderListBean = m_list.get(position);
        // The order's one goods, read into the form that the goods list shows. Its count and price
        // make the summary below.
        formItemAdapter = new FormItemAdapter(context, Collections.singletonList(new Gson().fromJson(new Gson().toJson(orderListBean),
                PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean.class)));
        // Gson copies the order's fields with matching names into the goods bean, so the list
        // shows this order's goods data.
        holder.lvOrderGoods.setAdapter(formItemAdapter);
        // goods_num must parse as an int and goods_price as a double, or getView throws
        // NumberFormatException.
        num = Integer.parseInt(orderListBean.getGoods_num());
        goods_price = orderListBean.getGoods_price();
        holder.tvOrderGoodsCount.setText(orderListBean.getOrder_amount());
        // Example: goods_num "2" and goods_price "15.5" give "共 2件商品，合计¥31.0". The total is a
        // double, so it prints in Java's double format.
        holder.tvOrderGoodsCount.setText(getStyle("共 "+num+"件商品，合计¥" + (num * Double.parseDouble(goods_price))));

        holder.tvMechantItemOrder.setText(orderListBean.getStore_name());
        holder.tvDisplayStatuesItemOrder.setText(orderListBean.getState_desc());

        // Each if below sets all five action buttons for one state. 10 shows btnOrder7 and
        // btnOrder8, 30 shows btnOrder5 and btnOrder6, 40 shows btnOrder3, and 0 and 20 hide all
        // five. Any other value changes nothing, so a recycled row keeps the buttons of the order
        // it showed before.
        orderState = Integer.parseInt(orderListBean.getOrder_state());
        if (orderState == 0) {
            holder.btnOrder3.setVisibility(View.GONE);
            holder.btnOrder5.setVisibility(View.GONE);
            holder.btnOrder6.setVisibility(View.GONE);
            holder.btnOrder7.setVisibility(View.GONE);
            holder.btnOrder8.setVisibility(View.GONE);
        }
        if (orderState == 10) {
            holder.btnOrder3.setVisibility(View.GONE);
            holder.btnOrder5.setVisibility(View.GONE);
            holder.btnOrder6.setVisibility(View.GONE);
            holder.btnOrder7.setVisibility(View.VISIBLE);
            holder.btnOrder8.setVisibility(View.VISIBLE);
        }
        if (orderState == 20) {
            holder.btnOrder3.setVisibility(View.GONE);
            holder.btnOrder5.setVisibility(View.GONE);
            holder.btnOrder6.setVisibility(View.GONE);
            holder.btnOrder7.setVisibility(View.GONE);
            holder.btnOrder8.setVisibility(View.GONE);
        }
        if (orderState == 30) {
            holder.btnOrder3.setVisibility(View.GONE);
            holder.btnOrder5.setVisibility(View.VISIBLE);
            holder.btnOrder6.setVisibility(View.VISIBLE);
            holder.btnOrder7.setVisibility(View.GONE);
            holder.btnOrder8.setVisibility(View.GONE);
        }
        if (orderState == 40) {
            holder.btnOrder3.setVisibility(View.VISIBLE);
            holder.btnOrder5.setVisibility(View.GONE);
            holder.btnOrder6.setVisibility(View.GONE);
            holder.btnOrder7.setVisibility(View.GONE);
            holder.btnOrder8.setVisibility(View.GONE);
        }
        // The adapter's onClick answers btnOrder3, 5 and 6 with toasts. btnOrder7 and btnOrder8
        // get anonymous listeners below, and each replaces this one because a view keeps only one
        // click listener.
        holder.btnOrder3.setOnClickListener(this);
        holder.btnOrder5.setOnClickListener(this);
        holder.btnOrder6.setOnClickListener(this);
        holder.btnOrder7.setOnClickListener(this);
        // A final copy, so the anonymous callbacks can change this row's views when the cancel
        // reply arrives.
        final ViewHolder finalHolder = holder;
        holder.btnOrder7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. Only the positive button sends the order_cancel
                // request for this row.
                new AlertDialog.Builder(context)
                        .setTitle("重要提示")
                        .setMessage("确实取消订单？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Read from m_list at the tapped position rather than from
                                // orderListBean, which holds whichever row was bound last.
                                orderId = m_list.get(position).getOrder_id();
                                String url = ApiConfig.BASE_URL + "act=member_order&op=order_cancel";
                                // The login key comes from the whj_login preferences and is null
                                // when it was never saved.
                                String key = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
                                Log.e("orderId---orderId---",orderId);
                                OkHttpUtils
                                        .post()
                                        .url(url)
                                        .addParams("key", key)
                                        .addParams("order_id", orderId)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Log.e("eeeeeeeeeee", e.toString());
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                handleCancelOrderResponse(response, id);
                                            }

                                            // A reply with code 200 updates this row and its list
                                            // item. A reply with code 400 shows datas.error as a
                                            // toast. A reply without a datas object throws inside
                                            // the try, and nothing is shown.
                                            public void handleCancelOrderResponse(String response, int id) {
                                                Log.e("response=====", response);
                                                cancelOrderBean = new CancelOrderBean();
                                                Gson gson = new Gson();
                                                try{
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                                                    String error = jsonObject1.optString("error");
                                                    String code = jsonObject.optString("code");
                                                    // code is compared as a string. optString turns a
                                                    // numeric 200 into "200", so both forms match.
                                                    if (code.equals("200")) {
                                                        cancelOrderBean = gson.fromJson(response, CancelOrderBean.class);
                                                        finalHolder.tvDisplayStatuesItemOrder.setText("已取消");
                                                        finalHolder.btnOrder3.setVisibility(View.GONE);
                                                        finalHolder.btnOrder5.setVisibility(View.GONE);
                                                        finalHolder.btnOrder6.setVisibility(View.GONE);
                                                        finalHolder.btnOrder7.setVisibility(View.GONE);
                                                        finalHolder.btnOrder8.setVisibility(View.GONE);
                                                        // The order is marked cancelled (state 0), so a
                                                        // later bind shows it so too.
                                                        m_list.get(position).setOrder_state("0");
                                                        m_list.get(position).setState_desc("已取消");
                                                        // Redrawing runs getView again for the visible rows,
                                                        // so the state 0 branch hides the buttons there too.
                                                        notifyDataSetChanged();
                                                    }else if (code.equals("400")) {
                                                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                                    }
                                                }catch(Exception ex){


                                                }

                                            }
                                        });
                                // This dialog is the callback's parameter, the confirmation alert,
                                // not the pay dialog field. It closes before the request finishes.
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.btnOrder8.setOnClickListener(this);
        holder.btnOrder8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before show() because the confirm step reads orderNumber later, from
                // inside handler.
                orderNumber = m_list.get(position).getOrder_sn();
                show();
            }
        });



        // num is only needed while the row is being bound. The next bind parses it again from
        // goods_num.
        num = 0;
        return convertView;
    }

    /**
     * Colours only the "共" and "件商品，合计" parts black; the count and the amount keep the view's own
     * colour. Example: for "共 2件商品，合计¥31.0", start is 0 and end is 1, start1 is 3 and end1 is 9.
     * The indexes are found in the text itself, so they hold for any number of digits.
     */
    private SpannableStringBuilder getStyle(String s) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        int start = s.indexOf("共");
        int end = start + "共".length();
        int start1 = s.indexOf("件商品，合计");
        int end1 = start1 + "件商品，合计".length();
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids without a case do nothing.
        switch(v.getId())
        {
            case R.id.btn_order3:
                Toast.makeText(context,"马上评价",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_order5:
                Toast.makeText(context,"查询物流",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_order6:
                Toast.makeText(context,"确认收货",Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_order8:
                show();
                Toast.makeText(context,"付款",Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Builds a fresh bottom-sheet pay dialog on every call and overwrites the dialog view fields.
     * The selection in flag is reset, so each dialog starts with no payment method chosen.
     */
    private void show() {
        dialog = new Dialog(context, R.style.dialogdialog);
        flag = 0;
        // Inflated with a null parent, so the window attributes set below decide the dialog's
        // width and height.
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_order_pay_style, null);
        ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        ivWeixinSelect = (ImageView) inflate.findViewById(R.id.iv_weixin_select);
        ivZfbSelect = (ImageView) inflate.findViewById(R.id.iv_zfb_select);
        rlWeixinPay = (RelativeLayout) inflate.findViewById(R.id.rl_weixin_pay);
        rlZfbPay = (RelativeLayout) inflate.findViewById(R.id.rl_zfb_pay);
        tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
        tvEnsurePay = (TextView) inflate.findViewById(R.id.tv_ensure_pay);
        ivClose.setOnClickListener(this);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refers to the dialog field that show() has just set, so it closes the newest pay
                // dialog.
                dialog.dismiss();
            }
        });
        rlWeixinPay.setOnClickListener(this);
        rlWeixinPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeixinSelect.setVisibility(View.VISIBLE);
                ivZfbSelect.setVisibility(View.GONE);
                // 111 marks WeChat Pay and 222 marks Alipay. If neither is chosen in this dialog, flag
                // stays 0 and confirming sends no request.
                flag = 111;
            }
        });
        rlZfbPay.setOnClickListener(this);
        rlZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeixinSelect.setVisibility(View.GONE);
                ivZfbSelect.setVisibility(View.VISIBLE);
                flag = 222;
            }
        });

        tvEnsurePay.setOnClickListener(this);
        tvEnsurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message 1 tells handler to send the payment request using the current flag and
                // orderNumber. The dialog closes right away.
                handler.sendEmptyMessage(1);
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Places the dialog at the bottom of the screen, full width, with a height that fits its
        // content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Built with the no-argument constructor, so it runs on the thread whose Looper was current
     * when the adapter was created. Message 1 comes from the pay dialog. SDK_PAY_FLAG has to be a
     * constant other than 1 to share this switch, and its message carries an Alipay result string
     * in obj.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AlipayHelper.SDK_PAY_FLAG:
                    // 支付宝返回的支付结果
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    String  result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    System.out.println("resultInfo"+result);
                    // Only a non-empty result is acted on. All three status branches set result
                    // code 2000 on activity; only the toast text differs.
                    if(result.length()>0){
                        if (resultStatus.equals("9000")) {
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            activity.setResult(2000);
                        } else if (resultStatus.equals("8000")) {

                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            activity.setResult(2000);

                        } else {

                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            activity.setResult(2000);

                        }
                    }

                    break;
                // Builds the WeChat endpoint here. The Alipay branch builds its own URL.
                case 1:
                    LogUtil.e("%%%%%%%%%%%",orderNumber);
                    String url = ApiConfig.BASE_URL + "act=member_payment&op=wx_app_pay3";
                    String key = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
                    // Both branches post the same key, pay_sn and order_type "real" fields. Only
                    // the endpoint and the reply handling differ.
                    if(flag == 111){
                        OkHttpUtils.post()
                                .url(url)
                                .addParams("key",key)
                                .addParams("pay_sn",orderNumber)
                                .addParams("order_type", "real")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("eeeeeeeeeeeeeeeeeee", e.toString());
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        handleWxPayResponse(response, id);
                                    }

                                    public void handleWxPayResponse(String response, int id) {
                                        Log.e("response+++++++++++++++", response);
                                        Gson gson = new Gson();
                                        WXPayResult wxPayResult = gson.fromJson(response, WXPayResult.class);
                                        // WeChat is opened only when the reply code is 200, using
                                        // the api object from the latest getView.
                                        if (wxPayResult.getCode() == 200) {
                                            WxPayHelper.pay(wxPayResult,api);
                                        }
                                    }
                                });
                    }
                    if(flag == 222){
                        OkHttpUtils
                                .post()
                                .url(ApiConfig.BASE_URL + "act=member_payment&op=alipay_native_pay")
                                .addParams("key", key)
                                .addParams("pay_sn", orderNumber)
                                .addParams("order_type", "real")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("异常==============", e + "");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        handleAlipayOrderResponse(response, id);
                                    }

                                    public void handleAlipayOrderResponse(String response, int id) {
                                        Log.e("response==============", response);
                                        Gson gson = new Gson();
                                        // The reply's datas is kept as the Alipay order string.
                                        // Only code 200 passes it to AlipayHelper.pay, together
                                        // with activity and this handler.
                                        orderInfoBean = gson.fromJson(response, OrderInfoBean.class);
                                        int code = orderInfoBean.getCode();
                                        orderInfo = orderInfoBean.getDatas();
                                        LogUtil.e("orderInfo==============", orderInfo);
                                        if (orderInfoBean.getCode() == 200) {
                                            AlipayHelper.pay(orderInfo,activity,handler);
                                            Log.e("orderInfo==============", orderInfo);
                                        }

                                    }
                                });

                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Posts the same order_cancel request as the cancel button in getView. On code 200 it only
     * parses the reply into cancelOrderBean and changes no row or list item. On code 400 it shows
     * datas.error as a toast.
     */
    private void showCancleOrder(String orderId) {
        String url = ApiConfig.BASE_URL + "act=member_order&op=order_cancel";
        String key = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        Log.e("orderId---orderId---",orderId);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("key", key)
                .addParams("order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("eeeeeeeeeee", e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleCancelOrderResponse(response, id);

                    }

                    public void handleCancelOrderResponse(String response, int id) {
                        Log.e("response=====", response);
                        cancelOrderBean = new CancelOrderBean();
                        Gson gson = new Gson();
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                            String error = jsonObject1.optString("error");
                            String code = jsonObject.optString("code");
                            if (code.equals("200")) {
                                cancelOrderBean = gson.fromJson(response, CancelOrderBean.class);
                            }else if (code.equals("400")) {
                                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception ex){

                        }

                    }
                });
    }

    /**
     * One holder for each inflated row, stored in the row's tag. Butter Knife fills these fields
     * by id in the constructor, and binding fails if the layout lacks any of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.iv_mechant_item_order_duo)
        ImageView ivMechantItemOrderDuo;
        @BindView(R.id.tv_mechant_item_order)
        TextView tvMechantItemOrder;
        @BindView(R.id.tv_display_statues_item_order)
        TextView tvDisplayStatuesItemOrder;
        @BindView(R.id.lv_order_goods)
        ListView lvOrderGoods;
        @BindView(R.id.tv_order_goods_count)
        TextView tvOrderGoodsCount;
        @BindView(R.id.tv_order_real_pay)
        TextView tvOrderRealPay;
        /**
         * The action buttons are TextViews. getView switches their visibility by order state.
         */
        @BindView(R.id.btn_order3)
        TextView btnOrder3;
        @BindView(R.id.btn_order5)
        TextView btnOrder5;
        @BindView(R.id.btn_order6)
        TextView btnOrder6;
        @BindView(R.id.btn_order7)
        TextView btnOrder7;
        @BindView(R.id.btn_order8)
        TextView btnOrder8;
        @BindView(R.id.tv_order_yunfei)
        TextView tvOrderYunfei;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
