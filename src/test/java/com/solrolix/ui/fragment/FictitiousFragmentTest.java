/*
 * Covers virtual orders reached from the me tab. A paid order shows its codes in XNDDXQActivity
 * and can have them resent; an unpaid order can be cancelled from the list or from its detail.
 * Orders are set up through AppRun.login and AppRun.buy, and what the screens show is compared
 * with the order_info answer of the member_vr_order API. firstRow returns null until the list
 * matches, so it serves as a wait condition.
 */
package com.solrolix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.shop.activity.XNDDXQActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FictitiousFragmentTest {

    static String text(View root, int id) {
        // Both overloads cast to TextView, so the id must name a text view in that root or
        // activity.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JSONObject orderInfo(String key, String orderId) throws Exception {
        // The key and order id are joined into the query as they are, so they must contain no & or
        // =.
        return AppRun.api("act=member_vr_order&op=order_info&key=" + key + "&order_id=" + orderId)
                .getJSONObject("datas").getJSONObject("order_info");
    }

    /** 我的 -> 全部订单 -> 虚拟订单. */
    static ShopOrderActivity openVirtualOrders() {
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        me.getView().findViewById(R.id.rl_my_all_order).performClick();
        ShopOrderActivity orders = AppRun.next(main, ShopOrderActivity.class);
        // btn_2 switches ShopOrderActivity to its virtual-order list, which fills later. Callers
        // therefore wait on firstRow.
        orders.findViewById(R.id.btn_2).performClick();
        return orders;
    }

    /** The first row of the virtual-order list, once the list shows one in that state. */
    static View firstRow(ShopOrderActivity orders, String state) {
        // The list is taken from the last fragment in the activity's fragment manager.
        ListView lv = (ListView) orders.getSupportFragmentManager().getFragments().get(orders.getSupportFragmentManager()
                .getFragments().size() - 1).getView().findViewById(R.id.lv_form);
        // Returns null while the list is hidden or empty, or while its first row shows another
        // state, for example before the switch to 待付款 has reloaded it.
        if (lv.getVisibility() != View.VISIBLE || lv.getChildCount() == 0
                || !state.equals(text(lv.getChildAt(0), R.id.tv_display_statues_item_order))) {
            return null;
        }
        return lv.getChildAt(0);
    }

    @Test
    public void aPaidVirtualOrderShowsItsCodesWhichCanBeSentAgain() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        // Buys two of goods 13 as a virtual order. The other test passes null as the last argument
        // and gets orders shown as 待付款, while this one's order is listed as 已支付.
        String orderId = AppRun.buy(key, "13", 2, true, "123456");

        final ShopOrderActivity orders = openVirtualOrders();
        AppRun.waitUntil("the paid virtual order", () -> firstRow(orders, "已支付") != null);
        AppRun.settle();
        View row = firstRow(orders, "已支付");
        assertEquals("茶艺体验课兑换券", text(row, R.id.tv_good_name));
        assertEquals("x2", text(row, R.id.tv_number));
        // A paid order's row offers neither pay nor cancel.
        assertEquals(View.GONE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_cancel_order).getVisibility());

        ListView list = (ListView) row.getParent();
        // performItemClick at position 0 sends the list's item listener what a tap on the row
        // would send.
        list.performItemClick(row, 0, 0);
        final XNDDXQActivity detail = AppRun.next(orders, XNDDXQActivity.class);
        AppRun.waitUntil("the order's codes", () -> ((ListView) detail.findViewById(R.id.xndhm_lv)).getAdapter() != null);
        JSONObject info = orderInfo(key, orderId);
        assertEquals("已支付", text(detail, R.id.xn_txt_wzt));
        assertEquals("13800000009", text(detail, R.id.xn_tex_phone));
        assertEquals("有效期至" + info.getString("vr_indate"), text(detail, R.id.xn_tex_yxq));
        assertEquals("订单编号：" + info.getString("order_sn"), text(detail, R.id.xn_txt_ddbh));
        // Two codes, matching the quantity of 2 bought above.
        assertEquals(2, ((ListView) detail.findViewById(R.id.xndhm_lv)).getAdapter().getCount());
        ListView codes = detail.findViewById(R.id.xndhm_lv);
        // The adapter count is known before rows are laid out; this wait makes sure getChildAt(0)
        // exists before it is read.
        AppRun.waitUntil("the codes' rows", () -> codes.getChildCount() == 2);
        assertEquals(info.getJSONArray("code_list").getJSONObject(0).getString("vr_code"),
                text(codes.getChildAt(0), R.id.item_xndd_num));
        AppRun.settle();

        // 重新发送: to a phone that is no mobile number, then to the order's phone.
        detail.findViewById(R.id.xn_tex_yzm).performClick();
        // The resend dialog is prefilled with the order's phone. Replacing it with 12345 is
        // refused with a toast, while the second attempt keeps the prefilled number and gets the
        // toast confirming the codes were sent.
        Dialog resend = ShadowDialog.getLatestDialog();
        assertEquals("13800000009", ((TextView) resend.findViewById(R.id.dialog_edit_phone)).getText().toString());
        ((TextView) resend.findViewById(R.id.dialog_edit_phone)).setText("12345");
        resend.findViewById(R.id.dialog_txt_argee).performClick();
        AppRun.waitUntil("the refusal", () -> "请正确输入接收手机号码".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.xn_tex_yzm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_argee).performClick();
        AppRun.waitUntil("the codes sent", () -> "兑换码已发送到您的手机".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnpaidVirtualOrderIsCancelledFromTheListOrFromItsDetail() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        String fromDetail = AppRun.buy(key, "13", 1, true, null);
        // The list shows the newer order first, so cancelling its first row cancels fromList, not
        // fromDetail.
        String fromList = AppRun.buy(key, "13", 1, true, null);

        final ShopOrderActivity orders = openVirtualOrders();
        AppRun.waitUntil("the list", () -> firstRow(orders, "待付款") != null);
        AppRun.settle();
        // 待付款 tab: the unpaid order, with pay and cancel.
        orders.findViewById(R.id.ll_form2).performClick();
        AppRun.settle();
        AppRun.waitUntil("the unpaid order", () -> firstRow(orders, "待付款") != null);
        View row = firstRow(orders, "待付款");
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals("订单支付¥58.00", text(row, R.id.tv_pay));
        row.findViewById(R.id.tv_cancel_order).performClick();
        // Cancelling asks for confirmation; only the positive button goes on to the cancel
        // request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the cancel", () -> "已成功取消订单".equals(ShadowToast.getTextOfLatestToast()));
        // The server records a cancelled order as order_state 0 with state_desc 已取消.
        assertEquals("0", orderInfo(key, fromList).getString("order_state"));
        assertEquals("已取消", orderInfo(key, fromList).getString("state_desc"));

        // The detail screen is built directly with the orderId extra rather than reached through
        // the list.
        final XNDDXQActivity detail = Robolectric.buildActivity(XNDDXQActivity.class,
                new Intent().putExtra("orderId", fromDetail)).setup().get();
        AppRun.waitUntil("the unpaid order's detail", () -> "待付款".equals(text(detail, R.id.xn_txt_wzt)));
        AppRun.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.xn_txt_qxdd).getVisibility());
        detail.findViewById(R.id.xn_txt_qxdd).performClick();
        // orderInfo throws checked exceptions, which this condition lambda cannot declare, so they
        // are wrapped in the unchecked AssertionError.
        AppRun.waitUntil("the cancelled order", () -> {
            try {
                return "0".equals(orderInfo(key, fromDetail).getString("order_state"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        AppRun.settle();
        assertEquals("已取消", text(detail, R.id.xn_txt_wzt));
        // Nothing to pay or to send for it any more.
        JSONObject resend = AppRun.api("act=member_vr_order&op=resend", "key", key, "order_id", fromDetail,
                "buyer_phone", "13800000009");
        assertEquals("该订单没有可用的兑换码", resend.getJSONObject("datas").getString("error"));
        // Paying the cancelled order is refused, and the error text contains 已支付.
        assertTrue(AppRun.api("act=member_payment&op=alipay_native_pay", "key", key, "pay_sn",
                orderInfo(key, fromDetail).getString("order_sn"), "order_type", "vr", "pd_pay", "1", "password", "123456")
                .getJSONObject("datas").getString("error").contains("已支付"));
    }
}
