/*
 * Runs the withdrawal flow: adding a payout account, picking one from the list and deleting one.
 * It also checks the refusals for empty fields, too large an amount, a repeated tap and a member
 * who is not a distributor. Screens started for a result are only recorded under Robolectric, so
 * the test builds each one from the recorded intent and hands its result back with receiveResult.
 * Server state is set up and checked directly through AppRun.api with the key that login returns,
 * for example to add accounts or read the withdrawable money after a request.
 */
package com.solrolix.ui.person.activity.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TakeMoneyActivityTest {

    /**
     * Returns the current text of a view that must be a TextView, or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads datas.money from the server's get_enabled_money answer for this key, a string such as
     * "7.00".
     */
    private static String enabledMoney(String key) throws Exception {
        return AppRun.api("act=withdraw&op=get_enabled_money", "key", key).getJSONObject("datas").getString("money");
    }

    @Test
    public void aDistributorAddsABankCardAndAsksToWithdrawPartOfItsCommission() throws Exception {
        // The returned key is what every api call in this test passes as "key".
        String key = AppRun.login("13800000002", "123456");
        final MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        // member_index's answer writes the level into fxzx_txt_lname and sets the flag the tap reads
        // (levelset's answer writes the same name into tv_jibie, maybe first).
        final TextView lname = main.findViewById(R.id.fxzx_txt_lname);
        AppRun.waitUntil("the distributor level", () -> "普通分销商".equals(lname.getText().toString()));
        AppRun.settle();
        AppRun.tap(main.findViewById(R.id.tv_tixian));
        TakeMoneyActivity take = AppRun.next(main, TakeMoneyActivity.class);

        // No account yet: the screen asks for one.
        AppRun.waitUntil("the prompt to add an account", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请添加提现方式", shadowOf(prompt).getMessage().toString());
        // The positive button of the prompt leads to the add-account screen.
        AppRun.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        final AddTakeMoneyTypeActivity add = AppRun.next(take, AddTakeMoneyTypeActivity.class);
        AppRun.waitUntil("the first enabled type", () -> "支付宝".equals(text(add, R.id.tv_add_type)));
        AppRun.settle();

        AppRun.tap(add.findViewById(R.id.rl_add_type));
        // The type picker is only recorded, so it is built from that same intent to get the same
        // extras.
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        final AccountTypeActivity types = Robolectric.buildActivity(AccountTypeActivity.class, asked.intent).setup().get();
        final ListView typeList = types.findViewById(R.id.lv_select_type);
        // Three types are offered; row 1, the second, is the bank card, as the assertion after the
        // result shows.
        AppRun.waitUntil("the account types", () -> typeList.getAdapter() != null && typeList.getAdapter().getCount() == 3);
        AppRun.settle();
        // getView builds a row view for position 1 to pass to performItemClick as the clicked
        // view.
        typeList.performItemClick(typeList.getAdapter().getView(1, null, typeList), 1, 1);
        // The picker's result code and intent are fed back to add, as onActivityResult would
        // receive them.
        shadowOf(add).receiveResult(asked.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Clearing the recorded starts keeps the later peek from seeing the picker's intent
        // instead of the screen that follows saving.
        shadowOf(add).clearNextStartedActivities();
        assertEquals("银行卡", text(add, R.id.tv_add_type));

        ((EditText) add.findViewById(R.id.et_bank_name)).setText("工商银行");
        ((EditText) add.findViewById(R.id.et_bank_addr)).setText("深圳南山支行");
        ((EditText) add.findViewById(R.id.et_add_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_add_account)).setText("6222020000001234");
        // btn_common saves the account, and the next started activity is the sign that saving went
        // through.
        AppRun.tap(add.findViewById(R.id.btn_common));
        AppRun.waitUntil("the account to be added", () -> shadowOf(add).peekNextStartedActivity() != null);
        final TakeMoneyActivity again = AppRun.next(add, TakeMoneyActivity.class);
        // Saving both starts a fresh withdraw screen and finishes the add screen.
        assertTrue(add.isFinishing());
        AppRun.waitUntil("the account and the money", () -> "可提现佣金: 12.00元".equals(text(again, R.id.tv_yckye)));
        AppRun.settle();
        assertEquals("银行卡", text(again, R.id.tv_title));
        // The brackets are split between the two views, an opening one before the name and a
        // closing one after the number.
        assertEquals("(李四", text(again, R.id.tv_name));
        assertEquals("6222020000001234)", text(again, R.id.tv_number));

        ((EditText) again.findViewById(R.id.et_take_money_number)).setText("5");
        AppRun.tap(again.findViewById(R.id.btn_take_money));
        // The first prompt stays the latest dialog until the answer arrives, so any other dialog
        // means the request has been answered.
        AppRun.waitUntil("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != prompt);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现申请已提交，请等待审核", shadowOf(done).getMessage().toString());
        // 12.00 withdrawable minus the 5 requested leaves 7.00 on the server while the request
        // still awaits review.
        assertEquals("7.00", enabledMoney(key));
        // 总收入 is what was earned: it still counts the 5.00 withdrawn (12.00 commission, 15.00 red packets).
        assertEquals("27.00", AppRun.api("act=member_index", "key", key).getJSONObject("datas")
                .getJSONObject("member_info").getJSONObject("income").getString("total"));

        // The answer's positive button opens the withdrawal records.
        AppRun.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        final TxjlActivity records = AppRun.next(again, TxjlActivity.class);
        AppRun.waitUntil("the withdrawal record", () -> AppRun.texts(records).contains("¥5.00"));
        assertTrue(AppRun.texts(records).contains("审核中"));
        // The record shows the bank name and account number together on one line.
        assertTrue(AppRun.texts(records).contains("工商银行 6222020000001234"));
    }

    @Test
    public void anotherAccountPickedFromTheListIsTheOneWithdrawnTo() throws Exception {
        String key = AppRun.login("13800000003", "123456");
        // Neither account is marked default, and the screen opens on the one added last.
        AppRun.api("act=withdraw&op=method_add", "key", key, "code", "alipay", "name", "王五", "no", "ww@example.com",
                "bank", "", "position", "", "is_default", "0");
        // This second account carries an empty name and number.
        AppRun.api("act=withdraw&op=method_add", "key", key, "code", "wxzhuanzhang", "name", "", "no", "",
                "bank", "", "position", "", "is_default", "0");
        ActivityController<TakeMoneyActivity> screen = Robolectric.buildActivity(TakeMoneyActivity.class).setup();
        final TakeMoneyActivity take = screen.get();
        AppRun.waitUntil("the latest account", () -> "微信转账".equals(text(take, R.id.tv_title)));
        AppRun.settle();
        // This member has no withdrawable commission.
        assertEquals("可提现佣金: 0.00元", text(take, R.id.tv_yckye));

        AppRun.tap(take.findViewById(R.id.tm_rl_choose_type));
        ShadowActivity.IntentForResult asked = shadowOf(take).getNextStartedActivityForResult();
        final TakeMoneyTypeActivity accounts = Robolectric.buildActivity(TakeMoneyTypeActivity.class, asked.intent).setup().get();
        final ListView list = accounts.findViewById(R.id.lv_tx_type);
        AppRun.waitUntil("the two accounts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        AppRun.settle();
        // Row 1 is the account added first, so the list shows the latest account on top.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The account list answers with result code 20, not RESULT_OK, and the same code is passed
        // on.
        assertEquals(20, shadowOf(accounts).getResultCode());
        shadowOf(take).receiveResult(asked.intent, 20, shadowOf(accounts).getResultIntent());
        assertEquals("支付宝", text(take, R.id.tv_title));
        // Straight after the result the number has no closing bracket; the bracketed form only
        // appears once the screen resumes and reloads the account.
        assertEquals("ww@example.com", text(take, R.id.tv_number));

        // Back on the screen the picked account is checked again and used; its commission is 0.
        screen.pause().resume();
        AppRun.waitUntil("the picked account", () -> "ww@example.com)".equals(text(take, R.id.tv_number)));
        AppRun.settle();
        ((EditText) take.findViewById(R.id.et_take_money_number)).setText("1");
        AppRun.tap(take.findViewById(R.id.btn_take_money));
        // Asking for 1 with 0.00 available is refused, with the shortage toast.
        AppRun.waitUntil("the refusal", () -> "可提现佣金不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the delete item of the swipe menu (behind the row's own view) of the list's first row. */
    private static void deleteFirst(ListView list) {
        // getChildAt(0) is the first visible row, which is position 0 only while the list is not
        // scrolled.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        menu.getChildAt(0).performClick();
    }

    @Test
    public void anAccountIsDeletedFromTheList_andARefusedDeleteSaysSo() throws Exception {
        String key = AppRun.login("13800000003", "123456");
        AppRun.api("act=withdraw&op=method_add", "key", key, "code", "alipay", "name", "王五", "no", "ww@example.com",
                "bank", "", "position", "", "is_default", "0");
        AppRun.api("act=withdraw&op=method_add", "key", key, "code", "wxzhuanzhang", "name", "", "no", "",
                "bank", "", "position", "", "is_default", "0");
        final TakeMoneyTypeActivity accounts = Robolectric.buildActivity(TakeMoneyTypeActivity.class).setup().get();
        final ListView list = accounts.findViewById(R.id.lv_tx_type);
        AppRun.waitUntil("the two accounts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        AppRun.settle();
        // With the latest account on top, this removes the account added last, so the one added
        // first remains.
        deleteFirst(list);
        AppRun.waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject left = AppRun.api("act=withdraw&op=method_list", "key", key).getJSONObject("datas")
                .getJSONArray("method_list").getJSONObject(0);
        assertEquals("支付宝", left.getString("title"));

        // Deleted elsewhere meanwhile, the last one is refused by the server and the screen says so.
        AppRun.api("act=withdraw&op=withdraw_del", "key", key, "meid", left.getString("meid"));
        // Letting pending work run first keeps the deletion through the api from racing the tap.
        AppRun.settle();
        deleteFirst(list);
        AppRun.waitUntil("the refusal", () -> "提现方式不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyFieldsTooMuchMoneyAndARepeatedTapAreRefused() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        AddTakeMoneyTypeActivity add = Robolectric.buildActivity(AddTakeMoneyTypeActivity.class).setup().get();
        AppRun.waitUntil("the first enabled type", () -> "支付宝".equals(text(add, R.id.tv_add_type)));
        AppRun.settle();
        // With both fields empty a single toast names both; once the name is filled, the next tap
        // asks only for the account.
        AppRun.tap(add.findViewById(R.id.btn_common));
        assertEquals("姓名，账号必填", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_add_name)).setText("张三");
        AppRun.tap(add.findViewById(R.id.btn_common));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_add_account)).setText("zhangsan@example.com");
        AppRun.tap(add.findViewById(R.id.btn_common));
        AppRun.waitUntil("the account to be added", () -> shadowOf(add).peekNextStartedActivity() != null);
        // Sending the same account again is rejected with an error in datas instead of a second
        // copy.
        JSONObject twice = AppRun.api("act=withdraw&op=method_add", "key", key, "code", "alipay", "name", "张三",
                "no", "zhangsan@example.com", "bank", "", "position", "", "is_default", "0");
        assertEquals("该提现方式已存在", twice.getJSONObject("datas").getString("error"));

        // The balance is saved before the refusals so it can show that none of them moved any
        // money.
        String before = enabledMoney(key);
        final TakeMoneyActivity take = AppRun.next(add, TakeMoneyActivity.class);
        AppRun.waitUntil("the account", () -> "(张三".equals(text(take, R.id.tv_name)));
        AppRun.settle();
        // The empty amount is refused before any request: the toast is there without waiting.
        AppRun.tap(take.findViewById(R.id.btn_take_money));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) take.findViewById(R.id.et_take_money_number)).setText("100000");
        AppRun.tap(take.findViewById(R.id.btn_take_money));
        AppRun.waitUntil("the refusal", () -> "可提现佣金不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) take.findViewById(R.id.et_take_money_number)).setText("100000");
        // A second tap on the same screen is refused at once by the two-minute rule, even though
        // the first request was itself refused by the server.
        AppRun.tap(take.findViewById(R.id.btn_take_money));
        assertEquals("2分钟之内不得重复提现", ShadowToast.getTextOfLatestToast());

        // A new screen reaches the server again, so the two-minute rule is kept per screen.
        final TakeMoneyActivity other = Robolectric.buildActivity(TakeMoneyActivity.class).setup().get();
        AppRun.waitUntil("the account", () -> "(张三".equals(text(other, R.id.tv_name)));
        AppRun.settle();
        ((EditText) other.findViewById(R.id.et_take_money_number)).setText("100000");
        AppRun.tap(other.findViewById(R.id.btn_take_money));
        AppRun.waitUntil("the refusal", () -> "可提现佣金不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, enabledMoney(key));

        // A member who is no distributor is told so and the screen closes.
        AppRun.login("13800000001", "123456");
        // Logging in as another member before building the screen makes it load for that member.
        TakeMoneyActivity refused = Robolectric.buildActivity(TakeMoneyActivity.class).setup().get();
        // The refusal is a support-library AlertDialog, not an android.app.AlertDialog, so it is
        // looked up as the latest dialog of any kind.
        AppRun.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog refusal = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Its text is the dialog's title, read through the appcompat alertTitle id.
        assertEquals("您还不是分销商", ((TextView) refusal.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button closes the screen.
        AppRun.tap(refusal.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(refused.isFinishing());
    }
}
