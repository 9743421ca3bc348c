/*
 * Reaches a single withdrawal method through datas.method_info, so parsing needs that key to hold
 * an object. The answer without an account, whose datas is an empty list, fits YNOTakeMoney
 * instead.
 */
package com.solrolix.bean;

/**
 * 当前提现账号（act=withdraw&op=method_check）
 */
public class TakeMoneyBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private MethodInfoBean method_info;

        public MethodInfoBean getMethod_info() {
            return method_info;
        }

        public static class MethodInfoBean {

            private String title;
            private String name;
            private String no;
            private String desc;
            /**
             * meid, like every other field here, is a String and stays null if its key is absent.
             */
            private String meid;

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

            public String getMeid() {
                return meid;
            }
        }
    }
}
