// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.Map;

import static shopserver.Json.obj;

/** act=distributor_level: the page that invites members to join as distributors. */
final class DistributorLevelAct {
    private DistributorLevelAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> datas.page_setting.{join_banner, join_agree_name, join_agree_link}
        s.route("distributor_level", "index", new Handler() {
            public Object handle(Request req) {
                return obj("page_setting", pageSetting(st));
            }
        });
    }

    /** The join page's settings from the seed: banner image URL and agreement article. */
    static Map<String, Object> pageSetting(ShopState st) {
        Map<String, String> p = st.seed.distributor_page;
        return obj("join_banner", st.upload(p.get("join_banner")),
                "join_agree_name", p.get("join_agree_name"),
                "join_agree_link", st.root + "/wap/tmpl/mp_article_show.html?article_id=" + p.get("join_agree_article"));
    }
}
