/*
 * datas wraps goods_list, and each entry carries goods and store ids, store name, price, sales
 * count and image url, all as strings. The class has no sorting of its own, so entries stay in
 * list order and the same entry shape serves either ranking.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * A store's goods ranked by favourites or by sales.
 */
public class DPJCollectBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String goods_id;
            private String store_id;
            private String store_name;
            private String goods_price;
            /**
             * The sales count is text, so sorting or comparing by it needs parsing first.
             */
            private String goods_salenum;
            private String goods_image_url;

            public String getGoods_id() {
                return goods_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
