/*
 * Checks resetting a forgotten password with a text-message code. A new member is logged out, then
 * goes from the Me tab through login, the forgot screen, the code screen and the reset screen. The
 * code is taken from the test server's record of sent messages. After the reset the running
 * MainActivity shows the Me tab logged in, and the login API accepts only the new password. The
 * second test walks through each refusal and finishes with the old password still working.
 */
package com.solrolix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    /** A new member, logged out again (newMember logs it in). */
    private static String loggedOutMember() throws Exception {
        String phone = AppRun.newMember();
        // Clearing the whole "whj_login" file removes the key newMember stored, so the screens see
        // no one logged in.
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .edit().clear().commit();
        return phone;
    }

    /**
     * The login API answers 200 when it accepts and 400 when it refuses, as the assertions below
     * expect.
     */
    private static int loginCode(String phone, String password) throws Exception {
        return AppRun.api("act=login", "username", phone, "password", password, "client", "android").getInt("code");
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the toast it leads to. */
    private static String toastAfter(View view) {
        // Resetting first means the toast waited for is one this tap caused, not one left over
        // from earlier.
        ShadowToast.reset();
        AppRun.tap(view);
        AppRun.waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Moving on needs the server's answer, so the test waits for the started activity before
     * taking the code screen.
     */
    private static EndLoginActivity codeScreen(ForgetActivity forget, String phone) {
        type(forget, R.id.forget_edit_num, phone);
        forget.findViewById(R.id.forget_txt_next).performClick();
        AppRun.waitUntil("the code screen", () -> shadowOf(forget).peekNextStartedActivity() != null);
        return AppRun.next(forget, EndLoginActivity.class);
    }

    @Test
    public void resetAForgottenPasswordByTextMessageAndLandLoggedInOnTheMeTab() throws Exception {
        String phone = loggedOutMember();
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        // Tapping the name while logged out opens login. Main is paused by hand so that its later
        // onNewIntent and onResume calls follow in lifecycle order.
        AppRun.tap(me.getView().findViewById(R.id.tv_name));
        Instrumentation life = InstrumentationRegistry.getInstrumentation();
        life.callActivityOnPause(main);
        LoginActivity login = AppRun.next(main, LoginActivity.class);
        login.findViewById(R.id.login_txt_forget).performClick();
        ForgetActivity forget = AppRun.next(login, ForgetActivity.class);

        EndLoginActivity code = codeScreen(forget, phone);
        assertEquals(phone, ((TextView) code.findViewById(R.id.lend_txt_phone)).getText().toString());
        // The code typed is the one the test server recorded for this phone.
        type(code, R.id.lend_edit_word, AppRun.server().smsCode(phone));
        AppRun.tap(code.findViewById(R.id.lend_txt_next));
        AppRun.waitUntil("the reset screen", () -> shadowOf(code).peekNextStartedActivity() != null);
        EndForgetActivity reset = AppRun.next(code, EndForgetActivity.class);
        // The code screen finishes itself once it has moved on to the reset screen.
        AppRun.waitUntil("the checked code to close its screen", code::isFinishing);

        type(reset, R.id.xgpw_edit_word, "newpass1");
        reset.findViewById(R.id.xgpw_txt_argee).performClick();
        AppRun.waitUntil("the main screen", () -> shadowOf(reset).peekNextStartedActivity() != null);
        assertTrue(reset.isFinishing());
        Intent intent = shadowOf(reset).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is singleTask: the running one gets the intent, which picks the Me tab.
        life.callActivityOnNewIntent(main, intent);
        life.callActivityOnResume(main);
        assertEquals(R.id.main_tab_me, ((RadioGroup) main.findViewById(R.id.main_tab_group)).getCheckedRadioButtonId());
        // Once logged in again, the Me tab shows the member's phone as the name.
        AppRun.waitUntil("the member's name on the Me tab", () -> AppRun.texts(main).contains(phone));

        // The old password is now refused with 400 and the new one accepted with 200.
        assertEquals(400, loginCode(phone, "123456"));
        assertEquals(200, loginCode(phone, "newpass1"));
    }

    @Test
    public void aBadOrUnknownPhoneAnEmptyWrongOrExpiredCodeAndAShortPasswordAreRefused() throws Exception {
        String phone = loggedOutMember();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();

        // Seven digits fail the format check, and nothing is started.
        type(forget, R.id.forget_edit_num, "1380000");
        assertEquals("手机号码格式不正确", toastAfter(forget.findViewById(R.id.forget_txt_next)));
        assertNull(shadowOf(forget).peekNextStartedActivity());
        // An unknown phone gets no code; the screen still moves on, with the server's word.
        type(forget, R.id.forget_edit_num, "13699999999");
        assertEquals("该手机号未注册", toastAfter(forget.findViewById(R.id.forget_txt_next)));
        // No code is recorded for an unregistered phone, so smsCode returns null.
        assertNull(AppRun.server().smsCode("13699999999"));
        assertEquals("13699999999", shadowOf(forget).getNextStartedActivity().getStringExtra("phone"));

        EndLoginActivity code = codeScreen(forget, phone);
        View next = code.findViewById(R.id.lend_txt_next);
        assertEquals("验证码不能为空", toastAfter(next));
        assertNull(shadowOf(code).peekNextStartedActivity());

        String sent = AppRun.server().smsCode(phone);
        // The wrong code is chosen so that it always differs from the sent one: "111111" if the
        // sent code happens to be "000000", otherwise "000000".
        type(code, R.id.lend_edit_word, sent.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(next));
        assertFalse(code.isFinishing());
        assertNull(shadowOf(code).peekNextStartedActivity());

        // expireSms makes the recorded code stale, so typing that same code now gets the expiry
        // message instead of moving on.
        AppRun.server().expireSms(phone);
        type(code, R.id.lend_edit_word, sent);
        assertEquals("验证码已过期，请重新获取", toastAfter(next));
        assertNull(shadowOf(code).peekNextStartedActivity());

        // A new code from the resend link is good, but not for a too short password.
        assertEquals("已发送", toastAfter(code.findViewById(R.id.lend_txt_yzm)));
        // The resend link records a new code, so the code is read from the server again.
        type(code, R.id.lend_edit_word, AppRun.server().smsCode(phone));
        AppRun.tap(next);
        AppRun.waitUntil("the reset screen", () -> shadowOf(code).peekNextStartedActivity() != null);
        EndForgetActivity reset = AppRun.next(code, EndForgetActivity.class);
        AppRun.waitUntil("the checked code to close its screen", code::isFinishing);
        // Five characters is below the 6–20 range, so nothing changes and the original password
        // still logs in.
        type(reset, R.id.xgpw_edit_word, "12345");
        assertEquals("密码长度应为6-20位", toastAfter(reset.findViewById(R.id.xgpw_txt_argee)));
        assertEquals(200, loginCode(phone, "123456"));
    }
}
