/*
 * Carries two strings under datas, predepoit and avator, each null when absent.
 */
package com.solrolix.bean;

/**
 * Member assets (act=member_index&op=my_asset): pre-deposit balance and avatar.
 */
public class MyMoneyBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Balance kept as text; parse it before arithmetic or comparison.
         */
        private String predepoit;
        private String avator;

        public String getPredepoit() {
            return predepoit;
        }

        public String getAvator() {
            return avator;
        }
    }
}
