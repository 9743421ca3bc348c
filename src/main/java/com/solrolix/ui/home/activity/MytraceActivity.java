/*
 * Shows the signed-in user's browsing history as a paged list inside a pull-to-refresh view, with
 * a title button that clears the history on the server. initData checks for a stored login key and
 * either opens the login screen or loads page one through getTrace. Pulling down reloads page one;
 * pulling up asks for the next page until curpage passes pageTotal. curpage, pageTotal, listBeen
 * and adapter are shared by the request callback and the refresh handlers: page one replaces the
 * adapter and later pages append to listBeen. Tapping a row opens the goods detail screen for that
 * item's goods id.
 */
package com.solrolix.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.MyTraceBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.adapter.MyTraceAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.PopProgressDialog;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Function:我的足迹
 */
public class MytraceActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private ListView home_lv_trace;
    private LinearLayout ll_no_data;
    private TitleWidget title_my_trace;
    private MyTraceAdapter adapter;
    private MyTraceBean bean;
    private ImageView img_test;
    private List<MyTraceBean.DatasBean.GoodsbrowseListBean> listBeen;
    private MyTraceBean.DatasBean.GoodsbrowseListBean itemListBean;
    /**
     * Page to request next. The value 1 makes getTrace's response build a fresh adapter. The
     * footer handler raises it and a failed load steps it back.
     */
    private int curpage = 1;
    /**
     * Number of items asked for per page, sent as the page parameter.
     */
    private int page = 10;
    /**
     * Page count from the last parsed response; the footer handler stops requesting once curpage
     * goes past it.
     */
    private int pageTotal;
    private Dialog dialog;
    private View inflate;
    private PopProgressDialog mdialog;
    /**
     * Base of the detail link; goShop appends the goods id to it.
     */
    private static final String gUrl = ApiConfig.BASE_URL + " act=goods&op=goods_detail&goods_id=";
    @BindView(R.id.ptrv_mytrace_refresh)
    PullToRefreshView ptrvMytraceRefresh;

    /**
     * @Description 视图设置
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_mytrace);
        // Fills ptrvMytraceRefresh through the generated binder, which must happen after
        // setContentView and before the listeners below are set on it.
        ButterKnife.bind(this);
        home_lv_trace = (ListView) findViewById(R.id.home_lv_trace);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        title_my_trace = (TitleWidget) findViewById(R.id.title_my_trace);
        img_test = (ImageView) findViewById(R.id.img_test);


        title_my_trace.setTitle("浏览记录");
        title_my_trace.setTextButtonVisibility(View.VISIBLE);
        title_my_trace.setRightText("清空");
        title_my_trace.setTextButtonColor(getResources().getColor(R.color.fa_color));
        title_my_trace.setTextButtonListener(new TitleWidget.OnTextButtonClickListener() {

            @Override
            public void onTextButtonClick(View view) {
                // The empty view is shown at once, before the clear request answers; that
                // request's error handler puts the list back.
                getClearTrace();
                ll_no_data.setVisibility(View.VISIBLE);
                ptrvMytraceRefresh.setVisibility(View.GONE);
            }
        });
        ptrvMytraceRefresh.setOnHeaderRefreshListener(this);
        ptrvMytraceRefresh.setOnFooterRefreshListener(this);
    }

    /**
     * 判断登录
     */
    private void gologin() {
        // The login key is kept in the whj_login preferences; getString gives null when it was
        // never saved, and an empty key opens the login screen without loading anything.
        String key = getSharedPreferences("whj_login",
                Context.MODE_PRIVATE).getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            getTrace();
        }
    }

    /**
     * @Description 填充值
     */
    @Override
    protected void initData() {
        gologin();
    }

    /**
     * @Description 事件监听
     */
    @Override
    protected void initListener() {

    }

    /**
     * @Description 获取上下文
     */
    @Override
    protected Context getContext() {
        return this;
    }


    /**
     * @Description 获取Activity
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 获取浏览记录
     */
    private void getTrace() {
        // Each request makes its own progress dialog; both callbacks dismiss the one held in
        // mdialog.
        mdialog = new PopProgressDialog(this, R.layout.pop_progress);
        mdialog.showProgress();
        SharedPreferences loginsp = getSharedPreferences("whj_login",
                Context.MODE_PRIVATE);
        String key = loginsp.getString("key", null);
        // Example: with curpage 2 and page 10 the query ends in &curpage=2&page=10.
        String trace = ApiConfig.BASE_URL + " act=member_goodsbrowse&op=browse_list&key=" + key + "&curpage=" + curpage + "&page=" + page;
        OkHttpUtils
                .get()
                .url(trace)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mdialog.dismissProgress();
                // Undoes the footer handler's increment so the same page is asked for next time;
                // curpage is never lowered below 1.
                if (curpage > 1) {
                    curpage--;
                }
            }

            public void handleResponse(String response, int id) {
                mdialog.dismissProgress();
                Log.e("response--tttt", response);
                Gson gson = new Gson();
                // JSON that does not parse leaves bean null, and the response is dropped without
                // changing the list.
                try {
                    bean = gson.fromJson(response, MyTraceBean.class);
                } catch (JsonParseException e) {
                    bean = null;
                }
                if (bean == null) {
                    return;
                }
                pageTotal = bean.getPage_total();
                // A page total of 0 resets both refresh indicators and shows the empty view, but
                // the list below is still filled from getDatas.
                if (pageTotal == 0) {
                    ptrvMytraceRefresh.onFooterRefreshComplete();
                    ptrvMytraceRefresh.onHeaderRefreshComplete();
                    initXQShow(1);

                } else {
                    initXQShow(2);
                }
                if (bean != null) {
                    // Page one, from the first load or a pull-down, builds a new adapter over the
                    // returned list. Later pages append to that same list and refresh the adapter,
                    // so a page-one load must have set listBeen first.
                    if (curpage == 1) {
                        listBeen = bean.getDatas().getGoodsbrowse_list();
                        adapter = new MyTraceAdapter(getActivity(), listBeen);
                        home_lv_trace.setAdapter(adapter);
                    } else {
                        listBeen.addAll(bean.getDatas().getGoodsbrowse_list());
                        adapter.notifyDataSetChanged();
                    }
                    // The listener is set again on each response. It reads the row through the
                    // adapter, so rows from appended pages are included.
                    home_lv_trace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            itemListBean = (MyTraceBean.DatasBean.GoodsbrowseListBean) adapter.getItem(position);

                            goShop(itemListBean.getGoods_id());
                        }
                    });
                }

            }
        });
    }

    /**
     * 商品详情
     */
    private void goShop(String gid) {
        // The goods id is sent twice, once inside the url and once as the id extra.
        String url = gUrl + gid;
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", gid);
        startActivity(intent);

    }

    /**
     * 控制显示
     */
    private void initXQShow(int type) {
        // Type 1 shows the empty view and hides the list; any other value does the reverse.
        if (type == 1) {
            ll_no_data.setVisibility(View.VISIBLE);
            ptrvMytraceRefresh.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            ptrvMytraceRefresh.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 清空足迹
     */
    private void getClearTrace() {
        SharedPreferences loginsp = getSharedPreferences("whj_login",
                Context.MODE_PRIVATE);
        String key = loginsp.getString("key", null);
        // The current curpage and page are sent along with the clear request. A success clears the
        // list view and an error shows the list again with a message.
        String tracec = ApiConfig.BASE_URL + " act=member_goodsbrowse&op=browse_clearall&key=" + key + "&curpage=" + curpage + "&page=" + page;
        OkHttpUtils
                .post()
                .url(tracec)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                initXQShow(2);
                Toast.makeText(getActivity(), "清空失败", Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(String response, int id) {
                // The response body is not read; any reply empties the list.
                home_lv_trace.setAdapter(null);

            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs one second later, posted to the view's message queue.
        ptrvMytraceRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with pageTotal 3 and curpage 3, curpage becomes 4, the toast shows and
                // nothing is requested. curpage stays 4, so later pulls keep raising it until a
                // pull-down sets it back to 1.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    getTrace();
                }
                // The footer indicator is reset right after the request is started, not when it
                // answers.
                ptrvMytraceRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvMytraceRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Setting page 1 makes the response replace the adapter instead of appending to
                // it.
                curpage = 1;
                getTrace();
                ptrvMytraceRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
