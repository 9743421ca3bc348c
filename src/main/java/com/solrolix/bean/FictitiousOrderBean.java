/*
 * Holds one page of the member's virtual orders: a page count on the outer object beside a datas
 * wrapper, whose order_list has one flat entry per order with a single goods line. Only the two
 * state fields have setters. Every other field can only be filled reflectively, matched by name
 * when the answer is mapped. A field whose key is absent reads null, 0 or false.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Virtual order list (act=member_vr_order&op=order_list); page_total is the number of pages.
 */
public class FictitiousOrderBean {
    /**
     * Sits beside datas, not inside it, and stays 0 when the answer lacks the key.
     */
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Null rather than empty when the key is missing, so check it before iterating.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * Each entry joins order facts (id, number, store, state, amounts) with one goods line
         * (name, price, count, image).
         */
        public static class OrderListBean {
            private String order_id;
            private String order_sn;
            private String store_name;
            private String state_desc;
            private String order_state;
            private String goods_name;
            private String goods_price;
            private String goods_num;
            private String goods_image_url;
            /**
             * All three amounts are kept as text as received, so parse them before any arithmetic
             * or comparison.
             */
            private String order_amount;
            private String rcb_amount;
            private String pd_amount;
            /**
             * The three action flags are real booleans and read false when their keys are absent.
             */
            private boolean if_pay;
            private boolean if_cancel;
            private boolean if_evaluation;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getState_desc() {
                return state_desc;
            }

            /**
             * Together with setOrder_state, the only setter in this type: it lets an entry's state
             * be changed in place without mapping a new answer.
             */
            public void setState_desc(String state_desc) {
                this.state_desc = state_desc;
            }

            public String getOrder_state() {
                return order_state;
            }

            public void setOrder_state(String order_state) {
                this.order_state = order_state;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getRcb_amount() {
                return rcb_amount;
            }

            public String getPd_amount() {
                return pd_amount;
            }

            public boolean isIf_pay() {
                return if_pay;
            }

            public boolean isIf_cancel() {
                return if_cancel;
            }

            public boolean isIf_evaluation() {
                return if_evaluation;
            }
        }
    }
}
