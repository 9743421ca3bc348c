/*
 * Checks that both agreement screens load the server's agreement article (article_id 6) in their
 * WebView. XYUpActivity has that page fixed, while XYActivity takes it from the url extra and
 * picks its title by whether a name extra is present. The page itself is fetched over HTTP to
 * confirm it holds the agreement text.
 */
package com.solrolix.ui.person.activity.vipbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.person.activity.vipup.XYActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XYUpActivityTest {

    @Test
    public void theAgreementScreensShowTheServersAgreementPage() throws Exception {
        String page = AppRun.server().root() + "/wap/tmpl/mp_article_show.html?article_id=6";
        XYUpActivity up = Robolectric.buildActivity(XYUpActivity.class).setup().get();
        // The shadow WebView only records the URL it was given. That is why the URL is compared
        // here and the page is fetched separately below.
        assertEquals(page, shadowOf((WebView) up.findViewById(R.id.vip_txt_xyinfo)).getLastLoadedUrl());
        String html = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().body().string();
        assertTrue(html.contains("分销商协议"));

        // XYActivity shows the page it is given; a name picks the other title.
        Intent named = new Intent(RuntimeEnvironment.getApplication(), XYActivity.class).putExtra("url", page).putExtra("name", "x");
        XYActivity xy = Robolectric.buildActivity(XYActivity.class, named).setup().get();
        assertEquals(page, shadowOf((WebView) xy.findViewById(R.id.vip_txt_xyinfo)).getLastLoadedUrl());
        // With a name extra, whatever its value, the screen shows this title.
        assertTrue(AppRun.texts(xy).contains("星桥推荐政策"));
        XYActivity plain = Robolectric.buildActivity(XYActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XYActivity.class).putExtra("url", page)).setup().get();
        // Without a name extra, the screen falls back to 服务协议.
        assertTrue(AppRun.texts(plain).contains("服务协议"));
    }
}
