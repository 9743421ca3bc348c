/*
 * Shows goods as tiles with an image, a sold count and a price, from the list given at
 * construction, and reuses rows through a ViewHolder kept in the view tag. Tapping a tile's image
 * opens GoodsDetailsActivity with that item's goods id and store id.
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
import com.solrolix.bean.DPJCollectBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OnePxAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private List<DPJCollectBean.DatasBean.GoodsListBean> bean;
    private Context context;

    public OnePxAdapter(Context context, List<DPJCollectBean.DatasBean.GoodsListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never reads from it.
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
        ViewHolder holder;
        if (null == convertView) {
            // Inflates against parent without attaching; the three cached views spare reused rows
            // their lookups.
            convertView = inflater.inflate(R.layout.item_store_tuijian, parent, false);
            holder = new ViewHolder();
            holder.goodsImage = convertView.findViewById(R.id.tuijian_imgage);
            holder.goodsNumText = convertView.findViewById(R.id.tuijian_txt_num);
            holder.moneyText = convertView.findViewById(R.id.tuijian_txt_money);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bean != null) {
            // Logs the bound item and its store name joined to its goods id at error level on
            // every bind.
            Log.e("bean", "" + String.valueOf(bean.get(position)));
            Log.e("bean", bean.get(position).getStore_name() + bean.get(position).getGoods_id());

            // Unlike the adapters that use defult_picture, this load sets no error image.
            Picasso.with(context)

                    .load(bean.get(position).getGoods_image_url())
                    .into(holder.goodsImage);
            holder.goodsNumText.setText("已售 " + bean.get(position).getGoods_salenum());
            // Sold count and price are shown as prefixed text, so a price "9.90" becomes "¥9.90".
            holder.moneyText.setText("¥" + bean.get(position).getGoods_price());
            // The listener is set again on every bind, so its captured position matches the goods
            // this tile now shows.
            holder.goodsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    // Sends the goods id under "id" and the store id under "store", with no "url"
                    // extra, unlike MyTraceAdapter's goShop.
                    intent.putExtra("id", bean.get(position).getGoods_id());
                    intent.putExtra("store", bean.get(position).getStore_id());
                    Log.e("ididid", bean.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            });

        }
        return convertView;
    }


    /**
     * Holds the tile's views, set once when the row is inflated and read back from the tag when it
     * is reused.
     */
    class ViewHolder {
        ImageView goodsImage;
        TextView goodsNumText;
        TextView moneyText;
        TextView extraText1;
        TextView extraText2;

    }
}
