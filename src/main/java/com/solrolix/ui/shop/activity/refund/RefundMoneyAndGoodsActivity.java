/*
 * Lists the signed-in user's refunds or returns in one paged pull-to-refresh list, with two tabs
 * to switch between them. initUI binds views and reads the tkth extra. initData checks the stored
 * key and either opens login or, through initView, picks the tab; a non-empty tkth selects
 * returns. Each tab's loader fetches one page and passes the Gson-parsed bean to setData1 or
 * setData2, which replace the rows on page 1 and append them on later pages. flag, curpage and
 * pageTotal are shared by the loaders, tab clicks and refresh callbacks, and flag lets a callback
 * drop a response for a tab no longer shown.
 */
package com.solrolix.ui.shop.activity.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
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
import com.solrolix.bean.RefundGoodsBean;
import com.solrolix.bean.RefundMoneyBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.shop.adapter.RefundFirstAdapter;
import com.solrolix.ui.shop.adapter.RefundGoodsAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RefundMoneyAndGoodsActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_goods)
    TextView tvRefundGoods;
    @BindView(R.id.lv_refund_list)
    ListView lvRefundList;
    @BindView(R.id.refresh)
    PullToRefreshView refresh;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Raw tkth extra; only whether it is empty matters, and non-empty text selects the returns
     * tab.
     */
    private String m_sign;

    // 11: 退款列表, 22: 退货列表
    private int flag;

    /**
     * curpage is 1-based. pageSize is the page size sent as the "page" parameter.
     */
    private int curpage = 1;
    private int pageSize = 10;
    /**
     * Page count from the last parsed response, or 0 when the bean is null. Footer refresh
     * compares curpage against it.
     */
    private int pageTotal;

    /**
     * Rows for the refund tab. The list is replaced on page 1 and appended to afterwards, and
     * firstAdapter holds this same object, so notifyDataSetChanged picks up the additions.
     */
    private List<RefundMoneyBean.DatasBean.RefundListBean> list;
    /**
     * Rows for the returns tab, handled the same way with goodsAdapter.
     */
    private List<RefundGoodsBean.DatasBean.ReturnListBean> g_list;
    private RefundMoneyBean moneyBean;
    private RefundGoodsBean goodsBean;
    /**
     * Each adapter is created only when page 1 of its tab arrives; later pages reuse it.
     */
    private RefundFirstAdapter firstAdapter;
    private RefundGoodsAdapter goodsAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_refund_money_and_goods);
        ButterKnife.bind(this);

        // The activity itself handles both pull directions.
        refresh.setOnFooterRefreshListener(this);
        refresh.setOnHeaderRefreshListener(this);
        Intent intent = getIntent();
        m_sign = intent.getStringExtra("tkth");
    }

    /**
     * Highlights one of the two tab labels, 1 for refunds and 2 for returns; any other value
     * leaves both labels unchanged.
     */
    private void initTitle(int tab) {
        switch (tab) {
            case 1://退款
                tvRefundMoney.setTextColor(getResources().getColor(R.color.white));
                tvRefundMoney.setBackgroundResource(R.drawable.left_select);
                tvRefundGoods.setTextColor(getResources().getColor(R.color.font_black));
                tvRefundGoods.setBackgroundResource(R.drawable.right_no_select);
                break;
            case 2://退货
                tvRefundMoney.setTextColor(getResources().getColor(R.color.font_black));
                tvRefundMoney.setBackgroundResource(R.drawable.left_no_select);
                tvRefundGoods.setTextColor(getResources().getColor(R.color.white));
                tvRefundGoods.setBackgroundResource(R.drawable.right_select);
                break;
        }
    }

    @Override
    protected void initData() {
        SharedPreferences share = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = share.getString("key", null);
        // Without a stored key the login screen is started and no list is loaded; this activity is
        // not finished.
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            initView();
        }
    }

    private void initView() {
        // Example: launched with tkth set to any non-empty text, flag becomes 22 and page 1 of
        // returns loads. With no extra, flag is 11 and refunds load.
        if (!StringUtils.isEmpty(m_sign)) {
            flag = 22;
            initTitle(2);
            initRefundGoods();
        } else {
            flag = 11;
            initTitle(1);
            initRefundMoney();
        }

    }

    private void initRefundMoney() {
        SharedPreferences share = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = share.getString("key", null);
        // Example: with curpage 2 and pageSize 10, the URL ends in "&curpage=2&page=10".
        String url = ApiConfig.baseUrl + "act=member_refund" + "&" + "op=get_refund_list" + "&" + "key=" + key + "&" + "curpage=" +
                curpage + "&" + "page=" + pageSize;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request rolls curpage back so the next footer pull asks for the
                        // same page again. Page 1 is never decremented.
                        if (curpage > 1) {
                            curpage--;
                        }
                        Toast.makeText(RefundMoneyAndGoodsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // flag may change while a request is in flight if the user switches tabs.
                        // Responses for the other tab are dropped so they cannot overwrite the
                        // list now shown.
                        if (flag != 11) {
                            return;
                        }
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson yields null for an empty body, and setData1 treats a null bean as
                        // zero pages.
                        moneyBean = gson.fromJson(response, RefundMoneyBean.class);
                        setData1();
                    }
                });
    }

    private void setData1() {

        // Example: page_total 3 with curpage 1 shows the list and replaces its rows, and curpage 2
        // appends to them. page_total 0 shows llNoData and stops both refresh animations.
        pageTotal = moneyBean != null ? moneyBean.getPage_total() : 0;
        if (pageTotal == 0) {
            refresh.onFooterRefreshComplete();
            refresh.onHeaderRefreshComplete();
            initXQShow(1);
        } else {
            initXQShow(2);
            if (moneyBean != null) {
                if (curpage == 1) {
                    // Page 1 creates a fresh adapter, which also replaces the returns adapter when
                    // coming from the other tab.
                    list = moneyBean.getDatas().getRefund_list();
                    firstAdapter = new RefundFirstAdapter(this, list);
                    lvRefundList.setAdapter(firstAdapter);
                } else {
                    // Later pages append to the list object the adapter already holds, then notify
                    // it.
                    list.addAll(moneyBean.getDatas().getRefund_list());
                    firstAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initRefundGoods() {
        SharedPreferences share = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = share.getString("key", null);
        // Builds the same paging query as the refund loader, against the return list operation.
        String url = ApiConfig.baseUrl + "act=member_return" + "&" + "op=get_return_list" + "&" + "key=" + key + "&" + "curpage=" +
                curpage + "&" + "page=" + pageSize;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (curpage > 1) {
                            curpage--;
                        }
                        Toast.makeText(RefundMoneyAndGoodsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Only the returns tab accepts this response; a refund-tab flag drops it.
                        if (flag != 22) {
                            return;
                        }
                        parseResponse((String) response, id);
                    }

                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        goodsBean = gson.fromJson(response, RefundGoodsBean.class);
                        setData2();
                    }
                });
    }

    private void setData2() {
        // Mirrors setData1 for returns, using goodsBean, g_list and goodsAdapter.
        pageTotal = goodsBean != null ? goodsBean.getPage_total() : 0;
        if (pageTotal == 0) {
            refresh.onFooterRefreshComplete();
            refresh.onHeaderRefreshComplete();
            initXQShow(1);
        } else {
            initXQShow(2);
            if (goodsBean != null) {
                if (curpage == 1) {
                    g_list = goodsBean.getDatas().getReturn_list();
                    goodsAdapter = new RefundGoodsAdapter(this, g_list);
                    lvRefundList.setAdapter(goodsAdapter);
                } else {
                    g_list.addAll(goodsBean.getDatas().getReturn_list());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 1 shows the empty-state layout and hides the list; any other value does the reverse.
     */
    private void initXQShow(int dataState) {
        if (dataState == 1) {
            llNoData.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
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
     * Reached through the view binder's debounced listeners for these three ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_refund_money, R.id.tv_refund_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回按钮
                finish();
                break;
            case R.id.tv_refund_money:
                //退款
                flag = 11;
                initTitle(1);
                // Switching tabs restarts at page 1 so the first response replaces the rows
                // instead of appending.
                curpage = 1;
                initRefundMoney();
                break;
            case R.id.tv_refund_goods:
                //退货
                flag = 22;
                initTitle(2);
                curpage = 1;
                initRefundGoods();
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs 1000 ms after the pull, on the main thread through the view's handler.
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with pageTotal 3 and curpage 3, curpage becomes 4 and exceeds the
                // total, so only the toast appears and no request is made.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(RefundMoneyAndGoodsActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    if (flag == 11) {
                        initRefundMoney();
                    }
                    if (flag == 22) {
                        initRefundGoods();
                    }
                }

                // The footer indicator stops right after the request is started, not when its
                // response arrives.
                refresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pull-down always reloads page 1 of the current tab, which replaces the list
                // rows.
                curpage = 1;
                if (flag == 11) {
                    initRefundMoney();
                }
                if (flag == 22) {
                    initRefundGoods();
                }

                refresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
