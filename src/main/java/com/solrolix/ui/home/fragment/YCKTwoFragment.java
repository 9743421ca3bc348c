/*
 * Presents the rows returned by an HTTP GET with op=predepositlog in a pull-to-refresh list, ten
 * rows per request, using the "key" stored in the "whj_login" preferences. onResume resets curpage
 * to 1 and calls initView, which registers the header and footer listeners and calls getData. The
 * pull handlers call getData directly. The reply is parsed into a YjmxBean: page 1 installs a new
 * adapter over the returned list, and later pages append to it. Unparseable or empty replies leave
 * the list as it was.
 */
package com.solrolix.ui.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrolix.R;
import com.solrolix.bean.YjmxBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.adapter.YCKTwoAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class YCKTwoFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.yjmx_lv_fragment)
    ListView yjmxLvFragment;
    @BindView(R.id.yjmx_list_ptrv_refresh)
    PullToRefreshView yjmxListPtrvRefresh;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private int page = 10;
    /**
     * One-based page to request next; resume and header pulls set it to 1, and each footer pull
     * adds one.
     */
    private int curpage = 1;
    /**
     * Page total from the last parsed reply, used by footer pulls to decide whether another
     * request is sent.
     */
    private int pageTotal;
    private Boolean hasMore;
    private YjmxBean bean;
    private List<YjmxBean.DatasBean.ListBean> listBeen;
    private YCKTwoAdapter adapter;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_yjmx, null, false);

        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the fragment reloads the list from page 1.
        curpage = 1;
        initView();
    }

    /**
     * Reached only from onResume, so this is where the listeners get registered; pulls skip it and
     * call getData directly.
     */
    private void initView() {


        getData();


        yjmxListPtrvRefresh.setOnFooterRefreshListener(this);

        yjmxListPtrvRefresh.setOnHeaderRefreshListener(this);

    }

    private void getData() {
        final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
        dialog.show();
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // With curpage 3, the query ends with curpage=3&page=10.
        String url = ApiConfig.baseUrl+"act=member_fund&op=predepositlog&key="+key+"&curpage="+curpage+"&page="+page;
        // Saved so the callback knows which page the reply belongs to, even if curpage has changed
        // since.
        final int requestPage = curpage;
        Log.e("curpage",""+curpage);
        Log.e("page",""+page);

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        // The callback may arrive after the fragment has left its activity, so the
                        // toast needs getActivity to be non-null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        dialog.dismiss();
                        // Skips a reply for a page above the current curpage, such as a page-2
                        // reply arriving after a header pull has reset curpage to 1.
                        if (requestPage > curpage) {
                            return;
                        }
                        Gson gson = new Gson();
                        bean = new YjmxBean();
                        if (response != null) {
                            try {
                                // A JsonSyntaxException ends handling quietly; the dialog is
                                // already dismissed and the rows stay as they were.
                                bean = gson.fromJson(response, YjmxBean.class);
                            } catch (JsonSyntaxException e) {
                                return;
                            }
                            // Gson returns null for an empty body, so nothing is updated in that
                            // case either.
                            if (bean == null) {
                                return;
                            }
                            pageTotal = bean.getPage_total();
                            hasMore = bean.isHasmore();
                            // When the server reports zero pages, the list is hidden and the
                            // empty-state layout is shown.
                            if (pageTotal== 0) {
                                yjmxListPtrvRefresh.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                yjmxListPtrvRefresh.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }
                            if (bean.getDatas() != null && bean.getDatas().getList() != null) {
                                // A page-1 reply replaces the list and the adapter; other pages
                                // are added to the list the adapter already holds, then
                                // notifyDataSetChanged redraws it.
                                if (requestPage == 1) {
                                    listBeen = bean.getDatas().getList();
                                    adapter = new YCKTwoAdapter(getActivity(), listBeen);
                                    yjmxLvFragment.setAdapter(adapter);

                                } else {
                                    listBeen.addAll(bean.getDatas().getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }
                });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }






    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Handles the pull one second later on the main thread.
        yjmxListPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage++;
                // For example, with pageTotal 1, a pull moves curpage to 2, which exceeds 1, so
                // only the toast appears; curpage stays 2 until a header pull or a resume.
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    getData();
                }
                // Ends the footer animation once the request is sent, not when its reply arrives.
                yjmxListPtrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        yjmxListPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Starts over at page 1, so the reply rebuilds the adapter rather than appending.
                curpage = 1;
                getData();
                yjmxListPtrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
