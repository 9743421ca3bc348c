/*
 * Paged records live under datas.list, each with a serial, amount, payment name, state text and
 * time text, all strings ready for display. page_total and hasmore sit at the top level beside
 * datas, not inside it.
 */
package com.solrolix.bean;

import java.util.List;

public class CzmxBean {
    /**
     * As a primitive int this defaults to 0 when never filled, and that cannot be told apart from
     * a real zero.
     */
    private int page_total;
    /**
     * Defaults to false when unset, so a missing flag reads as no more pages.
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
            private String pdr_sn;
            private String pdr_amount;
            private String pdr_payment_name;
            private String pdr_payment_state_text;
            private String pdr_add_time_text;

            public String getPdr_sn() {
                return pdr_sn;
            }

            public String getPdr_amount() {
                return pdr_amount;
            }

            public String getPdr_payment_name() {
                return pdr_payment_name;
            }

            public String getPdr_payment_state_text() {
                return pdr_payment_state_text;
            }

            public String getPdr_add_time_text() {
                return pdr_add_time_text;
            }
        }
    }
}
