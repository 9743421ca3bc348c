/*
 * Tests the main screen against AppRun's server. The cases cover launching onto the home tab, the
 * splash screen's version check and update download, loading each bottom tab's data, choosing a
 * tab from the goods_detail extra, and getting the tab fragments back after recreation. Tests that
 * build activities themselves call AppRun.server() before doing so.
 */
package com.solrolix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.fragment.CategoryFragment;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.fragment.PersonalCenterFragment;
import com.solrolix.ui.fragment.ShoppingCartFragment;
import com.solrolix.ui.login.SplashActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchReachesTheHomeTabWithTheServersGoods() {
        final MainActivity main = AppRun.launch();
        AppRun.waitUntil("the recommended goods", () -> AppRun.texts(main).contains("纯棉圆领T恤 白色"));
        // The checked radio button proves that launch ended on the home tab, not only that goods
        // were fetched.
        assertEquals(R.id.main_tab_home, ((RadioGroup) main.findViewById(R.id.main_tab_group)).getCheckedRadioButtonId());
    }

    @Test
    public void aServerVersionOtherThanTheAppsShowsTheUpdateDialogAndRefusesAForeignArchive() throws Exception {
        AppRun.server();
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager is edited before SplashActivity is built, so the app
        // reports versionName 1.0.4, which differs from the server's version and makes the splash
        // screen offer an update.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "1.0.4";
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("更新内容："));
        // While the update dialog is shown, the splash screen has not gone on to any other
        // activity.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The server's archive is not signed as this app: it is deleted, not installed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test takes isFinishing as the end of the download. After it, no activity has been
        // started and app_az.apk under APK_PATH is gone.
        AppRun.waitUntil("the download to end", splash::isFinishing);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(new File(SplashActivity.APK_PATH, "app_az.apk").exists());
    }

    @Test
    public void eachTabOpensWithItsData() throws Exception {
        AppRun.server();
        // Logging in before launch gives the distribution and me tabs a member to show. The cart
        // tab further down is only switched to, with nothing waited for.
        AppRun.login("solrolix", "123456");
        final MainActivity main = AppRun.launch();

        AppRun.tab(main, R.id.main_tab_category, CategoryFragment.class);
        AppRun.waitUntil("the categories", () -> AppRun.texts(main).contains("数码家电"));

        AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        AppRun.waitUntil("the member id", () -> AppRun.texts(main).contains("会员ID：1"));

        AppRun.tab(main, R.id.main_tab_cart, ShoppingCartFragment.class);

        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        AppRun.waitUntil("the user name", () -> AppRun.texts(main).contains("solrolix"));
    }

    @Test
    public void goodsDetailOneOpensTheCartTabAndTwoTheMeTab() {
        AppRun.server();
        // The goods_detail extra picks the tab: 1 at creation selects the cart tab, and 2
        // delivered later through onNewIntent selects the me tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("goods_detail", 1)).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_group);
        assertEquals(R.id.main_tab_cart, tabs.getCheckedRadioButtonId());
        main.onNewIntent(new Intent().putExtra("goods_detail", 2));
        assertEquals(R.id.main_tab_me, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void aRecreatedMainScreenTakesBackItsTabsInsteadOfAddingCopies() {
        AppRun.server();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.tab(screen.get(), R.id.main_tab_me, MyFragment.class);
        // recreate rebuilds the activity from its saved state. Afterwards the manager holds
        // exactly the two fragments from before (home and me), and exactly one of them is visible.
        screen.recreate();
        List<Fragment> tabs = screen.get().getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertTrue(tabs.get(0).isVisible() != tabs.get(1).isVisible());
    }
}
