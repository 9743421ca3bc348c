/*
 * Shows commission withdrawal records in a paged list with pull-to-refresh. initUI sets the
 * layout, binds views and registers both refresh listeners. initData fetches page curpage (page
 * rows each) with the stored key; page 1 replaces the list and later pages append. A footer pull
 * advances curpage and loads only while it is within pageTotal. A header pull reloads from page 1,
 * and an error steps curpage back.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.Txbean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.person.adapter.TxjlmainAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TxjlActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.dkjl_title_top)
    TitleWidget dkjlTitleTop;
    @BindView(R.id.dkjl_lv_main)
    ListView dkjlLvMain;
    @BindView(R.id.ptrv_hb_refresh)
    PullToRefreshView ptrvHbRefresh;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Txbean bean;
    private List<Txbean.DatasBean.RecordListBean> listBeen;
    private TxjlmainAdapter adapter;
    private String defultUrl = ApiConfig.baseUrl +
            " act=withdraw&op=withdraw_record&page=10&curpage=1&key=";

    /**
     * Page count from the latest response. The footer refresh compares curpage against it.
     */
    private int pageTotal;
    /**
     * 1-based page index sent in the URL.
     */
    private int curpage = 1;
    /**
     * Page size sent as "page", so 10 records per request.
     */
    private int page = 10;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sqdk_jl);
        // Bound fields only exist after setContentView and bind, so the listeners below can use
        // them.
        ButterKnife.bind(this);
        dkjlTitleTop.setTitle("佣金提现记录");
        ptrvHbRefresh.setOnFooterRefreshListener(this);
        ptrvHbRefresh.setOnHeaderRefreshListener(this);

    }

    @Override
    protected void initData() {
        final String key = getActivity().getSharedPreferences("whj_login",
                Context.MODE_PRIVATE).
                getString("key", null);
        // Built on each call from the current counters. For example, curpage 3 gives
        // "...page=10&curpage=3&key=...".
        String url = ApiConfig.baseUrl +
                " act=withdraw&op=withdraw_record&page=" + page + "&curpage=" + curpage + "&key=" + key;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }
                    private void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = new Txbean();
                        bean = gson.fromJson(response, Txbean.class);
                        if (bean == null) {
                            return;
                        }
                        // A zero page total hides the refreshable list and shows the no-data
                        // layout instead.
                        pageTotal = bean.getPage_total();
                        if (pageTotal == 0) {
                            ptrvHbRefresh.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            ptrvHbRefresh.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                        if (response != null) {
                            if (bean != null) {
                                // Page 1 creates listBeen and the adapter. Later pages append to
                                // that same list and notify, so they rely on an earlier page-1
                                // load.
                                if (curpage == 1) {
                                    listBeen = bean.getDatas().getRecord_list();
                                    adapter = new TxjlmainAdapter(TxjlActivity.this, listBeen);
                                    dkjlLvMain.setAdapter(adapter);
                                } else {
                                    listBeen.addAll(bean.getDatas().getRecord_list());
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps back so the failed page is requested again on the next footer
                        // pull; it never goes below 1. Example: a failure at curpage 3 leaves 2,
                        // and the next pull asks for 3 again.
                        if (curpage > 1) {
                            curpage--;
                        }
                        Toast.makeText(TxjlActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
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
    public void onFooterRefresh(PullToRefreshView view) {
        // The page change runs 1000 ms after the pull.
        ptrvHbRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented before the check. Example: pageTotal 2 and curpage 2 become 3, which
                // shows the toast without loading, and curpage stays 3.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(TxjlActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    initData();
                }
                // The footer indicator is ended right after the request is sent, not when its
                // response arrives.
                ptrvHbRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvHbRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back to page 1 so the response replaces the list instead of appending.
                curpage = 1;
                initData();
                ptrvHbRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }


}
