/*
 * Model of the team answer: datas carries the paging totals, a list of team members and a list of
 * levels. The getters return the stored references unchanged, so a missing key leaves a null list
 * rather than an empty one.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 我的团队（act=distributor_term）
 */
public class NTeamMangerBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * total is an int and reads 0 when absent, while total_page is text and reads null, so the
         * two cannot be compared without parsing.
         */
        private int total;
        private String total_page;
        private List<String> curinfo;
        private List<TermListBean> term_list;
        private List<LevelListBean> level_list;

        public int getTotal() {
            return total;
        }

        public String getTotal_page() {
            return total_page;
        }

        public List<String> getCurinfo() {
            return curinfo;
        }

        public List<TermListBean> getTerm_list() {
            return term_list;
        }

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        public static class TermListBean {

            private String nick_name;
            private String avatar;
            private String level_name;
            private String telephone;
            private String addtime;

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getAddtime() {
                return addtime;
            }
        }

        /**
         * Unlike the member rows, level rows have setters, so an id/name pair can be built or
         * changed in code as well as read.
         */
        public static class LevelListBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
