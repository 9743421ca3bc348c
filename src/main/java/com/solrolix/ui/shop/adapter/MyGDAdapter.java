/*
 * Shows goods items as rows with name, price and image, reusing rows through a GoodsHolder kept in
 * the view tag. Prices are shown exactly as the bean supplies them, and images load through
 * Picasso with a default picture.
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
import com.solrolix.bean.HorListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGDAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private List<HorListBean> bean;

    public MyGDAdapter(Context context, List<HorListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(this.context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as zero rows, so getView is not asked for any position in that case.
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
        final GoodsHolder holder;
        // Only a new row is inflated and has its views looked up; reused rows take the holder from
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_horlistview, viewGroup, false);
            holder = new GoodsHolder();
            holder.name = (TextView) convertView.findViewById(R.id.hlist_name);
            holder.price = (TextView) convertView.findViewById(R.id.hlist_price);
            holder.image = (ImageView) convertView.findViewById(R.id.hlist_img);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        if (bean != null) {
            holder.name.setText(bean.get(i).getGoods_name());
            holder.price.setText(bean.get(i).getGoods_price());
            // Loading into a reused ImageView makes Picasso drop that view's earlier request, so a
            // fast-scrolled row ends up with its own item's image.
            Picasso.with(context).load(bean.get(i).getGoods_image_url()).placeholder(R.drawable.defult_picture).into(holder.image);
        }
        return convertView;
    }

    class GoodsHolder {
        TextView name;
        TextView price;
        ImageView image;
    }
}
