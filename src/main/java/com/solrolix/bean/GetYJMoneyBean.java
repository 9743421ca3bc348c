/*
 * Holds a top-level code beside datas, which carries the amount as text plus a name string.
 */
package com.solrolix.bean;

/**
 * 可提现佣金（act=withdraw&op=get_enabled_money）
 */
public class GetYJMoneyBean {

    /**
     * Top-level rather than inside datas; reads 0 when the answer omits it.
     */
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String money;
        private String name;

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }
    }
}
