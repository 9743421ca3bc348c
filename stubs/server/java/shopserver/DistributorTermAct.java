// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/** act=distributor_term: the distributor's team and level. */
final class DistributorTermAct {
    private DistributorTermAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.level_name, the member's distributor level; an error for other members.
        s.route("distributor_term", "levelset", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.DistributorLevel level = st.distributorLevel(m);
                if (level == null) throw new ApiError("您还不是分销商");
                return obj("level_name", level.name);
            }
        });
    }
}
