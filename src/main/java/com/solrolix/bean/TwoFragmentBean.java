/*
 * Keeps the page count at the top level and the goods two levels down in goods_list. Each goods
 * entry mixes types: most values, including the is_virtual, is_fcode and have_gift markers, are
 * Strings, while xianshi_flag alone is a boolean.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Answer of act=store&op=store_goods: one page of a store's goods.
 */
public class TwoFragmentBean {

    /**
     * Defaults to 0 when absent, indistinguishable from a real zero.
     */
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_salenum;
            private String goods_image_url;
            /**
             * is_virtual, is_fcode and have_gift arrive as text, so tests on them compare Strings,
             * not booleans or numbers.
             */
            private String is_virtual;
            private String is_fcode;
            private String have_gift;
            /**
             * Primitive boolean: a missing key reads as false, never null.
             */
            private boolean xianshi_flag;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getIs_virtual() {
                return is_virtual;
            }

            public String getIs_fcode() {
                return is_fcode;
            }

            public String getHave_gift() {
                return have_gift;
            }

            public boolean isXianshi_flag() {
                return xianshi_flag;
            }
        }
    }
}
