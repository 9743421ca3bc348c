/*
 * Drives the assets screens under Robolectric against the server that AppRun reaches, and checks
 * what the screens show against direct API answers. The helpers read the logged-in member's key
 * from the "whj_login" preferences, read a view's text, fetch the coupon balance, and fill and
 * submit the transfer form. The first test creates two members and signs the second one in. It
 * then walks from the Me tab to the balance, points and voucher screens, and moves 5 vouchers to
 * the first member. The second test checks the transfer form's refusals. Each newMember call
 * replaces the stored login, so a member's key must be read before the next member is created.
 */
package com.solrolix.ui.home.activity.myproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.home.activity.sign.JiFenDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMoneyActivityTest {

    /**
     * Returns the key of the member that the preferences hold right now, or null when none is
     * stored; the other tests in this package call it too.
     */
    static String key() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .getString("key", null);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns datas.point from the my_coupon answer as a string, so the assertions compare text
     * such as "15" rather than numbers.
     */
    static String coupon(String key) throws Exception {
        return AppRun.api("act=member_index&op=my_coupon&fields=coupon&key=" + key).getJSONObject("datas").getString("point");
    }

    /**
     * Both fields are set on every call, so an empty string clears whatever the previous call left
     * in that field.
     */
    static void transfer(ZhuanChuActivity out, String phone, String numb) {
        ((EditText) out.findViewById(R.id.edit_shoujihao)).setText(phone);
        ((EditText) out.findViewById(R.id.edit_jine)).setText(numb);
        out.findViewById(R.id.but_tijiao).performClick();
    }

    @Test
    public void theAssetsScreenShowsBalancePointsLogAndTransfersVouchers() throws Exception {
        // The first member receives the transfer. Its phone is returned here and its key is read
        // at once, because the next newMember call overwrites the stored key.
        String other = AppRun.newMember();
        String otherKey = key();
        String otherBefore = coupon(otherKey);
        // The second member stays logged in from here on and sends the transfer; its single
        // sign-in gives the one-day count and the one points-log row checked below.
        AppRun.newMember();
        AppRun.api("act=member_signin&op=signin_add&key=" + key());
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.rl_caichan).performClick();
        final MyMoneyActivity money = AppRun.next(main, MyMoneyActivity.class);
        // These are a fresh member's values: a zero balance and one day after the sign-in above.
        AppRun.waitUntil("the balance and sign-in days", () -> "0.00".equals(text(money, R.id.tv_account_money))
                && "1天".equals(text(money, R.id.tv_jf_num)));
        AppRun.settle();

        money.findViewById(R.id.tv_hyjf).performClick();
        final JiFenDetailActivity points = AppRun.next(money, JiFenDetailActivity.class);
        final ListView log = points.findViewById(R.id.lv_jifen_detail);
        // The 5 points and the single log row both come from that one sign-in.
        AppRun.waitUntil("the points and their log", () -> "5".equals(text(points, R.id.jifen_detail_tv_white_num))
                && log.getChildCount() == 1);
        AppRun.settle();
        assertEquals("签到获得积分", ((TextView) log.getChildAt(0).findViewById(R.id.jifen_detail_tv_type)).getText().toString());

        money.findViewById(R.id.tv_djj).performClick();
        final DJJActivity vouchers = AppRun.next(money, DJJActivity.class);
        final ListView couponLog = vouchers.findViewById(R.id.lv_jifen_detail);
        // A new member is expected to hold 20 vouchers with one log row. After moving 5, the
        // sender should hold 15 and the receiver its earlier count plus 5.
        AppRun.waitUntil("the vouchers and their log", () -> "20".equals(text(vouchers, R.id.jifen_detail_tv_white_num))
                && couponLog.getChildCount() == 1);
        AppRun.settle();
        vouchers.findViewById(R.id.tv_zhuanchu).performClick();
        final ZhuanChuActivity out = AppRun.next(vouchers, ZhuanChuActivity.class);
        transfer(out, other, "5");
        // The transfer screen closes itself only after a successful answer, so isFinishing marks
        // that the server has replied.
        AppRun.waitUntil("the transfer", out::isFinishing);
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("15", coupon(key()));
        // The receiver is compared against the count read before the sender existed; for example,
        // "20" before gives "25" after.
        assertEquals(String.valueOf(Integer.parseInt(otherBefore) + 5), coupon(otherKey));

        // A new voucher screen loads the log again, which should now hold two rows, one of them
        // showing -5.
        final DJJActivity again = Robolectric.buildActivity(DJJActivity.class).setup().get();
        final ListView againLog = again.findViewById(R.id.lv_jifen_detail);
        AppRun.waitUntil("the transfer in the log", () -> againLog.getChildCount() == 2);
        assertTrue(AppRun.texts(again).contains("-5"));
    }

    @Test
    public void aTransferNeedsAPhoneOfAMemberAndEnoughVouchers() throws Exception {
        AppRun.newMember();
        // The form is built directly for a new member holding 20 vouchers, so an amount of 21 is
        // over the balance.
        final ZhuanChuActivity out = Robolectric.buildActivity(ZhuanChuActivity.class).setup().get();
        // An empty phone and an empty amount are refused at once with no wait; the next two
        // refusals need the server's answer, so they wait for the toast.
        transfer(out, "", "5");
        assertEquals("请输入用户手机号", ShadowToast.getTextOfLatestToast());
        transfer(out, "13800000000", "");
        assertEquals("请输入转出金额", ShadowToast.getTextOfLatestToast());
        // This phone belongs to no member, so the server refuses it.
        transfer(out, "13711112222", "5");
        AppRun.waitUntil("the refusal", () -> "该手机号不是本站会员".equals(ShadowToast.getTextOfLatestToast()));
        // "13800000000" is expected to be a member here, so the refusal comes only from 21 being
        // more than the balance of 20.
        transfer(out, "13800000000", "21");
        AppRun.waitUntil("the refusal", () -> "购物券余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After all the refusals the form stays open and the sender's balance is unchanged at 20.
        assertFalse(out.isFinishing());
        assertEquals("20", coupon(key()));

        // No points yet: the log shows its placeholder.
        final JiFenDetailActivity points = Robolectric.buildActivity(JiFenDetailActivity.class).setup().get();
        AppRun.waitUntil("the empty log", () -> points.findViewById(R.id.ll_no_data).getVisibility() == android.view.View.VISIBLE);
    }
}
