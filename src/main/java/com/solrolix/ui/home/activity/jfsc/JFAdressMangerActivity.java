/*
 * Shows the signed-in user's delivery addresses from the server and lets them pick one for a
 * points exchange. Each onResume runs gologin, which reads the login key from the "whj_login"
 * preferences and either opens LoginActivity or posts the key to the address-list endpoint. The
 * response handler parses an AdressBean, calls setData to look up the views and attach their click
 * handlers, and then installs a new JFAdressAdapter. Picking a row passes that address's fields to
 * JFEndActivity and closes this screen, while the add button opens NAdressEditActivity.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class JFAdressMangerActivity extends BaseActivity {

    private ImageView back;
    private ListView adress_lv;
    private TitleWidget adress_title_top;
    private PullToRefreshView messageListPtrvRefresh;
    private TextView adress_txt_next;
    /**
     * Address-list endpoint; the session key goes in the POST body, not in this URL.
     */
    private String adressUrl = ApiConfig.BASE_URL + "act=member_address&op=address_list";
    private JFAdressAdapter adapter;

    private AdressBean bean;
    private List<AdressBean.DatasBean.AddressListBean> listbean;
    /**
     * Area id taken from the launching intent, set to "" when absent, and passed to every adapter
     * built in loadAddresses.
     */
    private String jf_area_id;
    private AdressBean.DatasBean.AddressListBean itembean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_list);

        adress_title_top = (TitleWidget) findViewById(R.id.adress_title_top);
        adress_title_top.setTitle("选择收货地址");
    }

    /**
     * Runs on every resume. With no stored key it only opens the login screen and fetches nothing;
     * when the user comes back, onResume runs again and retries with the new key.
     */
    private void gologin() {
        jf_area_id = getIntent().getStringExtra("jf_area_id");
        if (StringUtils.isEmpty(jf_area_id)) {
            jf_area_id = "";
        }
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            //为空，去登录！
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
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
    protected void onResume() {
        // Refetching on each resume, not once in onCreate, refreshes the list after the user
        // returns from the login or address-edit screens.
        gologin();
        super.onResume();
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
     * onError is empty, so a failed request leaves the list showing whatever it held before.
     */
    private void getAdress(String key) {
        OkHttpUtils.post().url(adressUrl)
                .addParams("key", key)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

                loadAddresses((String) response, id);
            }

            public void loadAddresses(String response, int id) {
                Gson gson = new Gson();
                bean = new AdressBean();
                // A null response, or a null address list, changes nothing on screen, and setData
                // is not reached in that case.
                if (response != null) {
                    bean = gson.fromJson(response, AdressBean.class);
                    if (bean.getDatas().getAddress_list() != null) {
                        listbean = bean.getDatas().getAddress_list();
                        // setData has to run before the next lines, because it is what assigns
                        // adress_lv, which setAdapter is then called on.
                        setData();
                        // A new adapter is built for each response and replaces the old one, so
                        // repeated resumes don't stack rows.
                        adapter = new JFAdressAdapter(getActivity(), listbean, jf_area_id);
                        adress_lv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Called once per successful response, so views are looked up again and every listener is
     * rebound on each refresh.
     */
    private void setData() {
        adress_lv = (ListView) findViewById(R.id.adress_lv);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        adress_txt_next = (TextView) findViewById(R.id.adress_txt_next);
        adress_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NAdressEditActivity.class);
                intent.putExtra("nnn", "nnn");
                startActivity(intent);
            }
        });
        adress_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the current adapter, so the position always matches the list
                // that was last loaded.
                itembean = (AdressBean.DatasBean.AddressListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), JFEndActivity.class);
                intent.putExtra("name", itembean.getTrue_name());
                intent.putExtra("adress", itembean.getAddress());
                intent.putExtra("info", itembean.getArea_info());
                // The address record's address_id travels under the extra key "area_id".
                intent.putExtra("area_id", itembean.getAddress_id());
                intent.putExtra("phone", itembean.getMob_phone());
                startActivity(intent);
                // Finishing means Back from JFEndActivity skips this picker.
                getActivity().finish();
            }
        });
    }
}
