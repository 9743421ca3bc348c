/*
 * datas holds two parts: store_info, whose only content is the mb_sliders list of image urls, and
 * rec_goods_list, whose entries each have goods id, store name, price, sales count and image url.
 * The two lists are independent, and either may be null.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Store front page: slider images and recommended goods.
 */
public class DPJTJBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private StoreInfoBean store_info;
        private List<RecGoodsListBean> rec_goods_list;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public List<RecGoodsListBean> getRec_goods_list() {
            return rec_goods_list;
        }

        public static class StoreInfoBean {
            /**
             * Slider urls are reached through getDatas().getStore_info().getMb_sliders(), and each
             * step needs a null check.
             */
            private List<MbSlidersBean> mb_sliders;

            public List<MbSlidersBean> getMb_sliders() {
                return mb_sliders;
            }

            public static class MbSlidersBean {
                /**
                 * imgUrl is camel-cased, unlike the snake_case fields elsewhere in this class.
                 */
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }

        /**
         * Has the same fields as DPJCollectBean's goods entries except store_id, which is not
         * present here.
         */
        public static class RecGoodsListBean {
            private String goods_id;
            private String store_name;
            private String goods_price;
            private String goods_salenum;
            private String goods_image_url;

            public String getGoods_id() {
                return goods_id;
            }

            public String getStore_name() {
                return store_name;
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
        }
    }
}
