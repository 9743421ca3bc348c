/*
 * Supplies a list of first-level areas to a ListView. Each row inflates item_city_name and shows
 * the area's name, and recycled rows reuse a ViewHolder stored in the view's tag. The list is kept
 * by reference, so the count, the items and the rows all read it directly.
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
import com.solrolix.bean.OneCityBean;

import java.util.List;

//一级列表的adapter
public class GDAdressChangeAdapter extends BaseAdapter{
    private List<OneCityBean.DatasBean.AreaListBean> bean;
    LayoutInflater inflater;
    private String back_id;
    private Context context;

    /**
     * Stores the list and the back_id string as given and builds the inflater from the context;
     * notifyDataSetChanged runs here before any ListView is attached.
     */
    public GDAdressChangeAdapter(Context context, List<OneCityBean.DatasBean.AreaListBean> bean,String back_id) {
        this.context = context;
        this.bean = bean;
        this.back_id=back_id;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView draws nothing instead of calling
        // getView.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow list order rather than any area id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its two child views cached in a holder set as the tag; a
        // recycled row reads that holder back, so both branches leave viewHolder set.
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
            String name=bean.get(position).getArea_name();

            // Only the area name goes into the row text.
            viewHolder.cityName.setText(bean.get(position).getArea_name());
        }
        return convertView;
    }

    class ViewHolder {
        TextView cityName;
        RelativeLayout nextLayout;
    }
}
