/*
 * Groups two independent parts under datas: the delivery address and a pointprod_arr, whose
 * pointprod_list holds the goods lines. Either part is null when its key is missing, so check each
 * one separately before reading it.
 */
package com.solrolix.bean;

import java.util.List;

public class JFEndBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private AddressInfoBean address_info;
        private PointprodArrBean pointprod_arr;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public PointprodArrBean getPointprod_arr() {
            return pointprod_arr;
        }

        public static class AddressInfoBean {
            /**
             * Both ids are kept as text, not numbers.
             */
            private String address_id;
            private String area_id;
            private String true_name;
            private String address;
            /**
             * Phone kept as a string, so leading zeros survive that a numeric type would drop.
             */
            private String mob_phone;

            public String getAddress_id() {
                return address_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getAddress() {
                return address;
            }

            public String getMob_phone() {
                return mob_phone;
            }
        }

        public static class PointprodArrBean {
            /**
             * Nested one level deeper than the JFDetailBean record, at
             * datas.pointprod_arr.pointprod_list.
             */
            private List<PointprodListBean> pointprod_list;

            public List<PointprodListBean> getPointprod_list() {
                return pointprod_list;
            }

            public static class PointprodListBean {
                private String pgoods_name;
                private String pgoods_image;
                /**
                 * A string here, unlike the int quantity in GoodsAddReduceBean, so parse it before
                 * any arithmetic.
                 */
                private String quantity;
                private String sign_days;

                public String getPgoods_name() {
                    return pgoods_name;
                }

                public String getPgoods_image() {
                    return pgoods_image;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getSign_days() {
                    return sign_days;
                }
            }
        }
    }
}
