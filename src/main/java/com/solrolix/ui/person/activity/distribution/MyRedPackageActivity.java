/*
 * Shows the signed-in user's red-package list and total, loaded from the server one page at a
 * time. On open, the login key comes from the whj_login preferences; without one the login screen
 * opens and nothing loads. loadPage sends a GET with page size, page number, key and level. Its
 * callback fills in the total, switches between the list and the empty view, and either replaces
 * the list for page 1 or appends later pages. Pulling down resets curpage to 1 and reloads,
 * pulling up advances curpage until it passes pageTotal, and both pulls and the network callback
 * share the curpage field.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.MyRedPackageBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.adapter.MyRedPackageAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的佣金
 */

public class MyRedPackageActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.title_hb_detail)
    TitleWidget titleHbDetail;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.lv_hb_detail)
    ListView lvHbDetail;
    @BindView(R.id.ptrv_hb_refresh)
    PullToRefreshView ptrvHbRefresh;
    private int result;
    private String message;
    private MyRedPackageAdapter adapter;
    /**
     * Page size sent as the page parameter, not a page number; curpage below is the 1-based page
     * index.
     */
    private int page = 10;
    private int curpage = 1;
    private String level = "all";
    private MyRedPackageBean bean;
    private String mId;
    private String id;
    private List<MyRedPackageBean.DatasBean.CommissionListBean> list;
    private String moneyTotal;
    @BindView(R.id.tv_yj_take_money)
    TextView tvYjTakeMoney;
    /**
     * Total page count from the latest response; 0 switches to the empty-data layout, and the
     * value caps footer loading.
     */
    private int pageTotal;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected void initUI() {
        // The layout must be inflated before ButterKnife.bind, since binding looks up each
        // annotated view by id and fails on a missing one.
        setContentView(R.layout.activity_my_red_package);
        ButterKnife.bind(this);
        titleHbDetail.setTitle("我的红包");
        ptrvHbRefresh.setOnFooterRefreshListener(this);
        ptrvHbRefresh.setOnHeaderRefreshListener(this);
    }

    private void gologin() {
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            loadPage(key,curpage);
        }
    }
    /**
     * The curpage parameter shadows the field and is final, so the callback knows which page this
     * request was for even after the field has moved on.
     */
    private void loadPage(String key,final int curpage) {
        String url = ApiConfig.baseUrl + " act=dis_levelaward&page=&page=" + page + "&curpage=" + curpage + "&key=" + key + "&level=" + level;
        Log.e("wwwwwwwwwwwwww",curpage+"ppppppppppppppppppppppppppppppppp");

        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolls the field back only while it still points at the failed page, so
                        // the next pull-up retries that page. Example: page 3 fails while curpage
                        // is 3, so curpage becomes 2. If a pull-down has already reset curpage to
                        // 1, the field is left alone. Page 1 is never rolled back.
                        if (curpage > 1 && MyRedPackageActivity.this.curpage == curpage) {
                            MyRedPackageActivity.this.curpage = curpage - 1;
                        }
                        Toast.makeText(MyRedPackageActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(String response, int id) {
                        bean=JsonParser.getInstance().fromJson(response,MyRedPackageBean.class);
                        // An unparsable reply still ends both refresh animations, but it leaves
                        // the list, total and page count as they were.
                        if (bean == null) {
                            ptrvHbRefresh.onFooterRefreshComplete();
                            ptrvHbRefresh.onHeaderRefreshComplete();
                            return;
                        }
                        pageTotal = bean.getPage_total();
                         moneyTotal = bean.getDatas().getTotal();
                        tvTotalMoney.setText(moneyTotal);
                        ptrvHbRefresh.onFooterRefreshComplete();
                        ptrvHbRefresh.onHeaderRefreshComplete();
                        if(pageTotal==0){
                            lvHbDetail.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }else{
                            lvHbDetail.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        if (bean != null) {
                            // Page 1 replaces the list and builds a new adapter, which is how a
                            // pull-down drops old rows. Later pages append to the same list object
                            // the adapter holds and only notify it.
                            if (curpage == 1) {
                                list = bean.getDatas().getCommission_list();
                                adapter = new MyRedPackageAdapter(MyRedPackageActivity.this, list);
                                lvHbDetail.setAdapter(adapter);
                            } else {
                                list.addAll(bean.getDatas().getCommission_list());
                                adapter.notifyDataSetChanged();
                            }

                        }

                    }
                });
    }



    @Override
    protected void initData() {
        gologin();
        Log.e("xxxxxxxxxxxxxxxxx",curpage+"");
    }

    @Override
    protected void initListener() {
        // Relies on the views bound in initUI; the take-money view opens TakeMoneyActivity.
        tvYjTakeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MyRedPackageActivity.this,TakeMoneyActivity.class);
                startActivity(intent);
            }
        });
        lvHbDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter shows every loaded page, so look the item up in the accumulated list
                mId = list.get(position).getId();
                ToastUtil.openDetail(MyRedPackageActivity.this, mId);
            }
        });
    }

    /**
     * Both getters hand BaseActivity this activity, which also serves as the context for the
     * preferences and intents above.
     */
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
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        // After a one-second delay, curpage is advanced before the check. So with pageTotal 2 and
        // curpage 2, it becomes 3 and only the no-more-data toast shows. The footer animation ends
        // here right after the request starts, and the callback ends it again when the reply
        // arrives.
        ptrvHbRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 刷新事件具体的实现处理
                curpage++;
                if(curpage>pageTotal){
                    Toast.makeText(MyRedPackageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                }else{
                    loadPage(key,curpage);
                }

                ptrvHbRefresh.onFooterRefreshComplete();
            }
        }, 1000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        // Setting curpage to 1 before loading makes the callback rebuild the adapter from page 1
        // instead of appending.
        ptrvHbRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 刷新事件具体的实现处理
                curpage=1;
                        loadPage(key,curpage);
                ptrvHbRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }


}
