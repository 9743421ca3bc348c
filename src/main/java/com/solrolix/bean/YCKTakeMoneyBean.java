/*
 * Reaches a single method_info object under datas, carrying the same five text fields as
 * TakeMoneyBean in a different order. Parsing needs method_info to be an object rather than a
 * list.
 */
package com.solrolix.bean;

public class YCKTakeMoneyBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Null when the answer has no method_info, so check getMethod_info before reading its
         * fields.
         */
        private MethodInfoBean method_info;

        public MethodInfoBean getMethod_info() {
            return method_info;
        }

        public static class MethodInfoBean {
            private String meid;
            private String title;
            private String name;
            private String no;
            private String desc;

            public String getMeid() {
                return meid;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
