/*
 * Lists areas by name for the second step of an area picker, one row per entry. It follows the
 * same inflate-or-reuse holder scheme as the other area adapters and shows each entry's area name.
 * A label joining the name field and the area name is formed for each row, but the view gets only
 * the area name.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.TwoCityBean;

import java.util.List;

public class AdressChangeTwoAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Kept by reference; the caller's changes show once the adapter is notified.
     */
    private List<TwoCityBean.DatasBean.AreaListBean> bean;
    private Context context;

    private String back_id;
    private String name;

    public AdressChangeTwoAdapter(Context context, List<TwoCityBean.DatasBean.AreaListBean> bean) {
        this.bean = bean;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        AdressChangeTwoViewHolder adressChangeTwoViewHolder = null;
        // Inflates a row only when none is offered for reuse, then caches its views on the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_name, viewGroup, false);
            adressChangeTwoViewHolder = new AdressChangeTwoViewHolder();
            adressChangeTwoViewHolder.cityNameView = (TextView) convertView.findViewById(R.id.city_name);
            adressChangeTwoViewHolder.nextLayout = (RelativeLayout) convertView.findViewById(R.id.next);
            convertView.setTag(adressChangeTwoViewHolder);
        } else {
            adressChangeTwoViewHolder = (AdressChangeTwoViewHolder) convertView.getTag();
        }
        if (bean != null) {
            // This local shadows the back_id field, so the field keeps its value.
            final String back_id = bean.get(i).getArea_id();
            // Joins the name field and the area name with one space; for example, "A" and "B" give
            // "A B".
            final String fullName = name + " " + bean.get(i).getArea_name();

            adressChangeTwoViewHolder.cityNameView.setText(bean.get(i).getArea_name());

        }

        return convertView;
    }

    class AdressChangeTwoViewHolder {
        RelativeLayout nextLayout;
        TextView cityNameView;
    }
}
