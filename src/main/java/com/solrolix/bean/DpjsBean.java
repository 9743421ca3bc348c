/*
 * datas.store_info carries store_name, store_avatar, store_collect and store_time_text, all as
 * strings.
 */
package com.solrolix.bean;

/**
 * Answer of act=store&op=store_intro: the store introduction.
 */
public class DpjsBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private StoreInfoBean store_info;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        /**
         * Shares the name, avatar and collect fields with DPLEndBean's store_info, but has no
         * phone or is_favorate flag.
         */
        public static class StoreInfoBean {

            private String store_name;
            private String store_avatar;
            private String store_collect;
            /**
             * The time is display text, and nothing here parses it.
             */
            private String store_time_text;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public String getStore_collect() {
                return store_collect;
            }

            public String getStore_time_text() {
                return store_time_text;
            }
        }
    }
}
