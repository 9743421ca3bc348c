/*
 * Last step of the area picker. It fetches the children of the second-level area passed in as
 * two_id and lists them. Tapping one saves the choice to the whj_login preferences and starts
 * AdressEditActivity with the same values, plus the name and phone carried from the start of the
 * chain. The chosen name is the full path text, built by appending each level's area name with no
 * separator. As at the other levels, views are wired in setData only after the request returns,
 * and the screen finishes itself whenever it is paused.
 */
package com.solrolix.ui.home.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.ThreeCityBean;
import com.solrolix.ui.home.adapter.AdressChangeThreeAdapter;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AdressThreeActivity extends BaseActivity {
    private ListView change_one;
    private ImageView back_finsh;
    private List<ThreeCityBean.DatasBean.AreaListBean> listbean;
    private AdressChangeThreeAdapter adapter;
    private ThreeCityBean bean;
    private TextView one, two, three;
    /**
     * The parent id is appended to this prefix in getCityThree.
     */
    private String oneUrl = ApiConfig.BASE_URL + "act=area&op=area_list&area_id=";
    private ThreeCityBean.DatasBean.AreaListBean itemBean;
    private String userName, userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_change);
        Intent intent = getIntent();
        userName = intent.getStringExtra("name");
        userPhone = intent.getStringExtra("phone");
        getCityThree();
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
     * 获取第三层联动数据
     */
    private void getCityThree() {
        //获取二级地址传值的id
        Intent intent = getIntent();
        String id = intent.getStringExtra("two_id");
        // For two_id 5 the request ends in area_id=5, which returns that area's children.
        String twoUrl = oneUrl + id;
        OkHttpUtils.get().url(twoUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The back button is still wired on failure. The list just gets no adapter.
                Log.e("three---------------", "area_list request failed", e);
                //设置控件数据
                setData();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                bean = new ThreeCityBean();
                if (response != null) {
                    bean = gson.fromJson(response, ThreeCityBean.class);
                    // A null body or a missing area_list leaves setData uncalled, so the screen
                    // shows nothing and back stays unwired.
                    if (bean.getDatas().getArea_list() != null) {
                        listbean = bean.getDatas().getArea_list();
                        //设置控件数据
                        setData();
                        //设置listview的适配器
                        adapter = new AdressChangeThreeAdapter(getActivity(), listbean);
                        change_one.setAdapter(adapter);
                    }
                }
            }
        });
    }

    //设置控件数据
    private void setData() {
        change_one = (ListView) findViewById(R.id.change_one);
        three = (TextView) findViewById(R.id.three);
        // Colouring the third tab marks the level being shown in the shared layout.
        three.setTextColor(getResources().getColor(R.color.fa_color));
        back_finsh = (ImageView) findViewById(R.id.back_finsh);
        back_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Intent intent = getIntent();
        // Both extras are read once here and captured as finals, so every tap uses the values this
        // screen was opened with.
        final String two_name = intent.getStringExtra("two_name");
        final String two_id = intent.getStringExtra("two_id");
        change_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemBean = (ThreeCityBean.DatasBean.AreaListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), AdressEditActivity.class);
                intent.putExtra("three_id", itemBean.getArea_id());
                // two_name already holds the first and second level names joined together, so
                // names A, B and C give ABC.
                intent.putExtra("three_name", two_name + itemBean.getArea_name());
                // 包含二级id
                intent.putExtra("two_id", two_id);
                Log.e("three---------------", two_name + itemBean.getArea_name() + "sssss" + two_id + "xxxxxx" + itemBean.getArea_id());
                //使用getSharedPreferences获得SharedPreferences对象
                SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("three_id", itemBean.getArea_id());
                editor.putString("three_name", two_name + itemBean.getArea_name());
                editor.putString("two_id", two_id);
                // commit writes synchronously, so three_id, three_name and two_id are stored
                // before the edit screen starts. The same three values also travel as extras.
                editor.commit();
                intent.putExtra("name", userName);
                intent.putExtra("phone", userPhone);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause drops this screen once the edit screen opens, so back from there does
        // not return to this list.
        getActivity().finish();
    }
}
