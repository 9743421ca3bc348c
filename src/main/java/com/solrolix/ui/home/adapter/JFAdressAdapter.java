/*
 * Lists the member's saved shipping addresses. It marks the row whose id matches the olds id with
 * a check image and labels the default address. Each row's edit link saves the id in the whj_login
 * preferences and opens AdressEditActivity. Its delete link asks for confirmation, posts the
 * deletion with the stored key, and on reply removes the matching row from the list the caller
 * passed in and redraws.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.AdressBean;
import com.solrolix.ui.home.activity.address.AdressEditActivity;
import com.solrolix.util.ApiConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class JFAdressAdapter extends BaseAdapter {

    private Context context;

    private List<AdressBean.DatasBean.AddressListBean> bean;
    LayoutInflater inflater;

    /**
     * The list is kept by reference, so removals in delAdress also change the caller's list. olds
     * is the id of the currently chosen address.
     */
    public JFAdressAdapter(Context context, List<AdressBean.DatasBean.AddressListBean> bean,String olds) {
        this.context = context;
        this.bean = bean;
        this.adress_id_old = olds;
        inflater=LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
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
    /**
     * Id of the address already selected; each row compares against it to decide whether to show
     * the check mark.
     */
    private String adress_id_old;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AddressViewHolder addressHolder = null;
        if (convertView == null) {
            convertView=inflater.inflate(R.layout.item_adress_jf,parent,false);
            addressHolder= new AddressViewHolder();
            addressHolder.nameText = (TextView) convertView.findViewById(R.id.adress_tv_name);
            addressHolder.phoneText = (TextView) convertView.findViewById(R.id.adress_tv_phone);
            addressHolder.addressText = (TextView) convertView.findViewById(R.id.adress_tv_adress);
            addressHolder.editText = (TextView) convertView.findViewById(R.id.adress_txt_edit);
            addressHolder.deleteText = (TextView) convertView.findViewById(R.id.adress_txt_del);
            addressHolder.defaultText = (TextView) convertView.findViewById(R.id.adress_txt_isdefult);
            addressHolder.checkImage= (ImageView) convertView.findViewById(R.id.img_check);
            convertView.setTag(addressHolder);
        } else {
            addressHolder = (AddressViewHolder) convertView.getTag();
        }

        if(bean!=null){

            addressHolder.nameText.setText(bean.get(position).getTrue_name());
            addressHolder.phoneText.setText(bean.get(position).getMob_phone());
            addressHolder.addressText.setText(bean.get(position).getArea_info()+"  "+bean.get(position).getAddress());

            final String adress_id=bean.get(position).getAddress_id();
            // adress_id comes from the row and must be non-null for this equals call; a null olds
            // simply matches no row.
            if (adress_id.equals(adress_id_old)){
                addressHolder.checkImage.setVisibility(View.VISIBLE);
            }else{
                addressHolder.checkImage.setVisibility(View.GONE);
            }
            // adress_id is captured per bind, so the dialog deletes the address this row showed
            // when it was bound, even if positions shift later.
            addressHolder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context).setTitle("确认")
                            .setMessage("确定删除吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The delete request is sent and the row is removed locally
                                    // once the server replies.
                                    if (bean.size()>0){
                                        delAdress(adress_id);
                                    }
                                }
                            }).setNegativeButton("否",null).show();

                }
            });

            addressHolder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent( context, AdressEditActivity.class);
                    // commit writes synchronously, so the id is saved before the edit screen
                    // starts. The id is also sent as an intent extra.
                    SharedPreferences whj_login = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = whj_login.edit();
                    edit.putString("adress_id",bean.get(position).getAddress_id());
                    edit.commit();
                    intent.putExtra("adress_id",bean.get(position).getAddress_id());
                    context.startActivity(intent);
                }
            });

            // is_default must be non-null; only the string "1" shows the default label.
            if (bean.get(position).getIs_default().equals("1")){
                addressHolder.defaultText.setVisibility(View.VISIBLE);
            }else
                addressHolder.defaultText.setVisibility(View.GONE);
        }

        return convertView;
    }
    private class AddressViewHolder {
        TextView nameText;
        TextView phoneText;
        TextView addressText;
        TextView editText;
        TextView deleteText;
        TextView defaultText;
        ImageView checkImage;
    }
    /**
     * Deletion endpoint; the member key and address id are sent as POST form parameters.
     */
    private String delUrl = ApiConfig.baseUrl + "act=member_address&op=address_del";
    /**
     * 删除收货地址
     * key
     * address_id 收货地址id
     */
    private void delAdress(final String adress_id){

        SharedPreferences whj_login = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // The key saved under whj_login, or null if none was stored.
        String keys = whj_login.getString("key", null);

        OkHttpUtils.post().url(delUrl)
                .addParams("key", keys)
                .addParams("address_id",adress_id)
                .build()
                .execute(new StringCallback() {
                    // A failed request leaves the list unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The body is not inspected, so any reply removes the row. The search
                        // matches by id rather than position, because earlier deletions may have
                        // shifted rows, and it stops at the first match. TextUtils.equals also
                        // accepts null ids.
                        for (int n = 0; n < bean.size(); n++) {
                            if (TextUtils.equals(adress_id, bean.get(n).getAddress_id())) {
                                bean.remove(n);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }});
    }
}
