/*
 * Exercises the goods details page and the screens it opens: reviews and their picture viewer, the
 * area picker, vouchers, specs and sharing. Each is checked against the fixed goods data the test
 * server serves. open builds the page for a goods id and waits until its store name is filled in
 * before returning it. pick walks an area list by row text and returns the screen the click
 * starts. Tests that need a member call AppRun.login before opening a page; the others open it
 * with no member logged in.
 */
package com.solrolix.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.home.activity.gdadress.GDAdressOneActivity;
import com.solrolix.ui.home.activity.gdadress.GDAdressThreeActivity;
import com.solrolix.ui.home.activity.gdadress.GDAdressTwoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the page of that goods and waits until every answer of the page is in. */
    static GoodsDetailsActivity open(String goodsId) {
        AppRun.server();
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", goodsId)).setup().get();
        AppRun.waitUntil("the goods", () -> text(d, R.id.details_tv_store_name).length() > 0);
        AppRun.settle();
        return d;
    }

    /** Picks the row of an area list with that name and returns the screen it opens. */
    private static <T extends android.app.Activity> T pick(android.app.Activity from, int listId, String name, Class<T> next) {
        final ListView list = (ListView) from.findViewById(listId);
        // The list is filled asynchronously, so the adapter is awaited first.
        AppRun.waitUntil("the areas of " + from.getClass().getSimpleName(), () -> list != null && list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter instead of being read from the screen. Rows
            // not laid out can still be matched, and the built view is what gets clicked.
            View row = list.getAdapter().getView(i, null, list);
            if (rowText(row).equals(name)) {
                list.performItemClick(row, i, i);
                return AppRun.next(from, next);
            }
        }
        // No row carried that name, so the test fails here.
        throw new AssertionError("no area " + name);
    }

    /**
     * Depth-first search for the first non-empty TextView text. A row holding an empty label and
     * then 广东 gives 广东; a row without any text gives "".
     */
    private static String rowText(View row) {
        if (row instanceof TextView) return ((TextView) row).getText().toString();
        if (row instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) row;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = rowText(g.getChildAt(i));
                if (!t.isEmpty()) return t;
            }
        }
        return "";
    }

    @Test
    public void aGoodsFromTheHomeTabShowsItsPageReviewsAndTheDeliveryToAPickedArea() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        MainActivity main = AppRun.launch();
        final GoodsDetailsActivity details = AppRun.firstGoods(main);
        assertEquals("示例自营店", text(details, R.id.details_tv_store_name));
        assertEquals("纯棉圆领T恤 白色", text(details, R.id.details_tv_product_name));
        assertEquals("49.00", text(details, R.id.details_tv_now_price));
        assertEquals("(2人评价)", text(details, R.id.detail_txt_pjrs));
        assertEquals("有货", text(details, R.id.details_tv_sf_goods));
        assertEquals("免运费", text(details, R.id.details_tv_yunfei));
        assertEquals("已选：白色", text(details, R.id.details_tv_yixuan));
        // Each of its two pictures is a page of the banner.
        android.view.ViewGroup banner = (android.view.ViewGroup) details.findViewById(R.id.convenientBanner_detail);
        // The banner's first child is its ViewPager, with one page per picture.
        assertEquals(2, ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The look is kept in the member's browsing history.
        String browsed = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().root()
                + "/mobile/index.php?act=member_goodsbrowse&op=browse_list&key=" + key).build()).execute().body().string();
        // The latest entry of the browsing history is goods 1, the one just opened.
        assertEquals("1", new org.json.JSONObject(browsed).getJSONObject("datas").getJSONArray("goodsbrowse_list")
                .getJSONObject(0).getString("goods_id"));

        // The seller's phone: asked first, then called.
        details.findViewById(R.id.kefu_ll_main).performClick();
        // Clicking the service area first shows a dialog with the seller's number.
        android.app.AlertDialog call = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-000-0001", shadowOf(call).getMessage().toString());
        call.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the call", () -> shadowOf(details).peekNextStartedActivity() != null);
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // Confirming dials that same number with ACTION_CALL.
        assertEquals("tel:400-000-0001", dial.getDataString());

        // Reviews, latest first; a review's picture opens the picture viewer.
        details.findViewById(R.id.details_rl_pingjia_goods).performClick();
        final PingJiaActivity reviews = AppRun.next(details, PingJiaActivity.class);
        final ListView list = (ListView) reviews.findViewById(R.id.lv_evaluate_list);
        // Both reviews of goods 1 are loaded as list rows.
        AppRun.waitUntil("the reviews", () -> list.getChildCount() == 2);
        AppRun.settle();
        List<String> shown = AppRun.texts(reviews);
        assertTrue(shown.contains("一般，洗后有点缩水。"));
        // The reviewer's name is shown masked.
        assertTrue(shown.contains("1***"));
        assertTrue(shown.contains("商家回复：感谢支持！"));
        GridView pictures = (GridView) list.getChildAt(1).findViewById(R.id.nsgv_refund_img);
        // Clicks the second picture of the second review.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        Intent zoom = shadowOf(reviews).getNextStartedActivity();
        assertEquals(PJImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(1, zoom.getIntExtra("img_current_position", 0));
        // The viewer gets the position and the full picture list, so it can page through the
        // pictures.
        assertTrue(((List<?>) zoom.getSerializableExtra("image_list")).get(1).toString().endsWith("/shop/evaluate/e1_2.png"));
        // Building the viewer with that intent shows it can open with these extras.
        Robolectric.buildActivity(PJImageZoomActivity.class, zoom).setup();

        // Delivery to a picked area: a goods with freight.
        final GoodsDetailsActivity jacket = open("3");
        // Goods 3 has freight, unlike goods 1.
        assertEquals("运费：10.00元", text(jacket, R.id.details_tv_yunfei));
        jacket.findViewById(R.id.detail_rl_gd_adress).performClick();
        GDAdressOneActivity one = AppRun.next(jacket, GDAdressOneActivity.class);
        GDAdressTwoActivity two = pick(one, R.id.change_one, "广东", GDAdressTwoActivity.class);
        GDAdressThreeActivity three = pick(two, R.id.change_two, "深圳市", GDAdressThreeActivity.class);
        // The third area screen also uses change_one. Its click returns to a new
        // GoodsDetailsActivity.
        final GoodsDetailsActivity back = pick(three, R.id.change_one, "南山区", GoodsDetailsActivity.class);
        // The picked province, city and district are joined without separators.
        assertEquals("广东深圳市南山区", text(back, R.id.details_tv_sh_addr));
        // The returned page loads its goods again, so the name and the freight are awaited.
        AppRun.waitUntil("the goods", () -> text(back, R.id.details_tv_product_name).equals("轻薄防风夹克"));
        AppRun.waitUntil("the freight", () -> text(back, R.id.details_tv_yunfei).equals("运费：10.00元"));
        AppRun.settle();
        assertEquals("有货", text(back, R.id.details_tv_sf_goods));
    }

    @Test
    public void aStoreVoucherIsClaimedOnceAndNotWithoutALogin() throws Exception {
        // No login has been made yet in this test, so the page runs as logged out.
        GoodsDetailsActivity loggedOut = open("1");
        loggedOut.findViewById(R.id.details_rl_yhj).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView vouchers = (ListView) dialog.findViewById(R.id.dialog_lv_mflq);
        AppRun.waitUntil("the vouchers", () -> vouchers.getChildCount() == 2);
        AppRun.settle();
        vouchers.getChildAt(0).findViewById(R.id.item_txt_yhq_commit).performClick();
        AppRun.waitUntil("the answer", () -> "请登录".equals(ShadowToast.getTextOfLatestToast()));

        AppRun.login("13800000001", "123456");
        GoodsDetailsActivity details = open("1");
        details.findViewById(R.id.details_rl_yhj).performClick();
        final ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv_mflq);
        AppRun.waitUntil("the vouchers", () -> list.getChildCount() == 2);
        AppRun.settle();
        list.getChildAt(0).findViewById(R.id.item_txt_yhq_commit).performClick();
        AppRun.waitUntil("the claim", () -> "店铺代金券领取成功".equals(ShadowToast.getTextOfLatestToast()));
        list.getChildAt(0).findViewById(R.id.item_txt_yhq_commit).performClick();
        // A second claim of the same voucher is refused.
        AppRun.waitUntil("the refusal", () -> "您已领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("需消费299元使用", ((TextView) list.getChildAt(1).findViewById(R.id.item_txt_yhq_info)).getText().toString());
        // Clears the toasts so that only a toast from the next click can meet the wait below.
        ShadowToast.reset();
        list.getChildAt(1).findViewById(R.id.item_txt_yhq_commit).performClick();
        AppRun.waitUntil("the claim", () -> "店铺代金券领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // That voucher had one piece: the store no longer offers it.
        GoodsDetailsActivity later = open("2");
        later.findViewById(R.id.details_rl_yhj).performClick();
        final ListView left = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv_mflq);
        AppRun.waitUntil("the vouchers left", () -> left.getChildCount() == 1);
    }

    @Test
    public void aGoodsThatDoesNotExistLeavesThePageEmpty() {
        AppRun.server();
        final GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "999")).setup().get();
        final PingJiaActivity reviews = Robolectric.buildActivity(PingJiaActivity.class,
                new Intent().putExtra("goods_Id", "999")).setup().get();
        // The details page gives no sign when its load ends, so the empty reviews screen is what
        // gets awaited.
        AppRun.waitUntil("the empty reviews", () -> reviews.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("", text(details, R.id.details_tv_product_name));
        assertEquals("", text(details, R.id.details_tv_store_name));
        // The missing goods leaves the fields empty and the page still open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void pickingAnotherSpecShowsThatGoodsOfTheSameProduct() throws Exception {
        AppRun.login("13800000001", "123456");
        final GoodsDetailsActivity details = open("1");
        details.findViewById(R.id.details_rl_choose_attr).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView specs = (ListView) dialog.findViewById(R.id.dialog_listView);
        // Goods 1 has one spec row.
        AppRun.waitUntil("the specs", () -> specs.getChildCount() == 1);
        AppRun.settle();
        android.view.ViewGroup labels = (android.view.ViewGroup) specs.getChildAt(0).findViewById(R.id.news_top_title_base_flowlayout);
        assertEquals(2, labels.getChildCount());
        assertEquals("黑色", ((TextView) labels.getChildAt(1)).getText().toString());
        // Picking the second label loads the goods of that colour into the same page.
        labels.getChildAt(1).performClick();
        AppRun.waitUntil("the other colour", () -> text(details, R.id.details_tv_product_name).equals("纯棉圆领T恤 黑色"));
        assertEquals("库存：150件", text(details, R.id.details_tv_kc));
        dialog.findViewById(R.id.custom_dialog_close).performClick();
        // After closing the dialog the label is built differently from its first form, with spaces
        // around the value, and assertEquals needs the exact spacing.
        assertEquals("已选： 黑色 ", text(details, R.id.details_tv_yixuan));
    }

    @Test
    public void theReviewKindsFilterTheListAndAKindWithoutReviewsShowsTheEmptyView() {
        AppRun.server();
        final PingJiaActivity reviews = Robolectric.buildActivity(PingJiaActivity.class,
                new Intent().putExtra("goods_Id", "1")).setup().get();
        final ListView list = (ListView) reviews.findViewById(R.id.lv_evaluate_list);
        AppRun.waitUntil("the reviews", () -> list.getChildCount() == 2);
        AppRun.settle();

        reviews.findViewById(R.id.ll_pj_type).performClick();
        // The kinds menu is a PopupWindow, reached through the shadow application.
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        kinds.getContentView().findViewById(R.id.rl_zp).performClick();
        // Filtering by this kind leaves only the middling review.
        AppRun.waitUntil("the middling review", () -> list.getAdapter().getCount() == 1);
        AppRun.settle();
        assertTrue(AppRun.texts(reviews).contains("一般，洗后有点缩水。"));

        reviews.findViewById(R.id.ll_pj_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rl_cp).performClick();
        // A kind with no reviews shows the empty view, and the label names the chosen kind.
        AppRun.waitUntil("the empty view", () -> reviews.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("差评", text(reviews, R.id.tv_pj_type));
    }

    @Test
    public void onlyADistributorSeesTheShareButtonAndSharesTheGoods() throws Exception {
        // Logged out, the share button is hidden.
        assertEquals(View.GONE, open("1").findViewById(R.id.detail_title_top_share).getVisibility());
        AppRun.login("13800000001", "123456");
        final GoodsDetailsActivity member = open("1");
        // Waiting for the join label shows that the member check has answered, so the hidden
        // button below is its result and not the page's starting state.
        AppRun.waitUntil("the member check", () -> "加入会员".equals(((TextView) member.findViewById(R.id.jiaru_fenxiao)).getText().toString()));
        assertEquals(View.GONE, member.findViewById(R.id.detail_title_top_share).getVisibility());

        AppRun.login("solrolix", "123456");
        final GoodsDetailsActivity distributor = open("1");
        final View share = distributor.findViewById(R.id.detail_title_top_share);
        // For a distributor the button appears once the check answers.
        AppRun.waitUntil("the share button", () -> share.getVisibility() == View.VISIBLE);
        AppRun.settle();
        share.performClick();
        // The toast text begins with a space, and the comparison needs it.
        AppRun.waitUntil("the share answer", () -> " 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(distributor.isFinishing());
    }
}
