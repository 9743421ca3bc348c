// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.Arrays;
import java.util.List;

import static shopserver.Json.obj;

/** act=login: user name (or mobile) and password give a new login key. */
final class LoginAct {
    static final List<String> CLIENTS = Arrays.asList("android", "ios", "wap");

    private LoginAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        s.route("login", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                String username = req.get("username");
                String password = req.get("password");
                if (username.isEmpty() || password.isEmpty() || !CLIENTS.contains(req.get("client"))) {
                    throw new ApiError("登录失败");
                }
                ShopState.Member m = st.memberByName(username);
                if (m == null) m = st.memberByMobile(username);
                if (m == null || !m.password.equals(ShopState.md5(password))) {
                    throw new ApiError("用户名或密码错误");
                }
                return obj("username", m.member_name, "userid", m.member_id, "key", st.login(m));
            }
        });
    }
}
