/*
 * Fetches the signed-in user's loan records from the server and shows them in a list, or shows
 * empty-state views when nothing comes back. initUI sets the layout and title, then getData sends
 * an asynchronous GET built from the fixed query plus the "key" value stored in the "whj_login"
 * preferences. The callback parses the JSON with Gson into SqJlBean, keeps the record list in a
 * field and calls setData, which either binds an SqjlAdapter to the ListView or reveals the
 * empty-state image and text.
 */
package com.solrolix.ui.person.activity.applyloan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.SqJlBean;
import com.solrolix.ui.person.adapter.SqjlAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class DkjlActivity extends BaseActivity {

    private TitleWidget dkjl_title_top;
    private SqJlBean bean;
    private List<SqJlBean.DatasBean.RecordListBean> listBeen;
    private ImageView img_test;
    private TextView tv_test;
    /**
     * The query ends in "key=" so the stored login key can be appended directly; curpage is fixed
     * at 1, so this screen fetches a single page.
     */
    private String defultUrl = ApiConfig.BASE_URL+"act=jiedai_record&page=10&curpage=1&key=";
    private SqjlAdapter adapter;
    private ListView dkjl_lv_main;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sqdk_jl);
        dkjl_title_top = (TitleWidget) findViewById(R.id.dkjl_title_top);
        dkjl_title_top.setTitle("贷款记录");
        // The fetch starts after setContentView, so the views that setData looks up already exist
        // when the callback runs.
        getData();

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

    private void getData() {
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // If no key is stored, null is returned and string concatenation appends the text "null"
        // to the URL.
        String key = preferences.getString("key", null);
        OkHttpUtils.get().url(defultUrl + key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(Object response, int id) {
                // The cast relies on StringCallback delivering the response body as text.
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                Gson gson = new Gson();
                bean = new SqJlBean();
                if (response != null) {
                    // The null check below covers a parse that yields no object, which Gson does
                    // for an empty body.
                    bean = gson.fromJson(response, SqJlBean.class);
                    if (bean != null) {
                        // listBeen may still be null here; setData treats null the same as an
                        // empty list.
                        listBeen = bean.getDatas().getRecord_list();
                        setData();
                    }
                }


            }
        });
    }

    private void setData() {
        // Views are looked up on every call rather than once in initUI.
        img_test = (ImageView) findViewById(R.id.img_test);
        tv_test = (TextView) findViewById(R.id.tv_test);
        dkjl_lv_main = (ListView) findViewById(R.id.dkjl_lv_main);
        Log.e("33333333333",String.valueOf(listBeen));
        // show the empty-state views when there are no records
        if (listBeen == null || listBeen.isEmpty()) {
            img_test.setVisibility(View.VISIBLE);
            tv_test.setVisibility(View.VISIBLE);
        } else {
            // A new adapter is built over the current list, so a repeated call replaces the
            // previous one.
            adapter = new SqjlAdapter(getActivity(), listBeen);
            dkjl_lv_main.setAdapter(adapter);

        }
    }
}
