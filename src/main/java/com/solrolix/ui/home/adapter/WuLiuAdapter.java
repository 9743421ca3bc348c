/*
 * Draws a vertical timeline of delivery messages, one string per row, with a dot image, a
 * connecting line and the message text. Every bind first resets the line, dot and text colour to
 * the default look, because rows are recycled. It then applies the position-specific changes. The
 * first row gets the point2 dot and title_bg_gold text, and the last row loses its line.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;

import java.util.List;

public class WuLiuAdapter extends BaseAdapter{
    private Context context;
    private List<String> deliverInfoBean;

    public WuLiuAdapter(Context context, List<String> deliverInfoBean) {
        this.context=context;
        this.deliverInfoBean=deliverInfoBean;
    }

    @Override
    public int getCount() {
        // No null check is made, so the list given to the constructor must not be null.
        return deliverInfoBean.size();
    }

    @Override
    public Object getItem(int position) {
        return deliverInfoBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // showPosition counts from 1. In a three-item list, position 0 gives 1 (the first row) and
        // position 2 gives 3 (the last row).
        int showPosition = position + 1;
        WuLiuHolder holder;
        if (convertView==null){
            holder=new WuLiuHolder();
            // Inflating with a null root means the layout's own layout parameters are not resolved
            // against a parent.
            convertView=View.inflate(context, R.layout.item_wuliu,null);
            holder.pointImage= (ImageView) convertView.findViewById(R.id.iv_gray_point);
            holder.lineView=(View)convertView.findViewById(R.id.line_normal);
            holder.messageText=(TextView)convertView.findViewById(R.id.tv_show_msg);
            convertView.setTag(holder);
        }else {
            holder= (WuLiuHolder) convertView.getTag();
        }
        // Restores the default look before the first-row and last-row checks, so a recycled row
        // does not keep another row's highlight.
        holder.lineView.setVisibility(View.VISIBLE);
        holder.pointImage.setImageResource(R.drawable.point1);
        holder.messageText.setTextColor(context.getResources().getColor(R.color.font_gray));
        String msg=deliverInfoBean.get(position);
        // Each "&nbsp;" entity becomes a plain space before the message is shown.
        String showMsgOne=msg.replace("&nbsp;"," ");
        String showMsgTwo=showMsgOne.replace("&nbsp;"," ");
        holder.messageText.setText(showMsgTwo);
        // In a one-item list both checks match. The first-row block runs second, so it makes the
        // line visible again and turns the text gold.
        if (showPosition==deliverInfoBean.size()){
            holder.lineView.setVisibility(View.GONE);
            holder.pointImage.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.messageText.setTextColor(context.getResources().getColor(R.color.font_gray));
        }
        if (showPosition==1){
            holder.lineView.setVisibility(View.VISIBLE);
            holder.pointImage.setImageResource(R.drawable.point2);
            holder.messageText.setTextColor(context.getResources().getColor(R.color.title_bg_gold));
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.line_bg_gray));
        }

        return convertView;
    }

    class WuLiuHolder{
        ImageView pointImage;
        View lineView;
        TextView messageText;
    }
}
