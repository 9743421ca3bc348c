/*
 * Holds a nested record: an outer holder with an int code and a DatasBean made of two strings, one
 * PageSettingBean and an untyped list. Accessors only read or write their own field, with no
 * checking or copying, so unset values read as null or 0 and no call order is needed.
 */
package com.solrolix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create the
 * holder.
 */
public class VipUpBean implements Serializable {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String member_id;
        private String page_name;
        private PageSettingBean page_setting;
        /**
         * Wildcard list: elements read back only as Object and nothing but null can be added
         * through this reference, so callers must check element types.
         */
        private List<?> dislevel_list;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        public PageSettingBean getPage_setting() {
            return page_setting;
        }

        public void setPage_setting(PageSettingBean page_setting) {
            this.page_setting = page_setting;
        }

        public List<?> getDislevel_list() {
            return dislevel_list;
        }

        public void setDislevel_list(List<?> dislevel_list) {
            this.dislevel_list = dislevel_list;
        }

        /**
         * Five independent strings; the accessors are listed in a different order from the fields,
         * which has no effect, and nothing validates the join_agree_link or join_banner text.
         */
        public static class PageSettingBean {

            private String item_id;
            private String join_banner;
            private String join_agree;
            private String join_agree_name;
            private String join_agree_link;

            public String getJoin_agree() {
                return join_agree;
            }

            public void setJoin_agree(String join_agree) {
                this.join_agree = join_agree;
            }

            public String getJoin_agree_name() {
                return join_agree_name;
            }

            public void setJoin_agree_name(String join_agree_name) {
                this.join_agree_name = join_agree_name;
            }

            public String getJoin_agree_link() {
                return join_agree_link;
            }

            public void setJoin_agree_link(String join_agree_link) {
                this.join_agree_link = join_agree_link;
            }

            public String getJoin_banner() {
                return join_banner;
            }

            public void setJoin_banner(String join_banner) {
                this.join_banner = join_banner;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }
        }
    }
}
