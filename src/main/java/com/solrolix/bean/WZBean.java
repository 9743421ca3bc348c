/*
 * Reads the single article_content String under datas; it stays null when the answer lacks that
 * key.
 */
package com.solrolix.bean;

/**
 * 文章详情（act=member_mp_article&op=article_show）
 */
public class WZBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String article_content;

        public String getArticle_content() {
            return article_content;
        }
    }
}
