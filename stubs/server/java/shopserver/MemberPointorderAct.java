// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=member_pointorder: the member's points-mall orders. A new order waits to be shipped (20) and
 * may be cancelled, which puts the goods back in stock; a shipped one (30) may be received (40).
 */
final class MemberPointorderAct {
    private MemberPointorderAct() {
    }

    static String stateText(ShopState.PointOrder o) {
        if (o.point_orderstate.equals(ShopState.PointOrder.NEW)) return "待发货";
        if (o.point_orderstate.equals(ShopState.PointOrder.SENT)) return "待收货";
        if (o.point_orderstate.equals(ShopState.PointOrder.DONE)) return "已完成";
        return "已取消";
    }

    static Map<String, Object> orderInfo(ShopState.Member m, ShopState.PointOrder o) {
        String state = o.point_orderstate;
        int num = 0;
        for (ShopState.PointOrderGoods g : o.prods) num += g.point_goodsnum;
        return obj("point_orderid", o.point_orderid, "point_ordersn", o.point_ordersn,
                "point_buyerid", m.member_id, "point_buyername", m.member_name, "point_buyeremail", "",
                "point_addtime", o.point_addtime, "point_shippingtime", o.point_shippingtime,
                "point_shippingcode", o.point_shippingcode, "point_shipping_ecode", o.point_shipping_ecode,
                "point_finnshedtime", o.point_finnshedtime,
                "point_allpoint", String.valueOf(Integer.parseInt(o.sign_days) * num),
                "point_ordermessage", o.point_ordermessage, "point_orderstate", state,
                "point_orderstatetext", stateText(o), "point_orderstatesign", state,
                "point_orderallowship", state.equals(ShopState.PointOrder.NEW),
                "point_orderalloweditship", state.equals(ShopState.PointOrder.SENT),
                "point_orderallowcancel", state.equals(ShopState.PointOrder.NEW),
                "point_orderallowdelete", state.equals(ShopState.PointOrder.CANCELLED),
                "point_orderallowreceiving", state.equals(ShopState.PointOrder.SENT),
                "sign_days", o.sign_days);
    }

    static List<Object> prods(ShopState st, ShopState.PointOrder o) {
        List<Object> list = new ArrayList<Object>();
        int i = 0;
        for (ShopState.PointOrderGoods g : o.prods) {
            String image = st.upload(g.point_goodsimage);
            list.add(obj("point_recid", o.point_orderid + "-" + (++i), "point_orderid", o.point_orderid,
                    "point_goodsid", g.point_goodsid, "point_goodsname", g.point_goodsname,
                    "point_goodspoints", g.point_goodspoints, "point_goodsnum", String.valueOf(g.point_goodsnum),
                    "point_goodsimage", image, "point_goodsimage_old", image, "point_goodsimage_small", image));
        }
        return list;
    }

    static ShopState.PointOrder order(ShopState.Member m, String id) throws ApiError {
        for (ShopState.PointOrder o : m.pointOrders) {
            if (o.point_orderid.equals(id)) return o;
        }
        throw new ApiError("订单不存在");
    }

    static void register(ShopServer s, final ShopState st) {
        // q[page, curpage] f[key, order_key (order sn or goods name), state_type (a state, or all)]
        //   -> page_total, hasmore, datas.order_list[] (order info + prodlist[])
        s.route("member_pointorder", "orderlist", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String key = req.get("order_key").trim();
                String stateType = req.get("state_type").trim();
                List<ShopState.PointOrder> list = new ArrayList<ShopState.PointOrder>();
                for (ShopState.PointOrder o : m.pointOrders) {
                    if (!stateType.isEmpty() && !stateType.equals(o.point_orderstate)) continue;
                    if (!key.isEmpty() && !o.point_ordersn.contains(key)
                            && !o.prods.get(0).point_goodsname.contains(key)) continue;
                    list.add(o);
                }
                Paging p = new Paging(req, list.size());
                List<Object> items = new ArrayList<Object>();
                for (ShopState.PointOrder o : p.slice(list)) {
                    Map<String, Object> item = orderInfo(m, o);
                    item.put("prodlist", prods(st, o));
                    items.add(item);
                }
                return p.reply(obj("order_list", items));
            }
        });
        // f[key, order_id]: only an order that waits to be shipped; its goods go back in stock.
        s.route("member_pointorder", "cancel_order", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.PointOrder o = order(m, req.get("order_id"));
                if (!o.point_orderstate.equals(ShopState.PointOrder.NEW)) throw new ApiError("该订单不能取消");
                o.point_orderstate = ShopState.PointOrder.CANCELLED;
                for (ShopState.PointOrderGoods g : o.prods) {
                    ShopState.PointGoods pg = st.pointGoods.get(g.point_goodsid);
                    if (pg != null) pg.pgoods_storage += g.point_goodsnum;
                }
                return "1";
            }
        });
        // f[key, order_id]: only a shipped order.
        s.route("member_pointorder", "receiving_order", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.PointOrder o = order(m, req.get("order_id"));
                if (!o.point_orderstate.equals(ShopState.PointOrder.SENT)) throw new ApiError("该订单不能确认收货");
                o.point_orderstate = ShopState.PointOrder.DONE;
                o.point_finnshedtime = ShopState.now();
                return "1";
            }
        });
        // q[key, order_id] -> datas.{order_info, orderaddress_info, prod_list[], express_info
        //   (the express company once shipped, else [])}
        s.route("member_pointorder", "order_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.PointOrder o = order(m, req.get("order_id"));
                Map<String, Object> info = orderInfo(m, o);
                info.put("if_deliver", !o.point_shippingcode.isEmpty());
                Object express = o.point_shipping_ecode.isEmpty() ? new ArrayList<Object>()
                        : obj("id", o.point_shipping_ecode, "e_name", o.express_name, "e_code", o.point_shipping_ecode,
                        "e_letter", o.point_shipping_ecode.substring(0, 1).toUpperCase(), "e_order", "1",
                        "e_url", "", "e_zt_state", "0");
                return obj("order_info", info,
                        "orderaddress_info", obj("point_oaid", o.point_orderid, "point_orderid", o.point_orderid,
                                "point_truename", o.point_truename, "point_areaid", o.point_areaid,
                                "point_areainfo", o.point_areainfo + " " + o.point_address,
                                "point_address", o.point_address, "point_zipcode", "", "point_telphone", "",
                                "point_mobphone", o.point_mobphone),
                        "prod_list", prods(st, o), "express_info", express);
            }
        });
        // f[key, order_id] -> datas.deliver_info.{context, time}, the latest trace line
        s.route("member_pointorder", "get_current_deliver", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.PointOrder o = order(m, req.get("order_id"));
                if (o.deliver.isEmpty()) throw new ApiError("暂无物流信息");
                ShopState.PointDeliver d = o.deliver.get(0);
                return obj("deliver_info", obj("context", d.context, "time", d.time));
            }
        });
        // f[key, order_id] -> datas.{express_name, deliver_info[] ("time context" lines, latest first)}
        s.route("member_pointorder", "search_deliver", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.PointOrder o = order(m, req.get("order_id"));
                if (o.point_shippingcode.isEmpty()) throw new ApiError("订单未发货");
                List<String> lines = new ArrayList<String>();
                for (ShopState.PointDeliver d : o.deliver) lines.add(d.time + " " + d.context);
                return obj("express_name", o.express_name, "deliver_info", lines);
            }
        });
    }
}
