/*
 * Holds one order record as plain mutable fields: an outer holder with an int code and a
 * DatasBean, which groups one OrderInfoBean, one OrderaddressInfoBean, a list of ProdListBean rows
 * and an untyped express_info list. Every accessor only reads or writes its own field, so values
 * go in through the setters and come out through the getters with no computing, checking or
 * copying on the way. The types share nothing beyond the references they hold, and no call order
 * is required. A getter read before its setter returns the Java default: null for references, 0
 * for code and false for the boolean flags.
 */
package com.solrolix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The holder's whole state is code and datas, and no constructor is declared, so instances start
 * empty and get filled only through the setters.
 */
public class JFDhXqBean implements Serializable {

    /**
     * As a primitive int this field cannot be null, so a code that was never set and one set to 0
     * read the same through getCode.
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
     * Returns whatever reference was last stored, possibly null, so a chain such as
     * getDatas().getOrder_info() needs a null check at each step.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so it can be created without an outer JFDhXqBean instance; like every type in
     * this file it has only the implicit no-argument constructor.
     */
    public static class DatasBean {

        private OrderInfoBean order_info;
        private OrderaddressInfoBean orderaddress_info;
        /**
         * The setter stores the list reference as given and the getter hands the same list back,
         * so changes made through either reference show up in the bean; an absent list stays null,
         * not empty.
         */
        private List<ProdListBean> prod_list;
        /**
         * Declared with a wildcard, so elements read back only as Object and nothing but null can
         * be added through this reference; callers must test element types themselves.
         * JFDhXqBeanTwo declares the same field name as a single ExpressInfoBean, so a value for
         * one does not fit the other.
         */
        private List<?> express_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public OrderaddressInfoBean getOrderaddress_info() {
            return orderaddress_info;
        }

        public void setOrderaddress_info(OrderaddressInfoBean orderaddress_info) {
            this.orderaddress_info = orderaddress_info;
        }

        public List<ProdListBean> getProd_list() {
            return prod_list;
        }

        public void setProd_list(List<ProdListBean> prod_list) {
            this.prod_list = prod_list;
        }

        public List<?> getExpress_info() {
            return express_info;
        }

        public void setExpress_info(List<?> express_info) {
            this.express_info = express_info;
        }

        /**
         * Groups sixteen text or untyped values followed by five boolean flags, none of which are
         * parsed, validated or derived from one another here.
         */
        public static class OrderInfoBean {

            private String point_orderid;
            private String point_ordersn;
            private String point_buyerid;
            private String point_buyername;
            private String point_buyeremail;
            private String point_addtime;
            /**
             * These four fields are typed Object, so any value can be stored and a caller must
             * check it with instanceof before casting; in JFDhXqBeanTwo the same four names are
             * typed String.
             */
            private Object point_shippingtime;
            private Object point_shippingcode;
            private Object point_shipping_ecode;
            private Object point_finnshedtime;
            private String point_allpoint;
            private String point_ordermessage;
            /**
             * point_orderstate, point_orderstatetext and point_orderstatesign are three separate
             * strings; setting one never updates the others, so keeping them consistent falls to
             * whoever fills the bean.
             */
            private String point_orderstate;
            private String sign_days;
            private String point_orderstatetext;
            private String point_orderstatesign;
            /**
             * Primitive booleans start as false and cannot be null, so a flag that was never set
             * reads the same as one set to false.
             */
            private boolean point_orderallowship;
            private boolean point_orderalloweditship;
            private boolean point_orderallowcancel;
            private boolean point_orderallowdelete;
            private boolean point_orderallowreceiving;

            public String getPoint_orderid() {
                return point_orderid;
            }

            public void setPoint_orderid(String point_orderid) {
                this.point_orderid = point_orderid;
            }

            /**
             * The sign_days accessors sit apart from their field's position in the declaration
             * list; accessor order has no effect on behaviour.
             */
            public String getSign_days() {
                return sign_days;
            }

            public void setSign_days(String sign_days) {
                this.sign_days = sign_days;
            }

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

            public Object getPoint_shippingtime() {
                return point_shippingtime;
            }

            public void setPoint_shippingtime(Object point_shippingtime) {
                this.point_shippingtime = point_shippingtime;
            }

            public Object getPoint_shippingcode() {
                return point_shippingcode;
            }

            public void setPoint_shippingcode(Object point_shippingcode) {
                this.point_shippingcode = point_shippingcode;
            }

            public Object getPoint_shipping_ecode() {
                return point_shipping_ecode;
            }

            public void setPoint_shipping_ecode(Object point_shipping_ecode) {
                this.point_shipping_ecode = point_shipping_ecode;
            }

            public Object getPoint_finnshedtime() {
                return point_finnshedtime;
            }

            public void setPoint_finnshedtime(Object point_finnshedtime) {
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
             * Boolean getters use the is prefix that the JavaBeans convention accepts for
             * primitive boolean properties, so introspection sees a property named
             * point_orderallowship paired with its setter; renaming either side breaks that
             * pairing.
             */
            public boolean isPoint_orderallowship() {
                return point_orderallowship;
            }

            public void setPoint_orderallowship(boolean point_orderallowship) {
                this.point_orderallowship = point_orderallowship;
            }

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
        }

        /**
         * Holds nine independent strings; point_orderid here repeats the field of the same name in
         * OrderInfoBean and ProdListBean, and nothing checks that the copies agree.
         */
        public static class OrderaddressInfoBean {

            private String point_oaid;
            private String point_orderid;
            private String point_truename;
            private String point_areaid;
            private String point_areainfo;
            private String point_address;
            private String point_zipcode;
            /**
             * point_telphone and point_mobphone are separate text fields; either may be null on
             * its own, and neither is checked for format.
             */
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
         * Describes one entry of DatasBean's prod_list; its fields are all strings, and the three
         * image fields are set independently, so one being present says nothing about the others.
         */
        public static class ProdListBean {

            private String point_recid;
            private String point_orderid;
            private String point_goodsid;
            private String point_goodsname;
            /**
             * point_goodspoints and point_goodsnum are held as text, so any numeric use needs the
             * caller to parse them and handle null or unparsable values.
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
             * Like every other setter here, this one assigns without checks, so null or empty text
             * is stored as is.
             */
            public void setPoint_goodsimage_small(String point_goodsimage_small) {
                this.point_goodsimage_small = point_goodsimage_small;
            }
        }
    }
}
