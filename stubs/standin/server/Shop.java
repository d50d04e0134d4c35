/*
 * Part of the stand-in for the lending platform's server (see LendingServer): red packets,
 * exchange codes, the integral shop, orders and addresses.
 */
package standin.server;

import static standin.server.LendingServer.msg;
import static standin.server.LendingServer.obj;
import static standin.server.Products.slice;

import com.selvanor.zhifu.loan.http.ApiUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.LendingServer.Reply;
import standin.server.Store.Order;
import standin.server.Store.Packet;
import standin.server.Store.ShopItem;
import standin.server.Store.User;

class Shop {
    static void install(LendingServer s) {
        Store st = s.store;
        s.on(ApiUrl.RED_ENVELOPE, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            // status 1 active 0: unused, status 1 active 1: used, status 2: expired
            int status = c.integer(1, "status") == 2 ? 2 : c.integer(0, "active") == 1 ? 1 : 0;
            List<Object> items = new ArrayList<>();
            float get = 0, notget = 0, lost = 0;
            for (Packet p : u.packets) {
                if (p.status == 1) get += p.amount; else if (p.status == 0) notget += p.amount; else lost += p.amount;
                // an unused packet can be received (1) once the user has invested, before that not (0)
                if (p.status == status)
                    items.add(obj("id", p.id, "sn", p.sn, "amount", p.amount, "remark", p.remark, "rule", p.rule,
                            "endtime", p.endtime, "status", p.status == 0 ? (u.tenders.isEmpty() ? 0 : 1) : p.status));
            }
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num", "number");
            Reply r = Reply.page(null, items.size(), size);
            r.item = obj("list", slice(items, page, size), "reg_list", new ArrayList<>(), "page", page,
                    "sumget", get, "sumnotget", notget, "sumloser", lost);
            return r;
        });
        // using a red packet: its amount goes to the balance
        s.on(ApiUrl.RECEIVE_RED_ENVELOPE, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            int id = c.integer(-1, "rid", "id");
            for (Packet p : u.packets)
                if (p.id == id) {
                    if (p.status != 0) return Reply.refuse("该红包不可用");
                    if (u.tenders.isEmpty()) return Reply.refuse("投资后方可领取");
                    p.status = 1;
                    u.balance += p.amount;
                    st.record(u, p.amount, 5, "红包" + p.remark, "");
                    return Reply.ok(msg("领取成功"));
                }
            return Reply.refuse("红包不存在");
        });
        s.on(ApiUrl.DO_EXCHANGE, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            String code = c.str("ecode", "code");
            Object[] v = st.exchangeCodes.remove(code);   // {value, title}
            if (v == null) return Reply.refuse("兑换码无效");
            u.exchanged.add(0, new Object[]{code, Store.date(0), v[0], v[1], Store.date(30)});
            u.balance += (Double) v[0];
            st.record(u, (Double) v[0], 6, "兑换" + code, "");
            return Reply.ok(msg("兑换成功"));
        });
        s.on(ApiUrl.GET_EXCHANGE_LIST, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            List<Object> items = new ArrayList<>();
            for (Object[] e : u.exchanged)
                items.add(obj("sn", e[0], "addtime", e[1], "own_money", ((Double) e[2]).floatValue(), "endtime", e[4], "title", e[3]));
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num");
            Reply r = Reply.page(null, items.size(), size);
            r.item = obj("list", slice(items, page, size), "page", page);
            return r;
        });
        s.on(ApiUrl.USER_INFO, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            // the grade follows the points: 普通 below 1000, 白银 below 5000, then 黄金 (the top here)
            int g = u.points >= 5000 ? 3 : u.points >= 1000 ? 2 : 1;
            String name = new String[]{"", "普通会员", "白银会员", "黄金会员"}[g];
            java.util.TreeMap<String, Integer> over = expiry(u);   // the next points to expire
            return Reply.ok(obj("iCurrentGradeID", g, "sCurrentGrade", name, "iRealGradeID", g, "sRealGrade", name,
                    "iRealGrade", u.points, "iUpGrade", g == 3 ? 0 : g == 2 ? 5000 : 1000, "iIntegral", u.points,
                    "sOverTime", over.isEmpty() ? "" : over.firstKey(), "iOverIntegral", over.isEmpty() ? 0 : over.firstEntry().getValue(),
                    "sRemark", "", "OutBanner", banners(s), "sDescUrl", s.baseUrl() + "member"));
        });
        s.on(ApiUrl.INTEGRAL_PRODUCT_INFO, c -> {
            boolean hotOnly = c.integer(0, "iIsHot") == 1;
            List<Object> items = new ArrayList<>();
            for (ShopItem i : st.shop) if (!hotOnly || i.hot) items.add(item(i));
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num");
            return Reply.page(slice(items, page, size), items.size(), size);
        });
        s.on(ApiUrl.INTEGRAL_PRODUCT_DETAIL, c -> {
            ShopItem i = find(st, c.integer(-1, "id", "iProductId"));
            if (i == null) return Reply.refuse("商品不存在");
            Map<String, Object> m = item(i);
            m.put("sRemark", i.remark);
            m.put("Images", new ArrayList<>());
            m.put("sStock", String.valueOf(i.stock));
            m.put("dMarket", (float) i.market);
            return Reply.ok(m);
        });
        s.on(ApiUrl.PRODUCT_STOCK, c -> {
            ShopItem i = find(st, c.integer(-1, "iProductId", "id"));
            if (i == null) return Reply.refuse("商品不存在");
            return Reply.ok(obj("iStock", i.stock, "iIsState", i.stock >= c.integer(1, "iCount") ? 1 : 0));
        });
        s.on(ApiUrl.ORDER_CREATE, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            ShopItem i = find(st, c.integer(-1, "iProductId", "id"));
            int n = Math.max(1, c.integer(1, "iCount", "count"));
            Map<String, Object> a = null;
            for (Map<String, Object> x : u.addresses) if (String.valueOf(x.get("id")).equals(c.str("iAddressId"))) a = x;
            if (i == null) return Reply.refuse("商品不存在");
            if (i.stock < n) return Reply.refuse("库存不足");
            if (i.productType == 41 && a == null) return Reply.refuse("请添加收货地址");
            if (u.points < i.price * n) return Reply.refuse("积分不足");
            i.stock -= n;
            i.sold += n;
            st.points(u, -i.price * n, "兑换" + i.name);
            Order o = new Order();
            o.id = st.nextId();
            o.code = "O" + o.id;
            o.item = i;
            o.count = n;
            o.name = a == null ? "" : (String) a.get("sName");
            o.mobile = a == null ? "" : (String) a.get("sMobile");
            o.address = a == null ? "" : a.get("sCity") + " " + a.get("sAddress");
            for (int k = 0; i.productType == 80 && k < n; k++)
                o.coupons.add(obj("iOrderDetailId", st.nextId(), "sCardNum", i.name, "iRechargeState", 0, "sRechargeState", "未充值", "sRechargeMobile", ""));
            u.orders.add(0, o);
            if (u.orders.size() == 1) task(st, u, 2);
            return Reply.ok(null, "兑换成功");
        });
        s.on(ApiUrl.INTERGRAL_ORDER, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            List<Object> items = new ArrayList<>();
            for (Order o : u.orders)
                items.add(obj("id", o.id, "sProductName", o.item.name, "sOrderCode", o.code, "iTotalNum", o.count,
                        "iTotalIntegral", o.count * o.item.price, "sCoverPath", ""));
            int page = Math.max(1, c.integer(1, "iPage", "page")), size = 10;
            return Reply.page(slice(items, page, size), items.size(), size);
        });
        s.on(ApiUrl.INTERGRAL_DETAIL, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            int id = c.integer(-1, "iOrderId", "id");
            for (Order o : u.orders)
                if (o.id == id)
                    return Reply.ok(obj("sOrderCode", o.code, "sCreateDate", o.time, "sName", o.name, "sMobile", o.mobile,
                            "sAddress", o.address, "iAllIntegral", o.count * o.item.price, "sRemarks", o.item.remark, "Products",
                            java.util.Arrays.asList(obj("sName", o.item.name, "sCover", "", "iCount", o.count,
                                    "iIntegral", o.item.price, "iCardTypeID", o.item.cardType, "iProductTypeID", o.item.productType,
                                    "CouponItem", o.coupons))));
            return Reply.refuse("订单不存在");
        });
        s.on(ApiUrl.INTERGRAL_DETAIL_MAILL, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            List<Object> items = new ArrayList<>();
            int id = u.pointLog.size();
            for (Object[] e : u.pointLog)
                items.add(obj("id", id--, "sName", e[2], "sIntegral", ((Integer) e[1] > 0 ? "+" : "") + e[1], "sCreateTime", e[0]));
            int page = Math.max(1, c.integer(1, "page")), size = c.integer(10, "page_num");
            return Reply.page(slice(items, page, size), items.size(), size);
        });
        // the tasks of the asked state (bIsSuccess), each done or not by the user's state
        s.on(ApiUrl.INTERGRAL_DETAIL_TASK, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            boolean done = Boolean.parseBoolean(c.str("bIsSuccess"));
            List<Object> items = new ArrayList<>();
            for (Object[] t : TASKS)
                if (done(st, u, (Integer) t[0]) == done)
                    items.add(obj("iConfigId", t[0], "sKey", t[1], "sValue", String.valueOf(t[2]), "sRemark", t[3], "iTaskIntegral", t[2],
                            "bIsSuccess", done, "sURL", t[4], "title", t[1]));
            return Reply.ok(items);
        });
        s.on(ApiUrl.GET_ADDRESSINFO_LIST, c -> c.user == null ? Reply.tokenInvalid() : Reply.ok(c.user.addresses));
        s.on(ApiUrl.ADDRESSCREATE, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            if (c.str("sName").isEmpty() || c.str("sMobile").isEmpty() || c.str("sAddress").isEmpty()) return Reply.refuse("请填写完整的地址信息");
            Map<String, Object> a = obj("id", st.nextId(), "iMemberid", 1, "sCreateTime", Store.now());
            u.addresses.add(a);
            fill(c, a, u);
            return Reply.ok(null, "添加成功");
        });
        s.on(ApiUrl.ADDRESS_EDIT, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            for (Map<String, Object> a : u.addresses)
                if (String.valueOf(a.get("id")).equals(c.str("id", "iAddressId"))) {
                    fill(c, a, u);
                    return Reply.ok(null, "修改成功");
                }
            return Reply.refuse("地址不存在");
        });
        s.on(ApiUrl.ADDRESS_DELETE, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            boolean gone = u.addresses.removeIf(a -> String.valueOf(a.get("id")).equals(c.str("id", "iAddressId")));
            return gone ? Reply.ok(null, "删除成功") : Reply.refuse("地址不存在");
        });
        // mobile top-up with a card bought in the shop
        s.on(ApiUrl.RECHARGE_PHONE, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            if (!c.str("sMobile").matches("1\\d{10}")) return Reply.refuse("请输入正确的手机号");
            for (Order o : c.user.orders)
                for (Map<String, Object> k : o.coupons)
                    if (String.valueOf(k.get("iOrderDetailId")).equals(c.str("iOrderDetailID"))) {
                        if (!k.get("iRechargeState").equals(0)) return Reply.refuse("该卡已充值");
                        k.put("iRechargeState", 1);
                        k.put("sRechargeState", "已充值");
                        k.put("sRechargeMobile", c.str("sMobile"));
                        return Reply.ok(msg("充值成功"));
                    }
            return Reply.refuse("充值卡不存在");
        });
    }

    private static void fill(LendingServer.Call c, Map<String, Object> a, User u) {
        for (String k : new String[]{"sName", "sMobile", "sAddress", "sCity"}) if (!c.str(k).isEmpty()) a.put(k, c.str(k));
        a.put("iIsDefault", c.integer(0, "iIsDefault"));
        a.put("sModfiyTime", Store.now());
        if (c.integer(0, "iIsDefault") == 1) for (Map<String, Object> x : u.addresses) if (x != a) x.put("iIsDefault", 0);   // one default
    }

    // the integral tasks {id, name, points, remark, sURL}: done by the user's state, their points given as they get done
    static final Object[][] TASKS = {{1, "实名认证", 100, "完成实名认证", "Account/Identify"},
            {2, "首次兑换", 50, "在积分商城兑换一次商品", ""}, {3, "邀请好友", 200, "邀请一位好友注册", "More/ErWeiMa"}};

    static boolean done(Store st, User u, int task) {
        if (task == 1) return !u.realname.isEmpty();
        if (task == 2) return !u.orders.isEmpty();
        for (User x : st.users.values()) if (u.mobile.equals(x.inviter)) return true;
        return false;
    }

    /** Gives the task's points, as the user's state gets it done. */
    static void task(Store st, User u, int task) {
        st.points(u, (Integer) TASKS[task - 1][2], "完成任务：" + TASKS[task - 1][1]);
    }

    /** Points held by the day they expire (a year after they were earned; the oldest are spent first). */
    static java.util.TreeMap<String, Integer> expiry(User u) {
        java.util.TreeMap<String, Integer> out = new java.util.TreeMap<>();
        int held = u.points;
        for (Object[] e : u.pointLog) {   // newest first: the points held are the latest earned
            int part = Math.min(held, Math.max(0, (Integer) e[1]));
            if (part > 0) out.merge(java.time.LocalDate.parse(((String) e[0]).substring(0, 10)).plusYears(1).toString(), part, Integer::sum);
            held -= part;
        }
        if (held > 0) out.merge(java.time.LocalDate.now().plusYears(1).toString(), held, Integer::sum);   // points given without a record (seeded) count from today
        return out;
    }

    // the shop home's banner: one per hot item
    private static List<Object> banners(LendingServer s) {
        List<Object> out = new ArrayList<>();
        for (ShopItem i : s.store.shop)
            if (i.hot) out.add(obj("image", s.baseUrl() + "img/shop_" + i.id + ".png", "title", i.name, "href", s.baseUrl() + "shop/" + i.id));
        return out;
    }

    private static ShopItem find(Store st, int id) {
        for (ShopItem i : st.shop) if (i.id == id) return i;
        return null;
    }

    private static Map<String, Object> item(ShopItem i) {
        return obj("id", i.id, "sName", i.name, "iCardTypeID", i.cardType, "iProductTypeID", i.productType, "iState", 1,
                "sCover", "", "iIntegralPrice", i.price, "iRebate", i.price, "bIsVIP", false, "iGrade", 0, "iStock", i.stock,
                "iCount", i.sold, "bIsHot", i.hot, "sIntegralPrice", String.valueOf(i.price), "sRebate", String.valueOf(i.price), "sCount", String.valueOf(i.sold));
    }
}
