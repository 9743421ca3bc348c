/*
 * Feeds a list of level entries into a list widget and shows each entry's name in a single text
 * view per row. Row views are reused through a holder stored in the view tag, so getView inflates
 * activity_team_leval only when the widget offers no recycled view.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.NTeamMangerBean;

import java.util.List;

public class TeamLevalAdapter extends BaseAdapter {
    private Context context;
    private List<NTeamMangerBean.DatasBean.LevelListBean> bean;
    LayoutInflater inflater;
    public TeamLevalAdapter(Context context, List<NTeamMangerBean.DatasBean.LevelListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of throwing.
        return bean==null?0:bean.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null guard here; the widget only asks for positions below getCount, which is
        // 0 for a null list.
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelHolder holder;
        if(convertView==null){
            // Passing parent with attachToRoot false gives the row layout params from the parent
            // without adding it; the widget adds the row itself.
            convertView = inflater.inflate(R.layout.activity_team_leval,parent,false);
            holder = new LevelHolder();
            holder.levelText = (TextView)convertView.findViewById(R.id.leval_txt_leval);
            // The holder goes into the tag so recycled rows skip the findViewById lookup.
            convertView.setTag(holder);
        }else{
            holder = (LevelHolder)convertView.getTag();
        }
        if(bean!=null){
            holder.levelText.setText(bean.get(position).getName());
        }

        return convertView;
    }
    class LevelHolder{
        TextView levelText;
    }
}
