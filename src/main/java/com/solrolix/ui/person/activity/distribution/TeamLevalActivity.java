/*
 * Lets the user pick a team level and returns it to the caller. initUI reads the login key from
 * the intent, and if one is present getData posts it to the count endpoint. On code 200, getData
 * makes three extra rows from a fixed label and this and last month's referral counts. getTeamInfo
 * then fetches the level list, appends those rows and shows the result. Tapping one of the first
 * three rows finishes with RESULT_OK, carrying that row's id and name.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.NTeamMangerBean;
import com.solrolix.ui.person.adapter.TeamLevalAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamLevalActivity extends BaseActivity {

    private RelativeLayout back_leval;
    private TextView leval_txt_leval;
    private ListView leval_txt_lv;
    private TitleWidget iteam_title_top;
    //团队的接口
    private String teamUrl = ApiConfig.baseUrl+"act=distributor_term&curpage=1";
    private NTeamMangerBean bean;
    private List<NTeamMangerBean.DatasBean.LevelListBean> levalBeen;
    private TeamLevalAdapter adapter;
    //获取总数的接口
    private String countUrl = ApiConfig.baseUrl+"act=distributor_term&op=count&curpage=1";
    private List<String> list = new ArrayList<>();
    //生成已拥有的item
    private List<NTeamMangerBean.DatasBean.LevelListBean> list_name = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_leval_main);

    }

    @Override
    protected void initUI() {
        Intent intent = getIntent();
        String key = intent.getStringExtra("key");
        // Without a key nothing is requested and the list stays empty.
        if(key!=null){
            getData(key);
            //获取数据
        }
    }
    public void getData(final String key){
        //先调用countUrl 再调用teamUrl
        OkHttpUtils.post()
                .url(countUrl)
                .addParams("key",key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("+++++","我的团队 - response = "+response);
                        try {
                            JSONObject count_json = new JSONObject(response);
                            // getInt throws JSONException when code is missing or not numeric; the
                            // catch only logs it, so on that path the team list is not requested.
                            int code = count_json.getInt("code");
                            if(code == 200){
                                JSONObject datas = count_json.getJSONObject("datas");
                                String lastcount = datas.getString("lastcount");
                                String count = datas.getString("count");
                                list.add("推广未成为会员");
                                list.add("本月推荐人数 : "+count);
                                list.add("上月推荐人数 : "+lastcount);
                                // Builds one row per string just added, with ids 5, 6 and 7, e.g.
                                // the this-month row gets id 6. They are appended after the
                                // server's levels, so they come last in the list.
                                for(int i=0; i<3;i++ ){
                                    NTeamMangerBean.DatasBean.LevelListBean levelListBean = new NTeamMangerBean.DatasBean.LevelListBean();
                                    levelListBean.setName(list.get(i));
                                        levelListBean.setId(i+5);
                                    list_name.add(levelListBean);
                                }
                                // The team request starts only here, after list_name is filled, so
                                // the extra rows exist before they are merged.
                                getTeamInfo(key);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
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

    private void getTeamInfo(String key) {
        OkHttpUtils.post()
                .url(teamUrl)
                .addParams("key", key)
                .addParams("level","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        try {
                            // A reply Gson cannot parse leaves bean null, and nothing is shown.
                            bean = gson.fromJson(response, NTeamMangerBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            bean = null;
                        }
                        //添加已拥有的item
                        if(bean!=null && bean.getDatas()!=null && bean.getDatas().getLevel_list()!=null){
                            levalBeen = bean.getDatas().getLevel_list();
                            // levalBeen is the same list object as the reply's level list, so
                            // addAll also extends the adapter's data and the list the click
                            // handler reads.
                            bean.getDatas().getLevel_list().addAll(list_name);
                            // setData must run before the adapter is set, because setData is what
                            // assigns leval_txt_lv.
                            setData(bean);
                            adapter = new TeamLevalAdapter(getActivity(), levalBeen);
                            leval_txt_lv.setAdapter(adapter);
                        }
                    }
                });
    }

    private void setData(final NTeamMangerBean bean) {
        leval_txt_lv = (ListView) findViewById(R.id.leval_txt_lv);
        iteam_title_top = (TitleWidget) findViewById(R.id.iteam_title_top);
        iteam_title_top.setTitle("层级选择");
        leval_txt_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first three rows return a result. The server's levels come first, so
                // these are server levels when it sends at least three, and taps on later rows do
                // nothing.
                if(position <3){
                    Intent intent = new Intent(getActivity(), TeamMangerActivity.class);
                    // The id goes out as a string extra named hhh, e.g. id 2 becomes "2".
                    intent.putExtra("hhh",""+bean.getDatas().getLevel_list().get(position).getId());
                    intent.putExtra("name",bean.getDatas().getLevel_list().get(position).getName());
                    Log.e("当前leval",""+bean.getDatas().getLevel_list().get(position).getId());
                    Log.e("当前leval",""+bean.getDatas().getLevel_list().get(position).getName());
                    setResult(RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }
}
