/*
 * Drives the points-order list (JFddActivity), its detail screen (NewJfddXqActivity) and the
 * delivery screen (WuLiuXiangQingActivity) under Robolectric, and checks what they show against
 * what AppRun.api reports. The order helper reads an order straight from the api and the row
 * helper waits for a list row to be laid out. Each test first logs in or creates a member, then
 * moves from screen to screen with AppRun.next and waits with AppRun.waitUntil for the data before
 * asserting. One test follows a shipped order to its receipt; the other places orders through the
 * point cart and cancels them from the list and from the detail, checking that the goods' stock
 * comes back.
 */
package com.solrolix.ui.home.activity.jfsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JFddActivityTest {

    /**
     * Reads the order as the server stored it, with the member key from JFActivityTest.key(), so
     * state checks do not rely on the screen; getJSONObject throws if datas or order_info is
     * absent.
     */
    static JSONObject order(String orderId) throws Exception {
        return AppRun.api("act=member_pointorder&op=order_info&order_id=" + orderId + "&key=" + JFActivityTest.key())
                .getJSONObject("datas").getJSONObject("order_info");
    }

    static View row(final JFddActivity list, int position) {
        final ListView lv = list.findViewById(R.id.jfdd_lv_main);
        // Waits until more than position rows exist, so getChildAt below cannot return null for a
        // row not yet laid out; for position 0 it waits for at least one row.
        AppRun.waitUntil("the orders", () -> lv.getChildCount() > position);
        AppRun.settle();
        return lv.getChildAt(position);
    }

    @Test
    public void aShippedOrderShowsItsDeliveryAndIsReceived() throws Exception {
        AppRun.login("solrolix", "123456");
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.rl_whj_jfsq).performClick();
        JFddActivity list = AppRun.next(main, JFddActivity.class);
        View row = row(list, 0);
        // The label and the order number are compared as one exact string.
        assertEquals("兑换订单号:8000000000000001", ((TextView) row.findViewById(R.id.jfdd_txt_name_end)).getText().toString());

        row.findViewById(R.id.jfdd_txt_order5_end).performClick();
        final NewJfddXqActivity detail = AppRun.next(list, NewJfddXqActivity.class);
        // Both the order state and the latest delivery step must be on screen before the waybill
        // number is checked.
        AppRun.waitUntil("the order and its latest delivery step", () -> AppRun.texts(detail).contains("待收货")
                && AppRun.texts(detail).contains("杭州西湖区派送中，快递员 13900000000"));
                AppRun.settle();
        assertTrue(AppRun.texts(detail).contains("物流编号：SF1000000001"));

        detail.findViewById(R.id.wu_liu_kuai_di).performClick();
        final WuLiuXiangQingActivity delivery = AppRun.next(detail, WuLiuXiangQingActivity.class);
        // Ready only once the company name shows and the delivery list holds exactly three steps.
        AppRun.waitUntil("the delivery steps", () -> AppRun.texts(delivery).contains("顺丰速运")
                && ((ListView) delivery.findViewById(R.id.wuliu_lv)).getCount() == 3);
                AppRun.settle();

        // The receipt is confirmed on the detail screen, not on the delivery screen opened last.
        detail.findViewById(R.id.jfend_txt_agree).performClick();
        AppRun.waitUntil("the received order", () -> AppRun.texts(detail).contains("已完成"));
        assertEquals("已收货", ShadowToast.getTextOfLatestToast());
        // Order 1 is the order on row 0; after receipt its point_orderstate is 40 on the server.
        assertEquals("40", order("1").getString("point_orderstate"));
        assertEquals(View.GONE, detail.findViewById(R.id.jfend_txt_agree).getVisibility());
    }

    @Test
    public void aNewOrderIsCancelledFromTheListAndCannotBeReceived() throws Exception {
        // A fresh member has no orders, so the list must show ll_no_data.
        AppRun.newMember();
        final JFddActivity empty = Robolectric.buildActivity(JFddActivity.class).setup().get();
        AppRun.waitUntil("the empty list", () -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        // An address is added first; addAddress(false) then gives the address_options passed to
        // step2.
        JFActivityTest.addAddress(true);
        // Stock of point goods 1 before ordering: ordering 2 lowers it by 2 and the cancellation
        // must bring it back to this value.
        int before = JFActivityTest.storage("1");
        AppRun.api("act=pointcart&op=add", "key", JFActivityTest.key(), "pgid", "1", "quantity", "2");
        String orderId = AppRun.api("act=pointcart&op=step2", "key", JFActivityTest.key(), "pcart_message", "",
                "address_options", JFActivityTest.addAddress(false)).getJSONObject("datas").getString("order_id");
        assertEquals(before - 2, JFActivityTest.storage("1"));
        // A new, unshipped order cannot be received, so the api answers with an error.
        JSONObject refused = AppRun.api("act=member_pointorder&op=receiving_order", "key", JFActivityTest.key(), "order_id", orderId);
        assertEquals("该订单不能确认收货", refused.getJSONObject("datas").getString("error"));

        // A new list screen is built so it loads the order just placed.
        JFddActivity list = Robolectric.buildActivity(JFddActivity.class).setup().get();
        View row = row(list, 0);
        // The receive button stays hidden on an order that cannot be received.
        assertEquals(View.GONE, row.findViewById(R.id.jfdd_txt_order_agree).getVisibility());
        row.findViewById(R.id.jfdd_txt_order3_end).performClick();
        AppRun.waitUntil("the cancellation", () -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // After cancellation point_orderstate is 2, the same value the second order reaches below.
        assertEquals("2", order(orderId).getString("point_orderstate"));
        assertEquals("已取消", order(orderId).getString("point_orderstatetext"));
        assertEquals(before, JFActivityTest.storage("1"));
        // Cancelling an order already cancelled is refused.
        refused = AppRun.api("act=member_pointorder&op=cancel_order", "key", JFActivityTest.key(), "order_id", orderId);
        assertEquals("该订单不能取消", refused.getJSONObject("datas").getString("error"));

        // A second order, cancelled from its detail screen after the confirmation.
        AppRun.api("act=pointcart&op=add", "key", JFActivityTest.key(), "pgid", "1", "quantity", "1");
        String second = AppRun.api("act=pointcart&op=step2", "key", JFActivityTest.key(), "pcart_message", "",
                "address_options", JFActivityTest.addAddress(false)).getJSONObject("datas").getString("order_id");
        JFddActivity list2 = Robolectric.buildActivity(JFddActivity.class).setup().get();
        // Row 0 is taken to be the newest order, the second one, while the cancelled order is
        // still listed.
        row(list2, 0).findViewById(R.id.jfdd_txt_order5_end).performClick();
        final NewJfddXqActivity detail = AppRun.next(list2, NewJfddXqActivity.class);
        AppRun.waitUntil("the waiting order", () -> AppRun.texts(detail).contains("待发货"));
        AppRun.settle();
        // While the order waits to be shipped, the detail hides its receive button.
        assertEquals(View.GONE, detail.findViewById(R.id.jfend_txt_agree).getVisibility());
        detail.findViewById(R.id.jfend_txt_qxdd).performClick();
        // Tapping cancel only opens a confirmation; the order is cancelled once the positive
        // button is clicked.
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the cancelled order", () -> AppRun.texts(detail).contains("已取消"));
        assertEquals("2", order(second).getString("point_orderstate"));
    }
}
