/*
 * Part of the stand-in for the lending platform's server (see LendingServer, Legacy): the legacy
 * account acts, registered with Legacy.act(name, handler).
 */
package standin.server;

import static standin.server.Legacy.err;
import static standin.server.Legacy.notLoggedIn;
import static standin.server.Legacy.ok;
import static standin.server.LendingServer.obj;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import standin.server.Store.Packet;
import standin.server.Store.User;

class LegacyAccount {
    static final List<String> BANKS = Arrays.asList("中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行");

    static void install() {
        Legacy.act("feedback_submit", a -> {
            String content = a.str("feedback");
            if (content.trim().isEmpty()) return err(1, "请输入反馈内容");
            a.store.feedback.add(new String[]{a.str("mobile"), content});
            return ok("感谢您的反馈");
        });
        // bank list of the account-opening form
        Legacy.act("home_bind_submit", a -> "get_banklist".equals(a.str("act")) ? ok(BANKS) : err(1, "不支持的操作"));
        // red packets by tab: status/active 1/0 claimable (Packet.status 0), 1/1 claimed (1), 2/1 expired (2)
        Legacy.act("redpacket", a -> {
            User u = a.user;
            if (u == null) return notLoggedIn();
            int want = "2".equals(a.str("status")) ? 2 : "1".equals(a.str("active")) ? 1 : 0;
            List<Object> items = new ArrayList<>();
            double notget = 0, get = 0, loser = 0;
            for (Packet p : u.packets) {
                if (p.status == 0) notget += p.amount; else if (p.status == 1) get += p.amount; else loser += p.amount;
                if (p.status == want)
                    items.add(obj("id", p.id, "sn", p.sn, "amount", Home.money(p.amount), "endtime", p.endtime,
                            "gettime", "", "remark", p.remark, "status", p.status == 2 ? "2" : "1",
                            "active", p.status == 0 ? "0" : "1"));
            }
            int page = Math.max(1, (int) a.number("page")), size = Math.max(1, (int) a.number("number"));
            int pages = (items.size() + size - 1) / size;
            List<Object> list = items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size));
            return ok(obj("total", String.valueOf(pages), "list", list, "sumnotget", Home.money(notget),
                    "sumget", Home.money(get), "sumloser", Home.money(loser)));
        });
        // claiming a red packet: its amount goes to the balance
        Legacy.act("getredpacket", a -> {
            User u = a.user;
            if (u == null) return notLoggedIn();
            for (Packet p : u.packets)
                if (String.valueOf(p.id).equals(a.str("rid"))) {
                    if (p.status != 0) return err(1, "该红包不可领取");
                    p.status = 1;
                    u.balance += p.amount;
                    a.store.record(u, p.amount, 5, "红包" + p.remark, "");
                    return ok("领取成功");
                }
            return err(1, "红包不存在");
        });
        // binding a third-party account (BindAccountActivity): user name (or mobile) and password, URL-encoded
        Legacy.act("quick_login", a -> {
            if (!"bind".equals(a.str("qtype"))) return err(1, "不支持的操作");
            String name = decode(a.str("username")), password = decode(a.str("password"));
            User u = a.store.users.get(name);
            for (User x : a.store.users.values()) if (u == null && x.username.equals(name)) u = x;
            if (u == null || !u.password.equals(password)) return err(1, "用户名或密码错误");
            String openid = new String(Base64.getDecoder().decode(a.str("openid")));
            if (openid.isEmpty()) return err(1, "第三方账号信息缺失");
            a.store.bound.put(a.str("type") + ":" + openid, u.mobile);
            return ok(obj("username", u.username, "_token_", a.store.signIn(u), "realname", u.realname, "avatar", u.avatar));
        });
        Legacy.act("gpassword", a -> a.user == null ? notLoggedIn()
                : ok(obj("status", a.user.gestureOn ? "1" : "0", "gpassword", a.user.gesture)));
        // a Baofoo order for a recharge (PayActivity): nothing is paid unless confirmRecharge is called
        Legacy.act("recharge", a -> {
            User u = a.user;
            if (u == null) return notLoggedIn();
            if (!(a.number("money") > 0)) return err(1, "请输入正确的充值金额");
            return ok(obj("orderid", a.store.rechargeOrder(u, "B", a.number("money"))));
        });
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
