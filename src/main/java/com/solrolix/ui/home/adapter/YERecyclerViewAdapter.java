/*
 * Shows YEmxBean withdrawal records in a RecyclerView, where one adapter-wide type field chooses
 * the layout for every position. getItemViewType returns that field, so onCreateViewHolder
 * inflates item_take_money into a LinearViewHolder for 0 and jfsc_layout_grid into a
 * GridViewHolder for anything else. onBindViewHolder fills rows only while type is 0: state text,
 * amount, a labelled withdrawal number and time. Tapping the row's detail area then opens
 * TxxqActivity with the record's id. setType must come before rows are created and bound, because
 * binding reads the current field rather than the holder's kind.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.YEmxBean;
import com.solrolix.ui.home.activity.myproperty.TxxqActivity;

import java.util.List;

public class YERecyclerViewAdapter extends RecyclerView.Adapter<YERecyclerViewAdapter.BaseViewHolder> {

    private Context mContext;
    /**
     * Starts at 0, so rows use the linear withdrawal layout unless setType picks another value.
     */
    private int type = 0;
    private LayoutInflater inflater;
    private List<YEmxBean.DatasBean.ListBean> bean;


    public YERecyclerViewAdapter(Context context, List<YEmxBean.DatasBean.ListBean> bean) {
        this.bean = bean;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view = null;
        // viewType is whatever getItemViewType returned, which is always the current type field.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_take_money, null, false);
            holder = new LinearViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.jfsc_layout_grid, null, false);
            holder = new GridViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The cast to LinearViewHolder holds only while every holder was created when type was
        // also 0.
        if (type == 0) {
            LinearViewHolder linearHolder = (LinearViewHolder) holder;
            linearHolder.tvName.setText(bean.get(position).getPdc_payment_state_text());
            linearHolder.tvDesc.setText(bean.get(position).getPdc_amount());
            // Prefixes the record's sn with the label "提现单号:" ("withdrawal number:").
            linearHolder.tv_number.setText("提现单号:" + bean.get(position).getPdc_sn());
            linearHolder.tv_trade_time.setText(bean.get(position).getPdc_add_time_text());
            // The listener is replaced on every bind, so a recycled row opens the record it
            // currently shows. position is captured as final for the inner class.
            linearHolder.take_money_rl_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TxxqActivity.class);
                    // The record id travels under the extra key "Pdc_id".
                    intent.putExtra("Pdc_id", bean.get(position).getPdc_id());
                    Log.e("pdc_id", bean.get(position).getPdc_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list's entries directly.
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, so the list never mixes layouts.
        return type;
    }

    /**
     * Common base type that lets one adapter type parameter cover both holder kinds.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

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

    /**
     * Holds the withdrawal row's text views and the clickable detail area that onBindViewHolder
     * uses.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private Context context;
        private TextView tvDesc;
        private TextView tv_number;
        private TextView tv_trade_time;
        private ImageView iv_photo;
        private RelativeLayout take_money_rl_detail;

        public LinearViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.account_money_tv_trade_type);
            tvDesc = (TextView) itemView.findViewById(R.id.account_money_tv_trade_money);
            tv_number = (TextView) itemView.findViewById(R.id.account_money_tv_number);
            tv_trade_time = (TextView) itemView.findViewById(R.id.account_money_tv_trade_time);
            take_money_rl_detail = (RelativeLayout) itemView.findViewById(R.id.take_money_rl_detail);
        }
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old layout until the
     * RecyclerView creates or rebinds them.
     */
    public void setType(int type) {
        this.type = type;
    }
}
