/*
 * Read-only model of the member summary: datas.member_info holds identity, level, distributor
 * fields, inviter, message count and a nested income block. Every value is text, including counts
 * and flags, so callers parse or compare strings and must handle null for missing keys.
 */
package com.solrolix.bean;

/**
 * Member summary (act=member_index) as the personal centre reads it.
 */
public class PersonalCenterBean {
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
            private String user_id;
            private String user_name;
            private String avator;
            private String level_name;
            /**
             * is_distributor is a string flag, not a boolean, so any check on it compares text.
             */
            private String is_distributor;
            private String distributor_level;
            private String inviter;
            /**
             * message_count is text, so turning it into a number means parsing it, with a fallback
             * for null or non-numeric values.
             */
            private String message_count;
            private IncomeBean income;

            public String getUser_id() {
                return user_id;
            }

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

            public String getInviter() {
                return inviter;
            }

            public String getMessage_count() {
                return message_count;
            }

            public IncomeBean getIncome() {
                return income;
            }

            /**
             * Income comes as three strings, total alongside lixi and hongbao; nothing here adds
             * them up or checks that total matches.
             */
            public static class IncomeBean {
                private String lixi;
                private String total;
                private String hongbao;

                public String getLixi() {
                    return lixi;
                }

                public String getTotal() {
                    return total;
                }

                public String getHongbao() {
                    return hongbao;
                }
            }
        }
    }
}
