// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/** act=connect: SMS codes for a registered phone, and resetting a forgotten password. */
final class ConnectAct {
    /** SMS purposes: 1 registration, 2 login, 3 password reset. */
    static final String TYPE_FIND_PASSWORD = "3";

    private ConnectAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[type, phone, sec_val, sec_key]. The image captcha (seccode) is checked when a
        // sec_key is sent; the app sends it empty.
        s.route("connect", "get_sms_captcha", new Handler() {
            public Object handle(Request req) throws ApiError {
                String phone = req.get("phone");
                String type = req.get("type");
                if (!req.get("sec_key").isEmpty()) {
                    String code = st.seccodes.remove(req.get("sec_key"));
                    if (code == null || !code.equalsIgnoreCase(req.get("sec_val"))) throw new ApiError("验证码错误");
                }
                if (!ShopState.isMobile(phone)) throw new ApiError("请输入正确的手机号码");
                if (ConnectRegisterAct.TYPE_REGISTER.equals(type)) {
                    if (st.memberByMobile(phone) != null) throw new ApiError("该手机号已被注册");
                } else if ("2".equals(type) || TYPE_FIND_PASSWORD.equals(type)) {
                    if (st.memberByMobile(phone) == null) throw new ApiError("该手机号未注册");
                } else {
                    throw new ApiError("参数错误");
                }
                st.sendSms(phone, type);
                return obj("sms_time", "60");
            }
        });
        // q[type, phone, captcha]: checks the code and keeps it for the next step.
        s.route("connect", "check_sms_captcha", new Handler() {
            public Object handle(Request req) throws ApiError {
                st.checkSms(req.get("phone"), req.get("type"), req.get("captcha"), false);
                return obj();
            }
        });
        // f[phone, captcha, password, client]: sets the new password and logs the member in.
        s.route("connect", "find_password_ww", new Handler() {
            public Object handle(Request req) throws ApiError {
                String phone = req.get("phone");
                ShopState.Member m = st.memberByMobile(phone);
                if (m == null) throw new ApiError("该手机号未注册");
                ShopState.checkPassword(req.get("password"));
                st.checkSms(phone, TYPE_FIND_PASSWORD, req.get("captcha"), true);
                m.password = ShopState.md5(req.get("password"));
                return obj("username", m.member_name, "userid", m.member_id, "key", st.login(m));
            }
        });
    }
}
