/*
 * Carries one int count, day, under datas; it reads 0 when the key is missing.
 */
package com.solrolix.bean;

public class GetLianXuQianDaoBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int day;

        public int getDay() {
            return day;
        }
    }
}
