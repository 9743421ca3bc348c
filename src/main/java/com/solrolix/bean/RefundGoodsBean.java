/*
 * Read-only page of return rows: page_total and datas.return_list, where each row is one refund
 * for a single goods item, with its store, image, time, count and amount as strings. page_total
 * reads 0 if missing.
 */
package com.solrolix.bean;

import java.util.List;

public class RefundGoodsBean {
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<ReturnListBean> return_list;

        public List<ReturnListBean> getReturn_list() {
            return return_list;
        }

        /**
         * Unlike the money refund rows, each return row names its goods item directly instead of
         * holding a goods list.
         */
        public static class ReturnListBean {
            private String refund_id;
            private String store_name;
            private String goods_name;
            private String goods_img_360;
            /**
             * add_time, goods_num and refund_amount are all text, and the class does no formatting
             * or parsing of them.
             */
            private String add_time;
            private String goods_num;
            private String refund_amount;

            public String getRefund_id() {
                return refund_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img_360() {
                return goods_img_360;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getRefund_amount() {
                return refund_amount;
            }
        }
    }
}
