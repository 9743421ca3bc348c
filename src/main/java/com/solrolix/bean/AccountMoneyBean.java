/*
 * Holds one string balance field, predepoit, nested under datas, with getters only.
 */
package com.solrolix.bean;

public class AccountMoneyBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String predepoit;

        public String getPredepoit() {
            return predepoit;
        }
    }
}
