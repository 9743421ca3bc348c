/*
 * Lists the goods of one order with picture, name, price and quantity, plus two action views that
 * both open DDTHActivity for that item. The constructor takes the order state and a lock flag.
 * getView shows the first action view only when the order is not locked and its state is "30".
 * Views are recycled through an OrderItemHolder kept in the row's tag, and the click listeners are
 * replaced on every bind.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DDZPBean;
import com.solrolix.ui.shop.activity.refund.DDTHActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SCDhXqAdapter extends BaseAdapter {

    private Context context;
    private List<DDZPBean.DatasBean.OrderInfoBean.GoodsListBean> bean;
    LayoutInflater inflater;
    /**
     * The order state that is compared with "30". It must be non-null whenever if_lock is false,
     * since equals is called on it.
     */
    private String state;
    private boolean if_lock;

    public SCDhXqAdapter(Context context, List<DDZPBean.DatasBean.OrderInfoBean.GoodsListBean> bean, String state, boolean if_lock) {
        this.context = context;
        this.bean = bean;
        this.state=state;
        this.if_lock=if_lock;
        inflater = LayoutInflater.from(context);//加载视图的不同方式
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested; getItem still indexes the list
        // without a check.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        OrderItemHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the row's layout params come
            // from viewGroup.
            convertView = inflater.inflate(R.layout.item_jfend_list, viewGroup, false);
            holder = new OrderItemHolder();
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.jfdd_img_goods_end_one);
            holder.goodsName = (TextView) convertView.findViewById(R.id.jfdd_txt_goods_end_one);
            holder.signText = (TextView) convertView.findViewById(R.id.jfdd_txt_sign_end_one);
            holder.numText = (TextView) convertView.findViewById(R.id.jfdd_txt_num_end_one);
            holder.firstActionView = (TextView) convertView.findViewById(R.id.tktk_one);
            holder.secondActionView = (TextView) convertView.findViewById(R.id.thth_one);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }
        if(bean!=null){
            Picasso.with(context).load(bean.get(position).getImage_url()).error(R.drawable.defult_picture).into(holder.goodsImage);
            holder.goodsName.setText(bean.get(position).getGoods_name());
            // Example: a goods_price of 25.00 is shown as ¥25.00, and a goods_num of 2 as 数量：2.
            holder.signText.setText("¥"+bean.get(position).getGoods_price());
            holder.numText.setText("数量："+bean.get(position).getGoods_num());
            // Logs the lock flag followed by the state, for example false30.
            Log.e("if_lock",if_lock+state);
            // Only VISIBLE is ever set here. In every other case the view keeps the visibility it
            // got from the layout or from an earlier bind of this recycled row.
            if (!if_lock) {
                if (state.equals("30")){
                    holder.firstActionView.setVisibility(View.VISIBLE);
                }
            }

            holder.firstActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, DDTHActivity.class);
                    // Both actions pass the item's rec_id as order_goods_id along with its
                    // order_id. position is final, so each listener keeps the row it was bound
                    // for.
                    intent.putExtra("order_goods_id",bean.get(position).getRec_id());
                    intent.putExtra("order_id",bean.get(position).getOrder_id());
                    context.startActivity(intent);
                }
            });
            holder.secondActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, DDTHActivity.class);
                    intent.putExtra("order_goods_id",bean.get(position).getRec_id());
                    intent.putExtra("order_id",bean.get(position).getOrder_id());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the row's views, so findViewById runs once per inflated row.
     */
    class OrderItemHolder {
        /** 商品图片 */
        ImageView goodsImage;
        /** 商品标题 */
        TextView goodsName;
        /** 商品价格 */
        TextView signText;
        /** 商品数量 */
        TextView numText;
        TextView firstActionView;
        TextView secondActionView;
    }
}
