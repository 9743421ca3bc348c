/*
 * Shows one of three paged fund-record lists for the logged-in member, fetched by HTTP GET as JSON
 * and bound to a single RecyclerView. setData wires the views and loads the predeposit log first.
 * Each of the three text tabs resets curpage to 1, nulls the beans of the other two tabs and
 * starts its own request. Each callback parses the body with Gson, stores the bean and page_total,
 * and replaces or extends the adapter. Header and footer pulls pick which request to repeat by
 * checking which bean field is non-null, so those fields also record the active tab.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.CzmxBean;
import com.solrolix.bean.YEmxBean;
import com.solrolix.bean.YjmxBean;
import com.solrolix.component.EndLessOnScrollListener;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.adapter.CZRecyclerViewAdapter;
import com.solrolix.ui.home.adapter.YCKRecyclerViewAdapter;
import com.solrolix.ui.home.adapter.YERecyclerViewAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 预存款明细
 */
public class YCKDetailActivy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{
    private static final int SX = 1;
    private RecyclerView rv;
    private PullToRefreshView yjmx_list_ptrv_refresh;
    private boolean isLinearLayout = true;
    private ImageView jfsc_img_defult, jfsc_img_sx, btnChange;
    private TextView jfsc_tx_defult, jfsc_tx_ican, jfsc_tx_sx;
    /**
     * bean, cbean and ybean hold the last parsed response of the predeposit log, recharge list and
     * cash list. A non-null field marks its list as the one the refresh handlers reload.
     */
    private YjmxBean bean;
    private CzmxBean cbean;
    private YEmxBean ybean;
    private YERecyclerViewAdapter yeRecyclerViewAdapter;
    /**
     * Page number sent to the server. It is 0 until a tab click or header refresh sets it to 1.
     * Footer refresh increments it even when no request follows.
     */
    private int curpage;
    /**
     * Overwritten by whichever response arrived last, so it describes the list loaded most
     * recently.
     */
    private int pageTotal;//总页数
    private List<YjmxBean.DatasBean.ListBean> listBeen;
    private List<YEmxBean.DatasBean.ListBean> ylistBeen;
    private List<CzmxBean.DatasBean.ListBean> clistBeen;
    private SwipeRefreshLayout mRefreshLayout;
    private YCKRecyclerViewAdapter recyclerViewAdapter;
    private CZRecyclerViewAdapter czRecyclerViewAdapter;
    private TitleWidget jfsc_title_top;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjmx_main);
        setData();
    }


    private void setData() {
        jfsc_title_top = (TitleWidget) findViewById(R.id.yjmx_title_top);
        jfsc_title_top.setTitle("预存款明细");
        rv = (RecyclerView) findViewById(R.id.yjmx_recyclerView);
        yjmx_list_ptrv_refresh = (PullToRefreshView) findViewById(R.id.yjmx_list_ptrv_refresh);
        yjmx_list_ptrv_refresh.setOnFooterRefreshListener(this);
        yjmx_list_ptrv_refresh.setOnHeaderRefreshListener(this);
        jfsc_tx_defult = (TextView) findViewById(R.id.yjmx_tx_defult);
        jfsc_tx_ican = (TextView) findViewById(R.id.yjmx_tx_ican);
        jfsc_tx_sx = (TextView) findViewById(R.id.yjmx_tx_sx);
        // curpage is still its default 0 here, so the first request sends curpage=0. Once this
        // response arrives, bean is non-null, and refreshes reload this list.
        getCzmx();
        //添加监听
        jfsc_tx_defult.setOnClickListener(this);
        jfsc_tx_ican.setOnClickListener(this);
        jfsc_tx_sx.setOnClickListener(this);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
        mRefreshLayout.setOnRefreshListener(this);
        rv.addOnScrollListener(new EndLessOnScrollListener(new LinearLayoutManager(this)) {
            @Override
            public void onLoadMore(int currentPage) {
                // Advances curpage and only shows a toast; no request starts here, so more rows
                // load only through onFooterRefresh.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            }
        });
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

    /**
     * The anonymous callbacks call getActivity() to reach this Activity for toasts, preferences
     * and adapters.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each case shows its own tab in title_bg_gold and the other two in select_color. It also
        // nulls the other two beans so that the refresh handlers keep reloading this tab.
        switch (v.getId()) {
            case R.id.yjmx_tx_defult:
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_sx.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                // Resetting to 1 restarts the page parameter. bean is left as it is and is
                // replaced when the new response arrives.
                curpage = 1;
                cbean = null;
                ybean = null;
                getCzmx();
                break;
            // This tab loads op=pdrechargelist through getData, the only one of the three lists
            // that appends later pages.
            case R.id.yjmx_tx_ican:
                curpage = 1;
                bean = null;
                ybean = null;
                getData();
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_sx.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                break;
            // This tab loads op=pdcashlist through getYe.
            case R.id.yjmx_tx_sx:
                curpage = 1;
                bean = null;
                cbean = null;
                getYe();
                jfsc_tx_sx.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                break;
        }
    }

    //充值明细
    private void getData() {
        // The login key saved under whj_login goes into the query string; with no stored key,
        // string concatenation writes the text null into the URL. The page size is fixed at 10.
        String key = getActivity().getSharedPreferences("whj_login", getActivity().MODE_PRIVATE).getString("key", null);
        String urlyjmx = ApiConfig.BASE_URL + "act=member_fund&op=pdrechargelist&" + "key=" + key + "&curpage=" + curpage + "&page=" + 10;
        OkHttpUtils
                .get()
                .url(urlyjmx)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        // cbean is set before the null check, so it is non-null after any response
                        // and the refresh handlers choose this list from then on.
                        cbean = new CzmxBean();
                        if (response != null) {
                            cbean = gson.fromJson(response, CzmxBean.class);
                            // getDatas() is read without a null check, so the body must contain a
                            // datas object.
                            pageTotal = cbean.getPage_total();
                            if (cbean.getDatas().getList() != null) {
                                // Page 1 builds a new adapter over the returned list, and later
                                // pages append to clistBeen and notify. For example, page 1 with
                                // 10 rows and then page 2 with 10 rows shows 20 rows in one
                                // adapter.
                                if (curpage == 1) {
                                    //第一次加载
                                    clistBeen = cbean.getDatas().getList();
                                    czRecyclerViewAdapter = new CZRecyclerViewAdapter(getActivity(), clistBeen);
                                    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv.setAdapter(czRecyclerViewAdapter);
                                } else {
                                    //第二次以上加载
                                    clistBeen.addAll(cbean.getDatas().getList());
                                    czRecyclerViewAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    //预存款明细
    private void getCzmx() {
        String key = getActivity().getSharedPreferences("whj_login", getActivity().MODE_PRIVATE).getString("key", null);
        // Same URL pattern as getData, with op=predepositlog.
        String urlyjmx = ApiConfig.BASE_URL + "act=member_fund&op=predepositlog&" + "key=" + key + "&curpage=" + curpage + "&page=" + 10;
        OkHttpUtils
                .get()
                .url(urlyjmx)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = new YjmxBean();
                        if (response != null) {
                            bean = gson.fromJson(response, YjmxBean.class);
                            pageTotal = bean.getPage_total();
                            // Every response builds a new adapter from the returned page alone,
                            // whatever curpage is; with curpage 2 the list shows only page 2's
                            // rows.
                            if (bean.getDatas().getList() != null) {
                                listBeen = bean.getDatas().getList();
                                recyclerViewAdapter = new YCKRecyclerViewAdapter(getActivity(), listBeen);
                                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv.setAdapter(recyclerViewAdapter);
                            }
                        }

                    }
                });
    }

    /**
     * Loads the cash list the same way as getCzmx, replacing the adapter with each response's page
     * and making ybean non-null. The refresh handlers still reach this list only while bean and
     * cbean are both null.
     */
    private void getYe() {
        String key = getActivity().getSharedPreferences("whj_login", getActivity().MODE_PRIVATE).getString("key", null);
        String urlyjmx = ApiConfig.BASE_URL + "act=member_fund&op=pdcashlist&" + "key=" + key + "&curpage=" + curpage + "&page=" + 10;
        OkHttpUtils
                .get()
                .url(urlyjmx)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        ybean = new YEmxBean();
                        if (response != null) {
                            ybean = gson.fromJson(response, YEmxBean.class);
                            pageTotal = ybean.getPage_total();
                            if (ybean.getDatas().getList() != null) {
                                ylistBeen = ybean.getDatas().getList();
                                yeRecyclerViewAdapter = new YERecyclerViewAdapter(getActivity(), ylistBeen);
                                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv.setAdapter(yeRecyclerViewAdapter);
                            }
                        }
                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs 1000 ms later through the view's message queue. onFooterRefreshComplete is
        // called as soon as the request has been started, not when its response arrives.
        yjmx_list_ptrv_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage++;
                // Example: with pageTotal 3 and curpage 3, curpage becomes 4 and 4 > 3, so only
                // the toast shows. curpage stays above pageTotal on every further pull until a tab
                // click or header refresh resets it.
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    // bean is checked first, then cbean, and the cash list is the fallback when
                    // both are null. A tab click sets the fields of the other tabs back to null.
                    if (bean != null) {
                        getCzmx();
                        Toast.makeText(getActivity(), "getCzmx", Toast.LENGTH_SHORT).show();
                    } else if (cbean != null) {
                        getData();
                        Toast.makeText(getActivity(), "getData", Toast.LENGTH_SHORT).show();
                    } else {
                        getYe();
                        Toast.makeText(getActivity(), "getYe", Toast.LENGTH_SHORT).show();
                    }
                }
                // Shows the new page number after every pull, whether or not a request was made.
                Toast.makeText(getActivity(), String.valueOf(curpage), Toast.LENGTH_SHORT).show();
                yjmx_list_ptrv_refresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        yjmx_list_ptrv_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 makes getData rebuild its adapter instead of appending, and makes
                // each request ask for the first page.
                curpage = 1;
                if (bean != null) {
                    getCzmx();
                    Toast.makeText(getActivity(), "getCzmx", Toast.LENGTH_SHORT).show();
                } else if (cbean != null) {
                    getData();
                    Toast.makeText(getActivity(), "getData", Toast.LENGTH_SHORT).show();
                } else {
                    getYe();
                    Toast.makeText(getActivity(), "getYe", Toast.LENGTH_SHORT).show();
                }
                yjmx_list_ptrv_refresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    /**
     * The SwipeRefreshLayout gesture only shows a toast and stops the spinner; it reloads nothing.
     */
    @Override
    public void onRefresh() {
        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_LONG).show();
        mRefreshLayout.setRefreshing(false);
    }
}
