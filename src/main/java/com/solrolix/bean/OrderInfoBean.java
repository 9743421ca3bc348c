/*
 * Read-only holder for the payment answer; datas is a plain string here rather than an object, and
 * code and pd_complete read 0 when absent.
 */
package com.solrolix.bean;

/**
 * 支付宝下单返回（act=member_payment&op=alipay_native_pay）：datas 为支付串；pd_complete 为预存款已付清的状态
 */
public class OrderInfoBean {

    private int code;
    private String datas;
    private int pd_complete;
    private String api_pay_amount;

    public int getCode() {
        return code;
    }

    public String getDatas() {
        return datas;
    }

    public int getPd_complete() {
        return pd_complete;
    }

    public String getApi_pay_amount() {
        return api_pay_amount;
    }
}
