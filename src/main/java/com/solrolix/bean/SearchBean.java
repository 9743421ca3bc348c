/*
 * Holds datas.list as plain strings; a missing list reads null, so check it before iterating.
 */
package com.solrolix.bean;

import java.util.List;

public class SearchBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
