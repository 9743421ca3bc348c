/*
 * Binds withdrawal records to rows that show the withdrawal state, amount, withdrawal number and
 * time. Tapping a row's detail area opens TxxqActivity with that record's id in the "Pdc_id"
 * extra. Views are reused through the YCKThreeHolder stored in the view tag, and a null list gives
 * zero rows.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.YEmxBean;
import com.solrolix.ui.home.activity.myproperty.TxxqActivity;

import java.util.List;

public class YCKThreeAdapter extends BaseAdapter {
    private Context context;
    private List<YEmxBean.DatasBean.ListBean> bean;
    LayoutInflater inflater;

    public YCKThreeAdapter(Context context, List<YEmxBean.DatasBean.ListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        YCKThreeHolder holder;
        if (convertView == null) {
            // The layout is inflated against the parent without attaching, so its size parameters
            // apply inside the list.
            convertView = inflater.inflate(R.layout.item_take_money, viewGroup,
                    false);
            holder = new YCKThreeHolder();
            holder.tradeTypeText = (TextView) convertView.findViewById(R.id.account_money_tv_trade_type);
            holder.moneyText = (TextView) convertView.findViewById(R.id.account_money_tv_trade_money);
            holder.numberText = (TextView) convertView.findViewById(R.id.account_money_tv_number);
            holder.timeText = (TextView) convertView.findViewById(R.id.account_money_tv_trade_time);
            holder.detailLayout=(RelativeLayout)convertView.findViewById(R.id.take_money_rl_detail);
            convertView.setTag(holder);
        } else {
            holder = (YCKThreeHolder) convertView.getTag();
        }
        if (bean != null) {
            // The state and the withdrawal number are each shown after a fixed label, while the
            // amount and the time are shown as given.
            holder.tradeTypeText.setText("提现状态:" + bean.get(position).getPdc_payment_state_text());
            holder.moneyText.setText(bean.get(position).getPdc_amount());
            holder.numberText.setText("提现单号:" + bean.get(position).getPdc_sn());
            holder.timeText.setText(bean.get(position).getPdc_add_time_text());
            // A new listener is set on every bind and captures the final position, so a recycled
            // row opens the record it currently shows.
            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, TxxqActivity.class);
                    // The id is read from the list when the tap happens, not when the row is
                    // bound.
                    intent.putExtra("Pdc_id",bean.get(position).getPdc_id());
                    Log.e("pdc_id",bean.get(position).getPdc_id());

                    context.startActivity(intent);
                }
            });
        }
        return convertView;

    }

    class YCKThreeHolder {
        TextView tradeTypeText;
        TextView moneyText;
        ImageView unusedImage;
        TextView numberText;
        TextView timeText;
        RelativeLayout detailLayout;
    }

}
