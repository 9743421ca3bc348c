// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/**
 * act=member_account: the member's security settings. Changing the login password, the pay
 * password or the bound mobile first checks a code sent by SMS to the bound mobile (step2 sends
 * it, step3 checks it); the check then allows one change within the SMS validity time. Without
 * the site's SMS (seed mobile_is_open false) the passwords change without a code.
 */
final class MemberAccountAct {
    /** SMS purposes, each also the name of the check it passes. */
    static final String PWD = "modify_pwd", PAYPWD = "modify_paypwd", MOBILE = "modify_mobile", BIND = "bind_mobile";

    private MemberAccountAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> the bound mobile (middle digits hidden, "" when none) and whether SMS is on.
        s.route("member_account", "get_mobile_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                return obj("mobile", hide(m.member_mobile), "mobile_is_open", st.seed.mobile_is_open);
            }
        });
        // q[key] -> state: whether the member has set a pay password.
        s.route("member_account", "get_paypwd_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                return obj("state", !req.user().member_paypwd.isEmpty());
            }
        });
        for (final String[] op : new String[][] {{"modify_password", PWD}, {"modify_paypwd", PAYPWD}, {"modify_mobile", MOBILE}}) {
            // f[key, codekey]: sends a code to the bound mobile.
            s.route("member_account", op[0] + "_step2", new Handler() {
                public Object handle(Request req) throws ApiError {
                    ShopState.Member m = req.user();
                    st.sendSms(boundMobile(m), op[1]);
                    return obj("sms_time", "60");
                }
            });
            // f[key, auth_code]: checks the code; the member may then make the change.
            s.route("member_account", op[0] + "_step3", new Handler() {
                public Object handle(Request req) throws ApiError {
                    ShopState.Member m = req.user();
                    st.checkSms(boundMobile(m), op[1], req.get("auth_code"), true);
                    m.securityAuth.put(op[1], System.currentTimeMillis());
                    return obj();
                }
            });
        }
        // f[key, password, password1]: the new login password.
        s.route("member_account", "modify_password_step5", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String password = newPassword(req);
                useCheck(st, m, PWD);
                m.password = ShopState.md5(password);
                return obj();
            }
        });
        // f[key, password, password1]: the new pay password.
        s.route("member_account", "modify_paypwd_step5", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String password = newPassword(req);
                useCheck(st, m, PAYPWD);
                m.member_paypwd = ShopState.md5(password);
                return obj();
            }
        });
        // f[key, codekey, mobile]: sends a code to the mobile to bind. A member who has a mobile
        // must have passed modify_mobile_step3 first.
        s.route("member_account", "bind_mobile_step1", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String mobile = mobileToBind(st, m, req);
                st.sendSms(mobile, BIND);
                return obj("sms_time", "60");
            }
        });
        // f[key, auth_code, mobile]: binds the mobile the code was sent to.
        s.route("member_account", "bind_mobile_step2", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String mobile = mobileToBind(st, m, req);
                st.checkSms(mobile, BIND, req.get("auth_code"), true);
                m.securityAuth.remove(MOBILE);
                m.member_mobile = mobile;
                return obj();
            }
        });
        // f[key, auth_code, mobile]: binds a new mobile with the code sent to the bound one
        // (modify_mobile_step2).
        s.route("member_account", "bind_mobile_step3", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String mobile = freeMobile(st, m, req.get("mobile"));
                st.checkSms(boundMobile(m), MOBILE, req.get("auth_code"), true);
                m.member_mobile = mobile;
                return obj();
            }
        });
        // q[key] -> email ("" when none).
        s.route("member_account", "get_email_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                return obj("email", req.user().member_email);
            }
        });
        // f[key, email]: binds the email.
        s.route("member_account", "bind_email_step1", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String email = req.get("email");
                if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ApiError("请输入正确的邮箱");
                for (ShopState.Member other : st.members.values()) {
                    if (other != m && email.equalsIgnoreCase(other.member_email)) throw new ApiError("该邮箱已被使用");
                }
                m.member_email = email;
                return obj();
            }
        });
    }

    /** 138****0000; "" stays "". */
    static String hide(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String boundMobile(ShopState.Member m) throws ApiError {
        if (m.member_mobile.isEmpty()) throw new ApiError("请先绑定手机号");
        return m.member_mobile;
    }

    /** The mobile, if it is well formed and bound to no member yet. */
    private static String freeMobile(ShopState st, ShopState.Member m, String mobile) throws ApiError {
        if (!ShopState.isMobile(mobile)) throw new ApiError("请输入正确的手机号码");
        if (mobile.equals(m.member_mobile)) throw new ApiError("该手机号已绑定当前账号");
        if (st.memberByMobile(mobile) != null) throw new ApiError("该手机号已被其他账号绑定");
        return mobile;
    }

    /** The free mobile of bind_mobile_step1/2; a member who has a mobile must have passed modify_mobile_step3. */
    private static String mobileToBind(ShopState st, ShopState.Member m, Request req) throws ApiError {
        String mobile = freeMobile(st, m, req.get("mobile"));
        if (!m.member_mobile.isEmpty() && !hasCheck(m, MOBILE)) throw new ApiError("请先验证原手机号");
        return mobile;
    }

    private static String newPassword(Request req) throws ApiError {
        String password = req.get("password");
        if (!password.equals(req.get("password1"))) throw new ApiError("两次输入的密码不一致");
        ShopState.checkPassword(password);
        return password;
    }

    private static boolean hasCheck(ShopState.Member m, String purpose) {
        Long t = m.securityAuth.get(purpose);
        return t != null && System.currentTimeMillis() - t <= ShopState.SMS_VALID_MS;
    }

    /** With the site's SMS on, the change needs a passed check, which it uses up. */
    private static void useCheck(ShopState st, ShopState.Member m, String purpose) throws ApiError {
        if (!st.seed.mobile_is_open) return;
        boundMobile(m);
        if (!hasCheck(m, purpose)) throw new ApiError("请先通过手机验证");
        m.securityAuth.remove(purpose);
    }
}
