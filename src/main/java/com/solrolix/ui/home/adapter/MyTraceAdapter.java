/*
 * Lists the goods the user has browsed, each with an image, a name and a promotion price, from the
 * list given at construction. Rows are reused through a ViewHolder kept in the view tag. goShop
 * builds a goods-detail URL from gUrl and a goods id, then opens GoodsDetailsActivity with the URL
 * and the id as extras.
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
import com.solrolix.bean.MyTraceBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyTraceAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private List<MyTraceBean.DatasBean.GoodsbrowseListBean> bean;
    private Context context;

    public MyTraceAdapter(Context context, List<MyTraceBean.DatasBean.GoodsbrowseListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so nothing else is asked for.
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
            // Inflates against parent without attaching, so item_trace's layout params apply; the
            // holder saves the lookups for reused rows.
            convertView = inflater.inflate(R.layout.item_trace, parent, false);
            holder = new ViewHolder();
            holder.goodsImage = convertView.findViewById(R.id.mytrace_img_sssss);
            holder.nameText = convertView.findViewById(R.id.mytrace_txt_name);
            holder.priceText = convertView.findViewById(R.id.mytrace_txt_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bean != null) {
            String id = bean.get(position).getGoods_id();
            // Loads asynchronously into the reused ImageView, falling back to defult_picture on
            // failure.
            Picasso.with(context)
                    .load(bean.get(position).getGoods_image_url())
                    .error(R.drawable.defult_picture)
                    .into(holder.goodsImage);

            holder.nameText.setText(bean.get(position).getGoods_name());
            // The promotion price is shown exactly as received, with no currency sign or
            // formatting.
            holder.priceText.setText(bean.get(position).getGoods_promotion_price());

        }
        return convertView;
    }

    /*
   进入商品详情
    */
    private static final String gUrl = ApiConfig.BASE_URL + "act=goods&op=goods_detail&goods_id=";

    private void goShop(String shop) {
        // For id "123" the URL becomes gUrl followed by "123".
        String url = gUrl + shop;
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("url", url);
        // The id is also passed separately under "id", next to the full URL under "url".
        intent.putExtra("id", shop);
        context.startActivity(intent);
    }


    final class ViewHolder {
        ImageView goodsImage;
        TextView nameText;
        TextView priceText;

    }


}
