/*
 * Pairs a page count on the outer object with a goodsbrowse_list under datas. Each entry names its
 * goods by id, name, promotion price and image URL.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=member_goodsbrowse&op=browse_list: one page of the goods the member looked at.
 */
public class MyTraceBean {

    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<GoodsbrowseListBean> goodsbrowse_list;

        public List<GoodsbrowseListBean> getGoodsbrowse_list() {
            return goodsbrowse_list;
        }

        public static class GoodsbrowseListBean {

            private String goods_id;
            private String goods_name;
            /**
             * Only a promotion price is carried, not the goods_price of the other listings, so
             * code showing rows from both must read this getter for these entries.
             */
            private String goods_promotion_price;
            private String goods_image_url;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_promotion_price() {
                return goods_promotion_price;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
