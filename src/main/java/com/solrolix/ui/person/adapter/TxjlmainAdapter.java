/*
 * Binds a list of records to rows of item_tx_jl, filling eight views that ButterKnife finds
 * through the nested ViewHolder. getView reuses the holder stored in the view tag and writes each
 * text field from the record at that position. It then parses the record's status string to pick
 * the state text colour and to decide whether the reason row, which holds the record's note, is
 * shown.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.Txbean;

import java.util.List;

public class TxjlmainAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Holds the status of the row bound last; each getView call overwrites it, and it is only read
     * within that call.
     */
    private int status;

    private List<Txbean.DatasBean.RecordListBean> bean;
    private Context mcontext;
    public TxjlmainAdapter(Context mcontext, List<Txbean.DatasBean.RecordListBean> bean) {
        this.mcontext = mcontext;
        this.bean = bean;
        inflater = LayoutInflater.from(mcontext);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return bean==null?0:bean.size();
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
        ViewHolder viewHolder;
        if(convertView == null){
            // The row is inflated with a null parent, so the root's layout params from the XML are
            // not applied.
            convertView = View.inflate(mcontext, R.layout.item_tx_jl,null);
            // The holder constructor binds all eight views, so its fields are set before the text
            // is written below.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both Log.e calls write at error level under the tag bean on every row bind.
        Log.e("bean",bean.get(position).getAddtime());
        if(bean!=null){
            Log.e("bean",bean.get(position).getAddtime()+bean.get(position).getTotal());
            // Example: a total of 100 shows as ¥100.
            viewHolder.tvMoney.setText("¥"+bean.get(position).getTotal());
            viewHolder.tvState.setText(bean.get(position).getStatus()+"");
            viewHolder.tvTxType.setText(bean.get(position).getTitle()+"");
            viewHolder.tvTxAccount.setText(bean.get(position).getBank());
            viewHolder.tvTxDetail.setText(bean.get(position).getMingxi()+"");
            viewHolder.tvTxTime.setText(bean.get(position).getAddtime()+"");
            // Integer.parseInt throws NumberFormatException when record_status is null, empty or
            // not a decimal integer.
            status = Integer.parseInt(bean.get(position).getRecord_status());
            // Each handled status sets visibility and colour explicitly, because a recycled row
            // still carries the previous row's settings; values other than 0, 1 and 2 leave both
            // unchanged.
            if (status == 0) {
                viewHolder.llReason.setVisibility(View.GONE);
                viewHolder.tvState.setTextColor(mcontext.getResources().getColor(R.color.blue));

            }
            if (status == 1) {
                viewHolder.llReason.setVisibility(View.GONE);
                viewHolder.tvState.setTextColor(mcontext.getResources().getColor(R.color.green));
            }
            if (status == 2) {
                // Status 2 is the only case that shows the reason row and fills it with the note.
                viewHolder.llReason.setVisibility(View.VISIBLE);
                viewHolder.tvState.setTextColor(mcontext.getResources().getColor(R.color.red));
                viewHolder.tvReason.setText(bean.get(position).getNote());
            }

        }

        return convertView;
    }
    /**
     * The fields are package-private because the generated binder assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_tx_type)
        TextView tvTxType;
        @BindView(R.id.tv_tx_account)
        TextView tvTxAccount;
        @BindView(R.id.tv_tx_detail)
        TextView tvTxDetail;
        @BindView(R.id.tv_tx_time)
        TextView tvTxTime;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.ll_reason)
        LinearLayout llReason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
