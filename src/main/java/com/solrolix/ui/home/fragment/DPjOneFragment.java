/*
 * Shows a paged list of stores fetched as JSON from the shop index endpoint, with pull-to-refresh
 * and a keyword search. onResume and a header pull reset curpage to 1 and call initView, which
 * replaces the list. A footer pull increments curpage and calls initView again, which appends the
 * next page to listBeen. A category id sc_id saved in the "whj_login" preferences by
 * DPjTwoFragment narrows the listing, and tapping a store saves its store_id there before opening
 * DPJEndActivity. curpage, pageTotal, listBeen and adapter are shared by the refresh handlers and
 * the response callbacks, so each callback works on whatever state the previous one left.
 */
package com.solrolix.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrolix.R;
import com.solrolix.bean.DPJOneBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.dpj.DPJEndActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DPjOneFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {
    /**
     * These package-private fields are assigned directly by the binder class, so their names and
     * types must match what it casts to.
     */
    @BindView(R.id.dpj_text_adress)
    TextView dpjTextAdress;
    @BindView(R.id.dpj_text_sosuo)
    EditText dpjTextSosuo;
    @BindView(R.id.dpj_ll_wlq)
    LinearLayout dpjLlWlq;
    @BindView(R.id.dpj_lv_wlq)
    ListView dpjLvWlq;
    @BindView(R.id.ptrv_onefragment_refresh)
    PullToRefreshView ptrvOnefragmentRefresh;
    @BindView(R.id.dpj_img_test)
    ImageView dpjImgTest;
    @BindView(R.id.dpj_tv_test)
    TextView dpjTvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.djj_ll_ylq)
    LinearLayout djjLlYlq;
    @BindView(R.id.djj_lv_ylq)
    NoScrollListView djjLvYlq;
    @BindView(R.id.djj_ll_ysx)
    LinearLayout djjLlYsx;
    @BindView(R.id.djj_lv_ysx)
    NoScrollListView djjLvYsx;
    @BindView(R.id.dpj_img_sosuo)
    TextView dpjImgSosuo;
    /**
     * Rebuilt whenever page 1 or a search result arrives, while appended pages reuse it and only
     * notify it.
     */
    private DpjOneAdapter adapter;
    private List<DPJOneBean.DatasBean.StoreListBean> listBeen;
    private DPJOneBean bean;
    private DPJOneBean.DatasBean.StoreListBean itemBean;
    private Unbinder unbinder;

    /**
     * Page size sent as the "page" query parameter, not a page number; curpage holds the page
     * index.
     */
    private int page=10;
    private int curpage=1;//当前页
    private int pageTotal=0;//总共多少页
    /**
     * Binding happens here, before any refresh or request can touch the bound fields, and the
     * fragment then registers itself for both pull directions.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dpj_one, null, false);
        unbinder = ButterKnife.bind(this, view);
        ptrvOnefragmentRefresh.setOnHeaderRefreshListener(this);
        ptrvOnefragmentRefresh.setOnFooterRefreshListener(this);
            return view;

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, starting again from page 1.
        curpage = 1;
        initView();
    }

    /**
     * Builds the request from curpage and page, so callers set curpage first: onResume and
     * onHeaderRefresh set it to 1, and onFooterRefresh increments it. Without a saved sc_id the
     * request sends an empty keyword and area for the full listing; with one it filters by that
     * category.
     */
    private void initView() {
        String url;
        SharedPreferences sp=getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key=sp.getString("key",null);
        String sc_id=sp.getString("sc_id",null);
        if (StringUtils.isEmpty(sc_id)){
             url= ApiConfig.baseUrl+"act=shop&op=index&key=4&page="+page+"&curpage="+curpage+"&keyword=&area_info=";
        }else {
            url = ApiConfig.baseUrl+"act=shop&op=index&key=4&page="+page+"&curpage="+curpage+"&sc_id="+sc_id;
            Log.e("sc_id",sc_id);
        }
        Log.e("url",url);
         // The request is asynchronous, so initView returns before the list changes.
         OkHttpUtils.get().url(url).build().execute(new StringCallback() {
             @Override
             public void onError(Call call, Exception e, int id) {
                 showError();
             }

             @Override
             public void onResponse(Object response, int id) {
                 handleResponse((String) response, id);
             }

             // Any exception while parsing or reading the body, such as a missing datas object,
             // ends in the error toast.
             public void handleResponse(String ress, int id){
                 Log.e("response -------", ress);

                 Gson gson=new Gson();
                 bean=new DPJOneBean();
                 try {
                     bean=gson.fromJson(ress,DPJOneBean.class);
                     pageTotal = bean.getPage_total();
                     // Page 1 replaces the data and the adapter, and later pages add to the same
                     // list. For example, with pageTotal 3 the footer pulls that bring curpage to
                     // 2 and then 3 each append up to 10 more stores.
                     if (curpage == 1) {
                         listBeen = bean.getDatas().getStore_list();
                         adapter = new DpjOneAdapter(getActivity(), listBeen);
                         dpjLvWlq.setAdapter(adapter);
                     }else {
                         listBeen.addAll(bean.getDatas().getStore_list());
                         adapter.notifyDataSetChanged();
                     }
                     // The item click listener is set again after every response, so it is in
                     // place once data is shown.
                     setData();
                     // The choice between the list and the empty view depends on the accumulated
                     // total, not on the page just received.
                     if(listBeen.size()==0){
                         dpjLvWlq.setVisibility(View.GONE);
                         llNoData.setVisibility(View.VISIBLE);
                     }else {
                         dpjLvWlq.setVisibility(View.VISIBLE);
                         llNoData.setVisibility(View.GONE);
                     }
                 }catch (Exception e){
                     showError();
                 }
             }
         });


    }

    private void setData() {
        dpjLvWlq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read from the adapter at tap time, so it comes from whichever
                // adapter is current.
                itemBean=( DPJOneBean.DatasBean.StoreListBean) adapter.getItem(i);
                Intent intent=new Intent(getActivity(), DPJEndActivity.class);
                SharedPreferences sp=getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("store_id",itemBean.getStore_id());
                // commit writes synchronously, so store_id is already in the preferences when
                // DPJEndActivity is started.
                editor.commit();
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the delayed refresh runnables check
        // ptrvOnefragmentRefresh for null before using views.
        unbinder.unbind();
    }

    private void showError() {
        // A response can arrive after the fragment has left its activity, and the toast is skipped
        // then.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.dpj_img_sosuo, R.id.dpj_text_adress})
    public void onClick(View view) {
        // Both ids arrive here through the binder's click listeners, and only the search view
        // starts a request.
        switch (view.getId()) {
            case R.id.dpj_img_sosuo:
                goSerch(dpjTextSosuo.getText().toString());
                break;
            case R.id.dpj_text_adress:
                break;
        }
    }

    /**
     * The typed text passes through Uri.encode, so spaces, '&' and non-ASCII characters stay
     * inside the keyword parameter.
     */
    private void goSerch(String strtext) {
        // Search always requests the first page of 10. It resets curpage and pageTotal so footer
        // pulls do not append listing pages to the results.
        String url = ApiConfig.baseUrl+"act=shop&op=index&key=4&page=10&curpage=1&keyword="+Uri.encode(strtext)+"&area_info=";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String ress, int id){
                Gson gson=new Gson();
                bean=new DPJOneBean();
                // A null body leaves the list untouched.
                if (ress!=null) {

                    try {
                    bean = gson.fromJson(ress, DPJOneBean.class);
                    listBeen = bean.getDatas().getStore_list();
                    curpage = 1;
                    pageTotal = 1;
                    setData();
                    // When the response has no store_list, the test image and text are shown and
                    // an empty list is substituted so the adapter still gets a list.
                    if (listBeen == null) {
                        dpjImgTest.setVisibility(View.VISIBLE);
                        dpjTvTest.setVisibility(View.VISIBLE);
                        listBeen = new ArrayList<>();
                    }
                    // Results always replace the adapter, and nothing from earlier pages is kept.
                    adapter = new DpjOneAdapter(getActivity(), listBeen);
                    dpjLvWlq.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        showError();
                    }

                }
            }
        });
    }

    private void goFenlei(String searchText) {
        // Requests page 1 with an empty sc_id and replaces the list and adapter with the result,
        // like a search but without changing curpage or pageTotal.
        String url = ApiConfig.baseUrl+"act=shop&op=index&key=4&page=10&curpage=1&sc_id=";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String ress, int id){
                Gson gson=new Gson();
                bean=new DPJOneBean();
                if (ress!=null) {

                    bean = gson.fromJson(ress, DPJOneBean.class);
                    listBeen = bean.getDatas().getStore_list();
                    setData();
                    if (listBeen == null) {
                        dpjImgTest.setVisibility(View.VISIBLE);
                        dpjTvTest.setVisibility(View.VISIBLE);
                    }
                    adapter = new DpjOneAdapter(getActivity(), listBeen);
                    dpjLvWlq.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs after a one-second delay, by which time the views may have been unbound.
        // With pageTotal 2 and curpage 2, the pull makes curpage 3, which exceeds 2, so only the
        // no-more-data toast shows and curpage stays at 3 until a header pull or a resume resets
        // it.
        ptrvOnefragmentRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrvOnefragmentRefresh == null) {
                    return;
                }
                curpage++ ;
                if (curpage > pageTotal){
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                }else{
                    initView();
                }
                // The footer indicator is cleared as soon as the request is sent, not when its
                // response arrives.
                ptrvOnefragmentRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvOnefragmentRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrvOnefragmentRefresh == null) {
                    return;
                }
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                curpage = 1;
                initView();
                ptrvOnefragmentRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
