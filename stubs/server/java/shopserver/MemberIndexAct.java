// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;

import static shopserver.Json.obj;

/** act=member_index: the logged-in member's summary ("Me" tab). */
final class MemberIndexAct {
    private MemberIndexAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> datas.{predepoit (available pre-deposit), point (points), avator}
        s.route("member_index", "my_asset", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                return obj("predepoit", ShopState.money(ShopState.dec(m.available_predeposit)),
                        "point", String.valueOf(m.points), "avator", st.avatarUrl(m));
            }
        });
        // q[key, fields=coupon] -> datas.point, the shopping-voucher balance
        s.route("member_index", "my_coupon", new Handler() {
            public Object handle(Request req) throws ApiError {
                return obj("point", req.user().coupon);
            }
        });
        // f[key] -> datas.member_info
        s.route("member_index", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.DistributorLevel level = st.distributorLevel(m);
                ShopState.Member inviter = st.members.get(m.inviter_id);
                BigDecimal lixi = ShopState.dec(m.commission);
                BigDecimal hongbao = ShopState.dec(m.hongbao);
                // Total income is what was earned: the commission withdrawn counts in it too.
                BigDecimal withdrawn = BigDecimal.ZERO;
                for (ShopState.CommissionCash c : m.commissionCashes) {
                    if (!"2".equals(c.record_status)) withdrawn = withdrawn.add(ShopState.dec(c.total));
                }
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
                                "total", ShopState.money(lixi.add(hongbao).add(withdrawn)))));
            }
        });
        // f[key] + file pic: the member's new avatar (served, as every upload, as a placeholder).
        s.route("member_index", "avatar_upload", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Request.Upload pic = req.files.get("pic");
                if (pic == null || pic.bytes.length == 0) throw new ApiError("请选择要上传的图片");
                m.member_avatar = "shop/avatar/avatar_" + m.member_id + "_" + st.newId() + ".jpg";
                return obj("avator", st.avatarUrl(m));
            }
        });
    }
}
