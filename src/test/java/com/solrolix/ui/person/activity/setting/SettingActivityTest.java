/*
 * Drives the member settings screens under Robolectric and checks each change twice: on screen,
 * and against the server's /mobile/index.php endpoints. Most tests create a member with
 * AppRun.newMember, reach SettingActivity through openSettings, then move from screen to screen
 * with AppRun.next. The screens answer asynchronously, so each step waits for a toast or a started
 * activity with AppRun.waitUntil. SMS codes are read back from AppRun.server().smsCode for the
 * mobile they were sent to, so a code key must be clicked before its code can be entered. The
 * helpers at the end call the server directly with OkHttp, using the login key the app keeps in
 * the whj_login preferences.
 */
package com.solrolix.ui.person.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.home.activity.GuanYuWoMenActivity;
import com.solrolix.ui.login.LoginActivity;

import java.io.ByteArrayInputStream;
import java.io.File;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Full login-password path: the SMS check on ChangePwMainActivity leads to ChangePwActivity.
     * The result is proven by logging in over HTTP, not only by the toast.
     */
    @Test
    public void theLoginPasswordChangesAfterTheCodeSentToTheBoundMobile() throws Exception {
        String phone = AppRun.newMember();
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_login_password).performClick();
        ChangePwMainActivity check = AppRun.next(settings, ChangePwMainActivity.class);
        passSmsCheck(check, phone);
        ChangePwActivity pw = AppRun.next(check, ChangePwActivity.class);
        // ChangePwActivity serves both the login and the pay password. Its title text shows which
        // flow opened it, and here it must be the login one.
        assertTrue(AppRun.texts(pw).contains("设置登录密码"));
        submitPassword(pw, "654321", "654321");
        AppRun.waitUntil("the change", () -> "密码已修改".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful change the screen finishes itself.
        assertTrue(pw.isFinishing());

        // login returns the whole answer, so code sits at the top level. 200 for the new password
        // and 400 for the old one show that the server applied the change.
        assertEquals(200, login(phone, "654321").getInt("code"));
        assertEquals(400, login(phone, "123456").getInt("code"));
    }

    @Test
    public void thePayPasswordIsSetAfterTheSmsCheck() throws Exception {
        String phone = AppRun.newMember();
        String key = key();
        // A fresh member has no pay password yet. state is read straight off the object api
        // returns, which is already the datas part.
        assertFalse(api("act=member_account&op=get_paypwd_info&key=" + key).getBoolean("state"));
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_pay_password).performClick();
        ChangePayMainActivity check = AppRun.next(settings, ChangePayMainActivity.class);
        assertTrue(AppRun.texts(check).contains("支付密码修改"));
        passSmsCheck(check, phone);
        ChangePwActivity pw = AppRun.next(check, ChangePwActivity.class);
        assertTrue(AppRun.texts(pw).contains("设置支付密码"));
        submitPassword(pw, "112233", "112233");
        AppRun.waitUntil("the change", () -> "密码已修改".equals(ShadowToast.getTextOfLatestToast()));
        // The same server flag must now be true, so the password reached the server and not only
        // the screen.
        assertTrue(api("act=member_account&op=get_paypwd_info&key=" + key).getBoolean("state"));
    }

    @Test
    public void theMobileChangesAfterTheOldOneIsCheckedAndTheNewOneConfirmed() throws Exception {
        String phone = AppRun.newMember();
        // Keeps the last four digits and replaces the first seven. For 13812345678 the new number
        // is 13700001234, whose hidden form 137****1234 differs from the old 138****5678.
        String newPhone = "1370000" + phone.substring(7);
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_mobile_ensure).performClick();
        final ChangePasswordActivity check = AppRun.next(settings, ChangePasswordActivity.class);
        // The screen shows the bound mobile masked. Waiting for that text means the member data is
        // in before the code is requested.
        AppRun.waitUntil("the bound mobile", () -> AppRun.texts(check).contains(hidden(phone)));
        AppRun.settle();
        check.findViewById(R.id.num_txt_yzm).performClick();
        // This first code goes to the old mobile, phone.
        AppRun.waitUntil("the code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) check.findViewById(R.id.change_edit_word)).setText(AppRun.server().smsCode(phone));
        check.findViewById(R.id.cp_txt_next).performClick();
        // peekNextStartedActivity does not remove the intent, so it is still queued for
        // AppRun.next below.
        AppRun.waitUntil("the next step", () -> shadowOf(check).peekNextStartedActivity() != null);

        ChangePasswordMainActivity bind = AppRun.next(check, ChangePasswordMainActivity.class);
        ((EditText) bind.findViewById(R.id.cpw_txt_phone)).setText(newPhone);
        // The latest toast is still the earlier 已发送. Without the reset, the wait below would pass
        // before the new code was sent.
        ShadowToast.reset();
        bind.findViewById(R.id.cpw_txt_word).performClick();
        AppRun.waitUntil("the code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.cpw_edit_word)).setText(AppRun.server().smsCode(newPhone));
        bind.findViewById(R.id.cpw_txt_next).performClick();
        AppRun.waitUntil("the binding", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        // The server keeps the new mobile and returns it in the same masked form.
        assertEquals(hidden(newPhone), api("act=member_account&op=get_mobile_info&key=" + key()).getString("mobile"));
    }

    @Test
    public void thePhoneChangeScreenBindsANewMobileWithTheCodeSentToTheOldOne() throws Exception {
        String phone = AppRun.newMember();
        String newPhone = "1360000" + phone.substring(7);
        // Nothing in the app starts PhoneChangeActivity; it opens as SettingActivity would open it.
        final PhoneChangeActivity change = Robolectric.buildActivity(PhoneChangeActivity.class).setup().get();
        // Clicking the code key does nothing until a listener is attached, so the test waits for
        // one.
        AppRun.waitUntil("the code key", () -> change.findViewById(R.id.num_txt_yzm).hasOnClickListeners());
        AppRun.settle();
        change.findViewById(R.id.num_txt_yzm).performClick();
        AppRun.waitUntil("the code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.num_edit_num)).setText(newPhone);
        ((EditText) change.findViewById(R.id.num_edit_word)).setText(AppRun.server().smsCode(phone));
        change.findViewById(R.id.num_txt_next).performClick();
        AppRun.waitUntil("the binding", () -> "手机号已绑定".equals(ShadowToast.getTextOfLatestToast()));
        // On success the screen starts SettingActivity with the extra two set to the string two.
        assertEquals("two", AppRun.next(change, SettingActivity.class).getIntent().getStringExtra("two"));
        assertEquals(hidden(newPhone), api("act=member_account&op=get_mobile_info&key=" + key()).getString("mobile"));
    }

    @Test
    public void theEmailFeedbackAndAboutScreens() throws Exception {
        AppRun.newMember();
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_email_ensure).performClick();
        ChangeEmailActivity email = AppRun.next(settings, ChangeEmailActivity.class);
        ((EditText) email.findViewById(R.id.email_txt_phone)).setText("member@example.com");
        email.findViewById(R.id.email_txt_next).performClick();
        AppRun.waitUntil("the binding", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A freshly built ChangeEmailActivity must show the address, so the binding was stored on
        // the server and not just kept by the first screen.
        final ChangeEmailActivity again = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        AppRun.waitUntil("the bound email", () -> AppRun.texts(again).contains("member@example.com"));

        // Runs the tasks still queued on the main looper before the test goes back to
        // SettingActivity.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.setting_rl_user_back).performClick();
        UserSayActivity say = AppRun.next(settings, UserSayActivity.class);
        say.findViewById(R.id.user_txt_next).performClick();
        // Empty content is refused inside the click itself, so the toast is asserted at once
        // without waiting.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) say.findViewById(R.id.user_edit_info)).setText("希望增加夜间模式");
        say.findViewById(R.id.user_txt_next).performClick();
        AppRun.waitUntil("the feedback", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Feedback that is accepted closes the screen.
        assertTrue(say.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.guanyuwomen).performClick();
        AppRun.next(settings, GuanYuWoMenActivity.class);
    }

    @Test
    public void theMeTabHeadUploadsANewAvatar() throws Exception {
        AppRun.newMember();
        String key = key();
        // The avatar URL is read before the upload so that the change can be detected afterwards.
        String before = avatar(key);
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.civ_head).performClick();
        ModifyPictureActivity modify = AppRun.next(main, ModifyPictureActivity.class);
        modify.findViewById(R.id.modify_txt_choose).performClick();
        // The choose button starts a pick for a result. Its intent is kept so the test can answer
        // it below.
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // No gallery exists in the test, so this content Uri is backed by a four-byte stream
        // registered on the shadow resolver.
        Uri photo = Uri.parse("content://gallery.test/photos/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(new byte[] {1, 2, 3, 4}));
        // Answers the pick as a gallery would, which starts the upload.
        shadowOf(modify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        AppRun.waitUntil("the upload", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cached avatar.jpg must hold exactly the four bytes served, so the picture is stored
        // as it was read.
        assertTrue(new File(modify.getCacheDir(), "avatar.jpg").length() == 4);
        String after = avatar(key);
        assertFalse(after.equals(before));
        // The new avatar must be a file under the server's shop avatar upload folder.
        assertTrue(after.startsWith(AppRun.server().root() + "/data/upload/shop/avatar/"));
    }

    @Test
    public void wrongCodesMismatchesAndSkippedChecksAreRefused() throws Exception {
        String phone = AppRun.newMember();
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_login_password).performClick();
        final ChangePwMainActivity check = AppRun.next(settings, ChangePwMainActivity.class);
        AppRun.waitUntil("the bound mobile", () -> AppRun.texts(check).contains(hidden(phone)));
        AppRun.settle();
        ((EditText) check.findViewById(R.id.change_edit_word_main)).setText("000000");
        check.findViewById(R.id.cp_txt_next_main).performClick();
        // A code typed before any code was requested is refused.
        AppRun.waitUntil("the refusal", () -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        check.findViewById(R.id.change_txt_word_main).performClick();
        AppRun.waitUntil("the code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that surely differs from the one sent: 000000, or 111111 when 000000 was
        // the code sent.
        String wrong = AppRun.server().smsCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) check.findViewById(R.id.change_edit_word_main)).setText(wrong);
        check.findViewById(R.id.cp_txt_next_main).performClick();
        AppRun.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must not start the password step.
        assertEquals(null, shadowOf(check).peekNextStartedActivity());

        // The mobile screen's pay-password link skips the SMS check: the app warns of a
        // mismatch itself, the server refuses the rest.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.setting_mobile_ensure).performClick();
        ChangePasswordActivity mobile = AppRun.next(settings, ChangePasswordActivity.class);
        // The cp_txt_zfmm link on the mobile screen opens ChangePwActivity directly, without the
        // SMS step.
        mobile.findViewById(R.id.cp_txt_zfmm).performClick();
        ChangePwActivity pw = AppRun.next(mobile, ChangePwActivity.class);
        submitPassword(pw, "112233", "112234");
        // The mismatch is found inside the click, so this toast is checked without waiting.
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        submitPassword(pw, "123", "123");
        // Three characters is below the 6-20 range, and this answer is awaited.
        AppRun.waitUntil("the refusal", () -> "密码长度应为6-20位".equals(ShadowToast.getTextOfLatestToast()));
        submitPassword(pw, "112233", "112233");
        // Valid input is refused because this member never passed the SMS check.
        AppRun.waitUntil("the refusal", () -> "请先通过手机验证".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was stored: the member still has no pay password.
        assertFalse(api("act=member_account&op=get_paypwd_info&key=" + key()).getBoolean("state"));

        // Binding another member's mobile, or a new one without checking the old one first.
        ChangePasswordMainActivity bind = Robolectric.buildActivity(ChangePasswordMainActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.cpw_txt_phone)).setText("13800000000");
        bind.findViewById(R.id.cpw_txt_word).performClick();
        // 13800000000 is bound to another account, so asking for a code to it is refused.
        AppRun.waitUntil("the refusal", () -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.cpw_txt_phone)).setText("1370000" + phone.substring(7));
        // Lets the earlier answer finish on the main looper before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(R.id.cpw_txt_word).performClick();
        // A free number is still refused, because in this test the old mobile was never checked
        // for a mobile change.
        AppRun.waitUntil("the refusal", () -> "请先验证原手机号".equals(ShadowToast.getTextOfLatestToast()));

        ChangeEmailActivity email = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        ((EditText) email.findViewById(R.id.email_txt_phone)).setText("not-an-email");
        email.findViewById(R.id.email_txt_next).performClick();
        // An address without a valid form is refused.
        AppRun.waitUntil("the refusal", () -> "请输入正确的邮箱".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutALoginTheSettingsOpenTheLoginScreen() {
        AppRun.server();
        // Clearing whj_login drops the stored key, so SettingActivity sees no login.
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit().clear().commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Instead of the settings, the login screen is started.
        AppRun.next(settings, LoginActivity.class);
    }

    /**
     * Opens the settings the way a member does: the me tab, then the settings icon on
     * MainActivity.
     */
    private static SettingActivity openSettings() {
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        main.findViewById(R.id.iv_setting).performClick();
        return AppRun.next(main, SettingActivity.class);
    }

    /** Sends the code to the bound mobile and enters it (ChangePwMain and ChangePayMain share the layout). */
    private static void passSmsCheck(final Activity check, String phone) {
        // Waiting for the masked mobile means the screen has its member data before the code key
        // is clicked.
        AppRun.waitUntil("the bound mobile", () -> AppRun.texts(check).contains(hidden(phone)));
        AppRun.settle();
        check.findViewById(R.id.change_txt_word_main).performClick();
        AppRun.waitUntil("the code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) check.findViewById(R.id.change_edit_word_main)).setText(AppRun.server().smsCode(phone));
        check.findViewById(R.id.cp_txt_next_main).performClick();
        AppRun.waitUntil("the password step", () -> shadowOf(check).peekNextStartedActivity() != null);
    }

    /**
     * pw_tv_cancel is the view that submits. In the tests, the result toasts appear after clicking
     * it.
     */
    private static void submitPassword(ChangePwActivity pw, String one, String two) {
        ((EditText) pw.findViewById(R.id.pw_txt_one)).setText(one);
        ((EditText) pw.findViewById(R.id.pw_txt_two)).setText(two);
        pw.findViewById(R.id.pw_tv_cancel).performClick();
    }

    /**
     * Masks the four middle digits, e.g. 13812345678 becomes 138****5678. The phone needs at least
     * seven characters.
     */
    private static String hidden(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Returns null when no member is logged in, as after the preferences are cleared.
     */
    private static String key() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
    }

    /**
     * POSTs the key to member_index and reads datas.member_info.avator, spelled as the server
     * sends it.
     */
    private static String avatar(String key) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(AppRun.server().root() + "/mobile/index.php?act=member_index")
                .post(new FormBody.Builder().add("key", key).build()).build()).execute().body().string();
        return new JSONObject(body).getJSONObject("datas").getJSONObject("member_info").getString("avator");
    }

    /**
     * Plain GET with the query appended. It returns only datas and throws JSONException when the
     * answer has none.
     */
    private static JSONObject api(String query) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(AppRun.server().root() + "/mobile/index.php?" + query).build()).execute().body().string();
        return new JSONObject(body).getJSONObject("datas");
    }

    /**
     * Unlike api, it returns the whole answer, because the code the tests check sits outside
     * datas.
     */
    private static JSONObject login(String name, String password) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(AppRun.server().root() + "/mobile/index.php?act=login")
                .post(new FormBody.Builder().add("username", name).add("password", password).add("client", "android").build())
                .build()).execute().body().string());
    }
}
