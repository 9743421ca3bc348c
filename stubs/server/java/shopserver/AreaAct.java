// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=area: the areas (province, city, district). */
final class AreaAct {
    private AreaAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[area_id] (0 or none: the top level; read as PHP's intval, so "0101" is 101) -> area_list,
        // the areas directly under it.
        s.route("area", "area_list", new Handler() {
            public Object handle(Request req) {
                String parent = GoodsAct.idOf(req.get("area_id"));
                if (parent.isEmpty()) parent = "0";
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Area a : st.areas.values()) {
                    if (a.area_parent_id.equals(parent)) list.add(obj("area_id", a.area_id, "area_name", a.area_name));
                }
                return obj("area_list", list);
            }
        });
    }
}
