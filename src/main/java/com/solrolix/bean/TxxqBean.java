/*
 * Unwraps a single record at datas.info, with every field as text. The three _text fields are
 * taken as plain Strings, so no date or state conversion happens here. pdc_amount, pdc_fee and
 * pdc_avabled also stay Strings and need a parse before arithmetic.
 */
package com.solrolix.bean;

public class TxxqBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Null when the answer has no info object, so getInfo must be checked before its fields
         * are read.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String pdc_sn;
            private String pdc_amount;
            /**
             * Fee and amount are separate Strings, and no relation between them, such as a sum, is
             * computed here.
             */
            private String pdc_fee;
            private String pdc_avabled;
            private String pdc_bank_name;
            private String pdc_bank_no;
            private String pdc_bank_user;
            private String pdc_add_time_text;
            private String pdc_payment_state_text;
            private String pdc_payment_time_text;

            public String getPdc_sn() {
                return pdc_sn;
            }

            public String getPdc_amount() {
                return pdc_amount;
            }

            public String getPdc_fee() {
                return pdc_fee;
            }

            public String getPdc_avabled() {
                return pdc_avabled;
            }

            public String getPdc_bank_name() {
                return pdc_bank_name;
            }

            public String getPdc_bank_no() {
                return pdc_bank_no;
            }

            public String getPdc_bank_user() {
                return pdc_bank_user;
            }

            public String getPdc_add_time_text() {
                return pdc_add_time_text;
            }

            public String getPdc_payment_state_text() {
                return pdc_payment_state_text;
            }

            public String getPdc_payment_time_text() {
                return pdc_payment_time_text;
            }
        }
    }
}
