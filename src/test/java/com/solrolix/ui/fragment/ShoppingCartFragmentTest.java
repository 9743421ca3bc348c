/*
 * Tests the cart tab end to end. Goods are put into the member's cart either from a goods page or
 * straight through the API, and shown in the tab's expandable list. Ticks, quantities, deletions
 * and checkout are then compared with what the server reports through cart(). The first test
 * follows one goods from its page through a quantity change to checkout and deletion. The second
 * covers the logged-out cart, the quantity limits of one and the stock, checkout with nothing
 * ticked, and a total that loses a deleted line. Rows are reached by position, with goods lines
 * from child 1.
 */
package com.solrolix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.SubmitOrderAcitvity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The member's cart lines as the server keeps them. */
    private static JSONArray cart(String key) throws Exception {
        // Only the first store's lines are returned; an empty cart_list gives an empty array
        // instead of failing on index 0, which the final length check relies on.
        JSONArray stores = AppRun.api("act=member_cart&op=cart_list&key=" + key).getJSONObject("datas").getJSONArray("cart_list");
        return stores.length() == 0 ? new JSONArray() : stores.getJSONObject(0).getJSONArray("goods");
    }

    @Test
    public void aGoodsAddedFromItsPageIsCountedChangedCheckedOutAndDeletedInTheCart() throws Exception {
        // The key lets cart() read the same cart the app edits.
        String key = AppRun.login(AppRun.newMember(), "123456");
        MainActivity main = AppRun.launch();
        final GoodsDetailsActivity details = AppRun.firstGoods(main);

        // The spec dialog's "add to cart".
        details.findViewById(R.id.details_btn_jion_cart).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        spec.findViewById(R.id.btn_jion_cart).performClick();
        // The badge on the details page reading 1 shows the add answer has come back.
        AppRun.waitUntil("the cart badge", () -> "1".equals(text(details.getWindow().getDecorView(), R.id.details_tv_cart_goods_amount)));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // line is kept for its cart_id, which the checkout entry below must carry.
        JSONObject line = cart(key).getJSONObject(0);
        assertEquals("1", line.getString("goods_id"));
        assertEquals("1", line.getString("goods_num"));
        // Bought at once after that, with the same default spec, the goods still opens its order.
        details.findViewById(R.id.details_btn_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        AppRun.next(details, SubmitOrderAcitvity.class);

        // The cart icon opens the main screen on the cart tab.
        details.findViewById(R.id.details_rl_cart).performClick();
        MainActivity again = AppRun.next(details, MainActivity.class);
        final View cartView = AppRun.tab(again, R.id.main_tab_cart, ShoppingCartFragment.class).getView();
        final ExpandableListView list = (ExpandableListView) cartView.findViewById(R.id.exListView);
        // One store with one line is expected to give two rows, the goods line being child 1.
        AppRun.waitUntil("the cart", () -> list.getChildCount() == 2);
        AppRun.settle();
        assertTrue(AppRun.texts(again).contains("购物车(1)"));
        assertTrue(AppRun.texts(again).contains("纯棉圆领T恤 白色"));

        // Tick the line, then one more: the server keeps the new quantity and the total follows.
        list.getChildAt(1).findViewById(R.id.check_box).performClick();
        assertEquals("￥49.00", text(cartView, R.id.tv_total_price));
        list.getChildAt(1).findViewById(R.id.btn_add).performClick();
        AppRun.waitUntil("the new quantity", () -> "￥98.00".equals(text(cartView, R.id.tv_total_price)));
        AppRun.settle();
        assertEquals("2", cart(key).getJSONObject(0).getString("goods_num"));

        // Checkout passes ifcard "1" and a DATA list with one cart_id|quantity entry per ticked
        // line, e.g. cart_id 7 at quantity 2 gives "7|2".
        cartView.findViewById(R.id.tv_go_to_pay).performClick();
        Intent checkout = shadowOf(again).getNextStartedActivity();
        assertEquals(SubmitOrderAcitvity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("1", checkout.getStringExtra("ifcard"));
        assertEquals(line.getString("cart_id") + "|2", ((ArrayList<?>) checkout.getSerializableExtra("DATA")).get(0));

        // Delete it after confirming.
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the empty cart", () -> AppRun.texts(again).contains("购物车(0)"));
        assertEquals(0, cart(key).length());
    }

    @Test
    public void theCartKeepsQuantitiesBetweenOneAndTheStock_needsATickToCheckOut_andIsEmptyLoggedOut() throws Exception {
        AppRun.server();
        // Clearing the login preferences before launch leaves no member, so the cart tab opens in
        // its logged-out state.
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit().clear().commit();
        MainActivity out = AppRun.launch();
        View empty = AppRun.tab(out, R.id.main_tab_cart, ShoppingCartFragment.class).getView();
        // Logged out, the empty view shows and the bottom bar with total and checkout is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.shopcar_ll_bottom).getVisibility());

        String key = AppRun.login(AppRun.newMember(), "123456");
        // The stock is read from the server, so goods 11 is put in at exactly its stock whatever
        // the data holds.
        String stock = AppRun.api("act=goods&op=goods_detail&goods_id=11").getJSONObject("datas")
                .getJSONObject("goods_info").getString("goods_storage");
        // Goods 11 is added before goods 10, and the test expects that order: child 1 and cart
        // index 0 are the stock line, child 2 and index 1 the single one.
        AppRun.api("act=member_cart&op=cart_add", "key", key, "goods_id", "11", "quantity", stock);
        AppRun.api("act=member_cart&op=cart_add", "key", key, "goods_id", "10", "quantity", "1");
        MainActivity main = AppRun.launch();
        final View cartView = AppRun.tab(main, R.id.main_tab_cart, ShoppingCartFragment.class).getView();
        final ExpandableListView list = (ExpandableListView) cartView.findViewById(R.id.exListView);
        // One store with two lines gives three rows.
        AppRun.waitUntil("the cart", () -> list.getChildCount() == 3);
        AppRun.settle();

        // With nothing ticked, checkout only toasts.
        cartView.findViewById(R.id.tv_go_to_pay).performClick();
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());
        // Adding beyond the stock is refused by a toast, and the shown count stays at the stock.
        list.getChildAt(1).findViewById(R.id.btn_add).performClick();
        AppRun.waitUntil("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.settle();
        assertEquals(stock, text(list.getChildAt(1), R.id.tv_num));
        // The lower limit is checked without any wait: the toast is asserted straight after the
        // tap, and the server keeps both quantities.
        list.getChildAt(2).findViewById(R.id.btn_reduce).performClick();
        assertEquals("已经是最低数量了", ShadowToast.getTextOfLatestToast());
        assertEquals(stock, cart(key).getJSONObject(0).getString("goods_num"));
        assertEquals("1", cart(key).getJSONObject(1).getString("goods_num"));

        // Both ticked, one deleted: the total and the checkout keep only the other.
        list.getChildAt(1).findViewById(R.id.check_box).performClick();
        list.getChildAt(2).findViewById(R.id.check_box).performClick();
        // The total's first character is the currency sign, cut off before parsing.
        java.math.BigDecimal both = new java.math.BigDecimal(text(cartView, R.id.tv_total_price).substring(1));
        String kept = cart(key).getJSONObject(0).getString("cart_id");
        // Deleting the ticked single line must take 68.00 out of the total, e.g. 968.00 for both
        // becomes 900.00. toPlainString keeps the two decimals to match the shown text.
        list.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the deleted line", () -> AppRun.texts(main).contains("购物车(1)"));
        AppRun.settle();
        assertEquals(both.subtract(new java.math.BigDecimal("68.00")).toPlainString(), text(cartView, R.id.tv_total_price).substring(1));
        cartView.findViewById(R.id.tv_go_to_pay).performClick();
        Intent checkout = shadowOf(main).getNextStartedActivity();
        // Checkout then carries only the kept line, as its cart_id followed by |stock.
        assertEquals(java.util.Arrays.asList(kept + "|" + stock), checkout.getSerializableExtra("DATA"));
    }
}
