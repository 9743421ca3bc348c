// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=distributor_hbrank: the distributors ranked by their red-packet income. */
final class DistributorHbrankAct {
    private DistributorHbrankAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> datas.term_list [{rank (int, from 1), nick_name, avatar, level_name, money}], most first.
        s.route("distributor_hbrank", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                req.user();
                List<ShopState.Member> ranked = new ArrayList<ShopState.Member>();
                for (ShopState.Member m : st.members.values()) {
                    if (st.distributorLevel(m) != null) ranked.add(m);
                }
                Collections.sort(ranked, new Comparator<ShopState.Member>() {
                    public int compare(ShopState.Member a, ShopState.Member b) {
                        return ShopState.dec(b.hongbao).compareTo(ShopState.dec(a.hongbao));
                    }
                });
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.Member m : ranked) {
                    list.add(obj("rank", list.size() + 1, "nick_name", m.member_name, "avatar", st.avatarUrl(m),
                            "level_name", st.distributorLevel(m).name, "money", ShopState.money(ShopState.dec(m.hongbao))));
                }
                return obj("term_list", list);
            }
        });
    }
}
