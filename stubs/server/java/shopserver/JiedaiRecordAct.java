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
                Paging p = new Paging(req, m.loans.size());
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.LoanRecord r : p.slice(m.loans)) {
                    list.add(obj("amount", r.amount, "total", r.total, "rate", r.rate, "name", r.name,
                            "mobile", r.mobile, "addtime", r.addtime, "checktime", r.checktime, "status", r.status,
                            "record_status", r.record_status, "note", r.note));
                }
                return p.reply(obj("record_list", list));
            }
        });
    }
}
