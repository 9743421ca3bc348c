/*
 * Lists areas by name for the third step of an area picker, one row per entry. It uses the same
 * row layout and holder scheme as the other area adapters: a new row is inflated and its views
 * cached on the tag, and a recycled row reuses them. A label joining city_name and the area name
 * is formed for each row, but the view gets only the area name.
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
import com.solrolix.bean.ThreeCityBean;

import java.util.List;

public class AdressChangeThreeAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Kept by reference; the caller's changes show once the adapter is notified.
     */
    private List<ThreeCityBean.DatasBean.AreaListBean> bean;
    private Context context;

    private String back_id;
    private String city_name;

    public AdressChangeThreeAdapter(Context context, List<ThreeCityBean.DatasBean.AreaListBean> bean) {
        this.context = context;
        this.bean = bean;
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
        AdressChangeThreeViewHolder adressChangeThreeViewHolder = null;
        // Inflates a row only when none is offered for reuse, then stores the holder on the row's
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_name, viewGroup, false);
            adressChangeThreeViewHolder = new AdressChangeThreeViewHolder();
            adressChangeThreeViewHolder.cityNameView = (TextView) convertView.findViewById(R.id.city_name);
            adressChangeThreeViewHolder.nextLayout = (RelativeLayout) convertView.findViewById(R.id.next);
            convertView.setTag(adressChangeThreeViewHolder);
        } else {
            adressChangeThreeViewHolder = (AdressChangeThreeViewHolder) convertView.getTag();
        }
        if (bean != null) {
            final String id = bean.get(i).getArea_id();
            // Joins city_name and the area name with one space; for example, "A" and "B" give "A
            // B".
            final String name = city_name + " " + bean.get(i).getArea_name();

            // The row shows the area name alone.
            adressChangeThreeViewHolder.cityNameView.setText(bean.get(i).getArea_name());

        }

        return convertView;
    }

    class AdressChangeThreeViewHolder {
        RelativeLayout nextLayout;
        TextView cityNameView;
    }
}
