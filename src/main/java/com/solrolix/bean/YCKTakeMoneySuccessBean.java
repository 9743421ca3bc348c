/*
 * Reads datas.result as a primitive int and a message String. A missing result reads as 0, the
 * same value as a failure.
 */
package com.solrolix.bean;

/**
 * 提现申请结果（act=withdraw|pd_tixian&op=withdraw_apply）：result 1 成功，0 失败
 */
public class YCKTakeMoneySuccessBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private int result;
        private String message;

        public int getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }
}
