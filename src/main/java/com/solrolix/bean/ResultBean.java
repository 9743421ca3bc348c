/*
 * Carries only datas.error; getDatas() is null when datas is absent, so check it before reading
 * error.
 */
package com.solrolix.bean;

/**
 * 只带错误信息的返回（datas.error）
 */
public class ResultBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String error;

        public String getError() {
            return error;
        }
    }
}
