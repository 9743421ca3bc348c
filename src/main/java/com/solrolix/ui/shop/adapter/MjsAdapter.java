/*
 * Shows promotion rules as text rows with an image, reusing rows through an MjsHolder kept in the
 * tag. Each row reads "单笔订单满{price}元，立减{discount}" and appends ",{goods name}" when a goods name
 * is present. The goods image loads through Picasso with a placeholder.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MjsAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private List<com.solrolix.bean.MjsBean> bean;

    public MjsAdapter(Context context, List<com.solrolix.bean.MjsBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(this.context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as zero rows, so the null check inside getView only matters if the
        // list is set to null later.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final com.solrolix.ui.shop.adapter.MjsAdapter.MjsHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mjs, viewGroup, false);
            holder = new com.solrolix.ui.shop.adapter.MjsAdapter.MjsHolder();
            holder.info = (TextView) convertView.findViewById(R.id.item_mjs_info);
            holder.image = (ImageView) convertView.findViewById(R.id.mjs_img_img);
            convertView.setTag(holder);
        } else {
            holder = (com.solrolix.ui.shop.adapter.MjsAdapter.MjsHolder) convertView.getTag();
        }
        if (bean != null) {
            // Example: price 100, discount 20 and an empty name give "单笔订单满100元，立减20"; with name
            // "X" the text ends with ",X".
            if (StringUtils.isEmpty(bean.get(i).getMansong_goods_name())) {
                holder.info.setText("单笔订单满" + bean.get(i).getPrice() + "元，立减" + bean.get(i).getDiscount());
            } else
                holder.info.setText("单笔订单满" + bean.get(i).getPrice() + "元，立减" + bean.get(i).getDiscount() + "," + bean.get(i).getMansong_goods_name());

            // Any exception from starting the image load leaves the placeholder shown, so the row
            // still shows its text.
            try {
                Picasso.with(context).load(bean.get(i).getGoods_image_url()).placeholder(R.drawable.a1).into(holder.image);
            } catch (Exception e) {
                // Cancels any request still pointed at this reused ImageView so that a late result
                // from it cannot replace the placeholder set next.
                Picasso.with(context).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.a1);
            }
        }


        return convertView;
    }
    class MjsHolder {
        TextView info;
        ImageView image;
    }
}
