/*
 * Carries page_total at the top level beside datas, so the page count is read from the outer
 * object while the stores sit two levels down in store_favorites_list. Every store field, counts
 * included, is text.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=member_favorites_store&op=favorites_list: one page of the member's favourite stores.
 */
public class StoreCollectBean {

    /**
     * Stays 0 when the answer has no page_total, the same as a real zero, so the two cannot be
     * told apart here.
     */
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<StoreFavoritesListBean> store_favorites_list;

        public List<StoreFavoritesListBean> getStore_favorites_list() {
            return store_favorites_list;
        }

        public static class StoreFavoritesListBean {

            private String store_id;
            private String store_name;
            private String store_avatar_url;
            /**
             * Kept as a String like the rest, so sums or comparisons need a parse first.
             */
            private String store_collect;
            private String goods_count;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar_url() {
                return store_avatar_url;
            }

            public String getStore_collect() {
                return store_collect;
            }

            public String getGoods_count() {
                return goods_count;
            }
        }
    }
}
