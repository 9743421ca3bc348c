/*
 * Checks the distributor membership join page. A member who is not a distributor is sent there
 * from the me tab and sees the membership goods with the server's prices. Opening that goods leads
 * to its details page in distribution mode. The second test buys the goods over the API and
 * expects the me tab to show a distributor level.
 */
package com.solrolix.ui.person.activity.vipbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipUPActivityTest {

    @Test
    public void aMemberWhoIsNoDistributorGetsTheJoinPageAndOpensAMembershipGoodsInDistributionMode() throws Exception {
        final String phone = AppRun.newMember();
        final MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        // The member's phone shown on the tab means the member data has loaded before the team
        // link is tapped.
        AppRun.waitUntil("the member's name", () -> AppRun.texts(main).contains(phone));
        AppRun.settle();

        // 我的团队 is for distributors: this member is sent to the join page instead.
        AppRun.tap(main.findViewById(R.id.tv_team));
        final VipUPActivity join = AppRun.next(main, VipUPActivity.class);
        final ImageView banner = join.findViewById(R.id.vip_img_top);
        // Both the goods text and the banner image load asynchronously, and both are awaited
        // before the prices are checked.
        AppRun.waitUntil("the membership goods and the banner", () -> AppRun.texts(join).contains("分销会员大礼包")
                && banner.getDrawable() != null);
        assertTrue(AppRun.texts(join).contains("入驻会员 : 99.00"));
        assertTrue(AppRun.texts(join).contains("原价 : 199.00"));

        AppRun.clickText(join.getWindow().getDecorView(), "分销会员大礼包");
        Intent detail = shadowOf(join).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The join page opens goods 12 and sets the fenxiao extra to true.
        assertEquals("12", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("fenxiao", false));
    }

    @Test
    public void payingForTheMembershipGoodsFromTheBalanceMakesTheBuyerADistributor() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        // The purchase is made over the API before the app starts, so the tab's first load already
        // sees the result.
        AppRun.buy(key, "12", 1, false, "123456");
        final MainActivity main = AppRun.launch();
        final MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        final android.widget.TextView level = (android.widget.TextView) me.getView().findViewById(R.id.fxzx_txt_lname);
        // The level label fills in asynchronously after the tab loads.
        AppRun.waitUntil("the distributor level", () -> "普通分销商".equals(level.getText().toString()));
    }
}
