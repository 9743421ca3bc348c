/*
 * Backs an AdapterView with goods items, each showing a Picasso-loaded picture, a name and a price
 * prefixed with ¥. getView reuses recycled item views through a holder stored in the view's tag
 * and sets a click listener on the picture that calls goShop. goShop builds a detail URL from gUrl
 * plus the goods id and opens GoodsDetailsActivity with both the URL and the id.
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
import com.solrolix.bean.DpjNewThreeBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DpjNewThreeAdapter extends BaseAdapter {
    private Context context;
    private static final String gUrl=ApiConfig.BASE_URL+" act=goods&op=goods_detail&goods_id=";
    private List<DpjNewThreeBean.DatasBean.GoodsListBean> bean;
    LayoutInflater inflater;
    public DpjNewThreeAdapter(Context context, List<DpjNewThreeBean.DatasBean.GoodsListBean> bean) {
        this.context=context;
        this.bean=bean;
        inflater=LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows nothing instead of failing; getItem has
        // no such check.
        return bean!=null?bean.size():0;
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
    public View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder=null;
        // A null view means there is nothing to recycle: inflate against parent without attaching,
        // find the three views once and keep them in the tag for later reuse.
        if(view==null){
            view=inflater.inflate(R.layout.item_dpj_three_new,parent,false);
            holder=new ItemViewHolder();
            holder.imageView=(ImageView)view.findViewById(R.id.new_dpj_img);
            holder.nameView=(TextView)view.findViewById(R.id.new_dpj_txt_name);
            holder.priceView=(TextView)view.findViewById(R.id.new_dpj_txt_price);
            view.setTag(holder);
        }else{
            holder=(ItemViewHolder)view.getTag();
        }
        if(bean!=null){
            // The id is captured at bind time, so the listener opens the goods this row was bound
            // to even if the list changes afterwards.
            final String id=bean.get(position).getGoods_id();
            // If the load fails, the default picture is shown in the image view.
            Picasso.with(context).load(bean.get(position).getGoods_image_url()).error(R.drawable.defult_picture).into(holder.imageView);
            holder.nameView.setText(bean.get(position).getGoods_name());
            holder.priceView.setText("¥"+bean.get(position).getGoods_price());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goShop(id);
                }
            });
        }
        return view;
    }
    private void goShop(String id){
         // Sends the full URL and the bare id under the keys "url" and "id".
         String url=gUrl+id;
         Intent intent=new Intent(context,GoodsDetailsActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    class ItemViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView priceView;
    }
}
