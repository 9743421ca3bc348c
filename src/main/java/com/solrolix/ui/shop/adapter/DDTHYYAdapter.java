/*
 * Lists return reasons, one text row per reason bean, and reports a tap on a row's text to the
 * listener registered through setsubClickListener. A null list gives no rows, and rows are
 * recycled through a holder kept in the view tag.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DDTHYYBean;

import java.util.List;

/**
 * 订单退货
 * 订单退货原因适配器
 */
public class DDTHYYAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private List<DDTHYYBean.DatasBean.ReasonListBean> bean;
    private Context context;
    private DDTHYYAdapter.SubClickListener subClickListener;
    private String back_id;

    public DDTHYYAdapter(Context context, List<DDTHYYBean.DatasBean.ReasonListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks getView or getItem for one.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReasonViewHolder viewHolder = null;
        View view = convertView;
        if (convertView == null) {
            view = inflater.inflate(R.layout.pop_ddth_item, parent, false);
            viewHolder = new ReasonViewHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.pop_item_ddth);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReasonViewHolder) view.getTag();
        }
        if (bean != null) {
            Log.e("sssss",bean.get(position).getReason_info());
            viewHolder.text.setText(bean.get(position).getReason_info());

            // The listener is reattached on each bind so a recycled row reports the reason at its
            // current position rather than the one it was first built for.
            viewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are dropped until a listener has been set.
                    if (subClickListener != null) {
                        subClickListener.onSubItemClick(view, bean.get(position).getReason_info(),bean.get(position).getReason_id(), position);
                    }
                }
            });
        }
        return view;
    }

    /**
     * 点击子item的接口
     */
    public interface SubClickListener {
        /**
         * Receives the tapped view, the reason text and id of that row, and its position.
         */
        void onSubItemClick(View v, String reason_info, String reason_id,int position);
    }

    public void setsubClickListener(DDTHYYAdapter.SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    class ReasonViewHolder {
        RelativeLayout layout;
        TextView text;
    }
}
