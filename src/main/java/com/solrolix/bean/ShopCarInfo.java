/*
 * Cart model: datas.cart_list groups goods by store, and each group and each goods row carries a
 * choosed flag that the class can set. Those flags and goods_num are the only writable fields, so
 * selection and quantity can be changed in place on the loaded objects while everything else stays
 * as read. The class does not link a store's flag to its goods' flags.
 */
package com.solrolix.bean;

import java.util.List;

public class ShopCarInfo {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public static class CartListBean {
            private String store_id;
            private String store_name;
            private List<GoodsBean> goods;
            /**
             * choosed is a primitive, so each store starts unselected at false unless the answer
             * sets it.
             */
            private boolean choosed;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            public static class GoodsBean {
                private String cart_id;
                private String goods_id;
                /**
                 * Each goods row repeats store_id, so a row can be traced to its store without its
                 * parent group.
                 */
                private String store_id;
                private String goods_name;
                private String goods_price;
                /**
                 * Price and promotion price are both text, and which one to charge is not decided
                 * here.
                 */
                private String goods_promotion_price;
                private String goods_num;
                private String goods_image_url;
                private List<GiftListBean> gift_list;
                private boolean choosed;

                public String getCart_id() {
                    return cart_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getStore_id() {
                    return store_id;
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

                public String getGoods_num() {
                    return goods_num;
                }

                /**
                 * goods_num is rewritten as text, so a new quantity must be formatted as a string,
                 * e.g. 3 becomes "3", and nothing checks that it is positive.
                 */
                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public List<GiftListBean> getGift_list() {
                    return gift_list;
                }

                public boolean isChoosed() {
                    return choosed;
                }

                public void setChoosed(boolean choosed) {
                    this.choosed = choosed;
                }

                public static class GiftListBean {
                    private String gift_goodsname;

                    public String getGift_goodsname() {
                        return gift_goodsname;
                    }
                }
            }
        }
    }
}
