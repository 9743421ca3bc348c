/*
 * Checks the service-article screens opened from the distribution tab, the store chat web page and
 * the article API's refusals. Screens are judged by the title and content texts they show once
 * loaded; the API is called directly with OkHttp against AppRun.server().root(), and each reply is
 * parsed as JSON.
 */
package com.solrolix.ui.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrolix.AppRun;
import com.solrolix.R;
import com.solrolix.ui.MainActivity;
import com.solrolix.ui.fragment.PersonalCenterFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceArticlesTest {

    @Test
    public void theDistributionTabOpensEachServiceArticle() throws Exception {
        // The login comes before launch, so the app starts as that member.
        AppRun.login("solrolix", "123456");
        MainActivity main = AppRun.launch();
        AppRun.tab(main, R.id.main_tab_distribution, PersonalCenterFragment.class);

        // Each button on the distribution tab opens its own activity from main; each wait ends
        // when that screen's title appears.
        main.findViewById(R.id.person_tv_dai_money).performClick();
        final ApplyCreditActivity credit = AppRun.next(main, ApplyCreditActivity.class);
        AppRun.waitUntil("article 23", () -> AppRun.texts(credit).contains("申请授信说明"));
        assertTrue(AppRun.texts(credit).contains("示例商城"));
        assertTrue(content(credit).contains("授信额度根据会员等级与消费记录评定。"));

        main.findViewById(R.id.person_tv_fast_banka).performClick();
        final FastApplyCardActivity card = AppRun.next(main, FastApplyCardActivity.class);
        AppRun.waitUntil("article 2", () -> AppRun.texts(card).contains("快速办卡"));
        assertTrue(content(card).contains("在线填写资料即可申请信用卡"));

        main.findViewById(R.id.person_tv_jishu_teach).performClick();
        final CreditTechnologyActivity teach = AppRun.next(main, CreditTechnologyActivity.class);
        AppRun.waitUntil("article 3", () -> AppRun.texts(teach).contains("信用技术教学"));
        assertTrue(content(teach).contains("良好的还款记录是提升信用的关键。"));

        main.findViewById(R.id.person_tv_wx_kf).performClick();
        final WXCustomServiceActivity kefu = AppRun.next(main, WXCustomServiceActivity.class);
        AppRun.waitUntil("article 5", () -> AppRun.texts(kefu).contains("微信客服"));
        assertTrue(content(kefu).contains("客服工作时间：每天 9:00-21:00。"));
        // This screen also shows the service hours in jidetail_img_info_xx, apart from tv_content.
        assertTrue(((TextView) kefu.findViewById(R.id.jidetail_img_info_xx)).getText().toString()
                .contains("客服工作时间"));
    }

    @Test
    public void theStoreChatOpensTheWapChatOfTheStoreOwner() throws Exception {
        AppRun.login("solrolix", "123456");
        // As the order detail (DDXQActivity) starts it: the store owner's member id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeFuTalkActivity.class).putExtra("t_id", "1");
        KeFuTalkActivity chat = Robolectric.buildActivity(KeFuTalkActivity.class, intent).setup().get();
        // The URL the WebView last loaded is read from its shadow; it must carry the t_id from the
        // intent.
        String url = shadowOf((WebView) chat.findViewById(R.id.kefu_web_main)).getLastLoadedUrl();
        assertEquals(AppRun.server().root() + "/wap/tmpl/member/chat_info.html?t_id=1", url);
        // Fetches the same page over HTTP to check it names the store's service.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("示例自营店 客服"));
    }

    @Test
    public void memberArticlesNeedALoginAndAnExistingId() throws Exception {
        String api = AppRun.server().root() + "/mobile/index.php?";
        String key = AppRun.login("solrolix", "123456");
        // With an empty key the member endpoint answers with login "0" instead of article data.
        assertEquals("0", get(api + "act=member_mp_article&op=article_show&article_id=2&key=").getString("login"));
        // An unknown article id is refused both by the member endpoint with a valid key and by the
        // public one.
        assertEquals("文章不存在", get(api + "act=member_mp_article&op=article_show&article_id=99&key=" + key)
                .getJSONObject("datas").getString("error"));
        assertEquals("文章不存在", get(api + "act=article&op=article_show&article_id=99")
                .getJSONObject("datas").getString("error"));
    }

    private static String content(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
    }

    private static JSONObject get(String url) throws Exception {
        // Reads the whole body as one JSON object; a reply that is not JSON throws.
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }
}
