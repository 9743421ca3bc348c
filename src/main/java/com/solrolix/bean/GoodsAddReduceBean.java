package com.solrolix.bean;

/**
 * Answer to a cart quantity change: unit price, line total and the new quantity.
 */
public class GoodsAddReduceBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String goods_price;
        private String total_price;
        private int quantity;

        public String getGoods_price() {
            return goods_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
