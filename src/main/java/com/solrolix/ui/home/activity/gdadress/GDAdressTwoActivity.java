/*
 * Second step of the area picker. It appends the one_id extra from the first step to the area_list
 * query, parses the reply with Gson into TwoCityBean, and lists it in change_two through
 * NAdressChangeTwoAdapter. Tapping an area opens GDAdressThreeActivity with that area's id, a name
 * that joins the first-level name with the picked one, the first-level name alone, and the
 * goods_id passed through. Views and listeners are bound in setData only once a response arrives,
 * and the activity finishes on pause.
 */
package com.solrolix.ui.home.activity.gdadress;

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
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.TwoCityBean;
import com.solrolix.ui.home.activity.nnact.NAdressChangeTwoAdapter;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//二级列表
public class GDAdressTwoActivity extends BaseActivity {


    /**
     * Base query ending in area_id=, with the parent area id appended for each request.
     */
    private String oneUrl = ApiConfig.BASE_URL + "act=area&op=area_list&area_id=";


    private TextView one;
    private TextView two;
    private TextView three;
    private ListView change_two;
    private ImageView back_finsh;

    private TwoCityBean bean;
private List<TwoCityBean.DatasBean.AreaListBean> listbean;
    private TwoCityBean.DatasBean.AreaListBean itemBean;

    //商品id
    private String goods_id;
    //二级列表的adapter
    NAdressChangeTwoAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_change);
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

    private void getCityTwo() {
        Intent intent=getIntent();
        String one_id=intent.getStringExtra("one_id");
        goods_id=intent.getStringExtra("goods_id");
        // For one_id "5" the URL ends in area_id=5; a missing extra appends the text "null".
        String url = oneUrl + one_id;
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Logs the exception and shows a toast without calling setData, so the list and
                // the back button stay unbound after a failure.
                Log.e("GDAdressTwoActivity", "area_list request failed", e);
                Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);


            }
            public void parseResponse(String response, int id) {


                Gson gson = new Gson();
                bean = new TwoCityBean();

                if (response!=null) {

                    bean = gson.fromJson(response, TwoCityBean.class);
                    // Only an area_list in the parsed data leads to the list being shown.
                    if(bean.getDatas().getArea_list()!=null) {

                        listbean=bean.getDatas().getArea_list();
                        // setData assigns change_two, so it has to run before setAdapter.
                        setData();
                        adapter = new NAdressChangeTwoAdapter(getActivity(), listbean);
                        change_two.setAdapter(adapter);
                    }
                }
            }
        });

    }

    private void setData() {
       // Looks up change_two, while the other two steps use change_one from the same
       // activity_adress_change layout.
       change_two = (ListView) findViewById(R.id.change_two);
        two = (TextView) findViewById(R.id.two);
        // Colours the step-two label in the header to mark the current level.
        two.setTextColor(getResources().getColor(R.color.fa_color));
        back_finsh= (ImageView) findViewById(R.id.back_finsh);
        back_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Intent intent=getIntent();
        // Read once and made final so the click listener can capture it.
        final String one_name=intent.getStringExtra("one_name");

        change_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                itemBean = (TwoCityBean.DatasBean.AreaListBean) adapter.getItem(position);
                Intent nextIntent = new Intent(getActivity(), GDAdressThreeActivity.class);
                nextIntent.putExtra("two_id",itemBean.getArea_id());
                // The names are joined with no separator, so one_name "A" and area "B" give "AB",
                // which step three extends with the third name.
                nextIntent.putExtra("two_name",one_name+itemBean.getArea_name());
                nextIntent.putExtra("one_name",one_name);
                nextIntent.putExtra("goods_id",goods_id);
                Log.e("one_name",one_name+itemBean.getArea_name()+itemBean.getArea_id());
                startActivity(nextIntent);
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Finishing here drops this step from the back stack once step three covers it.
        getActivity().finish();
    }
}
