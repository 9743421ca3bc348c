/*
 * Shows a list of plain strings, one TextView per row from item_detail_sub_zengpin. A null list
 * counts as empty, and getView sets text only when the list exists. Rows are recycled through a
 * holder kept as the view's tag.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;

import java.util.List;

public class SubZengPinAdapter extends BaseAdapter {

    private Context context;
    private List<String> bean;
    LayoutInflater inflater;

    public SubZengPinAdapter(Context context, List<String> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list never asks getView or getItem for a position
        // in that case.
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
        SubZengPinViewHolder holder;
        if (null == convertView) {
            // Inflating against parent without attaching applies the row layout's size attributes;
            // the ListView adds the view itself.
            convertView = inflater.inflate(R.layout.item_detail_sub_zengpin, parent, false);
            holder = new SubZengPinViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.zengping_name_sub);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no view lookup is repeated.
            holder = (SubZengPinViewHolder) convertView.getTag();
        }

        if (bean != null) {
            holder.nameText.setText(bean.get(position));
        }
        return convertView;
    }

    /**
     * Caches the single name TextView for a row.
     */
    class SubZengPinViewHolder {
        TextView nameText;
    }
}
