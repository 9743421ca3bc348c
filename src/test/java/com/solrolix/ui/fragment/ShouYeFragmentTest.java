/*
 * Launches the main screen and checks where each entry of the home tab leads: the first
 * recommended goods, the member product under the banner, the first banner page, the category
 * icons and the search image. It waits for the grid and banner to fill, then taps each entry in
 * turn. The started screen is taken from the main activity before the next tap. Category screens
 * are awaited until they show a goods name expected for that category.
 */
package com.solrolix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.home.activity.web_view.SH_Activity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.SearchActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShouYeFragmentTest {

    @Test
    public void theHomeTabLinksToGoodsTheMemberProductTheBannerPageCategoriesAndSearch() {
        final MainActivity main = AppRun.launch();
        final ListView grid = (ListView) main.findViewById(R.id.my_gridview);
        // The grid is a ListView; an adapter with at least one item shows the recommended goods
        // have loaded.
        AppRun.waitUntil("the recommended goods", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        final ViewPager banner = (ViewPager) main.findViewById(R.id.view_pager2);
        AppRun.waitUntil("the banner pages", () -> banner.getChildCount() > 0);
        AppRun.settle();

        // The first recommended goods of the server's home grid.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The first recommended goods is expected to carry id "1".
        assertEquals("1", goods.getStringExtra("id"));

        // The member product under the banner opens in distribution mode.
        final ImageView memberImage = (ImageView) main.findViewById(R.id.image_huiyuan);
        // The tap waits until the picture is drawn, so the member product has loaded before it is
        // opened.
        AppRun.waitUntil("the member product's picture", () -> memberImage.getDrawable() != null);
        memberImage.performClick();
        Intent member = shadowOf(main).getNextStartedActivity();
        assertEquals("12", member.getStringExtra("id"));
        // This product is opened with the fenxiao extra set true.
        assertTrue(member.getBooleanExtra("fenxiao", false));

        banner.getChildAt(0).performClick();
        AppRun.next(main, SH_Activity.class);

        main.findViewById(R.id.image_view2).performClick();
        GoodListActivity list = AppRun.next(main, GoodListActivity.class);
        assertEquals("2", list.getIntent().getStringExtra("gc_id"));
        // Each of the other icons lists the goods of its category.
        int[] icons = {R.id.image_view4, R.id.image_view5, R.id.image_view6};
        final String[] names = {"氨基酸洁面乳 120g", "不粘炒锅 32cm", "磁力积木 64片"};
        for (int i = 0; i < icons.length; i++) {
            main.findViewById(icons[i]).performClick();
            final GoodListActivity shown = AppRun.next(main, GoodListActivity.class);
            final String name = names[i];
            AppRun.waitUntil(name, () -> AppRun.texts(shown).contains(name));
        }

        main.findViewById(R.id.home_top_img).performClick();
        AppRun.next(main, SearchActivity.class);
    }
}
