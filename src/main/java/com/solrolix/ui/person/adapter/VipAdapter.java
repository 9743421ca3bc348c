/*
 * Shows a list of level entries as item_vip rows, each with a thumbnail, a name and a price
 * prefixed by ￥. Rows are recycled through a holder kept in the view tag. Picasso loads each
 * thumbnail asynchronously and falls back to icon_home when loading fails.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.VipBean;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class VipAdapter extends BaseAdapter {
    private Context context;
    private List<VipBean.DatasBean.DislevelListBean> bean;
    LayoutInflater inflater;
    HashMap<String,Boolean> states = new HashMap<String,Boolean>();
    public VipAdapter(Context context, List<VipBean.DatasBean.DislevelListBean> bean,ItemClickListener itemClickListener) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called.
        return bean==null?0:bean.size();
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
        VipHolder holder;
        if(convertView==null){
            // Inflating against parent without attaching keeps the parent's layout params for the
            // row root.
            convertView = inflater.inflate(R.layout.item_vip,parent,false);
            holder = new VipHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.vip_img_leval);
            holder.nameText = (TextView)convertView.findViewById(R.id.vip_txt_leval_name);
            holder.priceText = (TextView)convertView.findViewById(R.id.vip_txt_leval_price);
            convertView.setTag(holder);
        }else{
            holder = (VipHolder)convertView.getTag();
        }
        // A null entry leaves the row unfilled, so a recycled view keeps the image and text of the
        // row it showed before.
        if(bean.get(position)!=null){
            // Picasso's into cancels any earlier request aimed at the same ImageView, so a
            // recycled row does not receive the previous row's image.
            Picasso.with(context).load(bean.get(position).getThumb()).error(R.drawable.icon_home).into(holder.image);
            holder.nameText.setText(bean.get(position).getName());
            // Example: a price of 99 is shown as ￥99.
            holder.priceText.setText("￥"+bean.get(position).getPrice());
        }

        return convertView;
    }

    class VipHolder{
        ImageView image,extraImage;
        TextView nameText,priceText;
    }
    public interface ItemClickListener{
        /**
         * The callback receives the view that was clicked.
         */
        void onItemClick(View view);
    }
}
