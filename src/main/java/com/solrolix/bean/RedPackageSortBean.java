/*
 * Read-only ranking list: datas.term_list holds rows with rank, nick name, avatar, level name and
 * money.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 红包排行榜（act=distributor_hbrank）
 */
public class RedPackageSortBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<TermListBean> term_list;

        public List<TermListBean> getTerm_list() {
            return term_list;
        }

        public static class TermListBean {

            /**
             * rank is an int taken as given and reads 0 when absent; the list keeps the answer's
             * order, and nothing here sorts by rank.
             */
            private int rank;
            private String nick_name;
            private String avatar;
            private String level_name;
            /**
             * money is text, so sorting or totalling needs parsing.
             */
            private String money;

            public int getRank() {
                return rank;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
