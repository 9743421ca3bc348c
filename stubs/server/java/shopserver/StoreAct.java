// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=store: one store's page: its header, goods (ranked, all, new) and promotions. */
final class StoreAct {
    private StoreAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, store_id] -> store_info (the header; is_favorate for the key's member) and
        // rec_goods_list (the store's recommended goods).
        s.route("store", "store_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Store store = store(st, req);
                ShopState.Member m = st.memberByKey(req.get("key"));
                Map<String, Object> info = obj("store_id", store.store_id, "store_name", store.store_name,
                        "store_avatar", st.upload(store.store_avatar), "store_phone", store.store_phone,
                        "store_collect", String.valueOf(st.storeCollect(store.store_id)),
                        "is_favorate", st.isStoreFavorite(m, store.store_id));
                List<Object> rec = new ArrayList<Object>();
                for (ShopState.Goods g : goodsOf(st, store.store_id)) {
                    if (g.commend) rec.add(goodsRow(st, store, g));
                }
                return obj("store_info", info, "rec_goods_list", rec);
            }
        });
        // f[key, store_id] -> store_info of the introduction page.
        s.route("store", "store_intro", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Store store = store(st, req);
                return obj("store_info", obj("store_id", store.store_id, "store_name", store.store_name,
                        "store_avatar", st.upload(store.store_avatar),
                        "store_collect", String.valueOf(st.storeCollect(store.store_id)),
                        "store_time_text", store.store_time.substring(0, 10)));
            }
        });
        // f[store_id, num, ordertype = collectdesc (most collected) | salenumdesc (best sold)]
        // -> goods_list, the first num goods in that order.
        s.route("store", "store_goods_rank", new Handler() {
            public Object handle(Request req) throws ApiError {
                final ShopState.Store store = store(st, req);
                List<ShopState.Goods> list = goodsOf(st, store.store_id);
                if (req.get("ordertype").equals("collectdesc")) {
                    Collections.sort(list, new Comparator<ShopState.Goods>() {
                        public int compare(ShopState.Goods a, ShopState.Goods b) {
                            return goodsCollect(st, b) - goodsCollect(st, a);
                        }
                    });
                } else if (req.get("ordertype").equals("salenumdesc")) {
                    Collections.sort(list, GoodsAct.bySales(-1));
                } else {
                    throw new ApiError("参数错误");
                }
                int num = req.getInt("num", 10);
                List<Object> out = new ArrayList<Object>();
                for (ShopState.Goods g : list.subList(0, Math.min(Math.max(num, 0), list.size()))) {
                    out.add(goodsRow(st, store, g));
                }
                return obj("goods_list", out);
            }
        });
        // q[store_id, key = 2 price | 3 sales | 5 newest (else the store's order), order = 1 up |
        // 2 down, price_from, price_to, prom_type = xianshi (goods in a running discount),
        // curpage, page] -> one page of goods_list, one row per goods_commonid, page_total.
        s.route("store", "store_goods", new Handler() {
            public Object handle(Request req) throws ApiError {
                final ShopState.Store store = store(st, req);
                BigDecimal from = GoodsAct.price(req, "price_from");
                BigDecimal to = GoodsAct.price(req, "price_to");
                boolean xianshiOnly = req.get("prom_type").equals("xianshi");
                List<ShopState.Goods> list = new ArrayList<ShopState.Goods>();
                for (ShopState.Goods g : commons(goodsOf(st, store.store_id))) {
                    if (!GoodsAct.inPriceRange(st, g, from, to)) continue;
                    if (xianshiOnly && !st.inXianshi(g)) continue;
                    list.add(g);
                }
                final int dir = req.get("order").equals("1") ? 1 : -1;
                String key = req.get("key");
                Comparator<ShopState.Goods> by = null;
                if (key.equals("2")) {
                    by = GoodsAct.byPrice(st, dir);
                } else if (key.equals("3")) {
                    by = GoodsAct.bySales(dir);
                } else if (key.equals("5")) {
                    by = GoodsAct.byAddtime(dir);
                }
                if (by != null) Collections.sort(list, by);
                Paging paging = new Paging(req, list.size());
                List<Object> out = new ArrayList<Object>();
                for (ShopState.Goods g : paging.slice(list)) {
                    out.add(GoodsAct.listRow(st, store, g));
                }
                return paging.reply(obj("goods_list", out));
            }
        });
        // q[store_id, curpage, page] -> the store's goods (one per goods_commonid), newest first,
        // each with the day it was put on sale.
        s.route("store", "store_new_goods", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Store store = store(st, req);
                List<ShopState.Goods> list = commons(goodsOf(st, store.store_id));
                Collections.sort(list, GoodsAct.byAddtime(-1));
                Paging paging = new Paging(req, list.size());
                List<Object> out = new ArrayList<Object>();
                for (ShopState.Goods g : paging.slice(list)) {
                    Map<String, Object> row = goodsRow(st, store, g);
                    row.put("goods_addtime_text", g.addtime.substring(0, 10));
                    out.add(row);
                }
                return paging.reply(obj("goods_list", out));
            }
        });
        // f[store_id] -> promotion: the running xianshi list and mansong offer; [] when the store
        // runs none, as ShopNC sends it.
        s.route("store", "store_promotion", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Store store = store(st, req);
                List<ShopState.Xianshi> xianshi = st.runningXianshi(store.store_id);
                ShopState.Mansong mansong = st.runningMansong(store.store_id);
                if (xianshi.isEmpty() && mansong == null) return obj("promotion", new ArrayList<Object>());
                List<Object> xs = new ArrayList<Object>();
                for (ShopState.Xianshi x : xianshi) {
                    xs.add(obj("xianshi_id", x.xianshi_id, "xianshi_name", x.xianshi_name, "store_id", x.store_id,
                            "start_time_text", minutes(x.start_time), "end_time_text", minutes(x.end_time)));
                }
                Map<String, Object> promotion = obj("xianshi", xs);
                if (mansong != null) {
                    promotion.put("mansong", obj("mansong_id", mansong.mansong_id, "mansong_name", mansong.mansong_name,
                            "start_time_text", minutes(mansong.start_time), "end_time_text", minutes(mansong.end_time),
                            "remark", mansong.remark, "rules", GoodsAct.mansongRules(st, mansong)));
                }
                return obj("promotion", promotion);
            }
        });
    }

    /** The store the store_id parameter names. */
    static ShopState.Store store(ShopState st, Request req) throws ApiError {
        ShopState.Store store = st.stores.get(req.get("store_id"));
        if (store == null) throw new ApiError("店铺不存在");
        return store;
    }

    /** The store's goods in the seed's order (a new list the caller may sort). */
    static List<ShopState.Goods> goodsOf(ShopState st, String storeId) {
        List<ShopState.Goods> list = new ArrayList<ShopState.Goods>();
        for (ShopState.Goods g : st.goods.values()) {
            if (g.store_id.equals(storeId)) list.add(g);
        }
        return list;
    }

    /** The first goods of each goods_commonid, in the list's order. */
    private static List<ShopState.Goods> commons(List<ShopState.Goods> goods) {
        List<ShopState.Goods> list = new ArrayList<ShopState.Goods>();
        List<String> seen = new ArrayList<String>();
        for (ShopState.Goods g : goods) {
            if (seen.contains(g.goods_commonid)) continue;
            seen.add(g.goods_commonid);
            list.add(g);
        }
        return list;
    }

    /** A goods row of the store's lists; goods_price is the price it sells at now. */
    static Map<String, Object> goodsRow(ShopState st, ShopState.Store store, ShopState.Goods g) {
        return obj("goods_id", g.goods_id, "store_id", store.store_id, "store_name", store.store_name,
                "goods_name", g.goods_name, "goods_price", st.salePrice(g),
                "goods_salenum", String.valueOf(g.goods_salenum), "goods_image_url", st.goodsImage(g));
    }

    /**
     * A row of the store lists (the store street, the member's collected stores); goods_count is
     * how many goods the store sells.
     */
    static Map<String, Object> storeRow(ShopState st, ShopState.Store store) {
        return obj("store_id", store.store_id, "store_name", store.store_name,
                "store_avatar_url", st.upload(store.store_avatar),
                "store_collect", String.valueOf(st.storeCollect(store.store_id)),
                "goods_count", String.valueOf(commons(goodsOf(st, store.store_id)).size()));
    }

    /** How many members have collected the goods. */
    private static int goodsCollect(ShopState st, ShopState.Goods g) {
        int n = 0;
        for (ShopState.Member m : st.members.values()) {
            for (ShopState.FavGoods f : m.favGoods) {
                if (f.goods_id.equals(g.goods_id)) n++;
            }
        }
        return n;
    }

    /** "yyyy-MM-dd HH:mm" of a stored time. */
    private static String minutes(String time) {
        return time.substring(0, 16);
    }
}
