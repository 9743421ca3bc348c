// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static shopserver.Json.obj;

/**
 * act=member_vr_buy: buying virtual goods (is_virtual "1"). buy_step3 makes one unpaid virtual
 * order whose pay_sn is its order_sn; its codes (one per unit) are issued once it is paid.
 */
final class MemberVrBuyAct {
    private MemberVrBuyAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, goods_id, quantity] -> datas.{goods_info, member_info.member_mobile (where the codes go)}
        s.route("member_vr_buy", "buy_step2", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Goods g = goods(st, req);
                int num = req.getInt("quantity", 0);
                BigDecimal price = ShopState.dec(st.salePrice(g));
                return obj("goods_info", obj("goods_id", g.goods_id, "goods_name", g.goods_name,
                                "goods_price", ShopState.money(price), "quantity", String.valueOf(num),
                                "goods_total", ShopState.money(price.multiply(BigDecimal.valueOf(num))),
                                "goods_image_url", st.goodsImage(g)),
                        "member_info", obj("member_mobile", m.member_mobile == null ? "" : m.member_mobile,
                                "available_predeposit", m.available_predeposit));
            }
        });
        // f[key, buyer_msg, buyer_phone, goods_id, quantity] -> datas.{order_sn, order_id}
        s.route("member_vr_buy", "buy_step3", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Goods g = goods(st, req);
                String phone = req.get("buyer_phone").trim();
                if (!ShopState.isMobile(phone)) throw new ApiError("请正确输入接收手机号码");
                int num = req.getInt("quantity", 0);
                ShopState.Order o = new ShopState.Order();
                o.order_id = st.newId();
                o.order_sn = st.newSn();
                o.pay_sn = o.order_sn;
                o.virtual = true;
                o.member_id = m.member_id;
                o.store_id = g.store_id;
                o.buyer_phone = phone;
                // The app sends "storeId|message," as for goods orders.
                String msg = req.get("buyer_msg");
                int bar = msg.indexOf('|');
                o.order_message = (bar >= 0 ? msg.substring(bar + 1) : msg).replaceAll(",$", "").trim();
                o.add_time = ShopState.now();
                BigDecimal total = ShopState.dec(st.salePrice(g)).multiply(BigDecimal.valueOf(num));
                o.goods_amount = ShopState.money(total);
                o.order_amount = ShopState.money(total);
                ShopState.OrderGoods og = new ShopState.OrderGoods();
                og.rec_id = st.newId();
                og.goods_id = g.goods_id;
                og.goods_commonid = g.goods_commonid;
                og.goods_name = g.goods_name;
                og.goods_price = st.salePrice(g);
                og.goods_image = g.images.get(0);
                og.goods_num = num;
                o.goods.add(og);
                g.goods_storage -= num;
                m.orders.add(0, o);
                return obj("order_sn", o.order_sn, "order_id", o.order_id);
            }
        });
    }

    /** The virtual goods the request names, checked against the quantity asked for. */
    private static ShopState.Goods goods(ShopState st, Request req) throws ApiError {
        ShopState.Goods g = st.goods.get(req.get("goods_id"));
        if (g == null) throw new ApiError("商品不存在");
        if (!"1".equals(g.is_virtual)) throw new ApiError("该商品不是虚拟商品");
        int num = req.getInt("quantity", 0);
        if (num < 1) throw new ApiError("购买数量错误");
        if (num > g.goods_storage) throw new ApiError("库存不足");
        return g;
    }

    /** Gives a paid virtual order its codes, one per unit, valid for the goods' days. */
    static void issueCodes(ShopState st, ShopState.Order o) {
        ShopState.Goods g = st.goods.get(o.goods.get(0).goods_id);
        for (int i = 0; i < o.goods.get(0).goods_num; i++) o.vr_codes.add(st.newCode(12));
        if (g.virtual_indate_days > 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, g.virtual_indate_days);
            o.vr_indate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        }
    }
}
