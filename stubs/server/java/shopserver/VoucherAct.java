// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=voucher: the vouchers (代金券) a store gives out. */
final class VoucherAct {
    private VoucherAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[gettype (free), store_id] -> voucher_list: the store's templates of that kind that
        // run now and have vouchers left.
        s.route("voucher", "voucher_tpl_list", new Handler() {
            public Object handle(Request req) {
                String gettype = req.get("gettype").isEmpty() ? "free" : req.get("gettype");
                List<Object> list = new ArrayList<Object>();
                for (ShopState.VoucherTemplate t : claimable(st, req.get("store_id"))) {
                    if (t.voucher_t_gettype.equals(gettype)) list.add(row(t));
                }
                return obj("voucher_list", list);
            }
        });
    }

    /** The store's voucher templates that run now and have vouchers left. */
    static List<ShopState.VoucherTemplate> claimable(ShopState st, String storeId) {
        List<ShopState.VoucherTemplate> list = new ArrayList<ShopState.VoucherTemplate>();
        for (ShopState.VoucherTemplate t : st.voucherTemplates.values()) {
            if (t.store_id.equals(storeId) && ShopState.running(t.voucher_t_start_date, t.voucher_t_end_date)
                    && t.voucher_t_giveout < t.voucher_t_total) {
                list.add(t);
            }
        }
        return list;
    }

    static Map<String, Object> row(ShopState.VoucherTemplate t) {
        return obj("voucher_t_id", t.voucher_t_id, "voucher_t_title", t.voucher_t_title,
                "voucher_t_store_id", t.store_id, "voucher_t_price", t.voucher_t_price,
                "voucher_t_limit", t.voucher_t_limit, "voucher_t_gettype", t.voucher_t_gettype,
                "voucher_t_start_date_text", t.voucher_t_start_date.substring(0, 10),
                "voucher_t_end_date_text", t.voucher_t_end_date.substring(0, 10));
    }
}
