package com.solrolix.bean;

/**
 * Answer of act=member_signin&op=checksignin: status 1 = not signed in today, 0 = signed in (msg says so).
 */
public class SignJiFenBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
