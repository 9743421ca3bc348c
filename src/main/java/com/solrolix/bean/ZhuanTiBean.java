package com.solrolix.bean;

import java.util.List;

/**
 * Describes a page as datas.list, an ordered list of ListBean blocks, where each block has six
 * nullable members, one per block kind: adv_list, home1 to home4 and goods. Parsing fills only the
 * members whose keys appear in that block, so a block's kind shows in which getter returns
 * non-null; a block carrying several keys would have several filled. Every link target is a pair
 * of a type String and a data String, left for the caller to interpret.
 */
public class ZhuanTiBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Order follows the answer; null if datas has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A block with none of the six keys leaves every getter null.
         */
        public static class ListBean {
            private AdvListBean adv_list;
            private Home1Bean home1;
            private Home2Bean home2;
            private Home3Bean home3;
            private Home4Bean home4;
            /**
             * The goods block's key is goods; it is absent in blocks of other kinds, so getGoods
             * returns null there.
             */
            private GoodsBean goods;

            public AdvListBean getAdv_list() {
                return adv_list;
            }

            public Home1Bean getHome1() {
                return home1;
            }

            public Home2Bean getHome2() {
                return home2;
            }

            public Home3Bean getHome3() {
                return home3;
            }

            public Home4Bean getHome4() {
                return home4;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public static class AdvListBean {
                /**
                 * Null if the adv_list block has no item key; each ItemBean is an image with a
                 * type and data pair.
                 */
                private List<ItemBean> item;

                public List<ItemBean> getItem() {
                    return item;
                }

                public static class ItemBean {
                    private String image;
                    /**
                     * type and data are kept side by side as text, and nothing here checks that
                     * they agree.
                     */
                    private String type;
                    private String data;

                    public String getImage() {
                        return image;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getData() {
                        return data;
                    }
                }
            }

            /**
             * Single-image block: one title, one image and one pair of type and data, unlike
             * Home3Bean, which carries a list.
             */
            public static class Home1Bean {
                private String title;
                private String image;
                private String type;
                private String data;

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }

                public String getType() {
                    return type;
                }

                public String getData() {
                    return data;
                }
            }

            /**
             * Fixed layout of three slots, a square and two rectangles, each with its own image,
             * type and data fields. Home4Bean declares the same fields, yet the two classes share
             * no supertype, so code written for one does not accept the other.
             */
            public static class Home2Bean {
                private String title;
                private String square_image;
                private String square_type;
                /**
                 * Each slot's three values are separate keys, so a slot may arrive partly filled,
                 * for example with an image but a null type.
                 */
                private String square_data;
                private String rectangle1_image;
                private String rectangle1_type;
                private String rectangle1_data;
                private String rectangle2_image;
                private String rectangle2_type;
                private String rectangle2_data;

                public String getTitle() {
                    return title;
                }

                public String getSquare_image() {
                    return square_image;
                }

                public String getSquare_type() {
                    return square_type;
                }

                public String getSquare_data() {
                    return square_data;
                }

                public String getRectangle1_image() {
                    return rectangle1_image;
                }

                public String getRectangle1_type() {
                    return rectangle1_type;
                }

                public String getRectangle1_data() {
                    return rectangle1_data;
                }

                public String getRectangle2_image() {
                    return rectangle2_image;
                }

                public String getRectangle2_type() {
                    return rectangle2_type;
                }

                public String getRectangle2_data() {
                    return rectangle2_data;
                }
            }

            /**
             * A title plus a variable-length item list; ItemBeanX repeats ItemBean's three fields
             * under a separate class.
             */
            public static class Home3Bean {
                private String title;
                /**
                 * Null when the block has no item key, not an empty list.
                 */
                private List<ItemBeanX> item;

                public String getTitle() {
                    return title;
                }

                public List<ItemBeanX> getItem() {
                    return item;
                }

                /**
                 * Same three String fields as ItemBean, but a distinct type, so a List<ItemBean>
                 * cannot hold it.
                 */
                public static class ItemBeanX {
                    private String image;
                    private String type;
                    private String data;

                    public String getImage() {
                        return image;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getData() {
                        return data;
                    }
                }
            }

            /**
             * Field-for-field copy of Home2Bean's layout; the two stay separate classes, so a
             * change to one does not reach the other.
             */
            public static class Home4Bean {
                private String title;
                private String square_image;
                private String square_type;
                private String square_data;
                private String rectangle1_image;
                private String rectangle1_type;
                private String rectangle1_data;
                private String rectangle2_image;
                private String rectangle2_type;
                private String rectangle2_data;

                public String getTitle() {
                    return title;
                }

                public String getSquare_image() {
                    return square_image;
                }

                public String getSquare_type() {
                    return square_type;
                }

                public String getSquare_data() {
                    return square_data;
                }

                public String getRectangle1_image() {
                    return rectangle1_image;
                }

                public String getRectangle1_type() {
                    return rectangle1_type;
                }

                public String getRectangle1_data() {
                    return rectangle1_data;
                }

                public String getRectangle2_image() {
                    return rectangle2_image;
                }

                public String getRectangle2_type() {
                    return rectangle2_type;
                }

                public String getRectangle2_data() {
                    return rectangle2_data;
                }
            }

            /**
             * A titled row of goods; unlike the other item lists, its entries carry a goods id,
             * name, price and image instead of a type and data pair.
             */
            public static class GoodsBean {
                private String title;
                /**
                 * Null if the goods block has no item key.
                 */
                private List<ItemBeanXX> item;

                public String getTitle() {
                    return title;
                }

                public List<ItemBeanXX> getItem() {
                    return item;
                }

                public static class ItemBeanXX {
                    private String goods_id;
                    private String goods_name;
                    /**
                     * Price is text, so formatting or comparison needs a parse first.
                     */
                    private String goods_price;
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

                    public String getGoods_image() {
                        return goods_image;
                    }
                }
            }
        }
    }
}
