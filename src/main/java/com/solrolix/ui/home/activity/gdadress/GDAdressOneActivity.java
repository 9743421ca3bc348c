/*
 * First step of a three-level area picker. On creation it requests the first-level area list with
 * OkHttp, parses the JSON with Gson into OneCityBean, and fills the change_one ListView through
 * GDAdressChangeAdapter. Tapping a row opens GDAdressTwoActivity and passes the chosen area's name
 * and id along with the goods_id from the launching intent. setData finds the views and sets the
 * listeners only once the request ends, and the activity finishes itself in onPause.
 */
package com.solrolix.ui.home.activity.gdadress;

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
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.OneCityBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class GDAdressOneActivity extends BaseActivity {

    /**
     * Query for the first-level list; unlike the second step, the area id is written into the
     * string instead of appended.
     */
    private String oneUrl = ApiConfig.BASE_URL + "act=area&op=area_list&area_id=0";
    private GDAdressChangeAdapter adapter;
    private TextView one;
    private TextView two;
    private TextView three;
    private ListView change_one;
    private ImageView back_finsh;
    private OneCityBean bean;
    private List<OneCityBean.DatasBean.AreaListBean> listbean;
    private OneCityBean.DatasBean.AreaListBean itemBean;
    ActivityManager manager;
    //商品id
    private String goods_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_change);
        // Starts the request at once; views are looked up later in setData, after the callback
        // runs.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private void getCityOne() {
        Intent intent=getIntent();
        // Declared final so the anonymous callback can capture it and hand it to the adapter.
        final String backId=intent.getStringExtra("back_id");
        String cid=intent.getStringExtra("n_id");
        goods_id=intent.getStringExtra("goods_id");
        OkHttpUtils.get().url(oneUrl)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Binds the views even on failure so the back button still closes the screen; no
                // adapter is set, so the list stays empty.
                setData();
                Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }
            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                bean = new OneCityBean();
                // A null body leaves bean as the empty instance just created, and the list is
                // never filled.
                if (response!=null) {

                    bean = gson.fromJson(response, OneCityBean.class);
                    // Nothing is shown when the parsed data has no area_list.
                    if(bean.getDatas().getArea_list()!=null){
                        listbean=bean.getDatas().getArea_list();
                        // setData must run before setAdapter because it is what assigns
                        // change_one.
                        setData();
                        adapter = new GDAdressChangeAdapter(getActivity(), listbean,backId);
                        change_one.setAdapter(adapter);
                    }
                }
            }
        });

    }

    private void setData() {
        change_one = (ListView) findViewById(R.id.change_one);
        one = (TextView) findViewById(R.id.one);
        one.setTextColor(getResources().getColor(R.color.fa_color));
        back_finsh= (ImageView) findViewById(R.id.back_finsh);
        back_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        change_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position supplies the name and id sent on as
                // one_name and one_id; goods_id passes through unchanged so the later steps can
                // carry it to the end.
                itemBean = (OneCityBean.DatasBean.AreaListBean) adapter.getItem(position);
                Log.e("1234564",itemBean.getArea_id()+itemBean.getArea_name());
                Intent nextIntent = new Intent(getActivity(), GDAdressTwoActivity.class);
                nextIntent.putExtra("one_name", itemBean.getArea_name());
                nextIntent.putExtra("one_id", itemBean.getArea_id());
                nextIntent.putExtra("goods_id", goods_id);

                startActivity(nextIntent);
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes this screen once the next level opens or the app leaves the
        // foreground, so back from step two does not return here.
        getActivity().finish();
    }
}
