/*
 * Shows the logged-in user's cart as an expandable list grouped by store, with checkboxes for each
 * item, each store and the whole cart, and a footer with the selected total and a pay button.
 * Every onResume fetches the cart, fills groups and the children map keyed by parsed store id, and
 * then initEvents builds a new adapter over them. The adapter calls back into the check, quantity
 * and delete methods. Quantity and delete requests change the local model only after the server
 * answers. Every change ends in calculate, which rebuilds the total and the "cartId|count" list
 * that the pay button passes on.
 */
package com.solrolix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.bean.CancelOrderBean;
import com.solrolix.bean.GoodsAddReduceBean;
import com.solrolix.bean.ShopCarInfo;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.SubmitOrderAcitvity;
import com.solrolix.ui.shop.adapter.ShopcartAdapter;
import com.solrolix.util.LogUtil;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ToastUtil;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The three adapter interfaces are all registered on the adapter in initEvents, so no callback
 * arrives before a successful cart fetch.
 */
public class ShoppingCartFragment extends Fragment implements ShopcartAdapter.CheckInterface, ShopcartAdapter.GroupEditListener, ShopcartAdapter.ModifyCountInterface {
    @BindView(R.id.all_chekbox)
    CheckBox allChekbox;
    @BindView(R.id.title_tw_shopping_cart)
    TitleWidget titleTwShoppingCart;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.shopcar_ll_bottom)
    LinearLayout shopcarLlBottom;
    private double totalPrice = 0.00;// 购买的商品总价
    private int totalCount = 0;// 购买的商品总数量
    private Context context;
    /**
     * Raw list of "cartId|count" strings for the checked items, rebuilt by calculate and sent as
     * the DATA extra at checkout.
     */
    private ArrayList list;
    /**
     * Store id of the last checked product that calculate visits, so when checked items span
     * several stores only the last one's id is sent.
     */
    private String storeId;
    private List<ShopCarInfo.DatasBean.CartListBean> groups = new ArrayList<>();// 组元素列表
    /**
     * Keyed by Integer.parseInt of the group's store id, and every lookup parses the same way, so
     * a non-numeric store id throws NumberFormatException.
     */
    private Map<Integer, List<ShopCarInfo.DatasBean.CartListBean.GoodsBean>> children = new HashMap<>();// 子元素列表
    private ArrayList<String> list1;
    private ArrayList<String> list2;
    private ShopcartAdapter selva;
    private ShopCarInfo shopCarInfo;
    private String goodId;
    private int goodsNum;
    /**
     * product and currentCount are set before each quantity request and read back in that
     * request's response handler. Decrease uses both; increase keeps its own product per request.
     */
    private ShopCarInfo.DatasBean.CartListBean.GoodsBean product;
    private int currentCount;
    private int flag = 0;
    /**
     * A Handler built without a Looper binds to the creating thread, so any message posted here
     * re-runs setCartNum on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setCartNum();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        // Fills the @BindView fields from the inflated view; everything below that touches those
        // fields depends on this having run.
        ButterKnife.bind(this, view);
        context = getActivity();
        // Created here rather than at declaration, and calculate only clears and refills it.
        list = new ArrayList();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placeholder title; setCartNum replaces it with the item count once data arrives.
        titleTwShoppingCart.setTitle("购物车");
        titleTwShoppingCart.setBackVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    private void initEvents() {
        // Built again after every successful fetch, so each resume replaces the previous adapter
        // and its listeners.
        selva = new ShopcartAdapter(groups, children, context);
        selva.setCheckInterface(this);// 关键步骤1,设置复选框接口
        selva.setModifyCountInterface(this);// 关键步骤2,设置数量增减接口
        selva.setmListener(this);//关键步骤添加回调
        exListView.setAdapter(selva);
        // Expands every group so each store's items are visible without a tap.
        for (int i = 0; i < selva.getGroupCount(); i++) {
            exListView.expandGroup(i);// 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
        }
        //关键步骤4,设置点击事件
        exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                //获取ShoppingCartFragment的列表，根据子元素的位置获取当前商品的GoodId
                String id1 = shopCarInfo.getDatas().getCart_list().get(groupPosition).getGoods().get(childPosition).getGoods_id();
                // The id is read from shopCarInfo by position; this matches the adapter because
                // groups and the children lists are the parsed lists themselves, so local removals
                // change shopCarInfo too.
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", id1);
                LogUtil.error("++++++++++++++", id1);
                getActivity().startActivity(intent);
                return true;
            }
        });
        // setCartNum toggles the empty view and title first, then calculate refreshes the footer
        // totals.
        setCartNum();
        calculate();// 重新计算
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume picks up cart changes made on the detail or order screens.
        initData();
    }

    /**
     * 设置购物车产品数量 平铺展开
     */
    private void setCartNum() {
        // 初始化数量
        int count = 0;
        // Besides counting, each group's checked flag is reset to the select-all state; the child
        // flags are left as they are.
        for (int i = 0; i < groups.size(); i++) {
            ShopCarInfo.DatasBean.CartListBean group = groups.get(i);// 获取每一个先行例表
            group.setChoosed(allChekbox.isChecked());
            List<ShopCarInfo.DatasBean.CartListBean.GoodsBean> children1 = children.get(Integer.parseInt(group.getStore_id()));
            // Adds one per entry in the group's list, so the count is the number of cart lines,
            // not units: stores with 2 and 3 lines give "购物车(5)".
            for (ShopCarInfo.DatasBean.CartListBean.GoodsBean goodsBean : children1) {
                count++;
            }
        }
        titleTwShoppingCart.setTitle("购物车(" + count + ")");
        // An empty cart shows the no-data view and hides the footer that holds the total and pay
        // button.
        if (count == 0) {
            llNoData.setVisibility(View.VISIBLE);
            shopcarLlBottom.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            shopcarLlBottom.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        String url = ApiConfig.baseUrl + "act=member_cart&op=cart_list";
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        // Without a stored login key no request is made; only the empty view is shown, and groups
        // keep whatever an earlier fetch left.
        if (StringUtils.isEmpty(key)) {
            llNoData.setVisibility(View.VISIBLE);
            shopcarLlBottom.setVisibility(View.GONE);
        } else {
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("key", key)
                    .build().
                    execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson = new Gson();
                            shopCarInfo = gson.fromJson(response, ShopCarInfo.class);
                            if (shopCarInfo.getDatas() != null) {
                                List<ShopCarInfo.DatasBean.CartListBean> cart_list = shopCarInfo.getDatas().getCart_list();
                                if (cart_list != null) {
                                    // groups becomes the parsed list itself, not a copy, so later
                                    // removals edit shopCarInfo's data as well.
                                    groups = cart_list;
                                    for (int i = 0; i < cart_list.size(); i++) {
                                        List<ShopCarInfo.DatasBean.CartListBean.GoodsBean> goods = cart_list.get(i).getGoods();
                                        // put replaces the previous entry for the same store;
                                        // entries for stores that are no longer in the cart stay
                                        // in the map, but setCartNum and calculate read only
                                        // stores in groups.
                                        children.put(Integer.parseInt(groups.get(i).getStore_id()), goods);
                                    }
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                    shopcarLlBottom.setVisibility(View.GONE);
                                }
                                // Runs whenever datas is non-null, including the branch where
                                // cart_list was null and groups was not replaced.
                                initEvents();
                            }
                        }
                    });

        }
    }


    /**
     * 购物车中商品增加
     */
    @Override
    public void doIncrease(final int groupPosition, final int childPosition, final View showCountView, boolean isChecked) {
        Log.e("aaaaaaaaaaaaaaa", "ssssssssssssssssssss");
        // The cart id comes from the server model by position, and it is sent as the cart_id
        // parameter below.
        String cartId = shopCarInfo.getDatas().getCart_list().get(groupPosition).getGoods().get(childPosition).getCart_id();
        Log.e("cartId+++", cartId);
        // A final local, not the product field, so each increase callback updates the item it was
        // started for even if several requests overlap.
        final ShopCarInfo.DatasBean.CartListBean.GoodsBean product = (ShopCarInfo.DatasBean.CartListBean.GoodsBean) selva.getChild(groupPosition, childPosition);
        // The request asks for one more than the shown amount, e.g. goods_num "2" sends quantity
        // "3"; no upper limit is checked here.
        currentCount = Integer.parseInt(product.getGoods_num());
        currentCount++;
        Log.e("currentCount+++", currentCount + "");
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_cart&op=cart_edit_quantity";
        OkHttpUtils
                .post()//
                .url(url)
                .addParams("cart_id", cartId)
                .addParams("key", key)
                .addParams("quantity", "" + currentCount)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("aaaaa", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response);
                        try {
                            final JSONObject json = new JSONObject(response);
                            // getJSONObject throws when datas is missing, which lands in the catch
                            // below and shows as a toast.
                            String error = json.getJSONObject("datas").optString("error");
                            int code = Integer.parseInt(json.optString("code"));
                            Log.e("code =======", "" + code);
                            // Code 400 shows the server's error text, code 200 applies the change,
                            // and any other code leaves the item untouched.
                            if (code == 400) {
                                ToastUtil.show(getActivity(), error.toString());
                            }
                            if (code == 200) {
                                Gson gson = new Gson();
                                GoodsAddReduceBean goodsCarUpdateNum = new GoodsAddReduceBean();
                                goodsCarUpdateNum = gson.fromJson(response, GoodsAddReduceBean.class);
                                if (goodsCarUpdateNum != null) {
                                    String goodsPrice = goodsCarUpdateNum.getDatas().getGoods_price();//商品单价
                                    String totalPrice = goodsCarUpdateNum.getDatas().getTotal_price();//总价
                                    int quantity = goodsCarUpdateNum.getDatas().getQuantity();
                                    // The server's quantity is stored, not currentCount, so the
                                    // model follows whatever amount the server accepted.
                                    product.setGoods_num(quantity + "");
                                    ((TextView) showCountView).setText(quantity + "");
                                    // Refreshes the rows and then recomputes totals, since a
                                    // changed quantity of a checked item changes the price.
                                    selva.notifyDataSetChanged();// 刷新ListView
                                    calculate();// 重新计算

                                }

                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }

                });
    }

    /**
     * 购物车中商品减少
     */
    @Override
    public void doDecrease(final int groupPosition, final int childPosition, final View showCountView, boolean isChecked) {
        Log.e("aaaaaaaa+++++", "ssssssssssssssssssss");
        String cartId = shopCarInfo.getDatas().getCart_list().get(groupPosition).getGoods().get(childPosition).getCart_id();
        Log.e("cartId----", cartId);
        product = (ShopCarInfo.DatasBean.CartListBean.GoodsBean) selva.getChild(groupPosition, childPosition);
        currentCount = Integer.parseInt(product.getGoods_num());
        // At 1 no request is sent, so the client keeps the minimum at one; removing an item goes
        // through childDelete.
        if (currentCount == 1) {
            ToastUtil.show(getActivity(), "已经是最低数量了");
        } else {
            // Asks for one less, e.g. goods_num "3" sends quantity "2".
            currentCount = Integer.parseInt(product.getGoods_num()) - 1;
            Log.e("currentCount----", currentCount + "");
            SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
            String key = preferences.getString("key", null);
            String url = ApiConfig.baseUrl + "act=member_cart&op=cart_edit_quantity";
            OkHttpUtils
                    .post()//
                    .url(url)
                    .addParams("cart_id", cartId)
                    .addParams("key", key)
                    .addParams("quantity", "" + currentCount)//
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Unlike increase, a network failure here is only logged, with no
                            // toast.
                            Log.e("Exception====", String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson = new Gson();
                            GoodsAddReduceBean goodsCarUpdateNum = new GoodsAddReduceBean();
                            JSONObject json = null;
                            try {
                                json = new JSONObject(response);

                                String error = json.getJSONObject("datas").optString("error");
                                int code = Integer.parseInt(json.optString("code"));
                                Log.e("response", response);
                                Log.e("code =======", "" + code);
                                if (code == 400) {
                                    ToastUtil.show(getActivity(), error.toString());
                                }
                                // Same rule as in doIncrease: only code 200 updates the model, and
                                // it uses the server's quantity. Parse errors in this handler fall
                                // into the catch, which shows them in a toast.
                                if (code == 200) {
                                    goodsCarUpdateNum = gson.fromJson(response, GoodsAddReduceBean.class);
                                    if (goodsCarUpdateNum != null) {
                                        String goodsPrice = goodsCarUpdateNum.getDatas().getGoods_price();//商品单价
                                        String totalPrice = goodsCarUpdateNum.getDatas().getTotal_price();//总价
                                        int quantity = goodsCarUpdateNum.getDatas().getQuantity();
                                        product.setGoods_num(quantity + "");
                                        ((TextView) showCountView).setText(quantity + "");
                                        selva.notifyDataSetChanged();// 刷新ListView
                                        calculate();// 重新计算
                                    }

                                }
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * 购物车删除
     */
    @Override
    public void childDelete(final int groupPosition, final int childPosition) {


        // The cart id comes from the server model by position; the positions stay valid because
        // removals below edit those same lists.
        String cartId = shopCarInfo.getDatas().getCart_list().get(groupPosition).getGoods().get(childPosition).getCart_id();
        Log.e("cartId----", cartId);
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_cart&op=cart_del";
        OkHttpUtils.post()
                .url(url)
                .addParams("cart_id", cartId)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response====", response);
                        Gson gson = new Gson();
                        // This parse is used only as a non-null check before the local removal.
                        CancelOrderBean delGoods = gson.fromJson(response, CancelOrderBean.class);
                        String error = null;
                        try {
                            // A second parse reads datas.error; if parsing fails, error stays null
                            // and the response is treated as having no error.
                            JSONObject datas = new JSONObject(response).optJSONObject("datas");
                            if (datas != null) {
                                error = datas.optString("error", null);
                            }
                        } catch (Exception e) {
                        }
                        // A server error stops here, before the local lists, the count and the
                        // totals are touched.
                        if (!StringUtils.isEmpty(error)) {
                            ToastUtil.show(getActivity(), error);
                            return;
                        }
                        // Any response that Gson parses to a non-null object without a
                        // datas.error message is taken as a completed delete.
                        if (delGoods != null) {
                            // Removes the row from the shared goods list; the position must still
                            // match the adapter's row for the right item to go.
                            children.get(Integer.parseInt(groups.get(groupPosition).getStore_id())).remove(childPosition);
                            ShopCarInfo.DatasBean.CartListBean group = groups.get(groupPosition);
                            List<ShopCarInfo.DatasBean.CartListBean.GoodsBean> children1 = children.get(Integer.parseInt(group.getStore_id()));
                            // When the store's last item goes, the store is dropped from groups;
                            // its map entry stays, but nothing reads it after that.
                            if (children1.size() == 0) {
                                groups.remove(groupPosition);// 如果删除后一个组的子元素个数为0时，则删除组
                            }
                            selva.notifyDataSetChanged();
                        }
                        // Runs whether or not anything was removed, so deleting the only item
                        // shows the empty view and hides the footer.
                        setCartNum();
                        calculate();// 重新计算
                    }
                });

    }

    /**
     * 选择商家全选
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Applies the store checkbox to every item of that store; isAllCheck reads the groups' own
        // flags, which this method does not set.
        ShopCarInfo.DatasBean.CartListBean group = groups.get(groupPosition);
        List<ShopCarInfo.DatasBean.CartListBean.GoodsBean> children1 = children.get(Integer.parseInt(group.getStore_id()));
        for (int i = 0; i < children1.size(); i++) {
            children1.get(i).setChoosed(isChecked);
        }
        if (isAllCheck())
            allChekbox.setChecked(true);// 全选
        else
            allChekbox.setChecked(false);// 全不选
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 商品单选
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // The group follows the child only if every item already has the new state: flags true,
        // true, false with isChecked true leave the group unchecked.
        boolean allChildSameState = true;// 判断改组下面的所有子元素是否是同一种状态
        ShopCarInfo.DatasBean.CartListBean group = groups.get(groupPosition);
        List<ShopCarInfo.DatasBean.CartListBean.GoodsBean> children1 = children.get(Integer.parseInt(group.getStore_id()));
        for (int i = 0; i < children1.size(); i++) {
            // 不选全中
            if (children1.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
        } else {
            group.setChoosed(false);// 否则，组元素一律设置为未选中状态
        }

        if (isAllCheck()) {
            allChekbox.setChecked(true);// 全选
        } else {
            allChekbox.setChecked(false);// 全不选
        }

        selva.notifyDataSetChanged();
        calculate();
    }

    // 判断是否全选
    private boolean isAllCheck() {

        // Returns true when groups is empty, since no group can fail the check.
        for (ShopCarInfo.DatasBean.CartListBean group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 全选与反选
     */
    private void doCheckAll() {
        // Called after the checkbox has toggled, so isChecked is the new state; it is copied to
        // every store and item.
        for (int i = 0; i < groups.size(); i++) {
            ShopCarInfo.DatasBean.CartListBean group = groups.get(i);// 获取每一个先行例表
            group.setChoosed(allChekbox.isChecked());
            List<ShopCarInfo.DatasBean.CartListBean.GoodsBean> children1 = children.get(Integer.parseInt(group.getStore_id()));
            for (int j = 0; j < children1.size(); j++) {
                children1.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    // 统计操作
    // 1.先清空全局计数器<br>
    // 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作
    // 3.给底部的textView进行数据填充
    private void calculate() {
        // Counters are reset first because calculate runs after each change and recomputes from
        // the current flags.
        totalCount = 0;
        totalPrice = 0.00;
        list.clear();
        for (int i = 0; i < groups.size(); i++) {
            ShopCarInfo.DatasBean.CartListBean group = groups.get(i);// 获取每一个先行例表
            List<ShopCarInfo.DatasBean.CartListBean.GoodsBean> children1 = children.get(Integer.parseInt(group.getStore_id()));
            for (int j = 0; j < children1.size(); j++) {
                ShopCarInfo.DatasBean.CartListBean.GoodsBean product = children1.get(j);
                if (product.isChoosed()) {
                    // Overwritten for each checked item, so after the loop it holds the store id
                    // of the last one.
                    storeId = product.getStore_id();
                    Log.e("storeId===", storeId);
                    int currentCount = Integer.parseInt(product.getGoods_num());
                    String s = product.getCart_id() + "|" + String.valueOf(currentCount);
                    Log.e("s=======", s);
                    list.add(s);
                    Log.e("list=====", list.toString());
                    // Counts checked lines, not units: lines of qty 2 at "10.00" and qty 3 at
                    // "5.50" give totalCount 2 and totalPrice 20 + 16.5 = 36.5, with list entries
                    // "id|2" and "id|3".
                    totalCount++;
                    totalPrice += Double.parseDouble(product.getGoods_price()) * Integer.parseInt(product.getGoods_num());
                }
            }

        }
        // When nothing is checked the footer shows the formatted zero total.
        tvTotalPrice.setText("￥" + StringUtils.formatPrice(totalPrice));
        tvGoToPay.setText("去结算");
    }

    /**
     * The content is stored under "ARGS"; no code in this class reads that argument.
     */
    public static ShoppingCartFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("ARGS", content);
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 编辑操作
     *
     * @param groupPosition
     */
    @Override
    public void groupEdit(int groupPosition) {

    }

    /**
     * Clicks reach this method through the debounced listeners that the view binder attaches.
     */
    @OnClick({R.id.tv_go_to_pay, R.id.all_chekbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                doCheckAll();
                break;
            case R.id.tv_go_to_pay:
                // totalCount counts checked lines, so checkout is blocked until at least one item
                // is selected.
                if (totalCount == 0) {
                    Toast.makeText(context, "请选择要支付的商品", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), SubmitOrderAcitvity.class);
                // The order screen receives the fixed flag "1", the last checked store id and the
                // "cartId|count" list built by calculate.
                intent.putExtra("ifcard", "1");
                intent.putExtra("storeId", storeId);
                intent.putExtra("DATA", list);
                Log.e("ifcard+storeId+DATA", "1" + storeId + list.toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
