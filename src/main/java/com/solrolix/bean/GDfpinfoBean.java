/*
 * Wraps a single list of invoice content strings under datas; the wrapper and the list are each
 * null when absent.
 */
package com.solrolix.bean;

import java.util.List;

public class GDfpinfoBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<String> invoice_content_list;

        public List<String> getInvoice_content_list() {
            return invoice_content_list;
        }
    }
}
