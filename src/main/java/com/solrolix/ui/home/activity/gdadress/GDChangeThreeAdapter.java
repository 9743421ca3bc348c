/*
 * Supplies third-level areas to a ListView. Each row inflates item_city_name and shows one area's
 * name, and recycled rows keep their views in a ViewHolder stored in the tag. The list is held by
 * reference and read directly by every call.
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
import com.solrolix.bean.ThreeCityBean;

import java.util.List;

//三级列表的adapter
public class GDChangeThreeAdapter extends BaseAdapter {
    private List<ThreeCityBean.DatasBean.AreaListBean> bean;
    LayoutInflater inflater;
    private Context context;
    private String back_id;
    private String cid;
    private String city_name;
    /**
     * Keeps the given list and builds the inflater; the other string fields are not set here.
     */
    public GDChangeThreeAdapter(Context context, List<ThreeCityBean.DatasBean.AreaListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list draws empty instead of failing in getView.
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
        ViewHolder viewHolder;
        // Only new rows are inflated and looked up; recycled rows restore the holder from the tag.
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
            String name=city_name+" "+bean.get(position).getArea_name();
            // The row shows just the area name at this position.
            viewHolder.cityName.setText(bean.get(position).getArea_name());
        }
        return convertView;
    }

    /**
     * Caches the name view and next layout for reuse across recycled rows.
     */
    class ViewHolder {
        TextView cityName;
        RelativeLayout nextLayout;
    }
}
