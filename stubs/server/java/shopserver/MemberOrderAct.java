// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=member_order: the logged-in member's goods orders (list, detail, cancel, receipt, delivery). */
final class MemberOrderAct {
    private MemberOrderAct() {
    }

    /** The state as the buyer reads it; virtual orders know no shipping. */
    static String stateDesc(ShopState.Order o) {
        if (ShopState.Order.CANCELLED.equals(o.order_state)) return "已取消";
        if (ShopState.Order.NEW.equals(o.order_state)) return "待付款";
        if (ShopState.Order.PAID.equals(o.order_state)) return o.virtual ? "已支付" : "待发货";
        if (ShopState.Order.SENT.equals(o.order_state)) return "待收货";
        return o.virtual ? "已完成" : "交易完成";
    }

    static String paymentName(ShopState.Order o) {
        if ("predeposit".equals(o.payment_code)) return "站内余额支付";
        if ("rcb".equals(o.payment_code)) return "充值卡支付";
        if ("alipay".equals(o.payment_code)) return "支付宝";
        if ("wxpay".equals(o.payment_code)) return "微信支付";
        return "在线付款";
    }

    /** The order's store name ("" for a store that is gone). */
    static String storeName(ShopState st, ShopState.Order o) {
        ShopState.Store s = st.stores.get(o.store_id);
        return s == null ? "" : s.store_name;
    }

    /** Does the state_type filter of the order lists take the order? */
    static boolean inState(ShopState.Order o, String stateType) {
        if (stateType.isEmpty()) return true;
        if ("state_new".equals(stateType)) return ShopState.Order.NEW.equals(o.order_state);
        if ("state_pay".equals(stateType) || "state_biz".equals(stateType)) return ShopState.Order.PAID.equals(o.order_state);
        if ("state_send".equals(stateType)) return ShopState.Order.SENT.equals(o.order_state);
        if ("state_noeval".equals(stateType)) return ShopState.Order.DONE.equals(o.order_state) && !o.evaluated;
        return false;
    }

    /** Does the search text (order_key) match the order number or a goods name? */
    static boolean matches(ShopState.Order o, String orderKey) {
        if (orderKey.isEmpty() || o.order_sn.contains(orderKey)) return true;
        for (ShopState.OrderGoods g : o.goods) {
            if (g.goods_name.contains(orderKey)) return true;
        }
        return false;
    }

    /** What is still to pay online: the amount less the balance parts already taken. */
    static BigDecimal toPay(ShopState.Order o) {
        return ShopState.dec(o.order_amount).subtract(ShopState.dec(o.pd_amount)).subtract(ShopState.dec(o.rcb_amount));
    }

    /** The member's goods order with that id; an error when there is none. */
    static ShopState.Order realOrder(ShopState st, ShopState.Member m, String orderId) throws ApiError {
        ShopState.Order o = st.order(m, orderId);
        if (o == null || o.virtual) throw new ApiError("订单不存在");
        return o;
    }

    /** The gifts (赠品) that come with the order's goods: one of each gift per piece bought. */
    static List<Object> gifts(ShopState st, ShopState.Order o) {
        List<Object> list = new ArrayList<Object>();
        for (ShopState.OrderGoods g : o.goods) {
            ShopState.Goods goods = st.goods.get(g.goods_id);
            if (goods == null || goods.gifts == null) continue;
            for (String id : goods.gifts) {
                ShopState.Goods gift = st.goods.get(id);
                if (gift == null) continue;
                list.add(obj("goods_id", gift.goods_id, "goods_name", gift.goods_name,
                        "goods_num", String.valueOf(g.goods_num), "goods_image_url", st.goodsImage(gift)));
            }
        }
        return list;
    }

    private static Map<String, Object> listOrder(ShopState st, ShopState.Order o) {
        List<Object> goods = new ArrayList<Object>();
        for (ShopState.OrderGoods g : o.goods) {
            goods.add(obj("rec_id", g.rec_id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                    "goods_price", g.goods_price, "goods_num", String.valueOf(g.goods_num),
                    "goods_spec", g.goods_spec, "goods_image_url", st.upload(g.goods_image)));
        }
        boolean locked = o.lock_state > 0;
        return obj("order_id", o.order_id, "order_sn", o.order_sn, "pay_sn", o.pay_sn,
                "store_id", o.store_id, "store_name", storeName(st, o), "add_time", o.add_time,
                "order_amount", o.order_amount, "shipping_fee", o.shipping_fee,
                "order_state", o.order_state, "state_desc", stateDesc(o),
                "if_lock", locked,
                "if_cancel", ShopState.Order.NEW.equals(o.order_state),
                "if_receive", ShopState.Order.SENT.equals(o.order_state) && !locked,
                "if_deliver", !o.shipping_code.isEmpty(),
                "if_evaluation", ShopState.Order.DONE.equals(o.order_state) && !o.evaluated,
                "extend_order_goods", goods,
                "zengpin_list", gifts(st, o));
    }

    static void register(ShopServer s, final ShopState st) {
        // q[page, curpage] f[key, order_key, state_type] -> page_total,
        // datas.order_group_list[].{pay_sn, pay_amount, order_list[]}: the orders paid together
        // in one group, latest first; pay_amount is what is still to pay online (0 when nothing).
        s.route("member_order", "order_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String stateType = req.get("state_type");
                String orderKey = req.get("order_key").trim();
                Map<String, List<ShopState.Order>> groups = new LinkedHashMap<String, List<ShopState.Order>>();
                for (ShopState.Order o : m.orders) {
                    if (o.virtual || !inState(o, stateType) || !matches(o, orderKey)) continue;
                    if (!groups.containsKey(o.pay_sn)) groups.put(o.pay_sn, new ArrayList<ShopState.Order>());
                    groups.get(o.pay_sn).add(o);
                }
                Paging p = new Paging(req, groups.size());
                List<Map.Entry<String, List<ShopState.Order>>> all = new ArrayList<Map.Entry<String, List<ShopState.Order>>>(groups.entrySet());
                List<Object> list = new ArrayList<Object>();
                for (Map.Entry<String, List<ShopState.Order>> e : p.slice(all)) {
                    List<Object> orders = new ArrayList<Object>();
                    BigDecimal payAmount = BigDecimal.ZERO;
                    for (ShopState.Order o : e.getValue()) {
                        orders.add(listOrder(st, o));
                        if (ShopState.Order.NEW.equals(o.order_state)) payAmount = payAmount.add(toPay(o));
                    }
                    list.add(obj("pay_sn", e.getKey(), "add_time", e.getValue().get(0).add_time,
                            "pay_amount", ShopState.money(payAmount), "order_list", orders));
                }
                return p.reply(obj("order_group_list", list));
            }
        });

        // q[key, order_id] -> datas.order_info: the order with its goods, address and times.
        s.route("member_order", "order_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = realOrder(st, m, req.get("order_id"));
                ShopState.Store store = st.stores.get(o.store_id);
                List<Object> goods = new ArrayList<Object>();
                for (ShopState.OrderGoods g : o.goods) {
                    goods.add(obj("rec_id", g.rec_id, "order_id", o.order_id, "goods_id", g.goods_id,
                            "goods_name", g.goods_name, "goods_price", g.goods_price,
                            "goods_num", String.valueOf(g.goods_num), "goods_spec", g.goods_spec,
                            "image_url", st.upload(g.goods_image)));
                }
                return obj("order_info", obj(
                        "order_id", o.order_id, "order_sn", o.order_sn, "pay_sn", o.pay_sn,
                        "order_state", o.order_state, "state_desc", stateDesc(o), "if_lock", o.lock_state > 0,
                        "store_id", o.store_id, "store_name", store == null ? "" : store.store_name,
                        "store_phone", store == null ? "" : store.store_phone,
                        "store_member_id", store == null ? "" : store.member_id,
                        "invoice", o.invoice, "payment_name", paymentName(o),
                        "goods_amount", o.goods_amount, "shipping_fee", o.shipping_fee, "order_amount", o.order_amount,
                        "add_time", o.add_time, "payment_time", o.payment_time,
                        "shipping_time", o.shipping_time, "finnshed_time", o.finnshed_time,
                        "shipping_code", o.shipping_code,
                        "extend_order_common", obj("reciver_name", o.reciver_name,
                                "order_message", o.order_message,
                                "reciver_info", obj("phone", o.reciver_phone, "area", o.reciver_area,
                                        "street", o.reciver_address,
                                        "address", o.reciver_area + " " + o.reciver_address)),
                        "goods_list", goods,
                        "zengpin_list", gifts(st, o)));
            }
        });

        // f[key, order_id]: an unpaid order is cancelled; its goods go back into stock.
        s.route("member_order", "order_cancel", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = realOrder(st, m, req.get("order_id"));
                if (!ShopState.Order.NEW.equals(o.order_state)) throw new ApiError("该订单不能取消");
                cancel(st, m, o);
                return "1";
            }
        });

        // f[key, order_id]: the buyer confirms a shipped order arrived; the order is done.
        s.route("member_order", "order_receive", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = realOrder(st, m, req.get("order_id"));
                if (!ShopState.Order.SENT.equals(o.order_state)) throw new ApiError("该订单不能确认收货");
                if (o.lock_state > 0) throw new ApiError("该订单有退款退货正在处理，不能确认收货");
                o.order_state = ShopState.Order.DONE;
                o.finnshed_time = ShopState.now();
                ShopState.OrderDeliver d = new ShopState.OrderDeliver();
                d.time = o.finnshed_time;
                d.context = "买家已签收";
                o.deliver.add(d);
                return "1";
            }
        });

        // f[key, order_id] -> datas.deliver_info.{context, time}: the latest line of the trace.
        s.route("member_order", "get_current_deliver", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = realOrder(st, m, req.get("order_id"));
                if (o.deliver.isEmpty()) throw new ApiError("暂无物流信息");
                ShopState.OrderDeliver d = o.deliver.get(o.deliver.size() - 1);
                return obj("deliver_info", obj("context", d.context, "time", d.time));
            }
        });

        // f[key, order_id] -> datas.{express_name, shipping_code, deliver_info[] ("time&nbsp;&nbsp;context", oldest first)}
        s.route("member_order", "search_deliver", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = realOrder(st, m, req.get("order_id"));
                if (o.shipping_code.isEmpty()) throw new ApiError("订单未发货，暂无物流信息");
                List<String> lines = new ArrayList<String>();
                for (ShopState.OrderDeliver d : o.deliver) lines.add(d.time + "&nbsp;&nbsp;" + d.context);
                return obj("express_name", o.express_name, "shipping_code", o.shipping_code, "deliver_info", lines);
            }
        });
    }

    /** Cancels an unpaid order: balance parts already taken go back, the goods back into stock. */
    static void cancel(ShopState st, ShopState.Member m, ShopState.Order o) {
        o.order_state = ShopState.Order.CANCELLED;
        BigDecimal back = ShopState.dec(o.pd_amount);
        if (back.signum() > 0) {
            m.available_predeposit = ShopState.money(ShopState.dec(m.available_predeposit).add(back));
        }
        for (ShopState.OrderGoods g : o.goods) {
            ShopState.Goods goods = st.goods.get(g.goods_id);
            if (goods != null) goods.goods_storage += g.goods_num;
        }
        // buy_step2 used the store voucher and took the shopping vouchers: both come back.
        for (ShopState.Voucher v : m.vouchers) {
            if (v.voucher_id.equals(o.voucher_id)) v.voucher_state = "1";
        }
        BigDecimal coupon = ShopState.dec(o.coupon_amount);
        if (coupon.signum() > 0) {
            MemberPointsAct.changeCoupon(m, coupon, "取消订单退回，订单号" + o.order_sn);
        }
    }

    /** The seller ships a paid goods order with the express company and waybill number. */
    static void ship(ShopState.Order o, String expressName, String shippingCode) {
        o.order_state = ShopState.Order.SENT;
        o.express_name = expressName;
        o.shipping_code = shippingCode;
        o.shipping_time = ShopState.now();
        ShopState.OrderDeliver d = new ShopState.OrderDeliver();
        d.time = o.shipping_time;
        d.context = "卖家已发货，" + expressName + " 运单号 " + shippingCode;
        o.deliver.add(d);
    }
}
