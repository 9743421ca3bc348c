// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.Iterator;

/** act=member_favorites_store: the stores the logged-in member has collected. */
final class MemberFavoritesStoreAct {
    private MemberFavoritesStoreAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, store_id]: collects the store -> datas "1".
        s.route("member_favorites_store", "favorites_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Store store = StoreAct.store(st, req);
                if (st.isStoreFavorite(m, store.store_id)) throw new ApiError("您已经收藏了该店铺");
                ShopState.FavStore f = new ShopState.FavStore();
                f.store_id = store.store_id;
                f.fav_time = ShopState.now();
                m.favStores.add(0, f);
                return "1";
            }
        });
        // q[key, curpage, page] -> page_total, datas.store_favorites_list, latest first.
        s.route("member_favorites_store", "favorites_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Paging p = new Paging(req, m.favStores.size());
                java.util.List<Object> list = new java.util.ArrayList<Object>();
                for (ShopState.FavStore f : p.slice(m.favStores)) {
                    ShopState.Store store = st.stores.get(f.store_id);
                    list.add(StoreAct.storeRow(st, store));
                }
                return p.reply(Json.obj("store_favorites_list", list));
            }
        });
        // f[key, store_id]: drops the store from the member's collection -> datas "1".
        s.route("member_favorites_store", "favorites_del", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (Iterator<ShopState.FavStore> it = m.favStores.iterator(); it.hasNext(); ) {
                    if (it.next().store_id.equals(req.get("store_id"))) {
                        it.remove();
                        return "1";
                    }
                }
                throw new ApiError("收藏删除失败");
            }
        });
    }
}
