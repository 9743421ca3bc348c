/*
 * Lists logistics-detail strings, one per row, with a text view between an upper line and a lower
 * line. The upper line is hidden on the first row and the lower line on the last, so the visible
 * lines join neighbouring rows into one track. Each message is reformatted by splitting on a
 * double "&nbsp;" entity before it is shown.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;

import java.util.List;

public class WuLiuXiangQingAdapter extends BaseAdapter {
    private final List<String> list;
    private final Context context;

    public WuLiuXiangQingAdapter(Context context, List<String> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // No null check is made, so the list given to the constructor must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return  list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         WuLiuXiangQingHolder holder;
         if (convertView==null){
             convertView=View.inflate(context, R.layout.wuliu_layout,null);
             holder=new WuLiuXiangQingHolder();
             holder.textView=(TextView)convertView.findViewById(R.id.text_tv);
             holder.line2View=(View) convertView.findViewById(R.id.xian2);
             holder.line1View=(View)convertView.findViewById(R.id.xian1);
             convertView.setTag(holder);
         }else {
             holder= (WuLiuXiangQingHolder) convertView.getTag();
         }
        // Each bind logs the raw message at debug level.
        String s=list.get(position).toString();
        Log.d("-----","-- s = "+s);
        // Each part split on a double "&nbsp;" gets four leading spaces. For example
        // "A&nbsp;&nbsp;B" becomes "    A    B".
        String[] strings = s.split("&nbsp;&nbsp;");
        // A message without the separator gives one part, i.e. four spaces plus the text. A
        // trailing separator adds nothing, because String.split drops trailing empty parts.
        String ss="";
        for (int i=0;i<strings.length;i++){
             ss=ss+"    "+strings[i];
        }

         holder.textView.setText(ss);
        // Both lines are reset to visible first, because a recycled row may have had one hidden.
        holder.line1View.setVisibility(View.VISIBLE);
        holder.line2View.setVisibility(View.VISIBLE);
        Log.d("-----","-- position = "+position);
        // In a one-item list, position 0 is also the last, so both lines are hidden.
        if (position==0){
            Log.d("-----","-- position = 0 = "+position);
            holder.line1View.setVisibility(View.GONE);
        }
        if (position==list.size()-1){
            Log.d("-----","-- position = list.size() = "+position);
            holder.line2View.setVisibility(View.GONE);
        }
          return convertView;
    }
    class WuLiuXiangQingHolder {
        TextView textView;
        View line2View;
        View line1View;
    }
}
