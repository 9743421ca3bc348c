/*
 * Carries a page of goods entries, with the page count on the outer object. Each entry uses
 * pgoods_ field names and adds sign_days.
 */
package com.solrolix.bean;

import java.util.List;

public class JFBean {
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            /**
             * The pgoods_ prefix differs from the goods_ fields of the other listings, so entry
             * types from those listings would not pick up these keys.
             */
            private String pgoods_id;
            private String pgoods_name;
            private String pgoods_price;
            private String pgoods_image;
            /**
             * Held as text like the price, so parse it before comparing it with a day count.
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

            public String getPgoods_image() {
                return pgoods_image;
            }

            public String getSign_days() {
                return sign_days;
            }
        }
    }
}
