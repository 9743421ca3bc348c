/*
 * Unwraps datas.area_list into pairs of id and name. The shape is identical to ThreeCityBean,
 * though the two classes share no supertype.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=area&op=area_list: the areas directly under the requested area_id.
 */
public class TwoCityBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Null if the answer lacks area_list; entries keep the order of the answer.
         */
        private List<AreaListBean> area_list;

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public static class AreaListBean {

            private String area_id;
            private String area_name;

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }
        }
    }
}
