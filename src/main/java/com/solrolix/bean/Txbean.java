/*
 * Holds the page count beside datas and the records under datas.record_list. Each record keeps
 * title, bank, amounts, time, two status fields and a note, all as text, so arithmetic on total
 * needs a parse first.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 佣金提现记录（act=withdraw&op=withdraw_record）
 */
public class Txbean {

    /**
     * 0 when missing, the same as a real zero.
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

        private List<RecordListBean> record_list;

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {

            private String title;
            private String bank;
            private String total;
            /**
             * mingxi is a separate text field beside total; nothing here keeps or checks a link
             * between the two.
             */
            private String mingxi;
            private String addtime;
            private String status;
            private String record_status;
            private String note;

            public String getTitle() {
                return title;
            }

            public String getBank() {
                return bank;
            }

            public String getTotal() {
                return total;
            }

            public String getMingxi() {
                return mingxi;
            }

            public String getAddtime() {
                return addtime;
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
