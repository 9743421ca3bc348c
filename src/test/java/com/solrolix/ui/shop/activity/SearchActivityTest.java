/*
 * Drives the search screen under Robolectric and checks the keyword history it keeps in the
 * "input" shared preferences, which history() reads back. The first test enters from the home tab,
 * searches a typed keyword and then a hot word, and follows each into GoodListActivity. It then
 * builds a fresh SearchActivity to see the stored history listed. The second test builds the
 * screen directly and covers an empty search, a repeated keyword, a keyword contained in an
 * earlier one, and clearing.
 */
package com.solrolix.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;
import com.solrolix.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static String history() {
        // With null as the default, an absent key reads as null, so assertNull below means the
        // history was never written or its key was removed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("input", Context.MODE_PRIVATE)
                .getString(SearchActivity.KEY_SEARCH_HISTORY_KEYWORD, null);
    }

    @Test
    public void aSearchFromTheHomeTabIsKeptInTheHistoryAndListsTheMatchingGoods() {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.home_top_img).performClick();
        final SearchActivity search = AppRun.next(main, SearchActivity.class);
        final FlowLayout hot = (FlowLayout) search.findViewById(R.id.flowlayout_hot);
        // The hot words fill in after the screen is shown, so the test polls for all four before
        // reading the first one.
        AppRun.waitUntil("the hot words", () -> hot.getChildCount() == 4);
        assertEquals("T恤", ((TextView) hot.getChildAt(0)).getText().toString());

        ((EditText) search.findViewById(R.id.et_input)).setText("坚果");
        search.findViewById(R.id.tv_search).performClick();
        // This is checked right after the tap and before the list screen is taken, so the tap
        // itself stores the keyword; each entry, the last included, ends with a comma.
        assertEquals("坚果,", history());
        final GoodListActivity list = AppRun.next(search, GoodListActivity.class);
        assertEquals("坚果", list.getIntent().getStringExtra("keywords"));
        AppRun.waitUntil("the goods found", () -> AppRun.texts(list).contains("每日坚果 750g"));

        // A hot word searches too and goes in front of the history, which the next visit shows.
        hot.getChildAt(1).performClick();
        assertEquals("手机", AppRun.next(search, GoodListActivity.class).getIntent().getStringExtra("keywords"));
        // The newer keyword is put first, ahead of the earlier one.
        assertEquals("手机,坚果,", history());
        // A separate instance reads the same preferences, so its history list holds both entries,
        // newest at position 0.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView historyList = (ListView) again.findViewById(R.id.lv_search_history);
        assertEquals(2, historyList.getAdapter().getCount());
        assertEquals("手机", historyList.getAdapter().getItem(0));
    }

    @Test
    public void anEmptySearchIsRefusedARepeatedOneIsKeptOnceAndClearingEmptiesTheHistory() {
        AppRun.server();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With empty input the tap must only show the toast: no screen starts and nothing is
        // written to the preferences.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertNull(history());

        EditText input = (EditText) search.findViewById(R.id.et_input);
        input.setText("T恤");
        search.findViewById(R.id.tv_search).performClick();
        // The same keyword searched twice is stored once, and the open screen's list shows a
        // single row.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("T恤,", history());
        ListView historyList = (ListView) search.findViewById(R.id.lv_search_history);
        assertEquals(1, historyList.getAdapter().getCount());
        // A word inside a kept one is a search of its own.
        input.setText("智能手机");
        search.findViewById(R.id.tv_search).performClick();
        input.setText("手机");
        search.findViewById(R.id.tv_search).performClick();
        // Both are kept as separate entries, newest first, although one contains the other, and
        // the list on the open screen grows to three rows.
        assertEquals("手机,智能手机,T恤,", history());
        assertEquals(3, historyList.getAdapter().getCount());

        // Clearing removes the key, so history() is null again, and it also empties the list on
        // the screen that is still open.
        search.findViewById(R.id.iv_delete_history_record).performClick();
        assertNull(history());
        assertEquals(0, historyList.getAdapter().getCount());
        assertEquals("已清空历史记录", ShadowToast.getTextOfLatestToast());
    }
}
