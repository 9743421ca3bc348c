package com.solrolix.bean;

/**
 * Answer to the password reset: the new login key.
 */
public class EndForgetBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
