/*
 * Carries two text values under datas, if_store_cn and content, both kept as strings and null when
 * the answer omits them.
 */
package com.solrolix.bean;

public class GdAdressBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String if_store_cn;
        private String content;

        public String getIf_store_cn() {
            return if_store_cn;
        }

        public String getContent() {
            return content;
        }
    }
}
