// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=member_vr_order: the logged-in member's virtual-goods orders (list, detail, cancel, codes). */
final class MemberVrOrderAct {
    private MemberVrOrderAct() {
    }

    /** The member's virtual order with that id; an error when there is none. */
    static ShopState.Order vrOrder(ShopState st, ShopState.Member m, String orderId) throws ApiError {
        ShopState.Order o = st.order(m, orderId);
        if (o == null || !o.virtual) throw new ApiError("订单不存在");
        return o;
    }

    static void register(ShopServer s, final ShopState st) {
        // q[page, curpage] f[key, order_key, state_type] -> page_total, datas.order_list[], latest first.
        s.route("member_vr_order", "order_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String stateType = req.get("state_type");
                String orderKey = req.get("order_key").trim();
                List<ShopState.Order> orders = new ArrayList<ShopState.Order>();
                for (ShopState.Order o : m.orders) {
                    if (o.virtual && MemberOrderAct.inState(o, stateType) && MemberOrderAct.matches(o, orderKey)) {
                        orders.add(o);
                    }
                }
                Paging p = new Paging(req, orders.size());
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Order o : p.slice(orders)) {
                    ShopState.OrderGoods g = o.goods.get(0);
                    boolean unpaid = ShopState.Order.NEW.equals(o.order_state);
                    list.add(obj("order_id", o.order_id, "order_sn", o.order_sn, "store_id", o.store_id,
                            "store_name", MemberOrderAct.storeName(st, o), "add_time", o.add_time,
                            "order_state", o.order_state, "state_desc", MemberOrderAct.stateDesc(o),
                            "goods_id", g.goods_id, "goods_name", g.goods_name, "goods_price", g.goods_price,
                            "goods_num", String.valueOf(g.goods_num), "goods_image_url", st.upload(g.goods_image),
                            "order_amount", o.order_amount, "rcb_amount", o.rcb_amount, "pd_amount", o.pd_amount,
                            "if_pay", unpaid, "if_cancel", unpaid,
                            "if_evaluation", ShopState.Order.DONE.equals(o.order_state) && !o.evaluated));
                }
                return p.reply(obj("order_list", list));
            }
        });

        // q[key, order_id] -> datas.order_info with the goods and, once paid, the codes (code_list[].vr_code).
        s.route("member_vr_order", "order_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = vrOrder(st, m, req.get("order_id"));
                ShopState.OrderGoods g = o.goods.get(0);
                List<Object> codes = new ArrayList<Object>();
                for (String code : o.vr_codes) codes.add(obj("vr_code", code));
                return obj("order_info", obj(
                        "order_id", o.order_id, "order_sn", o.order_sn, "store_id", o.store_id,
                        "store_name", MemberOrderAct.storeName(st, o),
                        "order_state", o.order_state, "state_desc", MemberOrderAct.stateDesc(o),
                        "buyer_phone", o.buyer_phone, "vr_indate", o.vr_indate,
                        "order_amount", o.order_amount, "add_time", o.add_time,
                        "payment_time", o.payment_time, "finnshed_time", o.finnshed_time,
                        "goods_id", g.goods_id, "goods_name", g.goods_name, "goods_price", g.goods_price,
                        "goods_num", String.valueOf(g.goods_num), "goods_image_url", st.upload(g.goods_image),
                        "code_list", codes));
            }
        });

        // f[key, order_id]: an unpaid order is cancelled.
        s.route("member_vr_order", "order_cancel", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = vrOrder(st, m, req.get("order_id"));
                if (!ShopState.Order.NEW.equals(o.order_state)) throw new ApiError("该订单不能取消");
                MemberOrderAct.cancel(st, m, o);
                return "1";
            }
        });

        // f[key, buyer_phone, order_id]: sends the paid order's codes again, to that phone.
        s.route("member_vr_order", "resend", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = vrOrder(st, m, req.get("order_id"));
                String phone = req.get("buyer_phone").trim();
                if (!ShopState.isMobile(phone)) throw new ApiError("请正确输入接收手机号码");
                if (!ShopState.Order.PAID.equals(o.order_state) || o.vr_codes.isEmpty()) {
                    throw new ApiError("该订单没有可用的兑换码");
                }
                // Prints the codes to standard output instead of texting them, unlike the real
                // shop server's resend, which sends them by SMS to the phone.
                System.out.println("[shop server] SMS to " + phone + ": 兑换码 " + String.join(", ", o.vr_codes));
                return "1";
            }
        });
    }
}
