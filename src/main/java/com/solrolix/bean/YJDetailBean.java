/*
 * Holds page_total at the top level, and under datas both a total_money String and record_list.
 * The total arrives as its own value and is not summed from the records here.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 佣金明细（act=distributor_commission）
 */
public class YJDetailBean {

    /**
     * 0 when absent.
     */
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String total_money;
        private List<RecordListBean> record_list;

        public String getTotal_money() {
            return total_money;
        }

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {

            /**
             * money and status are Strings, so sums or status checks need a parse or a String
             * compare.
             */
            private String money;
            private String status;
            private String desc;
            private String addtime;

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            public String getDesc() {
                return desc;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
