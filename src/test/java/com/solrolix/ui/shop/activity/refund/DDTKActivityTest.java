/*
 * Drives the refund and return screens end to end against the shop API. Each test logs in, places
 * an order through AppRun, clicks through the order list, order detail and refund or return form,
 * and checks the screens against what the API reports. The static helpers read a TextView's text,
 * the member's balance, an order's info, the newest request of a list and the first shown row of
 * the request list, and the tests poll these through AppRun.waitUntil. Seller decisions are made
 * on AppRun.server() with shipOrder and settleRefund, and a fresh detail activity is then built to
 * see the new state. Three tests log in with the same member, so requests from earlier orders stay
 * in its lists.
 */
package com.solrolix.ui.shop.activity.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivityTest;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.shop.activity.DDXQActivity;
import com.solrolix.ui.shop.activity.XNDDXQActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DDTKActivityTest {

    /**
     * Casts to TextView, so an id of another view kind throws ClassCastException, and an id
     * missing from the layout throws NullPointerException on getText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same read on a list row, where the same id repeats in every row and must be looked up
     * under that row.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads datas.predepoit as a string and parses it; a missing field throws JSONException and a
     * non-numeric one NumberFormatException, either failing the test.
     */
    static double balance(String key) throws Exception {
        return Double.parseDouble(AppRun.api("act=member_index&op=my_asset&key=" + key).getJSONObject("datas").getString("predepoit"));
    }

    /**
     * The key and order id are put into the query string as they are, without encoding.
     */
    static JSONObject orderInfo(String key, String orderId) throws Exception {
        return AppRun.api("act=member_order&op=order_info&key=" + key + "&order_id=" + orderId)
                .getJSONObject("datas").getJSONObject("order_info");
    }

    /** The newest request of the list (act member_refund/get_refund_list or member_return/get_return_list). */
    static JSONObject latest(String key, String query, String list) throws Exception {
        // Takes element 0 of page 1 of 10 as the newest; an empty list makes getJSONObject(0)
        // throw JSONException.
        return AppRun.api(query + "&key=" + key + "&curpage=1&page=10").getJSONObject("datas").getJSONArray(list).getJSONObject(0);
    }

    /** The first row of the refund / return list once it shows one. */
    static View firstRow(RefundMoneyAndGoodsActivity refunds) {
        ListView list = refunds.findViewById(R.id.lv_refund_list);
        // Null while the list is hidden or has no laid-out rows, so the method can serve as a
        // polling condition; only row 0 is ever looked at.
        return list.getVisibility() != View.VISIBLE || list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    @Test
    public void aPaidOrderIsRefundedWholeAndTheRequestFollowedUntilTheMoneyIsBack() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        String orderId = AppRun.buy(key, "11", 1, false, "123456");
        // Kept as the server's string, not a number, so it can be matched exactly against the
        // form's "<amount> 元" and the list's "¥<amount>".
        String amount = orderInfo(key, orderId).getString("order_amount");

        // 我的 -> 全部订单 -> the order -> 申请退款
        final ShopOrderActivity orders = ShopOrderActivityTest.openOrders(R.id.rl_my_all_order);
        // The wait has to come first: without a row, getChildAt(0) on the next line is null.
        AppRun.waitUntil("the paid order", () -> ShopOrderActivityTest.firstOrderRow(orders) != null);
        // Each order row holds its own lv_order list of goods; the click goes to the first goods
        // row of the first order.
        ListView inner = ((ListView) orders.findViewById(R.id.lv_form)).getChildAt(0).findViewById(R.id.lv_order);
        inner.performItemClick(inner.getChildAt(0), 0, 0);
        final DDXQActivity detail = AppRun.next(orders, DDXQActivity.class);
        // The status "待发货" (awaiting shipment) shows the detail has loaded the paid order.
        AppRun.waitUntil("the order's detail", () -> "待发货".equals(text(detail, R.id.scend_txt_wzt)));
        AppRun.settle();
        detail.findViewById(R.id.scend_txt_ddtk).performClick();
        final DDTKActivity refund = AppRun.next(detail, DDTKActivity.class);
        // The form counts as loaded once its money line shows the order amount followed by " 元".
        AppRun.waitUntil("the refund form", () -> (amount + " 元").equals(text(refund, R.id.tk_txt_money)));
        // The form pads the store name with two spaces before and four after.
        assertEquals("  " + orderInfo(key, orderId).getString("store_name") + "    ", text(refund, R.id.tk_txt_storename));
        // A whole-order refund gets fixed reason text rather than one picked from a list.
        assertEquals("取消订单，全部退款", text(refund, R.id.tk_txt_yuanyin));
        AppRun.settle();

        // The explanation is needed.
        refund.findViewById(R.id.tk_txt_agree).performClick();
        assertEquals("请填写退款说明", ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        // A picture as proof: picked from the gallery, cropped, uploaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        refund.findViewById(R.id.tk_img_one).performClick();
        // Item 1 of the chooser dialog is the gallery pick whose intent is read next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The order of results matters: the crop intent only exists once the pick result with its
        // content Uri has been delivered.
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/2")));
        Intent crop = shadowOf(refund).getNextStartedActivityForResult().intent;
        // The crop answers with a 100 by 100 bitmap in the "data" extra, which the form then
        // uploads.
        shadowOf(refund).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data",
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // The private field firstImg is read by reflection; it leaves "" once the upload has
        // answered, so the submit below carries the picture.
        AppRun.waitUntil("the picture uploaded", () -> !"".equals(ReflectionHelpers.getField(refund, "firstImg")));
        AppRun.settle();
        ((TextView) refund.findViewById(R.id.tk_txt_suoming)).setText("拍错了");
        refund.findViewById(R.id.tk_txt_agree).performClick();
        AppRun.waitUntil("the request sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // While the refund request is open, the server reports the order as locked.
        assertTrue(orderInfo(key, orderId).getBoolean("if_lock"));

        // After a successful submit, the form goes on to the request list.
        final RefundMoneyAndGoodsActivity refunds = AppRun.next(refund, RefundMoneyAndGoodsActivity.class);
        AppRun.waitUntil("the refund in the list", () -> firstRow(refunds) != null);
        // A whole refund shows the full order amount, e.g. "¥" followed by the same string
        // order_amount gave.
        assertEquals("¥" + amount, text(firstRow(refunds), R.id.tv_refund_money));
        firstRow(refunds).findViewById(R.id.tv_refund_detail).performClick();
        final RefundMoneyDetailActivity waiting = AppRun.next(refunds, RefundMoneyDetailActivity.class);
        // Read after the submit, so element 0 is this request; its refund_sn and refund_id are
        // used below.
        JSONObject request = latest(key, "act=member_refund&op=get_refund_list", "refund_list");
        AppRun.waitUntil("the request's state", () -> "待审核".equals(text(waiting, R.id.tv_sure_state)));
        assertEquals(request.getString("refund_sn"), text(waiting, R.id.tv_refund_num));
        assertEquals("拍错了", text(waiting, R.id.tv_refund_explain));
        // The decision section stays hidden until the seller answers; after agreement it shows.
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_refund_detail).getVisibility());
        // One picture, the one uploaded above.
        assertEquals(1, ((AdapterView<?>) waiting.findViewById(R.id.nsgv_refund_img)).getAdapter().getCount());

        // The seller agrees: the money is back in the balance and the order is cancelled.
        double before = balance(key);
        assertTrue(AppRun.server().settleRefund(request.getString("refund_id"), true, "同意退款"));
        // A fresh activity is built with the refund_Id extra, so the decided state is loaded again
        // rather than read from the waiting screen.
        final RefundMoneyDetailActivity done = Robolectric.buildActivity(RefundMoneyDetailActivity.class,
                new Intent().putExtra("refund_Id", request.getString("refund_id"))).setup().get();
        AppRun.waitUntil("the agreed request", () -> "同意".equals(text(done, R.id.tv_sure_state)));
        assertEquals("已完成", text(done, R.id.tv_pt_sure));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_refund_detail).getVisibility());
        assertEquals(amount, text(done, R.id.tv_yck_return_money));
        // For example a balance of 100.00 and an amount of 58.00 must give 158.00; the 0.001
        // margin absorbs double rounding.
        assertEquals(before + Double.parseDouble(amount), balance(key), 0.001);
        // order_state "0" is the cancelled order.
        assertEquals("0", orderInfo(key, orderId).getString("order_state"));
    }

    @Test
    public void oneGoodsOfAShippedOrderIsReturnedWithAReasonAndAQuantityInItsLimits() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        // The quantity of 2 is the limit the return form shows below.
        String orderId = AppRun.buy(key, "1", 2, false, "123456");
        // Shipping on the server puts the order into awaiting receipt, the state this test returns
        // goods from.
        assertTrue(AppRun.server().shipOrder(orderId, "圆通速递", "YT3000000001"));

        // The detail is built directly with the orderId extra instead of going through the order
        // list.
        final DDXQActivity detail = Robolectric.buildActivity(DDXQActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        final ListView goods = detail.findViewById(R.id.scend_lv);
        // Both the status "待收货" (awaiting receipt) and one goods row are needed, since the next
        // lines read row 0.
        AppRun.waitUntil("the shipped order's goods", () -> "待收货".equals(text(detail, R.id.scend_txt_wzt))
                && goods.getChildCount() == 1);
        AppRun.settle();
        View line = goods.getChildAt(0);
        assertEquals(View.VISIBLE, line.findViewById(R.id.tktk_one).getVisibility());
        line.findViewById(R.id.tktk_one).performClick();
        final DDTHActivity ret = AppRun.next(detail, DDTHActivity.class);
        // The form is ready once the limit text shows at most 2 pieces.
        AppRun.waitUntil("the return form", () -> "最多2件".equals(text(ret, R.id.tk_txt_allnum)));
        // The price of one piece, the money expected for returning one.
        String price = orderInfo(key, orderId).getJSONArray("goods_list").getJSONObject(0).getString("goods_price");
        AppRun.settle();

        // The reason from the shop's list.
        ret.findViewById(R.id.tk_txt_yuanyin).performClick();
        // The reasons appear in a popup, taken as the application's latest one.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView reasonList = reasons.getContentView().findViewById(R.id.pop_item_ddth_lv);
        // Row 0 is made through the adapter's getView so its click target can be reached without a
        // laid-out popup list.
        View reason = reasonList.getAdapter().getView(0, null, reasonList);
        reason.findViewById(R.id.pop_item_ddth).performClick();
        assertEquals("商品质量问题", text(ret, R.id.tk_txt_yuanyin));
        AppRun.settle();

        ((TextView) ret.findViewById(R.id.tk_txt_suoming)).setText("壶底有划痕");
        ((TextView) ret.findViewById(R.id.tk_edit_num)).setText("3");
        // 3 is over the limit of 2, so the submit is refused with a toast.
        ret.findViewById(R.id.tk_txt_agree).performClick();
        assertEquals("超出最大退货数量", ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        ((TextView) ret.findViewById(R.id.tk_edit_num)).setText("0");
        ret.findViewById(R.id.tk_txt_agree).performClick();
        // 0 is refused as well.
        assertEquals("退货数量不能小于0", ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        ((TextView) ret.findViewById(R.id.tk_edit_num)).setText("1");
        // 1 lies inside the limits, so this submit goes through.
        ret.findViewById(R.id.tk_txt_agree).performClick();
        AppRun.waitUntil("the request sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The returns tab lists it; it is followed in its detail.
        final RefundMoneyAndGoodsActivity refunds = AppRun.next(ret, RefundMoneyAndGoodsActivity.class);
        AppRun.settle();
        // Switches the list to the returns tab before waiting for its row.
        refunds.findViewById(R.id.tv_refund_goods).performClick();
        JSONObject request = latest(key, "act=member_return&op=get_return_list", "return_list");
        // The null checks come first, since a row may show without tv_refund_goods_number before
        // the returns load; the text then has to read one piece.
        AppRun.waitUntil("the return in the list", () -> firstRow(refunds) != null
                && firstRow(refunds).findViewById(R.id.tv_refund_goods_number) != null
                && "1件".equals(text(firstRow(refunds), R.id.tv_refund_goods_number)));
        // Returning one piece is worth the single goods_price.
        assertEquals("¥" + price, text(firstRow(refunds), R.id.tv_refund_money));
        firstRow(refunds).findViewById(R.id.tv_refund_detail).performClick();
        final RefundGoodsDetailActivity detailOfReturn = AppRun.next(refunds, RefundGoodsDetailActivity.class);
        // optString gives "" when refund_sn is absent, so the wait then never matches instead of
        // throwing.
        AppRun.waitUntil("the return's detail", () -> request.optString("refund_sn").equals(text(detailOfReturn, R.id.tv_refund_num)));
        assertEquals("商品质量问题", text(detailOfReturn, R.id.tv_refund_reason));
        assertEquals("待审核", text(detailOfReturn, R.id.tv_sure_state));
        // While it is open, the order cannot be received, nor the goods asked for again.
        assertEquals(400, AppRun.api("act=member_order&op=order_receive", "key", key, "order_id", orderId).getInt("code"));
        // The same goods cannot get a second refund form while one is open.
        assertEquals("该商品已申请过退款退货", AppRun.api("act=member_refund&op=refund_form&key=" + key + "&order_id=" + orderId
                + "&order_goods_id=" + orderInfo(key, orderId).getJSONArray("goods_list").getJSONObject(0).getString("rec_id"))
                .getJSONObject("datas").getString("error"));
        // The seller refuses: the order is free again and can be received.
        assertTrue(AppRun.server().settleRefund(request.getString("refund_id"), false, "划痕为使用痕迹"));
        // After the refusal, receiving the order answers 200.
        assertEquals(200, AppRun.api("act=member_order&op=order_receive", "key", key, "order_id", orderId).getInt("code"));
    }

    @Test
    public void aPaidVirtualOrderIsRefundedFromItsDetail() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        // The true argument goes with the virtual order detail and refund screens used below.
        String orderId = AppRun.buy(key, "13", 1, true, "123456");
        final XNDDXQActivity detail = Robolectric.buildActivity(XNDDXQActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // "已支付" (paid) shows the detail has loaded.
        AppRun.waitUntil("the paid order", () -> "已支付".equals(text(detail, R.id.xn_txt_wzt)));
        AppRun.settle();
        detail.findViewById(R.id.xn_txt_ddtk).performClick();
        final XNDDTKActivity refund = AppRun.next(detail, XNDDTKActivity.class);
        // The same 58.00 is expected as the request's refund_amount below.
        AppRun.waitUntil("the refund form", () -> "58.00 元".equals(text(refund, R.id.xntk_txt_money)));
        AppRun.settle();
        refund.findViewById(R.id.xntk_txt_agree).performClick();
        assertEquals("请填写退款说明", ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        ((TextView) refund.findViewById(R.id.xntk_txt_suoming)).setText("行程有变");
        refund.findViewById(R.id.xntk_txt_agree).performClick();
        AppRun.waitUntil("the request sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The returned activity is not kept; the call only checks that the list opened.
        AppRun.next(refund, RefundMoneyAndGoodsActivity.class);
        JSONObject request = latest(key, "act=member_refund&op=get_refund_list", "refund_list");
        assertEquals("茶艺体验课兑换券", request.getJSONArray("goods_list").getJSONObject(0).getString("goods_name"));
        assertEquals("58.00", request.getString("refund_amount"));
        // Asked once only.
        assertEquals("该订单已申请过退款", AppRun.api("act=member_vr_refund&op=refund_all_form&key=" + key + "&order_id=" + orderId)
                .getJSONObject("datas").getString("error"));
    }

    @Test
    public void theRequestListsNeedALoginAndShowWhenEmpty() throws Exception {
        // Called for its effect alone, before the logged-out screen is built.
        AppRun.server();
        RefundMoneyAndGoodsActivity loggedOut = Robolectric.buildActivity(RefundMoneyAndGoodsActivity.class).setup().get();
        // Without a login, opening the list starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        AppRun.newMember();
        final RefundMoneyAndGoodsActivity empty = Robolectric.buildActivity(RefundMoneyAndGoodsActivity.class,
                new Intent().putExtra("tkth", "th")).setup().get();
        AppRun.waitUntil("the empty returns", () -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // When no data shows, the refreshable list is hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.refresh).getVisibility());
        // An order not paid cannot be refunded.
        String key = AppRun.login("13800000009", "123456");
        // With null as the last argument, the order is left unpaid.
        String unpaid = AppRun.buy(key, "7", 1, false, null);
        assertEquals("该订单不能申请退款", AppRun.api("act=member_refund&op=refund_all_form&key=" + key + "&order_id=" + unpaid)
                .getJSONObject("datas").getString("error"));
    }
}
