/*
 * datas wraps class_list, and each entry pairs the id gc_id with the display name gc_name, both
 * strings. A missing class_list reads as null rather than as an empty list, so callers must check
 * it before iterating.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Top-level goods categories (act=goods_class): CategoryFragment shows one tab per entry.
 */
public class ClassifyInfo {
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
            private String gc_id;
            private String gc_name;

            public String getGc_id() {
                return gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }
        }
    }
}
