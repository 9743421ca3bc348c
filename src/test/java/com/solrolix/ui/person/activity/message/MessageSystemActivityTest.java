/*
 * Checks the system message list reached from the "me" tab: its order and unread dots, the
 * end-of-list toast, and opening a message. Coming back to the list reloads it, and the opened
 * message is then shown as read. The second test gives a new member, who has no messages, the
 * empty view instead of the pull-to-refresh list.
 */
package com.solrolix.ui.person.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageSystemActivityTest {

    @Test
    public void theMeTabOpensTheMessagesAndAnUnreadOneIsReadOnceOpened() throws Exception {
        AppRun.login("solrolix", "123456");
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.iv_xiaoxi).performClick();
        final MessageSystemActivity list = AppRun.next(main, MessageSystemActivity.class);
        final ListView lv = (ListView) list.findViewById(R.id.message_lv_message_list);
        AppRun.waitUntil("the messages", () -> AppRun.texts(list).contains("欢迎加入示例商城"));
        AppRun.settle();
        // Latest first: the unread notice, the read one, then the unread welcome.
        assertEquals(3, lv.getAdapter().getCount());
        // Read rows hide the dot with INVISIBLE rather than GONE, so the dot's space stays in the
        // row.
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.message_iv_red_point).getVisibility());
        assertEquals(View.INVISIBLE, lv.getChildAt(1).findViewById(R.id.message_iv_red_point).getVisibility());
        assertEquals(View.VISIBLE, lv.getChildAt(2).findViewById(R.id.message_iv_red_point).getVisibility());

        // Pulled up past the last page, the list asks for no more.
        list.onFooterRefresh(null);
        // Advancing the main looper by a second runs the work the footer refresh posted, so the
        // toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Row 2 is the oldest message, the unread welcome.
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        final MessageDetailActivity detail = AppRun.next(list, MessageDetailActivity.class);
        AppRun.waitUntil("the message body", () -> AppRun.texts(detail).contains("感谢您的注册，祝您购物愉快。"));
        assertTrue(AppRun.texts(detail).contains("2026-12-01 10:00:00"));

        // Back on the list, it is reloaded from the first page: the welcome is read, the notice is not.
        AppRun.comeBack(list);
        // Waiting on both the row count and the third dot rules out reading the old rows before
        // the reload has replaced them.
        AppRun.waitUntil("the reloaded list", () -> lv.getChildCount() == 3
                && lv.getChildAt(2).findViewById(R.id.message_iv_red_point).getVisibility() == View.INVISIBLE);
        AppRun.settle();
        assertEquals(3, lv.getAdapter().getCount());
        // Only the opened message changes; the newest notice is still unread.
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.message_iv_red_point).getVisibility());
    }

    @Test
    public void aMemberWithoutMessagesSeesTheEmptyView() throws Exception {
        // The newly created member has no messages.
        AppRun.newMember();
        final MessageSystemActivity list = org.robolectric.Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        AppRun.waitUntil("the empty view", () -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // The whole pull-to-refresh container is hidden, not just left empty.
        assertEquals(View.GONE, list.findViewById(R.id.message_list_ptrv_refresh).getVisibility());
    }
}
