/*
 * Holds a top-level code beside datas, whose method_id carries the identifier returned for the new
 * entry.
 */
package com.solrolix.bean;

/**
 * 新增提现账号结果（act=withdraw&op=method_add）
 */
public class MethodAddBean {

    /**
     * Reads 0 when absent and sits outside datas.
     */
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String method_id;

        public String getMethod_id() {
            return method_id;
        }
    }
}
