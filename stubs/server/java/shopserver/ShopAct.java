// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=shop: the store street (list of stores). */
final class ShopAct {
    private ShopAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[sc_id (store class), keyword (in the store name), area_info (in the store's area),
        // curpage, page] -> one page of store_list, page_total. The app also sends key=4, a list
        // option and no login key: the list needs no login.
        s.route("shop", "index", new Handler() {
            public Object handle(Request req) {
                String scId = req.get("sc_id");
                String keyword = req.get("keyword").trim();
                String area = req.get("area_info").trim();
                List<ShopState.Store> list = new ArrayList<ShopState.Store>();
                for (ShopState.Store store : st.stores.values()) {
                    if (!scId.isEmpty() && !scId.equals(store.sc_id)) continue;
                    if (!keyword.isEmpty() && !store.store_name.contains(keyword)) continue;
                    if (!area.isEmpty() && !store.area_info.contains(area)) continue;
                    list.add(store);
                }
                Paging paging = new Paging(req, list.size());
                List<Object> out = new ArrayList<Object>();
                for (ShopState.Store store : paging.slice(list)) {
                    Map<String, Object> row = StoreAct.storeRow(st, store);
                    row.put("sc_id", store.sc_id);
                    row.put("area_info", store.area_info);
                    out.add(row);
                }
                return paging.reply(obj("store_list", out));
            }
        });
    }
}
