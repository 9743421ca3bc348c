/*
 * Lists the gift goods of an order, one text row per gift, showing the goods name followed by "X"
 * and the quantity. A null list gives no rows, and rows are recycled through a holder kept in the
 * view tag.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DDZPBean;

import java.util.List;

/*
订单详情赠品适配器
 */
public class DDZpAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private List<DDZPBean.DatasBean.OrderInfoBean.ZengpinListBean> bean;
    private Context context;

    public DDZpAdapter(Context context, List<DDZPBean.DatasBean.OrderInfoBean.ZengpinListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        GiftViewHolder viewHolder = null;
        View view = convertView;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the row take layout parameters
            // from the parent.
            view = inflater.inflate(R.layout.item_ddxq_gift, parent, false);
            viewHolder = new GiftViewHolder();
            viewHolder.giftName = (TextView) view.findViewById(R.id.tv_gift_type_zp);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GiftViewHolder) view.getTag();
        }
        if (bean != null) {
            // Name and count are joined with no spaces, e.g. name "Cup" with count 2 gives
            // "CupX2".
            viewHolder.giftName.setText(bean.get(position).getGoods_name()+"X"+bean.get(position).getGoods_num());
        }
        return view;
    }

    class GiftViewHolder {
        ImageView giftImage;
        TextView giftName;
        TextView numberView;
        TextView priceView;
    }
}
