/*
 * Shows a paged list of point-order records loaded from the server, with pull-down to reload and
 * pull-up to fetch the next page. onCreate and onResume both go through gologin, which opens the
 * login screen when no stored key exists and otherwise calls getData. getData posts the page size
 * and curpage; its response handler replaces the list on page 1 and appends on later pages.
 * curpage and pageTotal are the state shared between the refresh callbacks and that handler. Row
 * buttons call cancelDD or agreeDD, and a successful reply resets curpage to 1 and reloads through
 * gologin.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.JFDDBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.adapter.JFDDAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class JFddActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
                                                                                              PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.jfdd_list_ptrv_refresh)
    PullToRefreshView jfddListPtrvRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout      llNoData;
    @BindView(R.id.jfdd_lv_main)
    ListView          jfddLvMain;

    private Boolean               hasMore;
    /**
     * curpage is the 1-based page asked for next, page is the page size sent with each request,
     * and pageTotal holds the page count from the latest response, which onFooterRefresh compares
     * against.
     */
    private int                   curpage, page, pageTotal;
    private TitleWidget           jfdd_title_top;
    private JFDDBean              bean;
    private JFDDAdapter           adapter;
    private List<JFDDBean.DatasBean.OrderListBean> listBeen;

    /**
     * Starts on the first page with 10 rows per page, so the first request asks for rows 1 to 10.
     */
    public JFddActivity() {
        curpage = 1;
        page = 10;
    }

    /**
     * 加载布局文件
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the bound ids are looked up in
        // this layout; the listeners are attached only after binding, since the refresh view field
        // is null until then.
        setContentView(R.layout.activity_jfdd_main);
        ButterKnife.bind(this);
        jfddListPtrvRefresh.setOnFooterRefreshListener(this);
        jfddListPtrvRefresh.setOnHeaderRefreshListener(this);
        // The title widget is not one of the bound fields, so it is found by hand here.
        this.jfdd_title_top = (TitleWidget) this.findViewById(R.id.jfdd_title_top);
        this.jfdd_title_top.setTitle("兑换记录");
        // Loads the first page, or sends the user to log in when no key is stored.
        this.gologin();
    }

    /**
     * 初始化界面
     */
    protected void initUI() {
    }

    /**
     * 加载数据
     */
    protected void initData() {
    }

    /**
     * 添加事件
     */
    protected void initListener() {
    }

    /**
     * 获取上下文
     */
    protected Context getContext() {
        return this;
    }

    /**
     * 获取activity
     */
    protected Activity getActivity() {
        return this;
    }

    protected void onResume() {
        // Resetting to page 1 means that coming back to this screen, for example after logging in,
        // rebuilds the list from the start instead of appending to old pages.
        this.curpage = 1;
        this.gologin();
        super.onResume();
    }

    private void getData() {
        // The dialog is dismissed in both onError and handleResponse, so every finished request
        // closes it.
        final LoadingDialog loadingDialog = new LoadingDialog(this.getActivity(), null);
        loadingDialog.show();
        // The login key is read from the same preferences file that gologin checks, so getData
        // only runs once gologin has found a key.
        SharedPreferences sp = this.getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                   .url(ApiConfig.BASE_URL + " act=member_pointorder&op=orderlist" + "&page=" + page + "&curpage=" + curpage)
                   .addParams("key", key)
                   .addParams("order_key", "")
                   .addParams("state_type", "")
                   .build()
                   .execute(new StringCallback() {
                       public void onError(Call call, Exception e, int id) {
                           loadingDialog.dismiss();
                           Toast.makeText(JFddActivity.this.getActivity(), "加载失败",
                                          Toast.LENGTH_SHORT).show();
                       }

                       public void onResponse(String response, int id) {
                           this.handleResponse(response, id);
                       }

                       // Parses the reply into a JFDDBean, updates hasMore and pageTotal, toggles
                       // the empty placeholder, then fills or extends the list. When response is
                       // null, only the dialog is dismissed and bean is replaced with an empty
                       // one; the views stay as they were.
                       public void handleResponse(String response, int id) {
                           loadingDialog.dismiss();
                           Gson gson = new Gson();
                           JFddActivity.this.bean = new JFDDBean();
                           if (response != null) {
                               JFddActivity.this.bean = gson.fromJson(response, JFDDBean.class);
                               hasMore = JFddActivity.this.bean.isHasmore();
                               pageTotal = JFddActivity.this.bean.getPage_total();
                               Log.e("pageTotal", "" + pageTotal);
                               // no pages at all: show the empty placeholder instead of the list
                               if (pageTotal == 0) {
                                   JFddActivity.this.llNoData.setVisibility(View.VISIBLE);
                                   JFddActivity.this.jfddListPtrvRefresh.setVisibility(View.GONE);
                               } else {
                                   JFddActivity.this.llNoData.setVisibility(View.GONE);
                                   JFddActivity.this.jfddListPtrvRefresh.setVisibility(View.VISIBLE);
                               }

                               // On page 1 a new adapter wraps the order list from this reply.
                               // Later pages call addAll on that same listBeen object, so the
                               // adapter sees the new rows: 10 rows from page 1 plus 10 from page
                               // 2 gives 20 rows after notifyDataSetChanged.
                               if (JFddActivity.this.curpage == 1) {
                                   listBeen = JFddActivity.this.bean.getDatas().getOrder_list();
                                   JFddActivity.this.adapter = new JFDDAdapter(JFddActivity.this.getActivity(),
                                                                                               listBeen);
                                   JFddActivity.this.jfddLvMain.setAdapter(JFddActivity.this.adapter);
                                   JFddActivity.this.adapter.notifyDataSetChanged();
                               } else {
                                   // This branch needs an adapter and listBeen from an earlier
                                   // page-1 load, because it only extends them.
                                   listBeen.addAll(JFddActivity.this.bean.getDatas().getOrder_list());
                                   JFddActivity.this.adapter.notifyDataSetChanged();
                               }

                               // The row listeners are set again after each reply, so they always
                               // sit on whichever adapter is current, including the new one made
                               // for page 1.
                               JFddActivity.this.adapter.setsubClickListener(new JFDDAdapter.SubClickListener() {
                                   public void onSubClick(View v, String oid, int position) {
                                       // cancelDD runs asynchronously, so this notify redraws the
                                       // rows before the server answers; the real refresh comes
                                       // when cancelDD's success path reloads page 1.
                                       JFddActivity.this.cancelDD(oid);
                                       JFddActivity.this.adapter.notifyDataSetChanged();
                                       Log.e("detail", oid);
                                   }
                               });
                               JFddActivity.this.adapter.setagreeClickListener(new JFDDAdapter.AgreeClickListener() {
                                   public void onAgreeClick(View v, String oid, int position) {
                                       JFddActivity.this.agreeDD(oid);
                                       JFddActivity.this.adapter.notifyDataSetChanged();
                                   }
                               });
                           }

                       }
                   });
    }

    /**
     * Cancels order oid. org.json's getString turns a numeric code into text too, so a JSON code
     * of 200 or "200" both match. On success the list is refreshed through gologin. Otherwise the
     * server's datas.error is shown. Any parse failure is caught and a failure message is shown.
     */
    private void cancelDD(String oid) {
        SharedPreferences sp = this.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                   .url(ApiConfig.BASE_URL + " act=member_pointorder&op=cancel_order")
                   .addParams("key", key)
                   .addParams("order_id", oid)
                   .build()
                   .execute(new StringCallback() {
                       public void onError(Call call, Exception e, int id) {
                           Toast.makeText(JFddActivity.this.getActivity(), "取消失败",
                                          Toast.LENGTH_SHORT).show();
                       }

                       public void onResponse(String response, int id) {
                           this.handleResponse(response, id);
                       }

                       public void handleResponse(String response, int id) {
                           try {
                               JSONObject jsonObject = new JSONObject(response);
                               String cod = jsonObject.getString("code");
                               if (cod.equals("200")) {
                                   // Setting curpage to 1 before gologin makes the reload replace
                                   // the list instead of appending to it, so the changed order
                                   // state is shown from the first page.
                                   JFddActivity.this.adapter.notifyDataSetChanged();
                                   JFddActivity.this.curpage = 1;
                                   JFddActivity.this.gologin();
                                   Toast.makeText(JFddActivity.this.getActivity(), "订单已取消",
                                                  Toast.LENGTH_SHORT).show();
                               } else {
                                   // The error text is read from datas.error; if that object or
                                   // field is missing, the exception goes to the catch below and
                                   // the generic failure toast is shown.
                                   JSONObject datas = jsonObject.getJSONObject("datas");
                                   Toast.makeText(JFddActivity.this.getActivity(), datas.getString("error"),
                                                  Toast.LENGTH_SHORT).show();
                               }
                           } catch (Exception e) {
                               Toast.makeText(JFddActivity.this.getActivity(), "取消失败",
                                              Toast.LENGTH_SHORT).show();
                           }

                       }
                   });
    }

    /**
     * Confirms receipt of order oid with the receiving_order operation and follows the same
     * pattern as cancelDD. The code is read as a string and compared with "200", success reloads
     * page 1 through gologin, and any other code shows datas.error. A parse failure or a network
     * error shows the receipt-failure toast.
     */
    private void agreeDD(String oid) {
        SharedPreferences sp = this.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                   .url(ApiConfig.BASE_URL + " act=member_pointorder&op=receiving_order")
                   .addParams("key", key)
                   .addParams("order_id", oid)
                   .build()
                   .execute(new StringCallback() {
                       public void onError(Call call, Exception e, int id) {
                           Toast.makeText(JFddActivity.this.getActivity(), "确认收货失败",
                                          Toast.LENGTH_SHORT).show();
                       }

                       public void onResponse(String response, int id) {
                           this.handleResponse(response, id);
                       }

                       public void handleResponse(String response, int id) {
                           try {
                               JSONObject jsonObject = new JSONObject(response);
                               String cod = jsonObject.getString("code");
                               if (cod.equals("200")) {
                                   JFddActivity.this.adapter.notifyDataSetChanged();
                                   // Going back to page 1 before reloading keeps the list from
                                   // getting a second copy of the rows already shown.
                                   JFddActivity.this.curpage = 1;
                                   JFddActivity.this.gologin();
                                   Toast.makeText(JFddActivity.this.getActivity(), "已收货",
                                                  Toast.LENGTH_SHORT).show();
                               } else {
                                   JSONObject datas = jsonObject.getJSONObject("datas");
                                   Toast.makeText(JFddActivity.this.getActivity(), datas.getString("error"),
                                                  Toast.LENGTH_SHORT).show();
                               }
                           } catch (Exception e) {
                               Toast.makeText(JFddActivity.this.getActivity(), "确认收货失败",
                                              Toast.LENGTH_SHORT).show();
                           }

                       }
                   });
    }

    /**
     * Chooses between logging in and loading. When StringUtils.isEmpty reports the stored key
     * empty, LoginActivity is started and this activity stays open. Its onResume runs gologin
     * again when the user comes back, so the list loads once a key has been saved.
     */
    private void gologin() {
        SharedPreferences sp = this.getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(this.getActivity(), LoginActivity.class);
            this.getActivity().startActivity(intent);
        } else {
            this.getData();
        }

    }

    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs after a 1000 ms delay on the view's message queue, so the pull animation
        // is shown before the next page is requested.
        this.jfddListPtrvRefresh.postDelayed(new Runnable() {
                                                 public void run() {
                                                     // curpage is raised before the check. For example,
                                                     // with pageTotal 3 and curpage 3 it becomes 4, which
                                                     // is greater than 3, so the no-more-data toast is
                                                     // shown and no request is sent.
                                                     ++JFddActivity.this.curpage;
                                                     if (JFddActivity.this.curpage > pageTotal) {
                                                         Toast.makeText(JFddActivity.this.getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                                                     } else {
                                                         JFddActivity.this.getData();
                                                     }

                                                     // The footer is closed straight after getData is
                                                     // called, without waiting for the reply; the loading
                                                     // dialog shows that a request is still running.
                                                     JFddActivity.this.jfddListPtrvRefresh.onFooterRefreshComplete();
                                                 }
                                             }
                                                 ,
                                                 1000L);
    }

    public void onHeaderRefresh(PullToRefreshView view) {
        this.jfddListPtrvRefresh.postDelayed(new Runnable() {
                                                 public void run() {
                                                     // Going back to page 1 makes the response handler
                                                     // build a new adapter from the fresh first page
                                                     // instead of appending.
                                                     JFddActivity.this.curpage = 1;
                                                     JFddActivity.this.getData();
                                                     JFddActivity.this.jfddListPtrvRefresh.onHeaderRefreshComplete();
                                                 }
                                             }
                                                 ,
                                                 1000L);
    }
}
