// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.Json.obj;

/**
 * act=member_refund: the buyer asks for money back, for a whole paid order that is not shipped
 * yet (refund_all_*) or for one line of a shipped order (refund_form/refund_post), and follows
 * the requests (get_refund_list/get_refund_info). Returns of goods are listed by act=member_return.
 */
final class MemberRefundAct {
    private MemberRefundAct() {
    }

    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(\\d+(\\.\\d*)?|\\.\\d+)");

    /** The number a text starts with, as PHP's floatval reads it ("12.50 元" is 12.50); 0 for none. */
    static BigDecimal amount(String s) {
        Matcher mt = LEADING_NUMBER.matcher(s);
        return mt.find() ? new BigDecimal(mt.group(1).endsWith(".") ? mt.group(1) + "0" : mt.group(1)) : BigDecimal.ZERO;
    }

    static String sellerState(ShopState.Refund r) {
        return r.seller_state == 1 ? "待审核" : r.seller_state == 2 ? "同意" : "不同意";
    }

    static String adminState(ShopState.Refund r) {
        return r.refund_state == 3 ? "已完成" : r.refund_state == 2 ? "待管理员处理" : "处理中";
    }

    /** The member's requests of the type (1 money only, 2 goods returned), latest first. */
    static List<ShopState.Refund> ofType(ShopState.Member m, int type) {
        List<ShopState.Refund> list = new ArrayList<ShopState.Refund>();
        for (ShopState.Refund r : m.refunds) {
            if (r.refund_type == type) list.add(r);
        }
        return list;
    }

    static ShopState.Refund refund(ShopState.Member m, String refundId, int type) throws ApiError {
        for (ShopState.Refund r : m.refunds) {
            if (r.refund_id.equals(refundId) && r.refund_type == type) return r;
        }
        throw new ApiError(type == 2 ? "退货记录不存在" : "退款记录不存在");
    }

    /** Has the order (or, for a line, that line or the whole order) a request open or agreed to? */
    static boolean hasOpenRequest(ShopState.Member m, ShopState.Order o, String orderGoodsId) {
        for (ShopState.Refund r : m.refunds) {
            if (r.order_id.equals(o.order_id) && (r.refund_state != 3 || r.seller_state == 2)
                    && (orderGoodsId == null || r.order_goods_id.equals(orderGoodsId) || "0".equals(r.order_goods_id))) {
                return true;
            }
        }
        return false;
    }

    /** The goods lines a request is about: the whole order, or its one line. */
    static List<ShopState.OrderGoods> lines(ShopState.Order o, ShopState.Refund r) {
        List<ShopState.OrderGoods> list = new ArrayList<ShopState.OrderGoods>();
        for (ShopState.OrderGoods g : o.goods) {
            if ("0".equals(r.order_goods_id) || g.rec_id.equals(r.order_goods_id)) list.add(g);
        }
        return list;
    }

    static Map<String, Object> goodsJson(ShopState st, ShopState.OrderGoods g) {
        return obj("rec_id", g.rec_id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                "goods_price", g.goods_price, "goods_num", String.valueOf(g.goods_num), "goods_spec", g.goods_spec,
                "goods_img_360", st.upload(g.goods_image));
    }

    /** The form of a whole-order refund: datas.{order.{store_name, order_amount, ...}, goods_list[]}. */
    static Map<String, Object> allForm(ShopState st, ShopState.Order o) {
        List<Object> goods = new ArrayList<Object>();
        for (ShopState.OrderGoods g : o.goods) goods.add(goodsJson(st, g));
        return obj("order", obj("order_id", o.order_id, "order_sn", o.order_sn, "store_id", o.store_id,
                "store_name", MemberOrderAct.storeName(st, o), "order_amount", o.order_amount,
                "allow_refund_amount", o.order_amount),
                "goods_list", goods, "gift_list", new ArrayList<Object>());
    }

    /** A new request of the member on the order; the order stays locked while it is open. */
    static ShopState.Refund open(ShopState st, ShopState.Member m, ShopState.Order o, int type, String orderGoodsId,
                                 BigDecimal amount, int goodsNum, String reasonId, String reasonInfo, Request req) {
        ShopState.Refund r = new ShopState.Refund();
        r.refund_id = st.newId();
        r.refund_sn = st.newSn();
        r.order_id = o.order_id;
        r.order_goods_id = orderGoodsId;
        r.member_id = m.member_id;
        r.store_id = o.store_id;
        r.refund_type = type;
        r.refund_amount = ShopState.money(amount);
        r.goods_num = goodsNum;
        r.reason_id = reasonId;
        r.reason_info = reasonInfo;
        r.buyer_message = req.get("buyer_message").trim();
        for (int i = 0; i < 3; i++) {
            String pic = req.get("refund_pic[" + i + "]").trim();
            if (!pic.isEmpty()) r.pics.add(pic);
        }
        r.add_time = ShopState.now();
        m.refunds.add(0, r);
        o.lock_state++;
        return r;
    }

    /** datas.{refund|return_info, detail_array.{status, refund_code, pay_amount, pd_amount}, pic_list[]} */
    static Map<String, Object> info(ShopState st, ShopState.Refund r, String name) {
        boolean paid = r.refund_state == 3 && r.seller_state == 2;
        List<String> pics = new ArrayList<String>();
        for (String p : r.pics) pics.add(st.upload(p));
        return obj(name, obj("refund_id", r.refund_id, "refund_sn", r.refund_sn, "reason_info", r.reason_info,
                "refund_amount", r.refund_amount, "goods_num", String.valueOf(r.goods_num),
                "buyer_message", r.buyer_message, "add_time", r.add_time,
                "seller_state", sellerState(r), "seller_message", r.seller_message,
                "admin_state", adminState(r), "admin_message", r.admin_message),
                "detail_array", obj("status", paid ? 1 : 0, "refund_code", paid ? "预存款" : "",
                        "pay_amount", paid ? "0.00" : "", "pd_amount", paid ? r.refund_amount : ""),
                "pic_list", pics);
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, order_id] -> the whole-order refund form (a paid order not shipped yet).
        s.route("member_refund", "refund_all_form", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                return allForm(st, refundableOrder(st, m, req.get("order_id")));
            }
        });

        // f[key, order_id, buyer_message, refund_pic[0..2]]: asks for the whole amount back.
        s.route("member_refund", "refund_all_post", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = refundableOrder(st, m, req.get("order_id"));
                if (req.get("buyer_message").trim().isEmpty()) throw new ApiError("请填写退款说明");
                open(st, m, o, 1, "0", ShopState.dec(o.order_amount), 0, "0", "取消订单，全部退款", req);
                return "1";
            }
        });

        // q[key, order_id, order_goods_id] -> datas.{reason_list[], order, goods} for one line of a shipped order.
        s.route("member_refund", "refund_form", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = shippedOrder(st, m, req.get("order_id"));
                ShopState.OrderGoods g = line(m, o, req.get("order_goods_id"));
                List<Object> reasons = new ArrayList<Object>();
                for (ShopState.RefundReason r : st.seed.refund_reasons) {
                    reasons.add(obj("reason_id", r.reason_id, "reason_info", r.reason_info));
                }
                Map<String, Object> goods = goodsJson(st, g);
                goods.put("order_goods_id", g.rec_id);
                goods.put("goods_num", g.goods_num);
                goods.put("goods_pay_price", ShopState.money(payPrice(g)));
                return obj("reason_list", reasons,
                        "order", obj("order_id", o.order_id, "order_sn", o.order_sn, "store_id", o.store_id,
                                "store_name", MemberOrderAct.storeName(st, o)),
                        "goods", goods);
            }
        });

        // f[key, order_id, order_goods_id, refund_type (1 money, 2 goods and money), reason_id,
        // refund_amount, goods_num, buyer_message, refund_pic[0..2]]
        s.route("member_refund", "refund_post", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = shippedOrder(st, m, req.get("order_id"));
                ShopState.OrderGoods g = line(m, o, req.get("order_goods_id"));
                int type = req.getInt("refund_type", 1);
                if (type != 1 && type != 2) throw new ApiError("退款类型错误");
                String reasonId = req.get("reason_id").trim();
                String reasonInfo = "其他";
                if (!reasonId.isEmpty()) {
                    reasonInfo = null;
                    for (ShopState.RefundReason r : st.seed.refund_reasons) {
                        if (r.reason_id.equals(reasonId)) reasonInfo = r.reason_info;
                    }
                    if (reasonInfo == null) throw new ApiError("退款原因错误");
                } else {
                    reasonId = "0";
                }
                BigDecimal money = amount(req.get("refund_amount"));
                if (money.signum() <= 0) throw new ApiError("退款金额必须大于0");
                if (money.compareTo(payPrice(g)) > 0) throw new ApiError("退款金额不能超过 " + ShopState.money(payPrice(g)) + " 元");
                int num = 0;
                if (type == 2) {
                    num = req.getInt("goods_num", 0);
                    if (num < 1 || num > g.goods_num) throw new ApiError("退货数量应为1-" + g.goods_num + "件");
                }
                if (req.get("buyer_message").trim().isEmpty()) throw new ApiError("请填写退款说明");
                open(st, m, o, type, g.rec_id, money, num, reasonId, reasonInfo, req);
                return "1";
            }
        });

        // f[key] + file "refund_pic" -> datas.file_name
        s.route("member_refund", "upload_pic", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Request.Upload file = req.files.get("refund_pic");
                String path = SnsAlbumAct.uploadPath(st, m, file, "refund");
                return obj("file_name", path, "origin_file_name", file.fileName);
            }
        });

        // q[key, curpage, page] -> page_total, datas.refund_list[]: the member's refunds (money only), latest first.
        s.route("member_refund", "get_refund_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<ShopState.Refund> refunds = ofType(m, 1);
                Paging p = new Paging(req, refunds.size());
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Refund r : p.slice(refunds)) {
                    ShopState.Order o = st.order(m, r.order_id);
                    List<Object> goods = new ArrayList<Object>();
                    for (ShopState.OrderGoods g : lines(o, r)) goods.add(goodsJson(st, g));
                    list.add(obj("refund_id", r.refund_id, "refund_sn", r.refund_sn, "order_id", o.order_id,
                            "order_sn", o.order_sn, "store_id", o.store_id, "store_name", MemberOrderAct.storeName(st, o),
                            "add_time", r.add_time, "refund_amount", r.refund_amount,
                            "seller_state", sellerState(r), "admin_state", adminState(r), "goods_list", goods));
                }
                return p.reply(obj("refund_list", list));
            }
        });

        // q[key, refund_id] -> datas.{refund, detail_array, pic_list}
        s.route("member_refund", "get_refund_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                return info(st, refund(m, req.get("refund_id"), 1), "refund");
            }
        });
    }

    /** The whole order's amount may come back while it is paid and not shipped, once. */
    private static ShopState.Order refundableOrder(ShopState st, ShopState.Member m, String orderId) throws ApiError {
        ShopState.Order o = MemberOrderAct.realOrder(st, m, orderId);
        if (!ShopState.Order.PAID.equals(o.order_state)) throw new ApiError("该订单不能申请退款");
        if (hasOpenRequest(m, o, null)) throw new ApiError("该订单已申请过退款");
        return o;
    }

    /** A line may be refunded or returned once the order is shipped or done. */
    private static ShopState.Order shippedOrder(ShopState st, ShopState.Member m, String orderId) throws ApiError {
        ShopState.Order o = MemberOrderAct.realOrder(st, m, orderId);
        if (!ShopState.Order.SENT.equals(o.order_state) && !ShopState.Order.DONE.equals(o.order_state)) {
            throw new ApiError("该订单不能申请退款退货");
        }
        return o;
    }

    private static ShopState.OrderGoods line(ShopState.Member m, ShopState.Order o, String recId) throws ApiError {
        for (ShopState.OrderGoods g : o.goods) {
            if (g.rec_id.equals(recId)) {
                if (hasOpenRequest(m, o, recId)) throw new ApiError("该商品已申请过退款退货");
                return g;
            }
        }
        throw new ApiError("订单商品不存在");
    }

    /**
     * The seller's answer to an open request. Agreed: the amount goes back to the buyer's
     * pre-deposit balance; a whole-order refund cancels the order, returned goods go back into
     * stock. Either way the request is closed and no longer locks the order.
     */
    static void settle(ShopState st, ShopState.Member m, ShopState.Refund r, boolean agree, String message) {
        ShopState.Order o = st.order(m, r.order_id);
        r.seller_state = agree ? 2 : 3;
        r.seller_message = message;
        r.refund_state = 3;
        r.admin_time = ShopState.now();
        o.lock_state--;
        if (!agree) return;
        r.admin_message = "退款已退回预存款";
        BigDecimal back = ShopState.dec(r.refund_amount);
        MemberFundAct.changeBalance(m, "确认退款，订单号: " + o.order_sn, back);
        if ("0".equals(r.order_goods_id)) {
            o.order_state = ShopState.Order.CANCELLED;
            o.vr_codes.clear();
        }
        for (ShopState.OrderGoods g : lines(o, r)) {
            ShopState.Goods goods = st.goods.get(g.goods_id);
            int num = "0".equals(r.order_goods_id) ? g.goods_num : r.goods_num;
            if (goods != null) goods.goods_storage += num;
        }
    }

    /** What the line cost the buyer. */
    static BigDecimal payPrice(ShopState.OrderGoods g) {
        return ShopState.dec(g.goods_price).multiply(BigDecimal.valueOf(g.goods_num));
    }
}
