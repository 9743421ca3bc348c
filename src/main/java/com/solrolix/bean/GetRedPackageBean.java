/*
 * Wraps the outcome under datas as an int result plus a message string.
 */
package com.solrolix.bean;

/**
 * 红包提现结果（act=dis_levelaward&op=withdraw_apply）
 */
public class GetRedPackageBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Reads 0 when the key is absent, so a missing result cannot be told from a real 0.
         */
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
