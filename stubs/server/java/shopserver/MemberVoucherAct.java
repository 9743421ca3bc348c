// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/** act=member_voucher: a member's store vouchers. */
final class MemberVoucherAct {
    private MemberVoucherAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, tid] -> claims one free voucher of the template: it must run now, have vouchers
        // left, and the member may hold at most voucher_t_eachlimit of it.
        s.route("member_voucher", "voucher_freeex", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.VoucherTemplate t = st.voucherTemplates.get(req.get("tid"));
                if (t == null || !t.voucher_t_gettype.equals("free")) throw new ApiError("代金券信息错误");
                if (!ShopState.running(t.voucher_t_start_date, t.voucher_t_end_date)) throw new ApiError("代金券已过期");
                if (t.voucher_t_giveout >= t.voucher_t_total) throw new ApiError("代金券已兑换完");
                int held = 0;
                for (ShopState.Voucher v : m.vouchers) {
                    if (v.voucher_t_id.equals(t.voucher_t_id)) held++;
                }
                if (held >= t.voucher_t_eachlimit) throw new ApiError("您已领取过该代金券");
                ShopState.Voucher v = new ShopState.Voucher();
                v.voucher_id = st.newId();
                v.voucher_t_id = t.voucher_t_id;
                v.store_id = t.store_id;
                v.voucher_title = t.voucher_t_title;
                v.voucher_price = t.voucher_t_price;
                v.voucher_limit = t.voucher_t_limit;
                v.voucher_start_date = ShopState.now();
                v.voucher_end_date = t.voucher_t_end_date;
                m.vouchers.add(0, v);
                t.voucher_t_giveout++;
                return "1";
            }
        });
    }
}
