/*
 * Robolectric tests for the store street screen. A shared helper logs in, launches the app and
 * builds the street activity directly, then waits until its store list holds three rows. One test
 * goes from the full list through the class tab into a filtered street, then on to a store page,
 * and checks the store id kept in shared preferences. Another drives the search box and then the
 * list fragment's pull-up handler until the last-page toast appears. A third builds the street
 * without a login and expects the login screen to start and the fragment container to stay empty.
 */
package com.solrolix.ui.home.activity.dpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.home.fragment.DPjOneFragment;
import com.solrolix.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DPJActivityTest {

    /**
     * Logged in, opens the store street and waits for its three stores. Nothing in the app starts
     * the store street; it is opened as its own screen.
     */
    private static DPJActivity openStreet() throws Exception {
        // Login comes before launch and before the activity is built, so the street sees a stored
        // session on its first load.
        AppRun.login("solrolix", "123456");
        AppRun.launch();
        DPJActivity street = Robolectric.buildActivity(DPJActivity.class).setup().get();
        ListView stores = street.findViewById(R.id.dpj_lv_wlq);
        // Requiring a non-null adapter and a count of three means the rows have loaded, not just
        // that an adapter is attached.
        AppRun.waitUntil("the stores", () -> stores.getAdapter() != null && stores.getAdapter().getCount() == 3);
        AppRun.settle();
        return street;
    }

    @Test
    public void storeStreetListsTheStoresFiltersByClassAndOpensAStore() throws Exception {
        DPJActivity street = openStreet();
        assertTrue(AppRun.texts(street).contains("数码旗舰店"));

        // The class tab: 数码 opens the street again, filtered by that class.
        street.findViewById(R.id.btn_2).performClick();
        AppRun.waitUntil("the store classes", () -> street.findViewById(R.id.dpj_lv_two) != null
                && ((ListView) street.findViewById(R.id.dpj_lv_two)).getAdapter() != null);
        ListView classes = street.findViewById(R.id.dpj_lv_two);
        assertEquals(3, classes.getAdapter().getCount());
        // The click starts a new DPJActivity instead of filtering in place, so the filtered list
        // is read from the next activity that AppRun.next returns.
        classes.performItemClick(null, 1, 1);
        DPJActivity digital = AppRun.next(street, DPJActivity.class);
        ListView digitalStores = digital.findViewById(R.id.dpj_lv_wlq);
        AppRun.waitUntil("the 数码 stores", () -> digitalStores.getAdapter() != null);
        AppRun.settle();
        // Only one of the three stores belongs to the chosen class.
        assertEquals(1, digitalStores.getAdapter().getCount());
        assertTrue(AppRun.texts(digital).contains("数码旗舰店"));

        // A store opens the store page, which asks for that store.
        digitalStores.performItemClick(null, 0, 0);
        DPJEndActivity store = AppRun.next(digital, DPJEndActivity.class);
        // The tapped store's id, 2, is read back from the whj_login preferences before the store
        // page shows that store's name.
        assertEquals("2", RuntimeEnvironment.getApplication()
                .getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("store_id", null));
        AppRun.waitUntil("the store page", () -> AppRun.texts(store).contains("数码旗舰店"));
    }

    @Test
    public void searchNarrowsTheStreetAndThereIsNoPageAfterTheLast() throws Exception {
        DPJActivity street = openStreet();
        ListView stores = street.findViewById(R.id.dpj_lv_wlq);

        ((EditText) street.findViewById(R.id.dpj_text_sosuo)).setText("食品");
        // The ListView taken before the search is queried again inside each wait, so the check
        // holds whether the search swaps the adapter or refills it.
        AppRun.tap(street.findViewById(R.id.dpj_img_sosuo));
        AppRun.waitUntil("the found store", () -> stores.getAdapter().getCount() == 1);
        assertTrue(AppRun.texts(street).contains("山野食品铺"));
        ((EditText) street.findViewById(R.id.dpj_text_sosuo)).setText("不存在的店");
        // A term that matches nothing must empty the list rather than keep the previous single
        // result.
        AppRun.tap(street.findViewById(R.id.dpj_img_sosuo));
        AppRun.waitUntil("no store", () -> stores.getAdapter().getCount() == 0);

        // All three stores fit on the first page: pulling up for more finds none.
        DPjOneFragment list = (DPjOneFragment) street.getSupportFragmentManager().getFragments().get(0);
        // The footer handler is called directly on the first fragment in the manager, with the
        // refresh view that fragment uses, and no scroll gesture is made.
        list.onFooterRefresh(street.findViewById(R.id.ptrv_onefragment_refresh));
        AppRun.waitUntil("the last page notice", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutALoginTheStreetAsksForOneAndShowsNoList() {
        AppRun.launch();
        // Built without AppRun.login, so no key is stored when the street checks for one.
        DPJActivity street = Robolectric.buildActivity(DPJActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(street).getNextStartedActivity().getComponent().getClassName());
        // When the login check sends the user away, no fragment is added to the container, so it
        // has no children.
        assertEquals(0, ((ViewGroup) street.findViewById(R.id.framelayout_dpj)).getChildCount());
    }
}
