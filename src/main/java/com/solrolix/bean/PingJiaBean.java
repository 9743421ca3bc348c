/*
 * Read-only page of reviews: page_total sits at the top level, and datas holds a list of review
 * rows with reviewer, date, score, text, reply and image links. page_total is an int that reads 0
 * when absent, so a pager that stops at page_total stops at once on such an answer.
 */
package com.solrolix.bean;

import java.util.List;

public class PingJiaBean {
    private int page_total;
    private DatasBean datas;

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<GoodsEvalListBean> goods_eval_list;

        public List<GoodsEvalListBean> getGoods_eval_list() {
            return goods_eval_list;
        }

        public static class GoodsEvalListBean {
            private String member_avatar;
            private String geval_frommembername;
            private String geval_addtime_date;
            /**
             * geval_scores is text, so a star display has to parse it.
             */
            private String geval_scores;
            private String geval_content;
            private String geval_explain;
            /**
             * The image links are a list of strings, null when the key is absent.
             */
            private List<String> geval_image_240;

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getGeval_frommembername() {
                return geval_frommembername;
            }

            public String getGeval_addtime_date() {
                return geval_addtime_date;
            }

            public String getGeval_scores() {
                return geval_scores;
            }

            public String getGeval_content() {
                return geval_content;
            }

            public String getGeval_explain() {
                return geval_explain;
            }

            public List<String> getGeval_image_240() {
                return geval_image_240;
            }
        }
    }
}
