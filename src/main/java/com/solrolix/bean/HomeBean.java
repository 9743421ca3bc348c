/*
 * Nests a list of blocks, each with an adv_list whose item list holds image strings.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Home page blocks (act=index); the home banner reads datas[0].adv_list.item.
 */
public class HomeBean {
    /**
     * A list, unlike the single datas object of the other types, so reading index 0 needs a null
     * and non-empty check first.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Null on any block whose answer lacks this key.
         */
        private AdvListBean adv_list;

        public AdvListBean getAdv_list() {
            return adv_list;
        }

        public static class AdvListBean {
            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public static class ItemBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
