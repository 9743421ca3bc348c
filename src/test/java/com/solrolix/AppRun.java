package com.solrolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrolix.ui.MainActivity;
import com.solrolix.ui.login.SplashActivity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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

    /**
     * Gives each test a fresh server state (TestShopApplication calls it as Robolectric makes the
     * application for a test): the server starts anew, from its seed, on the same port, so the
     * addresses the app has read stay right.
     */
    static void resetServer() {
        if (server != null) {
            int port = server.port();
            server.stop();
            server = ShopServer.start(port);
        }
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

    /**
     * Lets the screen settle as a user's pause would: runs the main looper until no request of the
     * app is under way and every answer is handled. Call it before a tap or a check that must not
     * race an answer still coming (a screen often sends several requests whose answers write the
     * same views or lists).
     */
    public static void settle() {
        final OkHttpClient client = ReflectionHelpers.getStaticField(OkHttpUtils.class, "CLIENT");
        waitUntil("the answers", () -> client.dispatcher().runningCallsCount() == 0
                && client.dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity goes to the back and comes to the front again, as when the user returns to it. */
    public static void comeBack(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the first goods of the main screen's home grid (纯棉圆领T恤 白色, goods 1) as a user does and
     * waits until its page shows the goods and every answer of the page is in.
     */
    public static GoodsDetailsActivity firstGoods(MainActivity main) {
        final ListView grid = (ListView) main.findViewById(R.id.my_gridview);
        waitUntil("the recommended goods", () -> grid.getChildCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        final GoodsDetailsActivity details = next(main, GoodsDetailsActivity.class);
        final TextView store = (TextView) details.findViewById(R.id.details_tv_store_name);
        waitUntil("the goods", () -> store.getText().length() > 0);
        settle();
        return details;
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

    private static int nextPhone = 1;

    /**
     * Registers a new member through the server, as RegisterActivity does (phone 1390000xxxx not
     * yet taken, password 123456, referrer 1), logs it in as {@link #login} does; returns the phone.
     */
    public static String newMember() throws IOException, JSONException {
        OkHttpClient http = new OkHttpClient();
        String api = server().root() + "/mobile/index.php?";
        while (true) {
            String phone = String.format("1390000%04d", nextPhone++);
            String sent = http.newCall(new Request.Builder().url(api + "act=connect_register&op=get_sms_captcha&type=1&phone="
                    + phone + "&hash=" + md5(phone + "YOUR_HASH_SALT")).build()).execute().body().string();
            if (new JSONObject(sent).getInt("code") != 200) {
                if (sent.contains("已被注册")) {
                    continue;
                }
                throw new AssertionError("registration refused: " + sent);
            }
            http.newCall(new Request.Builder().url(api + "act=connect_register&op=kuaishou_register")
                    .post(new FormBody.Builder().add("client", "android").add("mobilecode", server().smsCode(phone))
                            .add("pass", "123456").add("oid", "1").add("usermobile", phone).build())
                    .build()).execute().close();
            login(phone, "123456");
            return phone;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * Calls the server as the app does: act=..&op=.. with a GET, or a POST when form pairs (name,
     * value, ...) are given; returns the whole answer.
     */
    public static JSONObject api(String query, String... form) throws IOException, JSONException {
        Request.Builder request = new Request.Builder().url(server().root() + "/mobile/index.php?" + query);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        return new JSONObject(new OkHttpClient().newCall(request.build()).execute().body().string());
    }

    /**
     * Runs the steps with the app's server setting pointed at a local port that nothing listens
     * on, as when the network is down, and points it back after them.
     */
    public static void offline(Runnable steps) throws IOException {
        String live = ApiConfig.baseUrl;
        int port;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        ApiConfig.baseUrl = ApiConfig.BASE_URL = "http://127.0.0.1:" + port + "/mobile/index.php?";
        try {
            steps.run();
        } finally {
            ApiConfig.baseUrl = ApiConfig.BASE_URL = live;
        }
    }

    /**
     * Buys goods at once ("goodsId|num"; a virtual goods: goodsId and num) through the server's buy
     * steps as SubmitOrderAcitvity does, at the member's default address, and with payPassword
     * pays from the balance as the pay dialog does (null leaves it unpaid); returns the order id.
     */
    public static String buy(String key, String goodsId, int num, boolean virtual, String payPassword)
            throws IOException, JSONException {
        String paySn;
        String orderId;
        if (virtual) {
            String phone = api("act=member_vr_buy&op=buy_step2", "key", key, "goods_id", goodsId,
                    "quantity", String.valueOf(num)).getJSONObject("datas").getJSONObject("member_info").getString("member_mobile");
            JSONObject made = api("act=member_vr_buy&op=buy_step3", "key", key, "goods_id", goodsId,
                    "quantity", String.valueOf(num), "buyer_phone", phone, "buyer_msg", "").getJSONObject("datas");
            paySn = made.getString("order_sn");
            orderId = made.getString("order_id");
        } else {
            paySn = api("act=member_buy&op=buy_step2", "key", key, "cart_id", goodsId + "|" + num, "ifcart", "0",
                    "address_id", "", "pay_name", "online", "coupon", "0", "voucher", "", "pay_message", "")
                    .getJSONObject("datas").getString("pay_sn");
            orderId = null;
            org.json.JSONArray groups = api("act=member_order&op=order_list&page=100&curpage=1", "key", key,
                    "order_key", "", "state_type", "").getJSONObject("datas").getJSONArray("order_group_list");
            for (int i = 0; i < groups.length() && orderId == null; i++) {
                if (paySn.equals(groups.getJSONObject(i).getString("pay_sn"))) {
                    orderId = groups.getJSONObject(i).getJSONArray("order_list").getJSONObject(0).getString("order_id");
                }
            }
        }
        if (payPassword != null) {
            JSONObject paid = api("act=member_payment&op=alipay_native_pay", "key", key, "pay_sn", paySn,
                    "order_type", virtual ? "vr" : "real", "fr", "app", "password", payPassword, "pd_pay", "1");
            if (paid.getInt("pd_complete") != 1) {
                throw new AssertionError("not paid from the balance: " + paid);
            }
        }
        return orderId;
    }

    /**
     * Taps the view as a user does, a moment after anything before. ButterKnife's click guard (one
     * static flag for every bound view) turns itself back on in a message it posts; a test that
     * ended right after a tap leaves it off, because the host drops that message between tests,
     * so it is turned back on here first, as the passing moment would.
     */
    public static void tap(View view) {
        butterknife.internal.ClickDebounce.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view a user taps to hit the visible text under root: the text's nearest clickable view. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
