/*
 * Loads the distributor team list for one level and pages through every page on its own.
 * getTeamInfo posts a request for the current page with the stored login key. Its callback adds
 * that page to listBeen, refreshes the header through setData and rebinds the list; while page is
 * below total_page it increments page and calls getTeamInfo again. loadSeq and page are shared by
 * every callback: picking a new level in TeamLevalActivity bumps loadSeq, so callbacks from the
 * earlier chain are dropped. page returns to 1 when a chain ends, fails or restarts.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.NTeamMangerBean;
import com.solrolix.ui.person.adapter.TeamInfoAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 团队管理
 */

public class TeamMangerActivity extends BaseActivity {

    private TeamInfoAdapter adapter;

    /**
     * 1-based page number appended to teamUrl. The chain increments it, and it is reset to 1 after
     * the last page, on an error, or when a new level is chosen.
     */
    private int page = 1;
    /**
     * Generation counter for request chains. Each request captures it, and a response applies only
     * while the captured value still matches.
     */
    private int loadSeq;
    private TitleWidget team_title_top;
    private TextView team_txt_num;
    private TextView team_txt_leval;
    private ImageView team_img_leval;
    private ListView team_lv_info;
    /**
     * The page number is appended straight after curpage=, so page 2 requests "...curpage=2".
     */
    private String teamUrl = ApiConfig.baseUrl + "act=distributor_term&curpage=";
    /**
     * Collects rows from every page of the current chain. It is cleared only when a page-1
     * response arrives, so later pages append to it.
     */
    private List<NTeamMangerBean.DatasBean.TermListBean> listBeen = new ArrayList<>();
    private LinearLayout ll_no_data;
    private static final String leval = "1";
    private static final int MAIN = 0;
    private static final int ITEM = 1;
    private NTeamMangerBean bean;
    private List<NTeamMangerBean.DatasBean.LevelListBean> levalBeen;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manger);


        // Starts the first chain with level "1". Views are looked up in getTeamInfo and setData,
        // not in initUI.
        getTeamInfo(leval);
    }

    /**
     * level is final so each recursive call for the next page keeps the same level. The key is
     * read from the "whj_login" preferences on every call.
     */
    private void getTeamInfo(final String level) {
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        final String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        // The generation in effect when this request is sent. A later level change makes it stale.
        final int seq = loadSeq;
        Log.d("+++++", "我的团队 - URL = " + teamUrl + page + "&level=" + level);
        OkHttpUtils.post()
                .url(teamUrl + page)
                .addParams("key", key)
                .addParams("level", level)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(String response_main, int id) {
                        Log.d("+++++", "我的团队 - response = " + response_main);
                        // A response from a chain that was superseded by onActivityResult is
                        // ignored, so old rows never mix into the new level's list.
                        if (seq != loadSeq) {
                            return;
                        }
                        // Only the first page of a chain clears the list. Pages 2 and up append to
                        // what earlier responses collected.
                        if (page == 1) {
                            listBeen.clear();
                        }
                        Gson gson = new Gson();
                        bean = gson.fromJson(response_main, NTeamMangerBean.class);
                        if (bean != null) {
                            listBeen.addAll(bean.getDatas().getTerm_list());
                            levalBeen = bean.getDatas().getLevel_list();
                            // setData must run before team_lv_info is used below, because setData
                            // is where team_lv_info is looked up.
                            setData(bean, key);
                            // The adapter is rebuilt over the whole accumulated list on each page.
                            // With total_page 3, three responses arrive and the list grows each
                            // time.
                            adapter = new TeamInfoAdapter(getActivity(), listBeen);
                            team_lv_info.setAdapter(adapter);
                            if (listBeen.size() == 0) {
                                team_lv_info.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                            } else {
                                team_lv_info.setVisibility(View.VISIBLE);
                                ll_no_data.setVisibility(View.GONE);
                            }

                            // With a zero total, no further page is requested and page keeps its
                            // current value.
                            if (bean.getDatas().getTotal() == 0) {
                                return;
                            }
                            // load the remaining pages one after another
                            if (page < Integer.parseInt(bean.getDatas().getTotal_page())) {
                                page++;
                                getTeamInfo(level);
                            } else {
                                page = 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only an error in the current chain resets page, so a late error from an
                        // old chain cannot disturb a newer one.
                        if (seq == loadSeq) {
                            page = 1;
                        }
                    }
                });
    }

    /**
     * Looks up the header views on every call, then shows the team total and the level label. The
     * label's click opens TeamLevalActivity with the key under request code 0.
     */
    private void setData(NTeamMangerBean bean, final String key) {
        team_title_top = (TitleWidget) findViewById(R.id.team_title_top);
        team_title_top.setTitle("我的团队");
        team_txt_num = (TextView) findViewById(R.id.team_txt_num);
        team_txt_leval = (TextView) findViewById(R.id.team_txt_leval);
        team_img_leval = (ImageView) findViewById(R.id.team_img_leval);
        team_lv_info = (ListView) findViewById(R.id.team_lv_info);

        if (bean.getDatas() != null) {
            team_txt_num.setText("" + bean.getDatas().getTotal());

            // If the label already starts with that prefix (set from a picked level name), the
            // prefix is kept and the total goes in parentheses. Otherwise the label is built from
            // curinfo entries 1 and 2, so curinfo needs at least three entries.
            if (("" + team_txt_leval.getText().toString()).startsWith("推广未成为会员")) {
                team_txt_leval.setText("推广未成为会员(" + bean.getDatas().getTotal() + ")");
            } else {
                team_txt_leval.setText("" + bean.getDatas().getCurinfo().get(1) + "(" + bean.getDatas().getCurinfo().get(2) + ")");
            }

            team_txt_leval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), TeamLevalActivity.class);
                    intent.putExtra("key", key);
                    // Request code 0 is the case handled in onActivityResult.
                    startActivityForResult(intent, 0);

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                try {
                    // If the picker returns no data or extras, the exception is caught and no
                    // reload happens.
                    Bundle bundle = data.getExtras();
                    // The new level comes from the "hhh" extra and its display name from "name".
                    String level = bundle.getString("hhh");
                    String levelname = bundle.getString("name");
                    team_txt_leval.setText(levelname);
                    // loadSeq is bumped before the restart so callbacks from the previous chain
                    // are ignored. page is reset so the new chain clears the list on its first
                    // response.
                    loadSeq++;
                    page = 1;
                    getTeamInfo(level);
                } catch (Exception e) {

                }

                break;
            default:
                break;
        }
    }

}
