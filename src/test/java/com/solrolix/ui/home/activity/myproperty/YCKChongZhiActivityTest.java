/*
 * Checks recharging the prepaid balance for a new member. Confirming an amount creates a recharge
 * record, but the online payment never completes, so the record stays unpaid and the balance stays
 * at zero. The test reads the new record through the member_fund list API, then finds the same
 * record on the balance-details screen through the list helper. The second test checks that an
 * empty or zero amount is refused by the screen and by the API alike, and that no record is
 * stored.
 */
package com.solrolix.ui.home.activity.myproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.home.fragment.YCKOneFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YCKChongZhiActivityTest {

    /** The list of the detail screen's fragment of that type. */
    static ListView list(NewYCKDetailActivity detail, Class<? extends Fragment> type) {
        // Walks the fragments the manager holds right now and skips any that has no view yet, so
        // the caller can keep waiting; it returns null when nothing matches.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.yjmx_lv_fragment);
            }
        }
        return null;
    }

    @Test
    public void aRechargeIsRecordedUnpaidWhileOnlinePaymentNeverCompletes() throws Exception {
        AppRun.newMember();
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.tv_yucunkuan).performClick();
        final YCKChongZhiActivity recharge = AppRun.next(main, YCKChongZhiActivity.class);
        // A fresh member's balance reads ¥0.00.
        AppRun.waitUntil("the balance", () -> "¥0.00".equals(MyMoneyActivityTest.text(recharge, R.id.cz_tv_yx_money)));
        AppRun.settle();

        ((EditText) recharge.findViewById(R.id.cz_et_money)).setText("50");
        // Confirming opens the payment dialog. The latest dialog is taken to be that dialog, then
        // the Alipay row is chosen and payment is confirmed.
        recharge.findViewById(R.id.cz_btn_ensure).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_zfb_pay).performClick();
        pay.findViewById(R.id.tv_ensure_pay).performClick();
        // The payment never succeeds here; its toast is the sign that the request has come back.
        AppRun.waitUntil("the Alipay answer", () -> "您的余额不足,请进入我的订单查看待付款中查看".equals(ShadowToast.getTextOfLatestToast()));

        String key = MyMoneyActivityTest.key();
        // The newest recharge is the first item on page 1. The typed 50 comes back as "50.00" and
        // unpaid, while predepoit stays at "0.00".
        JSONObject record = AppRun.api("act=member_fund&op=pdrechargelist&curpage=1&page=10&key=" + key)
                .getJSONObject("datas").getJSONArray("list").getJSONObject(0);
        assertEquals("50.00", record.getString("pdr_amount"));
        assertEquals("未支付", record.getString("pdr_payment_state_text"));
        assertEquals("0.00", AppRun.api("act=member_index&op=my_asset&key=" + key).getJSONObject("datas").getString("predepoit"));

        final NewYCKDetailActivity detail = Robolectric.buildActivity(NewYCKDetailActivity.class).setup().get();
        // list returns null until the YCKOneFragment has a view, so the wait checks for null
        // before it counts the rows.
        detail.findViewById(R.id.yjmx_tx_ican).performClick();
        AppRun.waitUntil("the recharge in the list", () -> list(detail, YCKOneFragment.class) != null
                && list(detail, YCKOneFragment.class).getChildCount() == 1);
        // The row shows the serial from the API record after the screen's label.
        assertTrue(AppRun.texts(detail).contains("充值单号：" + record.getString("pdr_sn")));
        assertTrue(AppRun.texts(detail).contains("未支付"));
    }

    @Test
    public void anEmptyOrTooSmallAmountIsRefused() throws Exception {
        AppRun.newMember();
        YCKChongZhiActivity recharge = Robolectric.buildActivity(YCKChongZhiActivity.class).setup().get();
        // With nothing typed, the button is refused at once; then "0" is refused for being below
        // 0.01.
        recharge.findViewById(R.id.cz_btn_ensure).performClick();
        assertEquals("请输入充值金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.cz_et_money)).setText("0");
        recharge.findViewById(R.id.cz_btn_ensure).performClick();
        assertEquals("充值金额需大于等于0.01!", ShadowToast.getTextOfLatestToast());
        // The API refuses amount 0 on its own as well, with the toast's text minus the trailing
        // "!", and stores nothing, so the recharge list stays empty.
        JSONObject refused = AppRun.api("act=member_fund&op=recharge_add", "key", MyMoneyActivityTest.key(), "amount", "0");
        assertEquals("充值金额需大于等于0.01", refused.getJSONObject("datas").getString("error"));
        assertEquals(0, AppRun.api("act=member_fund&op=pdrechargelist&key=" + MyMoneyActivityTest.key())
                .getJSONObject("datas").getJSONArray("list").length());
    }
}
