/*
 * Reads a top-level code and, under datas, an express_name plus deliver_info. deliver_info is a
 * list of plain Strings, one per entry, with no time or status split out.
 */
package com.solrolix.bean;

import java.util.List;

public class WuLiuXiangQingBean {
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String express_name;
        private List<String> deliver_info;

        public String getExpress_name() {
            return express_name;
        }

        public List<String> getDeliver_info() {
            return deliver_info;
        }
    }
}
