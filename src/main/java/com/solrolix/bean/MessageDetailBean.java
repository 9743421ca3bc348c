/*
 * Nests one message record two levels deep at datas.msg_info, with its time and body as text.
 */
package com.solrolix.bean;

/**
 * 消息详情（act=member_message&op=get_message_info）
 */
public class MessageDetailBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private MsgInfoBean msg_info;

        public MsgInfoBean getMsg_info() {
            return msg_info;
        }

        public static class MsgInfoBean {

            /**
             * Time as text, unlike the long time in JiFenDetailBean, so display it as given or
             * parse it first.
             */
            private String message_time;
            private String message_body;

            public String getMessage_time() {
                return message_time;
            }

            public String getMessage_body() {
                return message_body;
            }
        }
    }
}
