package com.solrolix.ui.home.activity.dpj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.TwoFragmentBean;
import com.solrolix.ui.home.adapter.DPJRecyclerViewAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 店铺商品Activity
 */
public class DpjGLActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Last parsed response; every load callback overwrites it.
     */
    private TwoFragmentBean bean;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView rv;
    private ImageView btnChange; //切换布局按钮
    /**
     * Tracks which layout the toggle button last set; it starts true to match the
     * LinearLayoutManager that page-1 loads install.
     */
    private boolean isLinearLayout = true;
    /**
     * Stays null until the first page-1 response creates it, which is why the toggle and refresh
     * handlers check for null.
     */
    private DPJRecyclerViewAdapter recyclerViewAdapter;

    private TextView jfsc_tx_defult, jfsc_tx_ican, jfsc_tx_sx, jfsc_tv_time_two;
    private ImageView jfsc_img_defult, jfsc_img_sx;
    private LinearLayout jfsc_ll_title, ll_no_data;

    private TitleWidget jfsc_title_top;

    /**
     * One list per mode: a page-1 response replaces that mode's list, and later pages addAll into
     * it before the adapter is notified.
     */
    private List<TwoFragmentBean.DatasBean.GoodsListBean> listBeen, icanBeen, sxBeen;
    /**
     * Query fragments appended after xianshi in getData and getICan; each sets the key and order
     * parameters sent to the server.
     */
    private String xIcan = "&key=3&order=2";       //我能兑换
    private String xPx_defult = "&key=0&order=0"; //默认
    private String xPx_max = "&key=2&order=2";     //价格最高
    private String xPx_min = "&key=2&order=1";     //价格最低
    private String xPx_dnew = "&key=5&order=2";    //最新上架

    /**
     * Shared by all three modes; header clicks reset it to 1 and the scroll listeners increment
     * it, and the load callbacks treat 1 as replace and anything higher as append.
     */
    private int curpage = 1;                      //当前页
    /**
     * Taken from page_total in default and I-can responses; the scroll listeners stop requesting
     * pages once curpage passes it.
     */
    private int pageTotal;                         //总页数
    /**
     * Request code for the filter screen, matched again in onActivityResult.
     */
    private static final int SX = 2;                //筛选
    /**
     * Either empty or "&prom_type=xianshi"; set once in setData and inserted into every request
     * URL.
     */
    private String xianshi = "";
    /**
     * Filter URL that ends in "&curpage=", so paging only has to append the page number and
     * "&page=10".
     */
    private String sxurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpj_gl_main);
        // Must run after setContentView, because every view it looks up belongs to that layout.
        setData();
    }

    /**
     * Activity下获取控件方法
     * 设置数据
     */
    private void setData() {
        // getActivity returns this activity, so these lookups search its own content view.
        jfsc_title_top = (TitleWidget) getActivity().findViewById(R.id.yjmx_title_top);
        jfsc_title_top.setTitle("店铺商品");
        jfsc_title_top.setVisibility(View.VISIBLE);

        jfsc_ll_title = (LinearLayout) getActivity().findViewById(R.id.jfsc_ll_title);   //排序
        ll_no_data = (LinearLayout) getActivity().findViewById(R.id.ll_no_data);
        mRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.layout_swipe_refresh);
        mRefreshLayout.setOnRefreshListener(this);

        rv = (RecyclerView) getActivity().findViewById(R.id.recyclerView);
        btnChange = (ImageView) getActivity().findViewById(R.id.btn_change);
        rv.setItemAnimator(new DefaultItemAnimator());

        //排序
        jfsc_tx_defult = (TextView) getActivity().findViewById(R.id.jfsc_tx_defult);
        jfsc_tx_ican = (TextView) getActivity().findViewById(R.id.jfsc_tx_ican);
        jfsc_tx_sx = (TextView) getActivity().findViewById(R.id.jfsc_tx_sx);
        jfsc_img_defult = (ImageView) getActivity().findViewById(R.id.jfsc_img_defult);
        jfsc_img_sx = (ImageView) getActivity().findViewById(R.id.jfsc_img_sx);
        jfsc_tv_time_two = (TextView) getActivity().findViewById(R.id.jfsc_tv_time_two);

        //是否只查询限时商品
        String zhekou = getIntent().getStringExtra("xianshi");
        // Any non-empty value of the "xianshi" extra turns the limited-time filter on; the value
        // itself is not used.
        if (StringUtils.isEmpty(zhekou)) {
            xianshi = "";
        } else {
            xianshi = "&prom_type=xianshi";
        }

        // First load uses the default order with curpage still 1, so its response creates the
        // adapter.
        getData(xPx_defult);

        btnChange.setOnClickListener(this);
        jfsc_tx_defult.setOnClickListener(this);
        jfsc_tx_ican.setOnClickListener(this);
        jfsc_tx_sx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jfsc_tx_defult:
                // Reset first so that whichever sort option is then picked in the popup loads as
                // page 1 and replaces the list.
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_x);

                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                //恢复其他控件样式
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                // The popup opens below the header row; no request is made until an option inside
                // it is picked.
                showPopupWindow(jfsc_ll_title);
                break;
            case R.id.jfsc_tx_ican:
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_x);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_x);

                // getICan reads the curpage just reset to 1, so its response builds a new adapter
                // over icanBeen.
                getICan();
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                //恢复其他控件样式
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                // The header label goes back to the default text, because I-can mode ignores the
                // sort option chosen earlier.
                jfsc_tx_defult.setText("默认排序");
                break;
            case R.id.jfsc_tx_sx:
                // Reset before the filter screen opens, so the first request in onActivityResult
                // asks for page 1.
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_x);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_s);

                //恢复其他控件样式
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));

                Intent intent = new Intent(getActivity(), StoreGDSXActivity.class);
                startActivityForResult(intent, SX);
                break;
            case R.id.btn_change:
                // Until a response has created the adapter there are no items to re-lay out.
                if (recyclerViewAdapter == null) {
                    break;
                }
                if (isLinearLayout) {
                    // The adapter's type and the layout manager are switched together, then
                    // notifyDataSetChanged rebinds every item in the new type: 1 with a two-column
                    // grid, 0 with a list.
                    recyclerViewAdapter.setType(1);
                    rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLinearLayout = false;
                    btnChange.setImageResource(R.drawable.icon_jfsc_list);//这是大图标见的图标
                } else {
                    recyclerViewAdapter.setType(0);
                    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLinearLayout = true;
                    btnChange.setImageResource(R.drawable.icon_jfsc_grid);//这是列表按钮的图标
                }
                break;
        }
    }

    /**
     * 返回方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SX:
                // If the filter screen closes without returning an Intent, nothing is reloaded and
                // the current list stays.
                if (data != null) {
                    SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
                    String key = preferences.getString("key", null);
                    String store_id = preferences.getString("store_id", null);
                    Bundle bundle = data.getExtras();
                    String min = bundle.getString("min");
                    String max = bundle.getString("max");
                    String zc;
                    // Empty or null bounds become "" so that the concatenation below never inserts
                    // the text "null".
                    if (StringUtils.isEmpty(min)) {
                        min = "";
                    }
                    if (StringUtils.isEmpty(max)) {
                        max = "";
                    }
                    // zc is appended to the URL exactly as returned, so any parameter names and
                    // '&' separators have to come from the min and max strings themselves.
                    zc = min + max;
                    // Kept in a field so the filter scroll listener can rebuild the URL for later
                    // pages.
                    sxurl = ApiConfig.BASE_URL + " act=store&op=store_goods&store_id=" + store_id + xianshi + zc + "&curpage=";
                    // With curpage reset to 1 by the header click, the request ends in
                    // "&curpage=1&page=10".
                    getSx(sxurl + curpage + "&page=10");
                }
                break;
        }
    }

    /**
     * 添加消息源以及pop内部点击事件
     */
    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popdow_gl_end, null);
        // Focusable popup; together with the background drawable set below, a touch outside it or
        // the back key closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RelativeLayout glpop_rl_defult = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_defult);
        RelativeLayout glpop_rl_max = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_max);
        RelativeLayout glpop_rl_min = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_min);
        RelativeLayout glpop_rl_new = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_new);

        final TextView txt_defult = (TextView) contentView.findViewById(R.id.glpop_txt_defult);
        final TextView txt_max = (TextView) contentView.findViewById(R.id.glpop_txt_max);
        final TextView txt_min = (TextView) contentView.findViewById(R.id.glpop_txt_min);
        final TextView txt_new = (TextView) contentView.findViewById(R.id.glpop_txt_new);

        // The default option only relabels the header and closes the popup; it starts no new
        // request.
        glpop_rl_defult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jfsc_tx_defult.setText(txt_defult.getText().toString());
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        glpop_rl_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jfsc_tx_defult.setText(txt_max.getText().toString());
                // curpage is already 1 from the header click, so this response replaces the list
                // in the new order.
                getData(xPx_max);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        glpop_rl_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jfsc_tx_defult.setText(txt_min.getText().toString());
                getData(xPx_min);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        glpop_rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jfsc_tx_defult.setText(txt_new.getText().toString());
                getData(xPx_dnew);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves each touch to the popup's normal handling.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popupWindow.showAsDropDown(view);
    }

    /**
     * 初始化数据
     * 下拉刷新获取数据+加载
     */
    private void getData(String order) {
        // store_id is read again on every call; if it is missing, string concatenation puts the
        // text "null" into the URL.
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = preferences.getString("key", null);
        String store_id = preferences.getString("store_id", null);
        // For example, with xPx_max and curpage 1 the URL ends in store_id + xianshi +
        // "&key=2&order=2&curpage=1&page=10".
        String url = ApiConfig.BASE_URL + " act=store&op=store_goods&store_id=" + store_id + xianshi + order + "&curpage=" + curpage + "&page=10";
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The body is handed to loadGoods, which does all the parsing and view
                        // updates.
                        loadGoods((String) response, id);
                    }

                    public void loadGoods(String response, int id) {
                        Gson gson = new Gson();
                        // bean is replaced before parsing, so a null response leaves an empty bean
                        // and changes nothing else.
                        bean = new TwoFragmentBean();
                        if (response != null) {
                            bean = gson.fromJson(response, TwoFragmentBean.class);
                            pageTotal = bean.getPage_total();
                            // Page 1 creates a new adapter and puts back a LinearLayoutManager;
                            // later pages extend listBeen and notify the existing adapter.
                            if (curpage == 1) {
                                listBeen = bean.getDatas().getGoods_list();
                                recyclerViewAdapter = new DPJRecyclerViewAdapter(getActivity(), listBeen);
                                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv.setAdapter(recyclerViewAdapter);
                                recyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                listBeen.addAll(bean.getDatas().getGoods_list());
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                            //无数据展示
                            if (listBeen.size() == 0) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        // setOnScrollListener replaces any listener installed earlier by getICan or getSx, so
        // paging follows whichever mode was fetched last.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("lastVisibleItem", "" + newState);
                // Every time scrolling comes to rest, curpage advances. With pageTotal 3: idle
                // gives page 2 and a fetch, then page 3 and a fetch, then 4, which is greater than
                // 3, so no request is made.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    curpage++;
                    if (curpage <= pageTotal) {
                        // Later pages are requested with an empty order fragment, so only the
                        // xianshi and page parameters are sent.
                        getData("");
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部，并且是向下滚动
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                        Log.e("lastVisibleItem", "" + isSlidingToLast);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * 我能兑换
     */
    private void getICan() {
        // Works like getData but always sends the fixed xIcan fragment, and its scroll listener
        // pages by calling getICan again.
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = preferences.getString("key", null);
        String store_id = preferences.getString("store_id", null);
        String Url = ApiConfig.BASE_URL + " act=store&op=store_goods&store_id=" + store_id + xianshi + xIcan + "&curpage=" + curpage + "&page=10";
        OkHttpUtils
                .get()
                .url(Url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        loadICanGoods((String) response, id);
                    }

                    public void loadICanGoods(String response, int id) {
                        Gson gson = new Gson();
                        bean = new TwoFragmentBean();
                        if (response != null) {
                            bean = gson.fromJson(response, TwoFragmentBean.class);
                            pageTotal = bean.getPage_total();
                            // When the response has no goods list, nothing is updated, including
                            // the no-data views.
                            if (bean.getDatas().getGoods_list() != null) {
                                if (curpage == 1) {
                                    icanBeen = bean.getDatas().getGoods_list();
                                    recyclerViewAdapter = new DPJRecyclerViewAdapter(getActivity(), icanBeen);
                                    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv.setAdapter(recyclerViewAdapter);
                                } else {
                                    icanBeen.addAll(bean.getDatas().getGoods_list());
                                    recyclerViewAdapter.notifyDataSetChanged();
                                }
                                if (icanBeen.size() == 0) {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    mRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    ll_no_data.setVisibility(View.GONE);
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });

        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("lastVisibleItem", "" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    curpage++;
                    // The bound is the pageTotal from the latest I-can or default response.
                    if (curpage <= pageTotal) {
                        getICan();
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部，并且是向下滚动
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                        Log.e("lastVisibleItem", "" + isSlidingToLast);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * 筛选商品
     */
    private void getSx(String url) {
        // The caller passes the whole URL, including curpage and "&page=10".
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        loadSxGoods((String) response, id);
                    }

                    public void loadSxGoods(String response, int id) {
                        Gson gson = new Gson();
                        bean = new TwoFragmentBean();
                        if (response != null) {
                            // This response does not update pageTotal, so filter paging is limited
                            // by the value left by the previous default or I-can load.
                            bean = gson.fromJson(response, TwoFragmentBean.class);
                            if (curpage == 1) {
                                sxBeen = bean.getDatas().getGoods_list();
                                recyclerViewAdapter = new DPJRecyclerViewAdapter(getActivity(), sxBeen);
                                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv.setAdapter(recyclerViewAdapter);
                            } else {
                                sxBeen.addAll(bean.getDatas().getGoods_list());
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                            if (sxBeen.size() == 0) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("lastVisibleItem", "" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    curpage++;
                    if (curpage <= pageTotal) {
                        // Rebuilds the URL from sxurl; with curpage 2 it ends in
                        // "&curpage=2&page=10".
                        getSx(sxurl + curpage + "&page=10");
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部，并且是向下滚动
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                        Log.e("lastVisibleItem", "" + isSlidingToLast);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //执行刷新操作
        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_LONG).show();
        // Only stops the spinner and rebinds the items already shown; no new request is sent.
        mRefreshLayout.setRefreshing(false); // 刷新完成，箭头消失
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty, as are initData and initListener; all setup is done in setData, called from
     * onCreate.
     */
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
        // Returns this activity, so context lookups run against it.
        return this;
    }

    @Override
    protected Activity getActivity() {
        // Returning this is what makes every getActivity() call in this class refer to this
        // activity.
        return this;
    }
}
