/*
 * Binds recommended-goods entries to rows that load the goods image with Picasso and show the
 * sales count and price. A tap on the image opens GoodsDetailsActivity with that entry's goods id
 * in the "id" extra. Views are reused through the TJHolder stored in the view tag, and a null list
 * gives zero rows.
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
import com.solrolix.bean.DPJTJBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TJAdapter extends BaseAdapter {
    private Context context;
    private List<DPJTJBean.DatasBean.RecGoodsListBean> bean;
    LayoutInflater inflater;
    private static final String gUrl= ApiConfig.baseUrl+"act=goods&op=goods_detail&goods_id=";
    public TJAdapter(Context context, List<DPJTJBean.DatasBean.RecGoodsListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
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
        TJHolder holder;
        if (convertView == null) {
            // The layout is inflated against the parent without attaching, so its size parameters
            // apply inside the list.
            convertView = inflater.inflate(R.layout.item_store_tuijian, parent,
                    false);
            holder = new TJHolder();
            holder.image=(ImageView)convertView.findViewById(R.id.tuijian_imgage);
            holder.salesText=(TextView)convertView.findViewById(R.id.tuijian_txt_num);
            holder.priceText=(TextView)convertView.findViewById(R.id.tuijian_txt_money);
            convertView.setTag(holder);
        } else {
            holder = (TJHolder) convertView.getTag();
        }
        // Each bind logs the whole entry and its store name at error level before filling the
        // views.
        if (bean != null) {
            Log.e("bean","" + String.valueOf(bean.get(position)));
            Log.e("bean","" + bean.get(position).getStore_name());
            // Picasso loads the image asynchronously, and a new request on a recycled ImageView
            // replaces the one still pending for it.
            Picasso.with(context).load(bean.get(position).getGoods_image_url()).into(holder.image);
            holder.salesText.setText("已售 "+bean.get(position).getGoods_salenum());
            holder.priceText.setText("¥"+bean.get(position).getGoods_price());
            // The listener is replaced on every bind and captures the final position, so a
            // recycled view opens the goods of the row it now shows.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the activity from the adapter's context with the tapped entry's goods
                    // id.
                    Intent intent = new Intent(context,GoodsDetailsActivity.class);
                    intent.putExtra("id", bean.get(position).getGoods_id());
                    context.startActivity(intent);

                }
            });
        }
        return convertView;

    }

    class TJHolder {
        ImageView image;
        //已售
        TextView salesText;
        //价格
        TextView priceText;
        TextView extraTextOne;
        TextView extraTextTwo;
    }

}
