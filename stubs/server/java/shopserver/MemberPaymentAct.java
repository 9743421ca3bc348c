// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=member_payment: paying an unpaid pay_sn. order_type "real" pays the goods orders under
 * pay_sn, "vr" the virtual order whose order_sn is pay_sn, "pd" a balance recharge (its pdr_sn),
 * "dislevel" a distributor-level order (distributor_update/buy). Online payment (Alipay, WeChat) never
 * completes here: the answer carries the order string / prepay fields and the orders stay unpaid.
 * With pd_pay=1 and the right pay password, alipay_native_pay pays goods orders ("real", "vr")
 * whole from the
 * pre-deposit balance (the shop's own bookkeeping); the buyer then gets shopping vouchers (购物券)
 * worth the amount paid, as the app's "恭喜获得购物券" popup shows. A distribution package goods
 * (dis_product) paid so makes the buyer a distributor at the level of the package's price.
 */
final class MemberPaymentAct {
    /** The stand-in merchant ids put into the online payment requests. */
    static final String WX_APPID = "wx0shopserver0standin", WX_PARTNERID = "1900000000", ALIPAY_PARTNER = "2088000000000000";

    private MemberPaymentAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, pay_sn, order_type, fr, password, pd_pay] -> datas (the Alipay order string),
        // pd_complete (0 pay online, 1 paid from the balance, 2 wrong pay password, 3 balance too
        // low) and api_pay_amount beside datas.
        s.route("member_payment", "alipay_native_pay", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String paySn = req.get("pay_sn");
                String type = req.get("order_type");
                List<ShopState.Order> orders = isOrder(type) ? unpaid(st, m, type, paySn) : null;
                BigDecimal amount = orders != null ? amount(orders) : otherAmount(st, m, type, paySn);
                int pdComplete = 0;
                String datas = "";
                if (orders != null && "1".equals(req.get("pd_pay"))) {
                    if (m.member_paypwd.isEmpty() || !m.member_paypwd.equals(ShopState.md5(req.get("password").trim()))) {
                        pdComplete = 2;
                    } else if (ShopState.dec(m.available_predeposit).compareTo(amount) < 0) {
                        pdComplete = 3;
                    } else {
                        payFromBalance(st, m, orders, amount, paySn);
                        pdComplete = 1;
                    }
                } else {
                    datas = "partner=\"" + ALIPAY_PARTNER + "\"&out_trade_no=\"" + paySn + "\"&subject=\""
                            + st.seed.site_name + "订单" + paySn + "\"&total_fee=\"" + ShopState.money(amount)
                            + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&sign=\""
                            + ShopState.md5(paySn + ShopState.money(amount)) + "\"&sign_type=\"RSA\"";
                }
                Reply r = Reply.ok(datas);
                r.top.put("pd_complete", pdComplete);
                r.top.put("api_pay_amount", ShopState.money(amount));
                return r;
            }
        });
        // f[key, pay_sn, order_type, fr, password, pd_pay] -> datas: the WeChat prepay fields.
        s.route("member_payment", "wx_app_pay3", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String paySn = req.get("pay_sn");
                String type = req.get("order_type");
                BigDecimal amount = isOrder(type) ? amount(unpaid(st, m, type, paySn)) : otherAmount(st, m, type, paySn);
                String prepay = "wx" + ShopState.md5(paySn + ShopState.money(amount)).substring(0, 28);
                String nonce = st.newKey();
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                Map<String, Object> d = obj("appid", WX_APPID, "partnerid", WX_PARTNERID, "prepayid", prepay,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time);
                d.put("sign", ShopState.md5("appid=" + WX_APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                        + WX_PARTNERID + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase());
                return d;
            }
        });
    }

    private static boolean isOrder(String orderType) {
        return "real".equals(orderType) || "vr".equals(orderType);
    }

    /** The amount of an unpaid recharge ("pd") or distributor-level order ("dislevel"). */
    private static BigDecimal otherAmount(ShopState st, ShopState.Member m, String orderType, String paySn) throws ApiError {
        if ("pd".equals(orderType)) {
            for (ShopState.PdRecharge r : m.pdRecharges) {
                if (r.pdr_sn.equals(paySn) && "0".equals(r.pdr_payment_state)) return ShopState.dec(r.pdr_amount);
            }
        } else if ("dislevel".equals(orderType)) {
            ShopState.LevelOrder o = DistributorUpdateAct.unpaid(m, paySn);
            if (o != null) return ShopState.dec(o.amount);
        } else {
            throw new ApiError("参数错误");
        }
        throw new ApiError("该订单不存在或已支付");
    }

    /** The member's unpaid goods orders ("real") or virtual order ("vr") that pay_sn names; an error when there are none. */
    static List<ShopState.Order> unpaid(ShopState st, ShopState.Member m, String orderType, String paySn) throws ApiError {
        boolean virtual = "vr".equals(orderType);
        List<ShopState.Order> list = new ArrayList<ShopState.Order>();
        for (ShopState.Order o : st.ordersByPaySn(m, paySn)) {
            if (o.virtual == virtual && ShopState.Order.NEW.equals(o.order_state)) list.add(o);
        }
        if (list.isEmpty()) throw new ApiError("该订单不存在或已支付");
        return list;
    }

    /** What is still to pay online of the orders together. */
    static BigDecimal amount(List<ShopState.Order> orders) {
        BigDecimal amount = BigDecimal.ZERO;
        for (ShopState.Order o : orders) amount = amount.add(MemberOrderAct.toPay(o));
        return amount;
    }

    /** Pays the orders from the balance: logs it, marks them paid and gives the vouchers. */
    private static void payFromBalance(ShopState st, ShopState.Member m, List<ShopState.Order> orders, BigDecimal amount, String paySn) {
        String now = ShopState.now();
        for (ShopState.Order o : orders) {
            o.pd_amount = ShopState.money(ShopState.dec(o.pd_amount).add(MemberOrderAct.toPay(o)));
            o.payment_code = "predeposit";
            o.payment_time = now;
            o.order_state = ShopState.Order.PAID;
            if (o.virtual) MemberVrBuyAct.issueCodes(st, o);
            for (ShopState.OrderGoods og : o.goods) {
                ShopState.Goods g = st.goods.get(og.goods_id);
                if (g != null && g.dis_product) DistributorUpdateAct.grantLevelOf(st, m, g.goods_price);
            }
        }
        MemberFundAct.changeBalance(m, "下单，支付预存款，支付单号: " + paySn, amount.negate());
        if (amount.signum() > 0) {
            MemberPointsAct.changeCoupon(m, amount, "购物赠送，支付单号" + paySn);
        }
    }
}
