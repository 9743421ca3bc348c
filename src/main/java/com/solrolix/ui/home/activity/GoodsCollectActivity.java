/*
 * Shows a paged list of favorited goods with pull-to-refresh. initUI binds the views and attaches
 * the refresh and item-click listeners. initData requests page curpage, sized by page, using the
 * key from the whj_login preferences, and its handler either replaces the list on page 1 or
 * appends to it. Header refresh resets curpage to 1 before reloading, while footer refresh
 * advances curpage only while it stays within pageTotal from the last response.
 */
package com.solrolix.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GoodsCollectBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.adapter.GoodsCollectAdapter;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class GoodsCollectActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.title_my_collect)
    TitleWidget titleMyCollect;
    @BindView(R.id.lv_collect_list)
    ListView lvCollectList;
    @BindView(R.id.ptrv_collect_refresh)
    PullToRefreshView ptrvCollectRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private GoodsCollectAdapter g_adapter;
    /**
     * The adapter is built on this same list object, so addAll followed by notifyDataSetChanged is
     * enough to show appended pages.
     */
    private List<GoodsCollectBean.DatasBean.FavoritesListBean> goods_list;
    /**
     * page is the page size sent to the server, 10 items per request, not an index; curpage is the
     * 1-based page index.
     */
    private int page = 10;
    /**
     * Holds the page count from the last response and stays 0 until one arrives, so footer refresh
     * treats that as no more data.
     */
    private int pageTotal;
    private int curpage = 1;
    private String goodsId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_collect);
        ButterKnife.bind(this);
        titleMyCollect.setTitle("商品收藏");
        ptrvCollectRefresh.setOnHeaderRefreshListener(this);
        ptrvCollectRefresh.setOnFooterRefreshListener(this);
        //点击先拿到goods_id,然后传递到商品详情页面
        lvCollectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes goods_list directly because the adapter shows that same list in
                // the same order.
                goodsId = goods_list.get(position).getGoods_id();
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Each call to initData shows its own dialog, and both callbacks dismiss it, so every
        // request closes the dialog it opened.
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        SharedPreferences sp = getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        // The query reads curpage at call time, so callers set it first: header refresh sets 1,
        // and footer refresh increments it.
        String url = ApiConfig.baseUrl + " act=member_favorites&op=favorites_list&key=" + key +
                "&curpage=" + curpage +
                "&page=" + page;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the loading dialog is closed, a footer page step is undone, and the
                // list keeps whatever it already held.
                loadingDialog.dismiss();
                if (curpage > 1) {
                    curpage -= 1;
                }
            }

            public void handleResponse(String response, int id) {
                Log.e("response33333333",response);
                loadingDialog.dismiss();

                GoodsCollectBean favoritesBean = new Gson().fromJson(response, GoodsCollectBean.class);
                    //最大页数
                    pageTotal = favoritesBean.getPage_total();
                    Log.e("pageTotal111", "" + pageTotal);
                    // Both indicators are completed whichever gesture started the load, since this
                    // handler cannot tell which one did.
                    ptrvCollectRefresh.onFooterRefreshComplete();
                    ptrvCollectRefresh.onHeaderRefreshComplete();

                    //如果最大页数等于0则显示无数据布局,否则显示列表
                    if (pageTotal == 0) {
                        ptrvCollectRefresh.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        ptrvCollectRefresh.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }

                    //如果是第一页,初始化数据和view
                    if (curpage == 1) {
                        goods_list = favoritesBean.getDatas().getFavorites_list();
                        g_adapter = new GoodsCollectAdapter(getActivity(), goods_list);
                        lvCollectList.setAdapter(g_adapter);
                    } else {
                        //如果不是第一页,追加数据
                        goods_list.addAll(favoritesBean.getDatas().getFavorites_list());
                        g_adapter.notifyDataSetChanged();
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

    //上拉加载
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After a 1000 ms delay curpage is raised, then rolled back if it passes pageTotal.
        // Example: with pageTotal 3 and curpage 3 it becomes 4, which is over 3, so it returns to
        // 3 and a toast appears; from curpage 2 it becomes 3 and page 3 is fetched.
        ptrvCollectRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                curpage += 1;
                Log.e("curpage,", "" + curpage);
                Log.e("pageTota222", "" + pageTotal);
                //如果curpage > pageTotal则提示没有更多数据了,否则继续请求数据
                if (curpage > pageTotal) {
                    curpage -= 1;
                    Toast.makeText(GoodsCollectActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    initData();
                }
                // initData only starts an asynchronous request, so this stops the footer indicator
                // before the response arrives; handleResponse completes it once more later.
                ptrvCollectRefresh.onFooterRefreshComplete();

            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        //下拉刷新
        ptrvCollectRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Resetting to 1 makes handleResponse replace the list and adapter instead of
                // appending to the old pages.
                curpage = 1;
                initData();
                ptrvCollectRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
