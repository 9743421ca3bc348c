/*
 * Nests the member record at datas.member_info. Every field has only a getter and reads null or 0
 * when absent.
 */
package com.solrolix.bean;

/**
 * Member summary (act=member_index) as the "Me" tab and the goods detail screen read it.
 */
public class MyFragmentBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class MemberInfoBean {
            private String user_name;
            /**
             * Spelled avator, as in MyMoneyBean; the mapper matches on the field name, so renaming
             * it would leave it null.
             */
            private String avator;
            private String level_name;
            /**
             * is_distributor and distributor_level are text while distributor_cometype is an int,
             * so the first two need string tests and the last a numeric one.
             */
            private String is_distributor;
            private String distributor_level;
            /**
             * Reads 0 when the key is missing, which no check can tell apart from an actual 0.
             */
            private int distributor_cometype;
            /**
             * The favourite and message counts are strings, so parse them before comparing with
             * zero or adding them up.
             */
            private String favorites_goods;
            private String favorites_store;
            private String message_count;

            public String getUser_name() {
                return user_name;
            }

            public String getAvator() {
                return avator;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getIs_distributor() {
                return is_distributor;
            }

            public String getDistributor_level() {
                return distributor_level;
            }

            public int getDistributor_cometype() {
                return distributor_cometype;
            }

            public String getFavorites_goods() {
                return favorites_goods;
            }

            public String getFavorites_store() {
                return favorites_store;
            }

            public String getMessage_count() {
                return message_count;
            }
        }
    }
}
