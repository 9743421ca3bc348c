// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=distributor_commission: the member's commission entries (none for a member who is no distributor). */
final class DistributorCommissionAct {
    private DistributorCommissionAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[page, curpage, key] -> datas.{total_money: all commission earned, record_list [{addtime, desc, money, status}]}, page_total
        s.route("distributor_commission", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                BigDecimal total = BigDecimal.ZERO;
                for (ShopState.Commission c : m.commissions) total = total.add(ShopState.dec(c.money));
                Paging paging = new Paging(req, m.commissions.size());
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.Commission c : paging.slice(m.commissions)) {
                    list.add(obj("addtime", c.addtime, "desc", c.desc, "money", c.money, "status", c.status));
                }
                return paging.reply(obj("total_money", ShopState.money(total), "record_list", list));
            }
        });
    }
}
