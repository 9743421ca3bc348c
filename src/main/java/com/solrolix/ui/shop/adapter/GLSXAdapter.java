/*
 * Lists area names in a ListView-style adapter that reuses rows through a CityHolder kept in each
 * row's tag. Tapping a row's "next" layout hands the area name, id and position to the listener
 * registered with setsubClickListener; if none has been set, taps do nothing.
 */
package com.solrolix.ui.shop.adapter;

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

public class GLSXAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private List<OneCityBean.DatasBean.AreaListBean> bean;
    private String back_id;
    private GLSXAdapter.OnSubClickListener subClickListener;

    public GLSXAdapter(Context context, List<OneCityBean.DatasBean.AreaListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(this.context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as zero rows, so getView is never asked for a position in that case.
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final CityHolder holder;
        // convertView is null only for a new row; reused rows return the holder saved in their
        // tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_sxname, viewGroup, false);
            holder = new CityHolder();
            holder.cityName = (TextView) convertView.findViewById(R.id.city_name);
            holder.nextLayout = (RelativeLayout) convertView.findViewById(R.id.next);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        if (bean != null) {
            holder.cityName.setText(bean.get(position).getArea_name());
            // The listener is replaced on every bind, so a reused row reports the area it now
            // shows rather than the one it was created for.
            holder.nextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so registering it after the list is
                    // already shown still takes effect.
                    if (subClickListener != null) {
                        //利用回调，在回调中获取要传递的参数
                        subClickListener.onSubClick(v, bean.get(position).getArea_name(), bean.get(position).getArea_id(), position);

                    }
                }
            });
        }
        return convertView;
    }

    class CityHolder {
        TextView cityName;
        RelativeLayout nextLayout;
    }

    //点击事件
    public void setsubClickListener(GLSXAdapter.OnSubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    //自定义一个回调接口来实现条目的点击
    public interface OnSubClickListener {
        //在回调中完成动态参数的出入
        public void onSubClick(View v, String name, String id, int position);
    }
}
