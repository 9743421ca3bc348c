/*
 * Returns a single file_name string under datas, null when the answer omits it.
 */
package com.solrolix.bean;

public class IdCardBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String file_name;

        public String getFile_name() {
            return file_name;
        }
    }
}
