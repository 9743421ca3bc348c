/*
 * Three string fields sit under datas: pay_sn, error and member_available_pd. None of them is
 * converted, so amounts stay as text and an absent field reads as null.
 */
package com.solrolix.bean;

/**
 * 购买分销等级 / 提交订单后取得支付单号（act=distributor_update&op=buy）
 */
public class BuyVipBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String pay_sn;
        private String error;
        private String member_available_pd;

        public String getPay_sn() {
            return pay_sn;
        }

        public String getError() {
            return error;
        }

        public String getMember_available_pd() {
            return member_available_pd;
        }
    }
}
