/*
 * Holds the member's invoice entries as a list under datas, each with an id, title and content
 * string, and no setters to change them.
 */
package com.solrolix.bean;

import java.util.List;

public class GdfpBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<InvoiceListBean> invoice_list;

        public List<InvoiceListBean> getInvoice_list() {
            return invoice_list;
        }

        public static class InvoiceListBean {
            /**
             * Kept as text, so compare ids as strings, not numbers.
             */
            private String inv_id;
            private String inv_title;
            private String inv_content;

            public String getInv_id() {
                return inv_id;
            }

            public String getInv_title() {
                return inv_title;
            }

            public String getInv_content() {
                return inv_content;
            }
        }
    }
}
