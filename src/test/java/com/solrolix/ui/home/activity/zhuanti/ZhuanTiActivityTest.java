/*
 * Checks the topic screen, which takes the topic's id from the "special" intent extra and fills a
 * module list and a banner from the server. open builds the screen for a topic id and waits only
 * until the list has an adapter. The first test checks topic 1's four modules and its links: to
 * goods details, a goods search, topic 2, and topic 2's web page. The second test checks that an
 * unknown topic gives an empty list and an empty banner.
 */
package com.solrolix.ui.home.activity.zhuanti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app opens the first topic page: the test opens it as its own links do. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanTiActivityTest {

    /**
     * The server is set up before the screen's requests go out. Only the adapter is awaited, not
     * the rows, so callers wait for the texts they need themselves.
     */
    private static ZhuanTiActivity open(String special) {
        AppRun.server();
        final ZhuanTiActivity topic = Robolectric.buildActivity(ZhuanTiActivity.class,
                new Intent().putExtra("special", special)).setup().get();
        final ListView modules = (ListView) topic.findViewById(R.id.home_lv_goods);
        AppRun.waitUntil("the topic", () -> modules.getAdapter() != null);
        AppRun.settle();
        return topic;
    }

    @Test
    public void aTopicShowsItsModulesAndItsLinksOpenGoodsSearchesTopicsAndPages() {
        final ZhuanTiActivity topic = open("1");
        final ListView modules = (ListView) topic.findViewById(R.id.home_lv_goods);
        // Topic 1 is expected to have four modules: index 1 holds the big picture and index 3 the
        // goods grid.
        assertEquals(4, modules.getAdapter().getCount());
        AppRun.waitUntil("the modules", () -> AppRun.texts(topic).contains("轻薄防风夹克"));
        assertTrue(AppRun.texts(topic).containsAll(java.util.Arrays.asList("当季新品", "精选分类", "专题好物", "299.00")));

        // The banner's first picture links a goods.
        final ViewPager banner = (ViewPager) ((ViewGroup) topic.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The pager is the banner's first child, and it has no pages until the banner is filled,
        // so the test waits for a child.
        AppRun.waitUntil("the banner", () -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        assertEquals("4", AppRun.next(topic, GoodsDetailsActivity.class).getIntent().getStringExtra("id"));

        // The big picture links a search, the goods grid its goods.
        modules.getChildAt(1).findViewById(R.id.home_item_one).performClick();
        assertEquals("夹克", AppRun.next(topic, GoodListActivity.class).getIntent().getStringExtra("keywords"));
        // The grid's second item links goods 3.
        GridView goods = (GridView) modules.getChildAt(3).findViewById(R.id.six_lv);
        goods.getChildAt(1).findViewById(R.id.six_img_one).performClick();
        assertEquals("3", AppRun.next(topic, GoodsDetailsActivity.class).getIntent().getStringExtra("id"));

        // The banner's second picture links the second topic, whose picture opens a page.
        banner.setCurrentItem(1);
        // The second page is made current first, and the wait makes sure the pager holds more than
        // one child before the tap.
        AppRun.waitUntil("the second page", () -> banner.getChildCount() > 1);
        banner.getChildAt(1).performClick();
        final ZhuanTiActivity second = AppRun.next(topic, ZhuanTiActivity.class);
        assertEquals("2", second.getIntent().getStringExtra("special"));
        final ListView secondModules = (ListView) second.findViewById(R.id.home_lv_goods);
        AppRun.waitUntil("the second topic", () -> AppRun.texts(second).contains("零食推荐"));
        AppRun.settle();
        // The second topic's first picture opens the web screen. Its URL must start at the server
        // root and end with the store page, and the WebView must have loaded exactly that URL.
        secondModules.getChildAt(0).findViewById(R.id.home_item_one).performClick();
        ZTWebActivity web = AppRun.next(second, ZTWebActivity.class);
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(AppRun.server().root()) && url.endsWith("/wap/tmpl/store.html?store_id=3"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.zt_web_main)).getLastLoadedUrl());
    }

    @Test
    public void aTopicThatDoesNotExistShowsAnEmptyPage() {
        // "99" names no topic; the screen still gets an adapter, with zero items and no banner
        // pages.
        ZhuanTiActivity topic = open("99");
        assertEquals(0, ((ListView) topic.findViewById(R.id.home_lv_goods)).getAdapter().getCount());
        assertEquals(0, ((ViewPager) ((ViewGroup) topic.findViewById(R.id.convenientBanner)).getChildAt(0)).getChildCount());
    }
}
