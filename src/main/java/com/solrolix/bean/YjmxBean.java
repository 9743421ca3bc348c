/*
 * Holds page_total and hasmore at the top level, with records under datas.list. Each record keeps
 * lg_desc, lg_av_amount and a time text, all Strings.
 */
package com.solrolix.bean;

import java.util.List;

public class YjmxBean {
    private int page_total;
    /**
     * Primitive boolean: an absent key reads as false, the same as a real false.
     */
    private boolean hasmore;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String lg_desc;
            /**
             * Amount is kept as text, so sums need parsing first.
             */
            private String lg_av_amount;
            private String lg_add_time_text;

            public String getLg_desc() {
                return lg_desc;
            }

            public String getLg_av_amount() {
                return lg_av_amount;
            }

            public String getLg_add_time_text() {
                return lg_add_time_text;
            }
        }
    }
}
