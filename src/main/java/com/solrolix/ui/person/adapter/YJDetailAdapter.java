/*
 * Binds a list of records to item_yj_detail rows showing the money with a ¥ prefix, a status, a
 * description and a time. Each newly inflated row looks up its four text views once and keeps them
 * in a holder in the view tag, so recycled rows only have their text replaced.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.YJDetailBean;

import java.util.List;

public class YJDetailAdapter extends BaseAdapter {
    private Context context;
    private List<YJDetailBean.DatasBean.RecordListBean> recordListBean;

    public YJDetailAdapter(Context context, List<YJDetailBean.DatasBean.RecordListBean> recordListBean) {
        this.context = context;
        this.recordListBean = recordListBean;
    }

    @Override
    public int getCount() {
        // There is no null guard, so the list passed to the constructor must not be null.
        return recordListBean.size();
    }

    @Override
    public Object getItem(int i) {
        return recordListBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        YJDetailHolder holder ;
        if(view==null){
            // Inflated with no parent, so the root's layout params from the XML are ignored.
            view = View.inflate(context,R.layout.item_yj_detail,null);
            holder=new YJDetailHolder();
            holder.moneyText = (TextView)view.findViewById(R.id.tv_yj_money);
            holder.typeText = (TextView)view.findViewById(R.id.tv_yj_type);
            holder.contentText = (TextView)view.findViewById(R.id.tv_yj_content);
            holder.timeText = (TextView)view.findViewById(R.id.tv_yj_time);
            view.setTag(holder);
        }else{
            // The tag always holds a YJDetailHolder because every view this adapter creates is
            // tagged with one.
            holder = (YJDetailHolder)view.getTag();
        }
        // The record is fetched once and reused for all four fields.
        YJDetailBean.DatasBean.RecordListBean yjDetailBean = recordListBean.get(i);
        holder.moneyText.setText("¥"+yjDetailBean.getMoney());
        holder.typeText.setText(yjDetailBean.getStatus());
        holder.contentText.setText(yjDetailBean.getDesc());
        holder.timeText.setText(yjDetailBean.getAddtime());

        return view;
    }
    class YJDetailHolder{
        TextView moneyText,typeText,contentText,timeText;

    }
}
