/*
 * Read-only page of refund rows: page_total and datas.refund_list, where each refund has its
 * store, time and amount as text and its own list of goods rows. A caller walks refund_list and
 * then each goods_list, and absent lists read as null.
 */
package com.solrolix.bean;

import java.util.List;

public class RefundMoneyBean {
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<RefundListBean> refund_list;

        public List<RefundListBean> getRefund_list() {
            return refund_list;
        }

        public static class RefundListBean {
            private String refund_id;
            private String store_name;
            private String add_time;
            /**
             * refund_amount is text and is not derived from the goods rows; nothing here checks it
             * against their prices and counts.
             */
            private String refund_amount;
            private List<GoodsListBean> goods_list;

            public String getRefund_id() {
                return refund_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * This goods row type is nested inside RefundListBean and is a distinct type from
             * same-named classes in other beans.
             */
            public static class GoodsListBean {
                private String goods_name;
                private String goods_price;
                /**
                 * goods_num is text, so parse it before any arithmetic.
                 */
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
}
