/*
 * datas wraps voucher_list, and each entry carries voucher_t_id, a price, a limit and end date
 * text, all as strings.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=voucher&op=voucher_tpl_list: the store's vouchers a member can take.
 */
public class DpjYhqBean {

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

            /**
             * Unlike DjjOneBean's entries, these carry an id and use voucher_t_ names, with no
             * store name, state text or image.
             */
            private String voucher_t_id;
            private String voucher_t_price;
            private String voucher_t_limit;
            /**
             * The end date is display text, so nothing here can check whether a voucher has
             * expired.
             */
            private String voucher_t_end_date_text;

            public String getVoucher_t_id() {
                return voucher_t_id;
            }

            public String getVoucher_t_price() {
                return voucher_t_price;
            }

            public String getVoucher_t_limit() {
                return voucher_t_limit;
            }

            public String getVoucher_t_end_date_text() {
                return voucher_t_end_date_text;
            }
        }
    }
}
