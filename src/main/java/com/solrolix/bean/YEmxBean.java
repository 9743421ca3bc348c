/*
 * Holds the paging state, page_total and hasmore, at the top level, with the records under
 * datas.list. Each record's id, serial, amount, state text and time text are Strings.
 */
package com.solrolix.bean;

import java.util.List;

public class YEmxBean {
    /**
     * 0 when missing, like a real zero.
     */
    private int page_total;
    /**
     * Primitive boolean, so an absent hasmore reads as false, indistinguishable from a real false.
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
            private String pdc_id;
            private String pdc_sn;
            /**
             * Amount is kept as text; parse it before summing.
             */
            private String pdc_amount;
            private String pdc_payment_state_text;
            private String pdc_add_time_text;

            public String getPdc_id() {
                return pdc_id;
            }

            public String getPdc_sn() {
                return pdc_sn;
            }

            public String getPdc_amount() {
                return pdc_amount;
            }

            public String getPdc_payment_state_text() {
                return pdc_payment_state_text;
            }

            public String getPdc_add_time_text() {
                return pdc_add_time_text;
            }
        }
    }
}
