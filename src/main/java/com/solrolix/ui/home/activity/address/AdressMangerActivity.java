/*
 * Lists the signed-in user's saved addresses and offers a button to add a new one. onCreate sets
 * up the title, the list and the add button, which opens NAdressEditActivity with an nnn extra. On
 * each onResume, gologin checks the stored login key and either opens the login screen or calls
 * initData. initData posts the key to the address-list endpoint and, when the reply holds an
 * address list, puts a new AdressAdapter on the list. Coming back from an edit screen therefore
 * shows the latest data.
 */
package com.solrolix.ui.home.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AdressBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.nnact.NAdressEditActivity;
import com.solrolix.ui.home.adapter.AdressAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * desc:地址管理
 */
public class AdressMangerActivity extends BaseActivity {
    private ListView adress_lv;
    private AdressAdapter adapter;
    private AdressBean bean;
    private String adressUrl = ApiConfig.BASE_URL + "act=member_address&op=address_list";
    private List<AdressBean.DatasBean.AddressListBean> listbean;
    private TitleWidget adress_title_top;
    private TextView adress_txt_next;
    private ImageView back;
    private PullToRefreshView messageListPtrvRefresh;

    /**
     * @param savedInstanceState
     * @Description 视图监听
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_list);
        adress_title_top = (TitleWidget) findViewById(R.id.adress_title_top);
        adress_lv = (ListView) findViewById(R.id.adress_lv);
        adress_txt_next = (TextView) findViewById(R.id.adress_txt_next);

        adress_title_top.setTitle("地址管理");
        adress_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NAdressEditActivity.class);
                intent.putExtra("nnn", "nnn");
                startActivity(intent);
            }
        });
    }

    /**
     * This runs from onResume, so the list is requested each time the screen is shown.
     * Without a key, each call starts LoginActivity instead.
     */
    private void gologin() {
        SharedPreferences loginsp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = loginsp.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            initData();
        }
    }

    /**
     * 重写onResume方法，刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        gologin();


    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        // The key is read again here; gologin has already checked that it is not empty.
        SharedPreferences loginsp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = loginsp.getString("key", null);
        OkHttpUtils
                .post()
                .url(adressUrl)
                .addParams("key", key)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            public void handleResponse(String response, int id) {

                Gson gson = new Gson();
                bean = new AdressBean();
                if (response != null) {
                    bean = gson.fromJson(response, AdressBean.class);
                    // The list is replaced only when datas holds an address_list; otherwise the
                    // previous adapter stays.
                    if (bean.getDatas().getAddress_list() != null) {
                        listbean = bean.getDatas().getAddress_list();
                        // A new adapter is built on each load instead of updating the old one, so
                        // the rows always match the latest reply.
                        adapter = new AdressAdapter(getActivity(), listbean);
                        adress_lv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });


    }

    /**
     * @Description 事件监听
     */
    @Override
    protected void initListener() {

    }

    /**
     * @Description 获取上下文
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
