/*
 * Shows a paged list of goods fetched from the goods_list endpoint, filtered by the "keywords" or
 * "gc_id" string extra of the launching intent. Three loaders fill the RecyclerView: getData for
 * the default and popup sort orders, getICan for the tab with the fixed gIcan suffix, and getSx
 * for the filter values that GLSXActivity returns through onActivityResult. Each loader builds its
 * URL from the shared curpage counter and parses the JSON with Gson into GoodsLBean. It installs a
 * new adapter on page 1, appends on later pages, and sets a scroll listener that loads the next
 * page while curpage is below pageTotal. The tab handlers reset curpage to 1 before loading, so a
 * new order or filter starts over, and applyLayout reapplies the list or grid choice to each new
 * adapter.
 */
package com.solrolix.ui.shop.activity.goodlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GoodsLBean;
import com.solrolix.ui.shop.adapter.GLRecyclerViewAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class GoodListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Request code for the filter screen started from the filter tab; onActivityResult acts only
     * on this code.
     */
    private static final int SX = 2;
    /**
     * True while the list shows one column (adapter type 0 with a LinearLayoutManager) and false
     * for the two-column grid (type 1); onClick toggles it and applyLayout reads it for every new
     * page 1.
     */
    private boolean isLinearLayout = true;
    private LinearLayout glist_ll_xz;
    private LinearLayout ll_no_data;
    private TitleWidget glist_title_top;
    private RecyclerView rv;
    private TextView glist_tx_defult, glist_tx_ican, glist_tx_sx;
    private ImageView glist_img_defult, btnChange, glist_img_sx;
    private GLRecyclerViewAdapter adapter;
    /**
     * Last parsed response; each handler resets it to an empty bean before parsing, and its
     * page_total is copied into pageTotal.
     */
    private GoodsLBean gBean;
    /**
     * Rows of the getData path; page 1 replaces this list with the parsed one, and later pages are
     * appended to the same list before notifyDataSetChanged.
     */
    private List<GoodsLBean.DatasBean.GoodsListBean> gListBeen;
    /**
     * Rows of the getICan path, kept the same way as gListBeen.
     */
    private List<GoodsLBean.DatasBean.GoodsListBean> icListBeen;
    /**
     * Rows of the getSx filter path, kept the same way as gListBeen.
     */
    private List<GoodsLBean.DatasBean.GoodsListBean> sxListBeen;
    /**
     * Ends in "curpage=", so getData and getICan append the page number, then their keyword or
     * gc_id part, then their order suffix.
     */
    private String gDefultUrl = ApiConfig.baseUrl + "act=goods&op=goods_list&page=10&curpage=";
    /**
     * Order suffix that getICan adds to both of its requests.
     */
    private String gIcan = "&key=1&order=2";
    /**
     * Empty suffix, so the default order sends no key or order parameters; it and the next three
     * suffixes are the popup choices, and showPopupWindow stores the chosen one in sxurl.
     */
    private String gPx_defult = "";
    private String gPx_max = "&key=3&order=2";
    private String gPx_min = "&key=3&order=1";
    private String gPx_dnew = "&key=2&order=2";
    /**
     * Page count from the last response; the scroll listeners load another page only while curpage
     * is below it.
     */
    private int pageTotal;
    /**
     * Page number shared by all three loaders; the tab handlers reset it to 1 and the scroll
     * listeners raise it by one for each extra page.
     */
    private int curpage = 1;
    private int curpageIcan = 1;
    private int curpageSx = 1;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Holds either the popup order suffix passed to getData, or, after a filter result, the full
     * filter URL ending in "curpage=" that getSx pages through; the scroll listener of the loader
     * that ran last reads it.
     */
    private String sxurl;
    private String kw;
    /**
     * Keyword returned by the filter screen; when it is not empty, getSx adds it as a keyword
     * parameter to every page.
     */
    private String ksw_back;
    private String ksw_back1;


    boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glist_main);
        setData();

    }

    /**
     * The BaseActivity hooks are left empty; all setup happens in setData, called from onCreate.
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


    /**
     * The activity itself serves as the context for the adapters, dialogs, popup and toasts
     * created here.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 控件实例化
     */
    private void setData() {
        glist_title_top = (TitleWidget) findViewById(R.id.glist_title_top);
        glist_title_top.setTitle("商品列表");
        glist_ll_xz = (LinearLayout) findViewById(R.id.glist_ll_xz);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        rv = (RecyclerView) findViewById(R.id.glist_recyclerView);
        btnChange = (ImageView) findViewById(R.id.btn_change);
        rv.setItemAnimator(new DefaultItemAnimator());
        glist_tx_defult = (TextView) findViewById(R.id.glist_tx_defult);
        glist_tx_ican = (TextView) findViewById(R.id.glist_tx_ican);
        glist_tx_sx = (TextView) findViewById(R.id.glist_tx_sx);
        glist_img_defult = (ImageView) findViewById(R.id.glist_img_defult);
        glist_img_sx = (ImageView) findViewById(R.id.glist_img_sx);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);//swiperefreshlayout
        mRefreshLayout.setOnRefreshListener(this);
        final Intent intent = getIntent();
        // Either extra may be null, and getData sends the keyword request, the gc_id request, or
        // both, depending on which extras are present.
        String gets = intent.getStringExtra("keywords");
        String getgc_id = intent.getStringExtra("gc_id");
        // These strings are never null, even when the extra is missing. For example, a missing
        // keywords extra gives "&keyword=null". So the checks below test the raw extras, and
        // getData itself adds the keyword or gc_id part to the request.
        String keyword = "&keyword=" + gets;
        String gc_id = "&gc_id=" + getgc_id;
        //请求数据
        if (gets != null || getgc_id != null) {
            // The first page uses the default order, with curpage still at 1. With neither extra
            // no request is sent here, and getData and getICan send none either, so only the
            // filter path can fill the list.
            getData(gPx_defult);
        }
        //事件
        btnChange.setOnClickListener(this);
        glist_tx_defult.setOnClickListener(this);
        glist_tx_ican.setOnClickListener(this);
        glist_tx_sx.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Handles the layout toggle and the three tabs; each tab colours itself gold, returns the
        // other two to the plain colour and sets curpage to 1, so the next load builds a new list.
        switch (v.getId()) {
            case R.id.btn_change:
                // Before any page has loaded there is no adapter to restyle, so the toggle does
                // nothing.
                if (adapter == null) {
                    break;
                }
                // Each switch installs a new layout manager and sets the matching adapter type;
                // the button then shows the icon for the other mode.
                if (isLinearLayout) {
                    adapter.setType(1);
                    rv.setLayoutManager(new GridLayoutManager(this, 2));
                    adapter.notifyDataSetChanged();//刷新改变后的数据
                    isLinearLayout = false;
                    btnChange.setImageResource(R.drawable.icon_jfsc_list);
                } else {
                    adapter.setType(0);
                    rv.setLayoutManager(new LinearLayoutManager(this));
                    adapter.notifyDataSetChanged();//刷新改变后的数据
                    isLinearLayout = true;
                    btnChange.setImageResource(R.drawable.icon_jfsc_grid);
                }
                break;
            case R.id.glist_tx_defult:
                // The default tab sends no request by itself; loading starts only when a popup row
                // is chosen, and that load uses the page 1 set here.
                curpage = 1;
                glist_img_defult.setImageResource(R.drawable.icon_jt_s);
                glist_img_sx.setImageResource(R.drawable.icon_jt_x);
                //点击后颜色变化，其他颜色变回
                glist_tx_defult.setTextColor(glist_tx_ican.getResources().getColor(R.color.title_bg_gold));
                glist_tx_ican.setTextColor(glist_tx_ican.getResources().getColor(R.color.select_color));
                glist_tx_sx.setTextColor(glist_tx_ican.getResources().getColor(R.color.select_color));
                showPopupWindow(glist_ll_xz);//显示弹出框
                break;
            case R.id.glist_tx_ican:
                curpage = 1;
                glist_img_defult.setImageResource(R.drawable.icon_jt_x);
                glist_img_sx.setImageResource(R.drawable.icon_jt_x);
                // getICan loads page 1 with the gIcan suffix and replaces the scroll listener with
                // its own.
                getICan();
                glist_tx_ican.setTextColor(glist_tx_ican.getResources().getColor(R.color.title_bg_gold));
                glist_tx_defult.setTextColor(glist_tx_ican.getResources().getColor(R.color.select_color));
                glist_tx_sx.setTextColor(glist_tx_ican.getResources().getColor(R.color.select_color));
                glist_tx_defult.setText("综合排序");
                break;
            case R.id.glist_tx_sx:
                // The search keyword, which may be null, is forwarded as "ksw" so the filter
                // screen receives it.
                String gets = getIntent().getStringExtra("keywords");
                glist_img_sx.setImageResource(R.drawable.icon_jt_s);

                glist_img_defult.setImageResource(R.drawable.icon_jt_x);
                // Resetting curpage makes the result that arrives in onActivityResult load as a
                // new page 1.
                curpage = 1;
                glist_tx_ican.setTextColor(glist_tx_ican.getResources().getColor(R.color.select_color));
                glist_tx_defult.setTextColor(glist_tx_ican.getResources().getColor(R.color.select_color));
                glist_tx_sx.setTextColor(glist_tx_ican.getResources().getColor(R.color.title_bg_gold));
                Intent intent = new Intent(getActivity(), GLSXActivity.class);
                intent.putExtra("ksw", gets);
                startActivityForResult(intent, SX);

                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SX:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String minExtra = extras.getString("min");
                    // Each missing or empty extra becomes an empty string, so it adds nothing to
                    // the joined text.
                    String min = StringUtils.isEmpty(minExtra) ? "" : minExtra;
                    String maxExtra = extras.getString("max");
                    String max = StringUtils.isEmpty(maxExtra) ? "" : maxExtra;
                    String zpExtra = extras.getString("zp");
                    String zp = StringUtils.isEmpty(zpExtra) ? "" : zpExtra;
                    String xszkExtra = extras.getString("xszk");
                    String xszk = StringUtils.isEmpty(xszkExtra) ? "" : xszkExtra;
                    String xnExtra = extras.getString("xn");
                    String xn = StringUtils.isEmpty(xnExtra) ? "" : xnExtra;
                    String idExtra = extras.getString("id");
                    String id = StringUtils.isEmpty(idExtra) ? "" : idExtra;
                    String kswBack = extras.getString("ksw_back");

                    // The values are joined directly in the order min, max, zp, xszk, xn, id, with
                    // no separators added here, then the category that the list was opened with.
                    String gcId = getIntent().getStringExtra("gc_id");
                    String sxUrl = min + max + zp + xszk + xn + id + (gcId == null ? "" : "&gc_id=" + gcId);
                    ksw_back = kswBack;
                    if (StringUtils.isEmpty(kswBack)) {
                        // The joined text follows "keyword=" directly. For example, with only min
                        // set to "A" and gc_id "7", sxUrl is "A&gc_id=7", and page 1 requests base
                        // + "act=goods&op=goods_list&keyword=A&gc_id=7&page=10&curpage=1". sxurl
                        // keeps the URL without the page number so getSx can append later ones.
                        sxUrl = ApiConfig.baseUrl + "act=goods&op=goods_list&keyword=" + sxUrl + "&page=10&curpage=";
                        sxurl = sxUrl;
                        getSx(sxUrl + curpage);
                    } else {
                        sxUrl = ApiConfig.baseUrl + "act=goods&op=goods_list&keyword=" + sxUrl + "&page=10&curpage=";
                        sxurl = sxUrl;
                        // When ksw_back is present, its keyword is added after the page number of
                        // this first request, and of each later page in getSx.
                        getSx(sxUrl + curpage + "&keyword=" + kswBack);
                    }

                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置动画
     *
     * @param resourceId
     */
    private void startAnimation(int resourceId) {
        // Wraps the given animation resource in a layout animation that runs on the list's
        // children in random order, and starts it at once.
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, resourceId));
        controller.setOrder(LayoutAnimationController.ORDER_RANDOM);
        rv.setLayoutAnimation(controller);
        rv.startLayoutAnimation();
    }

    /**
     * 显示PopupWindow
     *
     * @param parent
     */
    private void showPopupWindow(View parent) {
        // The popup view is inflated without a parent, so the PopupWindow sets its full-width,
        // wrap-content size; the last constructor argument makes the popup focusable.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popdow_gl_end, null);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        final RelativeLayout rl_defult = (RelativeLayout) view.findViewById(R.id.glpop_rl_defult);
        RelativeLayout rl_max = (RelativeLayout) view.findViewById(R.id.glpop_rl_max);
        RelativeLayout rl_min = (RelativeLayout) view.findViewById(R.id.glpop_rl_min);
        RelativeLayout rl_new = (RelativeLayout) view.findViewById(R.id.glpop_rl_new);
        final ImageView img_defult = (ImageView) view.findViewById(R.id.glpop_img_defult);
        ImageView img_max = (ImageView) view.findViewById(R.id.glpop_img_max);
        ImageView img_min = (ImageView) view.findViewById(R.id.jfpop_img_min);
        ImageView img_new = (ImageView) view.findViewById(R.id.jfpop_img_new);
        final TextView txt_defult = (TextView) view.findViewById(R.id.glpop_txt_defult);
        final TextView txt_max = (TextView) view.findViewById(R.id.glpop_txt_max);
        final TextView txt_min = (TextView) view.findViewById(R.id.glpop_txt_min);
        final TextView txt_new = (TextView) view.findViewById(R.id.glpop_txt_new);

        //事件
        rl_defult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glist_tx_defult.setText(txt_defult.getText().toString());
                img_defult.setVisibility(View.VISIBLE);
                sxurl = gPx_defult;
                getData(sxurl);
                glist_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        rl_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glist_tx_defult.setText(txt_max.getText().toString());
                sxurl = gPx_max;
                getData(gPx_max);
                glist_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        rl_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glist_tx_defult.setText(txt_min.getText().toString());
                sxurl = gPx_min;
                getData(sxurl);
                glist_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glist_tx_defult.setText(txt_new.getText().toString());
                sxurl = gPx_dnew;
                getData(sxurl);
                glist_img_defult.setImageResource(R.drawable.icon_jt_s);
                popupWindow.dismiss();
            }
        });
        //设置popupwindow可触摸
        popupWindow.setTouchable(true);
        // The interceptor returns false, so it consumes no touch and every event goes on to the
        // popup's normal handling.
        popupWindow.setTouchInterceptor(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                }
        );
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        //显示在控件下方
        popupWindow.showAsDropDown(parent);

    }

    /**
     * Gives the adapter and the list the current list or grid layout, as a new page 1 needs.
     */
    private void applyLayout() {
        // For example, after the toggle picks the grid, a new sort result still shows two columns,
        // because type 1 and a two-span GridLayoutManager are applied again to the new adapter.
        adapter.setType(isLinearLayout ? 0 : 1);
        rv.setLayoutManager(isLinearLayout ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2));
    }

    /*
    * okhttp获取数据
    * */
    private void getData(final String urlSuffix) {
        // Builds the goods_list URL as base + curpage + keyword or gc_id part + urlSuffix. For
        // example, curpage 1, keywords "x" and urlSuffix = gPx_max give
        // "...&curpage=1&keyword=x&key=3&order=2".
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        // Only the keyword request dismisses this dialog in its callbacks; the gc_id request
        // dismisses it before it is sent.
        loadingDialog.show();
        //接收搜索框数据
        Intent intent = getIntent();
        String gets = intent.getStringExtra("keywords");
        String getgc_id = intent.getStringExtra("gc_id");
        String keyword = "&keyword=" + gets;
        String gc_id = "&gc_id=" + getgc_id;
        String url = gDefultUrl + curpage + keyword + urlSuffix;
        String url1 = gDefultUrl + curpage + gc_id + urlSuffix;
        // url carries the keyword part and url1 the gc_id part, and each is sent only when its
        // extra is present. With both extras set, two requests go out, and whichever page 1
        // response arrives last sets the adapter.
        if (intent.getStringExtra("keywords") != null) {
            OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    loadingDialog.dismiss();
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(String string, int id) {
                    loadingDialog.dismiss();
                    Gson gson = new Gson();
                    gBean = new GoodsLBean();
                    // A null body leaves the list and views unchanged.
                    if (string != null) {
                        gBean = gson.fromJson(string, GoodsLBean.class);
                        pageTotal = gBean.getPage_total();
                        // Page 1 replaces the list and installs a new adapter with the current
                        // list or grid layout. Later pages are appended to gListBeen and the
                        // adapter is told to redraw.
                        if (curpage == 1) {
                            gListBeen = gBean.getDatas().getGoods_list();
                            adapter = new GLRecyclerViewAdapter(getActivity(), gListBeen);
                            applyLayout();
                            rv.setAdapter(adapter);
                        } else {
                            gListBeen.addAll(gBean.getDatas().getGoods_list());
                            adapter.notifyDataSetChanged();
                        }

                        // If the list is still empty after this page, the no-data view is shown in
                        // place of the refresh layout; a page 1 with zero goods therefore hides
                        // the list.
                        if (gListBeen.size() == 0) {

                            ll_no_data.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {

                            ll_no_data.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    }


                }
            });
        }
        // The gc_id request has no dialog of its own on screen, and its callbacks only parse the
        // response or show the failure toast.
        if (intent.getStringExtra("gc_id") != null) {
            loadingDialog.dismiss();
            OkHttpUtils.get().url(url1).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(String string, int id) {
                    Gson gson = new Gson();
                    gBean = new GoodsLBean();
                    if (string != null) {
                        gBean = gson.fromJson(string, GoodsLBean.class);
                        pageTotal = gBean.getPage_total();
                        if (curpage == 1) {
                            gListBeen = gBean.getDatas().getGoods_list();
                            adapter = new GLRecyclerViewAdapter(getActivity(), gListBeen);
                            applyLayout();
                            rv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            gListBeen.addAll(gBean.getDatas().getGoods_list());
                            adapter.notifyDataSetChanged();
                        }

                        if (gListBeen.size() == 0) {

                            ll_no_data.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {

                            ll_no_data.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        // Setting this listener replaces any listener set by another loader, so paging follows
        // whichever loader ran last.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && curpage < pageTotal) {
                    // curpage goes up only when scrolling stops at the end of the list and more
                    // pages remain. With pageTotal 3, such stops load pages 2 and 3.
                    curpage++;
                    // Without a popup choice sxurl is null, so later pages fall back to the
                    // default empty suffix.
                    getData(sxurl == null ? gPx_defult : sxurl);
                    adapter.notifyDataSetChanged();//刷新改变后的数据

                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == layoutManager.getItemCount() - 1 && isSlidingToLast) {

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * Loads the gIcan order for the current curpage, sending the keyword request, the gc_id
     * request, or both, as getData does. Its handlers dismiss the dialog after a response, and
     * neither request changes the no-data view.
     */
    private void getICan() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), null);

        //接收搜索框数据
        Intent intent = getIntent();
        String gets = intent.getStringExtra("keywords");
        String getgc_id = intent.getStringExtra("gc_id");
        String keyword = "&keyword=" + gets;
        String gc_id = "&gc_id=" + getgc_id;

        String url = gDefultUrl + curpage + keyword + gIcan;
        String url1 = gDefultUrl + curpage + gc_id + gIcan;
        if (intent.getStringExtra("keywords") != null) {
            OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(String s, int id) {
                    loadingDialog.dismiss();
                    Gson gson = new Gson();
                    gBean = new GoodsLBean();
                    if (s != null) {
                        gBean = gson.fromJson(s, GoodsLBean.class);
                        pageTotal = gBean.getPage_total();
                        // Both branches test curpage. The keyword branch also skips a missing
                        // goods list.
                        if (gBean.getDatas().getGoods_list() != null) {
                            if (curpage == 1) {
                                icListBeen = gBean.getDatas().getGoods_list();
                                adapter = new GLRecyclerViewAdapter(getActivity(), icListBeen);
                                applyLayout();
                                rv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();//刷新改变后的数据
                            } else {
                                icListBeen.addAll(gBean.getDatas().getGoods_list());
                                adapter.notifyDataSetChanged();//刷新改变后的数据
                            }
                        }
                    }
                }
            });
        }
        if (intent.getStringExtra("gc_id") != null) {
            OkHttpUtils.get().url(url1).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(String s, int id) {
                    loadingDialog.dismiss();
                    Gson gson = new Gson();
                    gBean = new GoodsLBean();
                    if (s != null) {
                        gBean = gson.fromJson(s, GoodsLBean.class);
                        pageTotal = gBean.getPage_total();
                        if (curpage == 1) {
                            icListBeen = gBean.getDatas().getGoods_list();
                            adapter = new GLRecyclerViewAdapter(getActivity(), icListBeen);
                            applyLayout();
                            rv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();//刷新改变后的数据
                        } else {
                            icListBeen.addAll(gBean.getDatas().getGoods_list());
                            adapter.notifyDataSetChanged();//刷新改变后的数据
                        }
                    }
                }
            });
        }
        // Works like getData's listener, but each new page calls getICan again, which sets a new
        // copy of this listener.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && curpage < pageTotal) {
                    curpage++;
                    // For example, with pageTotal 2 the first stop at the end raises curpage to 2
                    // and appends page 2; after that curpage equals pageTotal, and further stops
                    // load nothing.
                    getICan();
                    adapter.notifyDataSetChanged();//刷新改变后的数据
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == layoutManager.getItemCount() - 1 && isSlidingToLast) {

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * Loads one page from a complete URL into sxListBeen, logging the URL under the tag "urlSX"
     * before the request.
     */
    private void getSx(final String url) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), null);

        Log.e("urlSX", url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(String string, int id) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                gBean = new GoodsLBean();
                if (string != null) {
                    gBean = gson.fromJson(string, GoodsLBean.class);
                    pageTotal = gBean.getPage_total();
                    // Page 1 replaces sxListBeen and installs a new adapter in the current list or
                    // grid layout; later pages are appended and the adapter redraws.
                    if (curpage == 1) {
                        sxListBeen = gBean.getDatas().getGoods_list();
                        adapter = new GLRecyclerViewAdapter(getActivity(), sxListBeen);
                        applyLayout();
                        rv.setAdapter(adapter);
                    } else {

                        sxListBeen.addAll(gBean.getDatas().getGoods_list());
                        adapter.notifyDataSetChanged();
                    }
                    // As in getData, an empty list after this page swaps the refresh layout for
                    // the no-data view.
                    if (sxListBeen.size() == 0) {

                        ll_no_data.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {

                        ll_no_data.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Replaces the listener of any other loader, so pages after a filter result come from
        // sxurl and not from a sort suffix.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && curpage < pageTotal) {
                    curpage++;
                    // sxurl ends in "curpage=", so appending curpage gives the next page. For
                    // example, curpage 2 gives "...&curpage=2". A ksw_back keyword follows it.
                    getSx(sxurl + curpage + (StringUtils.isEmpty(ksw_back) ? "" : "&keyword=" + ksw_back));
                    adapter.notifyDataSetChanged();//刷新改变后的数据


                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == layoutManager.getItemCount() - 1 && isSlidingToLast) {

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_LONG).show();
        mRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();

    }
}
