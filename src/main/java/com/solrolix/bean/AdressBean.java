/*
 * Address list holder: datas wraps address_list, one entry per saved address with address_id,
 * true_name, mob_phone, area_info, address and city_id. Every value, is_default included, is kept
 * as a string, so callers compare text rather than booleans.
 */
package com.solrolix.bean;

import java.util.List;

public class AdressBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * A null address_list is not turned into an empty list, so callers must check it before
         * iterating.
         */
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public static class AddressListBean {
            private String address_id;
            private String true_name;
            private String mob_phone;
            private String area_info;
            private String address;
            private String city_id;
            /**
             * The class does no conversion on this flag, so any test of it is a string comparison.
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

            public String getArea_info() {
                return area_info;
            }

            public String getAddress() {
                return address;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
