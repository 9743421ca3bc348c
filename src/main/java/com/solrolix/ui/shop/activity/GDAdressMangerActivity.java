/*
 * Shows the signed-in user's saved addresses and lets one be picked. onResume runs gologin, which
 * either opens LoginActivity or posts the stored key to the address-list endpoint. The callback
 * parses the JSON into AdressBean, calls setData to look up views and attach listeners, then puts
 * the address list in a JFAdressAdapter. Tapping a row passes that address to SubmitOrderAcitvity,
 * along with the card_ad_go extra sent back as card_ad_back, and closes this screen. The screen
 * also finishes itself in onPause, so any activity opened over it ends it.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AdressBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.nnact.NAdressEditActivity;
import com.solrolix.ui.home.adapter.JFAdressAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class GDAdressMangerActivity extends BaseActivity {


    private ImageView back;
    private TextView adress_txt_next;
    /**
     * Address-list endpoint; getAdress posts the stored key to it as the only parameter.
     */
    private String adressUrl = ApiConfig.BASE_URL + "act=member_address&op=address_list";
    private AdressBean bean;
    private JFAdressAdapter adapter;
    /**
     * Rows from the last parsed response, handed to the adapter; stays null until a response
     * carries a non-null address list.
     */
    private List<AdressBean.DatasBean.AddressListBean> listbean;
    private ListView adress_lv;
    /**
     * Taken from the card_ad_go extra in setData and forwarded unchanged as card_ad_back when a
     * row is picked.
     */
    private String card_id;
    private LinearLayout adress_title_top;
    private PullToRefreshView messageListPtrvRefresh;
    private AdressBean.DatasBean.AddressListBean itembean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not looked up here; setData does that once the address request has ended.
        setContentView(R.layout.activity_submit_adresss);
    }
    /**
     * A missing or empty stored key opens LoginActivity and sends no request. onResume calls
     * this, so the list is requested each time the screen is shown.
     */
    private void gologin() {

        SharedPreferences shared = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = shared.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent in = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(in);

        } else {
            getAdress(key);
        }
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
    /**
     * Both callback paths reach setData, except a null response or one whose address list is null;
     * on those paths no listeners are attached.
     */
    private void getAdress(String key) {
        OkHttpUtils
                .post()
                .url(adressUrl)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request still wires the back and add buttons, but the list gets
                        // no adapter and stays empty.
                        setData();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = new AdressBean();
                        if (response != null) {
                            Log.e("response", response);
                            // The parsed bean replaces the blank one made above; getDatas() is
                            // dereferenced without a check, so the reply must carry a datas
                            // object.
                            bean = gson.fromJson(response, AdressBean.class);
                            if(bean.getDatas().getAddress_list()!=null){
                                listbean=bean.getDatas().getAddress_list();
                                // setData runs before the adapter exists; the item listener reads
                                // adapter only when a row is tapped, and by then the new adapter
                                // is set.
                                setData();
                                // A new adapter is built on every response, so each resume
                                // replaces the rows instead of adding to them.
                                adapter = new JFAdressAdapter(getActivity(), listbean, "");
                                adress_lv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();}
                        }
                    }
                });
    }

    /**
     * This runs on every list response and on a failed request. It looks the views up again and
     * re-attaches all listeners, so the back and add buttons respond once the request has ended.
     */
    private void setData() {
        card_id = getIntent().getStringExtra("card_ad_go");
        adress_lv = (ListView) findViewById(R.id.adress_lv_sub);
        adress_title_top = (LinearLayout) findViewById(R.id.adress_title_top);
        back = (ImageView) findViewById(R.id.back_sub);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        adress_txt_next = (TextView) findViewById(R.id.adress_txt_next_sub);
        adress_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), NAdressEditActivity.class);
                in.putExtra("nnn","nnn");
                startActivity(in);
            }
        });
        adress_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView position indexes the adapter built in the response callback.
                itembean = (AdressBean.DatasBean.AddressListBean) adapter.getItem(position);
                Intent in = new Intent(getActivity(), SubmitOrderAcitvity.class);
                in.putExtra("name", itembean.getTrue_name());
                in.putExtra("adress", itembean.getAddress());
                in.putExtra("info", itembean.getArea_info());
                in.putExtra("adress_id", itembean.getAddress_id());
                in.putExtra("card_ad_back", card_id);
                startActivity(in);
                // Finishing after starting the order screen removes this picker from the back
                // stack.
                getActivity().finish();
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Opening LoginActivity, the edit screen or any other activity over this one closes it; it
        // only comes back when started again, and onResume then requests the list anew.
        getActivity().finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        gologin();
    }
}
