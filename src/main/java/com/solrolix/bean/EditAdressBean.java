/*
 * datas.address_info holds one address with address_id, true_name, mob_phone, area_id, city_id,
 * area_info, address and is_default, all as strings.
 */
package com.solrolix.bean;

/**
 * Answer of act=member_address&op=address_info: one saved delivery address.
 */
public class EditAdressBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private AddressInfoBean address_info;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        /**
         * A single object rather than a list, and null when absent.
         */
        public static class AddressInfoBean {

            private String address_id;
            private String true_name;
            private String mob_phone;
            /**
             * Unlike AdressBean's entries, this one also carries area_id, so area_id and city_id
             * are both available.
             */
            private String area_id;
            private String city_id;
            private String area_info;
            private String address;
            /**
             * A string flag with no conversion in this class, so any test of it compares text.
             */
            private String is_default;

            public String getAddress_id() {
                return address_id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getMob_phone() {
                return mob_phone;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getArea_info() {
                return area_info;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
