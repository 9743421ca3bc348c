/*
 * datas wraps class_list, and each entry pairs sc_id with sc_name, both strings. The shape matches
 * ClassifyInfo's entries but uses sc_ rather than gc_ names.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * A store's goods categories.
 */
public class DpjTwoBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<ClassListBean> class_list;

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public static class ClassListBean {
            private String sc_id;
            private String sc_name;

            public String getSc_id() {
                return sc_id;
            }

            public String getSc_name() {
                return sc_name;
            }
        }
    }
}
