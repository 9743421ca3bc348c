/*
 * Shows the signed-in user's favorited goods or favorited stores in one pull-to-refresh list, with
 * two tab containers to switch between them. initUI binds views and reads the m_flag extra, and
 * initData checks for a saved key in the "whj_login" preferences. It either opens LoginActivity or
 * loads the tab that m_flag chooses. initGoods and initStore fetch one page over HTTP, parse it
 * with Gson, and either replace the list on page 1 or append to it. The fields flag, curpage and
 * pageTotal are shared by the tab clicks, both refresh callbacks and the item clicks.
 */
package com.solrolix.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GoodsCollectBean;
import com.solrolix.bean.StoreCollectBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.dpj.DPJEndActivity;
import com.solrolix.ui.home.adapter.GoodsCollectAdapter;
import com.solrolix.ui.home.adapter.StoreCollectAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyCollectActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.title_my_collect)
    TitleWidget titleMyCollect;
    @BindView(R.id.lv_collect_list)
    ListView lvCollectList;
    @BindView(R.id.ptrv_collect_refresh)
    PullToRefreshView ptrvCollectRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.view_goods)
    View viewGoods;
    @BindView(R.id.ll_goods_collect)
    LinearLayout llGoodsCollect;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.view_store)
    View viewStore;
    @BindView(R.id.ll_store_collect)
    LinearLayout llStoreCollect;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;

    /**
     * Page size sent as the "page" query parameter, so each request asks for up to 10 entries;
     * curpage is the 1-based index of the page to fetch.
     */
    private int page = 10;
    private int curpage = 1;
    /**
     * 11 means the goods tab is active and 22 the store tab; refreshes and item clicks read it to
     * choose the list and loader.
     */
    private int flag;
    //商品id
    private String goodsId;
    //记录总页数
    private int pageTotal;
    /**
     * These lists are the adapters' backing data; later pages are added into them in place so
     * notifyDataSetChanged picks up the new rows.
     */
    private List<GoodsCollectBean.DatasBean.FavoritesListBean> goods_list;
    private List<StoreCollectBean.DatasBean.StoreFavoritesListBean> store_list;
    private GoodsCollectAdapter g_adapter;
    private StoreCollectAdapter s_adapter;
    /**
     * Read from the launching intent; "99" opens on the store tab, and any other value opens on
     * goods.
     */
    private String m_flag;
    private String storeId;

    /**
     * Message 1 refreshes the goods adapter and reloads goods, which needs g_adapter to exist
     * already; message 2 reloads stores.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    g_adapter.notifyDataSetChanged();
                    initGoods();
                    break;
                case 2:
                    initStore();
                    break;
            }
        }

    };

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_collect);
        // Must follow setContentView, because the bindings look up views in the inflated layout.
        ButterKnife.bind(this);
        titleMyCollect.setTitle("我的收藏");
        // This activity receives both the pull-down and pull-up callbacks.
        ptrvCollectRefresh.setOnHeaderRefreshListener(this);
        ptrvCollectRefresh.setOnFooterRefreshListener(this);
        m_flag = getIntent().getStringExtra("m_flag");
    }

    @Override
    protected void initData() {
        gologin();
    }

    private void gologin() {
        // A stored "key" counts as signed in; the same key is later sent with every list request.
        SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        // With no key the user is sent to LoginActivity and nothing is loaded here.
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            initView();
        }
    }

    private void initView() {
        // Needs the m_flag extra to be present, since equals is called on it directly.
        if (m_flag.equals("99")) {
            flag = 22;
            initTitle(2);
            initStore();
        } else {
            flag = 11;
            initTitle(1);
            initGoods();
        }
    }

    @Override
    protected void initListener() {
        lvCollectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into the active list, and that list is the one the
                // current adapter was built from.
                if (flag == 11) {
                    goodsId = goods_list.get(position).getGoods_id();
                    Intent intent = new Intent(MyCollectActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("id", goodsId);
                    startActivity(intent);
                }
                //店铺详情页
                if (flag == 22) {
                    storeId = store_list.get(position).getStore_id();
                    Intent intent = new Intent(MyCollectActivity.this, DPJEndActivity.class);
                    intent.putExtra("store_id", storeId);
                    // The store id is also saved to preferences, then the detail screen is started
                    // with the id and dp set to "1".
                    SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("store_id", storeId);
                    edit.commit();
                    intent.putExtra("dp", "1");
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.ll_goods_collect, R.id.ll_store_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_collect:
                flag = 11;
                initTitle(1);
                // Resetting to page 1 makes the response replace the list and adapter, instead of
                // appending to the other tab's list.
                curpage = 1;
                initGoods();
                break;
            case R.id.ll_store_collect:
                flag = 22;
                initTitle(2);
                curpage = 1;
                initStore();
                break;
        }
    }

    /**
     * 1 gives the goods tab gold text and shows its underline view, while 2 does the same for the
     * store tab; any other value leaves both unchanged.
     */
    private void initTitle(int i) {
        switch (i) {
            case 1:
                tvGoods.setTextColor(getResources().getColor(R.color.title_bg_gold));
                tvStore.setTextColor(getResources().getColor(R.color.c3_color));
                viewGoods.setVisibility(View.VISIBLE);
                viewStore.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvGoods.setTextColor(getResources().getColor(R.color.c3_color));
                tvStore.setTextColor(getResources().getColor(R.color.title_bg_gold));
                viewGoods.setVisibility(View.INVISIBLE);
                viewStore.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initGoods() {
        // The empty-state view is hidden while loading; the response shows it again if there are
        // no pages.
        llNoData.setVisibility(View.GONE);
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        // The query carries the saved key, curpage and page; for example curpage 2 with page 10
        // asks for the second group of ten favorites.
        String url = ApiConfig.baseUrl + " act=member_favorites&op=favorites_list&key=" + key + "&curpage=" + curpage + "&page=" + page;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        Log.e("EEEE", e.toString());
                        // Undoes the increment from onFooterRefresh so the next pull asks for the
                        // same page. For example, a failed request for page 3 sets curpage back to
                        // 2, and the next pull raises it to 3 again.
                        if (curpage > 1) {
                            curpage -= 1;
                        }
                        Toast.makeText(MyCollectActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        Log.e("response========", response);
                        Gson gson = new Gson();
                        GoodsCollectBean goodsCollectBean = gson.fromJson(response, GoodsCollectBean.class);
                        // pageTotal is updated before the list is touched, so onFooterRefresh
                        // checks against the latest count.
                        pageTotal = goodsCollectBean.getPage_total();

                        // A total of 0 hides the list and shows the empty view with a
                        // goods-specific message.
                        if (pageTotal == 0) {// 没有数据
                            ptrvCollectRefresh.onHeaderRefreshComplete();
                            ptrvCollectRefresh.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            tvTest.setText("您还没有关注任何商品");
                        } else {
                            ptrvCollectRefresh.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                        if (goodsCollectBean != null) {
                            // Page 1 builds a new list and adapter; later pages add into
                            // goods_list and notify the existing adapter.
                            if (curpage == 1) {
                                goods_list = goodsCollectBean.getDatas().getFavorites_list();
                                g_adapter = new GoodsCollectAdapter(MyCollectActivity.this, goods_list);
                                lvCollectList.setAdapter(g_adapter);
                            } else {
                                goods_list.addAll(goodsCollectBean.getDatas().getFavorites_list());
                                g_adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void initStore() {
        llNoData.setVisibility(View.GONE);
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);

        // Same paging parameters as the goods request, sent to the store-favorites action.
        String url = ApiConfig.baseUrl + " act=member_favorites_store&op=favorites_list&key=" + key + "&curpage=" + curpage + "&page=" + page;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        if (curpage > 1) {
                            curpage -= 1;
                        }
                        Toast.makeText(MyCollectActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();

                        Gson gson = new Gson();
                        StoreCollectBean storeCollectBean = gson.fromJson(response, StoreCollectBean.class);

                        pageTotal = storeCollectBean.getPage_total();
                        // For an empty result, both the footer and header animations are ended
                        // before the list is hidden.
                        if (pageTotal == 0) {// 没有数据
                            ptrvCollectRefresh.onFooterRefreshComplete();
                            ptrvCollectRefresh.onHeaderRefreshComplete();
                            ptrvCollectRefresh.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            tvTest.setText("您还没有关注任何店铺");
                        } else {
                            ptrvCollectRefresh.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                        if (storeCollectBean != null) {
                            // Page 1 replaces store_list and its adapter; later pages are appended
                            // to it.
                            if (curpage == 1) {
                                store_list = storeCollectBean.getDatas().getStore_favorites_list();
                                s_adapter = new StoreCollectAdapter(MyCollectActivity.this, store_list);
                                lvCollectList.setAdapter(s_adapter);
                            } else {
                                store_list.addAll(storeCollectBean.getDatas().getStore_favorites_list());
                                s_adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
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
        // The load starts after a 1000 ms delay on the refresh view's thread.
        ptrvCollectRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // curpage goes up before the check. With pageTotal 3 and curpage 3 it becomes 4,
                // which is past the end, so only the toast is shown.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(MyCollectActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    if (flag == 11) {

                        initGoods();
                    }
                    if (flag == 22) {

                        initStore();
                    }
                }
                // The footer animation ends once the request has been started, without waiting for
                // its response.
                ptrvCollectRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvCollectRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // A pull-down always goes back to page 1, so the response rebuilds the list from
                // the start.
                curpage = 1;
                if (flag == 11) {
                    initGoods();
                }
                if (flag == 22) {
                    initStore();
                }
                ptrvCollectRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
