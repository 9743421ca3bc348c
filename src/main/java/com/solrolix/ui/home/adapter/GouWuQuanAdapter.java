/*
 * Shows the shopping-coupon log as a list, one row per entry, with its time, description and a
 * signed, coloured amount. Rows are inflated from gwq_adapter_layout only when no view is
 * recycled, and their text views are cached in a holder stored as the view's tag.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.GouWuQuanBean;

import java.util.List;

public class GouWuQuanAdapter extends BaseAdapter {
    private final Context context;
    private final List<GouWuQuanBean.DatasBean.LogListBean> list;
    /**
     * Keeps the caller's list reference, which must not be null because getCount reads its size
     * without a check.
     */
    public GouWuQuanAdapter(Context context, List<GouWuQuanBean.DatasBean.LogListBean> list) {
        this.context = context;
        this.list =list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        GouWuQuanViewHolder gouWuQuanViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gwq_adapter_layout, null);
            // 把控件找出来
            gouWuQuanViewHolder = new GouWuQuanViewHolder();
            // 从样式布局中，找到这个控件
            gouWuQuanViewHolder.timeText =  convertView.findViewById(R.id.shijian);
            gouWuQuanViewHolder.amountText = convertView.findViewById(R.id.jinqian);
            gouWuQuanViewHolder.typeText = convertView.findViewById(R.id.type);
            convertView.setTag(gouWuQuanViewHolder);
        } else {// 需要复用
            gouWuQuanViewHolder = (GouWuQuanViewHolder) convertView.getTag();
        }
        gouWuQuanViewHolder.timeText.setText(list.get(i).getAddtime());
        String type = list.get(i).getType();
        gouWuQuanViewHolder.typeText.setText(list.get(i).getDescription());
        // Only type "1" counts as a gain and is shown in red with a plus sign, so a coupon_numb of
        // "5" gives +5. Every other type is shown as a loss in green, as -5. Both branches set the
        // colour, so a recycled row never keeps the previous entry's colour.
        if (type.equals("1")){
            gouWuQuanViewHolder.amountText.setText("+"+list.get(i).getCoupon_numb());
            gouWuQuanViewHolder.amountText.setTextColor(Color.RED);
        }else{
            gouWuQuanViewHolder.amountText.setText("-"+list.get(i).getCoupon_numb());
            gouWuQuanViewHolder.amountText.setTextColor(Color.GREEN);
        }
        return convertView;
    }

    class GouWuQuanViewHolder {
        TextView timeText, amountText, typeText;
    }
}
