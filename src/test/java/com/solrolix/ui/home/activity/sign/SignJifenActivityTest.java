/*
 * Checks the daily sign-in screen. A new member opens it from the home tab and signs in, which
 * moves the day count from 0 to 1, disables the button and adds 5 points. A second sign-in on the
 * same day is refused both on screen and by the API. The second test opens the screen with no one
 * logged in and expects it to start login and finish itself.
 */
package com.solrolix.ui.home.activity.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignJifenActivityTest {

    @Test
    public void signingInFromTheHomeTabCountsTheDayAndGivesPoints() throws Exception {
        // login returns the key that the API calls below need.
        String key = AppRun.login(AppRun.newMember(), "123456");
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.qiandao).performClick();
        final SignJifenActivity sign = AppRun.next(main, SignJifenActivity.class);
        final TextView days = sign.findViewById(R.id.sign_jifen_tv_num);
        final TextView state = sign.findViewById(R.id.sign_tv_signed);
        final RecyclerView goods = sign.findViewById(R.id.recyclerView);
        // The screen loads the sign-in state and three exchange goods from the server; waiting for
        // all of them keeps late answers from overwriting the checks that follow.
        AppRun.waitUntil("the sign-in state and the exchange goods", () -> "0天".equals(days.getText().toString())
                && "签到".equals(state.getText().toString())
                && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
                AppRun.settle();
        // Points are read before the tap and compared after it, so the difference is exactly the
        // sign-in's 5.
        int points = Integer.parseInt(AppRun.api("act=member_index&op=my_asset&key=" + key).getJSONObject("datas").getString("point"));

        sign.findViewById(R.id.sign_iv_button).performClick();
        AppRun.waitUntil("the new day count", () -> "1天".equals(days.getText().toString()));
        AppRun.settle();
        assertFalse(sign.findViewById(R.id.sign_iv_button).isEnabled());
        // Once the day is signed, the checksignin status is expected to be 0.
        assertEquals(0, AppRun.api("act=member_signin&op=checksignin&key=" + key).getJSONObject("datas").getInt("status"));
        assertEquals(points + 5, Integer.parseInt(AppRun.api("act=member_index&op=my_asset&key=" + key)
                .getJSONObject("datas").getString("point")));

        // Opened again the same day: signed already, the button stays off and a second sign-in is refused.
        final SignJifenActivity again = Robolectric.buildActivity(SignJifenActivity.class).setup().get();
        final TextView againState = again.findViewById(R.id.sign_tv_signed);
        AppRun.waitUntil("the signed-in state", () -> "今日已签到".equals(againState.getText().toString()));
        AppRun.settle();
        assertFalse(again.findViewById(R.id.sign_iv_button).isEnabled());
        JSONObject twice = AppRun.api("act=member_signin&op=signin_add&key=" + key);
        // The API refuses the second sign-in with code 400 and the same message the screen shows.
        assertEquals(400, twice.getInt("code"));
        assertEquals("今日已签到", twice.getJSONObject("datas").getString("error"));
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // The server is prepared but no one logs in, so the screen has to start LoginActivity and
        // finish straight away, without any wait.
        AppRun.server();
        SignJifenActivity sign = Robolectric.buildActivity(SignJifenActivity.class).setup().get();
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(sign.isFinishing());
    }
}
