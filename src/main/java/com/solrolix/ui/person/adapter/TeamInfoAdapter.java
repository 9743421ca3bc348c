/*
 * Lists team members with avatar, nickname, level, phone and join time. A null member list yields
 * zero rows. Rows are reused through a tagged ViewHolder, and Picasso loads each avatar into a
 * round CircleImageView.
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamInfoAdapter extends BaseAdapter {


    private Context context;

    private List<NTeamMangerBean.DatasBean.TermListBean> bean;
    LayoutInflater inflater;

    public TeamInfoAdapter(Context context, List<NTeamMangerBean.DatasBean.TermListBean> bean) {
        this.context=context;
        this.bean=bean;
        inflater=LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bean!=null?bean.size():0;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_team,viewGroup,false);
            holder =new ViewHolder();
            holder.avatar =(CircleImageView) convertView.findViewById(R.id.avator_img_team);
            holder.name =(TextView) convertView.findViewById(R.id.name_txt_team);
            holder.levelName =(TextView) convertView.findViewById(R.id.jibie_txt_team);
            holder.phone =(TextView) convertView.findViewById(R.id.phone_txt_phone);
            holder.addTime =(TextView) convertView.findViewById(R.id.addtime_txt_team);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // With a null list, getCount already returns 0, so this binding is normally reached only
        // with data.
        if(bean!=null){
            Picasso.with(context).load(bean.get(position).getAvatar()).into(holder.avatar);
            holder.name.setText(bean.get(position).getNick_name());
            holder.levelName.setText(bean.get(position).getLevel_name());
            // A missing phone shows 无. Otherwise, "" + telephone converts the value to text
            // whatever its type.
            if(bean.get(position).getTelephone()==null){
                holder.phone.setText("无");
            }else{
                holder.phone.setText(""+bean.get(position).getTelephone());
            }
            holder.addTime.setText(bean.get(position).getAddtime());
        }
        return convertView;
    }
    /**
     * Caches the avatar and four text views of one inflated row.
     */
    class ViewHolder{
        CircleImageView avatar;
        TextView name;
        TextView levelName;
        TextView phone;
        TextView addTime;
    }
}
