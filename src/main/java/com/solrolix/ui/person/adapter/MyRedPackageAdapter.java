/*
 * Shows red-packet commission records as rows of amount, description and time, reusing rows
 * through a tagged ViewHolder. It also holds a withdraw request that posts a packet id with the
 * saved login key. When the reply arrives, the request stores the result code and message parsed
 * from the JSON in this adapter's fields.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.GetRedPackageBean;
import com.solrolix.bean.MyRedPackageBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyRedPackageAdapter extends BaseAdapter {


    private List<MyRedPackageBean.DatasBean.CommissionListBean> commissionListBean;
    private Context context;
    private int mCurrentPos;
    /**
     * result and message are written by the withdraw callback only after the reply arrives, so
     * until then they hold their earlier values.
     */
    private int result;
    private String message;
    private String id;

    public MyRedPackageAdapter(Context context,
                               List<MyRedPackageBean.DatasBean.CommissionListBean> commissionListBean) {
        this.context = context;
        this.commissionListBean = commissionListBean;
    }

    /**
     * Stores the position in mCurrentPos without refreshing the list.
     */
    public void setCurrentPosition(int pos){
        this.mCurrentPos = pos;
    }

    @Override
    public int getCount() {
        return commissionListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return commissionListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_red_package, null);
            holder = new ViewHolder();

            holder.money = (TextView) convertView.findViewById(R.id.tv_hb_money);
            holder.content = (TextView) convertView.findViewById(R.id.tv_hb_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_hb_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyRedPackageBean.DatasBean.CommissionListBean commissionListBean =
                this.commissionListBean.get(position);
        // The amount gets a yuan sign; for example, money 12.50 shows ¥12.50.
        holder.money.setText("¥" + commissionListBean.getMoney());
        holder.content.setText(commissionListBean.getDesc());
        holder.time.setText(commissionListBean.getAddtime());
        Integer.parseInt(commissionListBean.getStatus());

        return convertView;
    }

    /**
     * Caches the three text views of one inflated row.
     */
    class ViewHolder {
        TextView money;
        TextView content;
        TextView time;

    }

    /**
     * The session key is read from the whj_login preferences and is null if none has been saved.
     * The request runs asynchronously, so this method returns before any reply arrives.
     */
    private void applyWithdraw(final String id) {
        String url = ApiConfig.apiUrl + "act=dis_levelaward&" + "op=withdraw_apply";
        String key = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key",
                null);
        OkHttpUtils.post()
                .url(url)
                .addParams("key",key)
                .addParams("id",id) //操作红包的id
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {


                    }

                    @Override
                    public void onResponse(Object response, int i) {
                        parseResponse((String) response,i);
                    }

                    public void parseResponse(String response,int i) {

                        // Gson maps the reply text onto GetRedPackageBean, and the datas part of
                        // that bean supplies result and message.
                        Gson gson = new Gson();
                        GetRedPackageBean getRedPackageBean = gson.fromJson(response,
                                GetRedPackageBean.class);

                        result = getRedPackageBean.getDatas().getResult();
                        message = getRedPackageBean.getDatas().getMessage();

                        Log.e("response", response);

                    }

                });

    }
}
