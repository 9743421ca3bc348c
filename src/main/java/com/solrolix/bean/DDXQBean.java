/*
 * Three nested empty static classes with no fields, so they hold no data.
 */
package com.solrolix.bean;

public class DDXQBean {

    public static class DatasBean {

        public static class OrderInfoBean {

            public static class GoodsListBean {
            }
        }
    }
}
