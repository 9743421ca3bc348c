/*
 * Shows the member's point balance and a paged log of point records with pull-to-refresh. initView
 * fetches the balance into jifenDetailTvWhiteNum, and initData fetches page curpage of the log;
 * both read the login key from the whj_login preferences. A header pull resets curpage to 1 so the
 * log is rebuilt. A footer pull advances it and appends the next page until it passes the
 * page_total of the last response. The title's right text button opens JFActivity.
 */
package com.solrolix.ui.home.activity.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GetRefreshSignJiFenBean;
import com.solrolix.bean.JiFenDetailBean;
import com.solrolix.component.NoConfilictScrollView;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.jfsc.JFActivity;
import com.solrolix.ui.home.adapter.JiFenDetailAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.view.Mylistview;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 积分明细
 */

public class JiFenDetailActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.title_jf_detail)
    TitleWidget titleJfDetail;
    @BindView(R.id.tv_jifen_detail)
    TextView tvJifenDetail;
    @BindView(R.id.jifen_detail_tv_white_num)
    TextView jifenDetailTvWhiteNum;
    @BindView(R.id.lv_jifen_detail)
    Mylistview lvJifenDetail;
    @BindView(R.id.sv_jfmx)
    NoConfilictScrollView svJfmx;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ptrv_jifen_refresh)
    PullToRefreshView ptrvJifenRefresh;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Page 1 sets this list, and later pages are appended to this same list before
     * notifyDataSetChanged.
     */
    private List<JiFenDetailBean.DatasBean.LogListBean> list;
    private JiFenDetailAdapter adapter;
    private int signTotalIn;
    /**
     * One-based page to request next. A footer pull raises it, a header pull resets it, and a
     * failed request lowers it again.
     */
    private int curpage = 1;
    private int page;
    /**
     * Page count from the last log response; it is 0 until the first response arrives.
     */
    private int pageTotal;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_jifen_detail);
        // Bind runs after setContentView so the annotated fields find views in this layout.
        ButterKnife.bind(this);

        titleJfDetail.setTitle("积分明细");
        //刷新
        ptrvJifenRefresh.setOnFooterRefreshListener(this);
        ptrvJifenRefresh.setOnHeaderRefreshListener(this);
        initView();
        titleJfDetail.setTextButtonVisibility(View.VISIBLE);
        titleJfDetail.setRightText("签到兑换");

        titleJfDetail.setTextButtonColor(getResources().getColor(R.color.select_color));
        titleJfDetail.setTextButtonListener(new TitleWidget.OnTextButtonClickListener() {
            @Override
            public void onTextButtonClick(View v) {
                Intent intent = new Intent(getActivity(), JFActivity.class);
                startActivity(intent);
            }
        });

    }

    private void initView() {
        SharedPreferences preferences = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = preferences.getString("key", null);
        String url = ApiConfig.baseUrl+"act=member_index&op=my_asset&key=" + key;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
            public void parseResponse(String response, int id) {
                GetRefreshSignJiFenBean refreshSignJiFenBean = JsonParser.getInstance().parse(response, GetRefreshSignJiFenBean.class);
                String point = refreshSignJiFenBean.getDatas().getPoint();

                // The balance text comes straight from the point field of the response.
                jifenDetailTvWhiteNum.setText(point);
            }
        });


    }

    @Override
    protected void initData() {
        SharedPreferences share = getActivity().getSharedPreferences("whj_login",
                MODE_PRIVATE);
        String key = share.getString("key", null);
        // With curpage 2 the query ends in curpage=2 followed by the value of the page field.
        String url = ApiConfig.baseUrl+"act=member_points&op=pointslog&key=" + key + "&curpage=" + curpage + "&page=" + page;

        // Tagging the request with this activity lets OkHttpUtils cancel it by that tag.
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ptrvJifenRefresh.onHeaderRefreshComplete();
                ptrvJifenRefresh.onFooterRefreshComplete();
                // A failed later page rolls curpage back. If page 3 fails, curpage returns to 2
                // and the next footer pull asks for 3 again.
                if (curpage > 1) {
                    curpage--;
                }
                Toast.makeText(JiFenDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
            public void parseResponse(String response, int id) {

                JiFenDetailBean jiFenDetailBean = JsonParser.getInstance().parse(response, JiFenDetailBean.class);
                // A null parse result only stops the refresh indicators and leaves the list as it
                // was.
                if (jiFenDetailBean == null) {
                    ptrvJifenRefresh.onHeaderRefreshComplete();
                    ptrvJifenRefresh.onFooterRefreshComplete();
                    return;
                }
                pageTotal = jiFenDetailBean.getPage_total();
                ptrvJifenRefresh.onHeaderRefreshComplete();
                ptrvJifenRefresh.onFooterRefreshComplete();
                // A page total of 0 means there are no records, so the empty view replaces the
                // list.
                if (pageTotal==0){
                    lvJifenDetail.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);

                }else {
                    lvJifenDetail.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                if (jiFenDetailBean != null) {
                    // Page 1 replaces the list and adapter, dropping earlier pages, while other
                    // pages append to the list.
                    if (curpage == 1) {
                        list = jiFenDetailBean.getDatas().getLog_list();
                        adapter = new JiFenDetailAdapter(JiFenDetailActivity.this, list);
                        lvJifenDetail.setAdapter(adapter);
                    } else {
                        list.addAll(jiFenDetailBean.getDatas().getLog_list());
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });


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
        ButterKnife.bind(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs 1000 ms after the pull, on the view's thread.
        ptrvJifenRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // curpage is raised before the check. With pageTotal 3, a pull at curpage 3 makes
                // it 4 and shows the no-more toast; it stays at 4 and no request is sent.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(JiFenDetailActivity.this, "没有更多数据了",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Both the balance and the next page are fetched again.
                    initView();
                    initData();
                }
                // The footer indicator is stopped right away, and the request callbacks stop it
                // again when they finish.
                ptrvJifenRefresh.onFooterRefreshComplete();

            }
        }, 1000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvJifenRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                curpage = 1;
                initView();
                initData();
                ptrvJifenRefresh.onHeaderRefreshComplete();

            }
        }, 1000);
    }
}
