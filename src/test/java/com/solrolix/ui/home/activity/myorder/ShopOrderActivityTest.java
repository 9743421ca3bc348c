/*
 * Tests the shop order list (ShopOrderActivity), the order detail (DDXQActivity) and the trace
 * screen (WuLiuActivity) against the order states the api reports. The public helpers are shared
 * with other tests: openOrders walks from MainActivity's 我的 tab to the list, firstOrderRow digs
 * the first order row out of the nested list views, and the text overloads read a TextView. Each
 * test logs in, creates orders with AppRun.buy, moves them on through AppRun.server() or direct
 * api calls, then waits for the screen to show the new state before checking both the views and
 * the server's order_info. The order_state values asserted are 10 while unpaid, 20 once paid, 30
 * for a shipped order whose receipt is refused, 40 once received and 0 once cancelled.
 */
package com.solrolix.ui.home.activity.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.shop.activity.DDXQActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderActivityTest {

    /** The order row (item_practicality_second) of the first pay group the order list shows, or null. */
    public static View firstOrderRow(ShopOrderActivity orders) {
        ListView groups = orders.findViewById(R.id.lv_form);
        // Returns null rather than throwing while the list is missing, hidden or still empty, so
        // waitUntil conditions can call it before the orders load.
        if (groups == null || groups.getVisibility() != View.VISIBLE || groups.getChildCount() == 0) {
            return null;
        }
        // Each row of lv_form is a pay group holding its own lv_order list; only the first group's
        // first order is returned.
        ListView inner = groups.getChildAt(0).findViewById(R.id.lv_order);
        return inner.getChildCount() == 0 ? null : inner.getChildAt(0);
    }

    public static String text(View root, int id) {
        // Throws if the id is absent from root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // The same read for a view looked up in the whole activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JSONObject orderInfo(String key, String orderId) throws Exception {
        // The order as the server stored it, for comparing with what a screen shows.
        return AppRun.api("act=member_order&op=order_info&key=" + key + "&order_id=" + orderId)
                .getJSONObject("datas").getJSONObject("order_info");
    }

    /** Opens 我的 -> 全部订单 (or another order entry of the 我的 tab). */
    public static ShopOrderActivity openOrders(int entry) {
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        // entry is the id of the view clicked in the fragment, such as R.id.tv_daifukuan for the
        // unpaid orders or R.id.rl_my_all_order for all orders.
        me.getView().findViewById(entry).performClick();
        return AppRun.next(main, ShopOrderActivity.class);
    }

    @Test
    public void aShippedOrderIsTrackedAndReceivedFromTheOrderList() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        // Two of goods 7, bought and paid, then shipped so the list shows the order waiting for
        // receipt.
        String orderId = AppRun.buy(key, "7", 2, false, "123456");
        assertTrue(AppRun.server().shipOrder(orderId, "顺丰速运", "SF1000000001"));

        final ShopOrderActivity orders = openOrders(R.id.rl_my_all_order);
        AppRun.waitUntil("the shipped order", () -> firstOrderRow(orders) != null
                && "待收货".equals(text(firstOrderRow(orders), R.id.tv_display_statues_item_order)));
        AppRun.settle();
        View row = firstOrderRow(orders);
        View goods = ((ListView) row.findViewById(R.id.lv_order_goods)).getChildAt(0);
        assertEquals("20W快充充电器", text(goods, R.id.form_txt_goods_name));
        // The total comes from the server's order_amount: an amount of "59.80" must read "共
        // 2件商品，合计¥59.80".
        assertEquals("共 2件商品，合计¥" + orderInfo(key, orderId).getString("order_amount"),
                text(row, R.id.tv_order_goods_count));
        // A shipped order offers the receipt and hides the cancel button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_shouhuo).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_cancel_order).getVisibility());

        // 查看物流: the express company, waybill and the trace.
        row.findViewById(R.id.tv_wuliu).performClick();
        final WuLiuActivity wuliu = AppRun.next(orders, WuLiuActivity.class);
        AppRun.waitUntil("the trace", () -> "物流公司：顺丰速运".equals(text(wuliu, R.id.tv_wl_type)));
        assertEquals("运单号码：SF1000000001", text(wuliu, R.id.tv_kd_numb));
        // The trace list of this shipment holds one entry.
        assertEquals(1, ((ListView) wuliu.findViewById(R.id.lv_wuliu)).getAdapter().getCount());
        AppRun.settle();

        // 确认收货 asks first, then the order is done and the list shows it so.
        row.findViewById(R.id.tv_shouhuo).performClick();
        // The receipt button only asks; the order is received once the positive button is clicked.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the finished order", () -> firstOrderRow(orders) != null
                && "交易完成".equals(text(firstOrderRow(orders), R.id.tv_display_statues_item_order)));
        assertEquals("已成功确认收货", ShadowToast.getTextOfLatestToast());
        // Once received, the server's order_state is 40 and the row offers the review button.
        assertEquals("40", orderInfo(key, orderId).getString("order_state"));
        assertEquals(View.VISIBLE, firstOrderRow(orders).findViewById(R.id.tv_ms_pingjia).getVisibility());
        AppRun.settle();

        // The order's detail.
        ListView inner = ((ListView) orders.findViewById(R.id.lv_form)).getChildAt(0).findViewById(R.id.lv_order);
        // Clicking an item of the inner order list, not the group, opens the detail.
        inner.performItemClick(inner.getChildAt(0), 0, 0);
        final DDXQActivity detail = AppRun.next(orders, DDXQActivity.class);
        AppRun.waitUntil("the order's detail", () -> "交易完成".equals(text(detail, R.id.scend_txt_wzt)));
        // The detail shows the order's pay_sn as its number, not the order id.
        assertEquals("订单编号 " + orderInfo(key, orderId).getString("pay_sn"), text(detail, R.id.scend_txt_ddbh));
        assertEquals("  收货人：李四", text(detail, R.id.scend_txt_shr));
        assertEquals("收货地址：北京 北京市 海淀区 学院路 9 号", text(detail, R.id.scend_txt_shdz));
        // Compared exactly, leading spaces included.
        assertEquals("        站内余额支付", text(detail, R.id.scend_txt_fkfs));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scend_txt_pj).getVisibility());
        // The latest trace line is filled in separately, so it gets its own wait.
        AppRun.waitUntil("the latest trace line", () -> "买家已签收".equals(text(detail, R.id.scend_txt_wlname)));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheBalanceOnlyWithThePayPassword() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        // No pay password is given, so the order stays unpaid, with order_state 10 as checked
        // below.
        String orderId = AppRun.buy(key, "7", 1, false, null);
        String amount = orderInfo(key, orderId).getString("order_amount");
        // The balance before paying, for the difference checked at the end.
        double balance = Double.parseDouble(AppRun.api("act=member_index&op=my_asset&key=" + key)
                .getJSONObject("datas").getString("predepoit"));

        // 我的 -> 待付款: the unpaid order's group offers to pay what is due.
        final ShopOrderActivity orders = openOrders(R.id.tv_daifukuan);
        AppRun.waitUntil("the unpaid order", () -> firstOrderRow(orders) != null
                && "待付款".equals(text(firstOrderRow(orders), R.id.tv_display_statues_item_order)));
        AppRun.settle();
        View group = ((ListView) orders.findViewById(R.id.lv_form)).getChildAt(0);
        // The group's pay button carries the amount due.
        assertEquals("订单支付（¥" + amount + ")", text(group, R.id.tv_pay));
        // An unpaid order offers the cancel button.
        assertEquals(View.VISIBLE, firstOrderRow(orders).findViewById(R.id.tv_cancel_order).getVisibility());

        // A wrong pay password pays nothing.
        pay(group, "654321");
        AppRun.waitUntil("the refusal", () -> "支付密码不正确,请进入我的订单到待付款中查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", orderInfo(key, orderId).getString("order_state"));
        AppRun.settle();

        // The same group view is used again for the second, correct attempt.
        pay(group, "123456");
        AppRun.waitUntil("the payment", () -> "支付成功,请进入我的订单到待发货中查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", orderInfo(key, orderId).getString("order_state"));
        // The balance must drop by exactly the order amount: 500.00 before and 59.80 due leave
        // 440.20; 0.001 absorbs double rounding.
        assertEquals(balance - Double.parseDouble(amount), Double.parseDouble(AppRun.api("act=member_index&op=my_asset&key=" + key)
                .getJSONObject("datas").getString("predepoit")), 0.001);
    }

    /** Taps the group's pay button, turns on the balance, types the pay password and confirms. */
    private static void pay(View group, String password) {
        // Works on the latest dialog, so it must be called right after the tap that opens it.
        group.findViewById(R.id.tv_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The password field shows only after the balance switch is turned on, so the visibility
        // is checked before typing.
        dialog.findViewById(R.id.switch1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.shurumima).getVisibility());
        ((TextView) dialog.findViewById(R.id.yue_zhifu)).setText(password);
        dialog.findViewById(R.id.tv_ensure_pay).performClick();
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheListOrFromItsDetail() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        String fromDetail = AppRun.buy(key, "5", 1, false, null);
        // Two unpaid orders: the later one, of two of goods 9, is the first row the list shows and
        // the one cancelled from it.
        String fromList = AppRun.buy(key, "9", 2, false, null);
        // Goods 9's stock after ordering; cancelling the two must raise it by 2.
        int storage = AppRun.api("act=goods&op=goods_detail&goods_id=9").getJSONObject("datas")
                .getJSONObject("goods_info").getInt("goods_storage");

        final ShopOrderActivity orders = openOrders(R.id.rl_my_all_order);
        AppRun.waitUntil("the unpaid order", () -> firstOrderRow(orders) != null
                && "待付款".equals(text(firstOrderRow(orders), R.id.tv_display_statues_item_order)));
        AppRun.settle();
        firstOrderRow(orders).findViewById(R.id.tv_cancel_order).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the cancelled order", () -> firstOrderRow(orders) != null
                && "已取消".equals(text(firstOrderRow(orders), R.id.tv_display_statues_item_order)));
        // Cancelled from the list, the order's order_state is 0.
        assertEquals("0", orderInfo(key, fromList).getString("order_state"));
        assertEquals(storage + 2, AppRun.api("act=goods&op=goods_detail&goods_id=9").getJSONObject("datas")
                .getJSONObject("goods_info").getInt("goods_storage"));
        // The search finds the orders by goods name.
        AppRun.settle();
        ((TextView) orders.findViewById(R.id.et_search_text)).setText("智能手机");
        orders.findViewById(R.id.tv_search).performClick();
        AppRun.waitUntil("the orders found", () -> firstOrderRow(orders) != null
                && "待付款".equals(text(firstOrderRow(orders), R.id.tv_display_statues_item_order)));
        ListView found = orders.findViewById(R.id.lv_form);
        // Each group shown has its first order's first goods checked against the search term.
        for (int i = 0; i < found.getChildCount(); i++) {
            View goods = ((ListView) ((ListView) found.getChildAt(i).findViewById(R.id.lv_order)).getChildAt(0)
                    .findViewById(R.id.lv_order_goods)).getChildAt(0);
            assertTrue(text(goods, R.id.form_txt_goods_name).contains("智能手机"));
        }

        // Built directly with the other order's id, without going through the list.
        final DDXQActivity detail = Robolectric.buildActivity(DDXQActivity.class,
                new Intent().putExtra("orderId", fromDetail)).setup().get();
        AppRun.waitUntil("the unpaid order's detail", () -> "待付款".equals(text(detail, R.id.scend_txt_wzt)));
        // The phone comes with its gift.
        final ListView gifts = detail.findViewById(R.id.ddxx_zp_lv);
        // The detail lists exactly one gift with the phone.
        AppRun.waitUntil("the gift", () -> gifts.getChildCount() == 1);
        assertEquals("20W快充充电器X1", text(gifts.getChildAt(0), R.id.tv_gift_type_zp));
        // The detail asks for the order twice as it opens: both answers are in before the tap.
        AppRun.settle();
        detail.findViewById(R.id.scend_txt_qxdd).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the cancelled state", () -> "已取消".equals(text(detail, R.id.scend_txt_wzt)));
        assertEquals("0", orderInfo(key, fromDetail).getString("order_state"));
        // A cancelled order can be neither cancelled nor received again.
        JSONObject again = AppRun.api("act=member_order&op=order_cancel", "key", key, "order_id", fromDetail);
        // The repeated cancel answers code 400 along with the error text.
        assertEquals(400, again.getInt("code"));
        assertEquals("该订单不能取消", again.getJSONObject("datas").getString("error"));
    }

    @Test
    public void theDetailOffersOnlyWhatTheOrderNowAllowsAndARefusedReceiptIsNotCalledReceived() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        String orderId = AppRun.buy(key, "7", 1, false, "123456");
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<DDXQActivity> controller = Robolectric.buildActivity(DDXQActivity.class,
                new Intent().putExtra("orderId", orderId)).setup();
        final DDXQActivity detail = controller.get();
        AppRun.waitUntil("the paid order's detail", () -> "待发货".equals(text(detail, R.id.scend_txt_wzt)));
        AppRun.settle();
        // A paid, unshipped order offers a refund from its detail.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scend_txt_ddtk).getVisibility());

        // Shipped while the detail is open: back on it, the refund gives way to the receipt.
        assertTrue(AppRun.server().shipOrder(orderId, "圆通速递", "YT3000000002"));
        // Pausing and resuming makes the detail show the state the order was shipped into
        // meanwhile.
        controller.pause().resume();
        AppRun.waitUntil("the shipped order", () -> "待收货".equals(text(detail, R.id.scend_txt_wzt)));
        AppRun.settle();
        assertEquals(View.GONE, detail.findViewById(R.id.scend_txt_ddtk).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scend_txt_qrsh).getVisibility());

        // A refund asked for meanwhile (as from another phone): the server refuses the receipt.
        AppRun.api("act=member_refund&op=refund_post", "key", key, "order_id", orderId, "order_goods_id",
                orderInfo(key, orderId).getJSONArray("goods_list").getJSONObject(0).getString("rec_id"),
                "refund_type", "1", "reason_id", "", "refund_amount", "1", "goods_num", "1", "buyer_message", "少了配件");
        detail.findViewById(R.id.scend_txt_qrsh).performClick();
        AppRun.waitUntil("the refusal", () -> "收货失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused receipt keeps its button, and the order stays at order_state 30, not
        // received.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scend_txt_qrsh).getVisibility());
        assertEquals("30", orderInfo(key, orderId).getString("order_state"));
    }

    @Test
    public void ordersNeedALoginShowAnEmptyListAndRefuseWhatTheirStateForbids() throws Exception {
        // No login happens before the list is built, so its next started activity must be
        // LoginActivity.
        AppRun.server();
        ShopOrderActivity loggedOut = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        AppRun.newMember();
        final ShopOrderActivity empty = openOrders(R.id.rl_my_all_order);
        // With no orders the empty view shows and the refresh layout is hidden.
        AppRun.waitUntil("the empty list", () -> empty.findViewById(R.id.llyt_no_have_bill).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.refresh).getVisibility());

        String key = AppRun.login("13800000009", "123456");
        String paid = AppRun.buy(key, "7", 1, false, "123456");
        // A paid order not yet shipped cannot be received.
        JSONObject receive = AppRun.api("act=member_order&op=order_receive", "key", key, "order_id", paid);
        assertEquals("该订单不能确认收货", receive.getJSONObject("datas").getString("error"));
        // Not shipped yet: the trace screen tells so.
        WuLiuActivity wuliu = Robolectric.buildActivity(WuLiuActivity.class,
                new Intent().putExtra("orderId", paid)).setup().get();
        AppRun.waitUntil("the refusal", () -> "订单未发货，暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        // With no shipment the company text stays empty.
        assertEquals("", text(wuliu, R.id.tv_wl_type));
        // Another member's order is not found.
        String other = AppRun.login("solrolix", "123456");
        assertEquals("订单不存在", AppRun.api("act=member_order&op=order_info&key=" + other + "&order_id=" + paid)
                .getJSONObject("datas").getString("error"));
    }
}
