/*
 * Part of the stand-in for the lending platform's server (see LendingServer): the home and account
 * tabs, identity, bank and e-mail status, recharge and withdraw.
 */
package standin.server;

import static standin.server.LendingServer.msg;
import static standin.server.LendingServer.obj;

import com.selvanor.zhifu.loan.http.ApiUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.LendingServer.Reply;
import standin.server.Store.Packet;
import standin.server.Store.Product;
import standin.server.Store.Tender;
import standin.server.Store.User;

class Home {
    static void install(LendingServer s) {
        Store st = s.store;
        s.on(ApiUrl.BANNER_LIST, c -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Store.Banner b : st.banners)   // href without "http://": the app puts it in front
                banners.add(obj("image", s.url(b.image), "title", b.title, "href", s.url(b.href).replaceFirst("^http://", ""),
                        "is_share", b.isShare, "share_url", s.url(b.shareUrl), "share_pic", s.url(b.sharePic),
                        "share_title", b.shareTitle, "share_desc", b.shareDesc));
            return Reply.ok(banners);
        });
        s.on(ApiUrl.NOTIC_INFO, c -> {
            String[] n = st.notices.isEmpty() ? null : st.notices.get(0);
            return n == null ? Reply.refuse("暂无公告") : Reply.ok(Info.notice(s, n));
        });
        s.on(ApiUrl.GET_TOTAL_LEND, c -> {
            double total = 0, rate = 0;
            for (Product p : st.products) for (Tender t : p.tenders) {
                total += t.money;
                rate += interest(t);
            }
            return Reply.ok(obj("total_lend", money(total), "total_rate", money(rate)));
        });
        s.on(ApiUrl.DEVICE_SAVE, c -> {
            int in = c.integer(0, "in_version");
            boolean newer = st.latestVersionCode > in;
            return Reply.ok(obj("version_client", String.valueOf(in),
                    "version_currect", newer ? st.latestVersionName : String.valueOf(in),
                    "update_force", newer && st.forceUpdate ? "1" : "0",
                    "update_prompt", newer ? "1" : "0",
                    "update_title", newer ? "发现新版本 " + st.latestVersionName : "",
                    "update_desc", newer ? "新版本 " + st.latestVersionName + " 已发布" : "",
                    "lasted_version_url", obj("ANDROID", s.baseUrl() + "app/latest.apk", "IOS", ""),
                    "mobile", st.hotline));
        });
        s.on(ApiUrl.GET_MEMBER_BASE, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            return Reply.ok(obj("names", u.realname, "nameStatus", u.realname.isEmpty() ? 0 : 1,
                    "appellation", u.realname.isEmpty() ? u.username : u.realname.charAt(0) + "先生/女士",
                    "mobile", u.mobile, "email", u.email, "emailStatus", u.email.isEmpty() ? 0 : 1,
                    "certiNumber", mask(u.certiNumber), "is_open_fuyou", u.fuyouOpen ? 1 : 0,
                    "invitecode", u.invitecode, "fy_role_type", u.fyRoleType));
        });
        s.on(ApiUrl.GET_HOME_BASIC, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            double dai = 0, daiRate = 0, total = 0;
            for (Tender t : Products.tendersOf(st, u)) {
                dai += t.money;
                daiRate += interest(t);
            }
            for (Object[] r : u.records) if ((Integer) r[2] == 3) total += (Double) r[1];
            return Reply.ok(obj("availableAmount", money(u.balance), "user_logo", u.avatar,
                    "bind", u.bankBound ? 1 : 0, "tender_num", u.tenders.size(),
                    "unbind_num", (u.realname.isEmpty() ? 1 : 0) + (u.bankBound ? 0 : 1) + (u.email.isEmpty() ? 1 : 0),
                    "auto_status", u.autoBid.isEmpty() ? -1 : (int) u.autoBid.getOrDefault("status", 1),
                    "bMallIsOpen", true, "fuyou_login_form", fuyouLoginForm(s, u),
                    "member_info", obj("username", u.username, "lastlogintime", u.lastLogin,
                            "mobile_bind", 1, "email_bind", u.email.isEmpty() ? 0 : 1,
                            "bank_bind", u.bankBound ? 1 : 0, "is_open_fuyou", u.fuyouOpen ? 1 : 0,
                            "name_bind", u.realname.isEmpty() ? 0 : 1, "score", u.points),
                    "allot_info", obj("dai_money", dai, "dai_rate", round(daiRate), "total_rate", round(daiRate + total))));
        });
        s.on(ApiUrl.REDPACKET_NUM, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            int n = 0;
            for (Packet p : c.user.packets) if (p.status == 0) n++;
            return Reply.ok(obj("redpacket_num", n));
        });
        s.on(ApiUrl.SHARE_TOTOL, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            st.points(c.user, 10, "分享");
            return Reply.ok(msg("分享成功，获得10积分"));
        });
        s.on(ApiUrl.UPDATE_AVATAR, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            if (c.str("picture").isEmpty()) return Reply.refuse("请选择头像");
            c.user.avatar = s.baseUrl() + "avatar/" + c.user.mobile + "_" + st.nextId() + ".png";
            return Reply.ok(obj("url", c.user.avatar));
        });

        // ---- identity, bank card, e-mail ----
        s.on(ApiUrl.CERTIFICATION_CENTER, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            return Reply.ok(obj("mobilebindsta", "1", "realnamebindsta", u.realname.isEmpty() ? "0" : "1",
                    "bankbindsta", u.bankBound ? "1" : "0", "emailbindsta", u.email.isEmpty() ? "0" : "1",
                    "usernamestatus", u.username.equals("u" + u.mobile) ? "0" : "1",
                    "is_open_fuyou", u.fuyouOpen ? "1" : "0", "invitecode", u.invitecode, "iFyRoleType", u.fyRoleType,
                    "iStatus", u.enterprise.getOrDefault("iStatus", 3)));
        });
        s.on(ApiUrl.PHONEAUTHENTICA_TION, c -> c.user == null ? Reply.tokenInvalid() : Reply.ok(obj("mobile", mask(c.user.mobile))));
        s.on(ApiUrl.CERTIFICATION_BANKINFOR, c -> c.user == null ? Reply.tokenInvalid()
                : Reply.ok(obj("bankname", c.user.bankName, "banknum", mask(c.user.bankCard), "banksubbranch", "")));
        s.on(ApiUrl.AUTHENTICATION_CENTER, c -> c.user == null ? Reply.tokenInvalid()
                : Reply.ok(obj("realname", c.user.realname, "certinumber", mask(c.user.certiNumber),
                "bindsta", c.user.realname.isEmpty() ? "0" : "1")));
        s.on(ApiUrl.USERNAME_QUERY, c -> c.user == null ? Reply.tokenInvalid() : Reply.ok(obj("username", c.user.username)));
        s.on(ApiUrl.EMAIL_BIND_FETCH, c -> c.user == null ? Reply.tokenInvalid()
                : Reply.ok(obj("bindsta", c.user.email.isEmpty() ? 0 : 1, "email", c.user.email)));
        s.on(ApiUrl.GET_EMAIL_VERTIFY, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            String email = c.str("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.refuse("请输入正确的邮箱");
            st.emailCodes.put(email, String.format(Locale.US, "%06d", st.nextId() % 1000000));
            return Reply.ok(msg("验证码已发送至" + email));
        });
        s.on(ApiUrl.BIND_EMAIL, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            String email = c.str("email");
            String code = st.emailCodes.get(email);
            if (code == null || !code.equals(c.str("verify_emailcode", "code"))) return Reply.refuse("邮箱验证码错误");
            st.emailCodes.remove(email);
            c.user.email = email;
            return Reply.ok(msg("邮箱绑定成功"));
        });
        s.on(ApiUrl.HOME_BIND_NAME, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            String name = c.str("realname", "name", "cust_nm");
            String id = c.str("icard", "certinumber", "certiNumber", "idcard", "certif_id");
            if (name.isEmpty() || !id.matches("\\d{15}|\\d{17}[\\dXx]")) return Reply.refuse("请输入正确的姓名和身份证号");
            if (u.realname.isEmpty()) Shop.task(st, u, 1);
            u.realname = name;
            u.certiNumber = id;
            u.fyRoleType = c.integer(0, "fy_role_type");
            return Reply.ok(msg("实名认证成功"));
        });
        s.on(ApiUrl.GET_ARTIF_INFO, c -> c.user == null ? Reply.tokenInvalid()
                : Reply.ok(obj("name", c.user.realname, "certiNumber", c.user.certiNumber, "email", c.user.email, "mobile", c.user.mobile)));
        // a company's deposit account: the request is kept; the account opens only when a test calls confirmDepositAccount
        s.on(ApiUrl.ARTIF_REG, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            if (c.str("cust_nm").isEmpty() || !c.str("capAcntNo").matches("\\d{8,30}") || c.str("city_id").isEmpty())
                return Reply.refuse("请填写完整的企业开户信息");
            c.user.companyName = c.str("cust_nm");
            c.user.companyBank = c.str("parent_bank_id");
            return Reply.ok(msg("企业开户申请已提交"));
        });
        s.on(ApiUrl.UPLOAD_QIYE_INFO, c -> c.user == null ? Reply.tokenInvalid() : Reply.ok(obj("sBusinessLicenseUrl",
                c.user.enterprise.getOrDefault("sBusinessLicenseUrl", ""), "sIDCardUrl", c.user.enterprise.getOrDefault("sIDCardUrl", ""),
                "sOpeningPermitUrl", c.user.enterprise.getOrDefault("sOpeningPermitUrl", ""), "iStatus", c.user.enterprise.getOrDefault("iStatus", 3))));
        s.on(ApiUrl.UPLOAD_QIYE_IMG, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            for (String k : new String[]{"sBusinessLicenseUrl", "sIDCardUrl", "sOpeningPermitUrl"}) {
                if (c.str(k).isEmpty()) return Reply.refuse("请上传完整的企业资料");
                c.user.enterprise.put(k, c.str(k));
            }
            c.user.enterprise.put("iStatus", 0);
            return Reply.ok(msg("企业资料已提交，请等待审核"));
        });
        s.on(ApiUrl.UPLOAD_BANK_INFO, c -> c.user == null ? Reply.tokenInvalid() : Reply.ok(obj("Addtime",
                c.user.bankChange.getOrDefault("Addtime", ""), "Examine_st", c.user.bankChange.getOrDefault("Examine_st", -1), "SExamine_st", "")));
        s.on(ApiUrl.UPLOAD_BANK_IMG, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            if (!c.str("sCard_no").matches("\\d{12,19}") || c.str("sImg1_url").isEmpty() || c.str("sImg2_url").isEmpty())
                return Reply.refuse("请上传完整的换卡资料");
            c.user.bankChange.put("sCard_no", c.str("sCard_no"));
            c.user.bankChange.put("sBankcode", c.str("sBankcode"));
            c.user.bankChange.put("Addtime", Store.now());
            c.user.bankChange.put("Examine_st", 0);
            return Reply.ok(msg("换卡申请已提交，请等待审核"));
        });
        // opening the deposit account: the form goes to the payment company's page, which is
        // billing; the account opens only when a test calls confirmDepositAccount
        s.on(ApiUrl.HOME_BIND_FUYOU, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            return Reply.ok(obj("form_url", s.baseUrl() + "fuyou/reg", "mchnt_cd", "0002900F0000000",
                    "mchnt_txn_ssn", "T" + st.nextId(), "mobile_no", u.mobile, "cust_nm", u.realname,
                    "certif_tp", "0", "certif_id", u.certiNumber, "city_id", "", "parent_bank_id", "",
                    "capAcntNo", u.bankCard, "bank_nm", u.bankName, "email", u.email,
                    "back_notify_url", s.baseUrl() + "fuyou/notify", "user_id_from", u.mobile, "signature", ""));
        });

        // the custody account page that fuyou_login_form posts to
        s.page("fuyou/account", (path, q) -> {
            User u = st.user(q.getOrDefault("login_id", ""));
            if (u == null || !u.fuyouOpen) return "<h3>存管账户</h3><p>未开通存管账户</p>";
            return "<h3>存管账户</h3><p>户名：" + u.realname + "</p><p>手机号：" + u.mobile + "</p><p>银行卡："
                    + u.bankName + " " + mask(u.bankCard) + "</p><p>可用余额：" + money(u.balance) + "元</p><p>冻结金额："
                    + money(u.frozen) + "元</p>";
        });

        // ---- recharge and withdraw: no payment is made unless confirmRecharge is called ----
        s.on(ApiUrl.FUYOU_CASHIN, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            double amt = c.number("amt", "money", "amount");
            if (!(amt > 0)) return Reply.refuse("请输入充值金额");
            return Reply.ok(obj("amt", money(amt), "form_url", s.baseUrl() + "fuyou/cashin", "mchnt_cd", "0002900F0000000",
                    "mchnt_txn_ssn", st.rechargeOrder(u, "R", amt), "login_id", u.mobile,
                    "page_notify_url", s.baseUrl() + "fuyou/page", "back_notify_url", s.baseUrl() + "fuyou/notify", "signature", ""));
        });
        s.on(ApiUrl.RECHARGE_CHECK, c -> c.user == null ? Reply.tokenInvalid()
                : Reply.ok(obj("iOverLimit", c.number("amount", "amt") > 50000 ? 1 : 0, "iFyRoleType", c.user.fyRoleType, "dPerLimit", 50000)));
        s.on(ApiUrl.FUYOU_CASHOUT, c -> c.user == null ? Reply.tokenInvalid()
                : Reply.ok(obj("bindBankNum", mask(c.user.bankCard), "avai_amount", money(c.user.balance),
                "flag", c.user.bankBound ? "1" : "0", "bankname", c.user.bankName)));
        LendingServer.Handler cashout = c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            double cash = c.number("cash", "amt", "money", "amount");
            if (!(cash > 0)) return Reply.refuse("请输入提现金额");
            if (cash > u.balance) return Reply.refuse("可用余额不足");
            u.balance -= cash;
            st.record(u, -cash, 2, "提现", "");
            return Reply.ok(msg("提现申请已提交"));
        };
        s.on(ApiUrl.FUYOU_CASHOUT_T0, cashout);
        // T+1 answers the custody page's form (FuiouCashin) for the amount taken off the balance; it arrives the next working day
        s.on(ApiUrl.FUYOU_CASHOUT_T1, c -> {
            Reply r = cashout.handle(c);
            if (r.code != 1) return r;
            c.user.records.get(0)[5] = "处理中";
            return Reply.ok(obj("amt", money(c.number("cash", "amt", "money", "amount")), "form_url", s.baseUrl() + "fuyou/cashout",
                    "mchnt_cd", "0002900F0000000", "mchnt_txn_ssn", "W" + st.nextId(), "login_id", c.user.mobile,
                    "page_notify_url", s.baseUrl() + "fuyou/page", "back_notify_url", s.baseUrl() + "fuyou/notify", "signature", ""));
        });
    }

    /** The custody account's login form (AccountFragment decodes it and shows it as HTML), Base64. */
    static String fuyouLoginForm(LendingServer s, User u) {
        String html = "<form id=\"f\" method=\"post\" action=\"" + s.baseUrl() + "fuyou/account\">"
                + "<input type=\"hidden\" name=\"mchnt_cd\" value=\"0002900F0000000\"/>"
                + "<input type=\"hidden\" name=\"login_id\" value=\"" + u.mobile + "\"/></form>"
                + "<script>document.getElementById('f').submit();</script>";
        return java.util.Base64.getEncoder().encodeToString(html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The interest of the tender's whole repayment plan. */
    static double interest(Tender t) {
        double sum = 0;
        for (double[] period : Store.plan(t.money, t.yearrate, t.months, t.repayment)) sum += period[1];
        return round(sum);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String mask(String s) {
        if (s == null || s.length() < 8) return s == null ? "" : s;
        return s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }
}
