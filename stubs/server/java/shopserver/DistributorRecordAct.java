// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=distributor_record: sales of distribution goods credited to the member (none for one who is no distributor). */
final class DistributorRecordAct {
    private DistributorRecordAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> datas.record_list [{goods_name, goods_image, num, price, status, addtime}]
        s.route("distributor_record", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.DisSale r : st.disSales) {
                    if (!r.member_id.equals(m.member_id)) continue;
                    ShopState.Goods g = st.goods.get(r.goods_id);
                    list.add(obj("goods_name", g.goods_name, "goods_image", st.goodsImage(g), "num", r.num,
                            "price", r.price, "status", r.status, "addtime", r.addtime));
                }
                return obj("record_list", list);
            }
        });
    }
}
