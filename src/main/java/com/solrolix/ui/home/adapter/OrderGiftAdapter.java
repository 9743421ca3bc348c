/*
 * Fills a ListView with the gift items of one order, one row per gift, showing a 1-based sequence
 * number followed by "、" and the gift's goods name. Rows are recycled: a row is inflated from
 * item_order_gift only when no convertView is supplied, and its ViewHolder is stored in the view's
 * tag so later calls reuse the bound TextViews. Count and items are read straight from the list
 * given to the constructor, which must not be null because getCount calls size() on it.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.PracticalityFragmentBean;

import java.util.List;

public class OrderGiftAdapter extends BaseAdapter{
    private Context mContext;
    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ZengpinListBean> zengPinBeanList;

    public OrderGiftAdapter(Context mContext, List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ZengpinListBean> zengPinBeanList) {
        this.mContext = mContext;
        this.zengPinBeanList=zengPinBeanList;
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
        // Row ids are just positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Numbering is 1-based: position 0 shows "1、", position 4 shows "5、".
        int temp=position+1;
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_order_gift, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so no new lookups are done.
            holder = (ViewHolder) convertView.getTag();
        }
            PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean.ZengpinListBean bean = zengPinBeanList.get(position);

        holder.tvNumber.setText(temp+"、");
        holder.tvGiftType.setText(bean.getGoods_name());
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_gift_type)
        TextView tvGiftType;

        /**
         * ButterKnife fills tvNumber and tvGiftType from the row view using the ids in the
         * annotations.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
