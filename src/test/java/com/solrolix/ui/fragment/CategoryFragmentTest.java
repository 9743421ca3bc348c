/*
 * Walks the category tab. It waits for the page of top category 1, checks its second-level rows
 * and third-level grids, taps into goods lists by gc_id, switches to the second top category and
 * opens search. page() returns null until the matching FenFragement's list has an adapter and
 * laid-out rows, so it doubles as a wait condition.
 */
package com.solrolix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.shop.activity.SearchActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /** The sub-category list of the page that shows the top category gcId, once it has rows. */
    private static ListView page(CategoryFragment category, String gcId) {
        for (Fragment f : category.getChildFragmentManager().getFragments()) {
            // getArguments() is read without a null check, so every FenFragement found here must
            // carry a typename argument.
            if (f instanceof FenFragement && gcId.equals(f.getArguments().getString("typename")) && f.getView() != null) {
                ListView list = (ListView) f.getView().findViewById(R.id.listView);
                if (list.getAdapter() != null && list.getChildCount() > 0) return list;
            }
        }
        return null;
    }

    @Test
    public void aTopCategoryShowsItsSubCategoriesWhichOpenTheirGoods() {
        final MainActivity main = AppRun.launch();
        final CategoryFragment category = AppRun.tab(main, R.id.main_tab_category, CategoryFragment.class);
        AppRun.waitUntil("the first top category's page", () -> page(category, "1") != null);
        AppRun.settle();
        ListView clothes = page(category, "1");
        // Category 1 has two second-level rows, 男装 and 鞋靴, each with its own grid of third-level
        // entries.
        assertEquals(2, clothes.getAdapter().getCount());
        assertTrue(AppRun.texts(main).containsAll(java.util.Arrays.asList("男装", "T恤", "夹克", "鞋靴", "运动鞋")));

        // A third-level category in the grid, then the second-level title.
        GridView men = (GridView) clothes.getChildAt(0).findViewById(R.id.gridview);
        // The grid fills only after its row is laid out. Tapping cell 1 then opens the goods list
        // with gc_id 112, and tapping row 1's title opens the list with gc_id 12.
        AppRun.waitUntil("the grid of 男装", () -> men.getChildCount() == 2);
        men.performItemClick(men.getChildAt(1), 1, 0);
        assertEquals("112", AppRun.next(main, GoodListActivity.class).getIntent().getStringExtra("gc_id"));
        clothes.getChildAt(1).findViewById(R.id.rl_grid_title).performClick();
        assertEquals("12", AppRun.next(main, GoodListActivity.class).getIntent().getStringExtra("gc_id"));

        // The second tab shows the second top category.
        category.getView().findViewById(R.id.tools).findViewById(1).performClick();
        // Each top category's page loads separately, so page 2 is waited for before its text 手机通讯
        // is read.
        AppRun.waitUntil("the page of 数码家电", () -> page(category, "2") != null);
        assertTrue(AppRun.texts(main).contains("手机通讯"));

        main.findViewById(R.id.category_img_serch).performClick();
        AppRun.next(main, SearchActivity.class);
    }
}
