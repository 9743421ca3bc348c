/*
 * Tests the address book reached from the 我的 tab: a new address built through three nested area
 * pickers, then edited and deleted, plus the form's field checks and the login the list needs.
 * pick walks one picker level, finding the row by its shown text and returning the next screen.
 * refusedWithAnExpiredKey runs one save with a stale key before each real save, to show a server
 * refusal keeps the form open. Results are read back from the server's address_list through
 * addresses(key), so the checks cover what was stored, not only what the screens show.
 */
package com.solrolix.ui.home.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.home.activity.nnact.NAdressEditActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.home.activity.nnact.NAdressOneActivity;
import com.solrolix.ui.home.activity.nnact.NAdressThreeActivity;
import com.solrolix.ui.home.activity.nnact.NAdressTwoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdressMangerActivityTest {

    /** Taps the row of an area list that shows name; returns the screen it opens. */
    static <T extends Activity> T pick(Activity from, int listId, String name, Class<T> next) {
        // Waits for rows, then searches only the rows the list has laid out; a name outside them
        // ends in the AssertionError below.
        final ListView list = (ListView) from.findViewById(listId);
        AppRun.waitUntil("the areas of " + from.getClass().getSimpleName(), () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowHas(list.getChildAt(i), name)) {
                // The child index is passed as both position and id, which matches the adapter
                // position while the list's first row is at the top.
                list.performItemClick(list.getChildAt(i), i, i);
                return AppRun.next(from, next);
            }
        }
        throw new AssertionError("no area " + name + " in " + from.getClass().getSimpleName());
    }

    /**
     * Searches the row's view tree depth first for a TextView whose whole text equals text; a
     * partial match does not count, so "深圳" would not find "深圳市".
     */
    private static boolean rowHas(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (rowHas(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The member's stored addresses; the tests read index 0, as each member here has at most one.
     */
    private static JSONArray addresses(String key) throws Exception {
        return AppRun.api("act=member_address&op=address_list", "key", key).getJSONObject("datas").getJSONArray("address_list");
    }

    /**
     * Saves the form with a key the server no longer knows: the server's refusal shows and the
     * form stays. The member's key is put back.
     */
    private static void refusedWithAnExpiredKey(Activity form, String key) throws Exception {
        // The refusal text is fetched from the server with the same stale key, so the toast is
        // compared with the server's own message instead of a fixed string.
        String refusal = AppRun.api("act=member_address&op=address_list", "key", "expired").getJSONObject("datas")
                .getString("error");
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit()
                .putString("key", "expired").commit();
        // The toast count taken before the tap makes the wait need a new toast, so an older toast
        // with the same text cannot satisfy it.
        final int shown = ShadowToast.shownToastCount();
        form.findViewById(R.id.adressedit_txt_save).performClick();
        AppRun.waitUntil("the refusal", () -> ShadowToast.shownToastCount() > shown
                && refusal.equals(ShadowToast.getTextOfLatestToast()));
        AppRun.settle();
        // A refused save must leave the form open; the callers show it finishes after a successful
        // save.
        assertFalse(form.isFinishing());
        // The logged-in key is put back so the caller's following save succeeds; callers must pass
        // that key.
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit()
                .putString("key", key).commit();
    }

    /**
     * Goes through the 我的 tab's address row on each call, so every call starts a new manager
     * screen.
     */
    private static AdressMangerActivity open(MainActivity main) {
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        me.getView().findViewById(R.id.rl_address).performClick();
        return AppRun.next(main, AdressMangerActivity.class);
    }

    @Test
    public void anAddressIsAddedThroughTheAreaPickersEditedAndDeleted() throws Exception {
        String key = AppRun.login(AppRun.newMember(), "123456");
        MainActivity main = AppRun.launch();
        AdressMangerActivity manager = open(main);
        manager.findViewById(R.id.adress_txt_next).performClick();
        NAdressEditActivity empty = AppRun.next(manager, NAdressEditActivity.class);
        // Opening a blank form toasts the prompt to choose an area.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        type(empty, R.id.adressedit_txt_name, "李四");
        type(empty, R.id.adressedit_txt_num, "13911112222");
        empty.findViewById(R.id.adressedit_txt_adress).performClick();
        NAdressOneActivity one = AppRun.next(empty, NAdressOneActivity.class);
        // Province, city, district: the district list reuses the id change_one, and picking a
        // district returns a new edit form.
        NAdressTwoActivity two = pick(one, R.id.change_one, "广东", NAdressTwoActivity.class);
        NAdressThreeActivity three = pick(two, R.id.change_two, "深圳市", NAdressThreeActivity.class);
        NAdressEditActivity form = pick(three, R.id.change_one, "南山区", NAdressEditActivity.class);
        // The name typed before the pickers is still on the form they return to.
        assertEquals("李四", ((TextView) form.findViewById(R.id.adressedit_txt_name)).getText().toString());
        // The area text joins the three picked names with no separator: 广东 + 深圳市 + 南山区.
        assertEquals("广东深圳市南山区", ((TextView) form.findViewById(R.id.adressedit_txt_adress)).getText().toString());
        type(form, R.id.adressedit_txt_info, "科技园路1号");
        ((android.widget.CheckBox) form.findViewById(R.id.adressedit_cb)).setChecked(true);
        // The stale-key save runs first; the next save, with the key restored, is the one that
        // stores the address.
        refusedWithAnExpiredKey(form, key);
        form.findViewById(R.id.adressedit_txt_save).performClick();
        // The form finishing marks a successful save.
        AppRun.waitUntil("the form to close", form::isFinishing);
        JSONObject added = addresses(key).getJSONObject(0);
        assertEquals("李四", added.getString("true_name"));
        assertEquals("13911112222", added.getString("mob_phone"));
        assertEquals("广东深圳市南山区", added.getString("area_info"));
        assertEquals("科技园路1号", added.getString("address"));
        // These ids are checked again after the edit, to show editing the name keeps the area.
        assertEquals("20201", added.getString("area_id"));
        assertEquals("202", added.getString("city_id"));
        assertEquals("1", added.getString("is_default"));

        // The list shows it; its edit form changes the name and keeps the area.
        final AdressMangerActivity again = open(main);
        final ListView list = (ListView) again.findViewById(R.id.adress_lv);
        AppRun.waitUntil("the address list", () -> list.getChildCount() == 1);
        AppRun.settle();
        assertTrue(AppRun.texts(again).contains("广东深圳市南山区"));
        list.getChildAt(0).findViewById(R.id.adress_txt_edit).performClick();
        final AdressEditActivity edit = AppRun.next(again, AdressEditActivity.class);
        // The edit screen fills in after loading, so the save button's text is awaited before the
        // detail field is read.
        AppRun.waitUntil("the address to edit", () -> edit.findViewById(R.id.adressedit_txt_save) != null
                && "保存地址".equals(((TextView) edit.findViewById(R.id.adressedit_txt_save)).getText().toString()));
        AppRun.settle();
        assertEquals("科技园路1号", ((TextView) edit.findViewById(R.id.adressedit_txt_info)).getText().toString());
        type(edit, R.id.adressedit_txt_name, "李四四");
        // The same stale-key check runs on the edit form before its real save.
        refusedWithAnExpiredKey(edit, key);
        edit.findViewById(R.id.adressedit_txt_save).performClick();
        AppRun.waitUntil("the edit to close", edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject edited = addresses(key).getJSONObject(0);
        assertEquals("李四四", edited.getString("true_name"));
        // No other area was picked: it keeps its own.
        assertEquals("20201", edited.getString("area_id"));
        assertEquals("202", edited.getString("city_id"));

        // Deleting asks first.
        list.getChildAt(0).findViewById(R.id.adress_txt_del).performClick();
        // The positive button confirms; the wait polls the server until no address is left,
        // rethrowing request errors as AssertionError.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the server to delete it", () -> {
            try {
                return addresses(key).length() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void anAddressNeedsEveryField_andTheListNeedsALogin() throws Exception {
        String key = AppRun.login(AppRun.newMember(), "123456");
        MainActivity main = AppRun.launch();
        AdressMangerActivity manager = open(main);
        manager.findViewById(R.id.adress_txt_next).performClick();
        NAdressEditActivity empty = AppRun.next(manager, NAdressEditActivity.class);
        empty.findViewById(R.id.adressedit_txt_adress).performClick();
        NAdressOneActivity one = AppRun.next(empty, NAdressOneActivity.class);
        NAdressTwoActivity two = pick(one, R.id.change_one, "北京", NAdressTwoActivity.class);
        NAdressThreeActivity three = pick(two, R.id.change_two, "北京市", NAdressThreeActivity.class);
        NAdressEditActivity form = pick(three, R.id.change_one, "海淀区", NAdressEditActivity.class);
        // With only the area set, the first missing field reported is the detail address; once
        // that is typed, the phone; once that is typed, the name, which is never filled. Each save
        // toasts one message.
        form.findViewById(R.id.adressedit_txt_save).performClick();
        assertEquals("详细地址不能空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.adressedit_txt_info, "中关村大街2号");
        form.findViewById(R.id.adressedit_txt_save).performClick();
        assertEquals("手机号码不能空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.adressedit_txt_num, "13911114444");
        form.findViewById(R.id.adressedit_txt_save).performClick();
        assertEquals("用户名地址不能空", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server.
        assertEquals(0, addresses(key).length());
        // The server checks the same.
        JSONObject refused = AppRun.api("act=member_address&op=address_add", "key", key, "true_name", "", "mob_phone", "13911114444",
                "area_id", "10102", "city_id", "101", "area_info", "北京北京市海淀区", "address", "中关村大街2号", "is_default", "0");
        assertEquals("收货人不能为空", refused.getJSONObject("datas").getString("error"));

        // With the login cleared, the address row starts the login screen instead of the manager.
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE).edit().clear().commit();
        MyFragment me = AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        me.getView().findViewById(R.id.rl_address).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
