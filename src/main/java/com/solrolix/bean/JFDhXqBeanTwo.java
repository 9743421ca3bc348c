/*
 * Holds one order record with the same layout as JFDhXqBean, but with the express data as a single
 * ExpressInfoBean instead of a list, the four shipping fields typed String instead of Object, and
 * an extra if_deliver flag. The outer holder keeps an int code and a DatasBean, which groups one
 * OrderInfoBean, one OrderaddressInfoBean, one ExpressInfoBean and a list of ProdListBean rows.
 * Every accessor only reads or writes its own field with no checking or copying, and no call order
 * is needed; unset fields read as null, 0 or false. Its nested types are distinct from those in
 * JFDhXqBean even where fields match, so moving data between them means copying field by field.
 */
package com.solrolix.bean;

import java.util.List;

/**
 * Unlike JFDhXqBean, this holder does not implement Serializable, so it cannot be passed where a
 * Serializable value is required.
 */
public class JFDhXqBeanTwo {

    /**
     * A primitive int, so a code that was never set and one set to 0 cannot be told apart.
     */
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * May return null until setDatas has run, so chained reads need a null check at each level.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Static nested type with only the implicit no-argument constructor, so it can be created on
     * its own without an outer JFDhXqBeanTwo.
     */
    public static class DatasBean {

        private OrderInfoBean order_info;
        private OrderaddressInfoBean orderaddress_info;
        /**
         * A single ExpressInfoBean here rather than a list as in JFDhXqBean, so at most one
         * express entry can be held, and code written against one class does not compile against
         * the other for this field.
         */
        private ExpressInfoBean express_info;
        /**
         * The setter keeps the caller's list and the getter returns that same list, so edits
         * through either side are visible in the bean; a missing list is null, not empty.
         */
        private List<ProdListBean> prod_list;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        /**
         * Setters across DatasBean replace the stored reference outright; passing null clears it,
         * and a later getter then returns null.
         */
        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public OrderaddressInfoBean getOrderaddress_info() {
            return orderaddress_info;
        }

        public void setOrderaddress_info(OrderaddressInfoBean orderaddress_info) {
            this.orderaddress_info = orderaddress_info;
        }

        public ExpressInfoBean getExpress_info() {
            return express_info;
        }

        public void setExpress_info(ExpressInfoBean express_info) {
            this.express_info = express_info;
        }

        public List<ProdListBean> getProd_list() {
            return prod_list;
        }

        public void setProd_list(List<ProdListBean> prod_list) {
            this.prod_list = prod_list;
        }

        /**
         * Carries the same twenty-one field names as the order type in JFDhXqBean plus if_deliver;
         * here all sixteen non-flag fields are String, and none are parsed or cross-checked.
         */
        public static class OrderInfoBean {

            private String point_orderid;
            private String point_ordersn;
            private String point_buyerid;
            private String point_buyername;
            private String point_buyeremail;
            private String point_addtime;
            /**
             * Typed String rather than Object as in JFDhXqBean, so a value of another type cannot
             * be stored and callers need only a null check, not an instanceof check.
             */
            private String point_shippingtime;
            private String point_shippingcode;
            private String point_shipping_ecode;
            private String point_finnshedtime;
            private String point_allpoint;
            private String point_ordermessage;
            private String point_orderstate;
            /**
             * sign_days is text like the rest; nothing converts or checks it, so whoever reads it
             * decides how to interpret it.
             */
            private String sign_days;
            private String point_orderstatetext;
            private String point_orderstatesign;
            private boolean point_orderallowship;
            private boolean point_orderalloweditship;
            private boolean point_orderallowcancel;
            private boolean point_orderallowdelete;
            private boolean point_orderallowreceiving;
            /**
             * A sixth primitive flag present only in this class; like the others it reads false
             * until set, so a missing value and an explicit false look the same.
             */
            private boolean if_deliver;

            public String getPoint_orderid() {
                return point_orderid;
            }

            public void setPoint_orderid(String point_orderid) {
                this.point_orderid = point_orderid;
            }

            /**
             * point_ordersn and point_orderid are separate strings; nothing here derives one from
             * the other.
             */
            public String getPoint_ordersn() {
                return point_ordersn;
            }

            public void setPoint_ordersn(String point_ordersn) {
                this.point_ordersn = point_ordersn;
            }

            public String getPoint_buyerid() {
                return point_buyerid;
            }

            public void setPoint_buyerid(String point_buyerid) {
                this.point_buyerid = point_buyerid;
            }

            public String getPoint_buyername() {
                return point_buyername;
            }

            public void setPoint_buyername(String point_buyername) {
                this.point_buyername = point_buyername;
            }

            public String getPoint_buyeremail() {
                return point_buyeremail;
            }

            public void setPoint_buyeremail(String point_buyeremail) {
                this.point_buyeremail = point_buyeremail;
            }

            public String getPoint_addtime() {
                return point_addtime;
            }

            public void setPoint_addtime(String point_addtime) {
                this.point_addtime = point_addtime;
            }

            public String getPoint_shippingtime() {
                return point_shippingtime;
            }

            public void setPoint_shippingtime(String point_shippingtime) {
                this.point_shippingtime = point_shippingtime;
            }

            public String getPoint_shippingcode() {
                return point_shippingcode;
            }

            /**
             * point_shippingcode and point_shipping_ecode are two independent fields, and the
             * ExpressInfoBean under express_info carries its own e_code; nothing keeps these in
             * step.
             */
            public void setPoint_shippingcode(String point_shippingcode) {
                this.point_shippingcode = point_shippingcode;
            }

            public String getPoint_shipping_ecode() {
                return point_shipping_ecode;
            }

            public void setPoint_shipping_ecode(String point_shipping_ecode) {
                this.point_shipping_ecode = point_shipping_ecode;
            }

            public String getPoint_finnshedtime() {
                return point_finnshedtime;
            }

            public void setPoint_finnshedtime(String point_finnshedtime) {
                this.point_finnshedtime = point_finnshedtime;
            }

            public String getPoint_allpoint() {
                return point_allpoint;
            }

            public void setPoint_allpoint(String point_allpoint) {
                this.point_allpoint = point_allpoint;
            }

            public String getPoint_ordermessage() {
                return point_ordermessage;
            }

            public void setPoint_ordermessage(String point_ordermessage) {
                this.point_ordermessage = point_ordermessage;
            }

            public String getPoint_orderstate() {
                return point_orderstate;
            }

            public void setPoint_orderstate(String point_orderstate) {
                this.point_orderstate = point_orderstate;
            }

            public String getSign_days() {
                return sign_days;
            }

            public void setSign_days(String sign_days) {
                this.sign_days = sign_days;
            }

            public String getPoint_orderstatetext() {
                return point_orderstatetext;
            }

            public void setPoint_orderstatetext(String point_orderstatetext) {
                this.point_orderstatetext = point_orderstatetext;
            }

            public String getPoint_orderstatesign() {
                return point_orderstatesign;
            }

            public void setPoint_orderstatesign(String point_orderstatesign) {
                this.point_orderstatesign = point_orderstatesign;
            }

            /**
             * Boolean getters use the JavaBeans is prefix, so introspection pairs
             * isPoint_orderallowship with setPoint_orderallowship as one property; renaming either
             * breaks that pairing.
             */
            public boolean isPoint_orderallowship() {
                return point_orderallowship;
            }

            public void setPoint_orderallowship(boolean point_orderallowship) {
                this.point_orderallowship = point_orderallowship;
            }

            /**
             * The five point_orderallow flags are independent; nothing here rules out any
             * combination of them, such as allowcancel and allowreceiving both true.
             */
            public boolean isPoint_orderalloweditship() {
                return point_orderalloweditship;
            }

            public void setPoint_orderalloweditship(boolean point_orderalloweditship) {
                this.point_orderalloweditship = point_orderalloweditship;
            }

            public boolean isPoint_orderallowcancel() {
                return point_orderallowcancel;
            }

            public void setPoint_orderallowcancel(boolean point_orderallowcancel) {
                this.point_orderallowcancel = point_orderallowcancel;
            }

            public boolean isPoint_orderallowdelete() {
                return point_orderallowdelete;
            }

            public void setPoint_orderallowdelete(boolean point_orderallowdelete) {
                this.point_orderallowdelete = point_orderallowdelete;
            }

            public boolean isPoint_orderallowreceiving() {
                return point_orderallowreceiving;
            }

            public void setPoint_orderallowreceiving(boolean point_orderallowreceiving) {
                this.point_orderallowreceiving = point_orderallowreceiving;
            }

            /**
             * Follows the same is/set naming as the other flags, giving the property name
             * if_deliver.
             */
            public boolean isIf_deliver() {
                return if_deliver;
            }

            public void setIf_deliver(boolean if_deliver) {
                this.if_deliver = if_deliver;
            }
        }

        /**
         * Same nine string fields as JFDhXqBean.DatasBean.OrderaddressInfoBean but a separate
         * class, so an instance of one cannot be assigned to the other.
         */
        public static class OrderaddressInfoBean {

            private String point_oaid;
            /**
             * point_orderid also appears in OrderInfoBean and ProdListBean; nothing ties the three
             * copies together or checks that they match.
             */
            private String point_orderid;
            private String point_truename;
            private String point_areaid;
            private String point_areainfo;
            private String point_address;
            private String point_zipcode;
            private String point_telphone;
            private String point_mobphone;

            public String getPoint_oaid() {
                return point_oaid;
            }

            public void setPoint_oaid(String point_oaid) {
                this.point_oaid = point_oaid;
            }

            public String getPoint_orderid() {
                return point_orderid;
            }

            public void setPoint_orderid(String point_orderid) {
                this.point_orderid = point_orderid;
            }

            public String getPoint_truename() {
                return point_truename;
            }

            public void setPoint_truename(String point_truename) {
                this.point_truename = point_truename;
            }

            public String getPoint_areaid() {
                return point_areaid;
            }

            public void setPoint_areaid(String point_areaid) {
                this.point_areaid = point_areaid;
            }

            public String getPoint_areainfo() {
                return point_areainfo;
            }

            public void setPoint_areainfo(String point_areainfo) {
                this.point_areainfo = point_areainfo;
            }

            public String getPoint_address() {
                return point_address;
            }

            public void setPoint_address(String point_address) {
                this.point_address = point_address;
            }

            public String getPoint_zipcode() {
                return point_zipcode;
            }

            public void setPoint_zipcode(String point_zipcode) {
                this.point_zipcode = point_zipcode;
            }

            /**
             * point_telphone and point_mobphone are separate; either may be null on its own, and
             * neither is checked for format.
             */
            public String getPoint_telphone() {
                return point_telphone;
            }

            public void setPoint_telphone(String point_telphone) {
                this.point_telphone = point_telphone;
            }

            public String getPoint_mobphone() {
                return point_mobphone;
            }

            public void setPoint_mobphone(String point_mobphone) {
                this.point_mobphone = point_mobphone;
            }
        }

        /**
         * Seven string fields held as given; every setter assigns without checks, so any of them
         * can be null or empty independently.
         */
        public static class ExpressInfoBean {

            private String id;
            private String e_name;
            private String e_code;
            private String e_letter;
            private String e_order;
            /**
             * e_url is a plain String, not a java.net type, so nothing checks its format on
             * assignment.
             */
            private String e_url;
            private String e_zt_state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getE_name() {
                return e_name;
            }

            public void setE_name(String e_name) {
                this.e_name = e_name;
            }

            public String getE_code() {
                return e_code;
            }

            public void setE_code(String e_code) {
                this.e_code = e_code;
            }

            public String getE_letter() {
                return e_letter;
            }

            public void setE_letter(String e_letter) {
                this.e_letter = e_letter;
            }

            public String getE_order() {
                return e_order;
            }

            public void setE_order(String e_order) {
                this.e_order = e_order;
            }

            public String getE_url() {
                return e_url;
            }

            public void setE_url(String e_url) {
                this.e_url = e_url;
            }

            public String getE_zt_state() {
                return e_zt_state;
            }

            public void setE_zt_state(String e_zt_state) {
                this.e_zt_state = e_zt_state;
            }
        }

        /**
         * Describes one entry of prod_list with the same nine string fields as JFDhXqBean's row
         * type; the image fields are independent, so one being set says nothing about the others.
         */
        public static class ProdListBean {

            private String point_recid;
            private String point_orderid;
            private String point_goodsid;
            private String point_goodsname;
            /**
             * point_goodspoints and point_goodsnum are text, so any arithmetic needs the caller to
             * parse them and handle null or unparsable input.
             */
            private String point_goodspoints;
            private String point_goodsnum;
            private String point_goodsimage;
            private String point_goodsimage_old;
            private String point_goodsimage_small;

            public String getPoint_recid() {
                return point_recid;
            }

            public void setPoint_recid(String point_recid) {
                this.point_recid = point_recid;
            }

            public String getPoint_orderid() {
                return point_orderid;
            }

            public void setPoint_orderid(String point_orderid) {
                this.point_orderid = point_orderid;
            }

            public String getPoint_goodsid() {
                return point_goodsid;
            }

            public void setPoint_goodsid(String point_goodsid) {
                this.point_goodsid = point_goodsid;
            }

            public String getPoint_goodsname() {
                return point_goodsname;
            }

            public void setPoint_goodsname(String point_goodsname) {
                this.point_goodsname = point_goodsname;
            }

            public String getPoint_goodspoints() {
                return point_goodspoints;
            }

            public void setPoint_goodspoints(String point_goodspoints) {
                this.point_goodspoints = point_goodspoints;
            }

            public String getPoint_goodsnum() {
                return point_goodsnum;
            }

            public void setPoint_goodsnum(String point_goodsnum) {
                this.point_goodsnum = point_goodsnum;
            }

            public String getPoint_goodsimage() {
                return point_goodsimage;
            }

            public void setPoint_goodsimage(String point_goodsimage) {
                this.point_goodsimage = point_goodsimage;
            }

            public String getPoint_goodsimage_old() {
                return point_goodsimage_old;
            }

            public void setPoint_goodsimage_old(String point_goodsimage_old) {
                this.point_goodsimage_old = point_goodsimage_old;
            }

            public String getPoint_goodsimage_small() {
                return point_goodsimage_small;
            }

            /**
             * Like every setter in this file, this one stores the value as is, with no trimming,
             * defaulting or null check.
             */
            public void setPoint_goodsimage_small(String point_goodsimage_small) {
                this.point_goodsimage_small = point_goodsimage_small;
            }
        }
    }
}
