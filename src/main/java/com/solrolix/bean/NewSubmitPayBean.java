/*
 * Read-only model of a checkout answer: code gives the result, and datas holds the delivery
 * address, the address hashes, the cart grouped by store, the order total and a vat hash. Each
 * store group has its own totals and goods list, so a caller walks store_cart_list and then each
 * goods_list to show the order. Absent keys leave objects and lists null and numeric fields 0.
 */
package com.solrolix.bean;

import java.util.List;

public class NewSubmitPayBean {
    /**
     * code is a primitive int, so an answer without it reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private AddressInfoBean address_info;
        private AddressApiBean address_api;
        private List<StoreCartListBean> store_cart_list;
        /**
         * The overall amount is text while the per-store totals below are doubles, so comparing
         * them means parsing this value first.
         */
        private String order_amount;
        private String vat_hash;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public AddressApiBean getAddress_api() {
            return address_api;
        }

        public List<StoreCartListBean> getStore_cart_list() {
            return store_cart_list;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getVat_hash() {
            return vat_hash;
        }

        public static class AddressInfoBean {
            private String address_id;
            private String true_name;
            private String area_info;
            private String mob_phone;

            public String getAddress_id() {
                return address_id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getArea_info() {
                return area_info;
            }

            public String getMob_phone() {
                return mob_phone;
            }
        }

        public static class AddressApiBean {
            /**
             * The ids are strings, and the list is null when the key is missing, so check it
             * before iterating.
             */
            private List<String> no_send_tpl_ids;
            private String offpay_hash;
            private String offpay_hash_batch;

            public List<String> getNo_send_tpl_ids() {
                return no_send_tpl_ids;
            }

            public String getOffpay_hash() {
                return offpay_hash;
            }

            public String getOffpay_hash_batch() {
                return offpay_hash_batch;
            }
        }

        public static class StoreCartListBean {
            private String store_id;
            private String store_name;
            /**
             * Both totals are doubles, so sums can drift (0.1 + 0.2 gives 0.30000000000000004);
             * round them before showing them as money.
             */
            private double store_total;
            private double store_goods_total;
            private List<GoodsListBean> goods_list;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public double getStore_total() {
                return store_total;
            }

            public double getStore_goods_total() {
                return store_goods_total;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * This GoodsListBean is its own nested type, so same-named classes in other beans are
             * unrelated, and changing one does not change the others.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String goods_commonid;
                private String goods_name;
                private String goods_price;
                private String goods_num;
                private String goods_image_url;
                /**
                 * is_fcode is text, not a boolean, so any test on it compares strings.
                 */
                private String is_fcode;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_commonid() {
                    return goods_commonid;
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

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public String getIs_fcode() {
                    return is_fcode;
                }
            }
        }
    }
}
