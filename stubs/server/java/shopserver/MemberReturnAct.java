// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=member_return: the buyer follows the goods returns asked for by member_refund/refund_post (refund_type 2). */
final class MemberReturnAct {
    private MemberReturnAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, curpage, page] -> page_total, datas.return_list[], latest first.
        s.route("member_return", "get_return_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<ShopState.Refund> returns = MemberRefundAct.ofType(m, 2);
                Paging p = new Paging(req, returns.size());
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Refund r : p.slice(returns)) {
                    ShopState.Order o = st.order(m, r.order_id);
                    ShopState.OrderGoods g = MemberRefundAct.lines(o, r).get(0);
                    list.add(obj("refund_id", r.refund_id, "refund_sn", r.refund_sn, "order_id", o.order_id,
                            "order_sn", o.order_sn, "store_id", o.store_id, "store_name", MemberOrderAct.storeName(st, o),
                            "goods_id", g.goods_id, "goods_name", g.goods_name, "goods_img_360", st.upload(g.goods_image),
                            "add_time", r.add_time, "goods_num", String.valueOf(r.goods_num),
                            "refund_amount", r.refund_amount, "seller_state", MemberRefundAct.sellerState(r),
                            "admin_state", MemberRefundAct.adminState(r)));
                }
                return p.reply(obj("return_list", list));
            }
        });

        // q[key, return_id] -> datas.{return_info, detail_array, pic_list}
        s.route("member_return", "get_return_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                return MemberRefundAct.info(st, MemberRefundAct.refund(m, req.get("return_id"), 2), "return_info");
            }
        });
    }
}
