/*
 * datas wraps record_list, and each record has goods name, image, quantity, price, status and add
 * time, all as strings.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 分销记录（act=distributor_record）
 */
public class DistributionRecordBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<RecordListBean> record_list;

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {

            private String goods_name;
            private String goods_image;
            /**
             * num and price are text, so a line total needs both parsed first; for example "2" and
             * "9.90" give 19.80.
             */
            private String num;
            private String price;
            /**
             * status is an unparsed string, and turning it into a label is left to callers.
             */
            private String status;
            private String addtime;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
