// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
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
        // The latest app version; apkurl is served by this server (ShopServer.serveUpload).
        s.route("index", "apk_version", new Handler() {
            public Object handle(Request req) {
                ShopState.Version v = st.seed.version;
                Map<String, Object> d = obj("version", v.version, "apkurl", st.upload(v.apk_file),
                        "iosurl", v.iosurl, "app_name", v.app_name, "lastForce", v.lastForce,
                        "upgradeinfo", v.upgradeinfo);
                return d;
            }
        });
    }
}
