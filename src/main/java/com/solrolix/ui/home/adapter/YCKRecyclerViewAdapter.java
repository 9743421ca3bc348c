/*
 * RecyclerView adapter for a money-log list that picks one of two row layouts through setType.
 * Type 0 inflates item_account_money with a LinearViewHolder, and any other value inflates
 * jfsc_layout_grid with a GridViewHolder. getItemViewType returns the same type for every
 * position, so all rows share one layout. onBindViewHolder fills the linear row's four texts from
 * the entry at that position when type is 0.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.YjmxBean;

import java.util.List;

public class YCKRecyclerViewAdapter extends RecyclerView.Adapter<YCKRecyclerViewAdapter.BaseViewHolder> {
    private List<YjmxBean.DatasBean.ListBean> bean;

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Read by both getItemViewType and onBindViewHolder. setType only stores the value, so the
     * caller has to refresh the list before new holders use it.
     */
    private int type = 0;

    public YCKRecyclerViewAdapter(Context mContext, List<YjmxBean.DatasBean.ListBean> bean) {
        this.bean = bean;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        if (viewType == 0) {
            // Inflating with a null root means the layout's own layout parameters are not resolved
            // against the RecyclerView.
            View v = inflater.inflate(R.layout.item_account_money, null, false);
            viewHolder = new LinearViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.jfsc_layout_grid, null, false);
            viewHolder = new GridViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The check reads the type field, not the holder's class. type must therefore stay the
        // same between creating and binding a holder, or the cast to LinearViewHolder fails.
        if (type == 0) {
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            linearViewHolder.tvName.setText(bean.get(position).getLg_desc());
            linearViewHolder.tvDesc.setText(bean.get(position).getLg_av_amount());
            linearViewHolder.tv_number.setText(bean.get(position).getLg_av_amount());
            linearViewHolder.tv_trade_time.setText(bean.get(position).getLg_add_time_text());
        }
    }

    @Override
    public int getItemCount() {
        // No null check is made, so the list given to the constructor must not be null.
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Common supertype, so that onCreateViewHolder can return either holder kind under one generic
     * type.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the four text views of item_account_money once, when the holder is created.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView tvDesc;
        private TextView tv_number;
        private ImageView iv_photo;
        private TextView tv_trade_time;

        public LinearViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.account_money_tv_trade_type);
            tvDesc = (TextView) itemView.findViewById(R.id.account_money_tv_trade_money);
            tv_number = (TextView) itemView.findViewById(R.id.account_money_tv_number);
            tv_trade_time = (TextView) itemView.findViewById(R.id.account_money_tv_trade_time);
        }
    }

    /**
     * Looks up the name, price and photo views of jfsc_layout_grid once, when the holder is
     * created.
     */
    public static class GridViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView tv_price;
        private ImageView iv_photo;

        public GridViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }
}
