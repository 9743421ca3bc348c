/*
 * Maps the order answer's top-level code and a datas object holding the values an app payment
 * request is built from. Only the top level has setters, while DatasBean is read-only and filled
 * by Gson.
 */
package com.solrolix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信 APP 支付下单返回（act=member_payment&op=wx_app_pay3）
 */
public class WXPayResult {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is package, a Java keyword, so the field takes another name and Gson maps
         * the key to it through this annotation. Without the annotation, packageValue stays null.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
