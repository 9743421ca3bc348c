// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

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
    }
}
