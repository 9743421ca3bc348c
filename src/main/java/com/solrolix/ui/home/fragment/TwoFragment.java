/*
 * Shows one store's goods in a RecyclerView, fetched ten at a time with HTTP GET requests whose
 * JSON replies are parsed by Gson into TwoFragmentBean. There are three load paths: getData with a
 * sort fragment picked from a drop-down popup, getICan with one fixed sort fragment, and getSx
 * with a url built from values that StoreGDSXActivity returns. All three share curpage, pageTotal,
 * bean and recyclerViewAdapter. A reply for page 1 builds a new adapter, and a reply for a later
 * page appends to that adapter's list. Every load also installs a new scroll listener, so the path
 * started last decides how the next page is fetched. onActivityCreated must run before anything
 * else, because setData finds the views and starts the first load.
 */
package com.solrolix.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.solrolix.bean.TwoFragmentBean;
import com.solrolix.ui.home.activity.dpj.StoreGDSXActivity;
import com.solrolix.ui.home.adapter.DPJRecyclerViewAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own refresh listener and as the click listener for the header tabs and the list/grid
 * button, so onClick tells the sources apart by view id.
 */
public class TwoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RecyclerView rv;
    /**
     * One backing list for each load path: listBeen for getData, icanBeen for getICan and sxBeen
     * for getSx. A page-1 reply hands the list to a new adapter, and later pages are added to that
     * same list object, so the adapter shows them after notifyDataSetChanged.
     */
    private List<TwoFragmentBean.DatasBean.GoodsListBean> sxBeen, icanBeen, listBeen;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Tracks which layout btn_change last applied; it is flipped only in the btn_change case of
     * onClick.
     */
    boolean isLinearLayout = true;//列表标识

    private DPJRecyclerViewAdapter recyclerViewAdapter;

    private TitleWidget jfsc_title_top;
    private LinearLayout jfsc_ll_title, ll_no_data;

    private ImageView btnChange, jfsc_img_defult, jfsc_img_sx;
    private TextView jfsc_tx_defult, jfsc_tx_ican, jfsc_tx_sx, jfsc_tv_time_two;

    /**
     * Request code used to start StoreGDSXActivity. onActivityResult acts only on this code.
     */
    private static final int SX = 2;//筛选返回标识

    //排序标识
    private String xIcan = "&key=" + 3 + "&order="
            + 2;
    /**
     * Query fragments put between store_id and curpage in the request url; xPx_max and xPx_min
     * share key 2 and differ only in order (2 and 1).
     */
    private String xPx_defult = "&key=" + 0 + "&order="
            + 0;
    private String xPx_max = "&key=" + 2 + "&order="
            + 2;
    private String xPx_min = "&key=" + 2 + "&order="
            + 1;
    private String xPx_dnew = "&key=" + 5 + "&order="
            + 2;

    /**
     * Copied from page_total of each parsed reply. The scroll listeners stop fetching once curpage
     * passes it.
     */
    private int pageTotal;
    /**
     * Shared by all load paths. A value of 1 when a reply arrives means "replace the adapter", and
     * higher values mean "append".
     */
    private int curpage = 1;//当前第1页
    /**
     * Filter url without its page number; it ends in "&curpage=" so that the page number and
     * "&page=10" can be appended to it.
     */
    private String sxurl;
    /**
     * Holds the most recently parsed reply from whichever path answered last.
     */
    private TwoFragmentBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment later finds its views through getActivity(), not
        // through this returned view.
        return inflater.inflate(R.layout.activity_dpj_two_main, null, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after the view exists, because setData looks views up through the host
        // activity.
        setData();
    }

    /**
     * Binds the header, the list and the placeholder views, hides the title widget, and then
     * issues the first request before wiring the clicks.
     */
    private void setData() {
        jfsc_title_top = (TitleWidget) getActivity().findViewById(R.id.yjmx_title_top);
        jfsc_title_top.setVisibility(View.GONE);
        jfsc_ll_title = (LinearLayout) getActivity().findViewById(R.id.jfsc_ll_title);
        ll_no_data = (LinearLayout) getActivity().findViewById(R.id.ll_no_data);
        mRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.layout_swipe_refresh);
        mRefreshLayout.setOnRefreshListener(this);

        rv = (RecyclerView) getActivity().findViewById(R.id.recyclerView);
        btnChange = (ImageView) getActivity().findViewById(R.id.btn_change);
        rv.setItemAnimator(new DefaultItemAnimator());

        jfsc_tx_defult = (TextView) getActivity().findViewById(R.id.jfsc_tx_defult);
        jfsc_tx_ican = (TextView) getActivity().findViewById(R.id.jfsc_tx_ican);
        jfsc_tx_sx = (TextView) getActivity().findViewById(R.id.jfsc_tx_sx);

        jfsc_img_defult = (ImageView) getActivity().findViewById(R.id.jfsc_img_defult);
        jfsc_img_sx = (ImageView) getActivity().findViewById(R.id.jfsc_img_sx);
        jfsc_tv_time_two = (TextView) getActivity().findViewById(R.id.jfsc_tv_time_two);

        // First load: default sort with curpage 1, so its reply creates the first adapter. Example
        // url tail: "&key=0&order=0&curpage=1&page=10".
        getData(xPx_defult);

        // The request above is asynchronous, so these clicks can arrive before any adapter exists;
        // the btn_change case checks for that.
        btnChange.setOnClickListener(this);
        jfsc_tx_defult.setOnClickListener(this);
        jfsc_tx_ican.setOnClickListener(this);
        jfsc_tx_sx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each header tab sets curpage back to 1, so the next reply rebuilds the adapter instead
        // of appending to an older list. The gold text colour marks the active tab.
        switch (v.getId()) {
            // This tab loads nothing by itself. The request starts only when a row in the popup is
            // chosen, and curpage is already 1 by then.
            case R.id.jfsc_tx_defult:
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_x);
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_sx.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                //显示window
                showPopupWindow(jfsc_ll_title);
                break;

            case R.id.jfsc_tx_ican://i can
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_x);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_x);
                // The request is asynchronous, so the view changes below are finished long before
                // its reply arrives.
                getICan();
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_sx.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                // Puts back the default label, which a sort row in the popup may have replaced.
                jfsc_tx_defult.setText("默认排序");
                break;
            case R.id.jfsc_tx_sx://筛选
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_x);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_s);
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_sx.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                // No request is made here. Loading waits for the filter screen to return through
                // onActivityResult.
                Intent intent = new Intent(getActivity(), StoreGDSXActivity.class);
                startActivityForResult(intent, SX);
                break;
            case R.id.btn_change:
                // Nothing to switch until a first-page response has built the adapter.
                if (recyclerViewAdapter == null) {
                    break;
                }
                if (isLinearLayout) {
                    // The same adapter is kept and only its type and layout manager change.
                    recyclerViewAdapter.setType(1);
                    // setType(1) goes with the two-column grid and setType(0) with the
                    // single-column list, so the adapter and the layout manager always change
                    // together.
                    rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLinearLayout = false;
                    btnChange.setImageResource(R.drawable.icon_jfsc_list);
                } else {
                    recyclerViewAdapter.setType(0);
                    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLinearLayout = true;
                    btnChange.setImageResource(R.drawable.icon_jfsc_grid);
                }

                break;
        }
    }

    /**
     * Any result for SX that carries data starts a filter load. A null Intent, for example when
     * the user backs out, leaves the current list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SX:
                if (data != null) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
            /*获取数据*/
                    sharedPreferences.getString("key", null);
                    // The same preference file and store_id key are used by getData and getICan,
                    // so all three paths ask about the same store.
                    String store_id = sharedPreferences.getString("store_id", null);

                    // min and max come from the filter screen's extras. A null or empty value
                    // becomes "" so that it adds nothing to the url.
                    Bundle extras = data.getExtras();
                    String min = extras.getString("min");
                    String max = extras.getString("max");

                    min = StringUtils.isEmpty(min) ? "" : min;
                    max = StringUtils.isEmpty(max) ? "" : max;

                    // Both strings are appended to the url exactly as given; no parameter names or
                    // separators are added here.
                    String search = min + max;

                    // Kept in the field so that the scroll listener in getSx can ask for later
                    // pages. With curpage 1, the first request ends in "&curpage=1&page=10".
                    sxurl = ApiConfig.baseUrl + "act=store&op=store_goods&store_id=" + store_id + search + "&curpage=";
                    // 获取刷新数据
                    getSx(sxurl + curpage + "&page=10");


                }
                break;
            default:
                break;
        }
    }

    /*
   * 排序 window
   * */
    private void showPopupWindow(View v) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.popdow_gl_end, null);

        // The last argument makes the popup focusable. Together with the background drawable set
        // below, this lets a touch outside close it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RelativeLayout rl_defult = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_defult);
        RelativeLayout rl_max = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_max);
        RelativeLayout rl_min = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_min);
        RelativeLayout rl_new = (RelativeLayout) contentView.findViewById(R.id.glpop_rl_new);
        final TextView txt_defult = (TextView) contentView.findViewById(R.id.glpop_txt_defult);
        final TextView txt_max = (TextView) contentView.findViewById(R.id.glpop_txt_max);
        final TextView txt_min = (TextView) contentView.findViewById(R.id.glpop_txt_min);
        final TextView txt_new = (TextView) contentView.findViewById(R.id.glpop_txt_new);

        // Each of the four rows works the same way: it copies its own label into the default tab,
        // reloads with its sort fragment, and closes the popup.
        rl_defult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jfsc_tx_defult.setText(txt_defult.getText().toString());
                getData(xPx_defult);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        rl_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jfsc_tx_defult.setText(txt_max.getText().toString());
                getData(xPx_max);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        rl_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jfsc_tx_defult.setText(txt_min.getText().toString());
                getData(xPx_min);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jfsc_tx_defult.setText(txt_new.getText().toString());
                getData(xPx_dnew);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        // 设置PopupWindow可响应触摸事件
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        // Drops down under the view passed in, which onClick gives as the header row
        // jfsc_ll_title.
        popupWindow.showAsDropDown(v);

    }


    /*
    * 获取数据
    * */

    private void getData(final String xpx) {

        // Builds the url from store_id, the sort fragment and curpage. With store_id 12, xPx_max
        // and curpage 1 it ends in "store_id=12&key=2&order=2&curpage=1&page=10".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
            /*获取数据*/
        sharedPreferences.getString("key", null);
        String store_id = sharedPreferences.getString("store_id", null);

        // curpage is read now, so the page asked for is the value at the time of the call, not at
        // the time of the reply.
        final String url = ApiConfig.baseUrl + "act=store&op=store_goods&store_id=" + store_id + xpx + "&curpage=" + curpage + "&page=10";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every load path sends its errors to loadFailed, which undoes a page
                        // increment.
                        loadFailed();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Callbacks arrive on the main thread, so views are updated directly.
                        // A failed request leaves the list unchanged.
                        parseListPage((String) response, id);
                    }

                    private void parseListPage(String result, int id) {
                        Gson gson = new Gson();
                        // A null result leaves bean holding this empty object and changes no list
                        // or view.
                        bean = new TwoFragmentBean();
                        if (result != null) {
                            bean = gson.fromJson(result, TwoFragmentBean.class);
                            // The page total is replaced by every reply, so paging follows
                            // whichever path answered last.
                            pageTotal = bean.getPage_total();

                            // A null goods_list becomes an empty list, so the size check and later
                            // addAll calls have a list to work on.
                            if (curpage == 1) {
                                listBeen = bean.getDatas().getGoods_list() != null ? bean.getDatas().getGoods_list()
                                        : new ArrayList<TwoFragmentBean.DatasBean.GoodsListBean>();
                                //创建并设置Adapter
                                recyclerViewAdapter = new DPJRecyclerViewAdapter(getActivity(), listBeen);
                                // Each rebuild goes back to a single-column list layout.
                                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv.setAdapter(recyclerViewAdapter);
                                recyclerViewAdapter.notifyDataSetChanged();
                            } else if (bean.getDatas().getGoods_list() != null) {
                                listBeen.addAll(bean.getDatas().getGoods_list());
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                            // An empty result hides the refresh layout and shows the ll_no_data
                            // placeholder instead; any items bring the list back.
                            if (listBeen.size() == 0) {
                                mRefreshLayout.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);

                            }

                        }
                    }
                });
        // A new listener is installed on every call, page fetches included. It replaces any
        // listener from getICan or getSx, and it captures xpx for the next fetch.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("lastVisibleItem", newState + "");
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // Only a stop at the end of the list advances the page. With pageTotal 3, such
                    // stops fetch pages 2 and 3; from then on nothing is fetched.
                    curpage++;
                    if (curpage <= pageTotal) {
                        // Later pages keep the sort of this load.
                        getData(xpx);
                        // Runs right after the request is queued, before its reply arrives; the
                        // parser notifies again once the items have been appended.
                        recyclerViewAdapter.notifyDataSetChanged();
                    }

                }
                // The cast also holds in grid mode, because GridLayoutManager extends
                // LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的item position
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        Log.e("lastVisibleItem", isSlidingToLast + "");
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
     * Works like getData but always uses xIcan, so its url ends in
     * "&key=3&order=2&curpage=N&page=10". Unlike getData, a null goods_list skips the whole
     * update, even on page 1.
     */
    private void getICan() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
            /*获取数据*/
        sharedPreferences.getString("key", null);
        String store_id = sharedPreferences.getString("store_id", null);


        // Example: store_id 12 and curpage 2 give
        // "...store_id=12&key=3&order=2&curpage=2&page=10".
        final String url = ApiConfig.baseUrl + "act=store&op=store_goods&store_id=" + store_id + xIcan + "&curpage=" + curpage + "&page=10";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadFailed();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseICanPage((String) response, id);
                    }

                    private void parseICanPage(String result, int id) {
                        Gson gson = new Gson();
                        bean = new TwoFragmentBean();
                        if (result != null) {
                            bean = gson.fromJson(result, TwoFragmentBean.class);
                            pageTotal = bean.getPage_total();

                            // With no goods_list, the adapter, the layout and the placeholder all
                            // stay as they were.
                            if (bean.getDatas().getGoods_list() != null) {


                                if (curpage == 1) {
                                    // The parsed list becomes the backing list itself, and later
                                    // pages are added to it in place.
                                    icanBeen = bean.getDatas().getGoods_list();
                                    //创建并设置Adapter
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
                Log.e("lastVisibleItem", newState + "");
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    curpage++;
                    if (curpage <= pageTotal) {
                        // getICan reads the curpage that was just incremented, so this fetches the
                        // next page and also installs a fresh copy of this listener.
                        getICan();
                        recyclerViewAdapter.notifyDataSetChanged();
                    }

                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的item position
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        Log.e("lastVisibleItem", isSlidingToLast + "");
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
     * Takes a complete url, page number included. The parameter hides the field of the same name,
     * and only the scroll listener below reads the field.
     */
    private void getSx(final String sxurl) {

        OkHttpUtils.get()
                .url(sxurl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadFailed();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseSxPage((String) response, id);
                    }

                    private void parseSxPage(String result, int id) {
                        Gson gson = new Gson();
                        bean = new TwoFragmentBean();
                        if (result != null) {
                            bean = gson.fromJson(result, TwoFragmentBean.class);
                            // As in the other paths, the total from this reply limits later
                            // fetches, whichever path set the page count before.
                            pageTotal = bean.getPage_total();

                            if (curpage == 1) {
                                // A null goods_list becomes an empty list here, so an empty filter
                                // result shows the placeholder.
                                sxBeen = bean.getDatas().getGoods_list() != null ? bean.getDatas().getGoods_list()
                                        : new ArrayList<TwoFragmentBean.DatasBean.GoodsListBean>();
                                //创建并设置Adapter
                                recyclerViewAdapter = new DPJRecyclerViewAdapter(getActivity(), sxBeen);
                                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv.setAdapter(recyclerViewAdapter);
                            } else if (bean.getDatas().getGoods_list() != null) {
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
                Log.e("lastVisibleItem", newState + "");
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    curpage++;
                    if (curpage <= pageTotal) {
                        // Rebuilds the url from the sxurl field that onActivityResult stored,
                        // adding the new page number. Example: curpage 2 gives
                        // "...&curpage=2&page=10".
                        getSx(TwoFragment.this.sxurl + curpage + "&page=10");
                        recyclerViewAdapter.notifyDataSetChanged();
                    }

                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的item position
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        Log.e("lastVisibleItem", isSlidingToLast + "");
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
     * A failed load: a later page that the scroll listener counted is asked for again on the next
     * scroll to the end, and the user is told.
     */
    private void loadFailed() {
        // Page 1 is never lowered. Example: if page 3 fails, curpage drops back to 2; the next
        // stop at the end raises it to 3 again and asks for that page once more.
        if (curpage > 1) {
            curpage--;
        }
        // getActivity() is null once the fragment is detached. A late reply then skips the toast
        // rather than building one without a context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // No request is made. The spinner stops at once and only the current list is redrawn,
        // once an adapter exists.
        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_LONG).show();
        mRefreshLayout.setRefreshing(false);
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }

    }
}
