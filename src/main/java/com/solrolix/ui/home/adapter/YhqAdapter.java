/*
 * Lists store vouchers with price, minimum spend and end date, and lets the user claim one by
 * tapping the row's commit text. A tap calls getYhq with that voucher's id, which posts it with
 * the saved login key through OkHttpUtils. The reply's JSON code decides the outcome: a success
 * toast plus a list refresh, a toast of the server's datas.error, or a generic failure toast when
 * the reply can't be read. Rows are recycled through a holder kept in each row's tag, and a null
 * list counts as empty.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.bean.DpjYhqBean;
import com.solrolix.util.ApiConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class YhqAdapter extends BaseAdapter {
    List<DpjYhqBean.DatasBean.VoucherListBean> bean;
    LayoutInflater inflater;
    private Context context;

    public YhqAdapter(Context context, List<DpjYhqBean.DatasBean.VoucherListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of calling into the list.
        return bean != null ? bean.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        VoucherViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dpj_yhq, parent, false);
            holder = new VoucherViewHolder();
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_txt_yhq_price);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.item_txt_yhq_info);
            holder.tvTime = (TextView) convertView.findViewById(R.id.item_txt_yhq_time);
            holder.tvCommit = (TextView) convertView.findViewById(R.id.item_txt_yhq_commit);
            convertView.setTag(holder);
        } else {
            holder = (VoucherViewHolder) convertView.getTag();
        }
        if (bean != null) {
            holder.tvPrice.setText(bean.get(position).getVoucher_t_price());
            // Wraps the minimum spend, so a limit of 100 reads "需消费100元使用" ("spend 100 yuan to
            // use").
            holder.tvInfo.setText("需消费" + bean.get(position).getVoucher_t_limit() + "元使用");
            // Wraps the end date as "至<date>前使用" ("use before <date>").
            holder.tvTime.setText("至" + bean.get(position).getVoucher_t_end_date_text() + "前使用");
            // Set on every bind, so a recycled row always claims the voucher at its current
            // position, which is captured as final for the listener.
            holder.tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getYhq(bean.get(position).getVoucher_t_id());
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the four text views of an item_dpj_yhq row so lookups run once per inflated row.
     */
    class VoucherViewHolder {
        TextView tvPrice;
        TextView tvInfo;
        TextView tvTime;
        TextView tvCommit;

    }


    /**
     * Sends the claim for one voucher and reports the outcome with a toast. The request runs
     * asynchronously, so the method returns before any reply arrives.
     */
    private void getYhq(String voucherId) {
        // The login key is read from the "whj_login" preferences. It is empty when none is stored
        // (a null form value cannot be sent), and the server then answers with its login error.
        SharedPreferences loginPrefs = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = loginPrefs.getString("key", "");
        // The act and op query values select the voucher claim action on the server named by
        // ApiConfig.BASE_URL.
        String url = ApiConfig.BASE_URL + " act=member_voucher&op=voucher_freeex";
        OkHttpUtils.post()
                .url(url)
                .addParams("tid", voucherId)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A StringCallback delivers the response body as text, so the cast to
                        // String holds.
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, final int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Android's org.json getString also turns a numeric code into text, so
                            // both 200 and "200" count as success.
                            if (jsonObject.getString("code").equals("200")) {
                                Toast.makeText(context, "店铺代金券领取成功", Toast.LENGTH_SHORT).show();
                                // Redraws the rows, though the list data itself is left unchanged.
                                notifyDataSetChanged();
                            } else {
                                // Failure replies are expected to carry the message in
                                // datas.error. If that object or key is missing, getJSONObject or
                                // getString throws and the catch below shows the generic message
                                // instead.
                                JSONObject j = jsonObject.getJSONObject("datas");
                                Toast.makeText(context, j.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Catches invalid JSON, a missing code and a missing error message
                            // alike, all shown as "店铺代金券领取失败" ("store voucher claim failed").
                            Toast.makeText(context, "店铺代金券领取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
