/*
 * Shows refund records in a ListView, one row per element of the list given to the constructor.
 * getView inflates item_refund_goods only for new rows and binds its views through ViewHolder. It
 * fills store name, picture, goods name, time, count and amount from the element at that position.
 * Tapping the detail text starts RefundGoodsDetailActivity with that element's refund id under the
 * extra key "refund_Id". The list is held by reference, so the caller changes it and then calls
 * notifyDataSetChanged.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.RefundGoodsBean;
import com.solrolix.ui.shop.activity.refund.RefundGoodsDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * function:待退货适配器
 */

public class RefundGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<RefundGoodsBean.DatasBean.ReturnListBean> returnListBean;
    /**
     * Written by each detail click just before the activity starts, so it holds the id of the last
     * row tapped.
     */
    private String refund_Id;

    public RefundGoodsAdapter(Context context, List<RefundGoodsBean.DatasBean.ReturnListBean> returnListBean) {
        this.context = context;
        this.returnListBean = returnListBean;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because there is no null check here.
        return returnListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return returnListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,  ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and bound once. Recycled rows reuse the ViewHolder stored as the
        // view's tag, so that tag must always be a ViewHolder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_refund_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RefundGoodsBean.DatasBean.ReturnListBean bean = returnListBean.get(position);
        holder.tvStoreName.setText(bean.getStore_name());
        // Picasso loads asynchronously, and a new load into the same ImageView replaces a pending
        // load left from the row's earlier position.
        Picasso.with(context).load(bean.getGoods_img_360()).into(holder.ivPicture);
        holder.tvName.setText(bean.getGoods_name());
        holder.tvRefundTime.setText(bean.getAdd_time());
        // Count followed by the unit 件, for example goods_num 3 shows "3件".
        holder.tvRefundGoodsNumber.setText(bean.getGoods_num() + "件");
        // Amount prefixed with ¥, for example a refund_amount of 25 shows "¥25".
        holder.tvRefundMoney.setText("¥" + bean.getRefund_amount());
        // The listener is replaced on every bind, so a recycled row opens the record for its
        // current position and not the one it showed before.
        holder.tvRefundDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the list when the click happens, so it reflects the list's
                // contents at tap time.
                refund_Id = returnListBean.get(position).getRefund_id();
                Intent intent = new Intent(context, RefundGoodsDetailActivity.class);
                intent.putExtra("refund_Id", refund_Id);
                Log.e("refund_Id+++", refund_Id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Fields are left package-visible so the binder can assign them. The constructor binds all
     * seven from the inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_refund_time)
        TextView tvRefundTime;
        @BindView(R.id.tv_refund_goods_number)
        TextView tvRefundGoodsNumber;
        @BindView(R.id.tv_refund_money)
        TextView tvRefundMoney;
        @BindView(R.id.tv_refund_detail)
        TextView tvRefundDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
