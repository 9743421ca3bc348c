/*
 * Shows loan application records: amount, status text, applicant, phone, a sentence with the
 * amount breakdown, and times. getView reuses rows through a tagged ViewHolder. It then uses
 * record_status to decide which of three sections is visible (transfer time, review time or
 * rejection reason) and what colour the status text takes.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.SqJlBean;

import java.util.List;

public class SqjlAdapter extends BaseAdapter {

    
    private List<SqJlBean.DatasBean.RecordListBean> bean;
    LayoutInflater inflater;
    /**
     * Holds the status of the row bound most recently. It is rewritten on every getView call and
     * read only within that call.
     */
    private int status;
    private Context mcontext;

    public SqjlAdapter(Context mcontext, List<SqJlBean.DatasBean.RecordListBean> bean) {
        this.mcontext =mcontext;
        this.bean=bean;
        inflater=LayoutInflater.from(mcontext);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return bean!=null?bean.size():0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_sq_jl,parent,false);
            holder =new ViewHolder();
            holder.money = (TextView) convertView.findViewById(R.id.jl_txt_money);
            holder.state = (TextView) convertView.findViewById(R.id.jl_txt_state);
            holder.name = (TextView) convertView.findViewById(R.id.jl_txt_name);
            holder.num = (TextView) convertView.findViewById(R.id.jl_txt_num);
            holder.detail = (TextView) convertView.findViewById(R.id.jl_txt_mx);
            holder.checkTime = (TextView) convertView.findViewById(R.id.jl_txt_shtime);
            holder.reason = (TextView) convertView.findViewById(R.id.jl_txt_bhyy);
            holder.addTime = (TextView) convertView.findViewById(R.id.jl_txt_time);
            holder.transferTime = (TextView) convertView.findViewById(R.id.jl_txt_tj_time);

            holder.reasonLayout=(LinearLayout)convertView.findViewById(R.id.jl_ll_bhyy);
            holder.checkTimeLayout=(LinearLayout) convertView.findViewById(R.id.jl_ll_shtime);
            holder.transferTimeLayout=(LinearLayout) convertView.findViewById(R.id.jl_ll_tj_time);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
         Log.e("bean", bean.get(position).getAddtime());
        if(bean!=null){
            Log.e("bean", bean.get(position).getAddtime()+bean.get(position).getTotal());
            holder.money.setText("¥"+bean.get(position).getTotal());
            // Concatenating with "" turns a null getter result into the text null instead of
            // throwing.
            holder.state.setText(""+bean.get(position).getStatus());
            holder.name.setText(""+bean.get(position).getName());
            holder.num.setText(""+bean.get(position).getMobile());
            // Builds one sentence from three amounts; for example, total 1000, rate 50 and amount
            // 950 give 申请贷款1000元；扣除利息50元；实际到账950元；.
            String detailStr="申请贷款"+bean.get(position).getTotal()+"元；扣除利息"+bean.get(position).getRate()+"元；实际到账"+bean.get(position).getAmount()+"元；";
            holder.detail.setText(detailStr);
            holder.addTime.setText(""+bean.get(position).getAddtime());
             //transferTimeLayout  checkTimeLayout  reasonLayout
            status=Integer.parseInt(bean.get(position).getRecord_status());
            // Each of the three branches sets all three layouts, so a recycled row does not keep
            // sections from another status. Status 0 puts the add time in the transfer-time slot,
            // and any value outside 0 to 2 changes neither layouts nor colour.
            if(status==0){
                holder.transferTimeLayout.setVisibility(View.VISIBLE);
                holder.checkTimeLayout.setVisibility(View.GONE);
                holder.reasonLayout.setVisibility(View.GONE);
                holder.state.setTextColor(mcontext.getResources().getColor(R.color.green));
                holder.transferTime.setText(bean.get(position).getAddtime());
            }
            if(status==1){
                holder.transferTimeLayout.setVisibility(View.GONE);
                holder.checkTimeLayout.setVisibility(View.VISIBLE);
                holder.reasonLayout.setVisibility(View.GONE);
                holder.state.setTextColor(mcontext.getResources().getColor(R.color.title_bg_gold));
                holder.checkTime.setText(bean.get(position).getChecktime());
            }
            if(status==2){
                holder.transferTimeLayout.setVisibility(View.GONE);
                holder.checkTimeLayout.setVisibility(View.GONE);
                holder.reasonLayout.setVisibility(View.VISIBLE);
                holder.state.setTextColor(mcontext.getResources().getColor(R.color.red));
                holder.reason.setText(bean.get(position).getNote());
            }
        }
        return convertView;
    }
    /**
     * The Chinese notes name amount, status, applicant, account, loan detail, review time,
     * rejection reason, apply time and transfer time, plus the layouts holding the last three.
     */
    class ViewHolder{
        TextView money;//申请到账金额
        TextView state;//申请状态
        TextView name;//申请人
        TextView num;//申请人账号
        TextView detail;//贷款明细
        TextView checkTime;//审核时间
        TextView reason;//驳回理由
        TextView addTime;//申请时间
        TextView transferTime;//转账时间
        LinearLayout reasonLayout; //驳回理由布局
        LinearLayout checkTimeLayout;//审核时间布局
        LinearLayout transferTimeLayout;//转账时间布局
    }
}
