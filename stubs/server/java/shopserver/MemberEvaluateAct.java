// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=member_evaluate: the buyer reviews the goods of a finished order. */
final class MemberEvaluateAct {
    private MemberEvaluateAct() {
    }

    /** The member's finished, not yet reviewed goods order; an error otherwise. */
    private static ShopState.Order toEvaluate(ShopState st, ShopState.Member m, String orderId) throws ApiError {
        ShopState.Order o = MemberOrderAct.realOrder(st, m, orderId);
        if (!ShopState.Order.DONE.equals(o.order_state)) throw new ApiError("订单未完成，不能评价");
        if (o.evaluated) throw new ApiError("订单已经评价");
        return o;
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, order_id] -> datas.{store_info, order_goods[].{rec_id, order_id, goods_id, goods_name, goods_price, goods_image_url}}
        s.route("member_evaluate", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = toEvaluate(st, m, req.get("order_id"));
                List<Object> goods = new ArrayList<Object>();
                for (ShopState.OrderGoods g : o.goods) {
                    goods.add(obj("rec_id", g.rec_id, "order_id", o.order_id, "goods_id", g.goods_id,
                            "goods_name", g.goods_name, "goods_price", g.goods_price,
                            "goods_image_url", st.upload(g.goods_image)));
                }
                return obj("store_info", obj("store_id", o.store_id, "store_name", MemberOrderAct.storeName(st, o)),
                        "order_goods", goods);
            }
        });

        // f[key, order_id, goods[rec_id][score|comment|anony|evaluate_image][1..5]]: one review per
        // order line (score 1-5, 5 when missing; an empty comment counts as a plain good review).
        s.route("member_evaluate", "save", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Order o = toEvaluate(st, m, req.get("order_id"));
                List<ShopState.Evaluation> made = new ArrayList<ShopState.Evaluation>();
                for (ShopState.OrderGoods g : o.goods) {
                    String p = "goods[" + g.rec_id + "]";
                    int score = req.getInt(p + "[score]", 5);
                    if (score < 1 || score > 5) throw new ApiError("评分应为1-5分");
                    String comment = req.get(p + "[comment]").trim();
                    ShopState.Evaluation e = new ShopState.Evaluation();
                    e.geval_id = st.newId();
                    e.geval_orderid = o.order_id;
                    e.geval_ordergoodsid = g.rec_id;
                    e.geval_goodsid = g.goods_id;
                    e.geval_goodsname = g.goods_name;
                    e.geval_storeid = o.store_id;
                    e.geval_frommemberid = m.member_id;
                    e.geval_frommembername = m.member_name;
                    e.geval_scores = score;
                    e.geval_content = comment.isEmpty() ? "不错哦" : comment;
                    e.geval_isanonymous = "1".equals(req.get(p + "[anony]"));
                    for (int i = 1; i <= 5; i++) {
                        String image = req.get(p + "[evaluate_image][" + i + "]").trim();
                        if (!image.isEmpty()) e.geval_images.add(image);
                    }
                    e.geval_addtime = ShopState.now();
                    made.add(e);
                }
                st.evaluations.addAll(made);
                o.evaluated = true;
                return "评价成功";
            }
        });
    }
}
