// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=goods: the goods list with its sort and filters, one goods' page, its delivery and reviews. */
final class GoodsAct {
    private GoodsAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[page, curpage, gc_id | keyword (a category id above 0 wins, as in ShopNC), key (1 sales,
        // 2 newest, 3 price) + order (1 up, 2 down), price_from, price_to, gift=1, xianshi=1,
        // virtual=1, area_id] -> goods_list, one row per goods_commonid, page_total. Distribution
        // products are sold elsewhere (dis_product_list).
        s.route("goods", "goods_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                String gcId = GoodsAct.idOf(req.get("gc_id"));
                if (gcId.equals("0")) gcId = "";
                String keyword = gcId.isEmpty() ? req.get("keyword").trim().toLowerCase() : "";
                BigDecimal from = price(req, "price_from");
                BigDecimal to = price(req, "price_to");
                String areaId = areaId(req.get("area_id"));
                List<ShopState.Goods> list = new ArrayList<ShopState.Goods>();
                List<String> commons = new ArrayList<String>();
                for (ShopState.Goods g : st.goods.values()) {
                    if (g.dis_product || commons.contains(g.goods_commonid)) continue;
                    if (!keyword.isEmpty() && !g.goods_name.toLowerCase().contains(keyword)
                            && !g.goods_jingle.toLowerCase().contains(keyword)) continue;
                    if (!gcId.isEmpty() && !inCategory(st, g.gc_id, gcId)) continue;
                    if (!inPriceRange(st, g, from, to)) continue;
                    if (req.get("gift").equals("1") && !hasGift(g)) continue;
                    if (req.get("xianshi").equals("1") && !st.inXianshi(g)) continue;
                    if (req.get("virtual").equals("1") && !"1".equals(g.is_virtual)) continue;
                    if (areaId != null && !areaId.equals(st.stores.get(g.store_id).province_id)) continue;
                    commons.add(g.goods_commonid);
                    list.add(g);
                }
                final int dir = req.get("order").equals("1") ? 1 : -1;
                String key = req.get("key");
                Comparator<ShopState.Goods> by = null;
                if (key.equals("1")) {
                    by = bySales(dir);
                } else if (key.equals("2")) {
                    by = byAddtime(dir);
                } else if (key.equals("3")) {
                    by = byPrice(st, dir);
                }
                if (by != null) Collections.sort(list, by);
                Paging paging = new Paging(req, list.size());
                List<Object> rows = new ArrayList<Object>();
                for (ShopState.Goods g : paging.slice(list)) {
                    ShopState.Store store = st.stores.get(g.store_id);
                    Map<String, Object> row = listRow(st, store, g);
                    row.put("goods_jingle", g.goods_jingle);
                    row.put("goods_marketprice", g.goods_marketprice);
                    row.put("store_avatar", st.upload(store.store_avatar));
                    rows.add(row);
                }
                return paging.reply(obj("goods_list", rows));
            }
        });
        // q[page, curpage] -> goods_list [{goods_id, goods_name, goods_price, goods_marketprice,
        // goods_image_url}]: the distribution (membership) products, page_total.
        s.route("goods", "dis_product_list", new Handler() {
            public Object handle(Request req) {
                List<ShopState.Goods> list = new ArrayList<ShopState.Goods>();
                for (ShopState.Goods g : st.goods.values()) {
                    if (g.dis_product) list.add(g);
                }
                Paging paging = new Paging(req, list.size());
                List<Object> rows = new ArrayList<Object>();
                for (ShopState.Goods g : paging.slice(list)) {
                    rows.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_price", st.salePrice(g),
                            "goods_marketprice", g.goods_marketprice, "goods_image_url", st.goodsImage(g)));
                }
                return paging.reply(obj("goods_list", rows));
            }
        });
        // q[goods_id, key] -> the goods' page: goods_info (with its specs), images, gifts, the
        // store's free vouchers and money-off offer, spec_list (value ids -> goods id),
        // is_favorate, recommended goods, review counts, delivery and store. A logged-in member's
        // look is kept in the member's browsing history.
        s.route("goods", "goods_detail", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Goods g = goods(st, req);
                ShopState.Store store = st.stores.get(g.store_id);
                ShopState.Member m = st.memberByKey(req.get("key"));
                if (m != null) {
                    m.browse.remove(g.goods_id);
                    m.browse.add(0, g.goods_id);
                }
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("goods_info", goodsInfo(st, g));
                List<Object> images = new ArrayList<Object>();
                for (String path : g.images) images.add(st.upload(path));
                d.put("goods_image", images);
                d.put("gift_array", gifts(st, g));
                List<Object> vouchers = new ArrayList<Object>();
                for (ShopState.VoucherTemplate t : VoucherAct.claimable(st, g.store_id)) vouchers.add(VoucherAct.row(t));
                d.put("voucher", vouchers);
                ShopState.Mansong mansong = st.runningMansong(g.store_id);
                if (mansong != null) d.put("mansong_info", mansongInfo(st, mansong));
                Map<String, Object> specList = new LinkedHashMap<String, Object>();
                for (ShopState.Goods item : st.goods.values()) {
                    // A goods without specs has the key "" (what "buy now" looks up for it).
                    if (item.goods_commonid.equals(g.goods_commonid)) {
                        specList.put(specKey(item), item.goods_id);
                    }
                }
                d.put("spec_list", specList);
                d.put("is_favorate", st.isGoodsFavorite(m, g.goods_id));
                List<Object> commend = new ArrayList<Object>();
                for (ShopState.Goods c : st.goods.values()) {
                    if (c.commend && c.store_id.equals(g.store_id) && !c.goods_commonid.equals(g.goods_commonid) && !c.dis_product) {
                        commend.add(obj("goods_id", c.goods_id, "goods_name", c.goods_name,
                                "goods_price", st.salePrice(c), "goods_image_url", st.goodsImage(c)));
                    }
                }
                d.put("goods_commend_list", commend);
                d.put("goods_evaluate_info", evaluateInfo(st, g));
                d.put("goods_hair_info", hairInfo(g, defaultAreaName(m), null));
                d.put("store_info", storeInfo(st, store));
                return d;
            }
        });
        // q[goods_id] -> the goods' description as an HTML fragment (empty for an unknown goods).
        s.route("goods", "goods_body", new Handler() {
            public Object handle(Request req) {
                ShopState.Goods g = st.goods.get(idOf(req.get("goods_id")));
                return Reply.html(g == null || g.body == null ? "" : g.body);
            }
        });
        // q[goods_id, area_id] -> whether the goods is in stock and its freight, for that area.
        s.route("goods", "calc", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Goods g = goods(st, req);
                ShopState.Area area = st.areas.get(areaId(req.get("area_id")));
                if (area == null) throw new ApiError("地区不存在");
                return hairInfo(g, area.area_name, area.area_id);
            }
        });
        // q[goods_id, type (1 good 4-5 stars, 2 middling 3, 3 bad 1-2, 4 with pictures), curpage,
        // page] -> goods_eval_list, latest first, page_total.
        s.route("goods", "goods_evaluate", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Goods g = goods(st, req);
                String type = req.get("type");
                List<ShopState.Evaluation> list = new ArrayList<ShopState.Evaluation>();
                for (ShopState.Evaluation e : st.evaluations) {
                    if (!e.geval_goodsid.equals(g.goods_id)) continue;
                    if (type.equals("1") && e.geval_scores < 4) continue;
                    if (type.equals("2") && e.geval_scores != 3) continue;
                    if (type.equals("3") && e.geval_scores > 2) continue;
                    if (type.equals("4") && e.geval_images.isEmpty()) continue;
                    list.add(0, e);
                }
                Paging paging = new Paging(req, list.size());
                List<Object> rows = new ArrayList<Object>();
                for (ShopState.Evaluation e : paging.slice(list)) {
                    ShopState.Member from = st.members.get(e.geval_frommemberid);
                    List<Object> small = new ArrayList<Object>();
                    List<Object> big = new ArrayList<Object>();
                    for (String path : e.geval_images) {
                        small.add(st.upload(path));
                        big.add(st.upload(path));
                    }
                    String name = e.geval_frommembername;
                    if (e.geval_isanonymous) name = name.substring(0, 1) + "***";
                    rows.add(obj("geval_id", e.geval_id, "geval_scores", String.valueOf(e.geval_scores),
                            "geval_content", e.geval_content, "geval_addtime_date", e.geval_addtime.substring(0, 10),
                            "geval_frommembername", name,
                            "member_avatar", from == null || e.geval_isanonymous
                                    ? st.upload("shop/common/default_user_portrait.png") : st.avatarUrl(from),
                            "geval_image_240", small, "geval_image_1024", big, "geval_explain", e.geval_explain));
                }
                return paging.reply(obj("goods_eval_list", rows));
            }
        });
    }

    // ---- goods ----------------------------------------------------------------------------

    /** The goods the goods_id parameter names (an id as PHP's intval reads it). */
    static ShopState.Goods goods(ShopState st, Request req) throws ApiError {
        ShopState.Goods g = st.goods.get(idOf(req.get("goods_id")));
        if (g == null) throw new ApiError("商品不存在");
        return g;
    }

    /** A numeric id as PHP's intval reads it ("5 " and "05" are "5"); "" when there is none. */
    static String idOf(String v) {
        v = v.trim();
        int end = 0;
        while (end < v.length() && Character.isDigit(v.charAt(end))) end++;
        if (end == 0) return "";
        return String.valueOf(Long.parseLong(v.substring(0, end)));
    }

    /** An area id parameter, or null when it names none (empty or 0). */
    private static String areaId(String v) {
        String id = idOf(v);
        return id.isEmpty() || id.equals("0") ? null : id;
    }

    static boolean hasGift(ShopState.Goods g) {
        return g.gifts != null && !g.gifts.isEmpty();
    }

    /** Whether category gcId or one under it holds goods category goodsGc. */
    private static boolean inCategory(ShopState st, String goodsGc, String gcId) {
        for (String c = goodsGc; c != null && !c.equals("0"); ) {
            if (c.equals(gcId)) return true;
            ShopState.Category cat = st.categories.get(c);
            c = cat == null ? null : cat.gc_parent_id;
        }
        return false;
    }

    /** A price bound, or null when the parameter is empty. */
    static BigDecimal price(Request req, String name) throws ApiError {
        if (req.get(name).trim().isEmpty()) return null;
        return req.getDecimal(name, "价格格式错误");
    }

    /** Whether the price the goods sells at now lies within the bounds (null: no bound). */
    static boolean inPriceRange(ShopState st, ShopState.Goods g, BigDecimal from, BigDecimal to) {
        BigDecimal p = new BigDecimal(st.salePrice(g));
        return (from == null || p.compareTo(from) >= 0) && (to == null || p.compareTo(to) <= 0);
    }

    /** The goods lists' orders, dir 1 up, -1 down: by sales, by the time put on sale, by the price it sells at now. */
    static Comparator<ShopState.Goods> bySales(final int dir) {
        return new Comparator<ShopState.Goods>() {
            public int compare(ShopState.Goods a, ShopState.Goods b) {
                return dir * (a.goods_salenum - b.goods_salenum);
            }
        };
    }

    static Comparator<ShopState.Goods> byAddtime(final int dir) {
        return new Comparator<ShopState.Goods>() {
            public int compare(ShopState.Goods a, ShopState.Goods b) {
                return dir * a.addtime.compareTo(b.addtime);
            }
        };
    }

    static Comparator<ShopState.Goods> byPrice(final ShopState st, final int dir) {
        return new Comparator<ShopState.Goods>() {
            public int compare(ShopState.Goods a, ShopState.Goods b) {
                return dir * new BigDecimal(st.salePrice(a)).compareTo(new BigDecimal(st.salePrice(b)));
            }
        };
    }

    /** A row of the goods lists (goods_list, store_goods): the store's goods row with the goods' kind and promotion flags. */
    static Map<String, Object> listRow(ShopState st, ShopState.Store store, ShopState.Goods g) {
        Map<String, Object> row = StoreAct.goodsRow(st, store, g);
        row.put("is_virtual", g.is_virtual);
        row.put("is_fcode", g.is_fcode);
        row.put("have_gift", hasGift(g) ? "1" : "0");
        row.put("xianshi_flag", st.inXianshi(g));
        return row;
    }

    /** The gifts (赠品) that come with one piece of the goods. */
    static List<Object> gifts(ShopState st, ShopState.Goods g) {
        List<Object> list = new ArrayList<Object>();
        if (g.gifts != null) {
            for (String id : g.gifts) {
                ShopState.Goods gift = st.goods.get(id);
                list.add(obj("gift_goodsid", gift.goods_id, "gift_goodsname", gift.goods_name, "gift_amount", "1"));
            }
        }
        return list;
    }

    /** The goods' spec value ids, sorted as numbers and joined with "|" (the spec_list key). */
    private static String specKey(ShopState.Goods g) {
        List<Integer> ids = new ArrayList<Integer>();
        for (String id : g.goods_spec.keySet()) ids.add(Integer.valueOf(id));
        Collections.sort(ids);
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) sb.append(sb.length() == 0 ? "" : "|").append(id);
        return sb.toString();
    }

    private static Map<String, Object> goodsInfo(ShopState st, ShopState.Goods g) {
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("goods_id", g.goods_id);
        info.put("goods_commonid", g.goods_commonid);
        info.put("store_id", g.store_id);
        info.put("goods_name", g.goods_name);
        info.put("goods_jingle", g.goods_jingle);
        info.put("goods_price", g.goods_price);
        info.put("goods_promotion_price", g.goods_promotion_price);
        info.put("goods_promotion_type", g.goods_promotion_type);
        info.put("goods_marketprice", g.goods_marketprice);
        info.put("goods_price_member", "0.00");
        info.put("goods_salenum", String.valueOf(g.goods_salenum));
        info.put("goods_storage", String.valueOf(g.goods_storage));
        info.put("is_virtual", g.is_virtual);
        info.put("virtual_limit", "1".equals(g.is_virtual) ? g.goods_storage : 0);
        info.put("is_fcode", g.is_fcode);
        info.put("title", "");
        // This item's own values, in the order of the specs; spec: every spec and value of the
        // goods_commonid, each value with the 60 px picture of the first item that has it.
        Map<String, Object> own = new LinkedHashMap<String, Object>();
        List<Object> specs = new ArrayList<Object>();
        StringBuilder names = new StringBuilder();
        for (ShopState.Spec sp : st.seed.specs) {
            List<Object> nodes = new ArrayList<Object>();
            for (Map.Entry<String, String> v : sp.values.entrySet()) {
                ShopState.Goods first = null;
                for (ShopState.Goods item : st.goods.values()) {
                    if (item.goods_commonid.equals(g.goods_commonid) && item.goods_spec.containsKey(v.getKey())) {
                        first = item;
                        break;
                    }
                }
                if (first == null) continue;
                String img = first.images.get(0);
                int dot = img.lastIndexOf('.');
                nodes.add(obj("id", v.getKey(), "name", v.getValue(),
                        "img", st.upload(img.substring(0, dot) + "_60" + img.substring(dot))));
                if (g.goods_spec.containsKey(v.getKey())) {
                    own.put(v.getKey(), v.getValue());
                    names.append(names.length() == 0 ? "" : "|").append(v.getValue());
                }
            }
            if (!nodes.isEmpty()) specs.add(obj("id", sp.sp_id, "name", sp.sp_name, "nodes", nodes));
        }
        info.put("goods_spec", own);
        info.put("spec", specs);
        info.put("app_goods_spec", names.length() == 0 ? null : names.toString());
        int count = 0;
        for (ShopState.Evaluation e : st.evaluations) {
            if (e.geval_goodsid.equals(g.goods_id)) count++;
        }
        info.put("evaluation_count", String.valueOf(count));
        return info;
    }

    private static Map<String, Object> mansongInfo(ShopState st, ShopState.Mansong mansong) {
        return obj("mansong_id", mansong.mansong_id, "mansong_name", mansong.mansong_name,
                "start_time", mansong.start_time, "end_time", mansong.end_time, "remark", mansong.remark,
                "rules", mansongRules(st, mansong));
    }

    /** The money-off offer's rules, each with its gift goods. */
    static List<Object> mansongRules(ShopState st, ShopState.Mansong mansong) {
        List<Object> rules = new ArrayList<Object>();
        for (ShopState.MansongRule r : mansong.rules) {
            ShopState.Goods gift = st.goods.get(r.goods_id);
            Map<String, Object> rule = obj("rule_id", r.rule_id, "mansong_id", mansong.mansong_id,
                    "price", r.price, "discount", r.discount,
                    "mansong_goods_name", gift == null ? "" : gift.goods_name, "goods_id", r.goods_id);
            if (gift != null) rule.put("goods_image_url", st.goodsImage(gift));
            rules.add(rule);
        }
        return rules;
    }

    /** Reviews counted by kind, as the page's summary. */
    private static Map<String, Object> evaluateInfo(ShopState st, ShopState.Goods g) {
        int good = 0, normal = 0, bad = 0, img = 0;
        for (ShopState.Evaluation e : st.evaluations) {
            if (!e.geval_goodsid.equals(g.goods_id)) continue;
            if (e.geval_scores >= 4) good++;
            else if (e.geval_scores == 3) normal++;
            else bad++;
            if (!e.geval_images.isEmpty()) img++;
        }
        int all = good + normal + bad;
        return obj("good", good, "normal", normal, "bad", bad, "all", all, "img", img,
                "good_percent", all == 0 ? 100 : good * 100 / all);
    }

    /** Where the page says the goods goes: the member's default address, else everywhere. */
    private static String defaultAreaName(ShopState.Member m) {
        if (m != null) {
            for (ShopState.Address a : m.addresses) {
                if ("1".equals(a.is_default)) return a.area_info;
            }
        }
        return "全国";
    }

    /** Stock and freight of the goods for an area: if_store_cn "有货"/"无货", content the freight. */
    private static Map<String, Object> hairInfo(ShopState.Goods g, String areaName, String areaId) {
        boolean inStock = g.goods_storage > 0;
        BigDecimal freight = ShopState.dec(g.goods_freight);
        String content = freight.signum() == 0 ? "免运费" : "运费：" + ShopState.money(freight) + "元";
        Map<String, Object> d = obj("area_name", areaName, "if_store", inStock, "if_store_cn", inStock ? "有货" : "无货",
                "content", content);
        if (areaId != null) d.put("area_id", areaId);
        return d;
    }

    /**
     * The store's header: its credits, each with percent_text telling how it stands against
     * the average of all stores ("高于", "低于", "持平").
     */
    private static Map<String, Object> storeInfo(ShopState st, ShopState.Store store) {
        String[][] kinds = {{"store_desccredit", "描述相符"}, {"store_servicecredit", "服务态度"},
                {"store_deliverycredit", "发货速度"}};
        Map<String, Object> credit = new LinkedHashMap<String, Object>();
        for (String[] k : kinds) {
            BigDecimal sum = BigDecimal.ZERO;
            for (ShopState.Store s : st.stores.values()) sum = sum.add(new BigDecimal(s.store_credit.get(k[0])));
            BigDecimal avg = sum.divide(new BigDecimal(st.stores.size()), 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal mine = new BigDecimal(store.store_credit.get(k[0]));
            BigDecimal percent = mine.subtract(avg).abs().multiply(new BigDecimal(100))
                    .divide(avg, 2, BigDecimal.ROUND_HALF_UP);
            int cmp = mine.compareTo(avg);
            credit.put(k[0], obj("text", k[1], "credit", store.store_credit.get(k[0]),
                    "percent", percent.toPlainString() + "%",
                    "percent_text", cmp > 0 ? "高于" : cmp < 0 ? "低于" : "持平"));
        }
        return obj("store_id", store.store_id, "store_name", store.store_name, "store_phone", store.store_phone,
                "store_avatar", st.upload(store.store_avatar), "member_id", store.member_id, "store_ww", "",
                "store_credit", credit);
    }
}
