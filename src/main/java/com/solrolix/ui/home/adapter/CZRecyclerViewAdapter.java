/*
 * Shows recharge records in a RecyclerView. One type field drives getItemViewType, so it also
 * decides the layout and holder class for every row. Type 0 inflates the detail row and binds the
 * payment name, amount, serial number and a time-and-state line. Any other value inflates the grid
 * layout and binds no data. Holders find their child views once in their constructors, and
 * onBindViewHolder reads the record at the given position.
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
import com.solrolix.bean.CzmxBean;

import java.util.List;

public class CZRecyclerViewAdapter extends RecyclerView.Adapter<CZRecyclerViewAdapter.BaseViewHolder> {


    private Context mContext;
    private List<CzmxBean.DatasBean.ListBean> bean;
    private LayoutInflater inflater;

    /**
     * Starts at 0, so rows use the detail layout unless setType changes it.
     */
    private int type = 0;

    public CZRecyclerViewAdapter(Context context, List<CzmxBean.DatasBean.ListBean> bean) {
        this.bean = bean;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        View view = null;
        // viewType is whatever getItemViewType returned, which is the type field. Both layouts are
        // inflated without a parent, so the root's layout_ attributes are not applied.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_chongzhi_detail, null, false);
            baseViewHolder = new LinearViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.jfsc_layout_grid, null, false);
            baseViewHolder = new GridViewHolder(view);
        }
        return baseViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds while holders were created under the same type value; rows of any other
        // type are left as inflated.
        if (type == 0) {
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            linearViewHolder.tvName.setText(bean.get(position).getPdr_payment_name());
            linearViewHolder.tvDesc.setText(bean.get(position).getPdr_amount());
            linearViewHolder.tv_number.setText(bean.get(position).getPdr_sn());
            // Time text and payment state are joined by a colon; for example, "t" and "s" give
            // "t:s".
            linearViewHolder.tv_trade_time.setText(bean.get(position).getPdr_add_time_text() + ":" + bean.get(position).getPdr_payment_state_text());
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the list must not be null.
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * The new value applies to rows created or bound after the change; rows already on screen keep
     * their holder class until the adapter is refreshed.
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * Common base type that lets one adapter return either holder class.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Holds the detail row's four text views, found once when the holder is made.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView tvDesc;
        private TextView tv_number;
        private TextView tv_trade_time;
        private ImageView iv_photo;

        public LinearViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.account_money_tv_trade_type);
            tvDesc = (TextView) itemView.findViewById(R.id.account_money_tv_trade_money);
            tv_number = (TextView) itemView.findViewById(R.id.account_money_tv_number);
            tv_trade_time = (TextView) itemView.findViewById(R.id.account_money_tv_trade_time);
        }
    }

    /**
     * Holds the grid cell's name, price and photo views, found once when the holder is made.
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
