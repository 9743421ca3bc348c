/*
 * Carries two paging values on the outer object, hasmore and page_total, next to a datas list of
 * messages. Each message has an id, title, body, time and open value, all strings.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 系统消息列表（act=member_message&op=get_message_list）
 */
public class MessageSystemBean {

    /**
     * Defaults to false, and page_total to 0, when absent, so an answer lacking both looks like
     * the last page.
     */
    private boolean hasmore;
    private int page_total;
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String message_id;
            private String message_title;
            private String message_body;
            private String message_time;
            /**
             * The open value is text, not a boolean, so test it by string comparison.
             */
            private String message_open;

            public String getMessage_id() {
                return message_id;
            }

            public String getMessage_title() {
                return message_title;
            }

            public String getMessage_body() {
                return message_body;
            }

            public String getMessage_time() {
                return message_time;
            }

            public String getMessage_open() {
                return message_open;
            }
        }
    }
}
