// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static shopserver.Json.obj;

/** act=member_points: the points log, and the shopping-voucher (购物券) log and transfers. */
final class MemberPointsAct {
    private MemberPointsAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, curpage, page] -> datas.log_list[].{pl_desc, pl_points, pl_addtime (seconds)}, latest first
        s.route("member_points", "pointslog", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Paging p = new Paging(req, m.pointsLog.size());
                return p.reply(obj("log_list", p.slice(m.pointsLog)));
            }
        });
        // q[key] -> datas.log_list[].{addtime, coupon_numb, description, type ("1" gain, "2" spent)}, latest first
        s.route("member_points", "couponlog", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<ShopState.CouponLog> list = new ArrayList<ShopState.CouponLog>(m.couponLog);
                Collections.reverse(list);
                return obj("log_list", list);
            }
        });
        // f[key, phone, coupon_numb] -> datas.{state: "1" done / "0" refused, error: the message}
        s.route("member_points", "transfer_coupon", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String phone = req.get("phone").trim();
                ShopState.Member to = phone.isEmpty() ? null : st.memberByMobile(phone);
                BigDecimal numb;
                try {
                    numb = new BigDecimal(req.get("coupon_numb").trim());
                } catch (NumberFormatException e) {
                    numb = BigDecimal.ZERO;
                }
                String refused = null;
                if (to == null) refused = "该手机号不是本站会员";
                else if (to == m) refused = "不能转给自己";
                else if (numb.signum() <= 0) refused = "请输入正确的转出数量";
                else if (numb.compareTo(ShopState.dec(m.coupon)) > 0) refused = "购物券余额不足";
                if (refused != null) return obj("state", "0", "error", refused);
                changeCoupon(m, numb.negate(), "转出给" + to.member_name);
                changeCoupon(to, numb, "来自" + m.member_name + "的转入");
                return obj("state", "1", "error", "转出成功");
            }
        });
    }

    /** Changes the member's shopping vouchers by change (above 0 a gain "1", below a spending "2") and logs it. */
    static void changeCoupon(ShopState.Member m, BigDecimal change, String description) {
        m.coupon = ShopState.dec(m.coupon).add(change).stripTrailingZeros().toPlainString();
        m.couponLog.add(couponLog(change.abs().stripTrailingZeros().toPlainString(), description, change.signum() < 0 ? "2" : "1"));
    }

    static ShopState.CouponLog couponLog(String numb, String description, String type) {
        ShopState.CouponLog log = new ShopState.CouponLog();
        log.addtime = ShopState.now();
        log.coupon_numb = numb;
        log.description = description;
        log.type = type;
        return log;
    }
}
