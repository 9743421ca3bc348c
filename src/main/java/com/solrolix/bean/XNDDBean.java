/*
 * Unwraps one order at datas.order_info: its state, phone, times, goods details and code_list. All
 * scalar values are Strings, so counts and prices need parsing, and a missing key leaves its field
 * null.
 */
package com.solrolix.bean;

import java.util.List;

public class XNDDBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private OrderInfoBean order_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public static class OrderInfoBean {
            private String state_desc;
            private String buyer_phone;
            private String vr_indate;
            private String order_sn;
            private String add_time;
            private String payment_time;
            /**
             * Fields are matched to keys by name, so finnshed_time must keep exactly this spelling
             * or it will never be filled.
             */
            private String finnshed_time;
            /**
             * order_state is text, so checks on it compare Strings, not ints.
             */
            private String order_state;
            private String goods_image_url;
            private String goods_name;
            private String goods_price;
            /**
             * goods_num and goods_price are separate Strings; any line total must be computed
             * elsewhere after parsing both.
             */
            private String goods_num;
            /**
             * Null when absent; each CodeListBean wraps a single vr_code String rather than the
             * list being a bare list of strings.
             */
            private List<CodeListBean> code_list;

            public String getState_desc() {
                return state_desc;
            }

            public String getBuyer_phone() {
                return buyer_phone;
            }

            public String getVr_indate() {
                return vr_indate;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public String getFinnshed_time() {
                return finnshed_time;
            }

            public String getOrder_state() {
                return order_state;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public List<CodeListBean> getCode_list() {
                return code_list;
            }

            public static class CodeListBean {
                private String vr_code;

                public String getVr_code() {
                    return vr_code;
                }
            }
        }
    }
}
