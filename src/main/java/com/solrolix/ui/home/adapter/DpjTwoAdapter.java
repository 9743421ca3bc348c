/*
 * Lists category names in an AdapterView, one text line per entry taken from getSc_name. getView
 * reuses recycled rows through a holder stored in the view's tag, so a row looks up its name view
 * only when it is first inflated.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DpjTwoBean;

import java.util.List;

public class DpjTwoAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private List<DpjTwoBean.DatasBean.ClassListBean> bean;
    public DpjTwoAdapter(Context context, List<DpjTwoBean.DatasBean.ClassListBean> bean) {
        this.context=context;
        this.bean=bean;
        inflater=LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem, by contrast, assumes the list is non-null.
        return bean!=null?bean.size():0;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder holder=null;
        // Inflates against the parent without attaching and stores the holder in the tag, so
        // reused rows skip the view lookup.
        if(view==null){
            view=inflater.inflate(R.layout.dpj_two_item,viewGroup,false);
            holder =new ItemViewHolder();
            holder.nameView=(TextView)view.findViewById(R.id.dpj_txt_item_name);
            view.setTag(holder);
        }else {
            holder =(ItemViewHolder)view.getTag();
        }
        if(bean!=null){
            // The text is set on every call, so a recycled row never keeps a previous category's
            // name.
            holder.nameView.setText(bean.get(i).getSc_name());
        }
        return view;
    }
    class ItemViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView subtitleView;
        TextView detailView;
        TextView badgeView;
    }
}
