/*
 * Carries a list of goods under datas, each with id, name, two prices and an image URL; unlike the
 * paged listings, this type keeps no page count.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * 入驻会员商品列表（act=goods&op=dis_product_list）
 */
public class HuiYuanBean {

    private DatasBean datas;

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
            /**
             * A second price beside goods_price, also a string. Compare the two only after
             * parsing: compared as text, "99.00" sorts after "129.00", because '9' comes after
             * '1'.
             */
            private String goods_marketprice;
            private String goods_image_url;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
