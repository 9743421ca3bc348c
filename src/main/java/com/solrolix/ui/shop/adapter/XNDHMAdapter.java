/*
 * Lists the codes of an order, one row per element of the code list, from item_xndd_dhm. Each row
 * shows the fixed status text 有效 and the element's vr_code. A null list counts as empty. Rows are
 * recycled through a holder stored as the view's tag.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.XNDDBean;

import java.util.List;

/**
 * function:我的提货券 适配器
 */

public class XNDHMAdapter extends BaseAdapter {

    private Context context;
    private List<XNDDBean.DatasBean.OrderInfoBean.CodeListBean> bean;
    LayoutInflater inflater;

    /**
     * The list is kept by reference, and LayoutInflater is taken from the context once for all
     * rows.
     */
    public XNDHMAdapter(Context context, List<XNDDBean.DatasBean.OrderInfoBean.CodeListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows for a null list, so position-based calls do not happen then.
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
        XNDHMViewHolder holder;
        if (null == convertView) {
            // Inflated against parent without attaching, so the row layout's size attributes are
            // kept.
            convertView = inflater.inflate(R.layout.item_xndd_dhm, parent, false);
            holder = new XNDHMViewHolder();
            holder.statusText = (TextView) convertView.findViewById(R.id.item_xndd_zt);
            holder.numberText = (TextView) convertView.findViewById(R.id.item_xndd_num);
            convertView.setTag(holder);
        } else {
            holder = (XNDHMViewHolder) convertView.getTag();
        }

        if (bean != null) {
            Log.e("bean", bean.toString());
            // Every row shows the same status; it is not read from the bean.
            holder.statusText.setText("有效");
            // The code text comes from the element at this position, for example the third row
            // shows the third element's vr_code.
            holder.numberText.setText(bean.get(position).getVr_code());
        }
        return convertView;
    }

    /**
     * Caches the row's two TextViews.
     */
    class XNDHMViewHolder {
        //券码
        TextView numberText;
        //状态
        TextView statusText;
    }
}
