/*
 * Binds recharge records to rows that show the payment type with its state, the amount, the
 * recharge number and the time. Views are reused through the YCKOneHolder stored in the view tag,
 * and a null list gives zero rows.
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
import com.solrolix.bean.CzmxBean;

import java.util.List;

public class YCKOneAdapter extends BaseAdapter {
    private Context context;
    private List<CzmxBean.DatasBean.ListBean> bean;
    LayoutInflater inflater;

    public YCKOneAdapter(Context context, List<CzmxBean.DatasBean.ListBean> bean) {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        YCKOneHolder holder;
        if (convertView == null) {
            // The layout is inflated against the parent without attaching, so its size parameters
            // apply inside the list.
            convertView = inflater.inflate(R.layout.item_chongzhi_detail, viewGroup,
                    false);
            holder = new YCKOneHolder();
            holder.tradeTypeText = (TextView) convertView.findViewById(R.id.account_money_tv_trade_type);
            holder.tradeMoneyText = (TextView) convertView.findViewById(R.id.account_money_tv_trade_money);
            holder.numberText = (TextView) convertView.findViewById(R.id.account_money_tv_number);
            holder.tradeTimeText = (TextView) convertView.findViewById(R.id.account_money_tv_trade_time);

            convertView.setTag(holder);
        } else {
            holder = (YCKOneHolder) convertView.getTag();
        }
        if (bean != null) {
            // equals is called on the payment name, so it must not be null. An empty name shows
            // the state text alone; otherwise the row shows "name:state", e.g. name X and state Y
            // give "X:Y".
            if(bean.get(i).getPdr_payment_name().equals("")){
                holder.tradeTypeText.setText(bean.get(i).getPdr_payment_state_text());

            }else {
                holder.tradeTypeText.setText(bean.get(i).getPdr_payment_name()+":"+bean.get(i).getPdr_payment_state_text());
            }
            holder.tradeMoneyText.setText(bean.get(i).getPdr_amount());
            // The recharge number is shown after a fixed label.
            holder.numberText.setText("充值单号："+bean.get(i).getPdr_sn());
            // The time is shown exactly as the entry's add-time text.
            holder.tradeTimeText.setText(bean.get(i).getPdr_add_time_text());
        }
        return convertView;

    }

    class YCKOneHolder {
        TextView tradeTypeText;
        TextView tradeMoneyText;
        ImageView unusedImage;
        TextView numberText;
        TextView tradeTimeText;
    }

}
