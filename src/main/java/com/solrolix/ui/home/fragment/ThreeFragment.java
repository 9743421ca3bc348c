/*
 * Shows a store's newest goods in a non-scrolling grid. onCreateView inflates the layout and binds
 * its views. onActivityCreated then sends a single GET for the store id saved in the "whj_login"
 * preferences. The callback parses the JSON with Gson and either shows the no-data layout or fills
 * the grid through DpjNewThreeAdapter, labelled with the first item's add time. onDestroyView
 * releases the bindings through the unbinder kept from creation.
 */
package com.solrolix.ui.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrolix.R;
import com.solrolix.bean.DpjNewThreeBean;
import com.solrolix.component.NoScrollGridView;
import com.solrolix.ui.home.adapter.DpjNewThreeAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 业务逻辑：对店铺最新商品的展示
 * <p></p>
 * 没有商品时显示无数据布局；首个商品的添加时间为空时隐藏时间文本
 */
public class ThreeFragment extends Fragment {
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.fthree_lv_main)
    NoScrollGridView fthreeLvMain;
    @BindView(R.id.jfsc_tv_time_two)
    TextView jfscTvTimeTwo;

    /**
     * Only read when the request URL is built; nothing shown here changes it, so the first page is
     * always requested.
     */
    private int curpage = 1;//默认当前页数
    private int pageTotal;
    private List<DpjNewThreeBean.DatasBean.GoodsListBean> listbean;
    private DpjNewThreeBean bean;
    private DpjNewThreeAdapter adapter;
    /**
     * Set in onCreateView and consumed in onDestroyView; unbinding twice throws.
     */
    Unbinder unbinder;
    private SwipeRefreshLayout mRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dpj_fragment_three, null, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because initView needs getActivity() to read the
        // preferences.
        initView();
    }

    private void initView() {

        SharedPreferences dpj_login = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        dpj_login.getString("key", null);
        // If no store id was saved this is null, and the concatenated URL then contains the text
        // "store_id=null".
        String storeId = dpj_login.getString("store_id", null);
        // With store id "5", the URL is BASE_URL followed by
        // "act=store&op=store_new_goods&store_id=5&curpage=1&page=10".
        OkHttpUtils
                .get()
                .url(ApiConfig.BASE_URL + "act=store" +
                        "&op=store_new_goods" +
                        "&store_id=" + storeId +
                        "&curpage=" + curpage +
                        "&page=10")
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the screen stays as inflated, with neither the grid
                    // filled nor the no-data layout forced visible.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int id) {
                        // The response can arrive after the fragment is detached or its view
                        // destroyed; by then unbind has nulled the bound fields, so the method
                        // returns early.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        bean = new DpjNewThreeBean();
                        try {
                            // Malformed JSON throws a subclass of JsonParseException, and empty
                            // input makes Gson return null. Both end up as a null bean, which the
                            // next check handles.
                            bean = gson.fromJson(response, DpjNewThreeBean.class);
                        } catch (JsonParseException e) {
                            bean = null;
                        }
                        // A missing bean, data object or goods list all lead to the same no-data
                        // layout as an empty list.
                        if (bean == null || bean.getDatas() == null || bean.getDatas().getGoods_list() == null) {
                            llNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        int size = bean.getDatas().getGoods_list().size();
                        if (size == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            listbean = bean.getDatas().getGoods_list();
                            // Only the first item's add time is shown, as one label for the whole
                            // grid; if that text is empty, the label is hidden.
                            if (StringUtils.isEmpty(listbean.get(0).getGoods_addtime_text())) {
                                jfscTvTimeTwo.setVisibility(View.GONE);
                            } else {
                                jfscTvTimeTwo.setText(listbean.get(0).getGoods_addtime_text());
                            }
                            // A new adapter is built from each successful response, replacing any
                            // earlier one on the grid.
                            adapter = new DpjNewThreeAdapter(getActivity(), listbean);
                            fthreeLvMain.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the view check in parseResponse relies on this to skip late
        // responses.
        unbinder.unbind();
    }
}
