/*
 * Holds an int code at the top level beside datas, and under datas a deliver_info with one context
 * string and one time string.
 */
package com.solrolix.bean;

public class DangQianKuaiDiBean {
    /**
     * As an int, a missing code reads as 0.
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
        private DeliverInfoBean deliver_info;

        public DeliverInfoBean getDeliver_info() {
            return deliver_info;
        }

        public static class DeliverInfoBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
