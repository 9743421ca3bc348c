/*
 * Robolectric tests for the points shop: the list screen, the goods detail with its quantity and
 * share dialogs, the order confirmation, the address picker, the order list and the filter screen.
 * Static helpers read the login key from shared preferences, add addresses and read stock through
 * the server API, collect the names the RecyclerView shows, and reach the list through the me
 * tab's assets screen. The main test follows one exchange from start to finish and then checks the
 * stored order on the server. Other tests cover loading after a late login, refusals for missing
 * sign-in days or addresses, the address prompt, and filtering and sorting.
 */
package com.solrolix.ui.home.activity.jfsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.home.activity.myproperty.MyMoneyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JFActivityTest {

    static String key() {
        // Returns null when no key is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .getString("key", null);
    }

    /** Gives the logged-in member an address, as the address screens do. */
    static String addAddress(boolean isDefault) throws Exception {
        // isDefault becomes is_default 1 or 0; the new address_id is returned so a caller can pass
        // it as address_options.
        return AppRun.api("act=member_address&op=address_add", "key", key(), "true_name", "李四",
                "mob_phone", "13911112222", "area_id", "30101", "city_id", "301", "area_info", "浙江省 杭州市 西湖区",
                "address", "文一路 8 号", "is_default", isDefault ? "1" : "0").getJSONObject("datas").getString("address_id");
    }

    static int storage(String pgoodsId) throws Exception {
        // Stock of a points goods, read without a key; compared before and after an exchange.
        return AppRun.api("act=pointprod&op=pinfo&id=" + pgoodsId).getJSONObject("datas").getJSONObject("goods_info")
                .getInt("pgoods_storage");
    }

    /** The goods names the list shows, top to bottom. */
    static List<String> names(JFActivity jf) {
        RecyclerView rv = jf.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<String>();
        // Reads only the rows the RecyclerView has laid out as children, in display order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static JFActivity openFromMe() {
        MainActivity main = AppRun.launch();
        // The path goes me tab, assets row, then the points exchange entry, taking each started
        // activity from AppRun.next.
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.rl_caichan).performClick();
        MyMoneyActivity money = AppRun.next(main, MyMoneyActivity.class);
        money.findViewById(R.id.tv_qdh).performClick();
        return AppRun.next(money, JFActivity.class);
    }

    /** Opens the goods' detail from the list and taps 立即兑换 then 马上兑换 in the quantity dialog. */
    static JFDetailsActivity exchange(JFActivity jf, String name) {
        AppRun.clickText(jf.findViewById(R.id.recyclerView), name);
        final JFDetailsActivity detail = AppRun.next(jf, JFDetailsActivity.class);
        // Requires the exchange button and the goods name before tapping, so the tap lands on a
        // loaded detail.
        AppRun.waitUntil("the goods detail", () -> detail.findViewById(R.id.jidetail_txt_ljdh) != null
                && AppRun.texts(detail).contains(name));
                AppRun.settle();
        detail.findViewById(R.id.jidetail_txt_ljdh).performClick();
        // The quantity dialog is the latest dialog after the tap; dh_txt_du confirms the default
        // quantity, which the confirmation later shows as 1件.
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.dh_txt_du).performClick();
        return detail;
    }

    @Test
    public void exchangingAGoodsFromTheAssetsScreenMakesAPointsOrder() throws Exception {
        AppRun.newMember();
        // Two addresses are added: a default one, then a non-default one that is picked from the
        // list later.
        addAddress(true);
        AppRun.api("act=member_address&op=address_add", "key", key(), "true_name", "王五", "mob_phone", "13933334444",
                "area_id", "30101", "city_id", "301", "area_info", "浙江省 杭州市 西湖区", "address", "天目山路 1 号",
                "is_default", "0");
        // Stock of points goods 2, the canvas bag, before the exchange.
        int before = storage("2");
        final JFActivity jf = openFromMe();
        AppRun.waitUntil("the points goods", () -> names(jf).size() == 3);
        AppRun.settle();

        JFDetailsActivity detail = exchange(jf, "帆布购物袋");
        // Confirming the quantity brings up a support-library AlertDialog asking for a share; its
        // neutral button completes the share here.
        AppRun.waitUntil("the share request", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog share = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        share.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The share done, the confirmation of the goods put in the points cart opens.
        AppRun.waitUntil("the share result", () -> " 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        // The share result leads to the confirmation screen, started from the detail.
        final JFEndActivity end = AppRun.next(detail, JFEndActivity.class);
        // The confirmation loads its own data, so this waits for quantity 1件 and the default
        // address's recipient.
        AppRun.waitUntil("the goods and address", () -> AppRun.texts(end).contains("1件")
                && AppRun.texts(end).contains("李四"));
                AppRun.settle();
        assertTrue(AppRun.texts(end).contains("帆布购物袋"));

        // Another address, picked from the address list, comes back in a new confirmation.
        end.findViewById(R.id.submit_rl_address).performClick();
        JFAdressMangerActivity addresses = AppRun.next(end, JFAdressMangerActivity.class);
        final ListView lv = addresses.findViewById(R.id.adress_lv);
        AppRun.waitUntil("the addresses", () -> lv != null && lv.getChildCount() == 2);
        AppRun.settle();
        // Row 1 is the second, non-default address; picking it starts a fresh confirmation instead
        // of going back to the old one.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        final JFEndActivity end2 = AppRun.next(addresses, JFEndActivity.class);
        AppRun.waitUntil("the chosen address", () -> AppRun.texts(end2).contains("1件")
                && AppRun.texts(end2).contains("浙江省 杭州市 西湖区"));
                AppRun.settle();
        assertTrue(AppRun.texts(end2).contains("王五天目山路 1 号"));
        ((EditText) end2.findViewById(R.id.submit_edit_pingjia)).setText("周末送");
        // Submitting shows the success toast and then opens the points order list.
        end2.findViewById(R.id.submit_txt_submit).performClick();
        AppRun.waitUntil("the order list to open", () -> shadowOf(end2).peekNextStartedActivity() != null);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        final JFddActivity orders = AppRun.next(end2, JFddActivity.class);
        AppRun.waitUntil("the new order", () -> ((ListView) orders.findViewById(R.id.jfdd_lv_main)).getCount() == 1);

        // The new member has exactly one points order, so index 0 is the order just made; its
        // state, message, goods name and address are read back from the server.
        JSONObject order = AppRun.api("act=member_pointorder&op=orderlist", "key", key())
                .getJSONObject("datas").getJSONArray("order_list").getJSONObject(0);
        assertEquals("20", order.getString("point_orderstate"));
        assertEquals("周末送", order.getString("point_ordermessage"));
        assertEquals("帆布购物袋", order.getJSONArray("prodlist").getJSONObject(0).getString("point_goodsname"));
        // Stock fell by exactly one unit.
        assertEquals(before - 1, storage("2"));
        assertTrue(AppRun.texts(orders).contains("兑换订单号:" + order.getString("point_ordersn")));
        // The stored order address is the one picked from the list, not the default.
        assertEquals("王五", AppRun.api("act=member_pointorder&op=order_info&order_id=" + order.getString("point_orderid")
                + "&key=" + key()).getJSONObject("datas").getJSONObject("orderaddress_info").getString("point_truename"));
    }

    @Test
    public void openedWithoutAKeyTheScreenLoadsAfterTheLogin_andAFailedLoadSaysSo() throws Exception {
        AppRun.launch();
        // Opened with no key, the screen starts login; after a new member logs in and comeBack
        // returns to it, the list loads.
        final JFActivity jf = Robolectric.buildActivity(JFActivity.class).setup().get();
        AppRun.next(jf, LoginActivity.class);
        AppRun.newMember();
        AppRun.comeBack(jf);
        AppRun.waitUntil("the points goods", () -> names(jf).size() == 3);

        AppRun.offline(() -> {
            // A second instance built offline fails its load and shows the network error toast.
            JFActivity down = Robolectric.buildActivity(JFActivity.class).setup().get();
            AppRun.waitUntil("the failure", () -> "网络错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // The layout switch waits for a list to switch.
            down.findViewById(R.id.btn_change).performClick();
        });
    }

    @Test
    public void tooFewSignInDaysOrNoAddressStopTheExchange() throws Exception {
        AppRun.newMember();
        final JFActivity jf = openFromMe();
        AppRun.waitUntil("the points goods", () -> names(jf).size() == 3);
        AppRun.settle();

        // The tea needs 7 consecutive sign-in days; a new member has none.
        exchange(jf, "签到专享 茶叶试饮装");
        // The refusal toast appears, and no share dialog follows it.
        AppRun.waitUntil("the refusal", () -> "你的兑换天数不够".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // step2 is called directly: with no address the server returns the address error, and once
        // an address exists it returns the sign-in days error, so the address check comes first.
        JSONObject step2 = AppRun.api("act=pointcart&op=step2", "key", key(), "pcart_message", "", "address_options", "");
        assertEquals("请选择收货地址", step2.getJSONObject("datas").getString("error"));
        addAddress(true);
        // addAddress(false) returns the id that is passed as address_options.
        step2 = AppRun.api("act=pointcart&op=step2", "key", key(), "pcart_message", "",
                "address_options", addAddress(false));
        assertEquals("你的兑换天数不够", step2.getJSONObject("datas").getString("error"));
    }

    @Test
    public void theConfirmationWithoutAnAddressAsksForOne() throws Exception {
        AppRun.newMember();
        // Goods 1 is put into the points cart through the API, so the confirmation has a goods
        // without going through the list.
        AppRun.api("act=pointcart&op=add", "key", key(), "pgid", "1", "quantity", "1");
        final JFEndActivity end = Robolectric.buildActivity(JFEndActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JFEndActivity.class).putExtra("goods_id", "1")).setup().get();
        // A member without an address gets the add-address dialog; its positive button opens the
        // address manager.
        AppRun.waitUntil("the address prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请添加收货地址", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the address list to open", () -> shadowOf(end).peekNextStartedActivity() != null);
        AppRun.next(end, JFAdressMangerActivity.class);
    }

    @Test
    public void onlyAffordableFilterAndSortNarrowAndOrderTheList() throws Exception {
        AppRun.newMember();
        final JFActivity jf = openFromMe();
        AppRun.waitUntil("the points goods", () -> names(jf).size() == 3);
        AppRun.settle();

        // 我能兑换: what a new member's sign-in streak (0 days) reaches.
        jf.findViewById(R.id.jfsc_tx_ican).performClick();
        // 我能兑换 keeps the goods that need no sign-in days, so the tea drops out.
        AppRun.waitUntil("the goods without sign-in days", () -> names(jf).equals(Arrays.asList("保温杯 350ml", "帆布购物袋")));
        AppRun.settle();

        // Sorted by points, highest first, from the sort popup.
        jf.findViewById(R.id.jfsc_tx_defult).performClick();
        // The sort popup is the application's latest; jfpop_rl_min gives the order the wait
        // expects: tea, then bag, then cup.
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.jfpop_rl_min).performClick();
        AppRun.waitUntil("the goods by points, lowest first",
                () -> names(jf).equals(Arrays.asList("签到专享 茶叶试饮装", "帆布购物袋", "保温杯 350ml")));
                AppRun.settle();

        // A points range from the filter screen.
        jf.findViewById(R.id.jfsc_tx_sx).performClick();
        // The request intent is taken once and reused for both results delivered below.
        Intent request = shadowOf(jf).getNextStartedActivityForResult().intent;
        JFSXActivity filter = Robolectric.buildActivity(JFSXActivity.class, request).setup().get();
        ((EditText) filter.findViewById(R.id.sx_edit_min)).setText("200");
        ((EditText) filter.findViewById(R.id.sx_edit_max)).setText("800");
        filter.findViewById(R.id.sx_txt_agree).performClick();
        // RESULT_OK is passed explicitly; the range 200 to 800 keeps the cup and the bag.
        shadowOf(jf).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        AppRun.waitUntil("the goods from 200 to 800 points", () -> names(jf).equals(Arrays.asList("保温杯 350ml", "帆布购物袋")));
        AppRun.settle();
        ((EditText) filter.findViewById(R.id.sx_edit_min)).setText("900");
        // The same filter activity is reused: a minimum of 900 above the maximum of 800 leaves
        // nothing, so the no-data view shows.
        filter.findViewById(R.id.sx_txt_agree).performClick();
        shadowOf(jf).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        AppRun.waitUntil("the empty result", () -> jf.findViewById(R.id.ll_no_data).getVisibility() == android.view.View.VISIBLE);
    }
}
