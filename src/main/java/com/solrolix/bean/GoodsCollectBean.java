/*
 * Splits the answer into a page count on the outer object and a datas wrapper holding the list of
 * favourite entries, each pairing a favourite record id with the goods it points at. No field has
 * a setter, so values arrive only through reflective mapping by name and read null or 0 when
 * missing.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=member_favorites&op=favorites_list: one page of the member's favourite goods.
 */
public class GoodsCollectBean {

    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<FavoritesListBean> favorites_list;

        public List<FavoritesListBean> getFavorites_list() {
            return favorites_list;
        }

        public static class FavoritesListBean {

            /**
             * Identifies the favourite record itself, distinct from goods_id, which identifies the
             * goods.
             */
            private String fav_id;
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_image_url;

            public String getFav_id() {
                return fav_id;
            }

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
        }
    }
}
