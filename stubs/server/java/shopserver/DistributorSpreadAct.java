// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/** act=distributor_spread: the distributor's promotion QR code. */
final class DistributorSpreadAct {
    private DistributorSpreadAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.imgpath, the URL of the member's promotion QR image.
        s.route("distributor_spread", "spread_wap", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                return obj("imgpath", st.upload("shop/spread/qrcode_" + m.member_id + ".png"));
            }
        });
        // f[key, memberid, id (a points-mall goods)] -> datas.imgpath, the member's share image of that goods.
        s.route("distributor_spread", "spread_dis", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.PointGoods g = st.pointGoods.get(req.get("id"));
                if (g == null) throw new ApiError("兑换商品不存在");
                return obj("imgpath", st.upload("shop/spread/pointprod_" + g.pgoods_id + "_" + m.member_id + ".png"));
            }
        });
        // f[key, memberid, goodsid] -> datas.imgpath, the distributor's share image of a goods
        // (GoodsDetailsActivity); spread_disgoods: of a distribution product.
        s.route("distributor_spread", "spread_goods", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                ShopState.Goods g = st.goods.get(GoodsAct.idOf(req.get("goodsid")));
                if (g == null || g.dis_product) throw new ApiError("商品不存在");
                return obj("imgpath", st.upload("shop/spread/goods_" + g.goods_id + "_" + m.member_id + ".png"));
            }
        });
        s.route("distributor_spread", "spread_disgoods", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                ShopState.Goods g = st.goods.get(GoodsAct.idOf(req.get("goodsid")));
                if (g == null || !g.dis_product) throw new ApiError("商品不存在");
                return obj("imgpath", st.upload("shop/spread/disgoods_" + g.goods_id + "_" + m.member_id + ".png"));
            }
        });
    }
}
