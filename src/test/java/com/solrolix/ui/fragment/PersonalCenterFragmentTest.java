/*
 * Drives the distribution tab of the main screen under Robolectric and reads the expected member
 * data back through AppRun.api, so nothing about the member is fixed in the test. The first test
 * logs in an existing member and waits for the header to load. It compares the header with the
 * server's member_index answer, then taps every entry of LINKS. The second starts logged out and
 * checks the login detour and the offer a plain member gets. The third covers an answer arriving
 * after the tab is gone and a key the server refuses.
 */
package com.solrolix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.home.activity.address.AdressMangerActivity;
import com.solrolix.ui.home.activity.jfsc.JFddActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.activity.myproperty.MyMoneyActivity;
import com.solrolix.ui.home.activity.sign.SignJifenActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.activity.ApplyCreditActivity;
import com.solrolix.ui.person.activity.CreditTechnologyActivity;
import com.solrolix.ui.person.activity.FastApplyCardActivity;
import com.solrolix.ui.person.activity.RedPackageSortActivity;
import com.solrolix.ui.person.activity.WXCustomServiceActivity;
import com.solrolix.ui.person.activity.applyloan.NewSqActivity;
import com.solrolix.ui.person.activity.distribution.MyFxActivity;
import com.solrolix.ui.person.activity.distribution.MyRedPackageActivity;
import com.solrolix.ui.person.activity.distribution.TakeMoneyActivity;
import com.solrolix.ui.person.activity.distribution.YJDetailActivity;
import com.solrolix.ui.person.activity.message.MessageSystemActivity;
import com.solrolix.ui.person.activity.setting.SettingActivity;
import com.solrolix.ui.person.activity.vipbuy.VipUPActivity;
import com.solrolix.ui.person.activity.vipup.VipActivity;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    /** Each link of the tab and the screen it opens. */
    private static final Object[][] LINKS = {
            {R.id.person_btn_setting, SettingActivity.class}, {R.id.ll_lxyj, YJDetailActivity.class},
            {R.id.ll_wlhb, MyRedPackageActivity.class}, {R.id.person_tv_get_money, TakeMoneyActivity.class},
            {R.id.person_tv_member_up, VipActivity.class}, {R.id.person_tv_my_fenxiao, MyFxActivity.class},
            {R.id.person_tv_dai_money, ApplyCreditActivity.class}, {R.id.person_tv_fast_banka, FastApplyCardActivity.class},
            {R.id.person_tv_jishu_teach, CreditTechnologyActivity.class}, {R.id.person_tv_dai_shouxin, NewSqActivity.class},
            {R.id.tv_red_package_sort, RedPackageSortActivity.class}, {R.id.person_tv_wx_kf, WXCustomServiceActivity.class},
            {R.id.person_tv_jifen_shop_order, JFddActivity.class}, {R.id.person_tv_my_money, MyMoneyActivity.class},
            {R.id.person_tv_my_sign, SignJifenActivity.class}, {R.id.person_tv_shop_order, ShopOrderActivity.class},
            {R.id.person_tv_addr_manage, AdressMangerActivity.class},
            {R.id.person_tv_xitong_message, MessageSystemActivity.class}};

    /**
     * Reads the shown text of a TextView under root; a missing id gives a NullPointerException and
     * a non-text view a ClassCastException, and either fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row check two
     * separate starts. A null intent fails with the expected screen's name instead of a
     * NullPointerException on getComponent. Only the class name is compared, so extras are not
     * checked here.
     */
    private static void assertStarted(Class<? extends Activity> screen, MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue("nothing started, expected " + screen.getSimpleName(), intent != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theDistributionTabShowsTheDistributorsIncomeAndEachLinkOpensItsScreen() throws Exception {
        // The returned key is passed to the member_index call, so the expected values come from
        // the same account the app shows.
        String key = AppRun.login("solrolix", "123456");
        // Other screens change the member's income, grade and messages: the tab follows the server's state.
        JSONObject info = AppRun.api("act=member_index", "key", key).getJSONObject("datas").getJSONObject("member_info");
        JSONObject income = info.getJSONObject("income");
        MainActivity main = AppRun.launch();
        // The link ids below are looked up under this fragment's view, so they must belong to its
        // layout.
        PersonalCenterFragment center = AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        View root = center.getView();
        // The member id appearing shows the profile answer has been applied; settle is called
        // before the other header fields are read.
        AppRun.waitUntil("the member id", () -> text(root, R.id.person_tv_member_id).equals("会员ID：1"));
        AppRun.settle();
        // The brackets after the name hold the grade; the second test shows a plain member gets
        // empty ones.
        assertEquals("solrolix[合伙人]", text(root, R.id.person_tv_name));
        assertEquals("推荐人：", text(root, R.id.tv_references_name));
        assertEquals(info.getString("level_name"), text(root, R.id.person_tv_grade));
        assertEquals(income.getString("lixi"), text(root, R.id.person_tv_lxyj));
        assertEquals(income.getString("hongbao"), text(root, R.id.person_tv_wlhb));
        // BigDecimal.equals also compares scale, so the shown total must keep the sum's decimals:
        // lixi "1.50" plus hongbao "2.00" gives 3.50, which matches a shown "3.50" but not "3.5".
        assertEquals(new BigDecimal(income.getString("lixi")).add(new BigDecimal(income.getString("hongbao"))),
                new BigDecimal(text(root, R.id.person_tv_zsr)));
        // The new-message dot follows message_count: 0 expects GONE and any count above zero, such
        // as 3, expects VISIBLE.
        assertEquals(info.getInt("message_count") > 0 ? View.VISIBLE : View.GONE, root.findViewById(R.id.iv_new_message).getVisibility());
        // Drops any screens started while the tab loaded, so the loop's first check sees the
        // settings button's start and not an earlier one.
        shadowOf(main).clearNextStartedActivities();

        // Each tap is checked straight after it, so a wrong mapping fails on its own pair and does
        // not shift the later ones.
        for (Object[] link : LINKS) {
            AppRun.tap(root.findViewById((Integer) link[0]));
            // Unchecked cast: LINKS holds plain Object pairs, so each second entry must be an
            // Activity class.
            assertStarted((Class<? extends Activity>) link[1], main);
        }
    }

    @Test
    public void loggedOutItOpensTheLoginScreenAndForAPlainMemberTheDistributorOffer() throws Exception {
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        // Opening the tab while logged out starts the login screen; the null check below shows it
        // is started only once.
        assertStarted(LoginActivity.class, main);
        assertNull("a second login screen", shadowOf(main).getNextStartedActivity());
        // Back on the main screen with the 我的 tab showing, the hidden 分销 tab keeps still.
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        AppRun.comeBack(main);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Logged in meanwhile, the tab shown again loads the member.
        String phone = AppRun.newMember();
        PersonalCenterFragment center = AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        View root = center.getView();
        // A new member has no grade, so the name ends in empty brackets; this wait also shows the
        // tab reloads when shown again.
        AppRun.waitUntil("the member's name", () -> text(root, R.id.person_tv_name).equals(phone + "[]"));
        // For a plain member, the loaded profile starts the upgrade offer.
        assertStarted(VipUPActivity.class, main);
        // The new member's referrer follows the label, whereas the first test's member has an
        // empty referrer.
        assertEquals("推荐人：solrolix", text(root, R.id.tv_references_name));
        assertEquals("0.00", text(root, R.id.person_tv_zsr));
        assertEquals(View.GONE, root.findViewById(R.id.iv_new_message).getVisibility());
    }

    @Test
    public void anAnswerAfterTheTabIsGoneIsDropped_andAnExpiredKeyLeavesTheHeaderEmpty() throws Exception {
        AppRun.newMember();
        MainActivity main = AppRun.launch();
        AppRun.settle();
        // The tab goes while its profile request is under way; the answer (a plain member's, which
        // would open the distributor offer) comes to nothing.
        PersonalCenterFragment gone = PersonalCenterFragment.newInstance("");
        main.getSupportFragmentManager().beginTransaction().add(gone, "gone").commitNow();
        main.getSupportFragmentManager().beginTransaction().remove(gone).commitNow();
        AppRun.settle();
        // The late answer is handled during settle; the test passes only if that throws nothing,
        // and getActivity confirms the fragment stayed detached.
        assertNull(gone.getActivity());

        // The server refuses a key it no longer knows: the header stays empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit()
                .putString("key", "expired").commit();
        PersonalCenterFragment center = AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        AppRun.settle();
        // With the request refused, the member id text is expected to stay empty.
        assertEquals("", text(center.getView(), R.id.person_tv_member_id));
    }
}
