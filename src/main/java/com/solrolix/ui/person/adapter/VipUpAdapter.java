/*
 * Lists goods as item_vip rows, each showing the product image, the name, a member price and a
 * struck-through market price. Tapping a row opens GoodsDetailsActivity with the goods id and a
 * fenxiao flag of true. Row views are recycled through a holder in the view tag. A separate map
 * from position keys to booleans is reset by setRadio, which marks one index true and redraws the
 * list.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.HuiYuanBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class VipUpAdapter extends BaseAdapter {
    private Context context;
    private List<HuiYuanBean.DatasBean.GoodsListBean> bean;
    LayoutInflater inflater;
    /**
     * Keys are positions written as strings; after any setRadio call exactly one key maps to true.
     */
    HashMap<String,Boolean> states = new HashMap<String,Boolean>();
    public VipUpAdapter(Context context, List<HuiYuanBean.DatasBean.GoodsListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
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
        VipUpHolder holder;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_vip,parent,false);
            holder = new VipUpHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.vip_img_leval);
            holder.nameText = (TextView)convertView.findViewById(R.id.vip_txt_leval_name);
            holder.priceText = (TextView)convertView.findViewById(R.id.vip_txt_leval_price);
            // The item_vip layout must contain vip_txt_price for this adapter; otherwise
            // findViewById returns null and the setText below throws.
            holder.marketPriceText = (TextView) convertView.findViewById(R.id.vip_txt_price);
            convertView.setTag(holder);
        }else{
            holder = (VipUpHolder)convertView.getTag();
        }
        if(bean.get(position)!=null){
            Picasso.with(context).load(bean.get(position).getGoods_image_url()).error(R.drawable.icon_home).into(holder.image);
            holder.nameText.setText(bean.get(position).getGoods_name());
            holder.priceText.setText("入驻会员 : " + bean.get(position).getGoods_price());
            holder.marketPriceText.setText("原价 : " + bean.get(position).getGoods_marketprice());
            // setFlags replaces the paint's whole flag set instead of adding to it, so
            // strike-through becomes its only flag.
            holder.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A new listener is attached on every bind so that a recycled row opens the goods at
            // its current position, which is captured through the final parameter.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,GoodsDetailsActivity.class);
                    // The goods id is read at tap time, so it reflects the list content at that
                    // moment.
                    intent.putExtra("id",bean.get(position).getGoods_id());
                    intent.putExtra("fenxiao",true);
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    class VipUpHolder{
        ImageView image,extraImage;
        TextView nameText, priceText,marketPriceText;
        RadioButton radioButton;
    }
    /**
     * Example: with keys 0 and 2 present, setRadio(1) sets both to false, adds key 1 as true, then
     * asks the list to redraw.
     */
    public void setRadio(int index) {
        for (String key : states.keySet()) {
            states.put(key, false);
        }
        states.put(String.valueOf(index), true);
        notifyDataSetChanged();
    }
    public interface GoodsClickListener{
        void onItemClick(View view);
    }
}
