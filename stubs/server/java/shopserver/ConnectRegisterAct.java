// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;

import static shopserver.Json.obj;

/**
 * act=connect_register: registration by mobile phone with an SMS code and a referrer
 * (the referrer's member id, "oid").
 */
final class ConnectRegisterAct {
    /** SMS purposes: 1 registration, 4 distributor application (needs a key). */
    static final String TYPE_REGISTER = "1";
    static final String TYPE_APPLY = "4";

    private ConnectRegisterAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[type, phone, hash = md5(phone + salt)] (type 4: q[key] instead of hash).
        s.route("connect_register", "get_sms_captcha", new Handler() {
            public Object handle(Request req) throws ApiError {
                String phone = req.get("phone");
                String type = req.get("type");
                if (!ShopState.isMobile(phone)) throw new ApiError("请输入正确的手机号码");
                if (TYPE_REGISTER.equals(type)) {
                    if (!ShopState.md5(phone + st.seed.sms_hash_salt).equals(req.get("hash"))) {
                        throw new ApiError("参数错误");
                    }
                    if (st.memberByMobile(phone) != null) throw new ApiError("该手机号已被注册");
                } else if (TYPE_APPLY.equals(type)) {
                    req.user();
                } else {
                    throw new ApiError("参数错误");
                }
                st.sendSms(phone, type);
                return obj("sms_time", "60");
            }
        });
        // q[oid]: the referrer must be a member.
        s.route("connect_register", "search_member", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = st.members.get(req.get("oid").trim());
                if (m == null) throw new ApiError("推荐人不存在");
                return obj("member_id", m.member_id, "member_name", m.member_name);
            }
        });
        // f[client, mobilecode, pass, oid, usermobile] -> datas.coupon, the vouchers given for joining.
        s.route("connect_register", "kuaishou_register", new Handler() {
            public Object handle(Request req) throws ApiError {
                String phone = req.get("usermobile");
                String password = req.get("pass");
                if (!ShopState.isMobile(phone)) throw new ApiError("请输入正确的手机号码");
                if (st.memberByMobile(phone) != null || st.memberByName(phone) != null) {
                    throw new ApiError("该手机号已被注册");
                }
                ShopState.Member inviter = st.members.get(req.get("oid").trim());
                if (inviter == null) throw new ApiError("推荐人不存在");
                ShopState.checkPassword(password);
                st.checkSms(phone, TYPE_REGISTER, req.get("mobilecode"), true);

                ShopState.Member m = new ShopState.Member();
                m.member_id = st.newId();
                m.member_name = phone;
                m.member_mobile = phone;
                m.password = ShopState.md5(password);
                m.inviter_id = inviter.member_id;
                m.member_time = ShopState.now();
                String coupon = st.seed.register_coupon;
                m.coupon = new BigDecimal(coupon).toPlainString();
                m.couponLog.add(MemberPointsAct.couponLog(coupon, "注册赠送购物券", "1"));
                st.members.put(m.member_id, m);
                return obj("coupon", coupon);
            }
        });
    }
}
