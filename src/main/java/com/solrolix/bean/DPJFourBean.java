/*
 * The xianshi list sits two levels under datas, so reaching it takes
 * getDatas().getPromotion().getXianshi(), and each step may be null. Each entry has store_id, a
 * name, and start and end times that are already text.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * A store's promotions; the time-limited (xianshi) list is read through this bean.
 */
public class DPJFourBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private PromotionBean promotion;

        public PromotionBean getPromotion() {
            return promotion;
        }

        public static class PromotionBean {
            private List<XianshiBean> xianshi;

            public List<XianshiBean> getXianshi() {
                return xianshi;
            }

            public static class XianshiBean {
                private String store_id;
                private String xianshi_name;
                /**
                 * Start and end are display text only, so nothing here can compare them as times
                 * or tell whether a promotion is running.
                 */
                private String start_time_text;
                private String end_time_text;

                public String getStore_id() {
                    return store_id;
                }

                public String getXianshi_name() {
                    return xianshi_name;
                }

                public String getStart_time_text() {
                    return start_time_text;
                }

                public String getEnd_time_text() {
                    return end_time_text;
                }
            }
        }
    }
}
