/*
 * Lists the goods of one store's cart, each row with image, name, price and count plus a nested
 * list of gift strings. Each bound row gets a new SubZengPinAdapter built from the same gift list
 * that was passed to the three-argument constructor. Tapping a goods image opens
 * GoodsDetailsActivity for that row's goods id.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.NewSubmitPayBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.adapter.SubZengPinAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GDDAdapter extends BaseAdapter {

    private List<NewSubmitPayBean.DatasBean.StoreCartListBean.GoodsListBean> bean;
    private Context context;

    LayoutInflater inflater;


    /**
     * This form leaves the gift list null, and that null is what each row's nested adapter
     * receives.
     */
    public GDDAdapter(Context context, List<NewSubmitPayBean.DatasBean.StoreCartListBean.GoodsListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    private List<String> list;

    public GDDAdapter(Context context, List<NewSubmitPayBean.DatasBean.StoreCartListBean.GoodsListBean> bean, List<String> list) {
        this.context = context;
        this.bean = bean;
        this.list=list;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null goods list counts as empty, so the ListView shows no rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gdd_lv,parent,false);
            holder = new ViewHolder();
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.submit_img_goods);
            holder.goodsName = (TextView) convertView.findViewById(R.id.submit_txt_goodsname_item);
            holder.goodsMoney = (TextView) convertView.findViewById(R.id.submit_txt_goodsmoney);
            holder.goodsNum = (TextView) convertView.findViewById(R.id.submit_txt_goodsnum);
            holder.subGiftList = (ListView) convertView.findViewById(R.id.zp_lv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bean != null) {
            // The id is copied into a final String because the click listener runs later and must
            // capture this row's id. Appending "" turns a numeric id into its text form.
            final String id=bean.get(position).getGoods_id()+"";
            // If the image URL fails to load, defult_picture is shown instead.
            Picasso.with(context).load(bean.get(position).getGoods_image_url()).error(R.drawable.defult_picture).into(holder.goodsImage);
            holder.goodsName.setText(bean.get(position).getGoods_name());
            holder.goodsMoney.setText(bean.get(position).getGoods_price());
            holder.goodsNum.setText(bean.get(position).getGoods_num() + "件");


            holder.goodsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  goShop(id);
                }
            });
            //礼品列表
            adapter=new SubZengPinAdapter(context,list);
            holder.subGiftList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        return convertView;
    }
    private SubZengPinAdapter adapter;

    /**
     * Starts the details screen with the goods id under the "id" extra, using the context given to
     * the constructor.
     */
    private void goShop(String goods_id) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("id", goods_id);
        context.startActivity(intent);
    }

    class ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsMoney;
        TextView goodsNum;
        ListView subGiftList;
    }

}
