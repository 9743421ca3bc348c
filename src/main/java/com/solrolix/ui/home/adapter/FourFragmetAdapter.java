/*
 * Shows a list of time-limited promotion entries, one row per element of the supplied list, and
 * opens DpjGLActivity for the store of the tapped row. getView inflates item_dpj_four only for a
 * new row and caches its text views and click area in a holder kept as the view's tag. It then
 * fills in the name, the activity time range and a fixed discount notice for the current position.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DPJFourBean;
import com.solrolix.ui.home.activity.dpj.DpjGLActivity;

import java.util.List;

public class FourFragmetAdapter extends BaseAdapter {

    private Context context;
    private List<DPJFourBean.DatasBean.PromotionBean.XianshiBean> bean;
    LayoutInflater inflater;

    //构造
    public FourFragmetAdapter(Context context, List<DPJFourBean.DatasBean.PromotionBean.XianshiBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing, but getItem has no such guard, so it
        // still needs a non-null list.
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        FourFragmetViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dpj_four, viewGroup, false);
            viewHolder = new FourFragmetViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.fdpj_tx_one);
            viewHolder.timeText = convertView.findViewById(R.id.fdpj_tx_two);
            //优惠
            viewHolder.tipText = convertView.findViewById(R.id.fdpj_tx_three);
            viewHolder.fourText = convertView.findViewById(R.id.fdpj_tx_four);
            //点击范围
            viewHolder.clickArea = (LinearLayout) convertView.findViewById(R.id.fdpj_ll_one);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FourFragmetViewHolder) convertView.getTag();
        }
        if (bean != null) {
            //名字
            viewHolder.nameText.setText(bean.get(i).getXianshi_name());
            //时间
            viewHolder.timeText.setText("活动时间:" + bean.get(i).getStart_time_text() + " 至 " + bean.get(i).getEnd_time_text());
            //优惠
            viewHolder.tipText.setText("单间活动商品满一件即可享受折扣价。");
            //点击事件
            viewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DpjGLActivity.class);
                    intent.putExtra("id", bean.get(i).getStore_id());
                    intent.putExtra("xianshi", "&prom_type=xianshi");
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    class FourFragmetViewHolder {
        TextView nameText, timeText, tipText, fourText, extraText;
        LinearLayout clickArea;
    }

}
