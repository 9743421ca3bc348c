// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=shop_class: the store classes of the store street. */
final class ShopClassAct {
    private ShopClassAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // -> class_list[].{sc_id, sc_name}
        s.route("shop_class", "index", new Handler() {
            public Object handle(Request req) {
                List<Object> list = new ArrayList<Object>();
                for (ShopState.StoreClass c : st.seed.store_classes) {
                    list.add(obj("sc_id", c.sc_id, "sc_name", c.sc_name));
                }
                return obj("class_list", list);
            }
        });
    }
}
