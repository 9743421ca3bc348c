/*
 * Shows commission details: the total amount plus a paged record list with pull-to-refresh, and a
 * button that opens TakeMoneyActivity. initData loads only when a login key is stored and opens
 * LoginActivity otherwise. loadPage fetches page curpage; page 1 replaces the list and later pages
 * append. Footer and header pulls move curpage and call loadPage directly, and an error steps
 * curpage back.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.YJDetailBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.adapter.YJDetailAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class YJDetailActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.title_money_detail)
    TitleWidget titleMoneyDetail;
    @BindView(R.id.tv_ze)
    TextView tvZe;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_yj_take_money)
    TextView tvYjTakeMoney;
    @BindView(R.id.lv_yj_detail)
    ListView lvYjDetail;
    @BindView(R.id.ptrv_yj_refresh)
    PullToRefreshView ptrvYjRefresh;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Total commission text from the latest response, shown with a "¥" prefix.
     */
    private String moneyTotal;
    /**
     * Backs the adapter. Page 1 replaces it, later pages append to it.
     */
    List<YJDetailBean.DatasBean.RecordListBean> list;
    private YJDetailAdapter adapter;
    private YJDetailBean bean;
    /**
     * Page count from the latest response, compared with curpage on footer refresh.
     */
    private int pageTotal;
    /**
     * Page size, so each request asks for 10 records.
     */
    private int page = 10;
    /**
     * 1-based page index sent in the URL.
     */
    private int curpage = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_yj_detail);
        ButterKnife.bind(this);
        titleMoneyDetail.setTitle("佣金明细");
        ptrvYjRefresh.setOnFooterRefreshListener(this);
        ptrvYjRefresh.setOnHeaderRefreshListener(this);

    }

    @Override
    protected void initData() {
        // Only the first load goes through the key check. The refresh handlers call loadPage
        // directly.
        gologin();
    }

    /**
     * Without a stored key it opens the login screen and loads nothing. loadPage reads the key
     * again itself.
     */
    private void gologin() {
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            loadPage();
        }
    }

    /**
     * Builds the URL from the current counters, for example curpage 2 gives
     * "...page=10&curpage=2&key=...". The request is tagged with this activity.
     */
    private void loadPage() {
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + " act=distributor_commission&page=" + page + "&curpage=" + curpage + "&key=" + key;
        OkHttpUtils.get()
                .url(url)
                .tag(YJDetailActivity.this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

               private void handleResponse(String response, int id) {
                    Log.e("gml------",response);
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, YJDetailBean.class);
                        // The response must parse to an object with a non-null datas part;
                        // pageTotal and the total are read before the list is updated.
                        pageTotal = bean.getPage_total();
                        moneyTotal = bean.getDatas().getTotal_money();
                        Log.e("gml------",moneyTotal);
                        tvTotalMoney.setText("¥" + moneyTotal);
                        // Both refresh indicators are ended on every response, whichever pull
                        // started it.
                        ptrvYjRefresh.onFooterRefreshComplete();
                        ptrvYjRefresh.onHeaderRefreshComplete();
                        // A zero page total swaps the list for the no-data layout.
                        if (pageTotal == 0) {
                            lvYjDetail.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            lvYjDetail.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        if (bean != null) {
                            // Page 1 creates the list and the adapter. Later pages append to that
                            // list and notify the existing adapter.
                            if (curpage == 1) {
                                list = bean.getDatas().getRecord_list();
                                adapter = new YJDetailAdapter(getActivity(), list);
                                lvYjDetail.setAdapter(adapter);
                            } else {
                                list.addAll(bean.getDatas().getRecord_list());
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps back so the failed page is retried on the next footer pull, never
                        // going below 1.
                        if (curpage > 1) {
                            curpage--;
                        }
                        Toast.makeText(YJDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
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


    /**
     * Bound through the view binder's debouncing listener. Opens TakeMoneyActivity with the "flag"
     * extra set to "yongjin".
     */
    @OnClick(R.id.tv_yj_take_money)
    public void onClick() {
        Intent intent=new Intent(this, TakeMoneyActivity.class);
        intent.putExtra("flag","yongjin");
        startActivity(intent);

    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        ptrvYjRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented before the check. Past pageTotal only the toast shows, and curpage
                // keeps the incremented value.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(YJDetailActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    loadPage();
                }
                // Ended right after the request is sent; the response handler ends it again.
                ptrvYjRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvYjRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back to page 1 so the response replaces the list and rebuilds the adapter.
                curpage = 1;
                loadPage();
                ptrvYjRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
