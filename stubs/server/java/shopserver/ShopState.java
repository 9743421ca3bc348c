// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's whole state for one run, in memory, seeded from stubs/server/seed.json. The record
 * classes below are both the seed's shape (field names as in the file) and the live records.
 * Every handler runs while holding this object's lock (see ShopServer), so nothing here needs
 * its own synchronisation.
 */
public class ShopState {

    // ---- records --------------------------------------------------------------------------

    public static class Version {
        public String version, app_name, apk_file, iosurl, lastForce, upgradeinfo;
    }

    public static class Grade {
        public String level, level_name;
        public int exppoints;
    }

    public static class DistributorLevel {
        public String id, name, price, thumb;
    }

    public static class Member {
        public String member_id, member_name, member_mobile;
        /** Plain in the seed; md5 hex once loaded, as ShopNC keeps it. */
        public String password;
        public String inviter_id = "";
        /** Id of the member's distributor level; "0" when the member is not a distributor. */
        public String distributor_level = "0";
        public int exppoints, points;
        public String available_predeposit = "0.00";
        /** Shopping-voucher (购物券) balance. */
        public String coupon = "0";
        /** Distributor commission (利息佣金) and red-packet (红包) income. */
        public String commission = "0.00", hongbao = "0.00";
        /** Avatar path under data/upload; empty means the default avatar. */
        public String member_avatar = "";
        public String member_time;

        public transient List<CartItem> cart = new ArrayList<CartItem>();
        public transient List<FavGoods> favGoods = new ArrayList<FavGoods>();
        public transient List<FavStore> favStores = new ArrayList<FavStore>();
        public transient List<CouponLog> couponLog = new ArrayList<CouponLog>();
        /** Refund and return requests, latest first. */
        public transient List<Refund> refunds = new ArrayList<Refund>();
        /** Pre-deposit frozen by pending withdrawals (pd_tixian/withdraw_apply). */
        public String freeze_predeposit = "0.00";
        /** Seed only: the member signed in on each of this many days before the server's first day. */
        public int signin_streak;
        /** Days ("yyyy-MM-dd") the member signed in on (member_signin), oldest first. */
        public transient List<String> signins = new ArrayList<String>();
        public transient List<PointsLog> pointsLog = new ArrayList<PointsLog>();
        public transient List<PointCartItem> pointCart = new ArrayList<PointCartItem>();
        /** Points-mall orders, latest first. */
        public transient List<PointOrder> pointOrders = new ArrayList<PointOrder>();
        /** Pre-deposit log, recharges and withdrawals, latest first. */
        public transient List<PdLog> pdLog = new ArrayList<PdLog>();
        public transient List<PdRecharge> pdRecharges = new ArrayList<PdRecharge>();
        public transient List<PdCash> pdCashes = new ArrayList<PdCash>();
        /** The member's pre-deposit withdrawal accounts (pd_tixian/method_add). */
        public transient List<WithdrawMethod> withdrawMethods = new ArrayList<WithdrawMethod>();
        /** Distributor income: commission entries and red packets, latest first (seed: commissions, red_packets). */
        public transient List<Commission> commissions = new ArrayList<Commission>();
        public transient List<RedPacket> redPackets = new ArrayList<RedPacket>();
        /** Orders for a distributor level (distributor_update/buy), latest first. */
        public transient List<LevelOrder> levelOrders = new ArrayList<LevelOrder>();
        /** The member's commission withdrawal accounts (withdraw/method_add) and withdrawals, latest first. */
        public transient List<WithdrawMethod> commissionMethods = new ArrayList<WithdrawMethod>();
        public transient List<CommissionCash> commissionCashes = new ArrayList<CommissionCash>();
        /** Certificate photos uploaded for a join application (dis_apply/upload_pic): field -> path under data/upload. */
        public transient Map<String, String> disApplyPics = new LinkedHashMap<String, String>();
        /** Pay password: plain in the seed, md5 once loaded; empty until the member sets one. */
        public String member_paypwd = "";
        public String member_email = "";
        /** Security checks passed by SMS (member_account/*_step3): purpose -> time (ms). */
        public transient Map<String, Long> securityAuth = new LinkedHashMap<String, Long>();
        /** File names of the ID photos the member uploaded (jiedai_apply/upload_pic). */
        public transient List<String> loanPics = new ArrayList<String>();
        /** The member's loan applications (jiedai_apply/apply), latest first. */
        public transient List<LoanRecord> loans = new ArrayList<LoanRecord>();
        public transient List<Address> addresses = new ArrayList<Address>();
        /** Goods ids the member looked at (goods/goods_detail with a key), latest first. */
        public transient List<String> browse = new ArrayList<String>();
        /** Store vouchers the member claimed (member_voucher/voucher_freeex), latest first. */
        public transient List<Voucher> vouchers = new ArrayList<Voucher>();
        public transient List<Invoice> invoices = new ArrayList<Invoice>();
        /** The member's goods and virtual-goods orders, latest first. */
        public transient List<Order> orders = new ArrayList<Order>();
    }

    /**
     * A loan application. record_status: "1" waiting for review, "0" approved and paid out,
     * "2" rejected (note says why); status is its text.
     */
    public static class LoanRecord {
        public String member_id, amount, total, rate, name, mobile, codeid, jiedaibao;
        public String code_fimg, code_scimg, code_zimg, addtime, checktime = "", status, record_status, note = "";
    }

    /** A member's feedback (member_feedback/feedback_add). */
    public static class Feedback {
        public String feedback_id, member_id, member_name, content, ftime;
    }

    public static class Message {
        public String message_id, member_id, message_title, message_body, message_time;
        public boolean read;
    }

    public static class Category {
        public String gc_id, gc_name, gc_parent_id, gc_pic;
    }

    public static class StoreClass {
        public String sc_id, sc_name;
    }

    public static class Store {
        public String store_id, store_name, member_id, sc_id, store_phone, store_avatar, area_info, store_time;
        /** The top-level area (province) the store ships from. */
        public String province_id;
        public Map<String, String> store_credit;
    }

    /** A store's time-limited discount (限时折扣) on some of its goods. */
    public static class Xianshi {
        public String xianshi_id, xianshi_name, store_id, start_time, end_time;
        public List<String> goods_ids;
    }

    /** A store's money-off offer (满即送): each rule takes discount off an order of at least price. */
    public static class Mansong {
        public String mansong_id, mansong_name, store_id, start_time, end_time, remark;
        public List<MansongRule> rules;
    }

    public static class MansongRule {
        /** goods_id: the gift goods, "0" for none. */
        public String rule_id, price, discount, goods_id;
    }

    public static class Spec {
        public String sp_id, sp_name;
        /** Value id -> value name. */
        public LinkedHashMap<String, String> values;
    }

    public static class Goods {
        public String goods_id, goods_commonid, goods_name, goods_jingle, gc_id, store_id;
        public String goods_price, goods_marketprice, goods_promotion_price, goods_promotion_type;
        public int goods_salenum, goods_storage;
        /** This item's spec values: value id -> value name (items of one goods_commonid differ here). */
        public LinkedHashMap<String, String> goods_spec;
        /** Image paths under data/upload; the first is the main image. */
        public List<String> images;
        public boolean commend;
        public String is_virtual, is_fcode;
        /** A distribution (membership) product, sold by goods/dis_product_list and index/hycp. */
        public boolean dis_product;
        public String body, addtime;
        /** Ids of the goods given free with this one (赠品); null for none. */
        public List<String> gifts;
        /** Freight per order of this goods; null or "0.00" ships free. */
        public String goods_freight;
        /** F-code goods (is_fcode "1"): the codes not used yet (member_buy/check_fcode, buy_step2). */
        public List<String> fcodes;
        /** Virtual goods: how many days the codes stay valid after payment. */
        public int virtual_indate_days;
    }

    public static class AdvItem {
        public String image, type, data;
    }

    public static class Home {
        public List<AdvItem> adv_list;
        public String member_goods_id, member_image;
    }

    public static class Area {
        public String area_id, area_name, area_parent_id;
    }

    public static class PointGoods {
        public String pgoods_id, pgoods_name, pgoods_price, pgoods_image, pgoods_body, sign_days;
        public int pgoods_storage;
    }

    public static class Article {
        public String article_id, article_title, article_date, article_content;
    }

    public static class CartItem {
        public String cart_id, goods_id;
        public int goods_num;
    }

    public static class FavGoods {
        public String fav_id, goods_id, fav_time;
    }

    public static class FavStore {
        public String store_id, fav_time;
    }

    public static class Address {
        /** member_id: the owner (seed only; live addresses sit in Member.addresses). */
        public String address_id, member_id, true_name, mob_phone, area_id, city_id, area_info, address;
        /** "1" for the member's default address. */
        public String is_default = "0";
    }

    public static class Invoice {
        /** member_id: the owner (seed only; live invoices sit in Member.invoices). */
        public String inv_id, member_id, inv_title, inv_content;
    }

    /**
     * A goods order (made by member_buy/buy_step2, one per store of the cart) or a virtual-goods
     * order (member_vr_buy/buy_step3, virtual = true). Orders paid together share a pay_sn.
     */
    public static class Order {
        public static final String CANCELLED = "0", NEW = "10", PAID = "20", SENT = "30", DONE = "40";

        public String order_id, order_sn, pay_sn, member_id, store_id;
        public boolean virtual;
        /** One of CANCELLED, NEW (unpaid), PAID, SENT, DONE. */
        public String order_state = NEW;
        /** Money as strings with two decimals: goods + shipping_fee - promotion - voucher - coupon = order_amount. */
        public String goods_amount, shipping_fee = "0.00", order_amount;
        /** Shopping vouchers (购物券, Member.coupon) and the store voucher taken off order_amount. */
        public String coupon_amount = "0.00", voucher_price = "0.00", voucher_id = "";
        /** The store's money-off offer (满减, seed mansong) taken off the order. */
        public String promotion_amount = "0.00";
        /** Parts of order_amount paid from the pre-deposit balance and recharge card. */
        public String pd_amount = "0.00", rcb_amount = "0.00";
        /** payment_code: "online" until paid, then how it was paid ("predeposit"). */
        public String payment_code = "online";
        public String order_message = "", invoice = "";
        /** Shipping address copied from the member's address (goods orders). */
        public String address_id = "", reciver_name = "", reciver_phone = "", reciver_area = "", reciver_address = "";
        /** Virtual orders: the phone the codes go to, and the codes once paid. */
        public String buyer_phone = "";
        public List<String> vr_codes = new ArrayList<String>();
        /** Virtual orders: the last day ("yyyy-MM-dd") the codes can be used; "" for no limit. */
        public String vr_indate = "";
        /** Times as "yyyy-MM-dd HH:mm:ss"; "" while that step has not happened. */
        public String add_time = "", payment_time = "", shipping_time = "", finnshed_time = "";
        public boolean evaluated;
        public List<OrderGoods> goods = new ArrayList<OrderGoods>();
        /** Goods orders: the express company and waybill the seller shipped with, and the trace, oldest first. */
        public String express_name = "", shipping_code = "";
        public List<OrderDeliver> deliver = new ArrayList<OrderDeliver>();
        /** Refund or return requests still open on this order; while above 0 the order is locked. */
        public int lock_state;
    }

    /** A line of an order's delivery trace. */
    public static class OrderDeliver {
        public String time, context;
    }

    public static class RefundReason {
        public String reason_id, reason_info;
    }

    /**
     * A refund (refund_type 1: money only; a whole order has order_goods_id "0") or a return
     * (refund_type 2: goods and money) asked for by the buyer (member_refund, member_vr_refund).
     * seller_state: 1 waiting, 2 agreed, 3 refused; refund_state: 1 open, 3 closed (money back
     * once agreed).
     */
    public static class Refund {
        public String refund_id, refund_sn, order_id, order_goods_id, member_id, store_id;
        public int refund_type, goods_num;
        public String refund_amount, reason_id = "0", reason_info, buyer_message, add_time;
        public List<String> pics = new ArrayList<String>();
        public int seller_state = 1, refund_state = 1;
        public String seller_message = "", admin_message = "", admin_time = "";
    }

    /** A review of one order line (member_evaluate/save); the goods' reviews (goods/goods_evaluate). */
    public static class Evaluation {
        public String geval_id, geval_orderid, geval_ordergoodsid, geval_goodsid, geval_goodsname, geval_storeid;
        public String geval_frommemberid, geval_frommembername, geval_content, geval_addtime;
        public int geval_scores;
        public boolean geval_isanonymous;
        /** Uploaded image paths under data/upload. */
        public List<String> geval_images = new ArrayList<String>();
        public String geval_explain = "";
    }

    /** One goods line of an order. */
    public static class OrderGoods {
        public String rec_id, goods_id, goods_commonid, goods_name, goods_price, goods_image, goods_spec = "";
        public int goods_num;
    }

    /** A change of the member's points; pl_addtime in seconds. */
    public static class PointsLog {
        public String pl_desc, pl_points;
        public long pl_addtime;
    }

    public static class PointCartItem {
        public String pgoods_id;
        public int quantity;
    }

    /** A points-mall order (pointcart/step2). States: 20 waiting to ship, 30 shipped, 40 done, 2 cancelled. */
    public static class PointOrder {
        public static final String CANCELLED = "2", NEW = "20", SENT = "30", DONE = "40";

        public String point_orderid, point_ordersn, member_id, point_orderstate = NEW;
        public String point_addtime, point_shippingtime = "", point_shippingcode = "", point_shipping_ecode = "",
                point_finnshedtime = "", point_ordermessage = "";
        /** Sign-in days one piece needs (the goods' sign_days when ordered). */
        public String sign_days;
        public String point_truename, point_mobphone, point_areaid, point_areainfo, point_address;
        public List<PointOrderGoods> prods = new ArrayList<PointOrderGoods>();
        /** Express company name and the trace lines, latest first, once shipped. */
        public String express_name = "";
        public List<PointDeliver> deliver = new ArrayList<PointDeliver>();
    }

    public static class PointOrderGoods {
        public String point_goodsid, point_goodsname, point_goodspoints, point_goodsimage;
        public int point_goodsnum;
    }

    public static class PointDeliver {
        public String time, context;
    }

    /** A pre-deposit log line: lg_av_amount is the change of the available balance ("-10.00"). */
    public static class PdLog {
        public String lg_desc, lg_av_amount, lg_add_time;
    }

    /** A recharge (member_fund/recharge_add); pdr_payment_state "0" until paid. */
    public static class PdRecharge {
        public String pdr_id, pdr_sn, pdr_amount, pdr_add_time;
        public String pdr_payment_name = "", pdr_payment_state = "0", pdr_payment_time = "";
    }

    /** A withdrawal (pd_tixian/withdraw_apply); pdc_payment_state "0" until the shop pays it out. */
    public static class PdCash {
        public String pdc_id, pdc_sn, pdc_amount, pdc_fee, pdc_bank_name, pdc_bank_no, pdc_bank_user, pdc_add_time;
        public String pdc_payment_state = "0", pdc_payment_time = "";
    }

    /** A distributor's commission (佣金) entry; status is its text. */
    public static class Commission {
        public String member_id, addtime, desc, money, status;
    }

    /** A red packet (红包) from the distributor's team of the given level; status "0" kept, "1" moved to the commission. */
    public static class RedPacket {
        public String id, member_id, level, addtime, desc, money, status = "0";
    }

    /** A sale of distribution goods credited to a distributor (distributor_record). */
    public static class DisSale {
        public String member_id, goods_id, num, price, status, addtime;
    }

    /** An order for a distributor level (distributor_update/buy): paid online only, so never paid here. */
    public static class LevelOrder {
        public String pay_sn, member_id, level_id, amount, addtime;
        public boolean paid;
    }

    /**
     * A commission withdrawal (withdraw/withdraw_apply). record_status: "0" under review, "1" paid
     * out, "2" refused (note says why); status is its text.
     */
    public static class CommissionCash {
        public String id, meid, title, bank, total, mingxi, addtime, status, record_status, note = "";
    }

    /** An application to join as a merchant / distributor (dis_apply); state "0" waiting for review. */
    public static class DisApply {
        public String id, member_id, products, truename, usermobile, weixin, beizhu, store, biz_name, biz_pass, addtime;
        public String state = "0";
        /** Certificate photos: field (code_zimg...) -> path under data/upload. */
        public Map<String, String> pics = new LinkedHashMap<String, String>();
    }

    /** A withdrawal account: code as in withdraw_enabled (alipay, bank_5, wxzhuanzhang). */
    public static class WithdrawMethod {
        public String meid, code, title, name = "", no = "", bank = "", position = "", is_default = "0";
    }

    /** A store's voucher template (代金券); gettype "free": members claim it for nothing. */
    public static class VoucherTemplate {
        public String voucher_t_id, voucher_t_title, store_id, voucher_t_price, voucher_t_limit;
        public String voucher_t_start_date, voucher_t_end_date, voucher_t_gettype = "free";
        /** How many there are, how many were claimed, and how many one member may claim. */
        public int voucher_t_total, voucher_t_giveout, voucher_t_eachlimit = 1;
    }

    /** A voucher a member holds. voucher_state: "1" unused, "2" used, "3" expired. */
    public static class Voucher {
        public String voucher_id, voucher_t_id, store_id, voucher_title, voucher_price, voucher_limit;
        public String voucher_start_date, voucher_end_date, voucher_state = "1";
    }

    public static class CouponLog {
        public String addtime, coupon_numb, description, type;
    }

    /** A code the server "sent" by SMS. */
    public static class Sms {
        public String phone, type, code;
        public long time;
    }

    /** The shape of seed.json. */
    static class Seed {
        String site_name, sms_hash_salt, register_coupon, distributor_cometype;
        Version version;
        List<Grade> member_grades;
        List<DistributorLevel> distributor_levels;
        List<Member> users;
        List<Message> messages;
        List<Category> categories;
        List<StoreClass> store_classes;
        List<Store> stores;
        List<Xianshi> xianshi;
        List<Mansong> mansong;
        List<Spec> specs;
        List<Goods> goods;
        Home home;
        List<Area> areas;
        @SerializedName("points_goods")
        List<PointGoods> pointGoods;
        List<Article> articles;
        List<RefundReason> refund_reasons;
        List<Evaluation> evaluations;
        List<VoucherTemplate> voucher_templates;
        /** The hot search words (index/search_key_list). */
        List<String> hot_search;
        /** Topic pages (index/special): modules as the app shows them, goods by id, images as paths. */
        List<Map<String, Object>> specials;
        /** Whether the site sends SMS codes (member_account/get_mobile_info mobile_is_open). */
        boolean mobile_is_open;
        /** Loan limit per member grade level; the interest taken off a loan, as a fraction. */
        Map<String, String> jiedai_limits;
        String jiedai_rate;
        List<LoanRecord> loans;
        List<PointOrder> point_orders;
        /** Distributor income and sales (members' commissions, red_packets, distributor_records). */
        List<Commission> commissions;
        List<RedPacket> red_packets;
        List<DisSale> distributor_records;
        /** The join page's settings (distributor_level, distributor_update): banner image path, agreement. */
        Map<String, String> distributor_page;
        List<Address> addresses;
        List<Invoice> invoices;
        /** What an invoice may be issued for (member_invoice/invoice_content_list). */
        List<String> invoice_contents;
    }

    // ---- state ----------------------------------------------------------------------------

    /** SMS codes stay valid this long. */
    static final long SMS_VALID_MS = 10 * 60 * 1000L;

    final String root;
    final Seed seed;
    final Map<String, Member> members = new LinkedHashMap<String, Member>();
    final List<Message> messages = new ArrayList<Message>();
    final Map<String, Category> categories = new LinkedHashMap<String, Category>();
    final Map<String, Store> stores = new LinkedHashMap<String, Store>();
    final Map<String, Goods> goods = new LinkedHashMap<String, Goods>();
    final Map<String, Area> areas = new LinkedHashMap<String, Area>();
    final Map<String, PointGoods> pointGoods = new LinkedHashMap<String, PointGoods>();
    final Map<String, Article> articles = new LinkedHashMap<String, Article>();
    /** Goods reviews, oldest first. */
    final List<Evaluation> evaluations = new ArrayList<Evaluation>();
    final Map<String, VoucherTemplate> voucherTemplates = new LinkedHashMap<String, VoucherTemplate>();
    final List<Feedback> feedbacks = new ArrayList<Feedback>();
    /** Sales of distribution goods (distributor_record), latest first; join applications (dis_apply). */
    final List<DisSale> disSales = new ArrayList<DisSale>();
    final List<DisApply> disApplies = new ArrayList<DisApply>();
    /** Login key -> member id. */
    final Map<String, String> keys = new LinkedHashMap<String, String>();
    /** Last SMS per phone and type ("phone/type"), and last SMS per phone. */
    final Map<String, Sms> smsByPhoneType = new LinkedHashMap<String, Sms>();
    final Map<String, Sms> smsByPhone = new LinkedHashMap<String, Sms>();
    /** Image-captcha key -> its code (seccode/makecodekey). */
    final Map<String, String> seccodes = new LinkedHashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    ShopState(String root) {
        this.root = root;
        this.seed = loadSeed();
        for (Member m : seed.users) {
            m.password = md5(m.password);
            if (!m.member_paypwd.isEmpty()) m.member_paypwd = md5(m.member_paypwd);
            if (m.member_time == null) m.member_time = now();
            members.put(m.member_id, m);
        }
        for (Message msg : seed.messages) {
            msg.message_id = newId();
            messages.add(msg);
        }
        for (Category c : seed.categories) categories.put(c.gc_id, c);
        for (Store s : seed.stores) stores.put(s.store_id, s);
        for (Goods g : seed.goods) goods.put(g.goods_id, g);
        for (Area a : seed.areas) areas.put(a.area_id, a);
        if (seed.addresses != null) {
            for (Address a : seed.addresses) members.get(a.member_id).addresses.add(a);
        }
        if (seed.invoices != null) {
            for (Invoice i : seed.invoices) members.get(i.member_id).invoices.add(i);
        }
        for (PointGoods p : seed.pointGoods) pointGoods.put(p.pgoods_id, p);
        for (Article a : seed.articles) articles.put(a.article_id, a);
        if (seed.evaluations != null) evaluations.addAll(seed.evaluations);
        if (seed.voucher_templates != null) {
            for (VoucherTemplate t : seed.voucher_templates) voucherTemplates.put(t.voucher_t_id, t);
        }
        if (seed.loans != null) {
            for (LoanRecord r : seed.loans) members.get(r.member_id).loans.add(r);
        }
        for (Member m : members.values()) {
            for (int d = m.signin_streak; d >= 1; d--) m.signins.add(day(-d));
        }
        if (seed.point_orders != null) {
            for (PointOrder o : seed.point_orders) members.get(o.member_id).pointOrders.add(o);
        }
        for (Commission c : seed.commissions) members.get(c.member_id).commissions.add(c);
        for (RedPacket r : seed.red_packets) members.get(r.member_id).redPackets.add(r);
        disSales.addAll(seed.distributor_records);
    }

    /** stubs/server/seed.json from the working directory, else the class path resource /seed.json. */
    private static Seed loadSeed() {
        try {
            Path file = Paths.get(System.getProperty("shopserver.seed", "stubs/server/seed.json"));
            Reader reader;
            if (Files.isRegularFile(file)) {
                reader = Files.newBufferedReader(file, StandardCharsets.UTF_8);
            } else {
                InputStream in = ShopState.class.getResourceAsStream("/seed.json");
                if (in == null) throw new IllegalStateException("seed.json not found: " + file.toAbsolutePath());
                reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            }
            try {
                return Json.GSON.fromJson(reader, Seed.class);
            } finally {
                reader.close();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    /** The URL at which this server serves an uploaded file (path under data/upload). */
    public String upload(String path) {
        return root + "/data/upload/" + path;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public String newKey() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    /** A numeric code of the given length. */
    public String newCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** Money as PHP prints it: two decimals. */
    public static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The date d days from today, "yyyy-MM-dd". */
    public static String day(int d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + d * 86400000L));
    }

    public static BigDecimal dec(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    // ---- members --------------------------------------------------------------------------

    public Member memberByKey(String key) {
        if (key == null || key.isEmpty()) return null;
        String id = keys.get(key);
        return id == null ? null : members.get(id);
    }

    public Member memberByMobile(String mobile) {
        for (Member m : members.values()) {
            if (mobile.equals(m.member_mobile)) return m;
        }
        return null;
    }

    public Member memberByName(String name) {
        for (Member m : members.values()) {
            if (name.equals(m.member_name)) return m;
        }
        return null;
    }

    /** A new login key for the member. */
    public String login(Member m) {
        String key = newKey();
        keys.put(key, m.member_id);
        return key;
    }

    public String avatarUrl(Member m) {
        return upload(m.member_avatar == null || m.member_avatar.isEmpty()
                ? "shop/common/default_user_portrait.png" : m.member_avatar);
    }

    /** The member grade (V0, V1...) that the member's experience points reach. */
    public Grade grade(Member m) {
        Grade best = seed.member_grades.get(0);
        for (Grade g : seed.member_grades) {
            if (m.exppoints >= g.exppoints) best = g;
        }
        return best;
    }

    /** The member's distributor level, or null for a member who is not a distributor. */
    public DistributorLevel distributorLevel(Member m) {
        for (DistributorLevel l : seed.distributor_levels) {
            if (l.id.equals(m.distributor_level)) return l;
        }
        return null;
    }

    public int unreadMessages(Member m) {
        int n = 0;
        for (Message msg : messages) {
            if (msg.member_id.equals(m.member_id) && !msg.read) n++;
        }
        return n;
    }

    // ---- SMS ------------------------------------------------------------------------------

    public static boolean isMobile(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /** "Sends" a new 6-digit code to the phone for the purpose type and keeps it. */
    public Sms sendSms(String phone, String type) {
        Sms sms = new Sms();
        sms.phone = phone;
        sms.type = type;
        sms.code = newCode(6);
        sms.time = System.currentTimeMillis();
        smsByPhoneType.put(phone + "/" + type, sms);
        smsByPhone.put(phone, sms);
        System.out.println("[shop server] SMS to " + phone + ": 验证码 " + sms.code);
        return sms;
    }

    /** Checks the code last sent to the phone for the type; consume removes it once it matched. */
    public void checkSms(String phone, String type, String code, boolean consume) throws ApiError {
        Sms sms = smsByPhoneType.get(phone + "/" + type);
        if (sms == null) throw new ApiError("请先获取验证码");
        if (System.currentTimeMillis() - sms.time > SMS_VALID_MS) throw new ApiError("验证码已过期，请重新获取");
        if (!sms.code.equals(code)) throw new ApiError("验证码错误");
        if (consume) smsByPhoneType.remove(phone + "/" + type);
    }

    public static void checkPassword(String password) throws ApiError {
        if (password.length() < 6 || password.length() > 20) throw new ApiError("密码长度应为6-20位");
    }

    // ---- orders ---------------------------------------------------------------------------

    /** The member's order with that id, or null. */
    public Order order(Member m, String orderId) {
        for (Order o : m.orders) {
            if (o.order_id.equals(orderId)) return o;
        }
        return null;
    }

    /** The member's orders paid together under pay_sn (a virtual order's pay_sn is its order_sn). */
    public List<Order> ordersByPaySn(Member m, String paySn) {
        List<Order> list = new ArrayList<Order>();
        for (Order o : m.orders) {
            if (o.pay_sn.equals(paySn)) list.add(o);
        }
        return list;
    }

    /** A new order or pay number: the time and a running number, digits only, as ShopNC makes them. */
    public String newSn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
    }

    // ---- stores ---------------------------------------------------------------------------

    /** How many members have collected the store. */
    public int storeCollect(String storeId) {
        int n = 0;
        for (Member m : members.values()) {
            for (FavStore f : m.favStores) {
                if (f.store_id.equals(storeId)) n++;
            }
        }
        return n;
    }

    /** Whether the member has collected the goods (false for no member). */
    public boolean isGoodsFavorite(Member m, String goodsId) {
        if (m == null) return false;
        for (FavGoods f : m.favGoods) {
            if (f.goods_id.equals(goodsId)) return true;
        }
        return false;
    }

    /** Whether the member has collected the store (false for no member). */
    public boolean isStoreFavorite(Member m, String storeId) {
        if (m == null) return false;
        for (FavStore f : m.favStores) {
            if (f.store_id.equals(storeId)) return true;
        }
        return false;
    }

    /** Whether now lies between the two times ("yyyy-MM-dd HH:mm:ss"). */
    public static boolean running(String start, String end) {
        String now = now();
        return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
    }

    /** The store's time-limited discounts running now. */
    public List<Xianshi> runningXianshi(String storeId) {
        List<Xianshi> list = new ArrayList<Xianshi>();
        for (Xianshi x : seed.xianshi) {
            if (x.store_id.equals(storeId) && running(x.start_time, x.end_time)) list.add(x);
        }
        return list;
    }

    /** The store's money-off offer running now, or null. */
    public Mansong runningMansong(String storeId) {
        for (Mansong m : seed.mansong) {
            if (m.store_id.equals(storeId) && running(m.start_time, m.end_time)) return m;
        }
        return null;
    }

    /** Whether the goods is in a time-limited discount running now. */
    public boolean inXianshi(Goods g) {
        for (Xianshi x : runningXianshi(g.store_id)) {
            if (x.goods_ids.contains(g.goods_id)) return true;
        }
        return false;
    }

    // ---- goods ----------------------------------------------------------------------------

    /** The price a buyer pays now: the promotion price while the goods has a promotion (as goods/goods_detail shows it). */
    public String salePrice(Goods g) {
        return "0".equals(g.goods_promotion_type) ? g.goods_price : g.goods_promotion_price;
    }

    public String goodsImage(Goods g) {
        return upload(g.images.get(0));
    }

    public List<Category> childCategories(String parentId) {
        List<Category> list = new ArrayList<Category>();
        for (Category c : categories.values()) {
            if (parentId.equals(c.gc_parent_id)) list.add(c);
        }
        return list;
    }
}
