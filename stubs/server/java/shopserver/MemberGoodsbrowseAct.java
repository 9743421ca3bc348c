// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/**
 * act=member_goodsbrowse: the goods the logged-in member looked at (goods/goods_detail with a key
 * records them in Member.browse), latest first.
 */
final class MemberGoodsbrowseAct {
    private MemberGoodsbrowseAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, curpage, page] -> page_total, datas.goodsbrowse_list
        s.route("member_goodsbrowse", "browse_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Paging p = new Paging(req, m.browse.size());
                List<Object> list = new ArrayList<Object>();
                for (String id : p.slice(m.browse)) {
                    ShopState.Goods g = st.goods.get(id);
                    list.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name,
                            "goods_promotion_price", st.salePrice(g), "goods_image_url", st.goodsImage(g)));
                }
                return p.reply(obj("goodsbrowse_list", list));
            }
        });
        // q[key] -> datas "1"
        s.route("member_goodsbrowse", "browse_clearall", new Handler() {
            public Object handle(Request req) throws ApiError {
                req.user().browse.clear();
                return "1";
            }
        });
    }
}
