/*
 * Tests the loan-limit screen, the application form and its records, and the server's own checks
 * on applications. The UI test logs in as a member with a limit, fills SqdkActivity, uploads three
 * ID photos through the album-then-crop flow, and checks the reduced limit and the record list.
 * The second test covers a member with no limit and the form's local refusals, then sends
 * upload_pic and apply requests straight to the server with OkHttp to check its refusals and that
 * they leave the limit unchanged.
 */
package com.solrolix.ui.person.activity.applyloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.PersonalCenterFragment;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewSqActivityTest {

    @Test
    public void aDistributorAppliesForALoanWithThreeIdPhotosAndSeesItInTheRecords() throws Exception {
        AppRun.login("solrolix", "123456");
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);
        main.findViewById(R.id.person_tv_dai_shouxin).performClick();
        final NewSqActivity limit = AppRun.next(main, NewSqActivity.class);
        // Grade V2: 5000, less the 1000 paid out (the rejected 2000 does not count).
        AppRun.waitUntil("the limit", () -> AppRun.texts(limit).contains("4000.00"));
        AppRun.settle();
        // With a limit the info note stays hidden.
        assertEquals(View.GONE, limit.findViewById(R.id.sqdk_txt_info).getVisibility());

        limit.findViewById(R.id.sqdk_txt_sq).performClick();
        final SqdkActivity form = AppRun.next(limit, SqdkActivity.class);
        // The limit reaches the form as the "amount" extra, with two decimals.
        assertEquals("4000.00", form.getIntent().getStringExtra("amount"));
        // The amount is typed with a thousands comma; the records show it as 3000.00.
        text(form, R.id.sq_txt_money, "3,000");
        text(form, R.id.sq_txt_name, "张三");
        text(form, R.id.sq_txt_num, "13800000000");
        text(form, R.id.sq_txt_id, "110101199001011234");
        text(form, R.id.sq_txt_zfb, "13800000000");
        // Each string is the log tag photo waits on after that slot's upload.
        photo(form, R.id.sq_img_one, "firstImg+++");
        photo(form, R.id.sq_img_two, "secondImg+++");
        photo(form, R.id.sq_img_three, "threeImg+++");
        form.findViewById(R.id.sq_txt_agree).performClick();
        AppRun.waitUntil("the application", () -> form.isFinishing());
        assertEquals("已提交贷款申请,请等待管理员审核", ShadowToast.getTextOfLatestToast());

        final NewSqActivity after = AppRun.next(form, NewSqActivity.class);
        // 4000.00 less the 3000.00 just applied for leaves 1000.00, so a pending application
        // already counts against the limit.
        AppRun.waitUntil("the smaller limit", () -> AppRun.texts(after).contains("1000.00"));
        AppRun.settle();
        after.findViewById(R.id.sqdk_txt_jl).performClick();
        final DkjlActivity records = AppRun.next(after, DkjlActivity.class);
        final ListView list = (ListView) records.findViewById(R.id.dkjl_lv_main);
        AppRun.waitUntil("the records", () -> list.getAdapter() != null);
        AppRun.settle();
        // Three records: the new pending one comes first, and the third carries a rejection
        // reason.
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("待审核", ((TextView) first.findViewById(R.id.jl_txt_state)).getText().toString());
        assertEquals("¥3000.00", ((TextView) first.findViewById(R.id.jl_txt_money)).getText().toString());
        // Interest of 90.00 is 3% of 3000.00, leaving 3000.00 - 90.00 = 2910.00 paid out.
        assertEquals("申请贷款3000.00元；扣除利息90.00元；实际到账2910.00元；",
                ((TextView) first.findViewById(R.id.jl_txt_mx)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.jl_ll_shtime).getVisibility());
        assertEquals("身份证照片不清晰", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.jl_txt_bhyy)).getText().toString());
    }

    @Test
    public void aMemberWithoutALimitSeesNoneAndTheFormAndServerRefuseIncompleteApplications() throws Exception {
        AppRun.login("13800000001", "123456");
        final NewSqActivity none = Robolectric.buildActivity(NewSqActivity.class).setup().get();
        // The records button gets its click listener only once the limit reply has been handled,
        // so the listener marks the answer's arrival.
        AppRun.waitUntil("the answer", () -> none.findViewById(R.id.sqdk_txt_jl).hasOnClickListeners());
        AppRun.settle();
        assertEquals("¥ 0", ((TextView) none.findViewById(R.id.sqdk_txt_money)).getText().toString());
        assertEquals(View.VISIBLE, none.findViewById(R.id.sqdk_txt_info).getVisibility());
        // With no limit, the note shows and the apply button is hidden.
        assertEquals(View.GONE, none.findViewById(R.id.sqdk_txt_sq).getVisibility());

        SqdkActivity form = Robolectric.buildActivity(SqdkActivity.class).setup().get();
        form.findViewById(R.id.sq_txt_agree).performClick();
        // Amount is the first local check; once the text fields are filled, the missing front ID
        // photo is the next.
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        text(form, R.id.sq_txt_money, "100");
        text(form, R.id.sq_txt_name, "李四");
        text(form, R.id.sq_txt_num, "13800000001");
        text(form, R.id.sq_txt_id, "110101199001011234");
        text(form, R.id.sq_txt_zfb, "13800000001");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.sq_txt_agree).performClick();
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());

        String key = AppRun.login("solrolix", "123456");
        // num_4 is read as the remaining limit before the refused calls and compared again after
        // them.
        String left = get("act=jiedai_edu&key=" + key).getString("num_4");
        // This picture name was not returned by upload_pic, and the server refuses it.
        assertEquals("请上传身份证照片", apply(key, "100", "jiedai/1_1.jpg", "110101199001011234"));
        String pic = upload(key);
        // One unit more than the remaining limit is refused.
        assertEquals("申请金额超过可贷款额度", apply(key, new java.math.BigDecimal(left).add(java.math.BigDecimal.ONE).toPlainString(), pic, "110101199001011234"));
        assertEquals("请输入正确的贷款金额", apply(key, "abc", pic, "110101199001011234"));
        assertEquals("请输入正确的身份证号", apply(key, "100", pic, "1101"));
        assertEquals(left, get("act=jiedai_edu&key=" + key).getString("num_4"));
        AppRun.login("13800000001", "123456");
        // Logs back in as the member without a limit and uses the key the login saved.
        assertEquals("您暂无可申请的贷款额度", apply(prefsKey(), "100", pic, "110101199001011234"));
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Picks a photo from the album for the slot, crops it, and waits for its upload. */
    private static void photo(SqdkActivity form, int slot, String uploadLog) {
        // Idling first finishes earlier uploads' posted work, so the dialog this click opens is
        // the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(slot).performClick();
        // The second item of the chooser dialog must start an ACTION_PICK for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/photos/" + slot)));
        // After the pick, the form starts the crop action; its answer carries a 100 by 100 bitmap
        // under "data".
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        AppRun.waitUntil("the upload of " + uploadLog, () -> !ShadowLog.getLogsForTag(uploadLog).isEmpty());
    }

    private static String prefsKey() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
    }

    /**
     * Uploads three bytes as a JPEG named sqdk.jpg in the sfz_pic part and returns the file_name
     * the server assigns, for use in apply.
     */
    private static String upload(String key) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("key", key)
                .addFormDataPart("sfz_pic", "sqdk.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1, 2, 3}))
                .build();
        return call(new Request.Builder().url(api("act=jiedai_apply&op=upload_pic")).post(body).build())
                .getJSONObject("datas").getString("file_name");
    }

    /** The server's error for the application, or "" when it is accepted. */
    private static String apply(String key, String amount, String pic, String codeid) throws Exception {
        // The same picture is sent for all three photo fields; only amount, picture and codeid
        // vary between callers.
        FormBody form = new FormBody.Builder().add("amount", amount).add("code_fimg", pic).add("code_scimg", pic)
                .add("code_zimg", pic).add("codeid", codeid).add("jiedaibao", "13800000000").add("key", key)
                .add("mobile", "13800000000").add("name", "张三").build();
        // optString yields "" when the reply has no error field, so an accepted application
        // returns "".
        return call(new Request.Builder().url(api("act=jiedai_apply&op=apply")).post(form).build())
                .getJSONObject("datas").optString("error");
    }

    private static JSONObject get(String query) throws Exception {
        return call(new Request.Builder().url(api(query)).build()).getJSONObject("datas");
    }

    private static String api(String query) {
        return AppRun.server().root() + "/mobile/index.php?" + query;
    }

    private static JSONObject call(Request request) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }
}
