/*
 * Lists ZengPinBean names from item_detail_zengpin, drawing each name underlined and anti-aliased.
 * A null list counts as empty, and text is set only when the list exists. Rows are recycled
 * through a holder stored as the view's tag.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.ZengPinBean;

import java.util.List;

public class ZengPinAdapter extends BaseAdapter {

    private Context context;
    private List<ZengPinBean> bean;
    LayoutInflater inflater;

    public ZengPinAdapter(Context context, List<ZengPinBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem is not reached with a null list.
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
        ZengPinViewHolder holder;
        if (null == convertView) {
            // Inflated against parent without attaching, which keeps the row layout's size
            // attributes.
            convertView = inflater.inflate(R.layout.item_detail_zengpin, parent, false);
            holder = new ZengPinViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.zengping_name);
            convertView.setTag(holder);
        } else {
            holder = (ZengPinViewHolder) convertView.getTag();
        }

        if (bean != null) {
            // setFlags replaces all paint flags, dropping anti-aliasing among them. That is why
            // anti-aliasing is turned back on right after, and the two calls must stay in this
            // order.
            holder.nameText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            holder.nameText.getPaint().setAntiAlias(true);//抗锯齿
            // The text is set after the paint change, and it reads the name of the bean at this
            // position.
            holder.nameText.setText(bean.get(position).getName());
        }
        return convertView;
    }

    class ZengPinViewHolder {
        TextView nameText;
    }
}
