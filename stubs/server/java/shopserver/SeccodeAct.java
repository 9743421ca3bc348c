// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/** act=seccode: image-captcha keys. */
final class SeccodeAct {
    private SeccodeAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // A new captcha key; the server keeps its 4-digit code.
        s.route("seccode", "makecodekey", new Handler() {
            public Object handle(Request req) {
                String codekey = st.newKey();
                st.seccodes.put(codekey, st.newCode(4));
                return obj("codekey", codekey);
            }
        });
    }
}
