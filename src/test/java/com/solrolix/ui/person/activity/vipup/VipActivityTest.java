/*
 * Covers VipActivity: which distributor levels a member is offered and how a purchase starts. The
 * first test, as a new member, reaches it from the distribution tab, picks the second of three
 * levels and starts a payment that never reports back. It then checks on the server that nothing
 * changed. The second test logs in as the solrolix account, which is offered no levels, and checks
 * both the empty list and the server's refusals of the buy call.
 */
package com.solrolix.ui.person.activity.vipup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.PersonalCenterFragment;
import com.solrolix.ui.person.activity.vipbuy.VipUPActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    /**
     * Returns the key of the logged-in member, or null when there is none.
     */
    private static String key() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .getString("key", null);
    }

    @Test
    public void aMemberPicksALevelAndStartsAWeChatPaymentThatLeavesTheLevelUnpaid() throws Exception {
        AppRun.newMember();
        String key = key();
        final MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        // Opening the distribution tab sends a non-distributor to VipUPActivity. That start is
        // taken here so it does not stand in the way of the next one.
        AppRun.waitUntil("the join page a non-distributor is sent to", () -> shadowOf(main).peekNextStartedActivity() != null);
        AppRun.next(main, VipUPActivity.class);

        AppRun.tap(main.findViewById(R.id.person_tv_member_up));
        final VipActivity vip = AppRun.next(main, VipActivity.class);
        final ListView levels = vip.findViewById(R.id.vip_lv_money);
        AppRun.waitUntil("the three levels", () -> levels.getAdapter() != null && levels.getAdapter().getCount() == 3);
        AppRun.settle();
        // Clicks the second row (position and id 1). The price field shows that level's 299.00.
        levels.performItemClick(levels.getAdapter().getView(1, null, levels), 1, 1);
        assertEquals("¥299.00", ((TextView) vip.findViewById(R.id.vip_txt_jg)).getText().toString());

        vip.findViewById(R.id.vip_txt_gm).performClick();
        AppRun.waitUntil("the payment dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_money) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog repeats the price of the picked level as the amount to pay online.
        assertEquals("本次需在线支付 299.00元", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        pay.findViewById(R.id.rl_weixin_pay).performClick();
        pay.findViewById(R.id.tv_ensure_pay).performClick();
        final SharedPreferences jump = vip.getSharedPreferences("jump", Context.MODE_PRIVATE);
        // The only trace of the payment request is the jump preference reaching 4, so the test
        // waits on that.
        AppRun.waitUntil("the WeChat payment request", () -> jump.getInt("jump", 0) == 4);

        // WeChat never reports back here: the member is no distributor and can still buy every level.
        assertEquals("0", AppRun.api("act=member_index&key=" + key).getJSONObject("datas")
                .getJSONObject("member_info").getString("is_distributor"));
        // All three levels are still offered, since no payment was confirmed.
        assertEquals(3, AppRun.api("act=distributor_update&key=" + key).getJSONObject("datas")
                .getJSONArray("dislevel_list").length());
    }

    @Test
    public void onlyLevelsAboveTheMembersOwnAreOffered() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        final VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        final ListView levels = vip.findViewById(R.id.vip_lv_money);
        AppRun.waitUntil("the level list", () -> levels.getAdapter() != null);
        AppRun.settle();
        // For this account the list is empty once loaded.
        assertEquals(0, levels.getAdapter().getCount());

        JSONObject lower = AppRun.api("act=distributor_update&op=buy", "key", key, "levelid", "1");
        // Buying level 1 directly is refused with code 400.
        assertEquals(400, lower.getInt("code"));
        assertEquals("该等级不可购买", lower.getJSONObject("datas").getString("error"));
        JSONObject none = AppRun.api("act=distributor_update&op=buy", "key", key, "levelid", "");
        // An empty levelid gets its own error.
        assertEquals("请选择分销商等级", none.getJSONObject("datas").getString("error"));
    }
}
