/*
 * Fills a grid with store subcategories, one cell per child category in the list. Each cell shows
 * gc_name and the gc_pic image loaded by Picasso, with defult_picture while loading and on
 * failure. New cells are inflated from grid_item and keep their views in a holder tag, and
 * recycled cells reuse that holder.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.detailsInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * function:店铺分类的适配器
 */

public class gridviewAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater mInflater;
    private List<detailsInfo.DatasBean.ClassListBean.ChildBean> mlist;
    private detailsInfo.DatasBean.ClassListBean.ChildBean data;
    /**
     * The list is kept by reference and must be non-null, because getCount reads its size without
     * a check.
     */
    public gridviewAdapter(Context context, List<detailsInfo.DatasBean.ClassListBean.ChildBean> list){
        mInflater = LayoutInflater.from(context);
        mcontext = context;
        mlist = list;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        // A new cell finds its two views once. A recycled cell reads them back from its tag.
        if (convertView == null) {
            holder = new GridViewHolder();
            // Inflated with no parent, so the root's layout width and height attributes are not
            // applied; the GridView gives the cell its own layout params.
            convertView = mInflater.inflate(R.layout.grid_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.xqname);
            holder.iconView = (ImageView) convertView.findViewById(R.id.typeicon);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        detailsInfo.DatasBean.ClassListBean.ChildBean bean = mlist.get(position);
        holder.nameText.setText(bean.getGc_name());
        // Placeholder and error both use defult_picture, so a cell shows that image while loading
        // or when the URL fails. A new load into the recycled ImageView replaces any pending one.
        Picasso.with(mcontext).load(bean.getGc_pic()).placeholder(R.drawable.defult_picture).error(R.drawable.defult_picture).into(holder.iconView);

        return convertView;
    }


    /**
     * Caches a cell's name and icon views.
     */
    static class GridViewHolder {
        TextView nameText;
        ImageView iconView;
    }
}
