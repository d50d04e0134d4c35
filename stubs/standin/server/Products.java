/*
 * Part of the stand-in for the lending platform's server (see LendingServer): products, invest,
 * my investments, bonds, capital records, auto-bid, calculator.
 */
package standin.server;

import static standin.server.Home.interest;
import static standin.server.Home.money;
import static standin.server.LendingServer.msg;
import static standin.server.LendingServer.obj;

import com.selvanor.zhifu.loan.http.ApiUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.LendingServer.Call;
import standin.server.LendingServer.Reply;
import standin.server.Store.Product;
import standin.server.Store.Tender;
import standin.server.Store.User;

class Products {
    static final List<String> CATES = Arrays.asList("全部", "车贷", "车抵贷");
    static final List<String> RATES = Arrays.asList("全部", "10%以下", "10%-12%", "12%以上");
    static final List<String> MONTHS = Arrays.asList("全部", "3个月", "6个月", "12个月");
    static final int OVERFLOW_RATE = 2;   // the premium may be at most this % of the bond

    static void install(LendingServer s) {
        Store st = s.store;
        s.on(ApiUrl.LOAN_CONDITION, c -> {
            List<Object> cates = new ArrayList<>(), rates = new ArrayList<>(), months = new ArrayList<>();
            for (int i = 0; i < CATES.size(); i++) cates.add(obj("cid", i, "cate", CATES.get(i)));
            for (int i = 0; i < RATES.size(); i++) rates.add(obj("yid", i, "yearrate", RATES.get(i)));
            for (int i = 0; i < MONTHS.size(); i++) months.add(obj("lid", i, "loanmonth", MONTHS.get(i)));
            return Reply.ok(obj("cates", cates, "yearrates", rates, "loanmonths", months));
        });
        s.on(ApiUrl.LOANINDEX_LIST, c -> list(st, c, false));
        s.on(ApiUrl.LOAN_INDEX_VIP, c -> list(st, c, true));
        s.on(ApiUrl.LOAN_INIT, c -> {
            List<Object> loan = new ArrayList<>();
            for (Product p : st.products) if (p.raised < p.amount && p.vipType == 0 && loan.size() < 3) loan.add(loanIndex(p));
            return Reply.ok(obj("loan", loan));
        });
        s.on(ApiUrl.USER_LOAN_INIT, c -> Reply.ok(obj("user_loan", bonds(st))));
        s.on(ApiUrl.BOND_LOANLIST, c -> {
            List<Object> all = bonds(st);
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num");
            Reply r = Reply.page(null, all.size(), size);
            r.item = totals(st, obj("page", page, "page_total", r.pageCount, "user_loan", slice(all, page, size)));
            return r;
        });
        s.on(ApiUrl.LOAN_INFO, c -> {
            Product p = st.product(c.str("loansn"));
            if (p == null) return Reply.refuse("标的不存在");
            return Reply.ok(loanBasic(p, c.user));
        });
        s.on(ApiUrl.LOAN_EXTEND, c -> {
            Product p = st.product(c.str("loansn"));
            if (p == null) return Reply.refuse("标的不存在");
            return Reply.ok(extend(s, p));
        });
        s.on(ApiUrl.INVEST_NOW, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            Product p = st.product(c.str("sn", "loansn"));
            if (p == null) return Reply.refuse("标的不存在");
            double m = c.number("money", "amount");
            if (!(m > 0)) return Reply.refuse("请输入投资金额");
            if (m < p.minTender) return Reply.refuse("投资金额不能低于" + money(p.minTender) + "元");
            if (m > p.amount - p.raised) return Reply.refuse("投资金额超过可投金额");
            if (m > u.balance) return Reply.refuse("可用余额不足，请先充值");
            Tender t = new Tender();
            t.tendersn = "T" + st.nextId();
            t.loansn = p.loansn;
            t.title = p.title;
            t.money = m;
            t.yearrate = p.yearrate;
            t.months = p.months;
            t.repayment = p.repayment;
            t.owner = u;
            p.tenders.add(t);
            p.raised += m;
            u.tenders.add(t);
            u.balance -= m;
            st.points(u, (int) (m / 100), "投资" + p.title);
            st.record(u, -m, 3, "投资" + p.title, t.tendersn);
            return Reply.ok(obj("msg", "投资成功", "actNumber", 0, "sUrl", ""));
        });
        s.on(ApiUrl.MY_INVEST_LIST, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            String type = c.str("type");
            List<Object> items = new ArrayList<>();
            for (int i = u.tenders.size() - 1; i >= 0; i--) {
                Tender t = u.tenders.get(i);
                boolean repaid = repaid(st, t) == t.months;   // NoPayment: still being repaid, Payment: repaid, AllPayment: all
                if ("Payment".equals(type) != repaid && !"AllPayment".equals(type)) continue;
                items.add(obj("user_loansn", t.bondSn == null ? "" : t.bondSn, "tendersn", t.tendersn, "money", t.money,
                        "isloanday", 0, "timeadd", t.time, "enddate", Store.date(30 * t.months),
                        "repaymentStatus", repaid ? "已还款" : "回收中", "is_trans", t.onTransfer || repaid ? 0 : 1,
                        "is_trans_name", repaid ? "已还款" : t.onTransfer ? "转让中" : "转让"));
            }
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num", "pageNum");
            Reply r = Reply.page(null, items.size(), size);
            r.item = obj("list", slice(items, page, size), "count", items.size(), "page", page);
            return r;
        });
        s.on(ApiUrl.INVESTMENT_DETAILS, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            Tender t = st.tender(c.str("tendersn"));
            if (t == null || t.owner != u) return Reply.refuse("投资记录不存在");
            List<Object> allot = new ArrayList<>();
            double[][] plan = Store.plan(t.money, t.yearrate, t.months, t.repayment);
            for (int i = 1; i <= t.months; i++) {
                boolean paid = i <= repaid(st, t);
                allot.add(obj("id", i, "money", (float) plan[i - 1][0], "redmoney", 0,
                        "lasttime", "", "status", paid ? 1 : 0, "repaymenttime", Store.date(30 * i), "statusMsg", paid ? "已回收" : "待回收"));
            }
            return Reply.ok(obj("mark", "", "tender", obj("title", t.title, "repayment", t.repayment, "type", 0,
                    "yearrate", t.yearrate, "extrarate", 0, "loansn", t.loansn, "tendersn", t.tendersn, "money", t.money,
                    "timeadd", t.time, "staffno", "", "user_loansn", "", "msg", "", "reciverate", interest(t), "enableshowstaff", 0),
                    "allot", allot, "trans_info", obj("is_trans", t.onTransfer ? 0 : 1, "is_trans_name", t.onTransfer ? "转让中" : "转让")));
        });
        s.on(ApiUrl.MONEY_DETAIL, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            String time = c.str("time");
            int days = "week".equals(time) ? 7 : "month".equals(time) ? 30 : "more".equals(time) ? 90 : Integer.MAX_VALUE;
            List<Object> items = new ArrayList<>();
            int id = 0;
            for (Object[] r : u.records) {
                id++;
                if (days != Integer.MAX_VALUE && ((String) r[0]).compareTo(Store.date(-days)) < 0) continue;
                items.add(obj("id", id, "date", r[0], "amount", ((Double) r[1]).floatValue(), "codeid", r[2],
                        "status", (Double) r[1] >= 0 ? 1 : 2, "name", r[3], "statusName", r[5], "tendersn", r[4]));
            }
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num");
            Reply r = Reply.page(null, items.size(), size);
            r.item = obj("list", slice(items, page, size), "page", page);
            return r;
        });
        // what transferring one of my tenders as a bond takes
        s.on(ApiUrl.ISSUEBONDSOBTAIN_INFORMATION, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            Tender t = st.tender(c.str("tendersn"));
            if (t == null || t.owner != u) return Reply.refuse("投资记录不存在");
            return Reply.ok(obj("title", t.title, "tendermoney", money(t.money), "sys_money", st.bondFeeRate, "plat_money", fee(st, t),
                    "rest_days", 30 * t.months, "yearrate", t.yearrate, "tender_timeadd", t.time, "finish_time", Store.date(30 * t.months),
                    "overflow_rate", OVERFLOW_RATE, "itype", st.product(t.loansn).novice ? 4 : 2, "current_integral", u.points,
                    "require_integral", st.bondIntegral));
        });
        // transfer one of my tenders as a bond
        s.on(ApiUrl.ISSUE_BOND, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            Tender t = st.tender(c.str("tendersn"));
            if (t == null || t.owner != u) return Reply.refuse("投资记录不存在");
            if (t.onTransfer) return Reply.refuse("该投资已在转让中");
            double premium = Math.max(0, c.number("overflow_money"));
            if (premium > t.money * OVERFLOW_RATE / 100) return Reply.refuse("溢价款不得高于转让金额的" + OVERFLOW_RATE + "%");
            if (u.points < st.bondIntegral) return Reply.refuse("积分不足");
            st.points(u, -st.bondIntegral, "发布债权转让");
            t.premium = premium;
            t.bondPassword = c.str("password");
            t.onTransfer = true;
            t.bondSn = "B" + st.nextId();
            return Reply.ok(obj("url", s.baseUrl() + "bond/sign?sn=" + t.bondSn), "债权转让发布成功");
        });
        // the transfer agreement the seller signs after publishing (WebActivity 立即签约); signing leads to extsignSuccess
        s.page("bond/sign", (path, q) -> {
            Tender t = st.tender(q.getOrDefault("sn", ""));
            if (t == null || !t.onTransfer) return "<p>债权不存在</p>";
            return "<h3>债权转让协议</h3><p>" + t.title + "</p><p>转让人：" + t.owner.realname + " " + Home.mask(t.owner.mobile)
                    + "</p><p>转让金额：" + money(t.money) + "元</p><p>溢价款：" + money(t.premium) + "元</p><p>平台服务费："
                    + money(fee(st, t)) + "元</p><p>年化利率：" + t.yearrate + "%</p>"
                    + "<a href=\"extsignSuccess?sn=" + t.bondSn + "\">确认签约</a>";
        });
        s.page("bond/extsignSuccess", (path, q) -> st.tender(q.getOrDefault("sn", "")) == null ? "<p>债权不存在</p>" : "<p>签约成功</p>");
        // a loan's page (the home banners link to it)
        s.page("loan/", (path, q) -> {
            Product p = st.product(path.substring("loan/".length()));
            if (p == null) return "<p>标的不存在</p>";
            return "<h3>" + p.title + "</h3><p>借款金额：" + money(p.amount) + "元</p><p>年化利率：" + p.yearrate + "%</p><p>期限："
                    + p.months + "个月</p><p>剩余可投：" + money(p.amount - p.raised) + "元</p>";
        });
        s.on(ApiUrl.USER_LOAN_BASIC_INFO, c -> {
            Tender t = st.tender(c.str("user_loansn", "loansn"));
            if (t == null || !t.onTransfer) return Reply.refuse("债权不存在");
            return Reply.ok(obj("title", "【债权转让】" + t.title, "loansn", t.loansn, "loanmoney", money(t.money), "repayment", 1,
                    "yearrate", t.yearrate, "timeadd", t.time, "loanstatus", 1, "tendermoney", "0", "overflow_money", (float) t.premium,
                    "password", t.bondPassword.isEmpty() ? 0 : 1, "rest_days", 30 * t.months, "transmonth", t.months, "ratio", 0, "need_amount", money(t.money),
                    "avil_amount", c.user == null ? "0.00" : money(c.user.balance), "mintendermoney", (float) t.money,
                    "finish_time", Store.date(30 * t.months), "plat_money", fee(st, t), "repayments", t.repayment, "rest_sec", 7 * 86400,
                    "is_TransName", "转让中"));
        });
        s.on(ApiUrl.USER_LOAN_EXTEND_INFO, c -> {
            Tender t = st.tender(c.str("user_loansn", "loansn"));
            if (t == null) return Reply.refuse("债权不存在");
            return Reply.ok(extend(s, st.product(t.loansn)));   // the bond's own loan
        });
        // buying a bond: the whole tender passes to the buyer
        s.on(ApiUrl.USERLOAN_TENDER, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            Tender t = st.tender(c.str("user_loansn"));
            if (t == null || !t.onTransfer) return Reply.refuse("债权不存在");
            if (t.owner == u) return Reply.refuse("不能购买自己转让的债权");
            if (!t.bondPassword.isEmpty() && !t.bondPassword.equals(c.str("password"))) return Reply.refuse("转让密码错误");
            if (t.money > u.balance) return Reply.refuse("可用余额不足，请先充值");
            // the buyer pays the bond less the premium the seller gives; the seller also pays the platform fee
            User seller = t.owner;
            double paid = t.money - t.premium, fee = fee(st, t);
            u.balance -= paid;
            seller.balance += paid - fee;
            seller.tenders.remove(t);
            st.record(seller, paid - fee, 4, "债权转让" + t.title, t.tendersn);
            st.record(u, -paid, 3, "购买债权" + t.title, t.tendersn);
            t.owner = u;
            t.onTransfer = false;
            t.bought = true;
            u.tenders.add(t);
            return Reply.ok(msg("购买成功"));
        });
        // my bonds: those I put on transfer, and those I bought
        s.on(ApiUrl.MYUSER_LOANLIST, c -> myBonds(c, true));
        s.on(ApiUrl.USERLOAN_TENDERLIST, c -> myBonds(c, false));
        // my holdings that can be put on transfer
        s.on(ApiUrl.USER_LENDLIST, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            List<Object> items = new ArrayList<>();
            for (Tender t : u.tenders)
                if (!t.onTransfer)
                    items.add(obj("tendersn", t.tendersn, "loansn", t.loansn, "title", t.title, "money", t.money,
                            "loanmoney", money(t.money), "yearrate", t.yearrate, "already_ratemoney", 0, "msg", t.months + "个月",
                            "repayment", t.repayment, "timeadd", t.time, "loanstatus", 1));
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num");
            Reply r = Reply.page(null, items.size(), size);
            r.item = obj("list", slice(items, page, size), "page", page);
            return r;
        });
        s.on(ApiUrl.AUTOMATIC_BIDDING, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            List<Object> rates = new ArrayList<>(), months = new ArrayList<>();
            for (int i = 1; i < RATES.size(); i++) rates.add(obj("yid", i, "yearrate", RATES.get(i)));
            for (int m : new int[]{1, 3, 12}) months.add(obj("tid", m, "type", m + "个月"));   // tid: the months the app's switches send
            Map<String, Object> data = new java.util.LinkedHashMap<>(u.autoBid);
            data.putIfAbsent("status", 2);
            data.putIfAbsent("max_tender_val", 0);
            data.putIfAbsent("tender_val", 0);
            return Reply.ok(obj("yearrates", rates, "repayments", Arrays.asList(obj("rid", 1, "repayment", "等额本息")),
                    "loantype", months, "maxdays", Arrays.asList(obj("mid", 0, "message", "不限"), obj("mid", 30, "message", "30天以内"), obj("mid", 90, "message", "90天以内")), "viptype", new ArrayList<>(),
                    "availableAmount", u.balance, "data", data));
        });
        s.on(ApiUrl.AUTOMATIC_BIDDINGSET, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            for (String k : c.cond.keySet()) u.autoBid.put(k, c.str(k));
            u.autoBid.put("status", 1);
            return Reply.ok(msg("自动投标设置成功"));
        });
        LendingServer.Handler calc = c -> {
            double m = c.number("money", "amount");
            int months = c.integer(0, "month", "loanmonth");
            double rate = c.number("yearrate");
            boolean equal = "1".equals(c.str("payment"));   // rid 1: 等额本息 (REPAYMENT_GET below)
            Product p = st.product(c.str("loansn"));
            if (p != null) {
                months = p.months;
                rate = p.yearrate;
                equal = "等额本息".equals(p.repayment);
            }
            if (!(m > 0) || months <= 0 || !(rate > 0)) return Reply.refuse("请输入完整的计算条件");
            double i = rate / 1200;   // 等额本息: equal monthly instalments; otherwise (先息后本) interest on the whole amount
            double r = Home.round(equal ? m * i * months / (1 - Math.pow(1 + i, -months)) - m : m * i * months);
            return Reply.ok(obj("total", (float) (m + r), "ratemoney", (float) r));
        };
        s.on(ApiUrl.CALCULATE, calc);
        s.on(ApiUrl.CALCULATE_WITH_LOANSN, calc);
        s.on(ApiUrl.REPAYMENT_GET, c -> Reply.ok(Arrays.asList(obj("rid", "1", "repayment", "等额本息"), obj("rid", "2", "repayment", "先息后本"))));
        s.on(ApiUrl.GET_INVITE_CODE, c -> c.user == null ? Reply.tokenInvalid()
                : Reply.ok(obj("invitecode", c.user.invitecode, "avatar", c.user.avatar)));
    }

    private static Reply myBonds(Call c, boolean onTransfer) {
        User u = c.user;
        if (u == null) return Reply.tokenInvalid();
        List<Object> items = new ArrayList<>();
        for (Tender t : u.tenders) if (onTransfer ? t.onTransfer : t.bought) items.add(bond(t));
        int page = Math.max(1, c.integer(1, "page", "p")), size = c.integer(10, "page_num", "p_num");
        Reply r = Reply.page(null, items.size(), size);
        r.item = obj("user_loan", slice(items, page, size), "list", slice(items, page, size), "page", page, "page_total", r.pageCount);
        return r;
    }

    static List<Tender> tendersOf(Store st, User u) {
        return u.tenders;
    }

    private static Reply list(Store st, Call c, boolean vip) {
        int cate = c.integer(0, "cateid"), rate = c.integer(0, "yearrate"), month = c.integer(0, "loanmonth");
        int vipType = c.integer(0, "iIsVipType");
        List<Object> items = new ArrayList<>();
        for (Product p : st.products) {
            if (vip != (p.vipType != 0) || (vip && vipType != 0 && p.vipType != vipType)) continue;
            if (cate > 0 && p.cate != cate) continue;
            if (rate == 1 && p.yearrate >= 10 || rate == 2 && (p.yearrate < 10 || p.yearrate > 12) || rate == 3 && p.yearrate <= 12) continue;
            if (month > 0 && month < MONTHS.size() && !MONTHS.get(month).equals(p.months + "个月")) continue;
            items.add(loanIndex(p));
        }
        int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num");
        Reply r = Reply.page(null, items.size(), size);
        r.item = totals(st, obj("page", page, "page_total", r.pageCount, "timestamp", System.currentTimeMillis() / 1000,
                "loan", slice(items, page, size)));
        return r;
    }

    private static Map<String, Object> totals(Store st, Map<String, Object> m) {
        int loans = 0, vips = 0;
        for (Product p : st.products) if (p.vipType == 0) loans++; else vips++;
        m.put("loan_total", loans);
        m.put("trans_loan_total", bonds(st).size());
        m.put("vip_loan_total", vips);
        return m;
    }

    static Map<String, Object> loanIndex(Product p) {
        boolean open = p.raised < p.amount;
        return obj("loansn", p.loansn, "title", p.title, "loanmoney", money(p.amount), "repayment", p.repayment,
                "yearrate", p.yearrate, "extrarate", p.extrarate, "type", 0, "ratio", (int) (p.raised * 100 / p.amount),
                "msg", p.months + "个月", "flag", p.extrarate > 0 ? 1 : 0, "jiaxi_img", "",
                "statusname", open ? "立即投资" : "招标完成", "loanstatus", open ? 1 : 3, "dtime", 0, "waittime", 0,
                "waitstatus", 0, "ptime", "", "iInvestmentType", 0, "iIsLoanDay", 0, "iIsVipType", p.vipType);
    }

    private static Map<String, Object> loanBasic(Product p, User u) {
        boolean open = p.raised < p.amount;
        return obj("loansn", p.loansn, "sn", p.loansn, "title", p.title, "repayments", p.repayment, "repayment", 1,
                "loanmoney", money(p.amount), "mintendermoney", (float) p.minTender, "tendermoney", money(p.raised),
                "yearrate", p.yearrate, "extrarate", p.extrarate, "loanstatus", open ? 1 : 3, "lssuingtime", p.startTime,
                "passtime", "", "msg", p.months + "个月", "ratio", (int) (p.raised * 100 / p.amount),
                "need_amount", money(p.amount - p.raised), "avil_amount", u == null ? "0.00" : money(u.balance),
                "rest_sec", open ? 7 * 86400 : 0, "dtime", 0, "waittime", 0, "waitstatus", 0, "ptime", "",
                "iInvestmentType", 0, "iCPType", 0, "iIsVipType", p.vipType, "is_trans", 0, "is_TransName", "");
    }

    /** A loan's borrower and car, its pictures, investment records and repayment plan (the detail's tabs). */
    private static Map<String, Object> extend(LendingServer s, Product p) {
        List<Object> records = new ArrayList<>();
        for (Tender t : p.tenders)
            records.add(obj("username", t.owner.username.replaceAll("(?<=^..).", "*"), "money", money(t.money),
                    "timeadd", t.time, "is_auto", 0, "type", 0, "integral", 0, "integralMsg", ""));
        List<Object> material = new ArrayList<>();
        for (String[] pic : p.pictures)
            material.add(obj("code", "car", "code_name", pic[0], "title", p.title, "path", s.url(pic[1]), "smallpath", s.url(pic[1])));
        return obj("userinfo", obj("jiekuanyongtu", p.use, "huankuanlaiyuan", p.source,
                "jiekuanzhuti", p.borrower, "cheliangpinpai", p.brand, "cheliangxinghao", p.model,
                "xingshilicheng", p.mileage, "cheliangnianxian", p.age, "pinggujiage", p.appraisal,
                "xinchejiage", p.newPrice, "guohucishu", p.transfers, "daxiujilu", p.repairs, "jiaotongshigu", p.accidents),
                "material", material, "tender", records, "issue", repayments(p), "useStatus", "1");
    }

    /** The product's plan on what was raised: each period's payment and what is left to pay after it. */
    private static List<Object> repayments(Product p) {
        List<Object> out = new ArrayList<>();
        double[][] plan = Store.plan(p.raised, p.yearrate, p.months, p.repayment);
        double left = 0;
        for (double[] period : plan) left += period[0];
        for (int i = 1; i <= p.months; i++) {
            left -= plan[i - 1][0];
            out.add(obj("money", money(plan[i - 1][0]), "residuemoney", money(Math.max(0, left)), "isrepayment", i <= p.repaidPeriods ? 1 : 2,
                    "endtime", Store.date(30 * i)));
        }
        return out;
    }

    /** Periods of the tender's loan repaid so far. */
    static int repaid(Store st, Tender t) {
        Product p = st.product(t.loansn);
        return p == null ? 0 : p.repaidPeriods;
    }

    /** The platform fee on selling the bond. */
    static double fee(Store st, Tender t) {
        return Home.round(t.money * st.bondFeeRate);
    }

    private static List<Object> bonds(Store st) {
        List<Object> out = new ArrayList<>();
        for (Product p : st.products) for (Tender t : p.tenders) if (t.onTransfer) out.add(bond(t));
        return out;
    }

    private static Map<String, Object> bond(Tender t) {
        return obj("loanmoney", money(t.money), "loansn", t.loansn, "title", t.title, "overflow_money", (float) t.premium,
                "statusname", t.onTransfer ? "转让中" : "已承接", "yearrate", t.yearrate, "ratio", 0, "rest_days", 30 * t.months, "loanstatus", 1,
                "repayment", t.repayment, "tendersn", t.tendersn, "user_loansn", t.bondSn, "password", t.bondPassword.isEmpty() ? 0 : 1);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
