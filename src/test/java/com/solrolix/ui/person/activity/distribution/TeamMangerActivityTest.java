/*
 * Follows a distributor's team from the "me" tab. The team screen opens on the first level, and a
 * level picker started for a result switches it to the second and third levels. pickLevel stands
 * in for that round trip: it builds the picker from the recorded intent, clicks a row and feeds
 * the picker's result back to the team screen. The counts on screen are compared with the server's
 * own answers, fetched with the same key.
 */
package com.solrolix.ui.person.activity.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.MyFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TeamMangerActivityTest {

    /** Opens the level picker from the team screen, taps the row at position and hands its answer back. */
    private static void pickLevel(TeamMangerActivity team, int position, String monthCount) {
        // Clicking the level label itself starts the picker for a result.
        team.findViewById(R.id.team_txt_leval).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(team).getNextStartedActivityForResult();
        assertEquals(TeamLevalActivity.class.getName(), asked.intent.getComponent().getClassName());
        final TeamLevalActivity picker = Robolectric.buildActivity(TeamLevalActivity.class, asked.intent).setup().get();
        final ListView rows = picker.findViewById(R.id.leval_txt_lv);
        // Six levels are listed; position 0 is the first level, so positions 1 and 2 pick the
        // second and third.
        AppRun.waitUntil("the levels", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 6);
        // The month's referral count comes from the server, so the check does not hard-code it.
        assertTrue(AppRun.texts(picker).contains("本月推荐人数 : " + monthCount));
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        // A row click finishes the picker with RESULT_OK, which is then handed back to the team
        // screen by hand.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(team).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void aDistributorBrowsesItsTeamLevelByLevel() throws Exception {
        String key = AppRun.login("solrolix", "123456");
        final MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_me, MyFragment.class);
        // member_index's answer writes the level into fxzx_txt_lname and sets the flag the tap reads
        // (levelset's answer writes the same name into tv_jibie, maybe first).
        final TextView lname = main.findViewById(R.id.fxzx_txt_lname);
        AppRun.waitUntil("the distributor level", () -> "合伙人".equals(lname.getText().toString()));
        AppRun.settle();
        AppRun.tap(main.findViewById(R.id.tv_team));
        final TeamMangerActivity team = AppRun.next(main, TeamMangerActivity.class);
        final TextView level = team.findViewById(R.id.team_txt_leval);
        // The label puts the member count in brackets after the level name; the "(1)" matches the
        // "1" in team_txt_num.
        AppRun.waitUntil("the first level", () -> "一级团队(1)".equals(level.getText().toString()));
        assertEquals("1", ((TextView) team.findViewById(R.id.team_txt_num)).getText().toString());
        assertTrue(AppRun.texts(team).contains("普通分销商"));
        assertTrue(AppRun.texts(team).contains("13800000002"));

        // The count is fetched once and reused for both picks.
        String count = AppRun.api("act=distributor_term&op=count", "key", key).getJSONObject("datas").getString("count");
        pickLevel(team, 1, count);
        AppRun.waitUntil("the second level", () -> "二级团队(1)".equals(level.getText().toString()));
        assertTrue(AppRun.texts(team).contains("13800000003"));

        // Nobody three invitations down is a distributor: the list gives way to the empty hint.
        pickLevel(team, 2, count);
        AppRun.waitUntil("the third level", () -> "三级团队(0)".equals(level.getText().toString()));
        // With no members at this level, the empty hint shows and the list is hidden.
        assertEquals(View.VISIBLE, team.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, team.findViewById(R.id.team_lv_info).getVisibility());
        // The server's answer for level 3, page 1, confirms the total of zero.
        JSONObject third = AppRun.api("act=distributor_term&curpage=1", "key", key, "level", "3");
        assertEquals(0, third.getJSONObject("datas").getInt("total"));
    }
}
