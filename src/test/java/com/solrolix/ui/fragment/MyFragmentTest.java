/*
 * Checks the me tab for three users: a new plain member, a distributor, and nobody logged in. It
 * compares the name, level, counters and message icon with server data. It then taps every link to
 * see which activity starts: its own screen for a distributor, VipUPActivity for a plain member's
 * distributor-only links, and LoginActivity for every link when logged out.
 */
package com.solrolix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.home.activity.MyCollectActivity;
import com.solrolix.ui.home.activity.MytraceActivity;
import com.solrolix.ui.home.activity.address.AdressMangerActivity;
import com.solrolix.ui.home.activity.jfsc.JFddActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.activity.myproperty.DJJActivity;
import com.solrolix.ui.home.activity.myproperty.MyMoneyActivity;
import com.solrolix.ui.home.activity.myproperty.YCKChongZhiActivity;
import com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyActivity;
import com.solrolix.ui.home.activity.sign.JiFenDetailActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.activity.ApplyCreditActivity;
import com.solrolix.ui.person.activity.SqJoinActivity;
import com.solrolix.ui.person.activity.distribution.DistributionRecordActivity;
import com.solrolix.ui.person.activity.distribution.MyRedPackageActivity;
import com.solrolix.ui.person.activity.distribution.MyShareActivity;
import com.solrolix.ui.person.activity.distribution.TakeMoneyActivity;
import com.solrolix.ui.person.activity.distribution.TeamMangerActivity;
import com.solrolix.ui.person.activity.distribution.YJDetailActivity;
import com.solrolix.ui.person.activity.message.MessageSystemActivity;
import com.solrolix.ui.person.activity.setting.ModifyPictureActivity;
import com.solrolix.ui.person.activity.setting.SettingActivity;
import com.solrolix.ui.person.activity.vipbuy.VipUPActivity;
import com.solrolix.ui.shop.activity.refund.RefundMoneyAndGoodsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** The distributor-only links of the tab. */
    private static final int[] DISTRIBUTOR_LINKS = {R.id.tv_team, R.id.tv_share, R.id.tv_fenxiao_record,
            R.id.tv_yj_detail, R.id.tv_hongbao_detail, R.id.tv_tixian};

    /** Each link of the tab and the screen it opens for a logged-in distributor. */
    private static final Object[][] LINKS = {
            {R.id.ll_goods_collect, MyCollectActivity.class}, {R.id.ll_focus_store, MyCollectActivity.class},
            {R.id.ll_my_trace, MytraceActivity.class}, {R.id.tv_jifen, JiFenDetailActivity.class},
            {R.id.tv_yck_tx, YCKTakeMoneyActivity.class}, {R.id.iv_xiaoxi, MessageSystemActivity.class},
            {R.id.iv_setting, SettingActivity.class}, {R.id.civ_head, ModifyPictureActivity.class},
            {R.id.rl_my_all_order, ShopOrderActivity.class}, {R.id.tv_daifukuan, ShopOrderActivity.class},
            {R.id.tv_daifahuo, ShopOrderActivity.class}, {R.id.tv_daishouhuo, ShopOrderActivity.class},
            {R.id.tv_daipingjia, ShopOrderActivity.class}, {R.id.rl_caichan, MyMoneyActivity.class},
            {R.id.tv_daijinjuan, DJJActivity.class}, {R.id.tv_yucunkuan, YCKChongZhiActivity.class},
            {R.id.tv_team, TeamMangerActivity.class}, {R.id.tv_share, MyShareActivity.class},
            {R.id.tv_fenxiao_record, DistributionRecordActivity.class}, {R.id.tv_yj_detail, YJDetailActivity.class},
            {R.id.tv_hongbao_detail, MyRedPackageActivity.class}, {R.id.tv_tixian, TakeMoneyActivity.class},
            {R.id.rl_address, AdressMangerActivity.class}, {R.id.rl_whj_info, ApplyCreditActivity.class},
            {R.id.rl_whj_rz, SqJoinActivity.class}, {R.id.rl_whj_jfsq, JFddActivity.class},
            {R.id.rl_whj_thtk, RefundMoneyAndGoodsActivity.class}};

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the link and returns the screen it started. */
    private static Intent open(MainActivity main, View root, int id) {
        AppRun.tap(root.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each tap's screen is seen once
        // and cannot be mistaken for the next link's.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // On failure the message names the link by its resource entry name.
        assertTrue("nothing started by " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                intent != null);
        return intent;
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // The intent carries only the component's class name, so class names are compared.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theMeTabShowsTheMembersNameLevelAndCounters() throws Exception {
        String phone = AppRun.newMember();
        // The key of the member AppRun.newMember logged in is read back from the whj_login
        // preferences so the API can be called as that member.
        String key = RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .getString("key", "");
        // Two goods favourites and one store favourite, which the tab must show as 2 and 1.
        AppRun.api("act=member_favorites&op=favorites_add", "key", key, "goods_id", "1");
        AppRun.api("act=member_favorites&op=favorites_add", "key", key, "goods_id", "3");
        AppRun.api("act=member_favorites_store&op=favorites_add", "key", key, "store_id", "2");

        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        View root = me.getView();
        AppRun.waitUntil("the member's name", () -> text(root, R.id.tv_name).equals(phone));
        assertEquals("V0", text(root, R.id.tv_dengji));
        assertEquals("2", text(root, R.id.tv_goods_collect));
        assertEquals("1", text(root, R.id.tv_focus_store));
        // getCreatedFromResId shows which drawable resource the icon was loaded from; for this new
        // member it is message_no_data.
        assertEquals(R.drawable.message_no_data,
                shadowOf(((ImageView) root.findViewById(R.id.iv_xiaoxi)).getDrawable()).getCreatedFromResId());
        // Not a distributor: no distributor level, and its links lead to buying one.
        AppRun.waitUntil("the level to hide", () -> root.findViewById(R.id.tv_jibie).getVisibility() == View.GONE);
        AppRun.settle();
        assertEquals("", text(root, R.id.fxzx_txt_lname));
        for (int id : DISTRIBUTOR_LINKS) {
            // Each of the six distributor-only links sends a plain member to VipUPActivity.
            assertOpens(VipUPActivity.class, open(main, root, id));
        }
    }

    @Test
    public void aDistributorSeesBothLevelsAndEachLinkOpensItsScreen() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        // Other screens change the member's grade and messages: the tab follows the server's state.
        JSONObject info = AppRun.api("act=member_index", "key", key).getJSONObject("datas").getJSONObject("member_info");
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        View root = me.getView();
        AppRun.waitUntil("the distributor level", () -> text(root, R.id.tv_jibie).equals("合伙人"));
        AppRun.waitUntil("the member's name", () -> text(root, R.id.tv_name).equals("solrolix"));
        AppRun.settle();
        // The grade and message icon are compared with the member_index answer read before launch,
        // not with fixed values.
        assertEquals(info.getString("level_name"), text(root, R.id.tv_dengji));
        assertEquals("合伙人", text(root, R.id.fxzx_txt_lname));
        assertEquals(info.getInt("message_count") > 0 ? R.drawable.message_have_data : R.drawable.message_no_data,
                shadowOf(((ImageView) root.findViewById(R.id.iv_xiaoxi)).getDrawable()).getCreatedFromResId());

        // tag counts the ShopOrderActivity links met so far. LINKS lists them in tab order, so the
        // value each one stores under "tag" must be 1, 2, 3, 4, 5 in turn.
        int tag = 0;
        for (Object[] link : LINKS) {
            int id = (Integer) link[0];
            Intent intent = open(main, root, id);
            assertOpens((Class<? extends Activity>) link[1], intent);
            if (link[1] == ShopOrderActivity.class) {
                // The order screen's tab goes by the prefs, 1 (all) to 5 (to review).
                assertEquals(++tag, main.getSharedPreferences("tag", Context.MODE_PRIVATE).getInt("tag", 0));
            }
        }
        // Both favourite links open MyCollectActivity and differ only by the m_flag extra: 88 for
        // goods, 99 for stores.
        assertEquals("88", open(main, root, R.id.ll_goods_collect).getStringExtra("m_flag"));
        assertEquals("99", open(main, root, R.id.ll_focus_store).getStringExtra("m_flag"));

        // Another member, no distributor, is logged in when the main screen comes back: no level name.
        AppRun.login("13800000001", "123456");
        AppRun.comeBack(main);
        // The same fragment root is read after coming back, so the tab must refresh in place for
        // the new member.
        AppRun.waitUntil("the other member", () -> text(root, R.id.tv_name).equals("13800000001"));
        AppRun.settle();
        assertEquals("", text(root, R.id.fxzx_txt_lname));
    }

    @Test
    public void loggedOutTheTabAsksToLogInAndEveryLinkOpensTheLoginScreen() {
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        View root = me.getView();
        // Logged out, the tab shows 请登录 with zero counters and a hidden grade. Every link, the
        // name included, then opens LoginActivity.
        assertEquals("请登录", text(root, R.id.tv_name));
        assertEquals("0", text(root, R.id.tv_goods_collect));
        assertEquals("0", text(root, R.id.tv_focus_store));
        assertEquals(View.GONE, root.findViewById(R.id.tv_dengji).getVisibility());
        assertOpens(LoginActivity.class, open(main, root, R.id.tv_name));
        for (Object[] link : LINKS) {
            assertOpens(LoginActivity.class, open(main, root, (Integer) link[0]));
        }
    }
}
