/*
 * Shows paged evaluations for one goods item, with a popup filter and pull-to-refresh. initUI
 * binds the views and reads the goods id from the intent, and initData starts the unfiltered
 * request. After that, a filter row or a pull calls either initAll or getData(type). Both requests
 * parse the reply into pingJiaBean and call setData, which picks between the empty panel and the
 * list, replacing the list on page 1 and appending on later pages. The click, refresh and response
 * handlers all read and change the shared fields flag, type, curpage and pageTotal, so each
 * request must start after curpage is set.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.PingJiaBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.shop.adapter.PingJiaAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Registers itself as both refresh listeners of the PullToRefreshView, so footer pulls load the
 * next page and header pulls reload page 1.
 */
public class PingJiaActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pj_type)
    TextView tvPjType;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.ll_pj_type)
    LinearLayout llPjType;
    @BindView(R.id.lv_evaluate_list)
    ListView lvEvaluateList;
    @BindView(R.id.refresh)
    PullToRefreshView refresh;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private List<PingJiaBean.DatasBean.GoodsEvalListBean> goodsEvalList;
    /**
     * Last popup row chosen: 11 and the initial 0 send refreshes to the unfiltered request
     * (initData, then initAll); any other value sends them to getData(type).
     */
    private int flag;
    /**
     * 1-based page number sent as curpage; it is reset to 1 on every filter choice and header
     * pull, raised by footer pulls and lowered again when a request fails.
     */
    private int curpage = 1;
    /**
     * Sent as the page query parameter and never changed.
     */
    private int pageSize = 10;
    private String goodsId;
    private PingJiaBean pingJiaBean;
    private PingJiaAdapter adapter;
    /**
     * Page count from the last reply; footer pulls stop once curpage passes it, and a count of 0
     * selects the empty panel.
     */
    private int pageTotal;
    /**
     * Filter code from the last chosen popup row, "1" to "4"; refreshes reuse it while flag is
     * neither 0 nor 11.
     */
    private String type;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pingjia);
        ButterKnife.bind(this);

        refresh.setOnFooterRefreshListener(this);
        refresh.setOnHeaderRefreshListener(this);

        goodsId = getIntent().getStringExtra("goods_Id");
    }

    @Override
    protected void initData() {

        // Loads the unfiltered list; flag starts at 0, which later refreshes treat the same as the
        // All row.
        initAll();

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

    @OnClick({R.id.tv_back, R.id.ll_pj_type})
    public void onViewClicked(View view) {
        // Both ids reach this method through the binder's click listeners; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_pj_type:
                // The d4 icon marks the open popup; only a row choice swaps it back to d3, so
                // dismissing the popup with an outside touch leaves d4 showing.
                ivSign.setImageResource(R.drawable.d4);
                showPopupWindow(llPjType);
                break;
        }
    }


    /**
     * @description 分类弹窗
     */
    private void showPopupWindow(View view) {

        // The layout is inflated with a null parent, so the width and height given to the
        // PopupWindow decide its size.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pj_type, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//宽高


        RelativeLayout rlAll = (RelativeLayout) v.findViewById(R.id.rl_all);
        RelativeLayout rlHp = (RelativeLayout) v.findViewById(R.id.rl_hp);
        RelativeLayout rlZp = (RelativeLayout) v.findViewById(R.id.rl_zp);
        RelativeLayout rlCp = (RelativeLayout) v.findViewById(R.id.rl_cp);
        RelativeLayout rlYt = (RelativeLayout) v.findViewById(R.id.rl_yt);


        TextView tvAll = (TextView) v.findViewById(R.id.tv_all);
        TextView tvHp = (TextView) v.findViewById(R.id.tv_hp);
        TextView tvZp = (TextView) v.findViewById(R.id.tv_zp);
        TextView tvCp = (TextView) v.findViewById(R.id.tv_cp);
        TextView tvYt = (TextView) v.findViewById(R.id.tv_yt);
        TitleWidget titlePjList = (TitleWidget) v.findViewById(R.id.title_pj_list);

        // Each row copies its label into tvPjType, restores the d3 icon, records its flag,
        // restarts at page 1 and reloads before dismissing the popup. The All row goes through
        // initData, so no type is sent; the other rows send type "1" to "4" through getData.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvPjType.setText(tvAll.getText().toString());
                ivSign.setImageResource(R.drawable.d3);

                flag = 11;
                curpage = 1;

                initData();

                popupWindow.dismiss();
            }
        });
        rlHp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPjType.setText(tvHp.getText().toString());
                ivSign.setImageResource(R.drawable.d3);

                flag = 22;
                curpage = 1;
                type = "1";
                getData(type);

                popupWindow.dismiss();
            }
        });
        rlZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPjType.setText(tvZp.getText().toString());
                ivSign.setImageResource(R.drawable.d3);

                flag = 33;
                curpage = 1;
                type = "2";

                getData(type);

                popupWindow.dismiss();
            }
        });
        rlCp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPjType.setText(tvCp.getText().toString());
                ivSign.setImageResource(R.drawable.d3);

                flag = 44;
                curpage = 1;
                type = "3";

                getData(type);

                popupWindow.dismiss();
            }
        });
        rlYt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPjType.setText(tvYt.getText().toString());

                ivSign.setImageResource(R.drawable.d3);

                flag = 55;
                curpage = 1;
                type = "4";

                getData(type);

                popupWindow.dismiss();
            }
        });


        //获取Activity的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置Activity的透明度
        lp.alpha = 1; //0.0-1.0
        // Alpha 1 keeps the activity window fully opaque while the popup is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //设置属性
        getWindow().setAttributes(lp);
        //设置为可触发
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it, which runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Drops down below the anchor view, here the filter row llPjType.
        popupWindow.showAsDropDown(view);
        popupWindow.update();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                //设置Activity的属性
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                //设置Activity的透明度
                lp.alpha = 1; //0.0-1.0
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                //设置属性
                getActivity().getWindow().setAttributes(lp);
            }
        });


    }


    /**
     * 网络请求全部数据
     */
    protected void initAll() {


        // Each request gets its own dialog, and its callback dismisses that dialog on success or
        // failure.
        final LoadingDialog loadingDialog = new LoadingDialog(PingJiaActivity.this, null);
        loadingDialog.show();

        goodsId = getIntent().getStringExtra("goods_Id");
        // With curpage 1 the query ends in goods_id=<id>&curpage=1&page=10; no type parameter is
        // sent, so the reply is unfiltered.
        String url = ApiConfig.baseUrl + "act=goods&op=goods_evaluate&" +
                "goods_id=" + goodsId + "&" +
                "curpage=" + curpage + "&" +
                "page=" + pageSize;

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed first, so an exception in fromJson or setData
                        // does not leave it on screen.
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        Log.e("response", response);
                        pingJiaBean = gson.fromJson(response, PingJiaBean.class);

                        setData();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        loadingDialog.dismiss();
                        // Undoes the footer pull's increment so the failed page is requested again
                        // next time; for example, a failed page 3 leaves curpage at 2, while page
                        // 1 stays at 1.
                        if (curpage > 1) {
                            curpage--;
                        }
                        Toast.makeText(PingJiaActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * 网络请求部分数据
     */
    private void getData(String type) {

        final LoadingDialog loadingDialog = new LoadingDialog(PingJiaActivity.this, null);
        loadingDialog.show();

        goodsId = getIntent().getStringExtra("goods_Id");
        // Same as initAll except for type=<type> before curpage; with type "2" on page 1 the query
        // ends in type=2&curpage=1&page=10.
        String url = ApiConfig.baseUrl + "act=goods&op=goods_evaluate&" +
                "goods_id=" + goodsId + "&" +
                "type=" + type + "&" +
                "curpage=" + curpage + "&" +
                "page=" + pageSize;

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        loadingDialog.dismiss();

                        Gson gson = new Gson();
                        pingJiaBean = gson.fromJson(response, PingJiaBean.class);


                        setData();


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        loadingDialog.dismiss();
                        // Same rollback as initAll: a failed page 2 sets curpage back to 1.
                        if (curpage > 1) {
                            curpage--;
                        }
                        Toast.makeText(PingJiaActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 数据显示
     */
    private void setData() {

        // A page count of 0 means nothing to show: both refresh indicators are stopped and the
        // empty panel replaces the list.
        pageTotal = pingJiaBean.getPage_total();
        if (pageTotal == 0) {

            refresh.onFooterRefreshComplete();
            refresh.onHeaderRefreshComplete();
            initXQShow(1);

        } else {

            initXQShow(2);

            if (pingJiaBean != null) {

                // Page 1 replaces the list and builds a new adapter, which resets the ListView.
                // Later pages append to the same list and notify the existing adapter, so
                // appending needs goodsEvalList and adapter from an earlier page-1 reply.
                if (curpage == 1) {

                    goodsEvalList = pingJiaBean.getDatas().getGoods_eval_list();

                    adapter = new PingJiaAdapter(PingJiaActivity.this, goodsEvalList);
                    lvEvaluateList.setAdapter(adapter);

                } else {

                    goodsEvalList.addAll(pingJiaBean.getDatas().getGoods_eval_list());
                    adapter.notifyDataSetChanged();
                }
            }


        }


    }


    /**
     * -----------------------------------------------滑动控件的操作---------------------------------------------------------------------
     */

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        refresh.postDelayed(new Runnable() {


            @Override
            public void run() {
                // curpage is raised before the check: with pageTotal 3, a pull from page 3 makes
                // curpage 4, sends no request and shows the no-more-data toast.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(PingJiaActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    if (flag == 11 || flag == 0) {
                        initData();
                    } else {
                        getData(type);
                    }

                }
                // The footer indicator stops as soon as the request is started, not when its reply
                // arrives.
                refresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refresh.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Header pulls always restart at page 1, so setData replaces the list instead of
                // appending to it.
                curpage = 1;
                if (flag == 11 || flag == 0) {
                    initData();
                } else {
                    getData(type);
                }

                refresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    /**
     * 判断是有数据的
     */
    private void initXQShow(int dataState) {
        // A value of 1 shows the empty panel and hides the refresh view, and any other value does
        // the reverse; setData passes 1 only when pageTotal is 0.
        if (dataState == 1) {
            llNoData.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
    }
}
