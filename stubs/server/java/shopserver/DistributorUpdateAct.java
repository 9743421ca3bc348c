// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=distributor_update: buying a distributor level. The order is paid online only
 * (member_payment with order_type=dislevel), which never completes here, so it stays unpaid and
 * the member's level does not change.
 */
final class DistributorUpdateAct {
    private DistributorUpdateAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> datas.{dislevel_list [{id, name, price, thumb}]: the levels above the member's, page_setting}
        s.route("distributor_update", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.DistributorLevel l : levelsAbove(st, m)) {
                    list.add(obj("id", l.id, "name", l.name, "price", l.price, "thumb", st.upload(l.thumb)));
                }
                return obj("member_id", m.member_id, "dislevel_list", list,
                        "page_setting", DistributorLevelAct.pageSetting(st));
            }
        });
        // f[key, levelid] -> datas.pay_sn of a new unpaid order for that level.
        s.route("distributor_update", "buy", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String levelId = req.get("levelid");
                if (levelId.isEmpty()) throw new ApiError("请选择分销商等级");
                ShopState.DistributorLevel level = null;
                for (ShopState.DistributorLevel l : levelsAbove(st, m)) {
                    if (l.id.equals(levelId)) level = l;
                }
                if (level == null) throw new ApiError("该等级不可购买");
                ShopState.LevelOrder o = new ShopState.LevelOrder();
                o.pay_sn = st.newSn();
                o.member_id = m.member_id;
                o.level_id = level.id;
                o.amount = level.price;
                o.addtime = ShopState.now();
                m.levelOrders.add(0, o);
                return obj("pay_sn", o.pay_sn);
            }
        });
    }

    /** The distributor levels that cost more than the member's own (all of them for a non-distributor). */
    static List<ShopState.DistributorLevel> levelsAbove(ShopState st, ShopState.Member m) {
        ShopState.DistributorLevel own = st.distributorLevel(m);
        List<ShopState.DistributorLevel> list = new ArrayList<ShopState.DistributorLevel>();
        for (ShopState.DistributorLevel l : st.seed.distributor_levels) {
            if (own == null || ShopState.dec(l.price).compareTo(ShopState.dec(own.price)) > 0) list.add(l);
        }
        return list;
    }

    /** Makes the member a distributor at the level that costs this price, unless it stands as high already. */
    static void grantLevelOf(ShopState st, ShopState.Member m, String price) {
        for (ShopState.DistributorLevel l : levelsAbove(st, m)) {
            if (ShopState.dec(l.price).compareTo(ShopState.dec(price)) == 0) m.distributor_level = l.id;
        }
    }

    /** The member's unpaid level order with this pay_sn, or null. */
    static ShopState.LevelOrder unpaid(ShopState.Member m, String paySn) {
        for (ShopState.LevelOrder o : m.levelOrders) {
            if (o.pay_sn.equals(paySn) && !o.paid) return o;
        }
        return null;
    }
}
