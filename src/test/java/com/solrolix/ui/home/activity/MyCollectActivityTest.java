/*
 * Covers the member's collections and browsing history: a goods collected from its page, a store
 * collected through the API, and the empty and logged-out cases. Each test works on a new member,
 * so the lists start empty. Screens are opened from the 我的 tab, and checks cover both the rows
 * shown and, through list(), what the server keeps after a delete or clear. The visit to a goods
 * page in the first test is what fills the history checked later in that test.
 */
package com.solrolix.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.home.activity.dpj.DPJEndActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Thin wrapper over AppRun.api, used inside the wait lambdas below.
     */
    private static JSONObject list(String query) throws Exception {
        return AppRun.api(query);
    }

    @Test
    public void aGoodsCollectedOnItsPageIsListedOpenedAndDropped_andItsVisitIsInTheHistory() throws Exception {
        String key = AppRun.login(AppRun.newMember(), "123456");
        MainActivity main = AppRun.launch();
        final GoodsDetailsActivity details = AppRun.firstGoods(main);
        // The collect icon on the details page adds the favourite, and the toast confirms the
        // answer.
        details.findViewById(R.id.detail_iv_collect).performClick();
        AppRun.waitUntil("the favourite", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        me.getView().findViewById(R.id.ll_goods_collect).performClick();
        final MyCollectActivity collect = AppRun.next(main, MyCollectActivity.class);
        final ListView goods = (ListView) collect.findViewById(R.id.lv_collect_list);
        // A single row shows that only the goods just collected is listed.
        AppRun.waitUntil("the collected goods", () -> goods.getChildCount() == 1);
        AppRun.settle();
        assertTrue(AppRun.texts(collect).contains("纯棉圆领T恤 白色"));
        assertTrue(AppRun.texts(collect).contains("¥49.00"));
        // Opening the row starts the goods page with id "1", the same goods collected above.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));

        // The stores tab: none collected yet.
        collect.findViewById(R.id.ll_store_collect).performClick();
        AppRun.waitUntil("the empty stores tab", () -> AppRun.texts(collect).contains("您还没有关注任何店铺"));

        // Switching back refills the goods list, so its row is awaited again before the delete
        // icon is tapped.
        collect.findViewById(R.id.ll_goods_collect).performClick();
        AppRun.waitUntil("the goods tab", () -> goods.getChildCount() == 1);
        AppRun.settle();
        goods.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Polls the server's favourites until page_total is 0. Checked exceptions from the request
        // are rethrown as AssertionError instead of being read as a false result.
        AppRun.waitUntil("the server to drop it", () -> {
            try {
                return list("act=member_favorites&op=favorites_list&key=" + key).getInt("page_total") == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The visit to the goods page is in the history, until it is cleared.
        me.getView().findViewById(R.id.ll_my_trace).performClick();
        final MytraceActivity trace = AppRun.next(main, MytraceActivity.class);
        final ListView seen = (ListView) trace.findViewById(R.id.home_lv_trace);
        AppRun.waitUntil("the history", () -> seen.getChildCount() == 1);
        AppRun.settle();
        assertTrue(AppRun.texts(trace).contains("纯棉圆领T恤 白色"));
        seen.performItemClick(seen.getChildAt(0), 0, 0);
        assertEquals("1", shadowOf(trace).getNextStartedActivity().getStringExtra("id"));
        // The title's right text clears the history; the view drops its adapter, and the server's
        // browse list is then checked as empty.
        trace.findViewById(R.id.title_widget_right_text).performClick();
        AppRun.waitUntil("the cleared history", () -> seen.getAdapter() == null);
        assertEquals(0, list("act=member_goodsbrowse&op=browse_list&key=" + key).getInt("page_total"));
    }

    @Test
    public void aCollectedStoreIsListedOpenedAndDropped() throws Exception {
        String key = AppRun.login(AppRun.newMember(), "123456");
        // The store is collected straight through the API, so only the list screen is exercised
        // here.
        AppRun.api("act=member_favorites_store&op=favorites_add", "key", key, "store_id", "2");
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        me.getView().findViewById(R.id.ll_focus_store).performClick();
        final MyCollectActivity collect = AppRun.next(main, MyCollectActivity.class);
        final ListView stores = (ListView) collect.findViewById(R.id.lv_collect_list);
        AppRun.waitUntil("the collected store", () -> stores.getChildCount() == 1);
        AppRun.settle();
        assertTrue(AppRun.texts(collect).contains("数码旗舰店"));
        // The row counts the store's goods beside its one follower.
        int goodsCount = AppRun.api("act=store&op=store_goods&store_id=2&page=100").getJSONObject("datas")
                .getJSONArray("goods_list").length();
        assertTrue(AppRun.texts(collect).contains("商品：" + goodsCount + "件"));
        // The new member is the store's one follower, hence 1.
        assertTrue(AppRun.texts(collect).contains("粉丝：1人"));
        stores.performItemClick(stores.getChildAt(0), 0, 0);
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(DPJEndActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("store_id"));

        // Same server poll as above, on the stores list.
        stores.getChildAt(0).findViewById(R.id.iv_store_delete).performClick();
        AppRun.waitUntil("the server to drop it", () -> {
            try {
                return list("act=member_favorites_store&op=favorites_list&key=" + key).getInt("page_total") == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void emptyListsShowTheirEmptyViews_andALoggedOutMemberIsAskedToLogIn() throws Exception {
        AppRun.login(AppRun.newMember(), "123456");
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        me.getView().findViewById(R.id.ll_goods_collect).performClick();
        final MyCollectActivity collect = AppRun.next(main, MyCollectActivity.class);
        // A fresh member has no favourites, so the goods tab shows its empty message.
        AppRun.waitUntil("the empty goods tab", () -> AppRun.texts(collect).contains("您还没有关注任何商品"));
        me.getView().findViewById(R.id.ll_my_trace).performClick();
        final MytraceActivity trace = AppRun.next(main, MytraceActivity.class);
        AppRun.waitUntil("the empty history", () -> trace.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        // Clearing the login preferences logs the member out for the rest of the test.
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit().clear().commit();
        // Goods 3 is opened directly; its store name filling in shows the page has loaded before
        // the collect icon is tapped.
        final GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        AppRun.waitUntil("the goods", () -> text(details.getWindow().getDecorView(), R.id.details_tv_store_name).length() > 0);
        details.findViewById(R.id.detail_iv_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The 我的 tab keeps its earlier view, and its collect entry now also starts the login
        // screen.
        me.getView().findViewById(R.id.ll_goods_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
