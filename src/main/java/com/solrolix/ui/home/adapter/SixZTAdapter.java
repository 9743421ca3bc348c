/*
 * Shows a topic's goods as cells with image, name and price, and opens GoodsDetailsActivity when a
 * cell's image is tapped. getView fills a recycled SixItemHolder and attaches a click listener
 * that captures the goods id. goShop builds the detail URL from that id and passes both the URL
 * and the id to the activity.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.ZhuanTiBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SixZTAdapter extends BaseAdapter{



    LayoutInflater inflater;
    private Context context;
    private List<ZhuanTiBean.DatasBean.ListBean.GoodsBean.ItemBeanXX> imageList;
    /**
     * The base of the detail URL. The goods id is appended as the last query value, so id 123
     * gives gUrl followed by 123.
     */
    private static final String gUrl = ApiConfig.baseUrl+"act=goods&op=goods_detail&goods_id=";

    public SixZTAdapter(Context context, List<ZhuanTiBean.DatasBean.ListBean.GoodsBean.ItemBeanXX> imageList) {

        this.context = context;
        this.imageList = imageList;
        inflater = LayoutInflater.from(context);//加载视图的不同方式
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return imageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        SixItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.six_end, viewGroup, false);
            holder = new SixItemHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.six_img_one);
            holder.name = (TextView) convertView.findViewById(R.id.six_txt_name);
            holder.price = (TextView) convertView.findViewById(R.id.six_txt_price);
            convertView.setTag(holder);
        } else {
            holder = (SixItemHolder) convertView.getTag();
        }
        // Read now and captured, so the listener opens the item this row showed when it was bound.
        final String id=imageList.get(position).getGoods_id();

        Picasso.with(context).load(imageList.get(position).getGoods_image()).error(R.drawable.defult_picture).into(holder.image);
        holder.name.setText(imageList.get(position).getGoods_name());
        // The price string is shown exactly as received, with no currency sign added.
        holder.price.setText(imageList.get(position).getGoods_price());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from building the intent or starting the activity is swallowed, so
                // a failed tap does nothing visible.
                try {
                    goShop(id);
                } catch (Exception e) {
                }
            }
        });

        return convertView;
    }
    private void goShop(String id) {
        String url = gUrl + id;
        // The activity receives both the full URL and the bare id, as the "url" and "id" extras.
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    class SixItemHolder {
        ImageView image;
        TextView name;
        TextView price;
    }


}
