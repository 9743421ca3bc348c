/*
 * Fills an adapter view with account money records, one item_account_money row per
 * YjmxBean.DatasBean.ListBean entry. getCount treats a null list as empty. getView inflates a row
 * only when none is recycled and keeps its four text views in a holder stored as the row's tag, so
 * later binds skip the view lookups.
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
import com.solrolix.bean.YjmxBean;

import java.util.List;

public class YCKTwoAdapter extends BaseAdapter {
    private List<YjmxBean.DatasBean.ListBean> bean;
    LayoutInflater inflater;
    private Context context;

    public YCKTwoAdapter(Context context, List<YjmxBean.DatasBean.ListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view shows nothing instead of calling into the
        // list.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Indexes the list directly, so callers must pass a position below getCount.
        return bean.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs follow list order and change when entries move.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AccountMoneyViewHolder holder = null;
        // A null convertView means no row can be reused. Inflating with the parent but attach
        // false applies the parent's layout params while leaving attaching to the adapter view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account_money, viewGroup, false);
            holder = new AccountMoneyViewHolder();
            holder.tvTradeType = (TextView) convertView.findViewById(R.id.account_money_tv_trade_type);
            holder.tvTradeMoney = (TextView) convertView.findViewById(R.id.account_money_tv_trade_money);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.account_money_tv_number);
            holder.tvTradeTime = (TextView) convertView.findViewById(R.id.account_money_tv_trade_time);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry the holder set as their tag when first inflated.
            holder = (AccountMoneyViewHolder) convertView.getTag();
        }
        if (bean != null) {
            holder.tvTradeType.setText(bean.get(i).getLg_desc());
            holder.tvTradeMoney.setText(bean.get(i).getLg_av_amount());
            holder.tvNumber.setText(bean.get(i).getLg_av_amount());
            holder.tvTradeTime.setText(bean.get(i).getLg_add_time_text());
        }
        return convertView;
    }

    /**
     * Caches a row's views so findViewById runs once per inflated row rather than on every bind.
     */
    class AccountMoneyViewHolder {
        TextView tvTradeType;
        TextView tvTradeMoney;
        TextView tvNumber;
        ImageView ivIcon;
        TextView tvTradeTime;
    }
}
