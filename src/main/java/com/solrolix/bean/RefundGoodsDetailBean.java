/*
 * Read-only detail of one return: return_info holds the serial, reason, amount, buyer message and
 * the seller and admin states with their messages; detail_array holds a numeric status, a refund
 * code and the split between pay_amount and pd_amount; pic_list holds image strings. The three
 * parts sit side by side under datas and are read independently.
 */
package com.solrolix.bean;

import java.util.List;

public class RefundGoodsDetailBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private ReturnInfoBean return_info;
        private DetailArrayBean detail_array;
        private List<String> pic_list;

        public ReturnInfoBean getReturn_info() {
            return return_info;
        }

        public DetailArrayBean getDetail_array() {
            return detail_array;
        }

        public List<String> getPic_list() {
            return pic_list;
        }

        public static class ReturnInfoBean {
            private String refund_sn;
            private String reason_info;
            private String refund_amount;
            private String buyer_message;
            /**
             * seller_state and admin_state are strings while detail_array.status is an int, so
             * they are checked differently, and nothing here keeps them consistent.
             */
            private String seller_state;
            private String seller_message;
            private String admin_state;
            private String admin_message;

            public String getRefund_sn() {
                return refund_sn;
            }

            public String getReason_info() {
                return reason_info;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public String getSeller_state() {
                return seller_state;
            }

            public String getSeller_message() {
                return seller_message;
            }

            public String getAdmin_state() {
                return admin_state;
            }

            public String getAdmin_message() {
                return admin_message;
            }
        }

        public static class DetailArrayBean {
            /**
             * status reads 0 when absent and cannot be told apart from an explicit 0.
             */
            private int status;
            private String refund_code;
            /**
             * pay_amount and pd_amount are text, so adding them to compare with refund_amount
             * needs parsing, e.g. "30.00" and "20.00" sum to 50.00.
             */
            private String pay_amount;
            private String pd_amount;

            public int getStatus() {
                return status;
            }

            public String getRefund_code() {
                return refund_code;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public String getPd_amount() {
                return pd_amount;
            }
        }
    }
}
