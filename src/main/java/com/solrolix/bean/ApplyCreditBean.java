/*
 * datas carries four strings: title, date, content and site name. The date is kept as text with no
 * formatting here, and an instance that was never filled returns null from every getter.
 */
package com.solrolix.bean;

/**
 * 文章详情（act=article&op=article_show，act=member_mp_article&op=article_show）
 */
public class ApplyCreditBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String article_title;
        private String article_date;
        private String article_content;
        private String site_name;

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_date() {
            return article_date;
        }

        public String getArticle_content() {
            return article_content;
        }

        public String getSite_name() {
            return site_name;
        }
    }
}
