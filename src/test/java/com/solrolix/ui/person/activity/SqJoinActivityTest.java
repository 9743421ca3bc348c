/*
 * Tests the store-entry application: a member uploads certificate photos through UploadActivity,
 * asks for an SMS code and submits, and the form's checks stop incomplete or wrong applications. A
 * picked photo is answered by Gallery, a content provider registered under the test authority
 * whose query returns the path of a temp file. The storage permission is granted, then denied and
 * granted again, to cover the path where the pick waits for the permission answer. The saved login
 * key from the "whj_login" preferences is then reused to call the API directly and check that a
 * second application is refused.
 */
package com.solrolix.ui.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SqJoinActivityTest {

    /** The gallery: one picture, a file on disk, as MediaStore answers for a picked image. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before the provider is queried; it is static so the test and the provider
         * instance share it.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its uri or projection, returns one row holding the picture's
            // absolute path in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert returns null and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns null, not "", when no key is saved.
     */
    private static String key() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .getString("key", null);
    }

    @Test
    public void aMemberUploadsACertificateAndAppliesWithAnSmsCode() throws Exception {
        final String phone = AppRun.newMember();
        final MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        // Seeing the member's phone as the name shows the tab has loaded the logged-in member
        // before the tap.
        AppRun.waitUntil("the member's name", () -> AppRun.texts(main).contains(phone));
        AppRun.settle();
        AppRun.tap(main.findViewById(R.id.rl_whj_rz));
        final SqJoinActivity join = AppRun.next(main, SqJoinActivity.class);

        // The certificate photo, picked from the gallery, is uploaded at once.
        join.findViewById(R.id.sqjoin_text_ksid).performClick();
        final UploadActivity upload = AppRun.next(join, UploadActivity.class);
        // A small file is written so the picked path points at real data on disk.
        Gallery.picture = File.createTempFile("certificate", ".png");
        Files.write(Gallery.picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // Registers Gallery under the authority the result uris below use.
        Robolectric.setupContentProvider(Gallery.class, "com.solrolix.test.gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        upload.findViewById(R.id.but_certificate1).performClick();
        // The click must start an ACTION_PICK for a result; its answer is a content uri served by
        // Gallery.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.solrolix.test.gallery/images/1")));
        // The preview shows at once, while the upload completes asynchronously.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.image_certificate1).getVisibility());
        AppRun.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Without the storage permission the next pick waits for it, and goes up once it is given.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        upload.findViewById(R.id.but_certificate2).performClick();
        pick = shadowOf(upload).getNextStartedActivityForResult();
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.solrolix.test.gallery/images/1")));
        // With the permission denied, receiving the pick makes the screen ask for
        // READ_EXTERNAL_STORAGE instead of uploading.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(upload).getLastRequestedPermission().requestedPermissions[0]);
        // Counting toasts first makes the wait need a new success toast, not the one from the
        // first upload.
        final int shown = ShadowToast.shownToastCount();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric does not deliver the answer by itself, so the grant is passed to the screen
        // by hand to resume the waiting upload.
        upload.onRequestPermissionsResult(1001, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        AppRun.waitUntil("the upload after the permission", () -> ShadowToast.shownToastCount() > shown
                && "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        fill(join, R.id.sqjoin_edit_name_good, "有机大米");
        fill(join, R.id.sqjoin_edit_name_person, "赵六");
        fill(join, R.id.sqjoin_edit_phone, phone);
        AppRun.tap(join.findViewById(R.id.sqjoin_edit_getyzm));
        AppRun.waitUntil("the SMS code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server for this phone once sending has been reported.
        fill(join, R.id.sqjoin_edit_yzm, AppRun.server().smsCode(phone));
        fill(join, R.id.sqjoin_edit_biz_name, "shop" + phone);
        fill(join, R.id.sqjoin_edit_biz_pass, "654321");
        ((CheckBox) join.findViewById(R.id.is_xy)).setChecked(true);
        AppRun.tap(join.findViewById(R.id.sqjoin_img_up));
        AppRun.waitUntil("the application", join::isFinishing);
        assertEquals("已提交！等待平台审核!", ShadowToast.getTextOfLatestToast());

        // Repeats the application through the API with another biz_name; the server's refusal
        // names the earlier, still pending application.
        JSONObject again = AppRun.api("act=dis_apply", "key", key(), "products", "有机大米", "truename", "赵六",
                "usermobile", phone, "mobilecode", "000000", "weixin", "", "beizhu", "", "store", "0",
                "biz_name", "other" + phone, "biz_pass", "654321");
        assertEquals("您已提交过申请，请等待审核", again.getJSONObject("datas").getString("error"));
    }

    @Test
    public void anEmptyFieldTheAgreementABadPhoneAndAWrongCodeStopTheApplication() throws Exception {
        final String phone = AppRun.newMember();
        final SqJoinActivity join = Robolectric.buildActivity(SqJoinActivity.class).setup().get();
        // The empty form is refused at once on the device, so no wait is needed; product name is
        // the first field checked.
        AppRun.tap(join.findViewById(R.id.sqjoin_img_up));
        assertEquals("产品名称不能为空", ShadowToast.getTextOfLatestToast());

        fill(join, R.id.sqjoin_edit_name_good, "茶叶");
        fill(join, R.id.sqjoin_edit_name_person, "钱七");
        // A five-digit phone is refused when the code is requested.
        fill(join, R.id.sqjoin_edit_phone, "12345");
        AppRun.tap(join.findViewById(R.id.sqjoin_edit_getyzm));
        AppRun.waitUntil("the refused SMS", () -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));

        fill(join, R.id.sqjoin_edit_phone, phone);
        fill(join, R.id.sqjoin_edit_yzm, "000000");
        fill(join, R.id.sqjoin_edit_biz_name, "tea" + phone);
        fill(join, R.id.sqjoin_edit_biz_pass, "654321");
        // With every field filled but the agreement unchecked, the submit is refused without a
        // wait.
        AppRun.tap(join.findViewById(R.id.sqjoin_img_up));
        assertEquals("请勾选店铺入驻协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) join.findViewById(R.id.is_xy)).setChecked(true);
        // No code was requested from this form yet, so the typed "000000" is not enough and the
        // submit asks for a code first.
        AppRun.tap(join.findViewById(R.id.sqjoin_img_up));
        AppRun.waitUntil("the missing code", () -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(join.findViewById(R.id.sqjoin_edit_getyzm));
        AppRun.waitUntil("the SMS code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = AppRun.server().smsCode(phone);
        // Picks a code sure to differ from the real one, as in RegisterActivityTest.
        fill(join, R.id.sqjoin_edit_yzm, code.equals("000000") ? "111111" : "000000");
        AppRun.tap(join.findViewById(R.id.sqjoin_img_up));
        AppRun.waitUntil("the wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!join.isFinishing());
    }
}
