/*
 * Binds each goods entry of one order to an item_form_goods row. getView inflates a row only when
 * no recycled view is given, and keeps that row's four child views in a GoodsHolder stored as the
 * view's tag. On every call it then rebinds the image, name, price and count from the list item at
 * that position. The adapter keeps the list passed in, and getCount reads its size directly, so
 * that list must not be null.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.PracticalityFragmentBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the goods of one order (extend_order_goods) inside that order's row: image, name, price
 * and count.
 */
public class FormItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> list;

    public FormItemAdapter(Context context, List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsHolder holder;
        // ListView hands back a row it got earlier for reuse, and only when none is given are
        // views inflated and looked up; the holder tag lets later calls skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_form_goods, parent, false);
            holder = new GoodsHolder();
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.form_img_goods);
            holder.goodsName = (TextView) convertView.findViewById(R.id.form_txt_goods_name);
            holder.goodsPrice = (TextView) convertView.findViewById(R.id.form_txt_goods_price);
            holder.goodsNum = (TextView) convertView.findViewById(R.id.form_txt_goods_num);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean bean = list.get(position);
        // Rebinding runs for recycled rows too, so a reused row never keeps the previous item's
        // data; the default picture replaces an image that fails to load.
        Picasso.with(context).load(bean.getGoods_image_url()).error(R.drawable.defult_picture).into(holder.goodsImage);
        holder.goodsName.setText(bean.getGoods_name());
        // Price is the server value with a ¥ prefix, and count gets an x prefix, e.g. 2 becomes
        // "x2".
        holder.goodsPrice.setText("¥" + bean.getGoods_price());
        holder.goodsNum.setText("x" + bean.getGoods_num());
        return convertView;
    }

    class GoodsHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsNum;
    }
}
