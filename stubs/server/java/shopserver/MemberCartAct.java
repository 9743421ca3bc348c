// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=member_cart: the logged-in member's cart. */
final class MemberCartAct {
    private MemberCartAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.cart_count, the number of cart lines.
        s.route("member_cart", "cart_count", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                return obj("cart_count", String.valueOf(m.cart.size()));
            }
        });
        // f[key, goods_id, quantity] -> datas "1". The same goods again adds to its line.
        s.route("member_cart", "cart_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Goods g = st.goods.get(req.get("goods_id"));
                if (g == null) throw new ApiError("商品不存在");
                int quantity = req.getInt("quantity", 0);
                if (quantity < 1) throw new ApiError("参数错误");
                ShopState.CartItem line = cartLineOfGoods(m, g.goods_id);
                int total = quantity + (line == null ? 0 : line.goods_num);
                if (total > g.goods_storage) throw new ApiError("库存不足");
                if (line == null) {
                    line = new ShopState.CartItem();
                    line.cart_id = st.newId();
                    line.goods_id = g.goods_id;
                    m.cart.add(line);
                }
                line.goods_num = total;
                return "1";
            }
        });
        // q[key] -> datas.cart_list: one entry per store, in the order the lines were added.
        s.route("member_cart", "cart_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Map<String, List<Object>> byStore = new LinkedHashMap<String, List<Object>>();
                for (ShopState.CartItem line : m.cart) {
                    ShopState.Goods g = st.goods.get(line.goods_id);
                    List<Object> goods = byStore.get(g.store_id);
                    if (goods == null) byStore.put(g.store_id, goods = new ArrayList<Object>());
                    goods.add(obj("cart_id", line.cart_id, "goods_id", g.goods_id, "store_id", g.store_id,
                            "goods_name", g.goods_name, "goods_num", String.valueOf(line.goods_num),
                            "goods_price", st.salePrice(g), "goods_promotion_price", g.goods_promotion_price,
                            "goods_image_url", st.goodsImage(g), "gift_list", new ArrayList<Object>()));
                }
                List<Object> cartList = new ArrayList<Object>();
                for (Map.Entry<String, List<Object>> e : byStore.entrySet()) {
                    ShopState.Store store = st.stores.get(e.getKey());
                    cartList.add(obj("store_id", store.store_id, "store_name", store.store_name, "goods", e.getValue()));
                }
                return obj("cart_list", cartList);
            }
        });
        // f[cart_id, key, quantity] -> datas.{quantity (number), goods_price, total_price}.
        s.route("member_cart", "cart_edit_quantity", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.CartItem line = cartLine(m, req.get("cart_id"));
                int quantity = req.getInt("quantity", 0);
                if (quantity < 1) throw new ApiError("参数错误");
                ShopState.Goods g = st.goods.get(line.goods_id);
                if (quantity > g.goods_storage) throw new ApiError("库存不足");
                line.goods_num = quantity;
                BigDecimal price = ShopState.dec(st.salePrice(g));
                return obj("quantity", quantity, "goods_price", ShopState.money(price),
                        "total_price", ShopState.money(price.multiply(BigDecimal.valueOf(quantity))));
            }
        });
        // f[cart_id, key] -> datas "1".
        s.route("member_cart", "cart_del", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                m.cart.remove(cartLine(m, req.get("cart_id")));
                return "1";
            }
        });
    }

    /** The member's cart line with that id; an error when there is none. */
    static ShopState.CartItem cartLine(ShopState.Member m, String cartId) throws ApiError {
        for (ShopState.CartItem line : m.cart) {
            if (line.cart_id.equals(cartId)) return line;
        }
        throw new ApiError("购物车中没有该商品");
    }

    private static ShopState.CartItem cartLineOfGoods(ShopState.Member m, String goodsId) {
        for (ShopState.CartItem line : m.cart) {
            if (line.goods_id.equals(goodsId)) return line;
        }
        return null;
    }
}
