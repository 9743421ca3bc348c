/*
 * Order detail model in which datas.order_info carries the order's state, store contact, payment,
 * amounts and timestamps. It also holds three nested parts: extend_order_common for the receiver
 * name, message and address, goods_list for the bought items, and zengpin_list for further
 * name-and-quantity lines. Every field is a string except if_lock, which is a boolean. Nothing in
 * the class converts or checks values, so getters return what was filled, or null and false when a
 * value is absent.
 */
package com.solrolix.bean;

import java.util.List;

public class DDZPBean {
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
            /**
             * The state is a string code, so any check against it must use string equality, not
             * numeric comparison.
             */
            private String order_state;
            /**
             * As a primitive boolean, an absent value reads as false.
             */
            private boolean if_lock;
            private String state_desc;
            private String store_name;
            private String store_phone;
            private String store_member_id;
            /**
             * invoice is a single string here, not a nested object.
             */
            private String invoice;
            private String payment_name;
            /**
             * shipping_fee and order_amount are text, and nothing here parses or adds them, so any
             * arithmetic has to convert them first.
             */
            private String shipping_fee;
            private String order_amount;
            private String pay_sn;
            /**
             * Each of the three time fields is an unparsed string, and any of them may be null
             * when absent.
             */
            private String add_time;
            private String payment_time;
            private String finnshed_time;
            /**
             * This is a nested object that may be null, so reaching the address through
             * getReciver_info().getAddress() takes two null checks.
             */
            private ExtendOrderCommonBean extend_order_common;
            /**
             * goods_list and zengpin_list are independent, and either may be null on its own, so
             * callers must check each one before iterating.
             */
            private List<GoodsListBean> goods_list;
            private List<ZengpinListBean> zengpin_list;

            public String getOrder_state() {
                return order_state;
            }

            public boolean isIf_lock() {
                return if_lock;
            }

            public String getState_desc() {
                return state_desc;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public String getStore_member_id() {
                return store_member_id;
            }

            public String getInvoice() {
                return invoice;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getPay_sn() {
                return pay_sn;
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

            public ExtendOrderCommonBean getExtend_order_common() {
                return extend_order_common;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public List<ZengpinListBean> getZengpin_list() {
                return zengpin_list;
            }

            public static class ExtendOrderCommonBean {
                private String reciver_name;
                private String order_message;
                /**
                 * reciver_info is a further nested object that holds only the address.
                 */
                private ReciverInfoBean reciver_info;

                public String getReciver_name() {
                    return reciver_name;
                }

                public String getOrder_message() {
                    return order_message;
                }

                public ReciverInfoBean getReciver_info() {
                    return reciver_info;
                }

                public static class ReciverInfoBean {
                    private String address;

                    public String getAddress() {
                        return address;
                    }
                }
            }

            /**
             * One bought item. Its goods_num is a String here, unlike the int goods_num in
             * DDTHYYBean.
             */
            public static class GoodsListBean {
                /**
                 * Each item carries rec_id and order_id alongside its display fields.
                 */
                private String rec_id;
                private String order_id;
                private String goods_name;
                private String goods_price;
                private String goods_num;
                private String image_url;

                public String getRec_id() {
                    return rec_id;
                }

                public String getOrder_id() {
                    return order_id;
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

                public String getImage_url() {
                    return image_url;
                }
            }

            /**
             * Holds only a name and a quantity, with no price or image, unlike GoodsListBean.
             */
            public static class ZengpinListBean {
                private String goods_name;
                private String goods_num;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }
            }
        }
    }
}
