/*
 * Unwraps the answer's datas.member_info object into a member_mobile and an available_predeposit
 * value, both as text. With getters only, the fields are set solely by reflection, and a missing
 * member_info leaves getMember_info returning null.
 */
package com.solrolix.bean;

public class SubmitXNBean {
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
            private String member_mobile;
            private String available_predeposit;

            public String getMember_mobile() {
                return member_mobile;
            }

            public String getAvailable_predeposit() {
                return available_predeposit;
            }
        }
    }
}
