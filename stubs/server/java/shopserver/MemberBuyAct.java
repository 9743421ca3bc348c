// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=member_buy: checking out goods from the cart (ifcart=1, cart_id "cartId|num,...") or one
 * goods bought at once (cart_id "goodsId|num"). buy_step1 shows what the order will be; buy_step2
 * makes one unpaid order per store under a shared pay_sn; pay tells what is left to pay.
 * Prices: the goods' sale price; each store order adds the highest freight of its goods, takes
 * off the store's running money-off offer (满减: the highest rule its goods reach) and the store
 * voucher the buyer picked, and the shopping vouchers (购物券) the buyer uses are taken off the
 * orders in turn.
 */
final class MemberBuyAct {
    private MemberBuyAct() {
    }

    /** One goods line of a checkout. */
    static final class Line {
        ShopState.Goods goods;
        int num;
        /** The cart line it comes from, or null for a goods bought at once. */
        ShopState.CartItem cart;
    }

    /** The lines of one store. */
    static final class StoreLines {
        ShopState.Store store;
        List<Line> lines = new ArrayList<Line>();
        BigDecimal goodsTotal = BigDecimal.ZERO, freight = BigDecimal.ZERO, mansong = BigDecimal.ZERO;
        ShopState.Voucher voucher;
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, cart_id, ifcart, address_id] -> what the order will be (see the app's NewSubmitPayBean).
        s.route("member_buy", "buy_step1", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<StoreLines> stores = byStore(st, lines(st, m, req.get("cart_id"), "1".equals(req.get("ifcart"))));
                List<Object> storeList = new ArrayList<Object>();
                BigDecimal total = BigDecimal.ZERO;
                for (StoreLines sl : stores) {
                    sl.voucher = bestVoucher(m, sl);
                    BigDecimal voucher = sl.voucher == null ? BigDecimal.ZERO : ShopState.dec(sl.voucher.voucher_price);
                    // As ShopNC shows a store: its goods after the money-off, and that plus freight;
                    // the voucher is shown apart (the order screen takes freight as the difference).
                    BigDecimal storeGoods = sl.goodsTotal.subtract(sl.mansong);
                    BigDecimal storeTotal = storeGoods.add(sl.freight);
                    total = total.add(storeTotal).subtract(voucher);
                    List<Object> goods = new ArrayList<Object>();
                    for (Line l : sl.lines) {
                        goods.add(obj("goods_id", l.goods.goods_id, "goods_commonid", l.goods.goods_commonid,
                                "goods_name", l.goods.goods_name, "goods_price", st.salePrice(l.goods),
                                "goods_num", String.valueOf(l.num), "goods_image_url", st.goodsImage(l.goods),
                                "is_fcode", l.goods.is_fcode, "gift_list", GoodsAct.gifts(st, l.goods)));
                    }
                    Map<String, Object> one = obj("store_id", sl.store.store_id, "store_name", sl.store.store_name,
                            "store_goods_total", storeGoods.doubleValue(), "store_total", storeTotal.doubleValue(),
                            "freight", ShopState.money(sl.freight), "store_mansong_discount", ShopState.money(sl.mansong),
                            "goods_list", goods);
                    if (sl.voucher != null) {
                        one.put("store_voucher_info", obj("voucher_id", sl.voucher.voucher_id,
                                "voucher_price", sl.voucher.voucher_price, "voucher_title", sl.voucher.voucher_title));
                    }
                    storeList.add(one);
                }
                // Shopping vouchers go to goods orders only: a virtual goods is ordered (member_vr_buy)
                // and paid for at its full price, so that is what is shown.
                boolean virtual = false;
                for (StoreLines sl : stores) {
                    for (Line l : sl.lines) virtual |= "1".equals(l.goods.is_virtual);
                }
                BigDecimal coupon = virtual ? BigDecimal.ZERO : usableCoupon(m, total);
                ShopState.Address a = req.get("address_id").isEmpty()
                        ? MemberAddressAct.defaultAddress(m) : MemberAddressAct.address(m, req.get("address_id"));
                String hash = hash(m);
                return obj("store_cart_list", storeList,
                        // ShopNC sends an empty array when the member has no address.
                        "address_info", a == null ? new ArrayList<Object>() : MemberAddressAct.json(a),
                        "address_api", obj("no_send_tpl_ids", new ArrayList<Object>(), "offpay_hash", hash,
                                "offpay_hash_batch", hash),
                        "vat_hash", hash,
                        "bcfreight", ShopState.money(freight(stores)),
                        "order_amount", ShopState.money(total.subtract(coupon)),
                        "available_predeposit", m.available_predeposit,
                        "info", obj("data", obj("store_goods_total", obj(
                                "coupon_total", m.coupon, "coupon", ShopState.money(coupon)))));
            }
        });
        // f[key, goods_commonid, fcode] -> datas "1" when the code is one of the goods' unused F-codes.
        s.route("member_buy", "check_fcode", new Handler() {
            public Object handle(Request req) throws ApiError {
                req.user();
                for (ShopState.Goods g : st.goods.values()) {
                    if (g.goods_commonid.equals(req.get("goods_commonid")) && g.fcodes != null
                            && g.fcodes.contains(req.get("fcode").trim())) return "1";
                }
                throw new ApiError("F码错误");
            }
        });
        // f[address_id, cart_id, ifcart, fcode, coupon, voucher, pay_message, vat_hash, offpay_hash, ...]
        // -> datas.{pay_sn, member_available_pd}: the new unpaid orders, one per store.
        s.route("member_buy", "buy_step2", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                boolean ifcart = "1".equals(req.get("ifcart"));
                List<StoreLines> stores = byStore(st, lines(st, m, req.get("cart_id"), ifcart));
                ShopState.Address a = MemberAddressAct.defaultAddress(m);
                if (!req.get("address_id").isEmpty()) a = MemberAddressAct.address(m, req.get("address_id"));
                if (a == null) throw new ApiError("请选择收货地址");
                String fcode = req.get("fcode").trim();
                for (StoreLines sl : stores) {
                    for (Line l : sl.lines) {
                        if ("1".equals(l.goods.is_virtual)) throw new ApiError("虚拟商品请单独购买");
                        if ("1".equals(l.goods.is_fcode) && (l.goods.fcodes == null || !l.goods.fcodes.contains(fcode))) {
                            throw new ApiError("F码错误");
                        }
                    }
                }
                // voucher: "voucherId|storeId|price,..." ("undefined" for a store without one)
                Map<String, ShopState.Voucher> vouchers = new LinkedHashMap<String, ShopState.Voucher>();
                for (String part : req.get("voucher").split(",")) {
                    String[] f = part.split("\\|");
                    if (f.length < 2 || f[0].isEmpty() || "undefined".equals(f[0])) continue;
                    StoreLines sl = find(stores, f[1]);
                    ShopState.Voucher v = voucher(m, f[0]);
                    if (sl == null || v == null || !usable(v, sl)) throw new ApiError("代金券不可用");
                    vouchers.put(f[1], v);
                }
                BigDecimal total = BigDecimal.ZERO;
                for (StoreLines sl : stores) {
                    ShopState.Voucher v = vouchers.get(sl.store.store_id);
                    total = total.add(sl.goodsTotal).add(sl.freight).subtract(sl.mansong)
                            .subtract(v == null ? BigDecimal.ZERO : ShopState.dec(v.voucher_price));
                }
                BigDecimal coupon;
                try {
                    coupon = ShopState.dec(req.get("coupon").trim());
                } catch (NumberFormatException e) {
                    throw new ApiError("购物券数额错误");
                }
                if (coupon.signum() < 0 || coupon.compareTo(usableCoupon(m, total)) > 0) throw new ApiError("购物券余额不足");
                Map<String, String> messages = new LinkedHashMap<String, String>();
                for (String part : req.get("pay_message").split(",")) {
                    int bar = part.indexOf('|');
                    if (bar > 0) messages.put(part.substring(0, bar), part.substring(bar + 1).trim());
                }

                // All checks passed: make the orders.
                String paySn = st.newSn();
                String now = ShopState.now();
                BigDecimal couponLeft = coupon;
                List<ShopState.Order> made = new ArrayList<ShopState.Order>();
                for (StoreLines sl : stores) {
                    ShopState.Order o = new ShopState.Order();
                    o.order_id = st.newId();
                    o.order_sn = st.newSn();
                    o.pay_sn = paySn;
                    o.member_id = m.member_id;
                    o.store_id = sl.store.store_id;
                    o.add_time = now;
                    o.order_message = messages.containsKey(sl.store.store_id) ? messages.get(sl.store.store_id) : "";
                    o.address_id = a.address_id;
                    o.reciver_name = a.true_name;
                    o.reciver_phone = a.mob_phone;
                    o.reciver_area = a.area_info;
                    o.reciver_address = a.address;
                    BigDecimal amount = sl.goodsTotal.add(sl.freight).subtract(sl.mansong);
                    o.promotion_amount = ShopState.money(sl.mansong);
                    ShopState.Voucher v = vouchers.get(sl.store.store_id);
                    if (v != null) {
                        v.voucher_state = "2";
                        o.voucher_id = v.voucher_id;
                        o.voucher_price = ShopState.money(ShopState.dec(v.voucher_price));
                        amount = amount.subtract(ShopState.dec(v.voucher_price));
                    }
                    BigDecimal useCoupon = couponLeft.min(amount);
                    couponLeft = couponLeft.subtract(useCoupon);
                    o.coupon_amount = ShopState.money(useCoupon);
                    o.goods_amount = ShopState.money(sl.goodsTotal);
                    o.shipping_fee = ShopState.money(sl.freight);
                    o.order_amount = ShopState.money(amount.subtract(useCoupon));
                    for (Line l : sl.lines) {
                        ShopState.OrderGoods og = new ShopState.OrderGoods();
                        og.rec_id = st.newId();
                        og.goods_id = l.goods.goods_id;
                        og.goods_commonid = l.goods.goods_commonid;
                        og.goods_name = l.goods.goods_name;
                        og.goods_price = st.salePrice(l.goods);
                        og.goods_image = l.goods.images.get(0);
                        og.goods_spec = spec(l.goods);
                        og.goods_num = l.num;
                        o.goods.add(og);
                        l.goods.goods_storage -= l.num;
                        if ("1".equals(l.goods.is_fcode)) l.goods.fcodes.remove(fcode);
                        if (l.cart != null) m.cart.remove(l.cart);
                    }
                    made.add(o);
                }
                m.orders.addAll(0, made);
                if (coupon.signum() > 0) {
                    MemberPointsAct.changeCoupon(m, coupon.negate(), "购物抵扣，支付单号" + paySn);
                }
                return obj("pay_sn", paySn, "member_available_pd", m.available_predeposit);
            }
        });
        // f[key, pay_sn] -> datas.pay_info: what is left to pay of the unpaid orders under pay_sn.
        s.route("member_buy", "pay", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                BigDecimal amount = MemberPaymentAct.amount(MemberPaymentAct.unpaid(st, m, "real", req.get("pay_sn")));
                return obj("pay_info", obj("pay_sn", req.get("pay_sn"), "pay_amount", ShopState.money(amount),
                        "member_available_pd", m.available_predeposit, "member_paypwd", !m.member_paypwd.isEmpty()));
            }
        });
    }

    /** The checkout lines that cart_id names; an error for an unknown line, goods or a bad number. */
    static List<Line> lines(ShopState st, ShopState.Member m, String cartId, boolean ifcart) throws ApiError {
        List<Line> list = new ArrayList<Line>();
        for (String part : cartId.split(",")) {
            if (part.trim().isEmpty()) continue;
            String[] f = part.trim().split("\\|");
            Line l = new Line();
            try {
                l.num = f.length < 2 ? 0 : Integer.parseInt(f[1]);
            } catch (NumberFormatException e) {
                l.num = 0;
            }
            if (ifcart) {
                l.cart = MemberCartAct.cartLine(m, f[0]);
                l.goods = st.goods.get(l.cart.goods_id);
            } else {
                l.goods = st.goods.get(f[0]);
            }
            if (l.goods == null) throw new ApiError("商品不存在");
            if (l.num < 1) throw new ApiError("购买数量错误");
            if (l.num > l.goods.goods_storage) throw new ApiError(l.goods.goods_name + " 库存不足");
            list.add(l);
        }
        if (list.isEmpty()) throw new ApiError("所购商品无效");
        return list;
    }

    /** The lines grouped by store, in the order of their first line, with each store's totals. */
    static List<StoreLines> byStore(ShopState st, List<Line> lines) {
        Map<String, StoreLines> map = new LinkedHashMap<String, StoreLines>();
        for (Line l : lines) {
            StoreLines sl = map.get(l.goods.store_id);
            if (sl == null) {
                sl = new StoreLines();
                sl.store = st.stores.get(l.goods.store_id);
                map.put(l.goods.store_id, sl);
            }
            sl.lines.add(l);
            sl.goodsTotal = sl.goodsTotal.add(ShopState.dec(st.salePrice(l.goods)).multiply(BigDecimal.valueOf(l.num)));
            sl.freight = sl.freight.max(ShopState.dec(l.goods.goods_freight));
        }
        for (StoreLines sl : map.values()) {
            ShopState.Mansong ms = st.runningMansong(sl.store.store_id);
            if (ms == null) continue;
            for (ShopState.MansongRule r : ms.rules) {
                if (sl.goodsTotal.compareTo(ShopState.dec(r.price)) >= 0) sl.mansong = sl.mansong.max(ShopState.dec(r.discount));
            }
        }
        return new ArrayList<StoreLines>(map.values());
    }

    private static StoreLines find(List<StoreLines> stores, String storeId) {
        for (StoreLines sl : stores) {
            if (sl.store.store_id.equals(storeId)) return sl;
        }
        return null;
    }

    private static BigDecimal freight(List<StoreLines> stores) {
        BigDecimal f = BigDecimal.ZERO;
        for (StoreLines sl : stores) f = f.add(sl.freight);
        return f;
    }

    /** The shopping vouchers (购物券) the member may use on an order of that total: all, up to the total. */
    static BigDecimal usableCoupon(ShopState.Member m, BigDecimal total) {
        return ShopState.dec(m.coupon).min(total.max(BigDecimal.ZERO));
    }

    private static ShopState.Voucher voucher(ShopState.Member m, String voucherId) {
        for (ShopState.Voucher v : m.vouchers) {
            if (v.voucher_id.equals(voucherId)) return v;
        }
        return null;
    }

    /** An unused voucher of the store, in its dates, whose threshold the store's goods reach. */
    private static boolean usable(ShopState.Voucher v, StoreLines sl) {
        return "1".equals(v.voucher_state) && v.store_id.equals(sl.store.store_id)
                && ShopState.running(v.voucher_start_date, v.voucher_end_date)
                && sl.goodsTotal.compareTo(ShopState.dec(v.voucher_limit)) >= 0;
    }

    /** The member's usable voucher of the store worth the most, or null. */
    private static ShopState.Voucher bestVoucher(ShopState.Member m, StoreLines sl) {
        ShopState.Voucher best = null;
        for (ShopState.Voucher v : m.vouchers) {
            if (usable(v, sl) && (best == null || ShopState.dec(v.voucher_price).compareTo(ShopState.dec(best.voucher_price)) > 0)) {
                best = v;
            }
        }
        return best;
    }

    private static String spec(ShopState.Goods g) {
        StringBuilder sb = new StringBuilder();
        if (g.goods_spec != null) {
            for (String v : g.goods_spec.values()) sb.append(sb.length() == 0 ? "" : " ").append(v);
        }
        return sb.toString();
    }

    /** The tokens buy_step1 hands out (vat_hash, offpay_hash) for buy_step2 to send back. */
    private static String hash(ShopState.Member m) {
        return ShopState.md5("buy|" + m.member_id);
    }
}
