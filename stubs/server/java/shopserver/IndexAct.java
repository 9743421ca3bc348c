// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=index: the home page, its goods, the member product, and the app's version record. */
final class IndexAct {
    private IndexAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // The home page: a list of modules; the first is the banner (adv_list).
        s.route("index", "index", new Handler() {
            public Object handle(Request req) {
                List<Object> items = new ArrayList<Object>();
                for (ShopState.AdvItem a : st.seed.home.adv_list) {
                    items.add(obj("image", st.upload(a.image), "type", a.type, "data", a.data));
                }
                List<Object> modules = new ArrayList<Object>();
                modules.add(obj("adv_list", obj("item", items)));
                return modules;
            }
        });
        // The recommended goods of the home grid.
        s.route("index", "indexgoods", new Handler() {
            public Object handle(Request req) {
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Goods g : st.goods.values()) {
                    if (!g.commend) continue;
                    list.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name,
                            "goods_price", g.goods_price, "goods_promotion_price", g.goods_promotion_price,
                            "goods_salenum", String.valueOf(g.goods_salenum), "goods_image", st.goodsImage(g)));
                }
                return list;
            }
        });
        // The member (distribution) product shown under the banner: its goods id and picture.
        s.route("index", "hycp", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Goods g = st.goods.get(st.seed.home.member_goods_id);
                if (g == null) throw new ApiError("暂无会员产品");
                return obj("goods_id", g.goods_id, "address", st.upload(st.seed.home.member_image));
            }
        });
        // q[special_id] -> list: the topic page's modules (adv_list, home1..home4, goods), its
        // pictures as URLs and its goods as rows; an empty list for a topic that does not exist.
        s.route("index", "special", new Handler() {
            public Object handle(Request req) {
                List<Object> modules = new ArrayList<Object>();
                for (Map<String, Object> special : st.seed.specials) {
                    if (!String.valueOf(special.get("special_id")).equals(req.get("special_id"))) continue;
                    for (Object module : (List<?>) special.get("list")) {
                        Map<String, Object> out = new LinkedHashMap<String, Object>();
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) module).entrySet()) {
                            Map<String, Object> body = urls(st, (Map<?, ?>) e.getValue());
                            if (e.getKey().equals("goods")) {
                                List<Object> rows = new ArrayList<Object>();
                                for (Object id : (List<?>) body.get("item")) {
                                    ShopState.Goods g = st.goods.get(id);
                                    rows.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name,
                                            "goods_price", st.salePrice(g), "goods_image", st.goodsImage(g)));
                                }
                                body.put("item", rows);
                            }
                            out.put((String) e.getKey(), body);
                        }
                        modules.add(out);
                    }
                }
                return obj("list", modules);
            }
        });
        // -> list: the hot search words.
        s.route("index", "search_key_list", new Handler() {
            public Object handle(Request req) {
                return obj("list", st.seed.hot_search);
            }
        });
        // The latest app version; apkurl is served by this server (ShopServer.serveUpload).
        s.route("index", "apk_version", new Handler() {
            public Object handle(Request req) {
                ShopState.Version v = st.seed.version;
                return obj("version", v.version, "apkurl", st.upload(v.apk_file),
                        "iosurl", v.iosurl, "app_name", v.app_name, "lastForce", v.lastForce,
                        "upgradeinfo", v.upgradeinfo);
            }
        });
    }

    /**
     * A copy of a topic module with its picture paths ("image", "*_image", also in items) and the
     * data of a "url" link, when it is a path of this server, as URLs.
     */
    private static Map<String, Object> urls(ShopState st, Map<?, ?> in) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<?, ?> e : in.entrySet()) {
            String k = (String) e.getKey();
            Object v = e.getValue();
            if (v instanceof String && (k.equals("image") || k.endsWith("_image"))) {
                v = st.upload((String) v);
            } else if (k.equals("data") && "url".equals(in.get("type")) && ((String) v).startsWith("/")) {
                v = st.root + v;
            } else if (v instanceof List) {
                List<Object> items = new ArrayList<Object>();
                for (Object item : (List<?>) v) items.add(item instanceof Map ? urls(st, (Map<?, ?>) item) : item);
                v = items;
            }
            out.put(k, v);
        }
        return out;
    }
}
