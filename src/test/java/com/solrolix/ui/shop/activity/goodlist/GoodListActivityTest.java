/*
 * Exercises the goods list screen under Robolectric: reaching it from a home-tab category or with
 * a search word, sorting from the sort popup, switching to the grid, and filtering through
 * GLSXActivity. Rows are read by binding fresh view holders from the RecyclerView's adapter, so
 * names() and prices() see every item, not just those on screen. The filter screen is built by
 * hand from the intent the list asks to start for a result, and confirm() hands its result back,
 * so each openFilter must come before its confirm on the same list.
 */
package com.solrolix.ui.shop.activity.goodlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodListActivityTest {

    /** The goods names of the list's rows, top to bottom. */
    private static List<String> names(GoodListActivity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.glist_recyclerView);
        List<String> names = new ArrayList<String>();
        RecyclerView.Adapter adapter = rv.getAdapter();
        // While the adapter is not yet set, the loop does not run and the list is empty, so waits
        // keep polling instead of failing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Rows are produced through row(), so this reads every position even when the
            // RecyclerView has laid out only some of them.
            names.add(((TextView) row(rv, i).findViewById(R.id.gl_tv_name)).getText().toString());
        }
        return names;
    }

    /** Row i of the list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A new holder is created and bound for each call, apart from the RecyclerView's own
        // children, so the returned view is not attached to rv.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static void waitFor(GoodListActivity list, List<String> expected) {
        AppRun.waitUntil("the goods " + expected, () -> names(list).equals(expected));
    }

    /** Waits until the list holds these goods (the seed may hold more) and none of the others. */
    private static void waitForAll(GoodListActivity list, List<String> expected, List<String> others) {
        AppRun.waitUntil("the goods " + expected, () -> names(list).containsAll(expected)
                && java.util.Collections.disjoint(names(list), others));
    }

    /** The prices of the list's rows, top to bottom. */
    private static List<BigDecimal> prices(GoodListActivity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.glist_recyclerView);
        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        // Unlike names(), there is no null check, so this is only called after the list has been
        // waited for; gl_tv_desc must hold a plain number.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            prices.add(new BigDecimal(((TextView) row(rv, i).findViewById(R.id.gl_tv_desc)).getText().toString()));
        }
        return prices;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps confirm in the filter screen and hands its result to the list, as the system does. */
    private static void confirm(GoodListActivity list, GLSXActivity filter) {
        filter.findViewById(R.id.glsx_txt_agree).performClick();
        // This takes the request from the queue that openFilter only peeked at, and checks that it
        // was for the filter screen.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(GLSXActivity.class.getName(), request.getComponent().getClassName());
        // The list gets RESULT_OK with the filter screen's own result intent, as if the system had
        // returned it.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    private static GLSXActivity openFilter(GoodListActivity list) {
        list.findViewById(R.id.glist_tx_sx).performClick();
        // Peeking leaves the request queued for confirm() to take.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(GLSXActivity.class, request).setup().get();
    }

    @Test
    public void aCategoryFromTheHomeTabListsItsGoodsSortedAndFilteredByPriceAndGift() {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.image_view2).performClick();
        final GoodListActivity list = AppRun.next(main, GoodListActivity.class);
        List<String> digital = java.util.Arrays.asList("智能手机 X1 64G", "20W快充充电器", "不锈钢电水壶 1.7L");
        waitForAll(list, digital, java.util.Arrays.asList("纯棉圆领T恤 白色", "每日坚果 750g"));
        // The answer is in before the sort.
        AppRun.settle();
        // One row per goods of several specs (the 128G phone is the 64G one's other spec).
        assertFalse(names(list).contains("智能手机 X1 128G"));

        // Sort: lowest price first (the charger sells at its discount price, 39.00).
        list.findViewById(R.id.glist_tx_defult).performClick();
        // The latest popup is the sort popup opened by the tap above.
        popup().getContentView().findViewById(R.id.glpop_rl_min).performClick();
        AppRun.settle();
        AppRun.waitUntil("the cheapest first", () -> names(list).get(0).equals("20W快充充电器"));
        List<BigDecimal> prices = prices(list);
        assertEquals(new BigDecimal("39.00"), prices.get(0));
        // A sorted copy of the prices must equal the prices as listed, so the whole list is
        // ascending, not just its first row.
        List<BigDecimal> sorted = new ArrayList<BigDecimal>(prices);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, prices);

        // Best sellers first: the phone (73 sold) comes after the charger (512) and kettle (96).
        list.findViewById(R.id.glist_tx_ican).performClick();
        AppRun.settle();
        AppRun.waitUntil("the best sellers", () -> names(list).indexOf("智能手机 X1 64G") > names(list).indexOf("不锈钢电水壶 1.7L")
                && names(list).get(0).equals("20W快充充电器"));

        // In the grid, a new sort keeps the grid.
        list.findViewById(R.id.btn_change).performClick();
        // After btn_change switches to the grid, a new sort from the popup must keep the
        // GridLayoutManager.
        list.findViewById(R.id.glist_tx_defult).performClick();
        popup().getContentView().findViewById(R.id.glpop_rl_new).performClick();
        AppRun.settle();
        assertTrue(((RecyclerView) list.findViewById(R.id.glist_recyclerView)).getLayoutManager() instanceof GridLayoutManager);

        // Filter: 60 to 100 keeps to the category (the kettle alone; nuts and cookies are food).
        GLSXActivity price = openFilter(list);
        ((EditText) price.findViewById(R.id.glsx_edit_min)).setText("60");
        ((EditText) price.findViewById(R.id.glsx_edit_max)).setText("100");
        // After confirming, the list must hold exactly the one goods in the range.
        confirm(list, price);
        waitFor(list, java.util.Arrays.asList("不锈钢电水壶 1.7L"));

        // Filter: 50 to 2000 with a gift.
        GLSXActivity filter = openFilter(list);
        ((EditText) filter.findViewById(R.id.glsx_edit_min)).setText("50");
        ((EditText) filter.findViewById(R.id.glsx_edit_max)).setText("2000");
        // glsx_txt_zp adds the gift condition, which together with the price range leaves only the
        // phone.
        filter.findViewById(R.id.glsx_txt_zp).performClick();
        confirm(list, filter);
        waitFor(list, java.util.Arrays.asList("智能手机 X1 64G"));

        RecyclerView rv = (RecyclerView) list.findViewById(R.id.glist_recyclerView);
        // Here the real attached child is tapped rather than a bound copy from row(), so the click
        // reaches the list's own handler.
        rv.getChildAt(0).findViewById(R.id.gl_ll_gd).performClick();
        GoodsDetailsActivity details = AppRun.next(list, GoodsDetailsActivity.class);
        // The details screen gets the goods id and the store id of the tapped row as string
        // extras.
        assertEquals("5", details.getIntent().getStringExtra("id"));
        assertEquals("2", details.getIntent().getStringExtra("store_id"));
    }

    @Test
    public void theFilterByShippingAreaKeepsTheSearchWordAndAFilterThatNothingMatchesShowsTheEmptyView() {
        AppRun.server();
        // The search word is passed straight in as the keywords extra, as SearchActivity would
        // pass it.
        final GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class,
                new Intent().putExtra("keywords", "智能")).setup().get();
        waitForAll(list, java.util.Arrays.asList("智能手机 X1 64G"), java.util.Arrays.asList("20W快充充电器"));
        AppRun.settle();

        // The area list comes from the server; 广东 ships the digital store's goods, of which the
        // search word keeps the smart ones.
        final GLSXActivity filter = openFilter(list);
        filter.findViewById(R.id.glsx_edit_adress).performClick();
        AppRun.waitUntil("the area list", () -> popup() != null && popup().isShowing());
        final ListView areas = (ListView) popup().getContentView().findViewById(R.id.sx_change_one);
        AppRun.waitUntil("the areas", () -> areas.getChildCount() == 3);
        // Tapping the next view of row 1 picks that area and writes its name into the filter's
        // address field.
        areas.getChildAt(1).findViewById(R.id.next).performClick();
        assertEquals("广东", ((TextView) filter.findViewById(R.id.glsx_edit_adress)).getText().toString());
        confirm(list, filter);
        AppRun.settle();
        waitForAll(list, java.util.Arrays.asList("智能手机 X1 64G"),
                java.util.Arrays.asList("20W快充充电器", "不锈钢电水壶 1.7L", "纯棉圆领T恤 白色"));

        GLSXActivity virtual = openFilter(list);
        // glsx_txt_xn matches nothing here, so the list must show its empty view and hide the
        // refresh layout.
        virtual.findViewById(R.id.glsx_txt_xn).performClick();
        confirm(list, virtual);
        AppRun.waitUntil("the empty view", () -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.layout_swipe_refresh).getVisibility());
    }
}
