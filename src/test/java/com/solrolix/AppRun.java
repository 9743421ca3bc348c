package com.solrolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrolix.ui.MainActivity;
import com.solrolix.ui.login.SplashActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * Runs the app as a user would in the host: the shop server replacement on a free local port,
 * the launcher activity, and waits on the main looper while answers arrive.
 */
public final class AppRun {

    private static ShopServer server;

    private AppRun() {
    }

    /** Starts the server once and points the app's setting at it. */
    public static ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("solrolix.server", server.root());
        return server;
    }

    /** Runs the main looper, letting time pass, until the condition holds (15 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens SplashActivity and follows it to MainActivity. */
    public static MainActivity launch() {
        server();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("SplashActivity to open MainActivity",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Opens the activity that {@code from} (or a fragment of it) started last, with its intent,
     * as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in through the server, as LoginActivity does, and keeps the key where the app reads it. */
    public static String login(String name, String password) throws IOException, JSONException {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(server().root() + "/mobile/index.php?act=login")
                .post(new FormBody.Builder().add("username", name).add("password", password)
                        .add("client", "android").build())
                .build()).execute().body().string();
        String key = new JSONObject(body).getJSONObject("datas").getString("key");
        RuntimeEnvironment.getApplication().getSharedPreferences("whj_login", Context.MODE_PRIVATE)
                .edit().putString("key", key).commit();
        return key;
    }

    /** Taps a tab of the main screen and waits until its fragment shows; returns the fragment. */
    public static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        ((RadioButton) main.findViewById(tabId)).performClick();
        waitUntil(type.getSimpleName() + " to show", () -> shown(main, type) != null);
        return shown(main, type);
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
