/*
 * Third and last step of the area picker. It requests the area list for the two_id passed by the
 * second step, parses it with Gson into ThreeCityBean, and shows it in change_one through
 * NChangeThreeAdapter. Tapping a row opens GoodsDetailsActivity with the second-level id, a
 * combined name made of two_name plus the picked area, the picked area's own name and id, and the
 * goods id. As in the other steps, views and listeners are bound in setData only after a response,
 * and the screen finishes itself when paused.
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
import com.solrolix.bean.ThreeCityBean;
import com.solrolix.ui.home.activity.nnact.NChangeThreeAdapter;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//三级列表
public class GDAdressThreeActivity extends BaseActivity {
    private NChangeThreeAdapter adapter;
    private TextView one;
    private TextView two;
    private TextView three;
    private ListView change_one;
    /**
     * Base query string; getCityThree appends two_id to the end of it.
     */
    private String oneUrl = ApiConfig.BASE_URL + "act=area&op=area_list&area_id=0";
    private ImageView back_finsh;
    private ThreeCityBean bean;
    private List<ThreeCityBean.DatasBean.AreaListBean> listbean;
    private ThreeCityBean.DatasBean.AreaListBean itemBean;
    private String goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_change);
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

    private void getCityThree() {
        Intent intent=getIntent();
        String two_id=intent.getStringExtra("two_id");
        goods_id=intent.getStringExtra("goods_id");

        // String concatenation turns a missing two_id extra into the text "null" at the end of the
        // URL.
        String url = oneUrl + two_id;
        OkHttpUtils.get().url(url)

                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure only shows a toast; setData is not called, so the back button gets no
                // listener and the list stays empty.
                Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);


            }
            public void parseResponse(String response, int id) {

                Gson gson = new Gson();
                bean = new ThreeCityBean();
                if (response!=null) {
                    bean = gson.fromJson(response, ThreeCityBean.class);
                    // The list is shown only when the parsed data carries an area_list.
                    if(bean.getDatas().getArea_list()!=null) {

                        listbean=bean.getDatas().getArea_list();
                        // setData must come first, since it assigns change_one before setAdapter
                        // uses it.
                        setData();
                        adapter = new NChangeThreeAdapter(getActivity(), listbean);
                        change_one.setAdapter(adapter);
                    }
                }
            }
        });

    }

    private void setData() {
        change_one = (ListView) findViewById(R.id.change_one);
        three= (TextView) findViewById(R.id.three);
        three.setTextColor(getResources().getColor(R.color.fa_color));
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
                // The second-level id and name are read again from the launching intent at click
                // time rather than kept in fields.
                Intent in=getIntent();
                String two_id=in.getStringExtra("two_id");
                String two_name=in.getStringExtra("two_name");
                itemBean = (ThreeCityBean.DatasBean.AreaListBean) adapter.getItem(position);
                Intent nextIntent = new Intent(getActivity(), GoodsDetailsActivity.class);
                nextIntent.putExtra("two_id",two_id);
                // area_name joins two_name, which already holds the first- and second-level names,
                // with the picked area and no separator: two_name "AB" and area "C" give "ABC".
                nextIntent.putExtra("area_name",two_name+itemBean.getArea_name());
                nextIntent.putExtra("three_name",itemBean.getArea_name());
                nextIntent.putExtra("area_id",itemBean.getArea_id());
                // The goods id goes on under the key xxx_id, not the goods_id key used between the
                // earlier steps.
                nextIntent.putExtra("xxx_id",goods_id);
                Log.e("xxx_id",goods_id);
                Log.e("twoall",two_id+two_name+"sss"+itemBean.getArea_name()+itemBean.getArea_id());
                startActivity(nextIntent);
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Finishes on pause like the other steps, so back from the details screen skips the
        // picker.
        getActivity().finish();
    }
}
