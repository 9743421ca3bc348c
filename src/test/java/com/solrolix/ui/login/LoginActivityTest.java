/*
 * Drives the login screen end to end under Robolectric: a member logs in from the Me tab and logs
 * out again in settings, bad credentials are refused, and the back key either closes the form or
 * opens the main screen. Success is judged by the "key" entry in the "whj_login" shared
 * preferences, which savedKey reads, and by the texts the main screen shows. The Instrumentation
 * pause and resume calls around each child screen play the lifecycle the main activity would go
 * through, so its header can refresh when it is resumed.
 */
package com.solrolix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.person.activity.setting.SettingActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Returns "" rather than null when no key is stored, so callers check for an empty string.
     */
    private static String savedKey() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .getString("key", "");
    }

    /**
     * Sets both form fields directly by id; no key events are sent.
     */
    private static void type(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.login_edit_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText(password);
    }

    @Test
    public void logInFromTheMeTabThenLogOutInSettings() {
        final MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        assertTrue(AppRun.texts(main).contains("请登录"));

        AppRun.tap(me.getView().findViewById(R.id.tv_name));
        Instrumentation life = InstrumentationRegistry.getInstrumentation();
        // Pausing main before the login screen opens lets the later resume act like a real return
        // from another activity.
        life.callActivityOnPause(main);
        final LoginActivity login = AppRun.next(main, LoginActivity.class);
        type(login, "solrolix", "123456");
        login.findViewById(R.id.login_btn_login).performClick();
        // Login is answered asynchronously, so the test polls until the activity finishes before
        // reading the stored key.
        AppRun.waitUntil("the login screen to close", login::isFinishing);
        assertFalse(savedKey().isEmpty());

        // Resuming main is what makes it show the logged-in member's name in place of the
        // logged-out prompt.
        life.callActivityOnResume(main);
        AppRun.waitUntil("the user name", () -> AppRun.texts(main).contains("solrolix"));
        assertFalse(AppRun.texts(main).contains("请登录"));

        AppRun.tap(me.getView().findViewById(R.id.iv_setting));
        life.callActivityOnPause(main);
        SettingActivity setting = AppRun.next(main, SettingActivity.class);
        AppRun.tap(setting.findViewById(R.id.setting_rl_cancel));
        // The logout entry first asks for confirmation in an alert dialog; its positive button
        // performs the logout.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the finish, the cleared key
        // and the toast are all in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertEquals("", savedKey());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // After logout, settings starts the login screen again; next asserts that start.
        AppRun.next(setting, LoginActivity.class);

        life.callActivityOnResume(main);
        AppRun.waitUntil("the logged-out header", () -> AppRun.texts(main).contains("请登录"));
        assertFalse(AppRun.texts(main).contains("solrolix"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldKeepsTheFormAndSavesNoKey() throws Exception {
        // The preferences are cleared after newMember, so the loop starts with no saved key
        // whatever that call stored.
        String phone = AppRun.newMember();
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .edit().clear().commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Four refused cases: a wrong password, an empty name, an empty password and an unknown
        // name. Each must give the same toast, keep the form open, clear the password field and
        // store no key.
        for (String[] entry : new String[][] {{phone, "654321"}, {"", "123456"}, {phone, ""}, {"nobody", "123456"}}) {
            // Resetting first lets the wait tell this round's toast from the previous round's.
            ShadowToast.reset();
            type(login, entry[0], entry[1]);
            login.findViewById(R.id.login_btn_login).performClick();
            AppRun.waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
            assertEquals("", ((EditText) login.findViewById(R.id.login_edit_password)).getText().toString());
            assertEquals("", savedKey());
        }

        // solrolix's phone number logs in as well as the name, typed before a pause.
        type(login, "13800000000", "123456");
        AppRun.comeBack(login);
        login.findViewById(R.id.login_btn_login).performClick();
        AppRun.waitUntil("the login screen to close", login::isFinishing);
        assertFalse(savedKey().isEmpty());
        // Once a key is saved the screen closes as soon as it opens.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }

    @Test
    public void backTwiceOpensTheMainScreenAndBackOnceClosesTheFormAMomentLater() {
        AppRun.server();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
        AppRun.next(login, MainActivity.class);

        // A fresh form pressed back only once finishes after a delay, so the test waits for it,
        // and it starts no other activity.
        LoginActivity once = Robolectric.buildActivity(LoginActivity.class).setup().get();
        once.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AppRun.waitUntil("the form to close", once::isFinishing);
        assertNull(shadowOf(once).peekNextStartedActivity());
    }
}
