package com.solrolix.ui.home.activity.dpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DPJEndActivityTest {

    /** Opens the store street and taps the store in row {@code row}. */
    private static DPJEndActivity openStore(int row) {
        AppRun.launch();
        DPJActivity street = Robolectric.buildActivity(DPJActivity.class).setup().get();
        ListView stores = street.findViewById(R.id.dpj_lv_wlq);
        AppRun.waitUntil("the stores", () -> stores.getAdapter() != null && stores.getAdapter().getCount() == 3);
        stores.performItemClick(null, row, row);
        return AppRun.next(street, DPJEndActivity.class);
    }

    /** datas.store_info of store/store_info, asked as the store page asks. */
    private static JSONObject storeInfo(String key, String storeId) throws IOException, JSONException {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(AppRun.server().root() + "/mobile/index.php?act=store&op=store_info")
                .post(new FormBody.Builder().add("key", key).add("store_id", storeId).build())
                .build()).execute().body().string();
        return new JSONObject(body).getJSONObject("datas").getJSONObject("store_info");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void visitAStoreCollectItBrowseItsGoodsAndPromotions() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        int fans = Integer.parseInt(storeInfo(key, "1").getString("store_collect"));
        DPJEndActivity store = openStore(0);
        AppRun.waitUntil("the store header", () -> text(store, R.id.dpj_txt_storename).equals("示例自营店"));
        assertEquals(fans + "粉丝", text(store, R.id.dpj_txt_num));
        // The home tab: the three best ranked goods and the recommended grid.
        AppRun.waitUntil("the ranking", () -> text(store, R.id.dpj_img_one_sale).equals("已售326"));
        store.findViewById(R.id.dend_text_xlph).performClick();
        AppRun.waitUntil("the best sold", () -> text(store, R.id.dpj_img_three_sale).equals("已售140"));

        // Collect the store, then drop it again.
        store.findViewById(R.id.dpj_img_collect).performClick();
        AppRun.waitUntil("the new fan", () -> text(store, R.id.dpj_txt_num).equals((fans + 1) + "粉丝"));
        assertTrue(storeInfo(key, "1").getBoolean("is_favorate"));
        store.findViewById(R.id.dpj_img_collect).performClick();
        AppRun.waitUntil("the fan gone", () -> text(store, R.id.dpj_txt_num).equals(fans + "粉丝"));
        assertFalse(storeInfo(key, "1").getBoolean("is_favorate"));

        // All goods, new goods, promotions.
        store.findViewById(R.id.dend_ll_two).performClick();
        AppRun.waitUntil("the goods", () -> store.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(4, ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        store.findViewById(R.id.dend_ll_three).performClick();
        AppRun.waitUntil("the new goods", () -> AppRun.texts(store).contains("2026-08-03"));
        store.findViewById(R.id.dend_ll_four).performClick();
        AppRun.waitUntil("the promotions", () -> AppRun.texts(store).contains("T恤跑鞋限时折扣"));
        assertTrue(AppRun.texts(store).contains("满99减10"));

        // The discount opens the store's goods in it.
        ListView xianshi = store.findViewById(R.id.ffour_lv_main);
        xianshi.getAdapter().getView(0, null, xianshi).findViewById(R.id.fdpj_ll_one).performClick();
        DpjGLActivity discounted = AppRun.next(store, DpjGLActivity.class);
        RecyclerView goods = discounted.findViewById(R.id.recyclerView);
        AppRun.waitUntil("the discounted goods", () -> goods.getAdapter() != null);
        assertEquals(3, goods.getAdapter().getItemCount());
    }
}
