/*
 * Holds one link string, set only through the constructor.
 */
package com.solrolix.bean;

public class BannerInfo {
    private String urllink;

    public BannerInfo(String urllink) {
        this.urllink = urllink;
    }

    public String getUrllink() {
        return urllink;
    }
}
