/*
 * Shows the member's virtual-goods orders in three tabs, with search by order key, paging through
 * pull-to-refresh, and per-row cancel and pay actions. onCreateView binds the views, registers the
 * WX API, selects tab 1 and loads page 1; tab and search taps reset curpage to 1 and then call
 * getDataFromHttp or goSearch. Both POST to the order_list endpoint with state_type set from
 * title, parse the reply into fictitiousOrderBean, and then either install a new adapter over
 * order_list on page 1 or append to that list. The adapter shares the order_list reference with
 * the fragment. It reports a successful cancel by sending message 2 to the fragment's handler,
 * which reloads page 1. Its pay dialog records a channel in flag and sends message 1 to its own
 * handler, which fetches payment parameters and passes them to WxPayHelper or AlipayHelper.
 */
package com.solrolix.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.bean.AlipayResult;
import com.solrolix.bean.CancelOrderBean;
import com.solrolix.bean.FictitiousOrderBean;
import com.solrolix.bean.OrderInfoBean;
import com.solrolix.bean.WXPayResult;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.adapter.FormItemAdapter;
import com.solrolix.ui.shop.activity.XNDDXQActivity;
import com.solrolix.util.AlipayHelper;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.AppConfig;
import com.solrolix.util.ToastUtil;
import com.solrolix.util.WxPayHelper;
import com.solrolix.view.LoadingDialog;
import com.solrolix.view.PopProgressDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 虚拟商品
 */

public class FictitiousFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * Assigned by FictitiousFragment$$ViewBinder in onCreateView. Each tab consists of a label
     * tvN, an indicator viewN and a clickable container llFormN, and initTitle restyles all three
     * together.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_form1)
    LinearLayout llForm1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_form2)
    LinearLayout llForm2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_form3)
    LinearLayout llForm3;
    @BindView(R.id.lv_form)
    ListView lvForm;
    /**
     * Copied from page_total in every list response. 0 shows the empty placeholder, and
     * onFooterRefresh stops paging once curpage passes it.
     */
    private int pageTotal;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.llyt_no_have_bill)
    LinearLayout llytNoHaveBill;
    private WeakReference<Context> m_WeakReference;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Sent as state_type: "" for tab 1, "state_new" for tab 2, "state_pay" for tab 3. It is kept
     * so that refreshes and searches repeat the current tab.
     */
    private String title;
    /**
     * Text of the search box when the last tab or search tap happened; when non-empty, footer
     * refresh pages through goSearch instead of getDataFromHttp.
     */
    private String orderKey;
    /**
     * Created and registered with AppConfig.WX_APP_ID in onCreateView, then passed to
     * WxPayHelper.pay by the adapter.
     */
    private IWXAPI api;
    private List<FictitiousOrderBean.DatasBean.OrderListBean> m_list;
    private FictitiousOrderAdapter adapter;
    /**
     * The same list object the adapter renders, so addAll followed by notifyDataSetChanged shows
     * appended pages. Row clicks index into it by position.
     */
    private List<FictitiousOrderBean.DatasBean.OrderListBean> order_list;
    private String orderId;
    private FictitiousOrderBean fictitiousOrderBean;
    @BindView(R.id.refresh)
    PullToRefreshView refresh;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private boolean isFirstLoad = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fictitiousfragment, null, false);
        // Must run before initTitle and the listener setup below, because those use the bound
        // fields.
        ButterKnife.bind(this, inflate);
        api = WXAPIFactory.createWXAPI(getActivity(), AppConfig.WX_APP_ID);
        api.registerApp(AppConfig.WX_APP_ID);
        // An empty state_type matches tab 1, which initTitle(1) highlights next.
        title = "";
        initTitle(1);
        initData();
        refresh.setOnFooterRefreshListener(this);
        refresh.setOnHeaderRefreshListener(this);
        lvForm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row position indexes order_list directly; the chosen order_id is passed to
                // XNDDXQActivity under the extra "orderId".
                orderId = order_list.get(position).getOrder_id();
                Log.e("orderId=orderId==", orderId);
                Intent intent = new Intent(getActivity(), XNDDXQActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
        return inflate;
    }

    /**
     * An index of 1 shows the no-orders placeholder and hides the pull-to-refresh list; any other
     * value does the reverse.
     */
    private void inintXQShow(int index) {
        switch (index) {
            case 1:
                llytNoHaveBill.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                break;
            default:
                llytNoHaveBill.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The first load always uses the current title and curpage, which start as "" and 1.
     */
    private void initData() {
        m_list = new ArrayList<>();
        getDataFromHttp(title);
    }

    /**
     * Sends page (10 rows) and curpage in the URL. order_key is always empty here, so this path
     * does not filter by the search box.
     */
    private void getDataFromHttp(final String title) {
        final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
        dialog.showLoading();
        // The session key is read from the "whj_login" preferences and is null when none was
        // stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        String url = ApiConfig.BASE_URL + "act=member_vr_order&op=order_list&page=" + page + "&curpage=" + curpage;
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("order_key", "")
                .addParams("state_type", title)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.hideLoading();
                Log.e("aaaa", e.toString());
            }


            public void handleResponse(String response, int id) {
                dialog.hideLoading();
                Log.e("response7777", response);
                Gson gson = new Gson();
                // Parsed into the shared field, which the adapter path and later pages read.
                fictitiousOrderBean = gson.fromJson(response, FictitiousOrderBean.class);
                pageTotal = fictitiousOrderBean.getPage_total();
                // With no pages, both refresh indicators are closed and the placeholder is shown.
                // The adapter and order_list are left as they were.
                if (pageTotal == 0) {
                    refresh.onFooterRefreshComplete();
                    refresh.onHeaderRefreshComplete();
                    inintXQShow(1);
                } else {
                    inintXQShow(2);
                    if (fictitiousOrderBean != null) {
                        // Page 1 replaces the list and the adapter. A later page appends, so for
                        // example a first page of 10 rows followed by a footer refresh at curpage
                        // 2 that returns 10 more gives 20 rows in the same adapter.
                        if (curpage == 1) {
                            order_list = fictitiousOrderBean.getDatas().getOrder_list();
                            adapter = new FictitiousOrderAdapter(getActivity(), order_list, handler);
                            lvForm.setAdapter(adapter);
                        } else {
                            order_list.addAll(fictitiousOrderBean.getDatas().getOrder_list());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
    }


    @OnClick({R.id.ll_form1, R.id.ll_form2, R.id.ll_form3, R.id.tv_search})
    public void onClick(View view) {
        // Reset before the switch, so every tab change and search starts again at page 1.
        curpage = 1;
        switch (view.getId()) {
            case R.id.ll_form1:
                isFirstLoad = false;
                initTitle(1);
                m_list.clear();
                title = "";
                // The tab branches still honour the search box: non-empty text runs goSearch with
                // the new tab's title, so the search is limited to that tab.
                orderKey = etSearchText.getText().toString();
                if (orderKey.isEmpty()) {
                    m_list.clear();
                    getDataFromHttp(title);
                } else {
                    m_list.clear();
                    goSearch(title);
                }
                break;
            case R.id.ll_form2:
                initTitle(2);
                isFirstLoad = false;
                m_list.clear();
                title = "state_new";
                orderKey = etSearchText.getText().toString();
                if (orderKey.isEmpty()) {
                    m_list.clear();
                    getDataFromHttp(title);
                } else {
                    m_list.clear();
                    goSearch(title);
                }
                break;
            case R.id.ll_form3:
                initTitle(3);
                isFirstLoad = false;
                m_list.clear();
                title = "state_pay";
                orderKey = etSearchText.getText().toString();
                if (orderKey.isEmpty()) {
                    m_list.clear();
                    getDataFromHttp(title);
                } else {
                    m_list.clear();
                    goSearch(title);
                }
                break;


            // Searching keeps the current tab's title and changes only the order_key that is sent.
            case R.id.tv_search:
                orderKey = etSearchText.getText().toString();
                Log.e("orderKey33", orderKey);
                m_list.clear();
                goSearch(title);
                break;
        }
    }


    /**
     * Same request as the list load but with order_key taken from the search box. The URL asks
     * for the curpage field, which also chooses between replacing and appending. The placeholder
     * is shown when there are no pages, and the list otherwise.
     */
    private void goSearch(final String title) {
        final PopProgressDialog pp = new PopProgressDialog(getActivity(), R.layout.pop_progress);
        pp.showProgress();
        // Re-read here, so orderKey always matches the box at request time, whoever calls.
        orderKey = etSearchText.getText().toString();
        m_list.clear();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        // The page size of 10 is written into the URL here, where getDataFromHttp reads it from
        // the page field.
        String url = ApiConfig.BASE_URL + "act=member_vr_order&op=order_list&page=10&curpage=" + curpage;
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("order_key", orderKey)
                .addParams("state_type", title)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                pp.hideProgress();
                Log.e("aaaa", e.toString());
            }

            public void handleResponse(String response, int id) {
                pp.hideProgress();
                Log.e("response---", "" + response);
                Gson gson = new Gson();
                fictitiousOrderBean = gson.fromJson(response, FictitiousOrderBean.class);
                pageTotal = fictitiousOrderBean.getPage_total();
                // This branch only switches between the placeholder and the list.
                if (pageTotal == 0) {
                    refresh.onFooterRefreshComplete();
                    refresh.onHeaderRefreshComplete();
                    inintXQShow(1);
                } else {
                    inintXQShow(2);
                }
                // Unlike getDataFromHttp, this list update also runs when pageTotal is 0.
                if (fictitiousOrderBean != null) {
                    if (curpage == 1) {
                        order_list = fictitiousOrderBean.getDatas().getOrder_list();
                        adapter = new FictitiousOrderAdapter(getActivity(), order_list, handler);
                        lvForm.setAdapter(adapter);
                    } else {
                        order_list.addAll(fictitiousOrderBean.getDatas().getOrder_list());
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }


    /**
     * Highlights tab i in title_bg_gold and shows its indicator. The other two labels turn
     * font_black and their indicators turn INVISIBLE, so they still take up space. Values other
     * than 1, 2 and 3 change nothing.
     */
    private void initTitle(int i) {
        switch (i) {
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.title_bg_gold));
                tv2.setTextColor(getResources().getColor(R.color.font_black));
                tv3.setTextColor(getResources().getColor(R.color.font_black));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv2.setTextColor(getResources().getColor(R.color.title_bg_gold));
                tv1.setTextColor(getResources().getColor(R.color.font_black));
                tv3.setTextColor(getResources().getColor(R.color.font_black));
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv3.setTextColor(getResources().getColor(R.color.title_bg_gold));
                tv2.setTextColor(getResources().getColor(R.color.font_black));
                tv1.setTextColor(getResources().getColor(R.color.font_black));
                view3.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * Rows per page, sent by getDataFromHttp.
     */
    private int page = 10;
    /**
     * 1-based. Header refresh, a tab or search tap, and a successful cancel reset it to 1, and
     * footer refresh advances it.
     */
    private int curpage = 1;

    /**
     * Runs after a one-second delay. curpage is incremented before the check, so with pageTotal 3
     * a pull at curpage 3 makes it 4, which is more than 3, so a "no more data" toast appears
     * instead of a request. Each further pull increments it again until a header refresh or a tap
     * resets it.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else if (orderKey != null && !orderKey.isEmpty()) {
                    goSearch(title);
                } else {
                    getDataFromHttp(title);
                }
                // Closes the footer indicator as soon as the request has been issued, without
                // waiting for the response.
                refresh.onFooterRefreshComplete();
            }
        }, 1000);

    }

    /**
     * Runs on the main thread. Message 2 comes from the adapter after a successful cancel and
     * reloads page 1 of the current tab through getDataFromHttp, which sends an empty order_key.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    curpage = 1;
                    getDataFromHttp(title);
                    break;
            }
        }
    };

    /**
     * After a one-second delay, reloads page 1 of the current tab and closes the header indicator
     * right away.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage = 1;
                getDataFromHttp(title);
                refresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    /**
     * Renders one order per row and owns the cancel and pay flows. listBean is the fragment's
     * order_list, and mhandler is the fragment's handler, used to ask for a reload.
     */
    class FictitiousOrderAdapter extends BaseAdapter {

        private final Handler mhandler;
        private Context context;
        private List<FictitiousOrderBean.DatasBean.OrderListBean> listBean;
        private FictitiousOrderAdapter formAdapter;
        private int num;
        private String goods_price;
        private CancelOrderBean cancelOrderBean;
        private String orderInfo;
        /**
         * Payment channel chosen in the dialog: 111 for the WX row, 222 for the other. It starts
         * at 0 and is a field, so a choice stays in place across later dialogs.
         */
        private int flag;
        private OrderInfoBean orderInfoBean;
        private String tvDisplayStatuesItemOrder;
        /**
         * Overwritten by every getView call and again by the pay click; show() reads it, which is
         * why the pay click sets it just before calling show().
         */
        private FictitiousOrderBean.DatasBean.OrderListBean orderListBean;
        /**
         * A field rather than a local, reassigned on every getView call to the holder of the row
         * being drawn.
         */
        ViewHolder holder = null;
        private String orderId;
        private String orderNumber;
        private ImageView ivClose;
        private Dialog dialog;
        private View inflate;
        private ImageView ivWeixinSelect;
        private ImageView ivZfbSelect;
        private RelativeLayout rlWeixinPay;
        private RelativeLayout rlZfbPay;
        private TextView tvEnsurePay;
        private int orderState;
        private TextView tvMoney;
        private FormItemAdapter formItemAdapter;

        public FictitiousOrderAdapter(Context context, List<FictitiousOrderBean.DatasBean.OrderListBean> listBean, Handler handler) {
            this.context = context;
            this.listBean = listBean;
            this.mhandler = handler;
        }

        @Override
        public int getCount() {
            return listBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // A recycled row reuses the views found earlier through its tagged holder; only a new
            // row inflates the layout and looks them up.
            if (view == null) {
                view = View.inflate(context, R.layout.item_fictitious_order, null);
                holder = new ViewHolder();
                holder.goodsImage = (ImageView) view.findViewById(R.id.iv_goods_img);
                holder.merchantName = (TextView) view.findViewById(R.id.tv_mechant_item_order);
                holder.displayStatus = (TextView) view.findViewById(R.id.tv_display_statues_item_order);
                holder.goodsName = (TextView) view.findViewById(R.id.tv_good_name);
                holder.price = (TextView) view.findViewById(R.id.tv_price);
                holder.number = (TextView) view.findViewById(R.id.tv_number);
                holder.totalMoney = (TextView) view.findViewById(R.id.tv_total_money);
                holder.evaluateText = (TextView) view.findViewById(R.id.tv_ms_pingjia);
                holder.cancelText = (TextView) view.findViewById(R.id.tv_cancel_order);
                holder.payText = (TextView) view.findViewById(R.id.tv_pay);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            orderListBean = listBean.get(position);

            holder.merchantName.setText(orderListBean.getStore_name());
            holder.displayStatus.setText(orderListBean.getState_desc());
            holder.goodsName.setText(orderListBean.getGoods_name());
            holder.price.setText("¥" + orderListBean.getGoods_price());
            holder.number.setText("x" + orderListBean.getGoods_num());
            holder.totalMoney.setText("合计¥" + orderListBean.getOrder_amount());
            // Replaces the plain text set just above with the styled version of the same string.
            holder.totalMoney.setText(getStyle("合计¥" + orderListBean.getOrder_amount()));
            Double rcb_amount = Double.valueOf(orderListBean.getRcb_amount());
            Double pd_amount = Double.valueOf(orderListBean.getPd_amount());
            double order_amount = Double.valueOf(orderListBean.getOrder_amount());
            // No rounding is applied. The amounts are subtracted as decimals, so no binary
            // trailing digits appear.
            String pay = new BigDecimal(orderListBean.getOrder_amount()).subtract(new BigDecimal(orderListBean.getRcb_amount())).subtract(new BigDecimal(orderListBean.getPd_amount())).toPlainString();
            // With order_amount 100.00, rcb_amount 20.00 and pd_amount 5.50, pay is 74.50 and the
            // label reads 订单支付¥74.50. The result's scale is the largest of the three, so the
            // trailing zero is kept.
            holder.payText.setText("订单支付¥" + pay);


            // The default picture is shown while loading and again if the load fails.
            Picasso.with(context).load(orderListBean.getGoods_image_url())
                    .placeholder(R.drawable.defult_picture)
                    .error(R.drawable.defult_picture)
                    .into(holder.goodsImage);
            // Integer.parseInt throws NumberFormatException if order_state is not an integer
            // string. Each handled state sets the visibility of the buttons explicitly, because a
            // recycled row keeps the visibility from its previous order.
            orderState = Integer.parseInt(orderListBean.getOrder_state());
            if (orderState == 0) {
                holder.evaluateText.setVisibility(View.GONE);
                holder.cancelText.setVisibility(View.GONE);
                holder.payText.setVisibility(View.GONE);
            }
            //待支付
            if (orderState == 10) {
                holder.evaluateText.setVisibility(View.GONE);
                if (orderListBean.isIf_pay()) {
                    holder.payText.setVisibility(View.VISIBLE);
                } else {
                    holder.payText.setVisibility(View.GONE);
                }
                if (orderListBean.isIf_cancel()) {
                    holder.cancelText.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelText.setVisibility(View.GONE);
                }

            }
            if (orderState == 20) {
                holder.evaluateText.setVisibility(View.GONE);
                holder.cancelText.setVisibility(View.GONE);
                holder.payText.setVisibility(View.GONE);

            }
            if (orderState == 40) {
                if (orderListBean.isIf_evaluation()) {
                    holder.evaluateText.setVisibility(View.VISIBLE);
                } else {
                    holder.evaluateText.setVisibility(View.GONE);
                }
                holder.cancelText.setVisibility(View.GONE);
                holder.payText.setVisibility(View.GONE);
            }
            holder.evaluateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Asks for confirmation first; only the positive button sends the order_cancel request
            // for this row.
            holder.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new AlertDialog.Builder(context).setTitle("重要提示").setMessage("确实要取消订单么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // position is captured final from getView, so the order id is read at
                            // confirm time from the row the button belongs to.
                            orderId = listBean.get(position).getOrder_id();
                            Log.e("orderId====", orderId);
                            String url = ApiConfig.BASE_URL + "act=member_vr_order&op=order_cancel";
                            SharedPreferences sharedPreferences = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                            String key = sharedPreferences.getString("key", null);
                            Log.e("orderId---orderId---", orderId);
                            OkHttpUtils.post().url(url)
                                    .addParams("key", key)
                                    .addParams("order_id", orderId)
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    handleResponse(response, id);


                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("eeeeeeeeeee", e.toString());
                                }


                                public void handleResponse(String response, int id) {
                                    Log.e("response=====", response);
                                    cancelOrderBean = new CancelOrderBean();
                                    Gson gson = new Gson();
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String code = jsonObject.optString("code");
                                        // A code of "200" tells the fragment to reload page 1 and
                                        // shows a success toast. A code of "400" shows
                                        // datas.error. Any other code, or a parse failure, is
                                        // ignored.
                                        if (code.equals("200")) {
                                            mhandler.sendEmptyMessage(2);
                                            ToastUtil.show(getActivity(), "已成功取消订单");
                                        } else if (code.equals("400")) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                                            String error = jsonObject1.optString("error");
                                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            // Dismissed right after the request is queued; the response is handled
                            // later by the callback.
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                }
            });
            holder.payText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saved for the handler's payment request (pay_sn) and for the amount shown in
                    // show().
                    orderNumber = listBean.get(position).getOrder_sn();
                    orderListBean = listBean.get(position);
                    show();
                }
            });
            num = 0;

            return view;
        }

        /**
         * Colours the 合计 prefix black, and the amount keeps the TextView's colour. The caller's
         * text always starts with 合计, so indexOf returns 0; a miss would return -1 and setSpan
         * would throw.
         */
        private SpannableStringBuilder getStyle(String str) {
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            String goodNum = "";
            int start = str.indexOf(goodNum);
            int endStart = start + goodNum.length();

            String moneyName = "合计";
            int moneyNameStart = str.indexOf(moneyName);
            int moneyNameEnd = moneyNameStart + moneyName.length();

            builder.setSpan(new ForegroundColorSpan(Color.BLACK), moneyNameStart, moneyNameEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, endStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }

        /**
         * Builds a new payment sheet on every call, replacing the dialog and view fields.
         * Confirming sends message 1 to this adapter's handler, which acts on the current flag.
         */
        private void show() {
            // 创建自定义样式的Dialog
            dialog = new Dialog(context, R.style.dialogdialog);
            inflate = LayoutInflater.from(context).inflate(R.layout.dialog_order_pay_style, null);
            ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
            ivWeixinSelect = (ImageView) inflate.findViewById(R.id.iv_weixin_select);
            ivZfbSelect = (ImageView) inflate.findViewById(R.id.iv_zfb_select);
            rlWeixinPay = (RelativeLayout) inflate.findViewById(R.id.rl_weixin_pay);
            rlZfbPay = (RelativeLayout) inflate.findViewById(R.id.rl_zfb_pay);
            tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
            // Shows the row's figure, order_amount after the rcb and pd amounts are taken off.
            String mony = "本次需在线支付 " + new BigDecimal(orderListBean.getOrder_amount()).subtract(new BigDecimal(orderListBean.getRcb_amount())).subtract(new BigDecimal(orderListBean.getPd_amount())).toPlainString() + "元";
            tvMoney.setText(getStyle1(mony));
            tvEnsurePay = (TextView) inflate.findViewById(R.id.tv_ensure_pay);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            rlWeixinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivWeixinSelect.setVisibility(View.VISIBLE);
                    ivZfbSelect.setVisibility(View.GONE);
                    // 111 selects the WX request in the handler's message 1 branch.
                    flag = 111;
                }
            });
            rlZfbPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivWeixinSelect.setVisibility(View.GONE);
                    ivZfbSelect.setVisibility(View.VISIBLE);
                    flag = 222;
                }
            });
            tvEnsurePay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Neither payment request runs when flag is still 0 because no row was tapped.
                    handler.sendEmptyMessage(1);
                    dialog.dismiss();
                }
            });
            // The content is set first, and then the window is placed at the bottom and made full
            // width with a height that fits its content.
            dialog.setContentView(inflate);
        /*
         * 获取对话框窗口对象，显示在底部
         */
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
        /*
         * 宽度铺满屏幕，高度自适应内容
         */
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
            dialog.show();

        }

        /**
         * Serves two message kinds: 1, sent by the confirm button, and AlipayHelper.SDK_PAY_FLAG.
         * The second is the reply to AlipayHelper.pay, which is given this same handler below.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 支付宝支付结果
                    case AlipayHelper.SDK_PAY_FLAG:
                        // msg.obj carries the raw result string that AlipayResult parses into a
                        // result and a status.
                        AlipayResult alipayResult = new AlipayResult((String) msg.obj);
                        String resultInfo = alipayResult.getResult();

                        String resultStatus = alipayResult.getResultStatus();
                        System.out.println("resultInfo" + resultInfo);
                        // 判断resultStatus 为9000则代表支付成功
                        if (resultInfo.length() > 0) {
                            if (resultStatus.equals("9000")) {
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                getActivity().setResult(2000);
                            } else if (resultStatus.equals("8000")) {
                                Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                                getActivity().setResult(2000);
                            } else {
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                getActivity().setResult(2000);
                            }

                        }

                        break;
                    // 确认支付：111 为微信，222 为支付宝
                    case 1:
                        Log.e("%%%%%%%%%%%", orderNumber);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                        final String key = sharedPreferences.getString("key", null);
                        // Asks wx_app_pay3 for payment parameters for this pay_sn as a "vr" order.
                        // A code of 200 passes them with the fragment's api to WxPayHelper.pay,
                        // and the loading dialog closes on either response or error.
                        if (flag == 111) {
                            final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
                            dialog.showLoading();
                            String wx_url = ApiConfig.BASE_URL+"act=member_payment&op=wx_app_pay3";
                            OkHttpUtils.post().url(wx_url)
                                    .addParams("key", key)
                                    .addParams("pay_sn", orderNumber)
                                    .addParams("order_type", "vr")
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    handleResponse(response, id);
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    dialog.hideLoading();
                                }

                                public void handleResponse(String response, int id) {
                                    dialog.hideLoading();
                                    Gson gson = new Gson();
                                    WXPayResult wxPayResult = gson.fromJson(response, WXPayResult.class);
                                    if (wxPayResult.getCode() == 200) {
                                        WxPayHelper.pay(wxPayResult, api);
                                    }

                                }
                            });

                        }
                        // Asks alipay_native_pay for an order string, taken from datas. A code of
                        // 200 passes it to AlipayHelper.pay, whose result comes back here as
                        // SDK_PAY_FLAG.
                        if (flag == 222) {
                            String zfb_url = ApiConfig.BASE_URL + "act=member_payment&op=alipay_native_pay";
                            OkHttpUtils.post().url(zfb_url)
                                    .addParams("key", key)
                                    .addParams("pay_sn", orderNumber)
                                    .addParams("order_type", "vr")
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    handleResponse(response, id);
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("异常==============", "" + e);
                                }

                                public void handleResponse(String response, int id) {
                                    Gson gson = new Gson();
                                    orderInfoBean = gson.fromJson(response, OrderInfoBean.class);
                                    int code = orderInfoBean.getCode();
                                    orderInfo = orderInfoBean.getDatas();
                                    if (orderInfoBean.getCode() == 200) {
                                        //支付宝支付
                                        AlipayHelper.pay(orderInfo, getActivity(), handler);
                                    }
                                }
                            });
                        }
                        break;

                    default:
                        break;
                }

            }
        };

        /**
         * Colours the prefix and the trailing 元 black, and the amount between them keeps the
         * default colour. For "本次需在线支付 74.50元" the spans cover indices 0 to 7 and 13 to 14.
         */
        private SpannableStringBuilder getStyle1(String str) {
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            String prefix = "本次需在线支付";
            int start = str.indexOf(prefix);
            int endStart = start + prefix.length();

            String moneyName = "元";
            int moneyNameStart = str.indexOf(moneyName);
            int moneyNameEnd = moneyNameStart + moneyName.length();

            builder.setSpan(new ForegroundColorSpan(Color.BLACK), moneyNameStart, moneyNameEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, endStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }

        /**
         * Caches a row's child views on the row's tag, so recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView goodsImage;
            TextView merchantName;
            TextView displayStatus;
            TextView goodsName;
            TextView price;
            TextView number;
            TextView totalMoney;
            TextView evaluateText;
            TextView extraText;
            TextView cancelText;
            TextView payText;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
