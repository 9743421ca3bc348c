/*
 * Wraps one goods record and a commend list under datas. The record repeats the pgoods_ fields of
 * the JFBean entries and adds storage and body.
 */
package com.solrolix.bean;

import java.util.List;

public class JFDetailBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private GoodsInfoBean goods_info;
        /**
         * Typed as List<Object>, so its elements carry no typed fields here and must be cast or
         * inspected before use.
         */
        private List<Object> goods_commend_list;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public List<Object> getGoods_commend_list() {
            return goods_commend_list;
        }

        public static class GoodsInfoBean {
            private String pgoods_id;
            private String pgoods_name;
            private String pgoods_price;
            /**
             * Stock is kept as text, so parse it before comparing it with a requested quantity.
             */
            private String pgoods_storage;
            private String pgoods_image;
            private String pgoods_body;
            /**
             * Same name and type as in the JFBean entries, so a detail record and a list entry can
             * be read alike.
             */
            private String sign_days;

            public String getPgoods_id() {
                return pgoods_id;
            }

            public String getPgoods_name() {
                return pgoods_name;
            }

            public String getPgoods_price() {
                return pgoods_price;
            }

            public String getPgoods_storage() {
                return pgoods_storage;
            }

            public String getPgoods_image() {
                return pgoods_image;
            }

            public String getPgoods_body() {
                return pgoods_body;
            }

            public String getSign_days() {
                return sign_days;
            }
        }
    }
}
