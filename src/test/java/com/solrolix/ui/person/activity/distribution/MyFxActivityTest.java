/*
 * Runs the distribution centre under Robolectric. The first test logs in and goes from the
 * personal tab into the distribution screen. From there it opens the share, commission, red-packet
 * and sales screens, then the red-packet ranking, checking the amounts and order each one shows.
 * The second test builds the commission list directly to check the end-of-list toast and the
 * withdraw button. It then clears the stored login so the red-packet screen is sent to login
 * instead of loading.
 */
package com.solrolix.ui.person.activity.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.PersonalCenterFragment;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.activity.RedPackageSortActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFxActivityTest {

    @Test
    public void aDistributorSeesItsQrCodeEarningsSalesAndTheRanking() throws Exception {
        AppRun.login("solrolix", "123456");
        final MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        // The member line is the sign that the tab's data has arrived, so the tap into the
        // distribution screen is made only after it shows.
        AppRun.waitUntil("the member id", () -> AppRun.texts(main).contains("会员ID：1"));
        AppRun.settle();
        AppRun.tap(main.findViewById(R.id.person_tv_my_fenxiao));
        MyFxActivity fx = AppRun.next(main, MyFxActivity.class);

        // Every sub-screen below is opened from the same distribution screen fx, so each click
        // starts from fx and not from the sub-screen opened before it.
        fx.findViewById(R.id.my_fx_txt_share).performClick();
        MyShareActivity share = AppRun.next(fx, MyShareActivity.class);
        final ImageView qr = share.findViewById(R.id.share_img_share);
        // Only the presence of a drawable is checked, not what the QR code contains.
        AppRun.waitUntil("the promotion QR code", () -> qr.getDrawable() != null);

        fx.findViewById(R.id.my_fx_txt_yj).performClick();
        final YJDetailActivity yj = AppRun.next(fx, YJDetailActivity.class);
        // The total amount is the wait condition; the entry line and its own amount are asserted
        // once it is there.
        AppRun.waitUntil("the commission", () -> AppRun.texts(yj).contains("¥128.50"));
        assertTrue(AppRun.texts(yj).contains("团队成员 13800000002 开通普通分销商"));
        assertTrue(AppRun.texts(yj).contains("¥29.70"));

        fx.findViewById(R.id.my_fx_txt_hb).performClick();
        final MyRedPackageActivity hb = AppRun.next(fx, MyRedPackageActivity.class);
        AppRun.waitUntil("the red packets", () -> AppRun.texts(hb).contains("36.00"));
        assertTrue(AppRun.texts(hb).contains("二级团队开通分销商红包"));
        assertTrue(AppRun.texts(hb).contains("¥16.00"));

        fx.findViewById(R.id.my_fx_txt_record).performClick();
        final DistributionRecordActivity record = AppRun.next(fx, DistributionRecordActivity.class);
        AppRun.waitUntil("the sales", () -> AppRun.texts(record).contains("分销会员大礼包"));
        assertTrue(AppRun.texts(record).contains("数量：1 价格：99.00"));

        // The ranking is opened from a view on the main screen's personal tab, not from fx.
        AppRun.tap(main.findViewById(R.id.tv_red_package_sort));
        final RedPackageSortActivity rank = AppRun.next(main, RedPackageSortActivity.class);
        AppRun.waitUntil("the ranking", () -> AppRun.texts(rank).contains("昵称:solrolix"));
        List<String> texts = AppRun.texts(rank);
        // indexOf gives -1 for a missing text, so each comparison also fails if its later nickname
        // is absent. For example, if the second nickname were missing, the first index would have
        // to be below -1, which it never is. Together the two checks fix the order top to bottom.
        assertTrue(texts.indexOf("昵称:solrolix") < texts.indexOf("昵称:13800000002"));
        assertTrue(texts.indexOf("昵称:13800000002") < texts.indexOf("昵称:13800000003"));
        assertTrue(texts.contains("级别:合伙人"));
    }

    @Test
    public void pullingPastTheLastPageSaysSoAndALoggedOutUserIsSentToLogin() throws Exception {
        AppRun.login("solrolix", "123456");
        final YJDetailActivity yj = Robolectric.buildActivity(YJDetailActivity.class).setup().get();
        final ListView list = yj.findViewById(R.id.lv_yj_detail);
        // Two entries make up the first page; the footer refresh then asks for the next one.
        AppRun.waitUntil("the commission", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        AppRun.settle();
        // onFooterRefresh is called directly with the refresh view instead of dragging the list.
        yj.onFooterRefresh((PullToRefreshView) yj.findViewById(R.id.ptrv_yj_refresh));
        AppRun.waitUntil("the end of the list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 2 because the next page adds nothing.
        assertEquals(2, list.getAdapter().getCount());

        AppRun.tap(yj.findViewById(R.id.tv_yj_take_money));
        // The started activity is only recorded, so its intent is read here without building the
        // withdraw screen.
        Intent take = shadowOf(yj).getNextStartedActivity();
        assertEquals(TakeMoneyActivity.class.getName(), take.getComponent().getClassName());

        // Clearing this preferences file is how the test logs out; only the screen built after it
        // is checked.
        yj.getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit().clear().commit();
        MyRedPackageActivity hb = Robolectric.buildActivity(MyRedPackageActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(hb).getNextStartedActivity().getComponent().getClassName());
        // The screen goes to login instead of loading, so the total's text stays empty.
        assertEquals("", ((TextView) hb.findViewById(R.id.tv_total_money)).getText().toString());
    }
}
