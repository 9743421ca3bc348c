/*
 * Read-only list of order goods rows, each giving rec_id, order_id, name and image URL as text.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=member_evaluate&op=index: the goods of an order that can be reviewed.
 */
public class PublishPingJiaBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<OrderGoodsBean> order_goods;

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public static class OrderGoodsBean {

            /**
             * Each row carries both rec_id and order_id as strings, so a row can be matched back
             * to its order without another lookup; either one reads null if missing.
             */
            private String rec_id;
            private String order_id;
            private String goods_name;
            private String goods_image_url;

            public String getRec_id() {
                return rec_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
