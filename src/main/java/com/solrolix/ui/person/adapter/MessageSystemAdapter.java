/*
 * Shows system messages as rows of title, time and body, with a red dot on unread ones. getView
 * reuses rows through a tagged ViewHolder and sets the dot from each item's message_open value.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.MessageSystemBean;

import java.util.List;

public class MessageSystemAdapter extends BaseAdapter {
    private Context context;
    private List<MessageSystemBean.DatasBean.ListBean> listbean;

    public MessageSystemAdapter(Context context, List<MessageSystemBean.DatasBean.ListBean> listbean){
        this.context = context;
        this.listbean = listbean;
    }
    @Override
    public int getCount() {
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_list, null);
            holder = new ViewHolder();
            holder.redPoint = (ImageView) convertView.findViewById(R.id.message_iv_red_point);
            holder.title = (TextView) convertView.findViewById(R.id.message_tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.message_tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.message_tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageSystemBean.DatasBean.ListBean listBean = listbean.get(position);
        holder.title.setText(listBean.getMessage_title());
        holder.time.setText(listBean.getMessage_time());
        holder.content.setText(listBean.getMessage_body());
        // message_open must hold an integer string, or parseInt throws NumberFormatException. A
        // value of 0 shows the dot, and 1 hides it while keeping its space. Any other number
        // leaves the dot as the recycled row had it.
        int isRead = Integer.parseInt(listBean.getMessage_open());
        if (isRead == 0){
            holder.redPoint.setVisibility(View.VISIBLE);
        }
        if (isRead == 1){
            holder.redPoint.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
    /**
     * Caches the four views of one inflated row.
     */
    class ViewHolder {
        ImageView redPoint;
        TextView title;
        TextView time;
        TextView content;
    }
}
