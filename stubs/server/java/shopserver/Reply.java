// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A whole answer: {"code":..., [extra top-level fields such as page_total,] "datas":...}, or a
 * plain text body (HTML pages such as goods/goods_body).
 */
public class Reply {
    final int code;
    final Map<String, Object> top = new LinkedHashMap<String, Object>();
    final Object datas;
    String rawBody;
    String contentType = "application/json; charset=utf-8";

    public Reply(int code, Object datas) {
        this.code = code;
        this.datas = datas;
    }

    public static Reply ok(Object datas) {
        return new Reply(200, datas);
    }

    /** A list answer with ShopNC's paging fields (hasmore, page_total) beside datas. */
    public static Reply page(Object datas, int curpage, int pageTotal) {
        Reply r = ok(datas);
        r.top.put("hasmore", curpage < pageTotal);
        r.top.put("page_total", pageTotal);
        return r;
    }

    public static Reply html(String html) {
        Reply r = ok(null);
        r.rawBody = html;
        r.contentType = "text/html; charset=utf-8";
        return r;
    }

    String body() {
        if (rawBody != null) return rawBody;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.putAll(top);
        m.put("datas", datas);
        return Json.GSON.toJson(m);
    }
}
