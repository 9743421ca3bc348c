/*
 * Lists the saved withdrawal methods under datas.method_list, one MethodListBean each, with meid,
 * title, name and no as text. It has no desc, unlike the single-method shape in TakeMoneyBean.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 提现账号列表（act=withdraw&op=method_list）
 */
public class TakeMoneyTypeBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Null when the key is absent; an empty JSON list gives an empty list instead.
         */
        private List<MethodListBean> method_list;

        public List<MethodListBean> getMethod_list() {
            return method_list;
        }

        public static class MethodListBean {

            private String meid;
            private String title;
            private String name;
            private String no;

            public String getMeid() {
                return meid;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }
        }
    }
}
