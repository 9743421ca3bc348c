/*
 * Nests pay_amount two levels down, at datas.pay_info.pay_amount, as text. Each level is null when
 * its key is missing, so check datas and pay_info first.
 */
package com.solrolix.bean;

public class MoneyEndBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private PayInfoBean pay_info;

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public static class PayInfoBean {
            private String pay_amount;

            public String getPay_amount() {
                return pay_amount;
            }
        }
    }
}
