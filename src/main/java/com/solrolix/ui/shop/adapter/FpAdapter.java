/*
 * Lists saved invoice entries, one row each with its title and content, a radio button and a
 * delete icon. The states map, keyed by row position, keeps at most one row checked: a radio tap
 * clears every entry, records the tapped row, and redraws the list so each getView rereads its
 * state. A delete tap posts the invoice id with the stored login key to the server; on a "200"
 * answer the matching row is removed and the states keys are shifted down to follow it.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.GdfpBean;
import com.solrolix.util.ApiConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*
发票列表适配器
 */
public class FpAdapter extends BaseAdapter {

    private List<GdfpBean.DatasBean.InvoiceListBean> bean;
    private Context context;
    private String[] beans;


    /**
     * Keys are row positions written as decimal strings, values whether that row's radio is
     * checked; removeRow relies on every key parsing as an integer.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    public FpAdapter(Context context, List<GdfpBean.DatasBean.InvoiceListBean> bean) {
        this.bean = bean;
        this.context = context;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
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

    class ViewHolder {
        TextView titleText;
        ImageView deleteButton;
        RadioButton radioButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gd_fp, null);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.tv_device_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Title and content are joined by two spaces, e.g. "Company" and "Paper" give "Company
        // Paper".
        holder.titleText.setText(bean.get(position).getInv_title() + "  " + bean.get(position).getInv_content());
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server delete is sent and the row is removed once the server answers 200.
                // When the request fails or is refused the row stays in the list.
                delFp(bean.get(position).getInv_id());
            }
        });

        // The radio is looked up on every bind, so recycled rows get it as well as new ones.
        holder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_light);
        final RadioButton radio = holder.radioButton;
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting every known key to false before recording the tapped row keeps the
                // selection single; a row not yet drawn has no key and is treated as unchecked.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                // A tap on a RadioButton leaves it checked, so this normally records true for the
                // tapped row.
                states.put(String.valueOf(position), radio.isChecked());
                notifyDataSetChanged();
            }
        });
        boolean res = false;
        // A missing or false entry shows as unchecked and is written back as false, so the key
        // exists for the clearing loop later.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else
            res = true;

        holder.radioButton.setChecked(res);

        return convertView;
    }

    /**
     * Drops the row and renumbers the states above it, e.g. with {0:false, 1:true, 2:false}
     * removing row 0 gives {0:true, 1:false}, so the checked mark stays on the same invoice; the
     * removed row's own entry is discarded.
     */
    private void removeRow(int position) {
        bean.remove(position);
        HashMap<String, Boolean> shifted = new HashMap<String, Boolean>();
        for (String k : states.keySet()) {
            int p = Integer.parseInt(k);
            if (p < position) {
                shifted.put(k, states.get(k));
            } else if (p > position) {
                shifted.put(String.valueOf(p - 1), states.get(k));
            }
        }
        states = shifted;
        notifyDataSetChanged();
    }

    private void delFp(final String inv_id) {
        SharedPreferences sp = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // The login key is null when none is stored, and is sent as read.
        String key = sp.getString("key", null);

        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "act=member_invoice&op=invoice_del")
                .addParams("key", key)
                .addParams("inv_id", inv_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("delFp", "invoice_del failed", e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                        // A body that does not parse as JSON lands in the empty catch and removes
                        // nothing.
                        try {
                            // optString gives an empty string when code is absent, so such an
                            // answer removes nothing.
                            if (new JSONObject(response).optString("code").equals("200")) {
                                // The row is found again by invoice id rather than by the tapped
                                // position, since rows may have moved before the answer arrives;
                                // only the first match is removed.
                                for (int p = 0; p < bean.size(); p++) {
                                    if (TextUtils.equals(inv_id, bean.get(p).getInv_id())) {
                                        removeRow(p);
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }

                    public void handleResponse(String response, int id) {
                        Log.e("delFp", response);
                    }
                });
    }
}
