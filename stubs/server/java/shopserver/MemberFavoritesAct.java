// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static shopserver.Json.obj;

/**
 * act=member_favorites: the goods the logged-in member has collected. As in ShopNC, a goods
 * favourite's fav_id is the goods id (the detail screen deletes by goods id).
 */
final class MemberFavoritesAct {
    private MemberFavoritesAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, goods_id] -> datas "1"
        s.route("member_favorites", "favorites_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Goods g = st.goods.get(req.get("goods_id"));
                if (g == null) throw new ApiError("商品不存在");
                if (st.isGoodsFavorite(m, g.goods_id)) throw new ApiError("您已经收藏了该商品");
                ShopState.FavGoods f = new ShopState.FavGoods();
                f.fav_id = g.goods_id;
                f.goods_id = g.goods_id;
                f.fav_time = ShopState.now();
                m.favGoods.add(0, f);
                return "1";
            }
        });
        // f[key, fav_id] -> datas "1"
        s.route("member_favorites", "favorites_del", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (Iterator<ShopState.FavGoods> it = m.favGoods.iterator(); it.hasNext(); ) {
                    if (it.next().fav_id.equals(req.get("fav_id"))) {
                        it.remove();
                        return "1";
                    }
                }
                throw new ApiError("收藏删除失败");
            }
        });
        // q[key, curpage, page] -> page_total, datas.favorites_list, latest first
        s.route("member_favorites", "favorites_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Paging p = new Paging(req, m.favGoods.size());
                List<Object> list = new ArrayList<Object>();
                for (ShopState.FavGoods f : p.slice(m.favGoods)) {
                    ShopState.Goods g = st.goods.get(f.goods_id);
                    list.add(obj("fav_id", f.fav_id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                            "goods_price", st.salePrice(g), "goods_image_url", st.goodsImage(g),
                            "fav_time", f.fav_time));
                }
                return p.reply(obj("favorites_list", list));
            }
        });
    }
}
