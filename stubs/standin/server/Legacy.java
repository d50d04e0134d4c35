/*
 * Part of the stand-in for the lending platform's server (see LendingServer): the legacy acts that
 * the older screens send through internet/ServiceClient. One path (ServiceClient.PATH, "legacy"),
 * the act in the query (?act=...), the params as form fields plus "_token_"; the reply is plain JSON
 * {errorcode, dataresult, errormsg} with errorcode 0 = success. Each act is a handler registered by
 * name with Legacy.act(name, handler); LegacyAccount registers the account acts the same way.
 */
package standin.server;

import static standin.server.LendingServer.obj;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.Store.Product;
import standin.server.Store.Tender;
import standin.server.Store.User;

public class Legacy {
    /** Computes an act's reply (see ok/err) from its request. */
    public interface ActHandler {
        Map<String, Object> handle(Act a);
    }

    /** One legacy request: its form fields, the signed-in user (null without a valid _token_), the state. */
    public static class Act {
        public final String name;
        public final Map<String, String> params;
        public final User user;
        public final Store store;
        public final LendingServer server;

        Act(String name, Map<String, String> params, LendingServer server) {
            this.name = name;
            this.params = params;
            this.server = server;
            this.store = server.store;
            this.user = store.byToken(params.get("_token_"));
        }

        /** The form field, "" when absent. */
        public String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public double number(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    private static final Map<String, ActHandler> acts = new ConcurrentHashMap<>();

    /** Registers (or replaces) the handler of an act. */
    public static void act(String name, ActHandler h) {
        acts.put(name, h);
    }

    public static Map<String, Object> ok(Object dataresult) {
        return reply(0, dataresult, "");
    }

    public static Map<String, Object> err(int errorcode, String errormsg) {
        return reply(errorcode, "", errormsg);
    }

    /** The reply to a request that needs a signed-in user and has none (errorcode "NOT_LOGIN", as the screens read it). */
    public static Map<String, Object> notLoggedIn() {
        return reply("NOT_LOGIN", "", "请先登录");
    }

    static Map<String, Object> reply(Object errorcode, Object dataresult, String errormsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorcode", errorcode);
        m.put("dataresult", dataresult);
        m.put("errormsg", errormsg);
        return m;
    }

    /** Answers one request on the legacy path: query holds act=..., body the form fields. */
    static String serve(LendingServer s, String query, byte[] body) {
        Map<String, String> q = form(query);
        Map<String, String> p = form(new String(body, StandardCharsets.UTF_8));
        String name = q.containsKey("act") ? q.get("act") : "";
        ActHandler h = acts.get(name);
        Map<String, Object> r;
        synchronized (s.store) {
            r = h == null ? err(404, "unknown act " + name) : h.handle(new Act(name, p, s));
        }
        return LendingServer.GSON.toJson(r);
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    // ---- home and bond acts (famouscarloan/home, famouscarloan/investlist) ----

    static final double MIN_TENDER = 100;

    static {
        act("init", a -> {
            Store st = a.store;
            List<Object> going = new ArrayList<>(), banners = new ArrayList<>(), bonds = new ArrayList<>();
            double total = 0, current = 0, rate = 0;
            for (Product p : st.products) {
                if (p.raised < p.amount) going.add(car(p));
                banners.add(obj("image", a.server.baseUrl() + "img/banner_" + p.loansn + ".png", "href", "127.0.0.1/loan/" + p.loansn));
                for (Tender t : p.tenders) {
                    total += t.money;
                    rate += Home.interest(t);
                    if (p.raised < p.amount) current += t.money;
                }
            }
            for (Tender t : onTransfer(st, null)) bonds.add(bondCar(t));
            String version = a.str("version");
            boolean newer = st.latestVersionCode > 0 && !st.latestVersionName.equals(version);
            return ok(obj("new_loan", "null", "going_loan", going, "user_loan", bonds, "banners", banners,
                    "total_lend", Home.money(total), "current_lend", Home.money(current), "total_rate", Home.money(rate),
                    "version_client", version, "version_currect", newer ? st.latestVersionName : version,
                    "update_desc", newer ? "新版本 " + st.latestVersionName + " 已发布" : "",
                    "update_force", newer && st.forceUpdate ? "1" : "0",
                    "lasted_version_url", obj("ANDROID", a.server.baseUrl() + "app/latest.apk", "IOS", "")));
        });
        act("member_login", a -> {
            User u = null;
            for (User x : a.store.users.values())
                if (x.mobile.equals(a.str("username")) || x.username.equals(a.str("username"))) u = x;
            if (u == null) return err(1, "用户不存在");
            if (!u.password.equals(a.str("password"))) return err(1, "密码错误");
            return ok(obj("username", u.username, "_token_", a.store.signIn(u), "realname", u.realname));
        });
        // the loan application: a code to the phone, then the form checked against it
        act("borrow", a -> {
            String mobile = a.str("mobile");
            if ("get_mobileverify".equals(a.str("type"))) {
                if (!mobile.matches("1\\d{10}")) return err(1, "请输入正确手机号码");
                a.store.issueCode(mobile);
                return ok("2".equals(a.str("sms_type")) ? "请注意接听来电" : "验证码已发送至" + mobile);
            }
            if (!"quick_loan".equals(a.str("type"))) return err(1, "参数错误");
            if (!a.store.takeCode(mobile, a.str("verify_code"))) return err(1, "验证码错误");
            if (!(a.number("amount") > 0)) return err(1, "请输入正确的借款金额");
            a.store.borrowRequests.add(new String[]{mobile, a.str("username"), a.str("amount"), a.str("certinumber")});
            return ok("借款申请已提交，请准备借款资料");
        });
        act("home_basic", a -> a.user == null ? notLoggedIn() : ok(obj("availableAmount", Home.money(a.user.balance))));
        // the bonds on the market (anyone's), and mine on transfer
        act("user_loan_tender_list", a -> bondPage(a, onTransfer(a.store, null)));
        act("my_user_loan_list", a -> a.user == null ? notLoggedIn() : bondPage(a, onTransfer(a.store, a.user)));
        act("user_loan_info", a -> {
            Tender t = a.store.tender(a.str("user_loansn"));
            if (t == null || !t.onTransfer) return err(1, "债权不存在");
            Product p = a.store.product(t.loansn);
            return ok(obj("loan_info", bondInfo(t), "userinfo", obj("jiekuanyongtu", "购车周转", "huankuanlaiyuan", "工资收入",
                    "cheliangpinpai", p.title, "cheliangxinghao", p.loansn, "xingshilicheng", "30000", "cheliangnianxian", "3",
                    "pinggujiage", Home.money(p.amount / 10000), "xinchejiage", Home.money(p.amount / 5000), "guohucishu", "0",
                    "daxiujilu", "无", "jiaotongshigu", "无"), "material", material(a, p), "tender", tenders(p), "issue", issues(p)));
        });
        act("loan_detail", a -> {
            Product p = a.store.product(a.str("sn"));
            if (p == null) return err(1, "标的不存在");
            switch (a.str("page_type")) {
                case "carinfo":
                    return ok(obj("carinfo", obj("brand", p.title, "name", p.loansn, "course", "30000公里", "year", "3年",
                            "price", Home.money(p.amount / 10000) + "万元", "newcar_price", Home.money(p.amount / 5000) + "万元",
                            "change", "0次", "fix", "无", "accident", "无"), "material", material(a, p)));
                case "tender":
                    return ok(obj("tender", tenders(p)));
                case "issue":
                    return ok(obj("issue", issues(p)));
                default:
                    return err(1, "参数错误");
            }
        });
        // buying (part of) a bond: the money moves from the buyer to the seller
        act("user_loan_tender", a -> {
            if (a.user == null) return notLoggedIn();
            Tender t = a.store.tender(a.str("user_loansn"));
            if (t == null || !t.onTransfer) return err(1, "债权不存在");
            if (a.str("money").isEmpty()) return err(1, "moneycan not be empty");
            double money = a.number("money");
            if (!(money >= Math.min(MIN_TENDER, t.money)) || money > t.money) return err(1, "投标金额不正确");
            if (t.owner == a.user) return err(1, "不能购买自己转让的债权");
            if (money > a.user.balance) return err(1, "账户余额不足");
            Product p = a.store.product(t.loansn);
            a.user.balance -= money;
            t.owner.balance += money;
            a.store.record(t.owner, money, 4, "债权转让" + t.title, t.tendersn);
            a.store.record(a.user, -money, 3, "购买债权" + t.title, t.tendersn);
            a.store.addTender(a.user.mobile, p, money).bought = true;
            p.raised -= money;
            t.money -= money;
            if (t.money <= 0) {
                t.onTransfer = false;
                t.owner.tenders.remove(t);
                p.tenders.remove(t);
            }
            return ok(obj("SUCCESS", "投资成功"));
        });
        LegacyAccount.install();
    }

    static List<Tender> onTransfer(Store st, User owner) {
        List<Tender> out = new ArrayList<>();
        for (Product p : st.products) for (Tender t : p.tenders) if (t.onTransfer && (owner == null || t.owner == owner)) out.add(t);
        return out;
    }

    static Map<String, Object> car(Product p) {
        return obj("id", p.loansn, "type", "1", "loan_type", "1", "cateid", String.valueOf(p.cate), "loanday", "0",
                "tendermoney", Home.money(p.raised), "loansn", p.loansn, "yearrate", String.valueOf(p.yearrate), "cate_logo", "",
                "repayment", p.repayment, "loanstatus", p.raised < p.amount ? "1" : "3", "loanmoney", Home.money(p.amount),
                "loanmonth", String.valueOf(p.months), "title", p.title, "ratio", String.valueOf((int) (p.raised * 100 / p.amount)),
                "slt_path", "", "msg", p.months + "个月");
    }

    /** A bond as the home list reads it: its loan's row with the bond's sn, amount and days left. */
    static Map<String, Object> bondCar(Tender t) {
        Map<String, Object> m = car(productOf(t));
        m.put("user_loansn", t.bondSn);
        m.put("loanmoney", Home.money(t.money));
        m.put("password", "");
        m.put("rest_days", String.valueOf(30 * t.months));
        m.put("overflow_money", "0");
        return m;
    }

    private static Product productOf(Tender t) {
        Product p = new Product();
        p.loansn = t.loansn;
        p.title = t.title;
        p.months = t.months;
        p.yearrate = t.yearrate;
        p.amount = t.money;
        return p;
    }

    /** One bond as the legacy lists and the detail read it, all values as text: loanmoney is what is on offer, tendermoney what of it was bought. */
    static Map<String, Object> bondInfo(Tender t) {
        double rate = Home.interest(t);
        return obj("id", t.bondSn, "memberid", t.owner.mobile, "password", "", "user_loansn", t.bondSn, "loansn", t.loansn,
                "title", "【债权转让】" + t.title, "loanmonth", String.valueOf(t.months), "loanmoney", Home.money(t.money),
                "ratemoney", Home.money(rate), "mintendermoney", Home.money(Math.min(MIN_TENDER, t.money)),
                "tendermoney", "0.00", "need_amount", "0", "yearrate", String.valueOf(t.yearrate),
                "tendersn", t.tendersn, "issuesn", "", "allotsn", "", "plat_money", "0", "overflow_money", "0",
                "loanstatus", "1", "starttime", t.time, "endtime", Store.date(30 * t.months) + " 00:00:00", "lasttime", "",
                "status", "1", "timeadd", t.time, "edittime", t.time, "finish_time", Store.date(7) + " 00:00:00",
                "already_ratemoney", "0.00", "not_ratemoney", Home.money(rate), "periode", String.valueOf(t.months),
                "pay_ment_date", Store.date(30), "repayment", "等额本息", "tenderspeed", "0", "ratio", "0",
                "rest_days", String.valueOf(30 * t.months));
    }

    static Map<String, Object> bondPage(Act a, List<Tender> bonds) {
        int page = Math.max(1, (int) a.number("page")), size = (int) a.number("number");
        if (size <= 0) size = 10;
        List<Object> items = new ArrayList<>();
        for (Tender t : Products.slice(bonds, page, size)) items.add(bondInfo(t));
        return ok(obj("total", String.valueOf((bonds.size() + size - 1) / size), "user_loan_list", items));
    }

    static List<Object> material(Act a, Product p) {
        List<Object> list = new ArrayList<>();
        for (String code : new String[]{"1", "2"})
            list.add(obj("path", a.server.baseUrl() + "img/" + p.loansn + "_" + code + ".jpg",
                    "smallpath", a.server.baseUrl() + "img/" + p.loansn + "_" + code + "_s.jpg", "title", p.title));
        return new ArrayList<>(Collections.singletonList(obj("code_name", "车辆照片", "code", "car", "list", list)));
    }

    static List<Object> tenders(Product p) {
        List<Object> out = new ArrayList<>();
        for (Tender t : p.tenders)
            out.add(obj("type", "1", "money", Home.money(t.money), "username", Home.mask(t.owner.mobile), "timeadd", t.time, "integral", "0"));
        return out;
    }

    static List<Object> issues(Product p) {
        List<Object> out = new ArrayList<>();
        double each = p.raised / Math.max(1, p.months);
        for (int i = 1; i <= p.months; i++)
            out.add(obj("money", Home.money(each), "endtime", Store.date(30 * i), "isrepayment", 2, "residuemoney", Home.money(p.raised - each * i)));
        return out;
    }
}
