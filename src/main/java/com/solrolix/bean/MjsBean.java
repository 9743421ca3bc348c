/*
 * Holds a rule's fields as text, settable by hand. rule_id, mansong_id and goods_id can be written
 * but have no getters, so this type offers no way to read them back.
 */
package com.solrolix.bean;

public class MjsBean {
    private String rule_id;
    private String mansong_id;
    /**
     * price and discount are strings, so parse both before arithmetic: joined as text, "100" +
     * "10" gives "10010", not 110.
     */
    private String price;
    private String discount;
    private String mansong_goods_name;
    private String goods_id;
    private String goods_image_url;

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public void setMansong_id(String mansong_id) {
        this.mansong_id = mansong_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMansong_goods_name() {
        return mansong_goods_name;
    }

    public void setMansong_goods_name(String mansong_goods_name) {
        this.mansong_goods_name = mansong_goods_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }
}
