// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.Map;

import static shopserver.Json.obj;

/** act=article: the shop's articles, open to everyone. */
final class ArticleAct {
    private ArticleAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[article_id] -> the article and the site name.
        s.route("article", "article_show", new Handler() {
            public Object handle(Request req) throws ApiError {
                return show(st, req.get("article_id"));
            }
        });
    }

    /** The article's fields as article_show sends them; an error when there is no such article. */
    static Map<String, Object> show(ShopState st, String id) throws ApiError {
        ShopState.Article a = st.articles.get(id);
        if (a == null) throw new ApiError("文章不存在");
        return obj("article_id", a.article_id, "article_title", a.article_title, "article_date", a.article_date,
                "article_content", a.article_content, "site_name", st.seed.site_name);
    }
}
