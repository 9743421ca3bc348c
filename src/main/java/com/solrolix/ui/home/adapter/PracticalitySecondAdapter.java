/*
 * Shows a list of orders, one row per order. Each row holds a nested goods list (FormItemAdapter),
 * an optional nested gift list (OrderGiftAdapter), a quantity and total line, the shipping fee,
 * the store name, the state text, and action buttons whose visibility follows the numeric order
 * state. Evaluate and logistics clicks open another activity with the order id. Receive and cancel
 * clicks ask for confirmation, then POST the order id and the stored login key; on code "200" they
 * send empty message 0 to the Handler given to the three-argument constructor. Shared fields such
 * as holder, num and orderId are overwritten on every getView call.
 */
package com.solrolix.ui.home.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.CancelOrderBean;
import com.solrolix.bean.PracticalityFragmentBean;
import com.solrolix.ui.home.activity.myorder.PublishPingJiaActivity;
import com.solrolix.ui.home.activity.myorder.WuLiuActivity;
import com.solrolix.util.ToastUtil;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class PracticalitySecondAdapter extends BaseAdapter {
    /**
     * The orders backing the rows; getCount and getItem read it directly, so it must not be null.
     */
    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean> m_list;
    private Context context;
    //订单编号
    private String orderId;
    private OrderActionListener modifyInterface;

    private FormItemAdapter formItemAdapter;
    private PracticalitySecondAdapter formAdapter;
    /**
     * Running sum of goods quantities for the row being built; getView adds to it and resets it to
     * 0 before returning.
     */
    private int num;
    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> extend_order_goods;
    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ZengpinListBean> giftList;
    private OrderGiftAdapter giftAdapter;
    private String goods_price;
    private int orderState;
    /**
     * Set only by the three-argument constructor; receives message 0 after a confirmed receipt or
     * cancellation succeeds.
     */
    private Handler mhandler;
    private String tvDisplayStatuesItemOrder;
    private String orderNumber;

    public PracticalitySecondAdapter(Context context, List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean> list) {
        this.context = context;
        this.m_list = list;
    }

    public PracticalitySecondAdapter(Context context, List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean> list, Handler mhandler) {
        this.context = context;
        this.m_list = list;
        this.mhandler = mhandler;
    }

    public void setModifyInterface(OrderActionListener modifyInterface) {
        this.modifyInterface = modifyInterface;
    }

    @Override
    public int getCount() {
        return m_list.size();
    }

    @Override
    public Object getItem(int position) {
        return m_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared across calls; each getView assigns it before use, and the click listeners do not read
     * it.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: inflate and bind only when there is no convertView, otherwise reuse
        // the holder kept in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_practicality_second, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean bean = m_list.get(position);
        /**
         * 加载list填充v
         */
        extend_order_goods = bean.getExtend_order_goods();
        // A new goods adapter is attached on every call, so a recycled row always shows the
        // current order's goods.
        formItemAdapter = new FormItemAdapter(context, extend_order_goods);
        holder.lvOrderGoods.setAdapter(formItemAdapter);


        giftList = bean.getZengpin_list();
        // getZengpin_list must not return null. Both branches set visibility, so a recycled row
        // never keeps the previous order's gift block.
        if (giftList.isEmpty()) {
            holder.llGift.setVisibility(View.GONE);
        } else {
            holder.llGift.setVisibility(View.VISIBLE);
            giftAdapter = new OrderGiftAdapter(context, giftList);
            holder.lvGift.setAdapter(giftAdapter);
        }
        /**
         * 加载数目和总价格，运费等等
         */
        for (int i = 0; i < extend_order_goods.size(); i++) {
            PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean goodBean = extend_order_goods.get(i);
            String goods_num = goodBean.getGoods_num();
            // goods_num must be a decimal integer, or parseInt throws NumberFormatException.
            // Example: quantities "2" and "3" give num = 5.
            num += Integer.parseInt(goods_num);
            goods_price = goodBean.getGoods_price();
        }
        holder.tvOrderGoodsCount.setText("共" + num + "件商品，合计¥" + bean.getOrder_amount());
        // This styled text replaces the plain text set just before, giving e.g. "共 5件商品，合计¥99"
        // with its fixed words in black.
        holder.tvOrderGoodsCount.setText(getStyle("共 " + num + "件商品，合计¥" + bean.getOrder_amount()));
        holder.tvMechantItemOrder.setText(bean.getStore_name());
        holder.tvDisplayStatuesItemOrder.setText(bean.getState_desc());
        holder.tvOrderYunfei.setText("（含运费¥" + bean.getShipping_fee() + ")");
        // order_state must be numeric. States other than 0, 10, 20, 30 and 40 set no button
        // visibility, so a recycled row keeps what its previous order showed.
        orderState = Integer.parseInt(bean.getOrder_state());
        if (bean.isIf_lock()) {
            holder.tvOrderRealPay.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderRealPay.setVisibility(View.GONE);
        }
        /**
         * 加载订单状态
         */
        if (orderState == 0) {//订单取消
            holder.tvMsPingjia.setVisibility(View.GONE);
            holder.tvWuliu.setVisibility(View.GONE);
            holder.tvShouhuo.setVisibility(View.GONE);
            holder.tvCancelOrder.setVisibility(View.GONE);
        }
        // Awaiting payment: only cancel may show, and only when if_cancel is true.
        if (orderState == 10) {//待付款
            holder.tvMsPingjia.setVisibility(View.GONE);
            holder.tvWuliu.setVisibility(View.GONE);
            holder.tvShouhuo.setVisibility(View.GONE);
            if (bean.isIf_cancel()) {
                holder.tvCancelOrder.setVisibility(View.VISIBLE);
            } else {
                holder.tvCancelOrder.setVisibility(View.GONE);
            }
        }
        if (orderState == 20) {//待发货
            holder.tvMsPingjia.setVisibility(View.GONE);
            holder.tvWuliu.setVisibility(View.GONE);
            holder.tvShouhuo.setVisibility(View.GONE);
            holder.tvCancelOrder.setVisibility(View.GONE);
        }
        // Awaiting receipt: logistics shows when if_deliver is true and receive shows when
        // if_receive is true.
        if (orderState == 30) {//待收货
            holder.tvMsPingjia.setVisibility(View.GONE);
            if (bean.isIf_deliver()) {
                holder.tvWuliu.setVisibility(View.VISIBLE);
            } else {
                holder.tvWuliu.setVisibility(View.GONE);
            }
            if (bean.isIf_receive()) {
                holder.tvShouhuo.setVisibility(View.VISIBLE);
            } else {
                holder.tvShouhuo.setVisibility(View.GONE);
            }
            holder.tvCancelOrder.setVisibility(View.GONE);
        }
        // Completed: evaluate shows when if_evaluation is true and logistics when if_deliver is
        // true.
        if (orderState == 40) {//评价
            if (bean.isIf_evaluation()) {
                holder.tvMsPingjia.setVisibility(View.VISIBLE);
            } else {
                holder.tvMsPingjia.setVisibility(View.GONE);
            }
            if (bean.isIf_deliver()) {
                holder.tvWuliu.setVisibility(View.VISIBLE);
            } else {
                holder.tvWuliu.setVisibility(View.GONE);
            }
            holder.tvShouhuo.setVisibility(View.GONE);
            holder.tvCancelOrder.setVisibility(View.GONE);
        }

        /**
         * 设置按钮点中事件
         */
        holder.tvMsPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderId = m_list.get(position).getOrder_id();
                Intent intent = new Intent(context, PublishPingJiaActivity.class);
                intent.putExtra("orderId", orderId);
                context.startActivity(intent);
            }
        });
        holder.tvWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderId = m_list.get(position).getOrder_id();
                Intent intent = new Intent(context, WuLiuActivity.class);
                intent.putExtra("orderId", orderId);
                context.startActivity(intent);
            }
        });
        holder.tvShouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt request is sent only from the positive button; the negative button
                // just closes the dialog.
                new AlertDialog.Builder(context).setTitle("重要提示").setMessage("确实收到了货物吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                orderId = m_list.get(position).getOrder_id();

                                String url = ApiConfig.apiUrl + " act=member_order&op=order_receive";
                                // The login key comes from the "whj_login" preferences and is null
                                // if it was never stored.
                                String key = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                                        .getString("key", null);
                                Log.e("orderId---orderId---",orderId);
                                OkHttpUtils.post().url(url).addParams("key", key).addParams("order_id", orderId)
                                        .build().execute(new StringCallback() {
                                    @Override
                                    public void onResponse(String response, int id) {
                                        handleResponse(response, id);
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("eeeeeeeeeee", e.toString());
                                        ToastUtil.showToast(context, "确认收货失败，请检查网络");
                                    }

                                    // Code "200" sends message 0 and shows a success toast, and
                                    // "400" shows datas.error. Any other code does nothing. A
                                    // parse error, or a missing datas object, is caught and
                                    // produces no message.
                                    public void handleResponse(String response, int id) {
                                        Log.e("response==gmlaa=", response);
                                        cancelOrderBean = new CancelOrderBean();
                                        Gson gson = new Gson();
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(response);
                                            String code = jsonObject.optString("code");
                                            if (code.equals("200")) {
                                                mhandler.sendEmptyMessage(0);
                                                ToastUtil.showToast(context, "已成功确认收货");
                                            } else if (code.equals("400")) {
                                                JSONObject datas = jsonObject.getJSONObject("datas");
                                                String error = datas.optString("error");
                                                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                // The dialog is closed as soon as the request is queued, without
                                // waiting for the response.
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
        holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as receipt, except that a success shows no toast and every non-"200"
                // code is treated as an error carrying datas.error.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("重要提示").setMessage("确实取消订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderId = m_list.get(position).getOrder_id();
                        String url = ApiConfig.apiUrl + " act=member_order&op=order_cancel";
                        String key = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                                .getString("key", null);
                        Log.e("orderId---orderId---",orderId);
                        OkHttpUtils.post().url(url).addParams("key", key).addParams("order_id", orderId)
                                .build().execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                handleResponse(response, id);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showToast(context, "取消订单失败，请检查网络");
                                Log.e("eeeeeeeeeee", e.toString());
                            }

                            public void handleResponse(String response, int id) {
                                Log.e("response=ggggg====", response);
                                cancelOrderBean = new CancelOrderBean();
                                Gson gson = new Gson();
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(response);
                                    String code = jsonObject.optString("code");
                                    if (code.equals("200")) {
                                        String datas = jsonObject.optString("datas");
                                        mhandler.sendEmptyMessage(0);
                                    } else {
                                        // If datas is missing or is not an object, getJSONObject
                                        // throws and the catch below drops it with no message.
                                        JSONObject datas = jsonObject.getJSONObject("datas");
                                        String error = datas.optString("error");
                                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                        dialog.dismiss();
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.show();
            }
        });
        // The reset must come last, after the total has been written, so the next row's loop
        // starts summing from zero.
        num = 0;
        return convertView;
    }
    private CancelOrderBean cancelOrderBean;



    /**
     * Colors the fixed words black and leaves the count and amount in the view's default color.
     * For "共 5件商品，合计¥99", "共" spans 0 to 1 and "件商品，合计" spans 3 to 9. The text must contain both
     * substrings, or indexOf returns -1 and setSpan throws.
     */
    private SpannableStringBuilder getStyle(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int start3 = text.indexOf("共");
        int end3 = start3 + "共".length();// 结束点
        int start4 = text.indexOf("件商品，合计");
        int end4 = start4 + "件商品，合计".length();// 结束点
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), start4, end4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), start3, end3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }
    /**
     * Inner holder whose annotated fields ButterKnife fills from one inflated row.
     */
    class ViewHolder {
        @BindView(R.id.iv_mechant_item_order_duo)
        ImageView ivMechantItemOrderDuo;
        @BindView(R.id.tv_mechant_item_order)
        TextView tvMechantItemOrder;
        @BindView(R.id.tv_display_statues_item_order)
        TextView tvDisplayStatuesItemOrder;
        @BindView(R.id.lv_order_goods)
        ListView lvOrderGoods;
        @BindView(R.id.lv_gift)
        ListView lvGift;
        @BindView(R.id.ll_gift)
        LinearLayout llGift;
        @BindView(R.id.tv_order_goods_count)
        TextView tvOrderGoodsCount;
        @BindView(R.id.tv_order_yunfei)
        TextView tvOrderYunfei;
        @BindView(R.id.tv_order_real_pay)
        TextView tvOrderRealPay;
        @BindView(R.id.tv_ms_pingjia)
        TextView tvMsPingjia;
        @BindView(R.id.tv_wuliu)
        TextView tvWuliu;
        @BindView(R.id.tv_shouhuo)
        TextView tvShouhuo;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Callbacks for receipt, cancellation and evaluation, each taking a row position and an order
     * id; an implementation is stored through setModifyInterface.
     */
    public interface OrderActionListener{
        void sureGetGoods(int posotion, String orderid);
        void doCancel(int position, String orderid);
        void evaluate(int position, String orderid);
    }
}
