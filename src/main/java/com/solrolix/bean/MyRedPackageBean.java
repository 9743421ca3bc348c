/*
 * Pairs a page count on the outer object with datas, which holds a total as text and a
 * commission_list of entries.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 我的红包（act=dis_levelaward）
 */
public class MyRedPackageBean {

    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Taken from the answer as text and not summed from the entries here, so it need not match
         * the listed page.
         */
        private String total;
        private List<CommissionListBean> commission_list;

        public String getTotal() {
            return total;
        }

        public List<CommissionListBean> getCommission_list() {
            return commission_list;
        }

        public static class CommissionListBean {

            /**
             * id, money, desc, addtime and status are all strings: status needs string comparison,
             * and money needs parsing before summing.
             */
            private String id;
            private String money;
            private String desc;
            private String addtime;
            private String status;

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getDesc() {
                return desc;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
