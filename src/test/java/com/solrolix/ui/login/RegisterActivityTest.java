/*
 * Exercises registration: the full path from the Me tab through the login screen to a new account
 * that then logs in, plus the refusals the form gives on its own and those the server gives. After
 * the send-code button reports success, the code is read back with AppRun.server().smsCode, so a
 * test can type the real code or one sure to differ. The coupon popup lives in its own window,
 * which popupView finds through WindowManagerGlobal rather than through the activity's views.
 */
package com.solrolix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.person.activity.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** A view of a window other than the activities' (the coupon popup). */
    private static View popupView(int id) {
        // Walks every root view the window manager knows and returns the first match; it returns
        // null while no window holds the id, which the popup wait relies on.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * All four fields are set on every call, so passing "" clears whatever an earlier fill left.
     */
    private static void fill(RegisterActivity register, String phone, String code, String password, String referrer) {
        ((EditText) register.findViewById(R.id.register_edit_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.register_edit_word)).setText(code);
        ((EditText) register.findViewById(R.id.register_edit_password)).setText(password);
        ((EditText) register.findViewById(R.id.register_edit_ksid)).setText(referrer);
    }

    /** Taps the button and returns the toast it leads to. */
    private static String toastAfter(View button) {
        // Reset so the wait below ends only on a toast shown after this tap.
        ShadowToast.reset();
        AppRun.tap(button);
        AppRun.waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void sendCode(RegisterActivity register) {
        // Only the phone needs to be filled for this button; callers read the code from the server
        // after this assert passes.
        assertEquals("已发送验证码", toastAfter(register.findViewById(R.id.register_txt_yzm)));
    }

    @Test
    public void registerFromTheLoginScreenThenLogInWithTheNewAccount() {
        MainActivity main = AppRun.launch();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        AppRun.tap(me.getView().findViewById(R.id.tv_name));
        LoginActivity login = AppRun.next(main, LoginActivity.class);
        login.findViewById(R.id.login_txt_register).performClick();
        Instrumentation life = InstrumentationRegistry.getInstrumentation();
        // Pausing the login screen before registration lets its later resume pick up what the
        // register screen hands back.
        life.callActivityOnPause(login);
        RegisterActivity register = AppRun.next(login, RegisterActivity.class);

        String phone = "13700000101";
        fill(register, phone, "", "", "");
        sendCode(register);
        // Referrer "1" is accepted by the server, unlike "99999" in the refusal test.
        fill(register, phone, AppRun.server().smsCode(phone), "pass1234", "1");
        // Clicking the agreement text also opens AgreementActivity; the refusal test shows
        // submitting without this click is refused.
        register.findViewById(R.id.regiter_txt_zxxy).performClick();
        AgreementActivity agreement = AppRun.next(register, AgreementActivity.class);
        assertTrue(AppRun.texts(agreement).contains("用户注册协议"));

        AppRun.tap(register.findViewById(R.id.register_txt_zc));
        // Registration finishes asynchronously; the popup's tv_qian view appearing marks the end,
        // and the success toast is already shown by then.
        AppRun.waitUntil("the coupon popup", () -> popupView(R.id.tv_qian) != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("20", ((TextView) popupView(R.id.tv_qian)).getText().toString());
        // Clicking relat closes the popup and finishes the register screen.
        popupView(R.id.relat).performClick();
        assertTrue(register.isFinishing());

        // Robolectric does not route the result back by itself, so the register screen's result
        // code and intent are handed to the login screen by hand; that is what fills in phone and
        // password.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(),
                shadowOf(register).getResultIntent());
        life.callActivityOnResume(login);
        assertEquals(phone, ((EditText) login.findViewById(R.id.login_edit_name)).getText().toString());
        assertEquals("pass1234", ((EditText) login.findViewById(R.id.login_edit_password)).getText().toString());
        login.findViewById(R.id.login_btn_login).performClick();
        AppRun.waitUntil("the login screen to close", login::isFinishing);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .getString("key", "").isEmpty());
    }

    @Test
    public void emptyFieldsAndAnUncheckedAgreementAreRefusedBeforeAnyCall() {
        AppRun.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View submit = register.findViewById(R.id.register_txt_zc);
        // The fields are checked in the order phone, code, password, referrer, agreement; each
        // fill leaves just one field empty, so each toast names that field, and the last fill is
        // complete with only the agreement unchecked.
        fill(register, "", "123456", "pass1234", "1");
        assertEquals("手机号码不能为空", toastAfter(submit));
        fill(register, "13700000102", "", "pass1234", "1");
        assertEquals("验证码不能为空", toastAfter(submit));
        fill(register, "13700000102", "123456", "", "1");
        assertEquals("登录密码不能为空", toastAfter(submit));
        fill(register, "13700000102", "123456", "pass1234", "");
        assertEquals("邀请码不能为空", toastAfter(submit));
        fill(register, "13700000102", "123456", "pass1234", "1");
        assertEquals("用户注册协议必须勾选", toastAfter(submit));
    }

    @Test
    public void aRegisteredPhoneAWrongOrExpiredCodeAndAnUnknownReferrerAreRefused() {
        AppRun.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View submit = register.findViewById(R.id.register_txt_zc);
        ((TextView) register.findViewById(R.id.regiter_txt_zxxy)).performClick();

        // A phone that already has an account gets no code.
        fill(register, "13800000000", "", "", "");
        // An already registered phone is refused when asking for a code, and the server holds no
        // code for it.
        assertEquals("该手机号已被注册", toastAfter(register.findViewById(R.id.register_txt_yzm)));
        assertEquals(null, AppRun.server().smsCode("13800000000"));

        String phone = "13700000103";
        fill(register, phone, "", "", "");
        sendCode(register);
        String code = AppRun.server().smsCode(phone);
        assertNotNull(code);
        fill(register, phone, code, "pass1234", "99999");
        // The referrer is refused while the code is still the right one.
        assertEquals("推荐人不存在", toastAfter(submit));
        // Picks a code sure to differ: "111111" when the real code is "000000", otherwise
        // "000000".
        fill(register, phone, code.equals("000000") ? "111111" : "000000", "pass1234", "1");
        assertEquals("验证码错误", toastAfter(submit));
        // Marks the stored code expired, so the right code is now refused as expired.
        AppRun.server().expireSms(phone);
        fill(register, phone, code, "pass1234", "1");
        assertEquals("验证码已过期，请重新获取", toastAfter(submit));
        // None of these made an account: the phone can still ask for a registration code.
        fill(register, phone, "", "", "");
        sendCode(register);
    }
}
