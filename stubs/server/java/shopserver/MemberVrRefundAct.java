// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

/**
 * act=member_vr_refund: the buyer asks for a paid virtual order's money back. The request is a
 * refund like those of member_refund (listed by member_refund/get_refund_list).
 */
final class MemberVrRefundAct {
    private MemberVrRefundAct() {
    }

    private static ShopState.Order refundable(ShopState st, ShopState.Member m, String orderId) throws ApiError {
        ShopState.Order o = MemberVrOrderAct.vrOrder(st, m, orderId);
        if (!ShopState.Order.PAID.equals(o.order_state)) throw new ApiError("该订单不能申请退款");
        if (MemberRefundAct.hasOpenRequest(m, o, null)) throw new ApiError("该订单已申请过退款");
        return o;
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, order_id] -> datas.{order.{store_name, order_amount}, goods_list[]}
        s.route("member_vr_refund", "refund_all_form", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                return MemberRefundAct.allForm(st, refundable(st, m, req.get("order_id")));
            }
        });

        // f[key, order_id, buyer_message]
        s.route("member_vr_refund", "refund_all_post", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = refundable(st, m, req.get("order_id"));
                if (req.get("buyer_message").trim().isEmpty()) throw new ApiError("请填写退款说明");
                MemberRefundAct.open(st, m, o, 1, "0", ShopState.dec(o.order_amount), 0, "0", "取消订单，全部退款", req);
                return "1";
            }
        });
    }
}
