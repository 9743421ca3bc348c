/*
 * datas.store_info carries the store's name, avatar, store_collect and phone as strings, plus
 * is_favorate as a boolean.
 */
package com.solrolix.bean;

/**
 * Answer of act=store&op=store_info: the store page header.
 */
public class DPLEndBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private StoreInfoBean store_info;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public static class StoreInfoBean {

            private String store_name;
            /**
             * The field is named store_avatar, not store_avatar_url as in DPJOneBean, so the two
             * classes expose different getters for an avatar.
             */
            private String store_avatar;
            private String store_collect;
            private String store_phone;
            /**
             * As a primitive boolean, an absent value reads as false, so a value that was never
             * sent looks the same as false.
             */
            private boolean is_favorate;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public String getStore_collect() {
                return store_collect;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public boolean isIs_favorate() {
                return is_favorate;
            }
        }
    }
}
