/*
 * Reads a top-level code plus datas, which holds both a list of levels and one page_setting
 * object. The level list and the banner are independent, so either can be null without the other.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 分销商等级（act=distributor_update）
 */
public class VipBean {

    /**
     * int, so an absent code reads as 0.
     */
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<DislevelListBean> dislevel_list;
        private PageSettingBean page_setting;

        public List<DislevelListBean> getDislevel_list() {
            return dislevel_list;
        }

        public PageSettingBean getPage_setting() {
            return page_setting;
        }

        public static class DislevelListBean {

            private String id;
            private String name;
            /**
             * price is text; compare or sort levels only after parsing it.
             */
            private String price;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getThumb() {
                return thumb;
            }
        }

        public static class PageSettingBean {

            /**
             * Null if the key is absent; a missing page_setting makes getPage_setting itself
             * return null.
             */
            private String join_banner;

            public String getJoin_banner() {
                return join_banner;
            }
        }
    }
}
