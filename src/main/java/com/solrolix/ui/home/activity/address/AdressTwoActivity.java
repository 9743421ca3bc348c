/*
 * Middle step of the area picker. It fetches the children of the first-level area passed as one_id
 * and lists them. Tapping one starts AdressThreeActivity with the chosen id as two_id, plus the
 * name and phone extras from the start of the chain. The two_name it sends is the first-level name
 * followed directly by this area's name. Views and listeners are bound in setData only after the
 * request succeeds or fails, and the screen finishes itself when paused.
 */
package com.solrolix.ui.home.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.TwoCityBean;
import com.solrolix.ui.home.adapter.AdressChangeTwoAdapter;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AdressTwoActivity extends BaseActivity {
    private ListView change_two;
    private ImageView back_finsh;
    private List<TwoCityBean.DatasBean.AreaListBean> listbean;
    AdressChangeTwoAdapter adapter;
    private TwoCityBean bean;
    private TextView one, two, three;
    /**
     * This is the same query as the other levels. The parent id is appended in getCityTwo.
     */
    private String oneUrl = ApiConfig.BASE_URL + "act=area&op=area_list&area_id=";
    private TwoCityBean.DatasBean.AreaListBean itemBean;
    private String userPhone, userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_change);
        Intent intent = getIntent();
        userName = intent.getStringExtra("name");
        userPhone = intent.getStringExtra("phone");
        getCityTwo();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取第二层联动数据
     */
    private void getCityTwo() {
        //获取一级地址传值的id
        Intent intent = getIntent();
        String id = intent.getStringExtra("one_id");
        Log.e("one_idxxxxxx", id);
        // With one_id 12 this requests area_id=12, the children of that first-level area.
        String url = oneUrl + id;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("AdressTwoActivity", "area_list request failed", e);
                // On failure the back button still works, but the list has no adapter and shows
                // nothing.
                setData();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                bean = new TwoCityBean();
                if (response != null) {
                    bean = gson.fromJson(response, TwoCityBean.class);
                    // Without a body or an area_list, setData never runs and the screen stays
                    // unwired.
                    if (bean.getDatas().getArea_list() != null) {
                        listbean = bean.getDatas().getArea_list();
                        //设置控件数据
                        setData();
                        //设置listview的适配器
                        adapter = new AdressChangeTwoAdapter(getActivity(), listbean);
                        change_two.setAdapter(adapter);
                    }
                }
            }
        });
    }

    //设置控件数据
    private void setData() {
        // This level uses the change_two list and the two tab of the shared layout, unlike the
        // first level's change_one and one.
        change_two = (ListView) findViewById(R.id.change_two);
        two = (TextView) findViewById(R.id.two);
        two.setTextColor(getResources().getColor(R.color.fa_color));
        back_finsh = (ImageView) findViewById(R.id.back_finsh);
        back_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Intent intent1 = getIntent();
        // Read once and captured, so each tap prefixes the same first-level name.
        final String one_name = intent1.getStringExtra("one_name");
        change_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemBean = (TwoCityBean.DatasBean.AreaListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), AdressThreeActivity.class);
                intent.putExtra("two_id", itemBean.getArea_id());
                // Names are joined without a separator: one_name A and area B give AB, which the
                // third level extends further.
                intent.putExtra("two_name", one_name + itemBean.getArea_name());
                intent.putExtra("name", userName);
                intent.putExtra("phone", userPhone);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing when paused means opening the third level closes this one, so back does not
        // return here.
        getActivity().finish();
    }
}
