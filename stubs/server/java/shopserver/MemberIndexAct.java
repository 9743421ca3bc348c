// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;

import static shopserver.Json.obj;

/** act=member_index: the logged-in member's summary ("Me" tab). */
final class MemberIndexAct {
    private MemberIndexAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.member_info
        s.route("member_index", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.DistributorLevel level = st.distributorLevel(m);
                ShopState.Member inviter = st.members.get(m.inviter_id);
                BigDecimal lixi = ShopState.dec(m.commission);
                BigDecimal hongbao = ShopState.dec(m.hongbao);
                return obj("member_info", obj(
                        "user_id", m.member_id,
                        "user_name", m.member_name,
                        "avator", st.avatarUrl(m),
                        "level_name", st.grade(m).level_name,
                        "favorites_goods", String.valueOf(m.favGoods.size()),
                        "favorites_store", String.valueOf(m.favStores.size()),
                        "message_count", String.valueOf(st.unreadMessages(m)),
                        "is_distributor", level == null ? "0" : "1",
                        "distributor_level", level == null ? "" : level.name,
                        "distributor_cometype", st.seed.distributor_cometype,
                        "inviter", inviter == null ? "" : inviter.member_name,
                        "income", obj("lixi", ShopState.money(lixi), "hongbao", ShopState.money(hongbao),
                                "total", ShopState.money(lixi.add(hongbao)))));
            }
        });
    }
}
