/*
 * Robolectric tests for a single store's page and the screens it opens. Helpers build the store
 * street and tap a row to reach the page. Other helpers query the same server endpoints the page
 * uses, so that assertions compare screen text with values read live from the server. The tests
 * cover the header, rankings, collecting, vouchers, the goods, new-goods and promotions tabs,
 * empty states, price sorting and filtering, a failed load, the introduction, sharing and calling,
 * both logged in and as a visitor. openStore never logs in, so each test sets its own login state
 * before calling it.
 */
package com.solrolix.ui.home.activity.dpj;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;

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
public class DPJEndActivityTest {

    /** From the app's start, opens the store street and taps the store in row {@code row}. */
    private static DPJEndActivity openStore(int row) {
        // Callers set the login state first, because only launch happens here; the street must
        // show all three rows before a row index can be tapped.
        AppRun.launch();
        DPJActivity street = Robolectric.buildActivity(DPJActivity.class).setup().get();
        ListView stores = street.findViewById(R.id.dpj_lv_wlq);
        AppRun.waitUntil("the stores", () -> stores.getAdapter() != null && stores.getAdapter().getCount() == 3);
        AppRun.settle();
        // row serves as both position and id; the tests use 0 for the self-run store, 1 for the
        // digital store and 2 for the food store.
        stores.performItemClick(null, row, row);
        return AppRun.next(street, DPJEndActivity.class);
    }

    /** datas.store_info of store/store_info, asked as the store page asks. */
    private static JSONObject storeInfo(String key, String storeId) throws Exception {
        // Returns store_info nested under datas, so a reply missing either key throws
        // JSONException and fails the test.
        return AppRun.api("act=store&op=store_info", "key", key, "store_id", storeId)
                .getJSONObject("datas").getJSONObject("store_info");
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // An absent view reads as the empty string, so wait conditions that compare text stay
        // false instead of throwing while the page is still building.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static String key() {
        // Falls back to the empty string when no key is stored, which is the value the visitor
        // test asserts.
        return RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", "");
    }

    /**
     * Taps 免费领券 and waits for the store's free vouchers in the bottom dialog (any, or none: the
     * empty view); returns the list.
     */
    private static ListView vouchers(DPJEndActivity store, boolean any) {
        store.findViewById(R.id.dpj_txt_mflq).performClick();
        // The dialog is taken as the latest one shown, so this must run right after the tap,
        // before any other dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialog_lv_mflq);
        View empty = dialog.findViewById(R.id.dialog_ll_mflq);
        // With any true, the wait needs at least one rendered voucher row; with false, it needs
        // the empty view to be visible, so an empty dialog with a hidden empty view never passes.
        AppRun.waitUntil(any ? "the vouchers" : "no voucher", () -> any
                ? list.getChildCount() > 0 : empty.getVisibility() == View.VISIBLE);
        AppRun.settle();
        return list;
    }

    /** The sales count ("已售N") of goods i of the store's ranking in that order, as the server ranks. */
    private static String sold(String order, int i) throws Exception {
        // Asks for three ranked goods of store 1 in the given order, so i must be 0 to 2; the
        // result takes the page's format, for example goods_salenum 12 becomes 已售12.
        return "已售" + AppRun.api("act=store&op=store_goods_rank", "num", "3", "ordertype", order, "store_id", "1")
                .getJSONObject("datas").getJSONArray("goods_list").getJSONObject(i).getString("goods_salenum");
    }

    @Test
    public void visitAStoreCollectItClaimAVoucherAndBrowseItsGoodsAndPromotions() throws Exception {
        // A fresh member has not collected the store, so collecting raises the fan count by
        // exactly one.
        AppRun.newMember();
        String key = key();
        // The fan count is read from the server before the page opens, so the header check does
        // not depend on fixed numbers.
        int fans = Integer.parseInt(storeInfo(key, "1").getString("store_collect"));
        DPJEndActivity store = openStore(0);
        AppRun.waitUntil("the store header", () -> text(store, R.id.dpj_txt_storename).equals("示例自营店"));
        AppRun.settle();
        assertEquals(fans + "粉丝", text(store, R.id.dpj_txt_num));
        // The home tab: the three best ranked goods, and the recommended ones.
        String first = sold("collectdesc", 0);
        // The first ranking slot must match the server's first goods in collect order before the
        // rest of the home tab is checked.
        AppRun.waitUntil("the ranking", () -> text(store, R.id.dpj_img_one_sale).equals(first));
        AppRun.settle();
        AdapterView<?> recommended = store.findViewById(R.id.dpj_lv_dztj);
        AppRun.waitUntil("the recommended goods", () -> recommended.getAdapter() != null);
        AppRun.settle();
        assertEquals(3, recommended.getAdapter().getCount());
        // After switching to the sales ranking, slot three must match the server's third goods;
        // slots one and two are then compared as numbers after the two-character 已售 prefix is
        // stripped, so the order must not be ascending.
        store.findViewById(R.id.dend_text_xlph).performClick();
        String third = sold("salenumdesc", 2);
        AppRun.waitUntil("the best sold", () -> text(store, R.id.dpj_img_three_sale).equals(third));
        AppRun.settle();
        assertTrue(Integer.parseInt(text(store, R.id.dpj_img_one_sale).substring(2))
                >= Integer.parseInt(text(store, R.id.dpj_img_two_sale).substring(2)));

        // Collect the store, then drop it again.
        AppRun.tap(store.findViewById(R.id.dpj_img_collect));
        // Each tap toggles the collection: the count goes from fans to fans + 1 and back, and
        // is_favorate is read from the server after each tap to show that the page changed the
        // stored state, not just its label.
        AppRun.waitUntil("the new fan", () -> text(store, R.id.dpj_txt_num).equals((fans + 1) + "粉丝"));
        assertTrue(storeInfo(key, "1").getBoolean("is_favorate"));
        AppRun.tap(store.findViewById(R.id.dpj_img_collect));
        AppRun.waitUntil("the fan gone", () -> text(store, R.id.dpj_txt_num).equals(fans + "粉丝"));
        assertFalse(storeInfo(key, "1").getBoolean("is_favorate"));

        // A free voucher, once.
        ListView offered = vouchers(store, true);
        // Row 0 is the first voucher offered, and its spending condition comes from the server
        // data.
        assertEquals("需消费99元使用", ((TextView) offered.getChildAt(0).findViewById(R.id.item_txt_yhq_info)).getText().toString());
        // The first claim must succeed; a second claim of the same row must get the
        // already-claimed toast, so a member can claim each voucher once.
        offered.getChildAt(0).findViewById(R.id.item_txt_yhq_commit).performClick();
        AppRun.waitUntil("the claim", () -> "店铺代金券领取成功".equals(ShadowToast.getTextOfLatestToast()));
        offered.getChildAt(0).findViewById(R.id.item_txt_yhq_commit).performClick();
        AppRun.waitUntil("the refusal", () -> "您已领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));

        // All goods, new goods, promotions.
        AppRun.tap(store.findViewById(R.id.dend_ll_two));
        // The goods tab's RecyclerView may not exist yet, so the view is looked up before its
        // adapter is read.
        AppRun.waitUntil("the goods", () -> store.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter() != null);
        AppRun.settle();
        // One row per goods (the T恤's two colours are one goods).
        assertEquals(5, ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        AppRun.tap(store.findViewById(R.id.dend_ll_three));
        // The new-goods tab is recognised by a listing date that only that tab shows.
        AppRun.waitUntil("the new goods", () -> AppRun.texts(store).contains("2026-11-20"));
        AppRun.tap(store.findViewById(R.id.dend_ll_four));
        AppRun.waitUntil("the promotions", () -> AppRun.texts(store).contains("T恤跑鞋限时折扣"));
        assertTrue(AppRun.texts(store).contains("满99减10"));

        // The discount opens the store's goods in it.
        ListView xianshi = store.findViewById(R.id.ffour_lv_main);
        // getView builds row 0 apart from the on-screen list; clicking its discount block starts
        // DpjGLActivity, which lists the two goods in that discount.
        xianshi.getAdapter().getView(0, null, xianshi).findViewById(R.id.fdpj_ll_one).performClick();
        DpjGLActivity discounted = AppRun.next(store, DpjGLActivity.class);
        RecyclerView goods = discounted.findViewById(R.id.recyclerView);
        AppRun.waitUntil("the discounted goods", () -> goods.getAdapter() != null);
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    @Test
    public void aVisitorWithoutALoginSeesTheStoreButCannotCollectItOrClaimAVoucher() throws Exception {
        // Read with an empty key, the way the page asks for a visitor.
        String fans = storeInfo("", "1").getString("store_collect");
        AppRun.launch();
        // Confirms that no key is stored before the store page is reached.
        assertEquals("", key());
        // The goods page's store row needs no login.
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // The visitor reaches the store through the goods page's store row instead of the street.
        AppRun.waitUntil("the goods' store", () -> text(goods, R.id.details_tv_store_name).equals("示例自营店"));
        AppRun.settle();
        AppRun.tap(goods.findViewById(R.id.details_rl_store));
        DPJEndActivity store = AppRun.next(goods, DPJEndActivity.class);
        AppRun.waitUntil("the store header", () -> text(store, R.id.dpj_txt_num).equals(fans + "粉丝"));
        AppRun.settle();

        // The visitor's collect tap is not checked directly; the introduction opened next must
        // still show the unchanged fan count.
        AppRun.tap(store.findViewById(R.id.dpj_img_collect));
        store.findViewById(R.id.dpj_txt_dpjs).performClick();
        DpjDpjsActivity intro = AppRun.next(store, DpjDpjsActivity.class);
        AppRun.waitUntil("the introduction", () -> text(intro, R.id.dpjs_txt_num).equals(fans + "粉丝"));
        ListView offered = vouchers(store, true);
        // A visitor's claim ends with the login toast instead of a successful claim.
        offered.getChildAt(0).findViewById(R.id.item_txt_yhq_commit).performClick();
        AppRun.waitUntil("the refusal", () -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStoreWithoutPromotionsOrVouchersShowsTheirEmptyViews() throws Exception {
        AppRun.login("solrolix", "123456");
        // 山野食品铺 runs no promotion.
        DPJEndActivity food = openStore(2);
        // The food store's promotions tab shows its empty text, and the four_ll_hd section stays
        // hidden.
        AppRun.tap(food.findViewById(R.id.dend_ll_four));
        AppRun.waitUntil("the empty promotions", () -> AppRun.texts(food).contains("暂无活动"));
        assertEquals(View.GONE, food.findViewById(R.id.four_ll_hd).getVisibility());

        // 数码旗舰店 runs a discount, no money-off offer, and its only voucher has ended.
        DPJEndActivity digital = openStore(1);
        // The digital store has a discount but no money-off offer, and four_ll_hd is still hidden.
        AppRun.tap(digital.findViewById(R.id.dend_ll_four));
        AppRun.waitUntil("the discount", () -> AppRun.texts(digital).contains("快充限时特价"));
        assertEquals(View.GONE, digital.findViewById(R.id.four_ll_hd).getVisibility());
        // any is false, so this passes only when the voucher dialog shows its empty view.
        vouchers(digital, false);
    }

    @Test
    public void theGoodsTabSortsByPriceAndFiltersAPriceRange() throws Exception {
        AppRun.login("solrolix", "123456");
        DPJEndActivity store = openStore(0);
        AppRun.tap(store.findViewById(R.id.dend_ll_two));
        AppRun.waitUntil("the goods", () -> store.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter() != null);
        AppRun.settle();
        RecyclerView goods = store.findViewById(R.id.recyclerView);

        // The sort menu is a popup window, found as the application's latest one; glpop_rl_max
        // sorts the goods dearest first.
        store.findViewById(R.id.jfsc_tx_defult).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.glpop_rl_max).performClick();
        // Order is checked by position in the screen text: the running shoes must be present and
        // come before the jacket.
        AppRun.waitUntil("the dearest first", () -> AppRun.texts(store).indexOf("缓震跑步鞋") >= 0
                && AppRun.texts(store).indexOf("缓震跑步鞋") < AppRun.texts(store).indexOf("轻薄防风夹克"));
        AppRun.settle();
        // The default entry brings the store's own order back.
        store.findViewById(R.id.jfsc_tx_defult).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.glpop_rl_defult).performClick();
        AppRun.waitUntil("the default order", () -> AppRun.texts(store).indexOf("纯棉圆领T恤 白色") >= 0
                && AppRun.texts(store).indexOf("纯棉圆领T恤 白色") < AppRun.texts(store).indexOf("轻薄防风夹克"));
        AppRun.settle();

        // The filter screen is started for a result; the test builds it from the captured intent
        // and delivers its result back to the store through receiveResult.
        store.findViewById(R.id.jfsc_tx_sx).performClick();
        Intent ask = shadowOf(store).getNextStartedActivity();
        StoreGDSXActivity filter = Robolectric.buildActivity(StoreGDSXActivity.class, ask).setup().get();
        ((EditText) filter.findViewById(R.id.storesx_edit_min)).setText("40");
        ((EditText) filter.findViewById(R.id.storesx_edit_max)).setText("100");
        filter.findViewById(R.id.storesx_txt_agree).performClick();
        // Confirming the range finishes the filter screen, which is why its result code and intent
        // are read afterwards.
        assertTrue(filter.isFinishing());
        shadowOf(store).receiveResult(ask, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The range 40 to 100 leaves three goods, including the white T-shirt.
        AppRun.waitUntil("the goods in the range", () -> ((RecyclerView) store.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount() == 3);
        assertTrue(AppRun.texts(store).contains("纯棉圆领T恤 白色"));
    }

    @Test
    public void aFailedGoodsLoadSaysSoAndTheLayoutSwitchWaitsForTheGoods() throws Exception {
        AppRun.login("solrolix", "123456");
        DPJEndActivity store = openStore(0);
        // Inside the offline block, the goods tab fails with the network error toast, and the
        // layout switch is tapped while no goods are loaded; the test only requires that tap not
        // to throw.
        AppRun.offline(() -> {
            AppRun.tap(store.findViewById(R.id.dend_ll_two));
            AppRun.waitUntil("the failure", () -> "网络错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
            store.findViewById(R.id.btn_change).performClick();
        });
        // Once back online, picking the default sort reloads the goods, which shows that the
        // failed load left the tab usable.
        store.findViewById(R.id.jfsc_tx_defult).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.glpop_rl_defult).performClick();
        AppRun.waitUntil("the goods", () -> AppRun.texts(store).contains("纯棉圆领T恤 白色"));
    }

    @Test
    public void theStoreIntroductionItsPhoneAndItsShare() throws Exception {
        AppRun.login("solrolix", "123456");
        DPJEndActivity store = openStore(1);
        AppRun.waitUntil("the store header", () -> text(store, R.id.dpj_txt_storename).equals("数码旗舰店"));
        AppRun.settle();
        store.findViewById(R.id.dpj_txt_dpjs).performClick();
        DpjDpjsActivity intro = AppRun.next(store, DpjDpjsActivity.class);
        // The opening-time text includes a fixed run of spaces between label and date, and the
        // comparison is exact.
        AppRun.waitUntil("the introduction", () -> text(intro, R.id.dpjs_txt_kdtime).equals("开店时间     2026-02-15"));
        assertEquals("数码旗舰店", text(intro, R.id.dpjs_txt_storename));

        // Sharing (Umeng, a stand-in here) opens nothing.
        AppRun.tap(store.findViewById(R.id.dpj_title_top_share));
        // Sharing must start no activity.
        assertEquals(null, shadowOf(store).peekNextStartedActivity());

        // The call dialog's message is the store's phone number, and its positive button starts
        // ACTION_CALL with a tel: URI for that same number.
        AppRun.tap(store.findViewById(R.id.dpj_txt_phone));
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-000-0002", shadowOf(call).getMessage().toString());
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        AppRun.waitUntil("the call", () -> shadowOf(store).peekNextStartedActivity() != null);
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-0002", dial.getDataString());
    }
}
