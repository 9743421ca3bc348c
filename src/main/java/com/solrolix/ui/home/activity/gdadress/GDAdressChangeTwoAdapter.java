/*
 * Supplies a list of second-level areas to a ListView in the same way as the first-level adapter.
 * Each row inflates item_city_name, shows one area's name, and is recycled through a ViewHolder
 * kept in the view tag. The list passed to the constructor is held by reference and read on every
 * call.
 */
package com.solrolix.ui.home.activity.gdadress;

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

//二级列表的adapter
public class GDAdressChangeTwoAdapter extends BaseAdapter {

    private List<TwoCityBean.DatasBean.AreaListBean> bean;
    LayoutInflater inflater;
    private String cid;
    private String back_id;
    private Context context;
    private String name;
    /**
     * Takes only a context and the list; the inflater is built once here and reused for every new
     * row.
     */
    public GDAdressChangeTwoAdapter(Context context, List<TwoCityBean.DatasBean.AreaListBean> bean) {
        this.context = context;
        this.bean = bean;
        cid=cid;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }





    @Override
    public int getCount() {
        // Zero when the list is null, so an adapter built before data arrives shows an empty list.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so position 0 has id 0 whatever area it holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and findViewById happen only for a new row; recycled rows get their cached
        // views back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_name, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.cityName = (TextView) convertView.findViewById(R.id.city_name);
            viewHolder.nextLayout = (RelativeLayout) convertView.findViewById(R.id.next);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (bean!=null) {
            String id=bean.get(position).getArea_id();
            String fullName=name+" "+bean.get(position).getArea_name();


            // Row text is the bare area name of the entry at this position.
            viewHolder.cityName.setText(bean.get(position).getArea_name());
        }
        return convertView;
    }

    /**
     * Holds the name view and the next layout so that recycled rows skip the view lookups.
     */
    class ViewHolder {
        TextView cityName;
        RelativeLayout nextLayout;
    }

}
