package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=member_order&op=search_deliver: the courier, tracking number and tracking steps of an order.
 */
public class WuLiuBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String express_name;
        private String shipping_code;
        private List<String> deliver_info;

        public String getExpress_name() {
            return express_name;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public List<String> getDeliver_info() {
            return deliver_info;
        }
    }
}
