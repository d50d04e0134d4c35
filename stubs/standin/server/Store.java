/*
 * Part of the stand-in for the lending platform's server (see LendingServer): its in-memory state.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    public static class User {
        public String mobile, password, username, realname = "", certiNumber = "", email = "", avatar = "";
        public String gesture = "", invitecode, token = "", bankName = "", bankCard = "", lastLogin = "";
        public boolean gestureOn, bankBound, fuyouOpen;
        public double balance, frozen;
        public int points;
        final List<Tender> tenders = new ArrayList<>();
        final List<Object[]> records = new ArrayList<>();   // {date, amount, codeid, name, tendersn, statusName}
        final List<Packet> packets = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final Map<String, Object> autoBid = new HashMap<>();
        final List<Object[]> exchanged = new ArrayList<>();  // {code, date, value, title, endtime}, newest first
        final Map<String, Object[]> recharges = new LinkedHashMap<>(); // order no -> its record, not paid yet
        final List<Object[]> pointLog = new ArrayList<>();   // {time, points (+ earned, - spent), name}, newest first
        public String inviter = "";                               // mobile of the user whose invite code was used
        public int riskScore;                                     // 0: not assessed yet
        public String riskDate = "";                              // yyyy-MM-dd of the last assessment
        public int fyRoleType;                                    // custody account: 0 person, 1 company
        String companyName = "";
        public String companyBank = "";                           // bank code (parent_bank_id) the company account asked for
        public final Map<String, Object> enterprise = new HashMap<>(); // licence images sent for review, iStatus
        final Map<String, Object> bankChange = new HashMap<>();   // bank card change sent for review
    }

    public static class Product {
        public String loansn, title, repayment = "等额本息";
        public double amount, raised, minTender = 100;
        public float yearrate, extrarate;
        public int months, cate = 1, vipType, repaidPeriods;
        public boolean novice;                                    // 新手标: its bonds are published as itype 4
        public String startTime = now();
        // the borrower and the car (the detail's loan and car tabs)
        public String use = "资金周转", source = "经营收入", borrower = "个人", brand = "大众", model = "帕萨特",
                mileage = "5万", age = "3", transfers = "0", repairs = "无", accidents = "无",
                appraisal = "15.00", newPrice = "25.00";                // 评估价格, 新车价格: 万元
        public final List<String[]> pictures = new ArrayList<>(); // {name, path}
        final List<Tender> tenders = new ArrayList<>();
    }

    public static class Tender {
        public String tendersn, loansn, title, time = now(), bondSn, repayment = "等额本息", bondPassword = "";
        public double money, premium;                             // premium: 溢价款 the seller pays the buyer
        public float yearrate;
        public int months;
        public User owner;
        public boolean onTransfer, bought;
    }

    public static class Packet {
        public int id;
        public String sn, remark, rule, endtime;
        public double amount;
        public int status; // 0 unused, 1 used, 2 expired
    }

    public static class ShopItem {
        public int id, price, stock, cardType = 1, productType = 1, sold;
        public double market;                                     // 市场参考价, yuan
        public String name, remark = "";
        public boolean hot;
    }

    /** A home banner; href and image are paths on the server unless they start with http. */
    public static class Banner {
        public String title, image, href, isShare = "0", shareUrl = "", sharePic = "", shareTitle = "", shareDesc = "";
    }

    public static class Order {
        public int id;
        public String code, time = now(), name, mobile, address;
        public ShopItem item;
        public int count;
        final List<Map<String, Object>> coupons = new ArrayList<>(); // one per phone top-up card
    }

    final Map<String, User> users = new HashMap<>();          // by mobile
    final Map<String, String> smsCodes = new HashMap<>();     // mobile -> last code issued
    final Map<String, String> emailCodes = new HashMap<>();   // email -> last code issued
    final List<Product> products = new ArrayList<>();
    final List<ShopItem> shop = new ArrayList<>();
    final List<String[]> notices = new ArrayList<>();         // {code, title, content, time, cate, link ("" when not linked)}
    public final List<Banner> banners = new ArrayList<>();
    public final List<String> crashReports = new ArrayList<>();     // the logs CrashHandler sent
    final List<String[]> faq = new ArrayList<>();             // {title, content}
    public final List<String[]> feedback = new ArrayList<>();        // {mobile, content}
    public final List<String[]> borrowRequests = new ArrayList<>();  // {mobile, username, amount, pledge}
    final Map<String, Object[]> exchangeCodes = new HashMap<>(); // code -> {value of the voucher, its title}
    final Map<String, String> bound = new HashMap<>();        // "platform:openid" -> mobile (legacy account binding)
    int latestVersionCode;
    String latestVersionName = "";
    boolean forceUpdate;
    public int bondIntegral = 20;        // points a bond publication takes
    public double bondFeeRate = 0.005;   // platform fee on a bond sold, of its amount
    String hotline = "400-000-0000";
    private final Random random = new Random();
    private int seq = 1000;

    Store() {
        Product first = addProduct("车贷宝", 200000, 9.6f, 3);
        first.pictures.add(new String[]{"车辆正面", "img/" + first.loansn + "_1.jpg"});
        first.pictures.add(new String[]{"行驶证", "img/" + first.loansn + "_2.jpg"});
        Product second = addProduct("车贷宝", 500000, 11.0f, 6);
        second.brand = "丰田";
        second.model = "凯美瑞";
        second.mileage = "3万";
        second.age = "2";
        second.use = "购车周转";
        second.repayment = "先息后本";
        Product third = addProduct("稳盈车贷", 300000, 12.5f, 12);
        third.brand = "本田";
        third.model = "雅阁";
        third.mileage = "8万";
        third.age = "5";
        third.source = "工资收入";
        addShopItem("10元话费卡", 1000, 50, true).productType = 80;   // 80: phone top-up, recharged from the order
        addShopItem("加油卡50元", 4800, 20, false).productType = 41;  // 41: sent to a shipping address
        notices.add(new String[]{"N1", "平台上线公告", "平台正式上线，欢迎体验。", now(), "notice", "notice/N1"});
        notices.add(new String[]{"N2", "系统维护通知", "系统将于周日凌晨维护两小时。", now(), "notice", ""});
        notices.add(new String[]{"M1", "媒体报道：汽车金融新模式", "媒体报道全文。", now(), "media", ""});
        for (Product p : products) addBanner(p.title, "loan/" + p.loansn);
        Banner invite = banners.get(0);   // the first banner is shared: its share fields go to the share dialog
        invite.isShare = "1";
        invite.shareUrl = "loan/" + products.get(0).loansn;
        invite.shareTitle = "车贷宝，稳健出借";
        invite.shareDesc = invite.title + " 年化" + products.get(0).yearrate + "%";
        faq.add(new String[]{"如何注册？", "在登录页用手机号获取验证码即可注册。"});
        faq.add(new String[]{"如何投资？", "实名认证并充值后，在投资页选择项目投资。"});
        faq.add(new String[]{"提现多久到账？", "T+1普通提现下一工作日到账。"});
        exchangeCodes.put("TZB100", new Object[]{100.0, "投资宝"});
        exchangeCodes.put("HB50", new Object[]{50.0, "现金红包"});
    }

    // ---- seeding (tests and the start may call these) ----

    public User addUser(String mobile, String password) {
        User u = new User();
        u.mobile = mobile;
        u.password = password;
        u.username = "u" + mobile;
        u.invitecode = "I" + mobile.substring(Math.max(0, mobile.length() - 6));
        users.put(mobile, u);
        Packet p = new Packet();
        p.id = ++seq;
        p.sn = "RP" + p.id;
        p.amount = 10;
        p.remark = "注册红包";
        p.rule = "单笔投资满1000元可用";
        p.endtime = date(30);
        u.packets.add(p);
        return u;
    }

    public User user(String mobile) {
        return users.get(mobile);
    }

    /** A tender of the user in the product, as investing makes it (no money moves). */
    public Tender addTender(String mobile, Product p, double money) {
        Tender t = new Tender();
        t.tendersn = "T" + nextId();
        t.loansn = p.loansn;
        t.title = p.title;
        t.money = money;
        t.yearrate = p.yearrate;
        t.months = p.months;
        t.repayment = p.repayment;
        t.owner = users.get(mobile);
        p.tenders.add(t);
        p.raised += money;
        t.owner.tenders.add(t);
        return t;
    }

    /** A capital record of the user dated daysAgo days back. */
    public void addRecord(String mobile, int daysAgo, double amount, int codeid, String name) {
        users.get(mobile).records.add(new Object[]{date(-daysAgo) + " 10:00:00", amount, codeid, name, "", "成功"});
    }

    /** The borrower repays the product's next period: each holder gets that period's payment of the plan. */
    public boolean repay(Product p) {
        if (p.repaidPeriods >= p.months) return false;
        int k = p.repaidPeriods++;
        for (Tender t : p.tenders) {
            double pay = plan(t.money, t.yearrate, t.months, t.repayment)[k][0];
            t.owner.balance += pay;
            record(t.owner, pay, 7, "回款" + t.title, t.tendersn);
        }
        return true;
    }

    public Product addProduct(String title, double amount, float yearrate, int months) {
        Product p = new Product();
        p.loansn = "L" + (++seq);
        p.title = title + p.loansn;
        p.amount = amount;
        p.yearrate = yearrate;
        p.months = months;
        products.add(p);
        return p;
    }

    public Banner addBanner(String title, String href) {
        Banner b = new Banner();
        b.title = title;
        b.href = href;
        b.image = "img/banner_" + (banners.size() + 1) + ".png";
        banners.add(b);
        return b;
    }

    public ShopItem addShopItem(String name, int price, int stock, boolean hot) {
        ShopItem s = new ShopItem();
        s.id = ++seq;
        s.name = name;
        s.price = price;
        s.stock = stock;
        s.hot = hot;
        s.market = price / 100.0;
        shop.add(s);
        return s;
    }

    // ---- helpers ----

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    String signIn(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.lastLogin = now();
        return u.token;
    }

    String issueCode(String mobile) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** A code is good once: it must be the last one issued to that mobile. */
    boolean takeCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    Product product(String loansn) {
        for (Product p : products) if (p.loansn.equals(loansn)) return p;
        return null;
    }

    Tender tender(String sn) {
        for (Product p : products) for (Tender t : p.tenders) if (sn.equals(t.tendersn) || sn.equals(t.bondSn)) return t;
        return null;
    }

    int nextId() {
        return ++seq;
    }

    Object[] record(User u, double amount, int codeid, String name, String tendersn) {
        Object[] r = {now(), amount, codeid, name, tendersn, "成功"};
        u.records.add(0, r);
        return r;
    }

    /** A recharge order the app asked for: its record stays 处理中 until the payment is confirmed. */
    String rechargeOrder(User u, String prefix, double amount) {
        String sn = prefix + nextId();
        Object[] r = record(u, amount, 1, "充值", "");
        r[5] = "处理中";
        u.recharges.put(sn, r);
        return sn;
    }

    /** Confirms the user's last recharge order not yet paid: its amount arrives. */
    boolean confirmRecharge(String mobile) {
        User u = users.get(mobile);
        if (u == null || u.recharges.isEmpty()) return false;
        String sn = new ArrayList<>(u.recharges.keySet()).get(u.recharges.size() - 1);
        Object[] r = u.recharges.remove(sn);
        r[5] = "成功";
        u.balance += (Double) r[1];
        return true;
    }

    /** Points earned (+) or spent (-), listed in the user's points detail. */
    void points(User u, int delta, String name) {
        if (delta == 0) return;
        u.points += delta;
        u.pointLog.add(0, new Object[]{now(), delta, name});
    }

    /**
     * The repayment plan of money lent at yearrate over months, per period {payment, interest, principal}:
     * 等额本息 in equal instalments, otherwise (先息后本) interest each period and the principal with the
     * last, by the calculator's formulas (Products' CALCULATE).
     */
    static double[][] plan(double money, float yearrate, int months, String repayment) {
        double i = yearrate / 1200.0, left = money;
        boolean equal = "等额本息".equals(repayment);
        double each = i == 0 ? money / months : Home.round(money * i / (1 - Math.pow(1 + i, -months)));
        double[][] out = new double[months][];
        for (int k = 0; k < months; k++) {
            double interest = Home.round(left * i);
            double principal = k == months - 1 ? left : equal ? Home.round(each - interest) : 0;
            out[k] = new double[]{Home.round(principal + interest), interest, principal};
            left = Home.round(left - principal);
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String date(int daysFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + daysFromNow * 86400000L));
    }
}
