/*
 * Lists point-shop goods in one of two layouts, chosen by the type field: 0 gives a linear row and
 * any other value a grid cell. getItemViewType returns type for every position, so
 * onCreateViewHolder builds only one kind of holder at a time. onBindViewHolder casts the holder
 * according to the same field. Each bound item shows its name, the required sign-in days, a
 * struck-through original price and an image, and a tap opens JFDetailsActivity with the item's
 * pgoods_id as the "id" extra.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.JFBean;
import com.solrolix.ui.home.activity.jfsc.JFDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.BaseViewHolder> {


    /**
     * The layout selector read by getItemViewType and onBindViewHolder: 0 means linear, and
     * anything else means grid.
     */
    private int type = 0;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept as passed; getItemCount and every bind read it directly.
     */
    private List<JFBean.DatasBean.GoodsListBean> bean;

    public RecyclerViewAdapter(Context context, List<JFBean.DatasBean.GoodsListBean> bean) {
        this.bean=bean;
        mContext = context;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        View view;
        // viewType here always equals the current type, since getItemViewType returns that value
        // for every row.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.jfsc_layout_linear, null, false);
            baseViewHolder = new LinearViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.jfsc_layout_grid_new, null, false);
            baseViewHolder = new GridViewHolder(view);
        }
        return baseViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // This branches on the field, not on the holder's own view type, so the cast below holds
        // only while the holders were created under the same type value.
        if (type == 0) {
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            linearViewHolder.tvName.setText(bean.get(position).getPgoods_name());
            // Example: sign_days of 7 gives 连续签到7天可兑换, and a price of 99 below gives 原价：99.
            linearViewHolder.tvDesc.setText("连续签到"+bean.get(position).getSign_days()+"天可兑换");
            linearViewHolder.tv_number.setText("原价："+bean.get(position).getPgoods_price());
            // The strike-through marks the figure as the original price.
            linearViewHolder.tv_number.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            // The placeholder shows until the image loads, which also covers a recycled holder
            // that still shows an earlier item's picture.
            Picasso.with(mContext).load(bean.get(position).getPgoods_image()).placeholder(R.drawable.defult_picture).into(linearViewHolder.iv_photo);
            // A new listener replaces the old one on each bind. Because position is captured as
            // final, a recycled row opens the item it was last bound to.
            linearViewHolder.rl_jf_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, JFDetailsActivity.class);
                    intent.putExtra("id",bean.get(position).getPgoods_id());
                    mContext.startActivity(intent);
                }
            });

        } else {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            gridViewHolder.tvName.setText(bean.get(position).getPgoods_name());
            gridViewHolder.tv_price.setText("连续签到"+bean.get(position).getSign_days()+"天可兑换");
            gridViewHolder.tv_number.setText("原价："+bean.get(position).getPgoods_price());
            gridViewHolder.tv_number.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            Picasso.with(mContext).load(bean.get(position).getPgoods_image()).placeholder(R.drawable.defult_picture).into(gridViewHolder.iv_photo);
            gridViewHolder.ll_jf_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,JFDetailsActivity.class);
                    intent.putExtra("id",bean.get(position).getPgoods_id());
                    mContext.startActivity(intent);
                }
            });
            // In the grid layout the picture is also clickable on its own, with the same effect as
            // tapping the cell.
            gridViewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,JFDetailsActivity.class);
                    intent.putExtra("id",bean.get(position).getPgoods_id());
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, so all rows share one layout at a time.
        return type;
    }
    public static class GridViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView tv_price;
        private ImageView iv_photo;
        private TextView tv_number;
        private LinearLayout ll_jf_shop;
        public GridViewHolder(View itemView) {
            super(itemView);
            // In the grid cell, tv_price shows the sign-in days text, and tv_number shows the
            // original price.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            ll_jf_shop=(LinearLayout)itemView.findViewById(R.id.ll_jf_shop);
        }
    }

    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView tvDesc;
        private RelativeLayout rl_jf_shop;
        private ImageView iv_photo;
        private TextView tv_number;
        public LinearViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            // The linear row's price view has the id tv_num_new, whereas the grid uses tv_number.
            tv_number = (TextView) itemView.findViewById(R.id.tv_num_new);
            rl_jf_shop=(RelativeLayout)itemView.findViewById(R.id.rl_jf_shop);
        }

    }

    /**
     * A common type, so one adapter can create and bind either kind of holder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Only stores the value. The adapter is not notified here, so the new layout applies to
     * holders created and bound after the change.
     */
    public void setType(int type) {
        this.type = type;

    }
}
