package com.solrolix.bean;

import java.util.List;

public class detailsInfo {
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
            private List<ChildBean> child;

            public String getGc_id() {
                return gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String gc_id;
                private String gc_name;
                private String gc_pic;

                public String getGc_id() {
                    return gc_id;
                }

                public String getGc_name() {
                    return gc_name;
                }

                public String getGc_pic() {
                    return gc_pic;
                }
            }
        }
    }
}
