/*
 * datas wraps voucher_list, and each voucher carries store name, price, limit, end date text,
 * state text and voucher_t_customimg, all as strings.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Member vouchers list.
 */
public class DjjOneBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<VoucherListBean> voucher_list;

        public List<VoucherListBean> getVoucher_list() {
            return voucher_list;
        }

        public static class VoucherListBean {
            private String store_name;
            private String voucher_price;
            /**
             * voucher_price and voucher_limit are both text, so a caller comparing an order total
             * against a limit such as "100" must parse it first.
             */
            private String voucher_limit;
            private String voucher_end_date_text;
            /**
             * State and end date arrive as display text, so no date or state logic lives in this
             * class.
             */
            private String voucher_state_text;
            private String voucher_t_customimg;

            public String getStore_name() {
                return store_name;
            }

            public String getVoucher_price() {
                return voucher_price;
            }

            public String getVoucher_limit() {
                return voucher_limit;
            }

            public String getVoucher_end_date_text() {
                return voucher_end_date_text;
            }

            public String getVoucher_state_text() {
                return voucher_state_text;
            }

            public String getVoucher_t_customimg() {
                return voucher_t_customimg;
            }
        }
    }
}
