/*
 * Fills a list with points-exchange orders, one row per entry of the list handed to the
 * constructor, which the adapter keeps by reference. getView reuses rows through a ViewHolder
 * stored in the view tag. It sets the order number, chooses which action button to show from the
 * order state, and fills the goods block from the first product. Taps on the two action buttons go
 * to listeners registered with setsubClickListener and setagreeClickListener, along with the order
 * id and row position, while the detail button opens NewJfddXqActivity itself. Two private methods
 * post cancel and receiving requests with the stored login key and redraw the list when the server
 * answers code "200".
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.bean.JFDDBean;
import com.solrolix.ui.home.activity.jfsc.NewJfddXqActivity;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class JFDDAdapter extends BaseAdapter {
    private boolean isGone = false;
    LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy, so entries the caller adds or removes show after
     * notifyDataSetChanged.
     */
    private List<JFDDBean.DatasBean.OrderListBean> bean;
    private Context context;

    public JFDDAdapter(Context context, List<JFDDBean.DatasBean.OrderListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list never asks getItem or getView for a position.
        // getItem expects a non-null list and a position below getCount.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        JFDDAdapter.ViewHolder holder;
        // A new row is inflated against parent without being attached, so its layout params come
        // from item_end_jfdh. The holder kept in the tag lets reused rows skip every findViewById
        // lookup.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_end_jfdh, parent, false);
            holder = new JFDDAdapter.ViewHolder();
            holder.goodsImage = convertView.findViewById(R.id.jfdd_img_goods_end);
            holder.goodsNameText = convertView.findViewById(R.id.jfdd_txt_goods_end);
            holder.signDaysText = convertView.findViewById(R.id.jfdd_txt_sign_end);
            holder.numText = convertView.findViewById(R.id.jfdd_txt_num_end);
            holder.goodsLayout = convertView.findViewById(R.id.jfdd_ll_goods_end);
            holder.nameText = convertView.findViewById(R.id.jfdd_txt_name_end);
            holder.countText = convertView.findViewById(R.id.jfdd_txt_count_end);
            holder.subButton = convertView.findViewById(R.id.jfdd_txt_order3_end);
            holder.detailButton = convertView.findViewById(R.id.jfdd_txt_order5_end);
            holder.agreeButton = convertView.findViewById(R.id.jfdd_txt_order_agree);
            convertView.setTag(holder);
        } else {
            holder = (JFDDAdapter.ViewHolder) convertView.getTag();
        }
         if (bean != null) {
           // Reads the order at this position on each bind, since a reused row may have shown a
           // different order before.
           holder.nameText.setText("兑换订单号:" + bean.get(position).getPoint_ordersn());

            // The state string decides the buttons: "10" and "20" show subButton and hide
            // agreeButton, "30" does the reverse, and "2" hides both. A state matching none of
            // these changes neither button, so a reused row keeps the visibility set for its last
            // order. A null state throws NullPointerException at the first equals call.
            if (bean.get(position).getPoint_orderstate().equals("10")) {
                holder.subButton.setVisibility(View.VISIBLE);
                holder.agreeButton.setVisibility(View.GONE);
            }
            if (bean.get(position).getPoint_orderstate().equals("20")) {
                holder.subButton.setVisibility(View.VISIBLE);
                holder.agreeButton.setVisibility(View.GONE);
            }

            if (bean.get(position).getPoint_orderstate().equals("30")) {
                holder.subButton.setVisibility(View.GONE);
                holder.agreeButton.setVisibility(View.VISIBLE);
            }
            if (bean.get(position).getPoint_orderstate().equals("2")) {
                holder.subButton.setVisibility(View.GONE);
                holder.agreeButton.setVisibility(View.GONE);
            }

            // Any exception while reading goods data hides the whole goods block instead of
            // failing the row. Examples are a sign_days or goodsnum value that is not a whole
            // number, or an empty product list.
            try {

                // Reset to visible first because a reused row may have been hidden by the catch
                // branch for an earlier order.
                holder.goodsLayout.setVisibility(View.VISIBLE);
                // Shown count is sign days times the first product's quantity, for example "7" and
                // "2" give "14".
                holder.countText.setText(("" + Integer.parseInt(bean.get(position).getSign_days()) * Integer.parseInt(bean.get(position).getProdlist().get(0).getPoint_goodsnum())));
                // Prefixing "" makes a null image URL into the text "null" before Picasso loads it
                // into the reused ImageView.
                Picasso.with(context).load("" + bean.get(position).getProdlist().get(0).getPoint_goodsimage()).into(holder.goodsImage);
                // The name, days and quantity are set only when the count and image steps above
                // did not throw, since an exception skips straight to the catch.
                holder.goodsNameText.setText(bean.get(position).getProdlist().get(0).getPoint_goodsname());
                holder.signDaysText.setText("天数：" + bean.get(position).getSign_days() + " 天");
                holder.numText.setText("数量：" + bean.get(position).getProdlist().get(0).getPoint_goodsnum());
            } catch (Exception e) {
                holder.goodsLayout.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind, so the position each one captures matches the
            // order currently shown in this row.
            holder.subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subClickListener != null) {
                        // Passes the order id and row position to the registered listener. When
                        // none is set, the tap does nothing.
                        subClickListener.onSubClick(v, bean.get(position).getPoint_orderid(), position);
                    }
                }
            });
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("dfhgfhdghfdjdg", "1111111111");
                    Intent intent;
                    // The detail screen receives the order id under "id" and the state text under
                    // "type". The + "" turns a null state text into "null".
                    intent = new Intent(context, NewJfddXqActivity.class);

                    intent.putExtra("id", bean.get(position).getPoint_orderid());
                    intent.putExtra("type", bean.get(position).getPoint_orderstatetext() + "");
                    context.startActivity(intent);

                }
            });
            holder.agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (agreeClickListener != null) {
                        // Follows the same path as the sub button but goes to the agree listener.
                        // It also does nothing when no listener is registered.
                        agreeClickListener.onAgreeClick(v, bean.get(position).getPoint_orderid(), position);
                    }
                }
            });


        }
        return convertView;
    }


    /**
     * Caches the row's child views so they are looked up only once for each inflated row.
     */
    final class ViewHolder {
        ImageView goodsImage;
        LinearLayout goodsLayout;
        TextView nameText;
        TextView countText;
        TextView statusText;
        TextView detailButton;
        TextView subButton;
        TextView agreeButton;

        TextView goodsNameText;
        TextView signDaysText;
        TextView numText;
    }


    /*
   取消订单
    */
    private void cancelDD(String dd) {
        // The login key comes from the private "whj_login" preferences and is null when no key has
        // been stored.
        SharedPreferences sp = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // The post is asynchronous, so the callbacks below run after this method has returned.
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "act=member_pointorder&op=cancel_order")
                .addParams("key", key)
                .addParams("order_id", dd)
                .build()
                .execute(new StringCallback() {
                    // Request failures are dropped, and the list stays as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            String code = jb.getString("code");
                            // Only code "200" counts as success. It triggers notifyDataSetChanged,
                            // which redraws rows from the list as it stands without changing it.
                            if (code.equals("200")) {
                                JFDDAdapter.this.notifyDataSetChanged();
                            } else {
                                // Any other code shows the server's datas.error text as a short
                                // toast. A malformed body or a missing field ends in the empty
                                // catch with no message.
                                JSONObject jdata = jb.getJSONObject("datas");
                                Toast.makeText(context, jdata.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Follows the same flow as cancelDD but posts op=receiving_order for the given order id.
     */
    private void agreeDD(String dd) {
        SharedPreferences sp = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "act=member_pointorder&op=receiving_order")
                .addParams("key", key)
                .addParams("order_id", dd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            String code = jb.getString("code");
                            if (code.equals("200")) {
                                JFDDAdapter.this.notifyDataSetChanged();
                            } else {
                                JSONObject jdata = jb.getJSONObject("datas");
                                Toast.makeText(context, jdata.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Passing null makes sub button taps do nothing.
     */
    public void setsubClickListener(JFDDAdapter.SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    /**
     * Receives sub button taps with the order id and position of the tapped row.
     */
    public interface SubClickListener {
        public void onSubClick(View v, String orderId, int position);
    }

    private SubClickListener subClickListener;

    public void setagreeClickListener(JFDDAdapter.AgreeClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
    }

    /**
     * Receives agree button taps with the order id and position of the tapped row.
     */
    public interface AgreeClickListener {
        public void onAgreeClick(View v, String orderId, int position);
    }

    private AgreeClickListener agreeClickListener;
}
