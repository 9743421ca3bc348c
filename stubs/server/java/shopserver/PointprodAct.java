// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=pointprod: the points mall (签到兑换). A goods item is exchanged for consecutive sign-in days
 * (sign_days a piece); pgoods_price is its points price, which the list filters and sorts by.
 */
final class PointprodAct {
    private PointprodAct() {
    }

    static Map<String, Object> listItem(ShopState st, ShopState.PointGoods g) {
        return obj("pgoods_id", g.pgoods_id, "pgoods_name", g.pgoods_name, "pgoods_price", g.pgoods_price,
                "pgoods_image", st.upload(g.pgoods_image), "sign_days", g.sign_days);
    }

    static void register(ShopServer s, final ShopState st) {
        // q[keyword, page, curpage, key, orderby=pointsdesc|pointsasc|stimedesc, isable=1 (what the
        // member's sign-in streak reaches), points_min, points_max] -> page_total, datas.goods_list[]
        s.route("pointprod", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                String keyword = req.get("keyword").trim();
                ShopState.Member m = st.memberByKey(req.get("key"));
                BigDecimal min = number(req.get("points_min"));
                BigDecimal max = number(req.get("points_max"));
                List<ShopState.PointGoods> list = new ArrayList<ShopState.PointGoods>();
                for (ShopState.PointGoods g : st.pointGoods.values()) {
                    BigDecimal price = ShopState.dec(g.pgoods_price);
                    if (!keyword.isEmpty() && !g.pgoods_name.contains(keyword)) continue;
                    if ("1".equals(req.get("isable")) && m != null
                            && Integer.parseInt(g.sign_days) > MemberSigninAct.streak(m)) continue;
                    if (min != null && price.compareTo(min) < 0) continue;
                    if (max != null && price.compareTo(max) > 0) continue;
                    list.add(g);
                }
                String orderby = req.get("orderby");
                if (orderby.equals("pointsdesc") || orderby.equals("pointsasc")) {
                    final int sign = orderby.equals("pointsdesc") ? -1 : 1;
                    Collections.sort(list, new Comparator<ShopState.PointGoods>() {
                        public int compare(ShopState.PointGoods a, ShopState.PointGoods b) {
                            return sign * ShopState.dec(a.pgoods_price).compareTo(ShopState.dec(b.pgoods_price));
                        }
                    });
                } else if (orderby.equals("stimedesc")) {
                    Collections.reverse(list);
                }
                Paging p = new Paging(req, list.size());
                List<Object> items = new ArrayList<Object>();
                for (ShopState.PointGoods g : p.slice(list)) items.add(listItem(st, g));
                return p.reply(obj("goods_list", items));
            }
        });
        // q[id, key] -> datas.{goods_info, goods_commend_list[] (other goods)}
        s.route("pointprod", "pinfo", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.PointGoods g = st.pointGoods.get(req.get("id"));
                if (g == null) throw new ApiError("兑换商品不存在");
                List<Object> commend = new ArrayList<Object>();
                for (ShopState.PointGoods o : st.pointGoods.values()) {
                    if (o != g) commend.add(listItem(st, o));
                }
                return obj("goods_info", obj("pgoods_id", g.pgoods_id, "pgoods_name", g.pgoods_name,
                        "pgoods_price", g.pgoods_price, "pgoods_storage", String.valueOf(g.pgoods_storage),
                        "pgoods_image", st.upload(g.pgoods_image), "pgoods_body", g.pgoods_body,
                        "sign_days", g.sign_days),
                        "goods_commend_list", commend);
            }
        });
    }

    /** A number parameter, or null when it is empty or not a number. */
    private static BigDecimal number(String v) {
        try {
            return v.trim().isEmpty() ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
