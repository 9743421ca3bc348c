/*
 * Shows the gift items of one cart entry in a list, one row per gift bean, writing each gift's
 * goods name into its row. Rows are recycled through a ViewHolder kept in the view tag, whose
 * TextView fields ButterKnife fills from the ids they declare.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.ShopCarInfo;

import java.util.List;

/**
 * 购物车赠品adapter
 */

public class CartGiftAdapter extends BaseAdapter {
    private List<ShopCarInfo.DatasBean.CartListBean.GoodsBean.GiftListBean> zengPinBeanList;
    private Context context;


    public CartGiftAdapter(Context context, List<ShopCarInfo.DatasBean.CartListBean.GoodsBean.GiftListBean> zengPinBeanList) {
        this.context = context;
        this.zengPinBeanList = zengPinBeanList;
    }

    @Override
    public int getCount() {
        return zengPinBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return zengPinBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when the list has none to recycle, and the holder is stored as
        // its tag so later calls on a recycled row skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cart_gift, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShopCarInfo.DatasBean.CartListBean.GoodsBean.GiftListBean bean = zengPinBeanList.get(position);
        viewHolder.tvGiftType.setText(bean.getGift_goodsname());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_gift_type)
        TextView tvGiftType;

        ViewHolder(View view) {
            // Binding goes through the matching ViewBinder, which throws if either id is missing
            // from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
