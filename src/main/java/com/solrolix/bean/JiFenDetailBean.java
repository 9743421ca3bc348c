/*
 * Pairs a page count on the outer object with a log_list under datas. Each entry gives a
 * description, a points change and a time.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=member_points&op=pointslog: one page of the member's points log.
 */
public class JiFenDetailBean {

    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<LogListBean> log_list;

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public static class LogListBean {

            private String pl_desc;
            /**
             * The points change is text while the time is a long, so each needs its own handling.
             */
            private String pl_points;
            /**
             * A long rather than an int or string; reads 0 when the key is absent.
             */
            private long pl_addtime;

            public String getPl_desc() {
                return pl_desc;
            }

            public String getPl_points() {
                return pl_points;
            }

            public long getPl_addtime() {
                return pl_addtime;
            }
        }
    }
}
