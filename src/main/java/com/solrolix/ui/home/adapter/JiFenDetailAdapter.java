/*
 * Lists points log entries, each showing a description, a points value and a time. The time is
 * stored in seconds and formatted through formatData. Unlike the other adapters here, getCount has
 * no null check, so the list passed in must not be null.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.JiFenDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JiFenDetailAdapter extends BaseAdapter {
    private Context context;
    private List<JiFenDetailBean.DatasBean.LogListBean> listbean;

    public JiFenDetailAdapter(Context context, List<JiFenDetailBean.DatasBean.LogListBean> listbean) {
        this.context = context;
        this.listbean = listbean;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here.
        return listbean.size();
    }

    @Override
    public Object getItem(int position) {
        return listbean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            // Inflating with a null root ignores the layout params of item_jifen_detail's root
            // view.
            convertView=View.inflate(context, R.layout.item_jifen_detail,null);
            holder=new ViewHolder();
            holder.typeText =convertView.findViewById(R.id.jifen_detail_tv_type);
            holder.pointsText =convertView.findViewById(R.id.jifen_detail_tv_red_numb);
            holder.timeText =convertView.findViewById(R.id.jifen_detail_tv_time);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
            JiFenDetailBean.DatasBean.LogListBean bean = listbean.get(position);
        holder.typeText.setText(bean.getPl_desc());
        holder.pointsText.setText(bean.getPl_points());
        long time = bean.getPl_addtime();

        // Formats as year-month-day with 24-hour time, for example "2020-01-05 14:03:00".
        String format = formatData("yyyy-MM-dd HH:mm:ss", time);

        Log.e("gml===",format);
        holder.timeText.setText(format);

        return convertView;
    }

    // timeStamp is in seconds
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp gives an empty string instead of the 1970 epoch date.
        if (timeStamp == 0){
            return "";
        }
        // Converts seconds to milliseconds for Date, so 1500000000 becomes 1500000000000.
        timeStamp = timeStamp * 1000;
        // A new formatter is built on each call and uses the device's default locale and time
        // zone.
        return new SimpleDateFormat(dataFormat).format(new Date(timeStamp));
    }

    class ViewHolder{
        TextView typeText;
        TextView pointsText;
        TextView timeText;
    }
}
