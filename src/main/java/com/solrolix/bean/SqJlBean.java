/*
 * Unwraps the answer in three levels: datas, then record_list, then one RecordListBean per record.
 * Every value is kept as text, so any numeric use of amount, total or rate needs a parse first. A
 * key missing from a record leaves that field a null String.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 贷款记录（act=jiedai_record）
 */
public class SqJlBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Null, not empty, when the answer has no record_list key; an empty JSON list gives an
         * empty list.
         */
        private List<RecordListBean> record_list;

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {

            private String amount;
            private String total;
            private String rate;
            private String name;
            private String mobile;
            private String addtime;
            private String checktime;
            /**
             * status and record_status are separate keys, and nothing here links or checks one
             * against the other.
             */
            private String status;
            private String record_status;
            private String note;

            public String getAmount() {
                return amount;
            }

            public String getTotal() {
                return total;
            }

            public String getRate() {
                return rate;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getChecktime() {
                return checktime;
            }

            public String getStatus() {
                return status;
            }

            public String getRecord_status() {
                return record_status;
            }

            public String getNote() {
                return note;
            }
        }
    }
}
