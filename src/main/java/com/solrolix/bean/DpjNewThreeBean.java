/*
 * datas wraps goods_list, and each entry has an id, name, price, image url and goods_addtime_text,
 * all as strings.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * A store's newest goods.
 */
public class DpjNewThreeBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Reads as null when absent, not as an empty list.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_image_url;
            /**
             * The add time is text only, and nothing here parses it or orders entries by it.
             */
            private String goods_addtime_text;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_addtime_text() {
                return goods_addtime_text;
            }
        }
    }
}
