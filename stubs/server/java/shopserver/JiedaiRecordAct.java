// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=jiedai_record: the member's loan applications. */
final class JiedaiRecordAct {
    private JiedaiRecordAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[page, curpage, key] -> record_list[] (latest first), with hasmore and page_total.
        s.route("jiedai_record", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                int size = Math.max(1, req.getInt("page", 10));
                int curpage = Math.max(1, req.getInt("curpage", 1));
                int pageTotal = (m.loans.size() + size - 1) / size;
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (int i = (curpage - 1) * size; i < Math.min(m.loans.size(), curpage * size); i++) {
                    ShopState.LoanRecord r = m.loans.get(i);
                    list.add(obj("amount", r.amount, "total", r.total, "rate", r.rate, "name", r.name,
                            "mobile", r.mobile, "addtime", r.addtime, "checktime", r.checktime, "status", r.status,
                            "record_status", r.record_status, "note", r.note));
                }
                return Reply.page(obj("record_list", list), curpage, pageTotal);
            }
        });
    }
}
