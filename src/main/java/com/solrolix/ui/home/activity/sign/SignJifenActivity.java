/*
 * Runs the daily sign-in screen. It reads the login key from shared preferences, and with no key
 * it opens the login screen and closes this one. With a key it sends four independent GET
 * requests: the consecutive-day count, today's sign status, the month's sign journal and a page of
 * point-exchange goods. Each response updates its own views, so they may arrive in any order. The
 * field curpage is shared by goods paging and by the journal's replace-or-append choice, while
 * isQiandao and redrawJournal tie the sign button to the reload that follows a successful
 * signin_add.
 */
package com.solrolix.ui.home.activity.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GetLianXuQianDaoBean;
import com.solrolix.bean.GetRefreshSignJiFenBean;
import com.solrolix.bean.JFBean;
import com.solrolix.bean.SignJiFenBean;
import com.solrolix.bean.SignJournalBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.sign.datepicker.MonthDateView;
import com.solrolix.ui.home.adapter.RecyclerViewAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.activity.vipbuy.VipUPActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own listener for view clicks and for both pull-to-refresh directions, so
 * onClick, onHeaderRefresh and onFooterRefresh below are all wired in initUI.
 */
public class SignJifenActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private String str;
    /**
     * 标题栏
     */
    private TitleWidget titleSign;
    private TextView signJifenTvNum;
    private ImageView signIvHuodongTell;
    private ImageView signIvButton;
    private TextView signTvSigned;
    private TextView signTvJifen;
    private PullToRefreshView signPtrvRefresh;
    private MonthDateView monthDateView;
    private TextView tv_date;
    private TextView tv_week;
    private TextView tv_today;
    private Context context;
    /**
     * Page counter that starts at 1. Header refresh resets it to 1. onSignJournal replaces the
     * signed-date list while it is 1 or after a sign-in, and appends otherwise.
     */
    private int curpage = 1;
    private JFBean bean;
    private List<JFBean.DatasBean.GoodsListBean> listBeen;

    private String MY_RMBCost = "MY_RMBCost";
    private List<String> signin_list;
    private String TodayTime = "TodayTime";
    private String nowtime;
    private List<String> list;
    /**
     * Guards the sign button so a second tap before the server answers sends no second signin_add
     * request. It is set back to true in onSignAdded, or when the request fails.
     */
    private boolean isQiandao = true;
    /**
     * Only onSignAdded sets this flag, and onSignJournal clears it as soon as it redraws the
     * calendar. This makes a post-sign-in reload replace the journal even when curpage has already
     * moved past 1.
     */
    private boolean redrawJournal;
    private int status;
    private String msg;
    private String key;
    private int signTotalIn;
    private TextView tv_activity_explain;
    private LinearLayout ll_no_data;
    private String px_defult = "";
    /**
     * getData appends the page, the key and a suffix to this base query. For example, curpage 2
     * with an empty suffix gives the base followed by "&curpage=2&key=" and the stored key.
     */
    private String defultUrl = ApiConfig.baseUrl + "act=pointprod&op=index&keyword=&area_id=undefined&page=10";
    /**
     * Set from every goods response. It is 0 until the first page arrives, so a footer refresh
     * before that finds curpage above it and only shows the no-more-data toast.
     */
    private int pageTotal;
    private RecyclerViewAdapter recyclerViewAdapter;

    private RecyclerView rv;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sign_jifen);
        titleSign = (TitleWidget) findViewById(R.id.title_sign);
        signJifenTvNum = (TextView) findViewById(R.id.sign_jifen_tv_num);
        signIvHuodongTell = (ImageView) findViewById(R.id.sign_iv_huodong_tell);
        signIvButton = (ImageView) findViewById(R.id.sign_iv_button);
        signTvSigned = (TextView) findViewById(R.id.sign_tv_signed);
        signTvJifen = (TextView) findViewById(R.id.sign_tv_jifen);
        signTvJifen = (TextView) findViewById(R.id.sign_tv_jifen);
        signPtrvRefresh = (PullToRefreshView) findViewById(R.id.sign_ptrv_refresh);
        tv_activity_explain = (TextView) findViewById(R.id.tv_activity_explain);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setHasFixedSize(true);
        // Turns off nested scrolling, so the grid does not run its own nested scroll inside the
        // pull-to-refresh container holding it.
        rv.setNestedScrollingEnabled(false);

        signIvHuodongTell.setOnClickListener(this);//活动说明，点击后为弹窗
        signIvButton.setOnClickListener(this);
        tv_activity_explain.setOnClickListener(this);
        signPtrvRefresh.setOnFooterRefreshListener(this);
        signPtrvRefresh.setOnHeaderRefreshListener(this);

        titleSign.setTitle("每日签到");


    }

    @Override
    protected void initData() {
        /**
         * 看是否有登录信息
         */
        gologin();

    }

    /**
     * 看是否有登录信息
     */
    private void gologin() {
        SharedPreferences login = getActivity().getSharedPreferences("whj_login",
                MODE_PRIVATE);

        // A null or empty key counts as logged out. Every request below puts this key into its
        // query string.
        key = login.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            //jump to login screen
            startActivity(new Intent(getActivity(), LoginActivity.class));
            finish();
        } else {
            getIntent().getBooleanExtra("is", false);
            // These four calls only start requests and return at once, so the views they fill stay
            // unchanged until each response arrives.
            getTotalJiFen(key);//获取连续签到天数
            getSignJiFen(key);//判断今天是否已签到
            getSignJournal(key);//获取签到月份的日期
            // px_defult is the empty default suffix, so the first goods request adds no extra
            // filter.
            getData(px_defult);
        }
    }

    /**
     * 读取url 获取展示的数据
     */
    private void getData(String px_defult) {
        SharedPreferences login = getActivity().getSharedPreferences("whj_login",
                MODE_PRIVATE);

        // The key is read from preferences again instead of from the field, and curpage is read
        // when the URL is built, so the page number is fixed at call time.
        String key = login.getString("key", null);
        String url = defultUrl + "&curpage=" + curpage + "&key=" + key + px_defult;
        Log.d("-----*/", "url = " + defultUrl + px_defult);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseGoodsList(response, id);
                    }

                    // A null response string leaves an empty JFBean and no view changes. Otherwise
                    // pageTotal is updated from every page, not just the first.
                    public void parseGoodsList(String beanStr, int id) {
                        Log.d("-----*/", "// " + beanStr);

                        Gson gson = new Gson();
                        String jsonStr = beanStr;
                        bean = new JFBean();
                        if (jsonStr != null) {
                            bean = gson.fromJson(jsonStr, JFBean.class);
                            pageTotal = bean.getPage_total();
                            // The first page gets a new adapter and a two-column grid,
                            // replacing whatever was shown. Later pages are appended.
                            List<JFBean.DatasBean.GoodsListBean> goods = bean.getDatas().getGoods_list();
                            if (listBeen == null || curpage == 1) {
                                listBeen = goods != null ? goods : new ArrayList<JFBean.DatasBean.GoodsListBean>();
                                recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), listBeen);
                                recyclerViewAdapter.setType(1);
                                rv.setLayoutManager(new GridLayoutManager(SignJifenActivity.this, 2));
                                rv.setAdapter(recyclerViewAdapter);
                            }else if (goods != null){
                                listBeen.addAll(goods);
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                            // The placeholder is shown whenever the whole accumulated list is
                            // empty, whether from an empty first page or a null goods list.
                            if(listBeen.size()==0){
                                ll_no_data.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }else{
                                ll_no_data.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
        // setOnScrollListener replaces any earlier listener, so each getData call installs a fresh
        // one whose isSlidingToLast starts out false.
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 用来标记是否正在向最后一个滑动，既是否向下滑动
             */
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("lastVisibleItem", "" + newState);
                // 当不滚动时

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //自动滚动结束

                    curpage++;
                    // curpage rises on every idle state, even after the last page. With pageTotal
                    // 3, the idles after page 3 move curpage to 4, 5 and so on, and send no
                    // request.
                    if (curpage <= pageTotal) {

                        getData("");
                        recyclerViewAdapter.notifyDataSetChanged();

                    }

                }

                // 判断是否滚动到底部，并且是向下滚动
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (isSlidingToLast) {
                        Log.e("lastVisibleItem", "" + isSlidingToLast);
                    }
                }
            }
        });



    }


    /**
     * 跳转到会员升级界面
     */
    private void isNoFxs() {
        // Opens the VIP upgrade screen and closes this one.
        startActivity(new Intent(getActivity(), VipUPActivity.class));
        finish();
    }

    /**
     * @param key
     * @description 查询今天是否已签到
     */
    private void getSignJiFen(String key) {

        // The request is tagged with this activity, so OkHttpUtils can address all of this
        // screen's tagged requests by that tag.
        OkHttpUtils.get()
                .url(ApiConfig.baseUrl + "act=member_signin&op=checksignin&key=" + key)
                .tag(this) //设置tag
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSignStatus(response, id);
                    }
                });
        Log.d("---", "key=***");
    }

    /**
     * sign status
     *
     * @param response
     * @param id
     */
    private void onSignStatus(String response, int id) {
        // Status 1 enables the button with the sign prompt, and status 0 shows the server message
        // and disables it. Any other value leaves the button and texts as they were.
        SignJiFenBean signJiFenBean = JsonParser.getInstance().fromJson(response, SignJiFenBean.class);
        status = signJiFenBean.getDatas().getStatus();
        msg = signJiFenBean.getDatas().getMsg();

        if ((status) == 1) {//1是没签到过
            signTvSigned.setText("签到");
            signTvJifen.setText("+1天");
            signIvButton.setEnabled(true);
        }
        if ((status) == 0) {//0是签到过
            signTvSigned.setText(msg);
            signTvJifen.setText("坚持哦！");
            signIvButton.setEnabled(false);
        }
    }

    /**
     * @param key
     * @description 获取连续签到天数
     */
    private void getTotalJiFen(String key) {

        OkHttpUtils.get()
                .url(ApiConfig.baseUrl + "act=member_signin&op=sign_month&key=" + key)
                .tag(this)//设置tag
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSignMonthTotal(response, id);
                    }
                });
    }

    /**
     * sign month total
     *
     * @param response
     * @param id
     */
    private void onSignMonthTotal(String response, int id) {
        // For example, a day value of 5 shows as "5天".
        GetLianXuQianDaoBean getLianXuQianDaoBean = JsonParser.getInstance().fromJson(response, GetLianXuQianDaoBean.class);
        signTotalIn = getLianXuQianDaoBean.getDatas().getDay();
        signJifenTvNum.setText(signTotalIn + "天");
    }

    /**
     * 获取签到月份的日期
     *
     * @param key
     */
    private void getSignJournal(String key) {
        // This uses the same sign_month query as getTotalJiFen, but onSignJournal parses the
        // response as a SignJournalBean.
        OkHttpUtils.get()
                .url(ApiConfig.baseUrl + "act=member_signin&op=sign_month&key=" + key)
                .tag(this)//设置tag
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSignJournal(response, id);
                    }
                });

    }

    /**
     * signin journal list
     *
     * @param response
     * @param id
     */
    private void onSignJournal(String response, int id) {
        SignJournalBean signJournalBean = JsonParser.getInstance().fromJson(response, SignJournalBean.class);
        // Both refresh indicators are closed before the bean is checked, so a null parse still
        // ends the spinner.
        signPtrvRefresh.onHeaderRefreshComplete();
        signPtrvRefresh.onFooterRefreshComplete();
        if (signJournalBean != null) {
            // Only the replace branch calls qianDaoRiLi. Entries appended in the else branch go
            // into list but do not reach the calendar.
            if (curpage == 1 || redrawJournal) {
                redrawJournal = false;
                list = signJournalBean.getDatas().getList_log();
                qianDaoRiLi(signJournalBean);

            } else {
                list.addAll(signJournalBean.getDatas().getList_log());
            }
        }

    }

    /**
     * 签到日历
     */

    private void qianDaoRiLi(SignJournalBean signJournalBean) {
        signin_list = signJournalBean.getDatas().getList_log();
        Log.d("-----*/", " */*/ " + signin_list.toString());
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < signin_list.size(); i++) {
            String string = signin_list.get(i);
            // Each entry is split on hyphens, and the first three parts are joined in order and
            // parsed. Zero-padded year, month and day give an eight-digit yyyyMMdd number. An
            // entry with fewer than three parts throws ArrayIndexOutOfBoundsException, and
            // non-digit parts throw NumberFormatException.
            String[] split = string.split("-");
            list.add(Integer.parseInt(split[0] + split[1] + split[2]));
        }
        // 在 Activity 中找到展示月份日期的 View
        monthDateView = (MonthDateView) findViewById(R.id.monthDateView);
        tv_date = (TextView) findViewById(R.id.date_text);
        tv_week = (TextView) findViewById(R.id.week_text);
        tv_today = (TextView) findViewById(R.id.tv_today);
        monthDateView.setTextView(tv_date, tv_week);
        // 设置已签到的日期（yyyyMMdd 形式的数字）
        monthDateView.setDaysHasThingList(list);
        // 设置日期的点击监听
        monthDateView.setDateClick(new MonthDateView.OnDateClickListener() {
            @Override
            public void onDateClick() {
                // 获取当前选择的日期
                Toast.makeText(getApplication(), "点击了：" + monthDateView.getmSelDate(), Toast.LENGTH_SHORT).show();
            }
        });
        // 设置 monthDateView 滑动方向监听事件
        monthDateView.setDateTouch(new MonthDateView.OnDateTouchListener() {
            @Override
            public void onDateTouch(String moveStatus) {
                // The mapping is crossed: a left swipe ("L") calls onRightClick and a right swipe
                // ("R") calls onLeftClick. Any other status string is ignored.
                if (moveStatus.equals("L")) {//左滑
                    monthDateView.onRightClick();
                }
                if (moveStatus.equals("R")) {//右滑
                    monthDateView.onLeftClick();
                }
            }
        });
        setOnlistener();
    }

    /**
     * 返回今天所在的月份
     */
    private void setOnlistener() {
        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the jump back to today's month to MonthDateView, which keeps the displayed
                // month itself.
                monthDateView.setTodayToView();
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
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The two explanation views open identical dialogs. The positive button has a null
        // listener, so it only dismisses.
        switch (v.getId()) {
            case R.id.sign_iv_huodong_tell:
                //show dialog
                new AlertDialog.Builder(this)
                        .setTitle("活动说明")
                        .setMessage("\n" +
                                "    1、每人每天最多签到一次，连续签到8天以上可到兑换商城免费兑换商品。\n" +
                                "    2、网站可根据活动举办的实际情况，在法律允许的范围内，对本活动规则变动或调整。\n" +
                                "    3、对不正当手段（包括但不限于作弊、扰乱系统、实施网络攻击等）参与活动的用户，网站有权禁止其参与活动，取消其获奖资格（如奖励已发放，网站有权追回）。\n" +
                                "    4、活动期间，如遭遇自然灾害、网络攻击或系统故障等不可抗拒因素导致活动暂停举办，网站无需承担赔偿责任或进行补偿。\n")
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case R.id.tv_activity_explain:
                //show dialog
                new AlertDialog.Builder(this)
                        .setTitle("活动说明")
                        .setMessage("\n" +
                                "    1、每人每天最多签到一次，连续签到8天以上可到兑换商城免费兑换商品。\n" +
                                "    2、网站可根据活动举办的实际情况，在法律允许的范围内，对本活动规则变动或调整。\n" +
                                "    3、对不正当手段（包括但不限于作弊、扰乱系统、实施网络攻击等）参与活动的用户，网站有权禁止其参与活动，取消其获奖资格（如奖励已发放，网站有权追回）。\n" +
                                "    4、活动期间，如遭遇自然灾害、网络攻击或系统故障等不可抗拒因素导致活动暂停举办，网站无需承担赔偿责任或进行补偿。\n")
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case R.id.sign_iv_button:
                //(1.未签到)立即签到
                if (isQiandao) {
                    signTvSigned.setText("已签到");
                    signTvJifen.setText("坚持哦！");
                    signIvButton.setEnabled(false);
                    isQiandao = false;
                    getRefreshTotalJiFen(key);
                }
                break;
        }
    }

    /**
     * Sends the signin_add request. On failure it restores the prompt, re-enables the button and
     * re-arms isQiandao, so the user can tap again.
     */
    private void getRefreshTotalJiFen(String key) {
        OkHttpUtils.get()
                .url(ApiConfig.baseUrl + "act=member_signin&op=signin_add&key=" + key)
                .tag(this)//设置tag
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        signTvSigned.setText("签到");
                        signTvJifen.setText("+1天");
                        signIvButton.setEnabled(true);
                        isQiandao = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSignAdded(response, id);
                    }
                });
    }

    /**
     * sign added
     *
     * @param response
     * @param id
     */
    private void onSignAdded(String response, int id) {
        GetRefreshSignJiFenBean getRefreshSignJiFenBean = JsonParser.getInstance().fromJson(response, GetRefreshSignJiFenBean.class);
        String body = "" + getRefreshSignJiFenBean.getDatas().getPoint();
        // Re-arms the guard, then reloads the calendar and the day count so the new sign-in
        // appears. curpage is not reset here; redrawJournal makes the journal redraw the calendar
        // even when curpage is above 1.
        isQiandao = true;
        redrawJournal = true;
        getSignJournal(key);
        getTotalJiFen(key);
    }

    @Override
    public void onFooterRefresh(final PullToRefreshView view) {
        // After a one-second delay curpage is increased. If it is now past pageTotal, only a toast
        // is shown. Otherwise initData runs gologin again, which resends all four requests with
        // the new page, so the goods are appended and the journal takes its append branch.
        signPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(SignJifenActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();

                } else {
                    initData();
                }
                // This closes the footer indicator straight away, before any reloaded response
                // arrives. onSignJournal closes it again when the journal comes back.
                signPtrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        signPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting curpage before initData makes the goods response rebuild the adapter
                // and the journal response redraw the calendar, not append to them.
                curpage = 1;
                initData();
                signPtrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    @Override
    protected void onStop() {
        // Only delegates to the superclass. No request is cancelled here.
        super.onStop();
    }
}
