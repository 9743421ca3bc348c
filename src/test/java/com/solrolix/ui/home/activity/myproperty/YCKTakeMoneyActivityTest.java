/*
 * Checks withdrawing the prepaid balance. The helpers read the newest item of a member_fund list,
 * add a withdrawal account through the pd_tixian API, and type and submit an amount. The first
 * test adds an Alipay account through the screens for a fixed member with a 500.00 balance,
 * withdraws 100, and follows the result through the balance, the lists and the detail screens. The
 * second test switches accounts and checks the refusals and the bank-card form. Screens opened for
 * a result are driven by hand: pause the caller, build the screen from the recorded intent, then
 * pass back its result and resume.
 */
package com.solrolix.ui.home.activity.myproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YCKTakeMoneyActivityTest {

    /**
     * Returns the first item on page 1 (10 per page) of the named list for the member logged in
     * now; getJSONObject(0) throws when the list is empty.
     */
    static JSONObject fund(String op) throws Exception {
        return AppRun.api("act=member_fund&op=" + op + "&curpage=1&page=10&key=" + MyMoneyActivityTest.key())
                .getJSONObject("datas").getJSONArray("list").getJSONObject(0);
    }

    /**
     * Adds an account that is not the default, with empty bank and position, and returns the
     * method_id the server gives it.
     */
    static String addMethod(String code, String name, String no) throws Exception {
        return AppRun.api("act=pd_tixian&op=method_add", "key", MyMoneyActivityTest.key(), "code", code,
                "is_default", "0", "name", name, "no", no, "bank", "", "position", "").getJSONObject("datas").getString("method_id");
    }

    /**
     * The amount is set on every call, so an empty string clears the previous amount before
     * submitting.
     */
    static void apply(YCKTakeMoneyActivity take, String money) {
        ((EditText) take.findViewById(R.id.et_take_money_number)).setText(money);
        take.findViewById(R.id.btn_take_money).performClick();
    }

    @Test
    public void theBalanceIsWithdrawnToANewAlipayAccount() throws Exception {
        // A fixed member rather than a new one: the screens expect it to have a 500.00 balance and
        // no withdrawal account yet.
        AppRun.login("13800000008", "123456");
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.tv_yck_tx).performClick();
        final YCKTakeMoneyActivity take = AppRun.next(main, YCKTakeMoneyActivity.class);

        // No account yet: the screen asks for one.
        AppRun.waitUntil("the account prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请添加提现方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The balance shows whichever answer comes last (here the account check's answer has no account).
        AppRun.waitUntil("the balance", () -> "可提现预存款：500.00元".equals(MyMoneyActivityTest.text(take, R.id.tv_yckye)));
        // Accepting the prompt starts the add-account screen; the test waits for the started
        // intent before taking that screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the new account screen", () -> shadowOf(take).peekNextStartedActivity() != null);
        final YCKAddTakeMoneyTypeActivity add = AppRun.next(take, YCKAddTakeMoneyTypeActivity.class);
        // The account kinds load from the server, and Alipay is expected to be shown first, so
        // only a name and an account are filled.
        AppRun.waitUntil("the account kinds", () -> "支付宝".equals(MyMoneyActivityTest.text(add, R.id.tv_add_type)));
        AppRun.settle();
        ((EditText) add.findViewById(R.id.et_add_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_add_account)).setText("wangwu@example.com");
        add.findViewById(R.id.btn_common).performClick();
        // Saving the account starts a new withdrawal screen rather than returning to the first
        // one.
        AppRun.waitUntil("the withdrawal screen", () -> shadowOf(add).peekNextStartedActivity() != null);

        final YCKTakeMoneyActivity take2 = AppRun.next(add, YCKTakeMoneyActivity.class);
        // tv_number shows the account followed by ")", hence the trailing bracket in the expected
        // text.
        AppRun.waitUntil("the account", () -> "wangwu@example.com)".equals(MyMoneyActivityTest.text(take2, R.id.tv_number)));
        AppRun.settle();
        // Counting the dialogs shown so far lets the wait spot the confirmation dialog, because
        // the earlier account prompt stays the latest dialog until the confirmation appears.
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        apply(take2, "100");
        AppRun.waitUntil("the confirmation", () -> ShadowAlertDialog.getShownDialogs().size() > dialogs);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现申请已提交，将在24小时内到账", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the records screen", () -> shadowOf(take2).peekNextStartedActivity() != null);
        final YCKDetailActivy records = AppRun.next(take2, YCKDetailActivy.class);

        // 500.00 minus 100 leaves 400.00. The cash request stays unpaid and the balance log holds
        // -100.00.
        assertEquals("400.00", AppRun.api("act=member_index&op=my_asset&key=" + MyMoneyActivityTest.key())
                .getJSONObject("datas").getString("predepoit"));
        JSONObject cash = fund("pdcashlist");
        assertEquals("100.00", cash.getString("pdc_amount"));
        assertEquals("未支付", cash.getString("pdc_payment_state_text"));
        assertEquals("-100.00", fund("predepositlog").getString("lg_av_amount"));

        // The same tab switch used on the details screen below shows the withdrawal list; each row
        // must be laid out with its detail view before it can be tapped.
        records.findViewById(R.id.yjmx_tx_sx).performClick();
        final RecyclerView rv = records.findViewById(R.id.yjmx_recyclerView);
        AppRun.waitUntil("the withdrawal", () -> rv.getChildCount() == 1
                && rv.getChildAt(0).findViewById(R.id.take_money_rl_detail) != null);
        AppRun.settle();
        rv.getChildAt(0).findViewById(R.id.take_money_rl_detail).performClick();
        final TxxqActivity info = AppRun.next(records, TxxqActivity.class);
        final String sn = cash.getString("pdc_sn");
        // The detail loads from the server, so the test waits for the serial before checking the
        // kind, account, name and amount all together.
        AppRun.waitUntil("the withdrawal detail", () -> AppRun.texts(info).contains(sn));
        assertTrue(AppRun.texts(info).containsAll(java.util.Arrays.asList("支付宝", "wangwu@example.com", "王五", "100.00")));

        // The same records on the balance-details screen: the log line, then the withdrawal.
        final NewYCKDetailActivity details = Robolectric.buildActivity(NewYCKDetailActivity.class).setup().get();
        // The log line writes the serial after "提现单号: " with a space, while the withdrawal list
        // writes it with no space.
        AppRun.waitUntil("the balance log", () -> AppRun.texts(details).contains("申请提现，冻结预存款，提现单号: " + sn));
        AppRun.settle();
        details.findViewById(R.id.yjmx_tx_sx).performClick();
        AppRun.waitUntil("the withdrawal list", () -> AppRun.texts(details).contains("提现单号:" + sn));
    }

    @Test
    public void anotherAccountIsChosenAndAWithdrawalNeedsAnAmountAndTheBalance() throws Exception {
        // A new member has a zero balance, so every withdrawal amount below is refused for lack of
        // funds.
        AppRun.newMember();
        // The API refuses an account with an empty name and number.
        assertEquals("姓名，账号必填", AppRun.api("act=pd_tixian&op=method_add", "key", MyMoneyActivityTest.key(),
                "code", "alipay", "name", "", "no", "").getJSONObject("datas").getString("error"));
        addMethod("alipay", "赵六", "zhaoliu@example.com");
        // The second account is a bank card; its id is kept so that its bank can be read back at
        // the end.
        String bank = AppRun.api("act=pd_tixian&op=method_add", "key", MyMoneyActivityTest.key(), "code", "bank_5",
                "name", "赵六", "no", "6222000011112222", "bank", "工商银行", "position", "杭州分行")
                .getJSONObject("datas").getString("method_id");

        ActivityController<YCKTakeMoneyActivity> screen = Robolectric.buildActivity(YCKTakeMoneyActivity.class).setup();
        final YCKTakeMoneyActivity take = screen.get();
        // The screen shows the first added account until another one is picked.
        AppRun.waitUntil("the first account", () -> "zhaoliu@example.com)".equals(MyMoneyActivityTest.text(take, R.id.tv_number)));
        AppRun.settle();
        take.findViewById(R.id.tm_rl_choose_type).performClick();
        // Robolectric only records the chooser's intent. The test pauses this screen, builds the
        // chooser from that intent, and hands its result back by hand.
        Intent request = shadowOf(take).getNextStartedActivityForResult().intent;
        screen.pause();
        final YCKTakeMoneyTypeActivity types = Robolectric.buildActivity(YCKTakeMoneyTypeActivity.class, request).setup().get();
        final ListView lv = types.findViewById(R.id.lv_tx_type);
        AppRun.waitUntil("the accounts", () -> lv.getChildCount() == 2);
        AppRun.settle();
        // Position 1 is the second account, the bank card; the tap finishes the chooser with that
        // choice as its result.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        assertTrue(types.isFinishing());
        shadowOf(take).receiveResult(request, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        screen.resume();
        AppRun.waitUntil("the bank account", () -> "6222000011112222)".equals(MyMoneyActivityTest.text(take, R.id.tv_number)));
        AppRun.settle();

        // An empty amount is refused at once; idling the main looper then runs whatever tasks are
        // queued before the next submission.
        apply(take, "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The first 10 reaches the server and is refused for the balance. The immediate second try
        // is refused at once by the two-minute rule, with no server wait.
        apply(take, "10");
        AppRun.waitUntil("the refusal", () -> "可提现预存款不足".equals(ShadowToast.getTextOfLatestToast()));
        apply(take, "10");
        assertEquals("2分钟之内不得重复提现", ShadowToast.getTextOfLatestToast());

        // A new screen shows the first account again, and its request still reaches the server and
        // is refused for the balance; no cash request is ever stored.
        final YCKTakeMoneyActivity again = Robolectric.buildActivity(YCKTakeMoneyActivity.class).setup().get();
        AppRun.waitUntil("the account", () -> "zhaoliu@example.com)".equals(MyMoneyActivityTest.text(again, R.id.tv_number)));
        AppRun.settle();
        apply(again, "10");
        AppRun.waitUntil("the refusal", () -> "可提现预存款不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppRun.api("act=member_fund&op=pdcashlist&key=" + MyMoneyActivityTest.key())
                .getJSONObject("datas").getJSONArray("list").length() > 0);
        // method_check on the bank account's id returns the bank name stored when the account was
        // added.
        assertEquals("工商银行", AppRun.api("act=pd_tixian&op=method_check", "key", MyMoneyActivityTest.key(), "meid", bank)
                .getJSONObject("datas").getJSONObject("method_info").getString("bank"));

        // A bank card, picked from the account kinds, needs every field.
        ActivityController<YCKAddTakeMoneyTypeActivity> form = Robolectric.buildActivity(YCKAddTakeMoneyTypeActivity.class).setup();
        final YCKAddTakeMoneyTypeActivity add = form.get();
        AppRun.waitUntil("the account kinds", () -> "支付宝".equals(MyMoneyActivityTest.text(add, R.id.tv_add_type)));
        AppRun.settle();
        // Picking a kind uses the same by-hand result steps as the account chooser above.
        add.findViewById(R.id.rl_add_type).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        form.pause();
        final YCKAccountTypeActivity kinds = Robolectric.buildActivity(YCKAccountTypeActivity.class, pick).setup().get();
        final ListView kindList = kinds.findViewById(R.id.lv_select_type);
        // Three kinds are expected, and position 1 is the bank card.
        AppRun.waitUntil("the kinds", () -> kindList.getChildCount() == 3);
        AppRun.settle();
        kindList.performItemClick(kindList.getChildAt(1), 1, 1);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(kinds).getResultIntent());
        form.resume();
        assertEquals("银行卡", MyMoneyActivityTest.text(add, R.id.tv_add_type));
        // Choosing a bank card shows the bank-name row; with the fields left empty, saving is
        // refused with the all-fields-required toast.
        assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.rl_bank_name).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_common).performClick();
        assertEquals("请输入相关信息，以上都是必填项", ShadowToast.getTextOfLatestToast());
    }
}
