/*
 * Lists the user's saved addresses, showing name, phone, area text and a default marker in each
 * row, with edit and delete actions. getView reuses rows through AdressViewHolder and wires both
 * actions to the row's address id. Delete asks for confirmation, then delAdress posts the id with
 * the stored login key and, when a reply comes, removes the matching entry from the list and
 * refreshes. Edit stores the id in the "whj_login" preferences and passes it, with the city id, to
 * the edit screen.
 */
package com.solrolix.ui.home.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.AdressBean;
import com.solrolix.ui.home.activity.address.AdressEditActivity;
import com.solrolix.util.ApiConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AdressAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so removals in delAdress shrink the same list object
     * the caller holds.
     */
    private List<AdressBean.DatasBean.AddressListBean> bean;
    private Context context;
    private String delUrl = ApiConfig.baseUrl + "act=member_address&op=address_del";

    public AdressAdapter(Context context, List<AdressBean.DatasBean.AddressListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows; getItem and getView index the list directly, so they
        // depend on i being below this count.
        return bean != null ? bean.size() : 0;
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        AdressViewHolder adressViewHolder = null;
        // A new row is inflated and its six text views are cached in a holder on the view's tag; a
        // recycled row reuses that holder instead of searching its views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_adress, viewGroup, false);
            adressViewHolder = new AdressViewHolder();
            adressViewHolder.nameView = (TextView) convertView.findViewById(R.id.adress_tv_name);
            adressViewHolder.phoneView = (TextView) convertView.findViewById(R.id.adress_tv_phone);
            adressViewHolder.addressView = (TextView) convertView.findViewById(R.id.adress_tv_adress);
            adressViewHolder.editView = (TextView) convertView.findViewById(R.id.adress_txt_edit);
            adressViewHolder.deleteView = (TextView) convertView.findViewById(R.id.adress_txt_del);
            adressViewHolder.defaultView = (TextView) convertView.findViewById(R.id.adress_txt_isdefult);
            convertView.setTag(adressViewHolder);
        } else {
            adressViewHolder = (AdressViewHolder) convertView.getTag();
        }
        if (bean != null) {
            adressViewHolder.nameView.setText(bean.get(i).getTrue_name());
            adressViewHolder.phoneView.setText(bean.get(i).getMob_phone());
            adressViewHolder.addressView.setText(bean.get(i).getArea_info());
            // These ids are captured as finals, so the listeners made for this row keep this row's
            // values; each bind replaces the listeners when the view is recycled for another
            // position.
            final String adress_id = bean.get(i).getAddress_id();
            final String two_id = bean.get(i).getCity_id();


            //删除地址
            adressViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The positive button starts the delete; the negative button has no listener
                    // and only closes the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("确认")
                            .setMessage("确定删除吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The delete request is sent and the row is removed locally
                                    // once the server replies.
                                    if (bean.size() > 0) {
                                        delAdress(adress_id);
                                    }
                                }
                            })
                            .setNegativeButton("否", null)
                            .show();
                }
            });
            //编辑地址
            adressViewHolder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdressEditActivity.class);
                    // commit writes the id synchronously, so it is stored before the edit screen
                    // starts; the same id also goes in the intent.
                    SharedPreferences share = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = share.edit();
                    edit.putString("adress_id", adress_id);
                    edit.commit();

                    intent.putExtra("adress_id", adress_id);
                    intent.putExtra("two_id", two_id);
                    context.startActivity(intent);
                }
            });


            // Only the value "1" shows the marker; any other value uses INVISIBLE, which keeps the
            // marker's space so rows stay aligned. The value must not be null, because equals is
            // called on it.
            if (bean.get(i).getIs_default().equals("1")) {
                adressViewHolder.defaultView.setVisibility(View.VISIBLE);
            } else {
                adressViewHolder.defaultView.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    class AdressViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        TextView editView;
        TextView deleteView;
        TextView defaultView;
    }

    /**
     * Posts the delete with the login "key" stored in "whj_login". The row is removed from the
     * list when a reply arrives; on an error it stays.
     */
    private void delAdress(final String adress_id) {
        // The key is read on each call and is null when nothing is stored under "key".
        final SharedPreferences shared = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        final String key = shared.getString("key", null);
        OkHttpUtils.post()
                .url(delUrl)
                .addParams("key", key)
                .addParams("address_id", adress_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                        // Finds the entry by id rather than by position, so the right row goes
                        // even if the list has shifted since the tap. TextUtils.equals also
                        // accepts null ids. For example, deleting b from [a, b, c] removes index 1
                        // and leaves [a, c]; only the first match is removed.
                        for (int n = 0; n < bean.size(); n++) {
                            if (TextUtils.equals(adress_id, bean.get(n).getAddress_id())) {
                                bean.remove(n);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }

                    private void parseResponse(String reponse, int id) {

                    }
                });

    }
}
