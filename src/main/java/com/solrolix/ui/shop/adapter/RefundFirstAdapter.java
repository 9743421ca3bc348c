/*
 * Lists refund requests, each row showing the store name, request time, refund amount and a nested
 * list of that request's goods through RefundSecondAdapter. getView reuses the row's ViewHolder
 * from the tag, creates a new inner adapter for the entry's goods and installs a click listener on
 * the detail text. Tapping that text opens RefundMoneyDetailActivity with the entry's refund id
 * under "refund_Id".
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.RefundMoneyBean;
import com.solrolix.ui.shop.activity.refund.RefundMoneyDetailActivity;
import com.solrolix.view.Mylistview;

import java.util.List;

public class RefundFirstAdapter extends BaseAdapter {
    private Context context;
    private List<RefundMoneyBean.DatasBean.RefundListBean> refundListBean;
    private RefundSecondAdapter secondAdapter;
    private List<RefundMoneyBean.DatasBean.RefundListBean.GoodsListBean> goodsListBean;
    private String refund_Id;

    /**
     * The list is held by reference; getCount reads its size, so it must not be null.
     */
    public RefundFirstAdapter(Context context, List<RefundMoneyBean.DatasBean.RefundListBean> refundListBean) {
        this.context = context;
        this.refundListBean = refundListBean;
    }

    @Override
    public int getCount() {
        return refundListBean.size();
    }

    @Override
    public Object getItem(int i) {
        return refundListBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only newly inflated rows get a ViewHolder bound through ButterKnife; recycled rows get
        // theirs back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_refund_first, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RefundMoneyBean.DatasBean.RefundListBean listBean = refundListBean.get(i);
        goodsListBean = listBean.getGoods_list();
        // A fresh RefundSecondAdapter on each call makes the nested list show this request's goods
        // rather than those of the row the view was recycled from.
        secondAdapter = new RefundSecondAdapter(context, goodsListBean);
        holder.lvOrderGoods.setAdapter(secondAdapter);
        holder.tvStoreName.setText(listBean.getStore_name());
        holder.tvRefundTime.setText(listBean.getAdd_time());
        // The amount string is shown as given after a ¥ prefix, e.g. "25.00" appears as ¥25.00.
        holder.tvRefundMoney.setText("¥" + listBean.getRefund_amount());
        holder.tvRefundDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up at tap time from the position i captured when the row was built, so
                // the id matches the tapped row.
                refund_Id = refundListBean.get(i).getRefund_id();

                Intent intent = new Intent(context, RefundMoneyDetailActivity.class);
                intent.putExtra("refund_Id", refund_Id);
                Log.e("refund_Id---", refund_Id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.lv_order_goods)
        Mylistview lvOrderGoods;
        @BindView(R.id.tv_refund_time)
        TextView tvRefundTime;
        @BindView(R.id.tv_refund_money)
        TextView tvRefundMoney;
        @BindView(R.id.tv_refund_detail)
        TextView tvRefundDetail;

        /**
         * ButterKnife fills the five annotated fields from views inside the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
