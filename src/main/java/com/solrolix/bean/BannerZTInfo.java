/*
 * Holds one banner item: an image URL, a type, a data string and a goods ID. Every field has a
 * getter and a setter, with no checks.
 */
package com.solrolix.bean;

public class BannerZTInfo {

    private String type;
    private String urllink;//轮播图url
    private String data;
    private String goods_ID;//商品ID

    public void setGoods_ID(String goods_ID) {
        this.goods_ID = goods_ID;
    }

    public String getGoods_ID() {
        return goods_ID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The URL comes first in the arguments, unlike the field order, so callers pass urllink, type,
     * data, then goods ID.
     */
    public BannerZTInfo(String urllink, String type, String data, String goods_ID) {
        this.urllink = urllink;
        this.type = type;
        this.data = data;
        this.goods_ID = goods_ID;
    }

    /**
     * Leaves goods_ID null; setGoods_ID can fill it in later.
     */
    public BannerZTInfo(String urllink, String type, String data) {
        this.urllink = urllink;
        this.type = type;
        this.data = data;

    }

    public String getUrllink() {

        return urllink;
    }

    public void setUrllink(String urllink) {
        this.urllink = urllink;
    }
}
