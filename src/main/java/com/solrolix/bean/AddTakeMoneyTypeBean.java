/*
 * Same shape as AccountTypeBean: datas wraps withdraw_list, and each entry has a name and a code.
 * There are no setters or constructors, so an instance that was never filled returns null from
 * every getter.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 新增提现方式页读取的可用提现方式（act=withdraw&op=withdraw_enabled）
 */
public class AddTakeMoneyTypeBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<WithdrawListBean> withdraw_list;

        public List<WithdrawListBean> getWithdraw_list() {
            return withdraw_list;
        }

        public static class WithdrawListBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
