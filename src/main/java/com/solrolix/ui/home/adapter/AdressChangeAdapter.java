/*
 * Lists areas by name for an area picker, one row per entry of the given list. getView inflates
 * item_city_name for a new row and caches its name text and its next layout in a holder kept on
 * the view's tag. A recycled row reuses that holder. Each row shows its entry's area name, and the
 * list is only read here.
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
import com.solrolix.bean.OneCityBean;

import java.util.List;

public class AdressChangeAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Kept by reference, so the caller's changes show once the adapter is notified.
     */
    private List<OneCityBean.DatasBean.AreaListBean> bean;
    private Context context;

    private String back_id;


    public AdressChangeAdapter(Context context, List<OneCityBean.DatasBean.AreaListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows, and getView checks for null before reading entries.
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
        AdressChangeViewHolder adressChangeViewHolder = null;
        // New rows are inflated with the parent for layout params but not attached, as ListView
        // requires.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_name, viewGroup, false);
            adressChangeViewHolder = new AdressChangeViewHolder();
            adressChangeViewHolder.cityNameView = (TextView) convertView.findViewById(R.id.city_name);
            adressChangeViewHolder.nextLayout = (RelativeLayout) convertView.findViewById(R.id.next);
            convertView.setTag(adressChangeViewHolder);
        } else {
            adressChangeViewHolder = (AdressChangeViewHolder) convertView.getTag();
        }
        if (bean != null) {
            final String id = bean.get(i).getArea_id();
            final String name = bean.get(i).getArea_name();
            // Only the area name is written; nextLayout is looked up but given no content here.
            adressChangeViewHolder.cityNameView.setText(bean.get(i).getArea_name());

        }

        return convertView;
    }

    class AdressChangeViewHolder {
        RelativeLayout nextLayout;
        TextView cityNameView;
    }

}
