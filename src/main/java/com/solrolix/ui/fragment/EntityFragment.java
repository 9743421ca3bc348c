/*
 * Lists order groups filtered by one of five state tabs, loads them page by page from the
 * member_order endpoint, and lets an unpaid group be paid. onCreateView binds views, registers the
 * WX API, fetches the balance and opens the tab saved under the tag preference. Each tab handler
 * sets title (the state_type), resets curpage to 1 and calls getDataFromHttp, or goSearch when the
 * search box has text. Page 1 replaces orderGroupList under a new PracticalityFirstAdapter, and
 * later pages append to it. The adapter's pay dialog posts message 1 to its handler, which
 * requests pay data and hands off to WxPayHelper or AlipayHelper.
 */
package com.solrolix.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.bean.AlipayResult;
import com.solrolix.bean.MyMoneyBean;
import com.solrolix.bean.OrderInfoBean;
import com.solrolix.bean.PracticalityFragmentBean;
import com.solrolix.bean.WXPayResult;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.adapter.PracticalitySecondAdapter;
import com.solrolix.ui.shop.activity.DDXQActivity;
import com.solrolix.util.AlipayHelper;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.AppConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.util.LogUtil;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.util.WxPayHelper;
import com.solrolix.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 实物订单列表页面
 */
public class EntityFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener,
    PullToRefreshView.OnHeaderRefreshListener, PracticalitySecondAdapter.OrderActionListener {

  @BindView(R.id.et_search_text)
  EditText etSearchText;
  @BindView(R.id.iv_search)
  ImageView ivSearch;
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
  @BindView(R.id.tv4)
  TextView tv4;
  @BindView(R.id.view4)
  View view4;
  @BindView(R.id.ll_form4)
  LinearLayout llForm4;
  @BindView(R.id.wddd_linear_layout)
  LinearLayout linear_layout;
  @BindView(R.id.tv5)
  TextView tv5;
  @BindView(R.id.view5)
  View view5;
  @BindView(R.id.ll_form5)
  LinearLayout llForm5;
  @BindView(R.id.lv_form)
  ListView lvForm;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.llyt_no_have_bill)
  LinearLayout llytNoHaveBill;
  @BindView(R.id.refresh)
  PullToRefreshView refresh;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  /**
   * The state_type of the active tab, sent with every list request. Refresh, load-more and
   * refreshHandler all reuse it, and the all-orders tab sets it to an empty string.
   */
  private String title = "";
  private PracticalitySecondAdapter secondAdapter;

  private boolean isFirstLoad = true;
  /**
   * Sent as the page query parameter in getDataFromHttp, while curpage is the 1-based page number
   * that onFooterRefresh compares with pageTotal. goSearch puts fixed values in its URL instead of
   * these.
   */
  private int page = 11;
  private int curpage = 1;
  /**
   * Text from the search box, read again by each tab handler and by goSearch. Empty text leads to
   * the plain list request; any other text leads to goSearch.
   */
  private String orderKey;
  /**
   * Replaced by the response list when page 1 arrives. From then on it is the same list object the
   * adapter shows, so addAll and clear act on the displayed rows.
   */
  private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean> orderGroupList;
  private PracticalityFirstAdapter adapter;
  private PracticalityFragmentBean practicalityFragmentBean;
  /**
   * page_total from the last list response; 0 switches to the empty view.
   */
  private int pageTotal;
  private WeakReference<Context> m_WeakReference;
  private String orderId;
  private Switch switch1;
  /**
   * Dialog state shared with the inner adapter. yuEZhiFu is 1 while the balance switch is on and
   * is sent as pd_pay; zhiFuMiMa is the trimmed text of yue_zhifu, sent as password; balance is
   * the text from the asset request and stays empty until that request returns.
   */
  private int yuEZhiFu = 0;
  private String zhiFuMiMa = "";
  private String balance = "";
  private EditText yue_zhifu;
  private LinearLayout shurumima;
  private LinearLayout yue;
  private TextView keyong_yue;
  private IWXAPI api;
  private PopupWindow popup;

  /**
   * Handed to every PracticalitySecondAdapter; a message with what 0 reloads page 1 of the current
   * tab. Built with the default constructor, it runs on the thread that created the fragment.
   */
  private Handler refreshHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          curpage = 1;
          getDataFromHttp(title);
          break;
        default:
          break;
      }
    }
  };

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflated without a parent; the fragment manager attaches the returned view to the container.
    View    view    = inflater.inflate(R.layout.practicality, null, false);
    // Must come before isTag and the refresh listener calls, which use bound fields.
    ButterKnife.bind(this, view);
    // The registered api is used later by WxPayHelper.pay in the adapter's handler.
    api = WXAPIFactory.createWXAPI(getActivity(), AppConfig.WX_APP_ID);
    api.registerApp(AppConfig.WX_APP_ID);
    // Created before isTag because every tab handler calls orderGroupList.clear().
    orderGroupList = new ArrayList<>();
    // Selects the tab stored under tag (default 1) and starts its first load. A stored value
    // outside 1 to 5 loads nothing.
    isTag();
    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login",
        Context.MODE_PRIVATE);
    // null when no key is saved, which string concatenation writes into the URL as the text null.
    String            key               = sharedPreferences.getString("key", null);
    String            url               = ApiConfig.BASE_URL + " act=member_index&op=my_asset&key=" + key;
    // Tagged with this fragment so onDestroyView can cancel it. Connect, read and write timeouts
    // are 20000 ms each.
    OkHttpUtils.get().url(url).tag(this).build().connTimeOut(20000).readTimeOut(20000)
        .writeTimeOut(20000).execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        // On failure balance keeps its previous value, and the pay dialog shows that value as is.
        ToastUtil.show(getActivity(), "余额获取失败");
      }

      @Override
      public void onResponse(String response, int id) {
        parseBalance(response, id);
      }

      // Only the predeposit text is kept; show() prints it in the pay dialog as the available
      // balance.
      public void parseBalance(String response, int id) {
        MyMoneyBean beans = JsonParser.getInstance().fromJson(response, MyMoneyBean.class);
        balance = beans.getDatas().getPredepoit();
      }
    });
    // Registered after isTag has already started the first load.
    refresh.setOnFooterRefreshListener(this);
    refresh.setOnHeaderRefreshListener(this);
    return view;
  }

  /**
   * Tag values 1 to 5 map, in that order, to the all, state_new, state_biz, state_send and
   * state_noeval tabs.
   */
  private void isTag() {
    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("tag",
        Context.MODE_PRIVATE);
    int               tag               = sharedPreferences.getInt("tag", 1);
    if (tag == 1) {
      initAll();
    }
    if (tag == 2) {
      initDFK();
    }
    if (tag == 3) {
      initDFH();
    }
    if (tag == 4) {
      initDSH();
    }
    if (tag == 5) {
      initPJ();
    }
  }

  /**
   * 初始化详情显示
   */
  private void initXQShow(int flag) {
    // flag 1 shows the no-orders layout and hides the list; any other value does the reverse.
    if (flag == 1) {
      llytNoHaveBill.setVisibility(View.VISIBLE);
      refresh.setVisibility(View.GONE);
    } else {
      llytNoHaveBill.setVisibility(View.GONE);
      refresh.setVisibility(View.VISIBLE);
    }
  }

  private void initData() {
    // Starts from a fresh list and loads page curpage of the current title.
    orderGroupList = new ArrayList<>();
    getDataFromHttp(title);
  }

  //请求服务器数据
  private void getDataFromHttp(String stateType) {
    // The loading dialog is hidden first in both callbacks, so it closes even when parsing below
    // throws; the try block catches and only logs any exception. Example: with curpage 2 the
    // request asks for curpage=2, and the rows are appended to orderGroupList.
    final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
    dialog.showLoading();

    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login",
        Context.MODE_PRIVATE);
    String            key               = sharedPreferences.getString("key", null);
    String url = ApiConfig.BASE_URL + " act=member_order&op=order_list&page=" + page + "&curpage="
        + curpage;
    OkHttpUtils.post().url(url).addParams("key", key).addParams("order_key", "")
        .addParams("state_type", stateType).build().execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        dialog.hideLoading();
        Log.e("aaaa", e.toString());
      }

      @Override
      public void onResponse(String response, int id) {
        dialog.hideLoading();

        Log.e("+++response+==++", response);

        try {
          Gson gson = new Gson();
          practicalityFragmentBean = gson.fromJson(response, PracticalityFragmentBean.class);
          pageTotal = practicalityFragmentBean.getPage_total();

          // Both refresh animations are ended here because the request may have come from either a
          // pull-down or a pull-up.
          if (pageTotal == 0) {
            // 空视图显示
            refresh.onFooterRefreshComplete();
            refresh.onHeaderRefreshComplete();
            initXQShow(1);
          } else {
            // 列表形式显示
            initXQShow(2);
            if (practicalityFragmentBean != null) {
              // Page 1 gets a new adapter, so the list view shows the new data from its first row.
              // Later pages reuse adapter, which was set by an earlier page-1 response.
              if (curpage == 1) {
                orderGroupList = practicalityFragmentBean.getDatas().getOrder_group_list();
                adapter = new PracticalityFirstAdapter(getActivity(), orderGroupList);
                lvForm.setAdapter(adapter);
              } else {
                orderGroupList.addAll(practicalityFragmentBean.getDatas().getOrder_group_list());
                adapter.notifyDataSetChanged();
              }
            }
          }
        } catch (Exception e) {
          Log.d("Exception", "-- e = " + e);
        }
      }
    });
  }

  private void initEvents() {

  }

  @OnClick({ R.id.tv_search, R.id.ll_form1, R.id.ll_form2, R.id.ll_form3, R.id.ll_form4,
      R.id.ll_form5 })
  public void onClick(View v) {
    // tv_search searches within the active tab because it passes the current title. The five tab
    // views switch tabs and reload.
    switch (v.getId()) {
      case R.id.tv_search:
        orderKey = etSearchText.getText().toString();
        Log.e("orderKey33", orderKey);
        // Cleared before the request so that rows from the previous result are not kept when the
        // search results arrive.
        orderGroupList.clear();
        goSearch(title);
        break;
      case R.id.ll_form1:
        initAll();
        break;
      case R.id.ll_form2:
        initDFK();
        break;
      case R.id.ll_form3:
        initDFH();
        break;
      case R.id.ll_form4:
        initDSH();
        break;
      case R.id.ll_form5:
        initPJ();
        break;
    }
  }

  /**
   * Every tab handler follows the same sequence: highlight the tab, reset curpage to 1, set title,
   * then take the search path if the box has text. Tab 5 uses state_noeval.
   */
  private void initPJ() {
    initTitle(5);
    isFirstLoad = false;
    curpage = 1;
    orderGroupList.clear();
    title = "state_noeval";
    orderKey = etSearchText.getText().toString();
    if (orderKey.isEmpty()) {
      orderGroupList.clear();
      getDataFromHttp(title);
    } else {
      orderGroupList.clear();
      goSearch(title);
    }
  }

  /**
   * Tab 4 uses state_send.
   */
  private void initDSH() {
    initTitle(4);
    isFirstLoad = false;
    curpage = 1;
    orderGroupList.clear();
    title = "state_send";
    orderKey = etSearchText.getText().toString();
    if (orderKey.isEmpty()) {
      orderGroupList.clear();
      getDataFromHttp(title);
    } else {
      orderGroupList.clear();
      goSearch(title);
    }
  }

  /**
   * Tab 3 uses state_biz.
   */
  private void initDFH() {
    initTitle(3);
    isFirstLoad = false;
    curpage = 1;
    orderGroupList.clear();
    title = "state_biz";
    orderKey = etSearchText.getText().toString();
    if (orderKey.isEmpty()) {
      orderGroupList.clear();
      getDataFromHttp(title);
    } else {
      orderGroupList.clear();
      goSearch(title);
    }
  }

  /**
   * Tab 2 uses state_new.
   */
  private void initDFK() {
    initTitle(2);
    isFirstLoad = false;
    curpage = 1;
    orderGroupList.clear();
    title = "state_new";
    orderKey = etSearchText.getText().toString();
    if (orderKey.isEmpty()) {
      orderGroupList.clear();
      getDataFromHttp(title);
    } else {
      orderGroupList.clear();
      goSearch(title);
    }
  }

  /**
   * Tab 1 sends an empty state_type. It resets curpage before highlighting, which changes nothing,
   * since initTitle only touches views.
   */
  private void initAll() {
    isFirstLoad = false;
    curpage = 1;
    initTitle(1);
    orderGroupList.clear();
    title = "";
    orderKey = etSearchText.getText().toString();
    if (orderKey.isEmpty()) {
      orderGroupList.clear();
      getDataFromHttp(title);
    } else {
      orderGroupList.clear();
      goSearch(title);
    }

  }

  //订单搜索
  private void goSearch(String statetype) {
    // Differs from getDataFromHttp by sending orderKey as order_key and by always asking for the
    // first result page with a fixed page value in the URL. Its response branch still checks the
    // curpage field, which the tab handlers set to 1 before calling.
    final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
    dialog.showLoading();
    orderKey = etSearchText.getText().toString();
    orderGroupList.clear();
    LogUtil.e("+orderKey===title-----", orderKey + statetype);
    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login",
        Context.MODE_PRIVATE);
    String            key               = sharedPreferences.getString("key", null);
    String url = ApiConfig.BASE_URL + " act=member_order&op=order_list&page=10&curpage=1";
    OkHttpUtils.post().url(url).addParams("key", key).addParams("order_key", orderKey)
        .addParams("state_type", statetype).build().execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        dialog.hideLoading();
        Log.e("++eeeeeee-----", e.toString());
      }

      @Override
      public void onResponse(String response, int id) {
        dialog.hideLoading();

        Log.e("++response-----", response);

        Gson gson = new Gson();

        practicalityFragmentBean = gson.fromJson(response, PracticalityFragmentBean.class);
        pageTotal = practicalityFragmentBean.getPage_total();

        // Same empty-view and page-1 handling as in getDataFromHttp.
        if (pageTotal == 0) {
          // 空视图显示
          refresh.onFooterRefreshComplete();
          refresh.onHeaderRefreshComplete();
          initXQShow(1);
        } else {
          // 列表形式显示
          initXQShow(2);
          if (practicalityFragmentBean != null) {
            if (curpage == 1) {
              orderGroupList = practicalityFragmentBean.getDatas().getOrder_group_list();
              adapter = new PracticalityFirstAdapter(getActivity(), orderGroupList);
              lvForm.setAdapter(adapter);
            } else {
              orderGroupList.addAll(practicalityFragmentBean.getDatas().getOrder_group_list());
              adapter.notifyDataSetChanged();
            }
          }
        }
      }
    });
  }

  private void initTitle(int id) {
    // Ids 1 to 5 color the matching tvN gold and show viewN. The other four are colored black and
    // their views made INVISIBLE, so the row keeps its layout. Any other id changes nothing.
    switch (id) {
      case 1:

        tv1.setTextColor(getResources().getColor(R.color.title_bg_gold));
        tv2.setTextColor(getResources().getColor(R.color.font_black));
        tv3.setTextColor(getResources().getColor(R.color.font_black));
        tv4.setTextColor(getResources().getColor(R.color.font_black));
        tv5.setTextColor(getResources().getColor(R.color.font_black));
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
        break;
      case 2:

        tv2.setTextColor(getResources().getColor(R.color.title_bg_gold));
        tv1.setTextColor(getResources().getColor(R.color.font_black));
        tv3.setTextColor(getResources().getColor(R.color.font_black));
        tv4.setTextColor(getResources().getColor(R.color.font_black));
        tv5.setTextColor(getResources().getColor(R.color.font_black));
        view2.setVisibility(View.VISIBLE);
        view1.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
        break;
      case 3:

        tv3.setTextColor(getResources().getColor(R.color.title_bg_gold));
        tv2.setTextColor(getResources().getColor(R.color.font_black));
        tv1.setTextColor(getResources().getColor(R.color.font_black));
        tv4.setTextColor(getResources().getColor(R.color.font_black));
        tv5.setTextColor(getResources().getColor(R.color.font_black));
        view3.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
        break;
      case 4:

        tv4.setTextColor(getResources().getColor(R.color.title_bg_gold));
        tv2.setTextColor(getResources().getColor(R.color.font_black));
        tv3.setTextColor(getResources().getColor(R.color.font_black));
        tv1.setTextColor(getResources().getColor(R.color.font_black));
        tv5.setTextColor(getResources().getColor(R.color.font_black));
        view4.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
        break;
      case 5:

        tv5.setTextColor(getResources().getColor(R.color.title_bg_gold));
        tv4.setTextColor(getResources().getColor(R.color.font_black));
        tv2.setTextColor(getResources().getColor(R.color.font_black));
        tv3.setTextColor(getResources().getColor(R.color.font_black));
        tv1.setTextColor(getResources().getColor(R.color.font_black));
        view5.setVisibility(View.VISIBLE);
        view4.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.INVISIBLE);
        break;

    }
  }

  @Override
  public void onFooterRefresh(PullToRefreshView view) {
    // Runs 1000 ms after the pull. curpage is raised before the check, so with pageTotal 3 two
    // pulls load pages 2 and 3. A third pull makes curpage 4, shows the no-more toast and sends
    // nothing; curpage stays raised until a tab change or a pull-down resets it.
    refresh.postDelayed(new Runnable() {
      @Override
      public void run() {
        curpage++;
        if (curpage > pageTotal) {
          Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
        } else {
          getDataFromHttp(title);
        }
        // Ends the footer animation right away; the request keeps running and updates the list
        // when its response arrives.
        refresh.onFooterRefreshComplete();
      }
    }, 1000);

  }

  @Override
  public void onHeaderRefresh(PullToRefreshView view) {
    // After 1000 ms, returns to page 1 of the current tab; the header animation ends before the
    // response arrives.
    refresh.postDelayed(new Runnable() {
      @Override
      public void run() {
        curpage = 1;
        getDataFromHttp(title);
        refresh.onHeaderRefreshComplete();
      }
    }, 1000);
  }

  @Override
  public void doCancel(int index, String cancelOrderId) {
    // Called through OrderActionListener and reloads the whole current tab from page 1.
    // notifyDataSetChanged runs on the existing adapter before the response arrives, so adapter
    // must already be set.
    Log.e("doCancel", "已成功取消订单");
    ToastUtil.show(getActivity(), "已成功取消订单");
    curpage = 1;
    getDataFromHttp(title);
    adapter.notifyDataSetChanged();

  }

  @Override
  public void sureGetGoods(int index, String getOrderId) {
    // Same reload as doCancel.
    Log.e("sureGetGoods", "已成功确认收货");
    ToastUtil.show(getActivity(), "已成功确认收货");
    curpage = 1;
    getDataFromHttp(title);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void evaluate(int index, String mapItem) {

  }

  //购物券弹窗
  public void popup(Context context, String response) {
    // Full-screen popup showing response in tv_qian, centered over linear_layout, which only
    // supplies the window. Tapping relat dismisses it, opens ShopOrderActivity and finishes the
    // host activity. popup is nulled on dismiss, so a later call builds a new one.
    View            view   = LayoutInflater.from(context).inflate(R.layout.gouwuquan_huode_layout,
        null);
    popup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);

    RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relat);
    TextView       tv       = (TextView) view.findViewById(R.id.tv_qian);

    relative.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (popup != null) {
          popup.dismiss();
          popup = null;
        }

        Intent intent = new Intent(getActivity(), ShopOrderActivity.class);
        startActivity(intent);
        getActivity().finish();
      }
    });
    tv.setText(response);

    // 显示PopupWindow
    popup.showAtLocation(linear_layout, Gravity.CENTER, 0, 0);
  }

  @Override
  public void onDestroyView() {
    // Cancels requests tagged with this fragment, such as the balance request. Also drops pending
    // refreshHandler messages, so a queued reload cannot run after the view is destroyed.
    OkHttpUtils.getInstance().cancelTag(this);
    refreshHandler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  /**
   * Outer list adapter with one row per order group. getView rewrites orderGroupListBean,
   * payAmount, orderList and secondAdapter for each row it draws, so these fields hold the last
   * drawn row. The click handlers therefore reread payAmount and orderNumber by position before
   * use.
   */
  class PracticalityFirstAdapter extends BaseAdapter {
    private PracticalityFragmentBean.DatasBean.OrderGroupListBean      orderGroupListBean;
    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean.OrderListBean> orderList;
    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean> listBean;
    private OrderInfoBean orderInfoBean;
    private Dialog            dialog;
    private ImageView ivZfbSelect;
    private ImageView ivWeixinSelect;
    private TextView  tvMoney;
    private View           dialogView;
    private ImageView      ivClose;
    private RelativeLayout rlWeixinPay;
    private RelativeLayout rlZfbPay;
    private TextView       tvEnsurePay;
    private Context context;
    /**
     * payAmount and orderNumber are set from the tapped row just before show(), and both show()
     * and handler read them.
     */
    private   double                                             payAmount;
    private   String                                             orderNumber;
    private   String                                             orderInfo;

    private List<PracticalityFragmentBean.DatasBean.OrderGroupListBean> groupListBean;
    private PracticalitySecondAdapter secondAdapter;
    /**
     * 111 selects the WxPayHelper path and 222 the AlipayHelper path. It starts at 222 and show()
     * does not reset it, so the last choice carries over to the next dialog from this adapter.
     */
    private int flag = 222;

    /**
     * Receives message 1 from the confirm button and SDK_PAY_FLAG from AlipayHelper.pay, which is
     * given this handler. Both run on the thread that created the adapter.
     */
    private Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case 1:
            SharedPreferences sharedPreferences = context.getSharedPreferences("whj_login",
                Context.MODE_PRIVATE);
            String            key               = sharedPreferences.getString("key", null);

            // Posts the order's pay_sn with the balance flag and the password. On code 200 it
            // saves payAmount as text under dm_wx_money (12.5 becomes "12.5", 12 becomes "12.0")
            // before handing the result and api to WxPayHelper.pay.
            if (flag == 111) {
              final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
              dialog.showLoading();
              OkHttpUtils.post().url(ApiConfig.BASE_URL + " act=member_payment&op=wx_app_pay3")
                  .addParams("key", key).addParams("pay_sn", orderNumber)
                  .addParams("order_type", "real").addParams("fr", "app")
                  .addParams("password", zhiFuMiMa).addParams("pd_pay", yuEZhiFu + "").build()
                  .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                  dialog.hideLoading();
                  Log.e("eeeeeeeeeeeeeeeeeee", e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                  dialog.hideLoading();

                  Log.e("response+++++++++++++++", response);
                  WXPayResult result;
                  result = new Gson().fromJson(response, WXPayResult.class);
                  int code = result.getCode();
                  if (code == 200) {

                    SharedPreferences sp     = getActivity().getSharedPreferences("dm_wx_money", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("wx_money", "" + payAmount);
                    editor.commit();
                    WxPayHelper.pay(result, api);
                  }
                }
              });
            }
            // Checked with a separate if, but flag holds one value, so only one request goes out.
            // This path shows no loading dialog.
            if (flag == 222) {
              Log.d("-----", "-*-orderNumber = " + orderNumber);
              Log.d("+++++", "orderNumber = " + orderNumber + " - yuEZhiFu = " + yuEZhiFu);

              OkHttpUtils.post().url(ApiConfig.BASE_URL + "act=member_payment&op=alipay_native_pay")
                  .addParams("key", key).addParams("pay_sn", orderNumber)
                  .addParams("order_type", "real").addParams("fr", "app")
                  .addParams("password", zhiFuMiMa).addParams("pd_pay", yuEZhiFu + "").build()
                  .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                  Log.d("异常==============", e + "-----------------");
                }

                @Override
                public void onResponse(String response, int id) {

                  Log.e("response==============", response);

                  Gson gson = new Gson();
                  orderInfoBean = gson.fromJson(response, OrderInfoBean.class);
                  int pd_complete = orderInfoBean.getPd_complete();
                  // When code is 200, pd_complete 0 hands the returned order info to
                  // AlipayHelper.pay. A value of 1 shows the paid toast and the popup with
                  // api_pay_amount; 2 and 3 show the wrong-password and low-balance toasts; any
                  // other value does nothing.
                  if (pd_complete == 0) {
                    orderInfoBean.getCode();
                    orderInfo = orderInfoBean.getDatas();
                    if (orderInfoBean.getCode() == 200) {
                      AlipayHelper.pay(orderInfo, getActivity(), handler);
                    }
                  } else if (pd_complete == 1) {

                    Toast.makeText(getActivity(), "支付成功,请进入我的订单到待发货中查看", Toast.LENGTH_SHORT).show();
                    popup(getActivity(), "" + orderInfoBean.getApi_pay_amount());
                  } else if (pd_complete == 2) {

                    Toast.makeText(getActivity(), "支付密码不正确,请进入我的订单到待付款中查看", Toast.LENGTH_SHORT).show();
                  } else if (pd_complete == 3) {

                    Toast.makeText(getActivity(), "您的余额不足,请进入我的订单到待付款中查看", Toast.LENGTH_SHORT).show();
                  }
                }
              });

            }
            break;
          case AlipayHelper.SDK_PAY_FLAG:
            // msg.obj is the String that AlipayHelper posted. The branches below read
            // orderInfoBean from the latest alipay_native_pay response.
            AlipayResult alipayResult = new AlipayResult(
                (String) msg.obj);
            String       result       = alipayResult.getResult();
            String       status       = alipayResult.getResultStatus();
            System.out.println("resultInfo" + result);
            // An empty result skips every branch, so no toast is shown and no activity result is
            // set.
            if (result.length() > 0) {
              // Status 9000 takes the branch with the popup and the success toast, 8000 the
              // pending-confirmation toast, and any other status the failure toast. All three set
              // activity result 2000.
              if (status.equals("9000")) {

                popup(getActivity(), "" + orderInfoBean.getApi_pay_amount());
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                getActivity().setResult(2000);
              } else if (status.equals("8000")) {
                Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                getActivity().setResult(2000);
              } else {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                getActivity().setResult(2000);
              }


            }

            break;
          default:
            break;
        }
      }


    };

    public PracticalityFirstAdapter(Context context, List<PracticalityFragmentBean.DatasBean.OrderGroupListBean> orderGroupList) {
      // Keeps the caller's list itself, not a copy, so rows appended to orderGroupList show up
      // after notifyDataSetChanged.
      this.context = context;
      this.groupListBean = orderGroupList;
    }

    @Override
    public int getCount() {
      return groupListBean.size();
    }

    @Override
    public Object getItem(int position) {
      return groupListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Row position doubles as the id.
      return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      ItemHolder itemHolder;
      // Reuses the row's ItemHolder when convertView is recycled, skipping inflation and view
      // lookups.
      if (convertView == null) {
        convertView = View.inflate(context, R.layout.item_practicality_first, null);
        itemHolder = new ItemHolder();
        itemHolder.listView = (ListView) convertView.findViewById(R.id.lv_order);
        itemHolder.payText = (TextView) convertView.findViewById(R.id.tv_pay);
        convertView.setTag(itemHolder);
      } else {
        itemHolder = (ItemHolder) convertView.getTag();
      }
      orderGroupListBean = groupListBean.get(position);
      payAmount = orderGroupListBean.getPay_amount();
      orderList = orderGroupListBean.getOrder_list();
      // A new PracticalitySecondAdapter is built on every bind. It shares refreshHandler, so
      // actions in a nested row can reload the fragment's list.
      secondAdapter = new PracticalitySecondAdapter(context, orderList, refreshHandler);
      itemHolder.listView.setAdapter(secondAdapter);

      // A pay amount of exactly 0.0 hides the pay button; any other amount shows it with the
      // formatted price.
      if (payAmount == 0.0) {
        itemHolder.payText.setVisibility(View.GONE);
      } else {
        itemHolder.payText.setVisibility(View.VISIBLE);
        itemHolder.payText.setText("订单支付（¥" + StringUtils.formatPrice(payAmount) + ")");
      }
      // Set again on every bind, so a recycled row pays for the group at its current position, not
      // the one it first showed.
      itemHolder.payText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          payAmount = groupListBean.get(position).getPay_amount();
          orderNumber = groupListBean.get(position).getPay_sn();
          show();
        }
      });
      itemHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
          // position picks the group and position1 the order within it. The order id goes to
          // DDXQActivity as the orderId extra.
          orderId = groupListBean.get(position).getOrder_list().get(position1).getOrder_id();
          Log.e("orderId===", orderId);
          Intent intent = new Intent(getActivity(), DDXQActivity.class);
          intent.putExtra("orderId", orderId);
          startActivity(intent);

        }
      });

      return convertView;
    }

    class ItemHolder {
      ListView listView;
      TextView payText;
    }


    private void show() {
      // Builds a fresh dialog each time. The balance switch starts off, with yuEZhiFu 0 and the
      // yue layout hidden, while flag keeps its earlier value.
      dialog = new Dialog(context, R.style.dialogdialog);
      dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_order_pay_style, null);
      ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
      ivWeixinSelect = (ImageView) dialogView.findViewById(R.id.iv_weixin_select);
      ivZfbSelect = (ImageView) dialogView.findViewById(R.id.iv_zfb_select);
      rlWeixinPay = (RelativeLayout) dialogView.findViewById(R.id.rl_weixin_pay);
      rlZfbPay = (RelativeLayout) dialogView.findViewById(R.id.rl_zfb_pay);
      tvMoney = (TextView) dialogView.findViewById(R.id.tv_money);
      tvMoney.setText(getStyle1(
          "本次需在线支付" + " " + StringUtils.formatPrice(payAmount) + "元"));

      keyong_yue = (TextView) dialogView.findViewById(R.id.keyong_yue);
      switch1 = (Switch) dialogView.findViewById(R.id.switch1);
      switch1.setChecked(false);
      yuEZhiFu = 0;
      yue_zhifu = (EditText) dialogView.findViewById(R.id.yue_zhifu);
      shurumima = (LinearLayout) dialogView.findViewById(R.id.shurumima);
      yue = (LinearLayout) dialogView.findViewById(R.id.yue);
      yue.setVisibility(View.GONE);

      keyong_yue.setText("余额:￥" + balance + "元");
      // Switching on shows the password row and sets yuEZhiFu to 1; switching off hides it and
      // sets 0.
      switch1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (switch1.isChecked()) {

            shurumima.setVisibility(View.VISIBLE);
            yuEZhiFu = 1;
          } else {

            shurumima.setVisibility(View.GONE);
            yuEZhiFu = 0;
          }
        }
      });
      tvEnsurePay = (TextView) dialogView.findViewById(R.id.tv_ensure_pay);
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
          // The password is read at confirm time. Message 1 is only queued, so the request runs
          // after this click returns and the dialog is dismissed.
          zhiFuMiMa = yue_zhifu.getText().toString().trim();
          handler.sendEmptyMessage(1);
          dialog.dismiss();
        }
      });

      dialog.setContentView(dialogView);
      Window dialogWindow = dialog.getWindow();
      // Pinned to the bottom at full width, with height fitted to the content.
      dialogWindow.setGravity(Gravity.BOTTOM);

      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      dialogWindow.setAttributes(lp);
      dialog.show();
    }

    /**
     * Colors the prefix and the first 元 black, leaving the amount in the view's default color.
     * Example: in "本次需在线支付 5元" the 7-character prefix spans 0 to 7 and 元 spans 9 to 10.
     * EXCLUSIVE_INCLUSIVE lets text inserted at a span's end join that span.
     */
    private SpannableStringBuilder getStyle1(String text) {

      SpannableStringBuilder  builder          = new SpannableStringBuilder(text);
      String                  zhifu            = "本次需在线支付";
      int                     zhifuIndex       = text.indexOf(zhifu);
      int                     end              = zhifuIndex + zhifu.length();
      String                  yuan             = "元";
      int                     yuanIndex        = text.indexOf(yuan);
      int                     yend             = yuanIndex + yuan.length();
      builder.setSpan(new ForegroundColorSpan(Color.BLACK), yuanIndex, yend,
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      builder.setSpan(new ForegroundColorSpan(Color.BLACK), zhifuIndex, end,
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      return builder;
    }
  }


}
