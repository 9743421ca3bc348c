/*
 * Read-only page of order groups: page_total, then datas.order_group_list, where each group has
 * one pay_sn and pay_amount and a list of orders. Each order carries its state, its amounts, its
 * action flags, the goods it holds and a separate list of zengpin rows that hold only names. A
 * caller walks the groups, then order_list, then extend_order_goods and zengpin_list. Lists that
 * are missing read as null.
 */
package com.solrolix.bean;

import java.util.List;

public class PracticalityFragmentBean {
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<OrderGroupListBean> order_group_list;

        public List<OrderGroupListBean> getOrder_group_list() {
            return order_group_list;
        }

        public static class OrderGroupListBean {
            private String pay_sn;
            /**
             * pay_amount is a double while each order's order_amount and shipping_fee are strings,
             * so checking a group total against its orders needs parsing, and double sums can
             * drift (0.1 + 0.2 gives 0.30000000000000004).
             */
            private double pay_amount;
            private List<OrderListBean> order_list;

            public String getPay_sn() {
                return pay_sn;
            }

            public double getPay_amount() {
                return pay_amount;
            }

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public static class OrderListBean {
                private String order_id;
                /**
                 * order_state and state_desc are both strings, and nothing here ties one to the
                 * other.
                 */
                private String order_state;
                private String state_desc;
                private String store_name;
                private String order_amount;
                private String shipping_fee;
                /**
                 * These five flags are primitives, so each reads false when its key is absent and
                 * cannot be told apart from an explicit false.
                 */
                private boolean if_lock;
                private boolean if_cancel;
                private boolean if_deliver;
                private boolean if_receive;
                private boolean if_evaluation;
                /**
                 * extend_order_goods and zengpin_list are separate lists, so a view that shows
                 * both must null-check each one on its own.
                 */
                private List<ExtendOrderGoodsBean> extend_order_goods;
                private List<ZengpinListBean> zengpin_list;

                public String getOrder_id() {
                    return order_id;
                }

                public String getOrder_state() {
                    return order_state;
                }

                public String getState_desc() {
                    return state_desc;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getShipping_fee() {
                    return shipping_fee;
                }

                public boolean isIf_lock() {
                    return if_lock;
                }

                public boolean isIf_cancel() {
                    return if_cancel;
                }

                public boolean isIf_deliver() {
                    return if_deliver;
                }

                public boolean isIf_receive() {
                    return if_receive;
                }

                public boolean isIf_evaluation() {
                    return if_evaluation;
                }

                public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                    return extend_order_goods;
                }

                public List<ZengpinListBean> getZengpin_list() {
                    return zengpin_list;
                }

                public static class ExtendOrderGoodsBean {
                    private String goods_name;
                    private String goods_price;
                    private String goods_num;
                    /**
                     * goods_price and goods_num are text, so a line total needs both parsed, e.g.
                     * "12.50" and "2" give 25.00.
                     */
                    private String goods_image_url;

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getGoods_num() {
                        return goods_num;
                    }

                    public String getGoods_image_url() {
                        return goods_image_url;
                    }
                }

                /**
                 * This row keeps only a name, with no price, count or image.
                 */
                public static class ZengpinListBean {
                    private String goods_name;

                    public String getGoods_name() {
                        return goods_name;
                    }
                }
            }
        }
    }
}
