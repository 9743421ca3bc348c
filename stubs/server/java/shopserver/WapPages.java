// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.Map;

/** The wap pages the app opens or shares: articles and store pages, built from the state. */
final class WapPages {
    private WapPages() {
    }

    /** The page's HTML, or null when there is no such page. */
    static String page(ShopState st, String path, Map<String, String> q) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("mp_article_show.html")) {
            ShopState.Article a = st.articles.get(q.get("article_id"));
            if (a == null) return null;
            return html(a.article_title, "<h3>" + esc(a.article_title) + "</h3><p>" + esc(a.article_date) + "</p>"
                    + a.article_content);
        }
        if (name.equals("chat_info.html")) {
            // The chat with a store's customer service; t_id is the store owner's member id.
            ShopState.Member t = st.members.get(q.get("t_id"));
            if (t == null) return null;
            String who = t.member_name, phone = "";
            for (ShopState.Store s : st.stores.values()) {
                if (s.member_id.equals(t.member_id)) {
                    who = s.store_name;
                    phone = s.store_phone;
                    break;
                }
            }
            return html(who, "<h3>" + esc(who) + " 客服</h3><p>" + esc(phone) + "</p>"
                    + "<div id=\"chat_msg\"></div><form><input name=\"t_msg\"><button>发送</button></form>");
        }
        if (name.equals("store.html")) {
            ShopState.Store s = st.stores.get(q.get("store_id"));
            if (s == null) return null;
            return html(s.store_name, "<h3>" + esc(s.store_name) + "</h3><img src=\"" + st.upload(s.store_avatar)
                    + "\"><p>" + esc(s.area_info) + "</p><p>" + esc(s.store_phone) + "</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
