/*
 * First step of a three-level area picker. It fetches the top-level area list (parent id 0) and
 * shows it in a list. Tapping an area opens AdressTwoActivity with that area's name and id. The
 * user's name and phone arrive as extras and are passed on unchanged, so they travel down the
 * chain to the edit screen. The request starts in onCreate, views are bound in setData only once a
 * response or an error comes back, and onPause finishes the activity.
 */
package com.solrolix.ui.home.activity.address;

import android.app.Activity;
import android.app.ActivityManager;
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
import com.solrolix.bean.OneCityBean;
import com.solrolix.ui.home.adapter.AdressChangeAdapter;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AdressOneActivity extends BaseActivity {
    private ListView change_one;
    private ImageView back_finsh;
    private List<OneCityBean.DatasBean.AreaListBean> listbean;
    private AdressChangeAdapter adapter;
    private OneCityBean bean;
    private TextView one, two, three;
    /**
     * area_id=0 asks for the root areas. The second and third levels use the same query but append
     * a real parent id.
     */
    private String oneUrl = ApiConfig.BASE_URL + "act=area&op=area_list&area_id=0";
    private OneCityBean.DatasBean.AreaListBean itemBean;
    ActivityManager manager;
    private String userPhone, userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_change);
        Intent intent = getIntent();
        userName = intent.getStringExtra("name");
        userPhone = intent.getStringExtra("phone");
        // Views are looked up only in setData, after the request completes. Nothing on screen is
        // wired until then.
        getCityOne();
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 获取第一层联动数据
     */
    private void getCityOne() {
        OkHttpUtils.get().url(oneUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("area_list", "request failed", e);
                // On failure the views and back button are still wired, but no adapter is set, so
                // the list shows nothing.
                setData();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                bean = new OneCityBean();
                if (response != null) {
                    bean = gson.fromJson(response, OneCityBean.class);
                    // Only a parsed body that carries an area_list reaches setData. A null body or
                    // a missing list leaves setData uncalled, so nothing on screen is wired.
                    if (bean.getDatas().getArea_list() != null) {
                        listbean = bean.getDatas().getArea_list();
                        //设置控件数据
                        setData();
                        //设置listview的适配器
                        adapter = new AdressChangeAdapter(getActivity(), listbean);
                        change_one.setAdapter(adapter);
                    }
                }
            }
        });
    }

    //设置控件数据
    private void setData() {
        change_one = (ListView) findViewById(R.id.change_one);
        one = (TextView) findViewById(R.id.one);
        // Colouring the first tab marks which level is showing, since all three levels share this
        // layout.
        one.setTextColor(getResources().getColor(R.color.fa_color));
        back_finsh = (ImageView) findViewById(R.id.back_finsh);
        back_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        change_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is read when the tap happens, not when the listener is attached. So it
                // does not matter that setData runs before the adapter is created, once a response
                // has filled the list.
                itemBean = (OneCityBean.DatasBean.AreaListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), AdressTwoActivity.class);
                intent.putExtra("one_name", itemBean.getArea_name());
                intent.putExtra("one_id", itemBean.getArea_id());
                intent.putExtra("name", userName);
                intent.putExtra("phone", userPhone);
                Log.e("one_id", itemBean.getArea_id() + itemBean.getArea_name());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause closes this screen when the next level opens, and also when the
        // user leaves the app.
        getActivity().finish();
    }
}
