/*
 * One page of stores: datas.store_list gives each store's id, name, avatar url and store_collect,
 * with page_total at the top level beside datas.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Store list page; page_total is the number of pages.
 */
public class DPJOneBean {
    /**
     * As an int this reads as 0 rather than null when absent, so callers cannot tell a missing
     * total from zero pages.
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
        private List<StoreListBean> store_list;

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public static class StoreListBean {
            private String store_id;
            private String store_name;
            private String store_avatar_url;
            /**
             * store_collect is a string, so any count shown from it is text.
             */
            private String store_collect;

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
        }
    }
}
