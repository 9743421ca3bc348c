/*
 * Shows a paged list of goods from the pointprod query once a login key is found in the
 * "whj_login" preferences, either in onCreate or in onResume after LoginActivity returns. There
 * are three loaders: getData takes a sort suffix, getICan adds the isable filter, and getSx uses a
 * points range picked in JFSXActivity. Each fetches page curpage with OkHttpUtils and parses it
 * with Gson into JFBean. On page 1 a loader replaces its list and the adapter, and on later pages
 * it appends. Each loader also installs the scroll listener that asks for the next page. All three
 * share curpage, pageTotal, bean and recyclerViewAdapter, which is why every tab click sets
 * curpage back to 1.
 */
package com.solrolix.ui.home.activity.jfsc;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.JFBean;
import com.solrolix.ui.home.adapter.RecyclerViewAdapter;
import com.solrolix.ui.login.LoginActivity;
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
 * Serves as its own click listener for the three tabs and the layout button, and as the refresh
 * listener of the swipe layout; onClick tells the views apart by id.
 */
public class JFActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Stays null until setData runs; onResume uses that to tell whether the screen has been set up
     * yet.
     */
    private RecyclerView rv;

    private ImageView btnChange;
    /**
     * True while the list shows one column; btn_change flips it together with the adapter type and
     * the layout manager.
     */
    private boolean isLinearLayout = true;
    /**
     * Holds the last parsed response from whichever loader answered last; every parse replaces it.
     */
    private JFBean bean;
    /**
     * Each mode keeps its own list: listBeen for the sorted list, icanBeen for the isable filter
     * and sxBeen for the points range. Later pages are added to the same list object the adapter
     * was built with, and then notifyDataSetChanged is called.
     */
    private List<JFBean.DatasBean.GoodsListBean> listBeen, icanBeen, sxBeen;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Rebuilt by every first-page response and null until the first one, which is why btn_change
     * and onRefresh check it.
     */
    private RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Shown in place of the swipe layout when getData or getSx ends with an empty list.
     */
    private LinearLayout ll_no_data;
    private TitleWidget jfsc_title_top;
    private TextView jfsc_tx_defult, jfsc_tx_ican, jfsc_tx_sx;

    private ImageView jfsc_img_defult, jfsc_img_sx;


    /**
     * The base query fixes page=10. Callers append "&curpage=" plus the page, "&key=" plus the
     * stored key, then a sort or filter suffix; with px_max the URL ends with "&key=" plus the key
     * and "&orderby=pointsdesc".
     */
    private String defultUrl = ApiConfig.BASE_URL + " act=pointprod&op=index&keyword=&area_id=undefined&page=10";
    /**
     * Filter suffix used only by getICan.
     */
    private String ican = "&isable=1";
    /**
     * Sort suffixes that the four popup rows pass to getData; px_defult is empty, so the default
     * order adds nothing to the query.
     */
    private String px_defult = "", px_max = "&orderby=pointsdesc", px_min = "&orderby=pointsasc", px_dnew = "&orderby=stimedesc";

    /**
     * page_total of the most recent response from any loader; the scroll listeners ask for no more
     * pages once curpage passes it.
     */
    private int pageTotal;

    /**
     * Next page to request, shared by all three loaders: tab clicks set it to 1, the scroll
     * listeners raise it, and loadFailed lowers it after a failed later page.
     */
    private int curpage = 1;
    /**
     * Request code for JFSXActivity, matched in onActivityResult.
     */
    private static final int SX = 1;
    /**
     * allurl keeps the points-range query without a page number, so the getSx scroll listener can
     * read it again for later pages.
     */
    private String allurl, maxurl, minurl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jfsc_main);
        ButterKnife.bind(this);
        // setData, including every findViewById and listener, runs only when a key is stored.
        // Without one, LoginActivity is started, and onResume sets the screen up once the user
        // comes back logged in.
        gologin();
    }

    /**
     * This also runs right after onCreate. If a key was present then, setData has already set rv,
     * and the guard stops a second binding and reload. The same guard keeps every later resume
     * from reloading the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (rv == null && !StringUtils.isEmpty(getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null))) {
            setData();
        }
    }

    /**
     * A null or empty key, as StringUtils.isEmpty judges it, starts LoginActivity without
     * finishing this screen; otherwise the list is set up at once.
     */
    private void gologin() {
        SharedPreferences user = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = user.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(it);
        } else {
            setData();
        }
    }

    /**
     * rv and mRefreshLayout must be found before getData runs, because getData sets the scroll
     * listener on rv right away and its response changes both views. The first load uses the
     * default order at page 1, since curpage starts at 1.
     */
    private void setData() {
        jfsc_title_top = (TitleWidget) findViewById(R.id.yjmx_title_top);
        jfsc_title_top.setTitle("签到兑换");

        rv = (RecyclerView) findViewById(R.id.recyclerView);
        btnChange = (ImageView) findViewById(R.id.btn_change);
        rv.setItemAnimator(new DefaultItemAnimator());
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        jfsc_tx_defult = (TextView) findViewById(R.id.jfsc_tx_defult);
        jfsc_tx_ican = (TextView) findViewById(R.id.jfsc_tx_ican);
        jfsc_tx_sx = (TextView) findViewById(R.id.jfsc_tx_sx);
        jfsc_img_defult = (ImageView) findViewById(R.id.jfsc_img_defult);
        jfsc_img_sx = (ImageView) findViewById(R.id.jfsc_img_sx);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
        mRefreshLayout.setOnRefreshListener(JFActivity.this);
        getData(px_defult);

        btnChange.setOnClickListener(this);
        jfsc_tx_defult.setOnClickListener(this);
        jfsc_tx_ican.setOnClickListener(this);
        jfsc_tx_sx.setOnClickListener(this);
    }

    /**
     * The BaseActivity hooks stay empty; all setup happens in setData once a key exists.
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
     * getContext and getActivity both return this activity, which the loaders and the popup use
     * for preferences, toasts and the adapter.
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
     * Each tab case sets curpage to 1 and colors its own label title_bg_gold while the other two
     * get select_color. The arrow images are swapped with icon_jt_s and icon_jt_x.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jfsc_tx_defult:
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_s);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_x);
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_sx.setTextColor(jfsc_tx_sx.getResources().getColor(R.color.select_color));
                // This tab does not reload by itself; a load starts only when a popup row is
                // picked.
                showPopupWindow(jfsc_tx_defult);
                break;
            case R.id.jfsc_tx_ican:
                curpage = 1;
                // Loads page 1 with the isable filter, and the getICan scroll listener takes over
                // the paging.
                getICan();
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_x);
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_x);
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_sx.setTextColor(jfsc_tx_sx.getResources().getColor(R.color.select_color));
                break;
            case R.id.jfsc_tx_sx:
                curpage = 1;
                jfsc_img_defult.setImageResource(R.drawable.icon_jt_x);
                jfsc_img_sx.setImageResource(R.drawable.icon_jt_s);
                jfsc_tx_sx.setTextColor(jfsc_tx_sx.getResources().getColor(R.color.title_bg_gold));
                jfsc_tx_ican.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                jfsc_tx_defult.setTextColor(jfsc_tx_ican.getResources().getColor(R.color.select_color));
                // The points range comes back in onActivityResult; nothing is loaded here.
                startActivityForResult(new Intent(getActivity(), JFSXActivity.class), SX);
                break;
            case R.id.btn_change:
                // Nothing to switch until a first-page response has built the adapter.
                if (recyclerViewAdapter == null) {
                    break;
                }
                // setType(1) goes with the two-column GridLayoutManager and setType(0) with
                // LinearLayoutManager. The adapter is notified after the swap so that its rows are
                // redrawn for the new layout.
                if (isLinearLayout) {
                    recyclerViewAdapter.setType(1);
                    rv.setLayoutManager(new GridLayoutManager(this, 2));
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLinearLayout = false;
                    btnChange.setImageResource(R.drawable.icon_jfsc_list);
                } else {
                    recyclerViewAdapter.setType(0);
                    rv.setLayoutManager(new LinearLayoutManager(this));
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLinearLayout = true;
                    btnChange.setImageResource(R.drawable.icon_jfsc_grid);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The key is read here because allurl carries it, unlike the getSx call, which adds only
        // the page.
        String key = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        switch (requestCode) {
            case SX:
                // A null result, as when JFSXActivity closes without setting one, loads nothing;
                // the sx tab stays highlighted and the list keeps what it showed.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String min = extras.getString("min");
                    String max = extras.getString("max");
                    // This local shadows the field and leaves out page so it can follow the points
                    // range. With min "100" and max "500", allurl ends with
                    // "&points_min=100&points_max=500&page=10&key=" plus the stored key; getSx adds
                    // the page asked for.
                    String defultUrl = ApiConfig.BASE_URL + " act=pointprod&op=index&keyword=&area_id=undefined";
                    allurl = defultUrl + "&points_min=" + min + "&points_max=" + max + "&page=10&key=" + key;
                    getSx(allurl);
                }
                break;
        }
    }

    /**
     * Loads resId as an Animation, wraps it in a LayoutAnimationController that runs over rv's
     * children in random order, and starts it at once.
     */
    private void startAnimation(int resId) {
        Animation animation = AnimationUtils.loadAnimation(this, resId);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_RANDOM);
        rv.setLayoutAnimation(controller);
        rv.startLayoutAnimation();
    }

    /**
     * Builds a focusable drop-down under parent with four sort rows. Each row copies its own label
     * onto the default tab, reloads through getData with its sort suffix, sets the tab arrow to
     * icon_jfsc_bottom and dismisses the window. curpage is already 1 from the tab click, so the
     * picked order starts at page 1.
     */
    private void showPopupWindow(View parent) {

        //利用layoutInflater获得View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popdow_jfsc, null);

        //创建PopupWindow对象，指定宽度和高度
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //赋予行为
        RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.jfpop_rl_defult);
        RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.jfpop_rl_max);
        RelativeLayout rl3 = (RelativeLayout) view.findViewById(R.id.jfpop_rl_min);
        RelativeLayout rl4 = (RelativeLayout) view.findViewById(R.id.jfpop_rl_new);


        ImageView img1 = (ImageView) view.findViewById(R.id.jfpop_img_defult);
        ImageView img2 = (ImageView) view.findViewById(R.id.jfpop_img_max);
        ImageView img3 = (ImageView) view.findViewById(R.id.jfpop_img_min);
        ImageView img4 = (ImageView) view.findViewById(R.id.jfpop_img_new);
        // The labels are final so the anonymous row listeners can read them.
        final TextView txt1 = (TextView) view.findViewById(R.id.jfpop_txt_defult);
        final TextView txt2 = (TextView) view.findViewById(R.id.jfpop_txt_max);
        final TextView txt3 = (TextView) view.findViewById(R.id.jfpop_txt_min);
        final TextView txt4 = (TextView) view.findViewById(R.id.jfpop_txt_new);


        // This row goes back to px_defult, which adds no orderby parameter.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按钮的点击事件
                jfsc_tx_defult.setText(txt1.getText().toString());
                getData(px_defult);
                jfsc_img_defult.setImageResource(R.drawable.icon_jfsc_bottom);
                window.dismiss();
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jfsc_tx_defult.setText(txt2.getText().toString());
                getData(px_max);
                jfsc_img_defult.setImageResource(R.drawable.icon_jfsc_bottom);
                window.dismiss();
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按钮的点击事件
                jfsc_tx_defult.setText(txt3.getText().toString());
                getData(px_min);
                jfsc_img_defult.setImageResource(R.drawable.icon_jfsc_bottom);
                window.dismiss();
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按钮的点击事件
                jfsc_tx_defult.setText(txt4.getText().toString());
                getData(px_dnew);
                jfsc_img_defult.setImageResource(R.drawable.icon_jfsc_bottom);
                window.dismiss();
            }
        });

        //PopupWindow窗体属性
        window.setTouchable(true);

        // Returning false lets every touch go on to the window's own handling.
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("popup", "onTouch : ");

                return false;
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        window.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        window.showAsDropDown(parent);
        //showAsDropDown(View anchor, int xoff, int yoff)：将PopupWindow显示在以anchor为锚点，x方向论据偏移xoff pix, y方向论据偏移 yoff pix的地方。或者用showAsDropDown(View anchor)来指定以某一个view为锚点。
    }


    /**
     * Loads page curpage of the default list with the sort suffix px, then installs a scroll
     * listener that asks for later pages with the same suffix. The URL is defultUrl, then curpage,
     * the stored key and px; for page 2 with px_min it ends with "&curpage=2&key=" plus the key
     * and "&orderby=pointsasc".
     */
    private void getData(final String px) {
        SharedPreferences user = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = user.getString("key", null);
        String url = defultUrl + "&curpage=" + curpage + "&key=" + key + px;

        // The log leaves out curpage and the key, so it is not the URL that is requested.
        Log.d("-----*/", "url = " + defultUrl + px);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }

            // A failure keeps the list and the empty view in their previous state.
            @Override
            public void onError(Call call, Exception e, int id) {
                loadFailed();
            }

            public void parseResponse(String result, int id) {
                Gson gson = new Gson();
                // bean is replaced before the null check, so a null body leaves an empty JFBean
                // there and changes nothing else.
                bean = new JFBean();
                if (result != null) {
                    bean = gson.fromJson(result, JFBean.class);
                    // Every response overwrites pageTotal, later pages included.
                    pageTotal = bean.getPage_total();
                    // The first page replaces listBeen and gets a new adapter. The layout goes
                    // back to one column, while isLinearLayout keeps its value. Later pages are
                    // appended.
                    if (listBeen == null || curpage == 1) {
                        listBeen = bean.getDatas().getGoods_list() != null ? bean.getDatas().getGoods_list()
                                : new ArrayList<JFBean.DatasBean.GoodsListBean>();


                        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), listBeen);

                        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv.setAdapter(recyclerViewAdapter);
                    } else if (bean.getDatas().getGoods_list() != null) {
                        listBeen.addAll(bean.getDatas().getGoods_list());
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    // The check covers the whole accumulated list, so the empty view appears only
                    // when no page loaded so far had goods.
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

        // This replaces any scroll listener set by an earlier load, so paging follows whichever
        // mode loaded last. The cast to LinearLayoutManager further down also holds in grid mode,
        // because GridLayoutManager extends it.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("lastVisibleItem", "" + newState);
                // curpage goes up only when scrolling stops at the end of the list. With pageTotal
                // 3, such stops load pages 2 and 3 in the sort order of this load; from then on
                // nothing loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    curpage++;
                    if (curpage <= pageTotal) {
                        getData(px);
                        // This redraws the rows already held before the new page arrives; the
                        // response handler notifies again after appending.
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个完全显示的ItemPosition
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                    Log.e("lastVisibleItem", "" + isSlidingToLast);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

    }


    /**
     * Follows the same page flow as getData, with the isable filter in place of a sort suffix, and
     * keeps its pages in icanBeen. For page 1 the URL ends with "&curpage=1&key=" plus the key and
     * "&isable=1".
     */
    private void getICan() {
        SharedPreferences user = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = user.getString("key", null);
        String url = defultUrl + "&curpage=" + curpage + "&key=" + key + ican;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadFailed();
            }

            public void parseResponse(String result, int id) {
                Gson gson = new Gson();
                bean = new JFBean();
                if (result != null) {
                    bean = gson.fromJson(result, JFBean.class);
                    pageTotal = bean.getPage_total();
                    // ll_no_data and the swipe layout are not touched here, so their visibility
                    // stays as the last getData or getSx response left it.
                    if (icanBeen == null || curpage == 1) {
                        icanBeen = bean.getDatas().getGoods_list() != null ? bean.getDatas().getGoods_list()
                                : new ArrayList<JFBean.DatasBean.GoodsListBean>();
                        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), icanBeen);

                        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv.setAdapter(recyclerViewAdapter);
                    } else if (bean.getDatas().getGoods_list() != null) {
                        icanBeen.addAll(bean.getDatas().getGoods_list());
                        recyclerViewAdapter.notifyDataSetChanged();
                    }

                }
            }
        });

        // Replaces the previous scroll listener, so later pages now come from getICan, which reads
        // curpage at call time.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("lastVisibleItem", "" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    curpage++;
                    if (curpage <= pageTotal) {
                        getICan();
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个完全显示的ItemPosition
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                    Log.e("lastVisibleItem", "" + isSlidingToLast);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

    }


    /**
     * Loads page curpage of the points-range query; the URL already holds the key and the range,
     * so only "&curpage=" and the page number are added.
     */
    private void getSx(String allurl) {

        OkHttpUtils.get().url(allurl + "&curpage=" + curpage).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadFailed();
            }

            public void parseResponse(String result, int id) {
                Gson gson = new Gson();
                bean = new JFBean();
                if (result != null) {
                    bean = gson.fromJson(result, JFBean.class);
                    pageTotal = bean.getPage_total();
                    // Only curpage decides between replacing and appending here. A new range is
                    // always preceded by the sx tab click, which sets curpage to 1.
                    if (curpage == 1) {
                        sxBeen = bean.getDatas().getGoods_list() != null ? bean.getDatas().getGoods_list()
                                : new ArrayList<JFBean.DatasBean.GoodsListBean>();
                        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), sxBeen);

                        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv.setAdapter(recyclerViewAdapter);
                    } else if (bean.getDatas().getGoods_list() != null) {
                        sxBeen.addAll(bean.getDatas().getGoods_list());
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    // Follows the same empty-view rule as getData, applied to sxBeen.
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    curpage++;
                    if (curpage <= pageTotal) {
                        // The field is read when scrolling stops, not the parameter, so a range
                        // chosen later takes over the paging.
                        getSx(JFActivity.this.allurl);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后一个完全显示的ItemPosition
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {
                    Log.e("lastVisibleItem", "" + isSlidingToLast);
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
        // Page 1 is never lowered, so a failed first load leaves curpage at 1.
        if (curpage > 1) {
            curpage--;
        }
        Toast.makeText(getActivity(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * No request is made. The spinner is stopped and the list already held by the adapter, if
     * any, is redrawn.
     */
    @Override
    public void onRefresh() {
        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_LONG).show();
        mRefreshLayout.setRefreshing(false);
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }
}
