// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

/** ShopNC's list paging: q[curpage] (from 1) and q[page] (page size, 10 when absent or 0). */
final class Paging {
    final int curpage, size, pageTotal;

    Paging(Request req, int count) {
        int p = req.getInt("page", 10);
        size = p <= 0 ? 10 : p;
        curpage = Math.max(1, req.getInt("curpage", 1));
        pageTotal = (count + size - 1) / size;
    }

    /** The items of the current page. */
    <T> List<T> slice(List<T> all) {
        int from = Math.min(all.size(), (curpage - 1) * size);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The answer: datas beside hasmore and page_total. */
    Reply reply(Object datas) {
        return Reply.page(datas, curpage, pageTotal);
    }
}
