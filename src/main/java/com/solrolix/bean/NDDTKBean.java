/*
 * Read-only model of an order answer: datas holds one order summary with store name and amount,
 * plus the goods in that order. No code here sets a field, so each getter returns null until the
 * fields are written from outside the class.
 */
package com.solrolix.bean;

import java.util.List;

public class NDDTKBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private OrderBean order;
        private List<GoodsListBean> goods_list;

        public OrderBean getOrder() {
            return order;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class OrderBean {
            private String store_name;
            /**
             * The amount is kept as text, so any arithmetic has to parse it first, and the caller
             * must handle a null or non-numeric value.
             */
            private String order_amount;

            public String getStore_name() {
                return store_name;
            }

            public String getOrder_amount() {
                return order_amount;
            }
        }

        public static class GoodsListBean {
            private String goods_name;
            private String goods_price;
            private String goods_num;
            private String goods_img_360;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_img_360() {
                return goods_img_360;
            }
        }
    }
}
