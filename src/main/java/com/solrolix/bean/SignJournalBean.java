package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=member_signin&op=sign_month: the dates ("yyyy-MM-dd") the member signed in on.
 */
public class SignJournalBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<String> list_log;

        public List<String> getList_log() {
            return list_log;
        }
    }
}
