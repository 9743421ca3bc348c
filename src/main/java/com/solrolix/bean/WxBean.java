/*
 * getDatas is null when datas is absent, and getImgpath returns null when its key is absent.
 */
package com.solrolix.bean;

/**
 * 推广二维码（act=distributor_spread&op=spread_wap）
 */
public class WxBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String imgpath;

        public String getImgpath() {
            return imgpath;
        }
    }
}
