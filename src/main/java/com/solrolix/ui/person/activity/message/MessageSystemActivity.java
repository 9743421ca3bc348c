/*
 * Lists the logged-in user's messages page by page, with pull-down refresh and pull-up loading.
 * initUI binds views and registers this activity as refresh listener; initData opens LoginActivity
 * when no key is stored and otherwise calls loadMessages. onResume resets to page 1 and loads
 * again. loadMessages requests page curpage of size page, replacing list and adapter on page 1 and
 * appending to them otherwise. curpage is shared by the refresh handlers and the callbacks, which
 * drop responses for a page that is no longer current. Tapping a row opens MessageDetailActivity
 * with that message's id.
 */
package com.solrolix.ui.person.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.solrolix.bean.MessageSystemBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.adapter.MessageSystemAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.util.StringUtils;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MessageSystemActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_message_list)
    TitleWidget titleMessageList;
    @BindView(R.id.message_lv_message_list)
    ListView messageLvMessageList;
    @BindView(R.id.message_list_ptrv_refresh)
    PullToRefreshView messageListPtrvRefresh;
    private MessageSystemBean messageSystemBean;
    private MessageSystemAdapter adapter;
    /**
     * Backs the adapter; item clicks index it by position, so it must be the same list the adapter
     * shows.
     */
    private List<MessageSystemBean.DatasBean.ListBean> list;
    /**
     * Page count from the latest response; footer refresh stops once curpage passes it.
     */
    private int pageTotal;
    private Boolean hasMore;
    /**
     * 1-based number of the page most recently requested.
     */
    private int curpage = 1;
    /**
     * Page size sent as the page parameter.
     */
    private int page = 10;
    private String ID;

    @Override
    protected void initListener() {
        messageLvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works because list is the adapter's own list, so row positions line up with its
                // entries.
                String msgId = list.get(position).getMessage_id().toString();
                Intent intent = new Intent(MessageSystemActivity.this, MessageDetailActivity.class);
                intent.putExtra("id",msgId);
                startActivity(intent);

            }
        });

    }


    @Override
    protected void initData() {

        // The refresh handlers also go through here, so every reload rechecks the stored key.
        gologin();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_message_system);
        ButterKnife.bind(this);
        titleMessageList.setTitle("消息列表");

        messageListPtrvRefresh.setOnFooterRefreshListener(this);// 上拉加载
        messageListPtrvRefresh.setOnHeaderRefreshListener(this);// 下拉刷新
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, reloading the list from the first page.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        // Reset to 1 so the response rebuilds the list instead of appending to it.
        curpage = 1;
        loadMessages(key);
    }

    private void gologin() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);

        // A null or empty key sends the user to the login screen and no request is made.
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            loadMessages(key);
        }
    }

    private void loadMessages(String userKey) {
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        // Snapshot of the requested page. If the footer moves to page 3 and a pull-down sets
        // curpage to 1 before page 3 answers, reqPage 3 no longer equals curpage 1 and that
        // response is ignored.
        final int reqPage = curpage;
        String url = ApiConfig.BASE_URL + "act=member_message&op=get_message_list&key=" + userKey + "&curpage=" + curpage + "&page=" + page;
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response,int id) {
                parseListResponse((String) response,id);
            }
            @Override
            public void onError(Call call, Exception e,int id) {
                loadingDialog.dismiss();
                // Undoes the footer's increment so the next pull retries the same page, e.g. page
                // 2 fails and curpage returns to 1; skipped when the request is stale or already
                // at page 1.
                if (reqPage == curpage && curpage > 1) {
                    curpage--;
                }
            }
            public void parseListResponse(String response,int id){
                loadingDialog.dismiss();

                // The dialog was already dismissed, so discarding a stale response leaves no
                // spinner behind.
                if (reqPage != curpage) {
                    return;
                }
                MessageSystemBean messageSystemBean = JsonParser.getInstance().fromJson(response, MessageSystemBean.class);
                if (messageSystemBean == null) {
                    return;
                }
                hasMore = messageSystemBean.isHasmore();
                pageTotal = messageSystemBean.getPage_total();
                // Zero pages hides the refresh container and shows the empty-state layout instead.
                if (pageTotal == 0) {
                    messageListPtrvRefresh.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    messageListPtrvRefresh.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                if (messageSystemBean != null) {
                    // Page 1 builds a new adapter over the fresh list; later pages append to the
                    // list from an earlier page-1 response and notify the existing adapter.
                    if (curpage == 1) {
                        list = messageSystemBean.getDatas().getList();
                        adapter = new MessageSystemAdapter(getActivity(), list);
                        messageLvMessageList.setAdapter(adapter);
                    } else {
                        list.addAll(messageSystemBean.getDatas().getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Posted through the view with a 1000 ms delay, so it runs later on the UI thread.
        messageListPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Incremented before the check: with pageTotal 3 and curpage 3, curpage becomes 4,
                // exceeds 3, and a toast replaces the request.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(MessageSystemActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    initData();
                }
                // Called right after the request is issued, so the footer indicator hides before
                // the page arrives.
                messageListPtrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        messageListPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Back to page 1 so the response replaces the list and adapter.
                curpage = 1;
                initData();
                messageListPtrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    @Override
    protected Context getContext() {
        // getContext and getActivity both return this activity for BaseActivity and for the
        // preference lookups above.
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
