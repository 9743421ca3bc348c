// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

/** act=member_mp_article: the articles of the member centre's service pages (members only). */
final class MemberMpArticleAct {
    private MemberMpArticleAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, article_id] -> the article, as article/article_show.
        s.route("member_mp_article", "article_show", new Handler() {
            public Object handle(Request req) throws ApiError {
                req.user();
                return ArticleAct.show(st, req.get("article_id"));
            }
        });
    }
}
