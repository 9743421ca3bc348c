/*
 * Reads the one money value under datas, kept as text, so arithmetic needs a parse first.
 */
package com.solrolix.bean;

public class YCKMoneyBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
