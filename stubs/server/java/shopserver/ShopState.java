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
        /** Pay password (md5), empty until the member sets one. */
        public String member_paypwd = "";
        public transient List<Address> addresses = new ArrayList<Address>();
        /** Goods ids the member looked at (goods/goods_detail with a key), latest first. */
        public transient List<String> browse = new ArrayList<String>();
        public transient List<Invoice> invoices = new ArrayList<Invoice>();
        /** The member's goods and virtual-goods orders, latest first. */
        public transient List<Order> orders = new ArrayList<Order>();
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
        public Map<String, String> store_credit;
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
        public String address_id, true_name, mob_phone, area_id, city_id, area_info, address;
        /** "1" for the member's default address. */
        public String is_default = "0";
    }

    public static class Invoice {
        public String inv_id, inv_title, inv_content;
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
        /** Money as strings with two decimals: goods + shipping_fee = order_amount. */
        public String goods_amount, shipping_fee = "0.00", order_amount;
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
        /** Times as "yyyy-MM-dd HH:mm:ss"; "" while that step has not happened. */
        public String add_time = "", payment_time = "", shipping_time = "", finnshed_time = "";
        public boolean evaluated;
        public List<OrderGoods> goods = new ArrayList<OrderGoods>();
    }

    /** One goods line of an order. */
    public static class OrderGoods {
        public String rec_id, goods_id, goods_commonid, goods_name, goods_price, goods_image, goods_spec = "";
        public int goods_num;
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
        List<Spec> specs;
        List<Goods> goods;
        Home home;
        List<Area> areas;
        @SerializedName("points_goods")
        List<PointGoods> pointGoods;
        List<Article> articles;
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
        for (PointGoods p : seed.pointGoods) pointGoods.put(p.pgoods_id, p);
        for (Article a : seed.articles) articles.put(a.article_id, a);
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

    // ---- goods ----------------------------------------------------------------------------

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
