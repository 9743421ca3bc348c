/*
 * Holds a top-level code next to datas, whose log_list has entries with a type, description,
 * coupon_numb and addtime, all kept as text.
 */
package com.solrolix.bean;

import java.util.List;

public class GouWuQuanBean {
    /**
     * Reads 0 when absent; it sits outside datas.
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
        private List<LogListBean> log_list;

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public static class LogListBean {
            private String type;
            private String description;
            private String coupon_numb;
            /**
             * The time arrives as a string, unlike the long pl_addtime in JiFenDetailBean, so show
             * it as given or parse it first.
             */
            private String addtime;

            public String getType() {
                return type;
            }

            public String getDescription() {
                return description;
            }

            public String getCoupon_numb() {
                return coupon_numb;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
