/*
 * Nests one record at datas.method_info, carrying title, name and no as text; each level is null
 * when its key is missing.
 */
package com.solrolix.bean;

/**
 * 提现账号详情（act=withdraw&op=method_check）
 */
public class MethodCheckBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private MethodInfoBean method_info;

        public MethodInfoBean getMethod_info() {
            return method_info;
        }

        /**
         * Three string fields without setters, so their values come only from the mapped answer.
         */
        public static class MethodInfoBean {

            private String title;
            private String name;
            private String no;

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }
        }
    }
}
