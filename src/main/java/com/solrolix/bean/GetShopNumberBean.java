/*
 * Carries the cart item count under datas; an absent key leaves cart_count at 0, the same as an
 * empty cart.
 */
package com.solrolix.bean;

public class GetShopNumberBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int cart_count;

        public int getCart_count() {
            return cart_count;
        }
    }
}
