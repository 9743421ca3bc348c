/*
 * Shows topic items as images loaded with Picasso, falling back to defult_picture when a load
 * fails. Tapping an image sends the item's type and data strings to isGo, which picks a
 * destination. Each go method builds an Intent carrying data as an extra and starts it from the
 * adapter's context. Goods open GoodsDetailsActivity, keywords open GoodListActivity, urls open
 * ZTWebActivity and specials open ZhuanTiActivity. Views are reused through TwoZTHolder, and a
 * null list gives zero rows.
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
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.bean.ZhuanTiBean;
import com.solrolix.ui.home.activity.zhuanti.ZTWebActivity;
import com.solrolix.ui.home.activity.zhuanti.ZhuanTiActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TwoZTAdapter extends BaseAdapter {
    private Context context;
    private List<ZhuanTiBean.DatasBean.ListBean.Home3Bean.ItemBeanX> imageList;
    LayoutInflater inflater;
    /**
     * Prefix that goShop joins with a goods id to build the "url" extra.
     */
    private static final String gUrl= ApiConfig.baseUrl +" act=goods&op=goods_detail&goods_id=";
    public TwoZTAdapter(Context context, List<ZhuanTiBean.DatasBean.ListBean.Home3Bean.ItemBeanX> imageList) {
        this.context = context;
        this.imageList = imageList;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TwoZTHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.two_end, parent,
                    false);
            holder = new TwoZTHolder();
            holder.image=(ImageView)convertView.findViewById(R.id.end_two_image);
            holder.nameText=(TextView)convertView.findViewById(R.id.end_two_name);
            holder.priceText=(TextView)convertView.findViewById(R.id.end_two_price);
            convertView.setTag(holder);
        } else {
            holder = (TwoZTHolder) convertView.getTag();
        }
        String typeTxt = imageList.get(position).getData();
        // The error drawable is shown when the image cannot be loaded.
        Picasso.with(context)
                .load(imageList.get(position).getImage())
                .error(R.drawable.defult_picture)
                .into(holder.image);
        // The listener captures the final position. Any exception while routing, such as one from
        // a null type, is caught and ignored, so the tap then does nothing.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    isGo(imageList.get(position).getType(),imageList.get(position).getData());
                }catch (Exception e){

                }

            }
        });

        return convertView;

    }
    //点击的时候确定是商品、搜索、网页还是专题
    private void isGo(String type,String data){
        if(type.equals("goods")){
            goShop(data);
        }
        if(type.equals("keyword")){
            goSerch(data);
        }
        if(type.equals("url")){
            goUrl(data);
        }
        if(type.equals("special")){
            goZT(data);
        }

    }
    //去商品详情
    private void goShop(String data){
        // For data "123" the "url" extra is gUrl followed by 123, and the bare id also goes in
        // "id".
        String url=gUrl+ data;
      Intent intent = new Intent(context,GoodsDetailsActivity.class);

      intent.putExtra("url",url);
      intent.putExtra("id",data);
      context.startActivity(intent);


    }
    //去网页
    private void goUrl(String data){
        // Shows the raw data in a toast, then opens ZTWebActivity with that data as the "url"
        // extra.
        Toast.makeText(context,data,Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(context, ZTWebActivity.class);
        intent.putExtra("url", data);
        context.startActivity(intent);
    }
    /**
     * Shows the keyword in a toast, then opens GoodListActivity with it as the "keywords" extra.
     */
    private void goSerch(String data){
        Toast.makeText(context,data,Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, GoodListActivity.class);
        intent.putExtra("keywords", data);
        context.startActivity(intent);
    }
    /**
     * Shows the data in a toast, then opens ZhuanTiActivity with it as the "special" extra.
     */
    private void goZT(String data){
        Toast.makeText(context,data,Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, ZhuanTiActivity.class);
        intent.putExtra("special", data);
        context.startActivity(intent);
    }
    class TwoZTHolder {
        ImageView image;
        TextView nameText;
        TextView priceText;
    }

}
