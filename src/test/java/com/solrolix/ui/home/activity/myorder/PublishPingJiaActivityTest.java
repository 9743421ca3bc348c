/*
 * Checks the goods-review screen (PublishPingJiaActivity) and the review and upload apis.
 * finishedOrder produces an order that can be reviewed: it is bought, then shipped through
 * AppRun.server(), then received through the api, in that order; an order that is only paid is
 * refused. The screen is reached either with an orderId extra or from the 待评价 entry of the order
 * list. It shows one row per goods, keeps each row's stars, text and anonymity box when the row is
 * rebuilt, and uploads a cropped gallery picture before submitting. Results are read back through
 * the goods_evaluate and order_list apis rather than only from the screen.
 */
package com.solrolix.ui.home.activity.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PublishPingJiaActivityTest {

    /** A finished order of the goods: bought, paid from the balance, shipped and received. */
    static String finishedOrder(String key, String goodsId) throws Exception {
        String orderId = AppRun.buy(key, goodsId, 1, false, "123456");
        // Shipping must succeed before the receipt, or the receive call would be refused.
        assertTrue(AppRun.server().shipOrder(orderId, "中通快递", "ZT2000000001"));
        // The receive call must answer code 200 for the order to count as finished.
        assertEquals(200, AppRun.api("act=member_order&op=order_receive", "key", key, "order_id", orderId).getInt("code"));
        return orderId;
    }

    @Test
    public void anOrderNotYetReceivedIsRefusedAndNothingIsSubmitted() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        // Bought and paid but never shipped or received, so the screen cannot load goods to
        // review.
        String orderId = AppRun.buy(key, "8", 1, false, "123456");
        PublishPingJiaActivity review = Robolectric.buildActivity(PublishPingJiaActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        AppRun.waitUntil("the refusal", () -> "商品信息加载失败".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(review.findViewById(R.id.tv_submit_pj));
        // Submitting with no goods loaded is stopped on the screen with a toast.
        assertEquals("商品信息未加载，无法提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFinishedOrderIsReviewedWithStarsTextAndAPicture() throws Exception {
        // External storage is reported as mounted for the whole test, before any screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String key = AppRun.login("13800000009", "123456");
        String orderId = finishedOrder(key, "8");

        // 我的 -> 待评价 -> 评价
        final ShopOrderActivity orders = ShopOrderActivityTest.openOrders(R.id.tv_daipingjia);
        // The order row can be null until the list loads, so the wait checks for null before
        // reading the state text.
        AppRun.waitUntil("the order to review", () -> ShopOrderActivityTest.firstOrderRow(orders) != null
                && "交易完成".equals(ShopOrderActivityTest.text(ShopOrderActivityTest.firstOrderRow(orders),
                R.id.tv_display_statues_item_order)));
        AppRun.settle();
        ShopOrderActivityTest.firstOrderRow(orders).findViewById(R.id.tv_ms_pingjia).performClick();
        final PublishPingJiaActivity review = AppRun.next(orders, PublishPingJiaActivity.class);
        final ListView goods = review.findViewById(R.id.lv_pingjia_list);
        // The order holds a single goods, so exactly one review row is expected.
        AppRun.waitUntil("the goods to review", () -> goods.getChildCount() == 1);
        AppRun.settle();
        View row = goods.getChildAt(0);
        assertEquals("不锈钢电水壶 1.7L", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());

        ((RatingBar) row.findViewById(R.id.comment_star)).setRating(3);
        ((TextView) row.findViewById(R.id.et_good_common_content)).setText("烧水很快");
        row.findViewById(R.id.cb_ni_name).performClick();
        // The row made again, as when it scrolls back into view, shows what was given.
        View again = goods.getAdapter().getView(0, null, goods);
        assertEquals(3f, ((RatingBar) again.findViewById(R.id.comment_star)).getRating(), 0f);
        assertEquals("烧水很快", ((TextView) again.findViewById(R.id.et_good_common_content)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_ni_name)).isChecked());

        // A picture from the gallery, cropped, goes up to the album.
        row.findViewById(R.id.pj_img_one).performClick();
        // Item 1 of the picture dialog is the choice that the next assertion shows starts
        // ACTION_PICK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image's URI is handed back, and the screen answers by starting the crop shown
        // below.
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(review).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 100 by 100 bitmap in the data extra.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        shadowOf(review).receiveResult(crop, Activity.RESULT_OK, cropped);
        // The screen keeps the uploaded picture's name for the first goods.
        AppRun.waitUntil("the picture uploaded", () -> !"".equals(
                ((List<?>) ReflectionHelpers.getField(review, "one")).get(0)));

        review.findViewById(R.id.tv_submit_pj).performClick();
        AppRun.waitUntil("the review saved", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // A saved review closes the screen and opens ShopOrderActivity.
        assertTrue(review.isFinishing());
        assertEquals(ShopOrderActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());

        // The newest review of goods 8 is expected first in the list.
        JSONObject latest = AppRun.api("act=goods&op=goods_evaluate&goods_id=8&type=&curpage=1&page=10")
                .getJSONObject("datas").getJSONArray("goods_eval_list").getJSONObject(0);
        assertEquals("3", latest.getString("geval_scores"));
        assertEquals("烧水很快", latest.getString("geval_content"));
        // With cb_ni_name checked the reviewer name comes back masked; the untouched review in the
        // last test gets the full member name.
        assertEquals("1***", latest.getString("geval_frommembername"));
        assertEquals(1, latest.getJSONArray("geval_image_240").length());
        // Reviewed once: it leaves the 待评价 list and cannot be reviewed again.
        assertEquals("订单已经评价", AppRun.api("act=member_evaluate&op=index&key=" + key + "&order_id=" + orderId)
                .getJSONObject("datas").getString("error"));
        // The reviewed order no longer appears in the state_noeval list.
        assertEquals(0, countOrder(key, orderId));
    }

    /**
     * Returns 1 or 0 rather than a count: it looks for the exact "order_id":"<id>" pair in the
     * JSON text of the first 100 state_noeval orders, so for id 12 the closing quote keeps "123"
     * from matching.
     */
    private static int countOrder(String key, String orderId) throws Exception {
        String list = AppRun.api("act=member_order&op=order_list&page=100&curpage=1", "key", key, "order_key", "",
                "state_type", "state_noeval").getJSONObject("datas").toString();
        return list.contains("\"order_id\":\"" + orderId + "\"") ? 1 : 0;
    }

    @Test
    public void onlyAFinishedOrderOfTheMemberIsReviewedAndAnEmptyReviewIsAGoodOne() throws Exception {
        String key = AppRun.login("13800000009", "123456");
        String paid = AppRun.buy(key, "8", 1, false, "123456");
        // A paid order that is not yet received cannot be reviewed.
        assertEquals("订单未完成，不能评价", AppRun.api("act=member_evaluate&op=index&key=" + key + "&order_id=" + paid)
                .getJSONObject("datas").getString("error"));
        // An upload with an empty key asks for a login; with a key but no file it fails.
        assertEquals("请登录", AppRun.api("act=sns_album&op=file_upload", "key", "").getJSONObject("datas").getString("error"));
        assertEquals("图片上传失败", AppRun.api("act=sns_album&op=file_upload", "key", key).getJSONObject("datas").getString("error"));

        // Submitted untouched: five stars, the plain good comment.
        String orderId = finishedOrder(key, "10");
        PublishPingJiaActivity review = Robolectric.buildActivity(PublishPingJiaActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        final ListView goods = review.findViewById(R.id.lv_pingjia_list);
        AppRun.waitUntil("the goods to review", () -> goods.getChildCount() == 1);
        AppRun.settle();
        // Submitted without touching stars, text or checkbox, so the screen's defaults are what
        // the server stores.
        review.findViewById(R.id.tv_submit_pj).performClick();
        AppRun.waitUntil("the review saved", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // Read with type=1 this time; the new review is expected first in that list.
        JSONObject latest = AppRun.api("act=goods&op=goods_evaluate&goods_id=10&type=1&curpage=1&page=10")
                .getJSONObject("datas").getJSONArray("goods_eval_list").getJSONObject(0);
        assertEquals("5", latest.getString("geval_scores"));
        assertEquals("不错哦", latest.getString("geval_content"));
        assertEquals("13800000009", latest.getString("geval_frommembername"));
    }
}
