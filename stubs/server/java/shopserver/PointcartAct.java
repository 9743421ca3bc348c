// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/**
 * act=pointcart: exchanging a points-mall item. The app exchanges one item at a time ("马上兑换"),
 * so add puts that item alone in the member's points cart; step1 shows it with the address, step2
 * turns it into a points order. The member's sign-in streak must reach sign_days x quantity.
 */
final class PointcartAct {
    private PointcartAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, pgid, quantity]
        s.route("pointcart", "add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.PointGoods g = st.pointGoods.get(req.get("pgid"));
                if (g == null) throw new ApiError("兑换商品不存在");
                int quantity = req.getInt("quantity", 0);
                if (quantity < 1) throw new ApiError("兑换数量错误");
                if (quantity > g.pgoods_storage) throw new ApiError("兑换商品库存不足");
                ShopState.PointCartItem item = new ShopState.PointCartItem();
                item.pgoods_id = g.pgoods_id;
                item.quantity = quantity;
                m.pointCart.clear();
                m.pointCart.add(item);
                return "1";
            }
        });
        // f[key, address_id (empty: the default address), cart_id, ifcart]
        //   -> datas.{address_info (an object, [] when the member has no address), pointprod_arr.pointprod_list[]}
        s.route("pointcart", "step1", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                if (m.pointCart.isEmpty()) throw new ApiError("请选择兑换商品");
                ShopState.Address a = address(m, req.get("address_id"));
                Object addressInfo = a == null ? new ArrayList<Object>() : obj("address_id", a.address_id,
                        "area_id", a.area_id, "true_name", a.true_name, "address", a.address, "mob_phone", a.mob_phone,
                        "area_info", a.area_info);
                List<Object> list = new ArrayList<Object>();
                for (ShopState.PointCartItem item : m.pointCart) {
                    ShopState.PointGoods g = st.pointGoods.get(item.pgoods_id);
                    list.add(obj("pgoods_id", g.pgoods_id, "pgoods_name", g.pgoods_name, "pgoods_price", g.pgoods_price,
                            "pgoods_image", st.upload(g.pgoods_image), "quantity", String.valueOf(item.quantity),
                            "sign_days", g.sign_days));
                }
                return obj("address_info", addressInfo, "pointprod_arr", obj("pointprod_list", list));
            }
        });
        // f[key, pcart_message, address_options (the address id)] -> datas.order_id
        s.route("pointcart", "step2", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                if (m.pointCart.isEmpty()) throw new ApiError("请选择兑换商品");
                ShopState.Address a = req.get("address_options").isEmpty() ? null : address(m, req.get("address_options"));
                if (a == null) throw new ApiError("请选择收货地址");
                ShopState.PointCartItem item = m.pointCart.get(0);
                ShopState.PointGoods g = st.pointGoods.get(item.pgoods_id);
                if (item.quantity > g.pgoods_storage) throw new ApiError("兑换商品库存不足");
                if (MemberSigninAct.streak(m) < Integer.parseInt(g.sign_days) * item.quantity) {
                    throw new ApiError("你的兑换天数不够");
                }
                g.pgoods_storage -= item.quantity;
                ShopState.PointOrder o = new ShopState.PointOrder();
                o.point_orderid = st.newId();
                o.point_ordersn = st.newSn();
                o.member_id = m.member_id;
                o.point_addtime = ShopState.now();
                o.point_ordermessage = req.get("pcart_message");
                o.sign_days = g.sign_days;
                o.point_truename = a.true_name;
                o.point_mobphone = a.mob_phone;
                o.point_areaid = a.area_id;
                o.point_areainfo = a.area_info;
                o.point_address = a.address;
                ShopState.PointOrderGoods pg = new ShopState.PointOrderGoods();
                pg.point_goodsid = g.pgoods_id;
                pg.point_goodsname = g.pgoods_name;
                pg.point_goodspoints = g.pgoods_price;
                pg.point_goodsimage = g.pgoods_image;
                pg.point_goodsnum = item.quantity;
                o.prods.add(pg);
                m.pointOrders.add(0, o);
                m.pointCart.clear();
                return obj("order_id", o.point_orderid);
            }
        });
    }

    /** The member's address with that id; for an empty id the default address, else the first. */
    static ShopState.Address address(ShopState.Member m, String id) {
        if (id.isEmpty()) return MemberAddressAct.defaultAddress(m);
        for (ShopState.Address a : m.addresses) {
            if (a.address_id.equals(id)) return a;
        }
        return null;
    }
}
