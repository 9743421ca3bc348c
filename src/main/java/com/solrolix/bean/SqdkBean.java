/*
 * Reads one flat datas object of four text fields. max_amount comes as a String and needs parsing
 * before any numeric comparison, and absent keys stay null.
 */
package com.solrolix.bean;

/**
 * 贷款额度（act=jiedai_edu）
 */
public class SqdkBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String level;
        private String status;
        private String max_amount;
        private String num_4;

        public String getLevel() {
            return level;
        }

        public String getStatus() {
            return status;
        }

        public String getMax_amount() {
            return max_amount;
        }

        public String getNum_4() {
            return num_4;
        }
    }
}
