/*
 * datas groups three parts of one response: a list of selectable reasons, each an id plus text,
 * the order's store name, and one goods line with name, two prices, quantity and image. Only
 * goods_num is numeric, and both prices stay as strings.
 */
package com.solrolix.bean;

import java.util.List;

public class DDTHYYBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * A null reason_list means no reasons were given; it is not replaced with an empty list.
         */
        private List<ReasonListBean> reason_list;
        private OrderBean order;
        private GoodsBean goods;

        public List<ReasonListBean> getReason_list() {
            return reason_list;
        }

        public OrderBean getOrder() {
            return order;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class ReasonListBean {
            private String reason_id;
            private String reason_info;

            public String getReason_id() {
                return reason_id;
            }

            public String getReason_info() {
                return reason_info;
            }
        }

        public static class OrderBean {
            private String store_name;

            public String getStore_name() {
                return store_name;
            }
        }

        public static class GoodsBean {
            private String goods_name;
            private String goods_price;
            /**
             * goods_price and goods_pay_price are separate strings, and nothing here compares them
             * or derives one from the other.
             */
            private String goods_pay_price;
            /**
             * Because this is an int, an absent value reads as 0, not null, unlike the string
             * fields around it.
             */
            private int goods_num;
            private String goods_img_360;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_img_360() {
                return goods_img_360;
            }
        }
    }
}
