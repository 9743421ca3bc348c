// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=dis_levelaward: the member's red packets (rewards from its team; none for one who is no distributor). */
final class DisLevelawardAct {
    private DisLevelawardAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[page, curpage, key, level ("all" or a team level)] -> datas.{total, commission_list
        // [{id, money, desc, addtime, status}]}, page_total; total is the sum of the listed packets.
        s.route("dis_levelaward", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String level = req.get("level");
                List<ShopState.RedPacket> packets = new ArrayList<ShopState.RedPacket>();
                BigDecimal total = BigDecimal.ZERO;
                for (ShopState.RedPacket r : m.redPackets) {
                    if (level.isEmpty() || "all".equals(level) || level.equals(r.level)) {
                        packets.add(r);
                        total = total.add(ShopState.dec(r.money));
                    }
                }
                Paging paging = new Paging(req, packets.size());
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.RedPacket r : paging.slice(packets)) {
                    list.add(obj("id", r.id, "money", r.money, "desc", r.desc, "addtime", r.addtime, "status", r.status));
                }
                return paging.reply(obj("total", ShopState.money(total), "commission_list", list));
            }
        });
        // f[key, id] -> datas.{result 1|0, message}: moves a kept red packet into the commission,
        // from where it can be withdrawn (withdraw/withdraw_apply).
        s.route("dis_levelaward", "withdraw_apply", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                for (ShopState.RedPacket r : m.redPackets) {
                    if (r.id.equals(req.get("id"))) {
                        if (!"0".equals(r.status)) return obj("result", 0, "message", "该红包已提取");
                        r.status = "1";
                        BigDecimal money = ShopState.dec(r.money);
                        m.hongbao = ShopState.money(ShopState.dec(m.hongbao).subtract(money));
                        m.commission = ShopState.money(ShopState.dec(m.commission).add(money));
                        return obj("result", 1, "message", "红包已转入佣金");
                    }
                }
                return obj("result", 0, "message", "红包不存在");
            }
        });
    }
}
