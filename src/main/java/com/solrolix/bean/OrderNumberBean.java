/*
 * Read-only code and string datas; code reads 0 when the answer omits it.
 */
package com.solrolix.bean;

/**
 * 充值下单返回（act=member_fund&op=recharge_add）：datas 为支付单号
 */
public class OrderNumberBean {

    private int code;
    private String datas;

    public int getCode() {
        return code;
    }

    public String getDatas() {
        return datas;
    }
}
