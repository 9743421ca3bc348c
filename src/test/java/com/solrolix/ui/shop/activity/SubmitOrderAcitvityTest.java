/*
 * Runs the order screen end to end under Robolectric, checking both what SubmitOrderAcitvity shows
 * and what the server records through AppRun.api. Tests reach the screen from a goods details
 * screen with buyNow, open the pay dialog with submit and pay with payFromBalance. They then read
 * the result back through datas and latestOrder. The first test reads the balance and voucher
 * total from the server before buying and derives its expected amounts from them with BigDecimal,
 * so it does not depend on fixed seed numbers. The scenarios cover a missing and a picked address,
 * a wrong pay password, virtual goods sent to a phone, F-code goods, and freight with store and
 * shopping vouchers.
 */
package com.solrolix.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.person.activity.setting.ChangePayMainActivity;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderAcitvityTest {

    /**
     * Any TextView subclass works here, EditText included, since only getText is used.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        // The window's decor view is searched, so this covers every view the activity has inflated
        // into its window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static JSONObject datas(String query, String... form) throws Exception {
        // form is passed as alternating name and value arguments in every call here. Only the
        // "datas" object of the response is returned, so a response without it throws
        // JSONException and fails the test.
        return AppRun.api(query, form).getJSONObject("datas");
    }

    /** "Buy now" with the quantity from the spec dialog; returns the order screen it opens. */
    private static SubmitOrderAcitvity buyNow(GoodsDetailsActivity details, int num) {
        details.findViewById(R.id.details_btn_buy).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // The spec dialog starts at quantity 1, so num - 1 taps on add give num: for 3 it taps
        // twice, and for 1 or less it does not tap at all.
        for (int i = 1; i < num; i++) {
            spec.findViewById(R.id.tv_item_add_comm_detail).performClick();
        }
        spec.findViewById(R.id.btn_buy).performClick();
        return AppRun.next(details, SubmitOrderAcitvity.class);
    }

    @Test
    public void goodsBoughtAtOnceArePaidFromTheBalanceWithThePayPassword() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        // The balance and voucher total are read from a buy_step1 preview before anything is
        // bought, so the later checks are relative to whatever the member holds.
        JSONObject before = datas("act=member_buy&op=buy_step1", "key", key, "cart_id", "1|3", "ifcart", "", "address_id", "");
        String balance = before.getString("available_predeposit");
        String coupons = before.getJSONObject("info").getJSONObject("data").getJSONObject("store_goods_total").getString("coupon_total");
        MainActivity main = AppRun.launch();
        final SubmitOrderAcitvity order = buyNow(AppRun.firstGoods(main), 3);

        // Three at 49.00 less the store's 10 off 99, less the shopping vouchers the member may use.
        AppRun.waitUntil("the order", () -> text(order, R.id.submit_txt_smmoney).length() > 0);
        AppRun.settle();
        // Vouchers can take off at most the 137.00 due (3 × 49.00 − 10.00). With 20 in vouchers,
        // used is 20 and due is "117.00"; with 200, used is 137.00 and due is "0.00". setScale(2)
        // keeps the two decimals the screen prints.
        BigDecimal used = new BigDecimal(coupons).min(new BigDecimal("137.00"));
        String due = new BigDecimal("137.00").subtract(used).setScale(2).toPlainString();
        assertEquals(due, text(order, R.id.submit_txt_smmoney));
        assertEquals("收货人：" + before.getJSONObject("address_info").getString("true_name"), text(order, R.id.submit_txt_person));

        order.findViewById(R.id.submit_txt_submit).performClick();
        // The spec dialog may still be the latest one, so the test waits until the latest dialog
        // is the one holding the balance switch.
        AppRun.waitUntil("the pay dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.switch1) != null);
        final Dialog pay = ShadowDialog.getLatestDialog();
        // text() needs a View, so the dialog's content root stands in for the activity.
        assertEquals("余额:￥" + balance + "元", text(pay.findViewById(android.R.id.content), R.id.keyong_yue));
        payFromBalance(pay, "123456");
        AppRun.waitUntil("the payment", () -> "支付成功,请进入我的订单到待发货中查看".equals(ShadowToast.getTextOfLatestToast()));

        // The order waits for shipping; the balance paid it and the vouchers came back for it.
        JSONObject after = datas("act=member_buy&op=buy_step1", "key", key, "cart_id", "1|1", "ifcart", "", "address_id", "");
        // The balance must drop by exactly the amount due.
        assertEquals(new BigDecimal(balance).subtract(new BigDecimal(due)).setScale(2).toPlainString(), after.getString("available_predeposit"));
        // The voucher total is expected to fall by what was used and rise by the amount paid: with
        // 20 in vouchers and 117.00 due, 20 − 20 + 117 = 137. stripTrailingZeros on both sides
        // lets "137" and "137.00" compare equal.
        assertEquals(new BigDecimal(coupons).subtract(used).add(new BigDecimal(due)).stripTrailingZeros().toPlainString(),
                new BigDecimal(after.getJSONObject("info").getJSONObject("data").getJSONObject("store_goods_total").getString("coupon_total")).stripTrailingZeros().toPlainString());
        JSONObject made = datas("act=member_order&op=order_list&page=1&curpage=1", "key", key, "order_key", "", "state_type", "")
                .getJSONArray("order_group_list").getJSONObject(0).getJSONArray("order_list").getJSONObject(0);
        // In these tests order_state "20" marks a paid order and "10" an unpaid one.
        assertEquals("20", made.getString("order_state"));
        assertEquals(due, made.getString("order_amount"));
        assertEquals("3", made.getJSONArray("extend_order_goods").getJSONObject(0).getString("goods_num"));

        // The popup of vouchers gained leads to the orders.
        PopupWindow gained = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's amount must equal what was paid, and tapping its relat area must start
        // ShopOrderActivity from the order screen.
        assertEquals(due, text(gained.getContentView(), R.id.tv_qian));
        gained.getContentView().findViewById(R.id.relat).performClick();
        AppRun.next(order, ShopOrderActivity.class);
    }

    /** The member's goods order with that pay_sn's first order id, as the order list shows it. */
    private static JSONObject latestOrder(String key) throws Exception {
        // Only the first order of the first group is taken, so this relies on the server listing
        // the newest order first.
        return datas("act=member_order&op=order_list&page=1&curpage=1", "key", key, "order_key", "", "state_type", "")
                .getJSONArray("order_group_list").getJSONObject(0).getJSONArray("order_list").getJSONObject(0);
    }

    /** Turns on the balance in the pay dialog, types the pay password and confirms. */
    private static void payFromBalance(final Dialog pay, String password) {
        pay.findViewById(R.id.switch1).performClick();
        // The password field only becomes visible after the switch is turned on, so typing waits
        // for it.
        AppRun.waitUntil("the pay password field", () -> pay.findViewById(R.id.shurumima).getVisibility() == View.VISIBLE);
        ((EditText) pay.findViewById(R.id.yue_zhifu)).setText(password);
        pay.findViewById(R.id.tv_ensure_pay).performClick();
    }

    /** Opens the pay dialog of the order screen by submitting; returns the dialog. */
    private static Dialog submit(SubmitOrderAcitvity order) {
        order.findViewById(R.id.submit_txt_submit).performClick();
        // The same wait as in the first test: the latest dialog must be the pay dialog before it
        // is returned.
        AppRun.waitUntil("the pay dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.switch1) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutAnAddressTheOrderAsksForOne_aPickedAddressIsWhereItGoes_andOnlinePaymentLeavesItUnpaid() throws Exception {
        // A fresh member has no address yet, which is what makes the order screen ask for one.
        String key = AppRun.login(AppRun.newMember(), "123456");
        MainActivity main = AppRun.launch();
        GoodsDetailsActivity details = AppRun.firstGoods(main);
        details.findViewById(R.id.details_btn_buy).performClick();
        // No taps on add, so the quantity stays 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        Intent buy = shadowOf(details).getNextStartedActivity();
        // The screen is built from the captured intent through a controller rather than taken with
        // AppRun.next, so that it can be paused and resumed later.
        ActivityController<SubmitOrderAcitvity> controller = Robolectric.buildActivity(SubmitOrderAcitvity.class, buy).setup();
        final SubmitOrderAcitvity order = controller.get();
        AppRun.waitUntil("the address question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "请添加收货地址".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the address screen", () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent manager = shadowOf(order).getNextStartedActivity();
        assertEquals(GDAdressMangerActivity.class.getName(), manager.getComponent().getClassName());
        // The address screen receives the same "1|1" value that the order was opened with.
        assertEquals("1|1", manager.getStringExtra("card_ad_go"));

        // Two addresses later (added as the address screens do), the order shows the first.
        for (String name : new String[] {"王五", "赵六"}) {
            // Both names are two characters long, so both addresses get the same street text and
            // differ only in true_name; neither is made the default.
            AppRun.api("act=member_address&op=address_add", "key", key, "true_name", name, "mob_phone", "13911113333",
                    "area_id", "30101", "city_id", "301", "area_info", "浙江杭州市西湖区", "address", "文三路" + name.length(), "is_default", "0");
        }
        // Pausing and resuming makes the screen reload the order, and the test expects it to show
        // the first address added.
        controller.pause().resume();
        AppRun.waitUntil("the order", () -> "收货人：王五".equals(text(order, R.id.submit_txt_person)));
        AppRun.settle();

        order.findViewById(R.id.submit_rl_address).performClick();
        final SubAdressMangerActivity picker = AppRun.next(order, SubAdressMangerActivity.class);
        final ListView list = (ListView) picker.findViewById(R.id.adress_lv_sub);
        AppRun.waitUntil("the addresses", () -> list.getChildCount() == 2);
        AppRun.settle();
        // Position 1 is the second address, so the order screen that the picker starts should show
        // 赵六.
        list.performItemClick(list.getChildAt(1), 1, 1);
        final SubmitOrderAcitvity picked = AppRun.next(picker, SubmitOrderAcitvity.class);
        AppRun.waitUntil("the picked address", () -> "赵六".equals(text(picked, R.id.submit_txt_person)));
        AppRun.settle();

        // No balance payment without a pay password: the screen to set one opens.
        final Dialog pay = submit(picked);
        // With no pay password set, turning on the balance switch opens ChangePayMainActivity
        // titled for adding one, instead of showing the password field.
        pay.findViewById(R.id.switch1).performClick();
        AppRun.waitUntil("the pay password screen", () -> {
            Intent next = shadowOf(picked).peekNextStartedActivity();
            return next != null && ChangePayMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("添加支付密码", shadowOf(picked).getNextStartedActivity().getStringExtra("title"));
        // Confirming while the balance option is on but no password exists is refused with a
        // toast.
        pay.findViewById(R.id.tv_ensure_pay).performClick();
        assertEquals("你的余额不足，请更换支付方式", ShadowToast.getTextOfLatestToast());

        // Alipay never completes here: the order stays unpaid, at the picked address.
        pay.findViewById(R.id.rl_zfb_pay).performClick();
        pay.findViewById(R.id.tv_ensure_pay).performClick();
        // The order was still created by choosing the rl_zfb_pay option, and it stays in state
        // "10", unpaid.
        final JSONObject made = latestOrder(key);
        assertEquals("10", made.getString("order_state"));
        // Here key and order_id go in the query string and no form values are sent.
        JSONObject info = datas("act=member_order&op=order_info&key=" + key + "&order_id=" + made.getString("order_id"))
                .getJSONObject("order_info");
        assertEquals("赵六", info.getJSONObject("extend_order_common").getString("reciver_name"));
        // The payment record for the order's pay_sn must ask for the same amount as the order.
        assertEquals(made.getString("order_amount"), datas("act=member_buy&op=pay", "key", key, "pay_sn", made.getString("pay_sn"))
                .getJSONObject("pay_info").getString("pay_amount"));
    }

    @Test
    public void aWrongPayPasswordLeavesTheOrderUnpaid() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        // The balance is read first so that the test can show later that the refused payment took
        // nothing.
        String balance = datas("act=member_buy&op=buy_step1", "key", key, "cart_id", "1|1", "ifcart", "", "address_id", "")
                .getString("available_predeposit");
        MainActivity main = AppRun.launch();
        final SubmitOrderAcitvity order = buyNow(AppRun.firstGoods(main), 1);
        AppRun.waitUntil("the order", () -> text(order, R.id.submit_txt_smmoney).length() > 0);
        AppRun.settle();
        final Dialog pay = submit(order);
        pay.findViewById(R.id.switch1).performClick();
        AppRun.waitUntil("the pay password field", () -> pay.findViewById(R.id.shurumima).getVisibility() == View.VISIBLE);
        // Confirming with an empty password field only asks for the password through a toast; the
        // wrong password follows.
        pay.findViewById(R.id.tv_ensure_pay).performClick();
        assertEquals("请余额支付输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.yue_zhifu)).setText("654321");
        pay.findViewById(R.id.tv_ensure_pay).performClick();
        AppRun.waitUntil("the refusal", () -> "支付密码不正确,请进入我的订单到待付款中查看".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the order is unpaid and the balance is unchanged.
        assertEquals("10", latestOrder(key).getString("order_state"));
        assertEquals(balance, datas("act=member_buy&op=buy_step1", "key", key, "cart_id", "1|1", "ifcart", "", "address_id", "")
                .getString("available_predeposit"));
    }

    @Test
    public void aVirtualGoodsIsShownAtItsFullPriceAndPaidFromTheBalance() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        GoodsDetailsActivity ticket = GoodsDetailsActivityTest.open("13");
        assertEquals("茶艺体验课兑换券", text(ticket, R.id.details_tv_product_name));
        final SubmitOrderAcitvity vr = buyNow(ticket, 1);
        // The member's shopping vouchers do not go to a virtual order: it is shown as it is ordered.
        AppRun.waitUntil("the order", () -> text(vr, R.id.submit_txt_smmoney).length() > 0
                && ((EditText) vr.findViewById(R.id.subit_edit_phone)).getText().length() > 0);
        AppRun.settle();
        // 58.00 is the single coupon's full price; the member's vouchers are not taken off.
        assertEquals("58.00", text(vr, R.id.submit_txt_smmoney));

        Dialog pay = submit(vr);
        assertEquals("余额:￥350.00元", text(pay.findViewById(android.R.id.content), R.id.keyong_yue));
        payFromBalance(pay, "123456");
        AppRun.waitUntil("the payment", () -> "支付成功,请进入我的订单到待发货中查看".equals(ShadowToast.getTextOfLatestToast()));
        // Virtual orders come from member_vr_order, whose order_list sits directly under datas
        // rather than in order groups.
        JSONObject made = datas("act=member_vr_order&op=order_list&page=1&curpage=1", "key", key, "order_key", "", "state_type", "")
                .getJSONArray("order_list").getJSONObject(0);
        assertEquals("58.00", made.getString("order_amount"));
        assertEquals("20", made.getString("order_state"));
        // The balance drops from 350.00 by the 58.00 paid to 292.00; my_asset names this field
        // predepoit.
        assertEquals("292.00", datas("act=member_index&op=my_asset", "key", key).getString("predepoit"));
    }

    @Test
    public void virtualGoodsGoToAPhone_andFCodeGoodsNeedAnUnusedCode() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        GoodsDetailsActivity ticket = GoodsDetailsActivityTest.open("13");
        assertEquals("茶艺体验课兑换券", text(ticket, R.id.details_tv_product_name));
        final SubmitOrderAcitvity vr = buyNow(ticket, 2);
        // buyNow passes is_virtual "1" for this goods, which is what makes the screen ask for a
        // receiving phone.
        assertEquals("1", vr.getIntent().getStringExtra("is_virtual"));
        final EditText phone = (EditText) vr.findViewById(R.id.subit_edit_phone);
        AppRun.waitUntil("the member's phone", () -> "13800000000".equals(phone.getText().toString()));
        AppRun.settle();
        // A seven-digit number is refused with a toast and no pay dialog is opened.
        phone.setText("1380000");
        vr.findViewById(R.id.submit_txt_submit).performClick();
        AppRun.waitUntil("the refusal", () -> "请正确输入接收手机号码".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13900001111");
        // WeChat Pay gets its request fields, hands over to WeChat and closes the screen; nothing is paid here.
        Dialog pay = submit(vr);
        pay.findViewById(R.id.rl_weixin_pay).performClick();
        pay.findViewById(R.id.tv_ensure_pay).performClick();
        // The screen closes once it has handed over, so the order is read only after isFinishing
        // turns true.
        AppRun.waitUntil("the hand-over to WeChat", vr::isFinishing);
        JSONObject made = datas("act=member_vr_order&op=order_list&page=1&curpage=1", "key", key, "order_key", "", "state_type", "")
                .getJSONArray("order_list").getJSONObject(0);
        assertEquals("茶艺体验课兑换券", made.getString("goods_name"));
        assertEquals("2", made.getString("goods_num"));
        // Two coupons at 58.00 each give 116.00, and the order stays in state "10", unpaid.
        assertEquals("116.00", made.getString("order_amount"));
        assertEquals("10", made.getString("order_state"));

        GoodsDetailsActivity watch = GoodsDetailsActivityTest.open("14");
        assertTrue(text(watch, R.id.details_tv_product_name).startsWith("智能手表"));
        final SubmitOrderAcitvity fcode = buyNow(watch, 1);
        // F-code goods stop on a dialog asking for a code before the order can be submitted.
        AppRun.waitUntil("the F-code dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.fcode_edit_code) != null);
        final Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.fcode_edit_code)).setText("F0000");
        ask.findViewById(R.id.fcode_txt_commit).performClick();
        AppRun.waitUntil("the refusal", () -> "F码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) ask.findViewById(R.id.fcode_edit_code)).setText("F2026A001");
        ask.findViewById(R.id.fcode_txt_commit).performClick();
        // The accepted code closes the dialog, which is the sign it passed.
        AppRun.waitUntil("the code to pass", () -> !ask.isShowing());
        AppRun.settle();
        // The returned dialog is not used: submitting alone creates the order that is checked
        // next.
        submit(fcode);
        assertEquals("智能手表 S2（F码专享）", latestOrder(key).getJSONArray("extend_order_goods").getJSONObject(0).getString("goods_name"));
        // Checking the same code again now gives code 400, which the test takes to mean that a
        // code already ordered with is no longer accepted.
        assertEquals(400, AppRun.api("act=member_buy&op=check_fcode", "key", key, "goods_commonid", "12", "fcode", "F2026A001").getInt("code"));
    }

    @Test
    public void anOrderAddsFreightAndTakesOffTheMoneyOffTheStoreVoucherAndTheShoppingVouchers() throws Exception {
        String key = AppRun.login(AppRun.newMember(), "123456");
        // A default address is added and voucher tid 1 is claimed before buying, so both apply to
        // this order.
        AppRun.api("act=member_address&op=address_add", "key", key, "true_name", "孙七", "mob_phone", "13911115555",
                "area_id", "10101", "city_id", "101", "area_info", "北京北京市东城区", "address", "东长安街1号", "is_default", "1");
        AppRun.api("act=member_voucher&op=voucher_freeex", "key", key, "tid", "1");
        GoodsDetailsActivity jacket = GoodsDetailsActivityTest.open("3");
        assertEquals("轻薄防风夹克", text(jacket, R.id.details_tv_product_name));
        final SubmitOrderAcitvity order = buyNow(jacket, 1);

        // 239.00 less 10 off 99 in that store, plus 10.00 freight, less the 10 yuan voucher and the 20 yuan of vouchers a new member has.
        AppRun.waitUntil("the order", () -> "209.00".equals(text(order, R.id.submit_txt_smmoney)));
        final ListView stores = (ListView) order.findViewById(R.id.gd_lv_store);
        // The store row is read through texts only after the store list has exactly one child.
        AppRun.waitUntil("the store", () -> stores.getChildCount() == 1);
        AppRun.settle();
        // The store row prints amounts with one decimal, while the total above uses two.
        assertTrue(AppRun.texts(order).contains("运费为： 10.0元"));
        assertTrue(AppRun.texts(order).contains("本店合计：239.0元"));
        assertTrue(AppRun.texts(order).contains("代金券省10元"));
        submit(order);
        JSONObject made = latestOrder(key);
        assertEquals("209.00", made.getString("order_amount"));
        assertEquals("10.00", made.getString("shipping_fee"));
        // The voucher and the shopping vouchers are used up.
        JSONObject again = datas("act=member_buy&op=buy_step1", "key", key, "cart_id", "3|1", "ifcart", "", "address_id", "");
        // After ordering, the store voucher is gone from the preview and the voucher total is "0".
        assertTrue(again.getJSONArray("store_cart_list").getJSONObject(0).isNull("store_voucher_info"));
        assertEquals("0", again.getJSONObject("info").getJSONObject("data").getJSONObject("store_goods_total").getString("coupon_total"));
    }
}
