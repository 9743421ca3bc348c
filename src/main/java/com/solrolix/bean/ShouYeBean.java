/*
 * datas is itself a list rather than an object wrapping one, so each DatasBean is one goods entry.
 * All of its fields, prices and the sales count included, are Strings. With no setters, values can
 * only arrive through reflective parsing, and an absent key leaves its field null.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Home page goods list (act=index&op=indexgoods).
 */
public class ShouYeBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_promotion_price;
        private String goods_salenum;
        private String goods_image;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}
