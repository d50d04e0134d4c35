/*
 * Part of the stand-in for the lending platform's server (see LendingServer): sign-up, sign-in,
 * SMS codes, passwords, gesture password, sign-out.
 */
package standin.server;

import static standin.server.LendingServer.msg;
import static standin.server.LendingServer.obj;

import com.selvanor.zhifu.loan.http.ApiUrl;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import standin.server.LendingServer.Call;
import standin.server.LendingServer.Reply;
import standin.server.Store.User;

class Accounts {
    static void install(LendingServer s) {
        Store st = s.store;
        s.on(ApiUrl.CREAT_VERIFY, c -> {
            String mobile = c.str("mobile");
            if (!mobile.matches("1\\d{10}")) return Reply.refuse("请输入正确的手机号");
            String act = c.str("act");
            if ("reg".equals(act) && st.user(mobile) != null) return Reply.refuse("该手机号已注册");
            if ("recover".equals(act) && st.user(mobile) == null) return Reply.refuse("该手机号未注册");
            st.issueCode(mobile);
            return Reply.ok(msg(c.integer(1, "sms_type") == 2 ? "语音验证码已发送，请注意接听" : "验证码已发送至" + mobile));
        });
        s.on(ApiUrl.MOBOILE_STATE, c -> {
            String mobile = c.str("mobile");
            if (!mobile.matches("1\\d{10}")) return Reply.refuse("请输入正确的手机号"); // BindRegisterActivity asks at once, with no mobile yet
            return Reply.ok(obj("mobile_sta", st.user(mobile) != null ? 1 : 0));
        });
        s.on(ApiUrl.CHECK_VERIFY, c -> {
            String mobile = c.str("mobile");
            if (!c.str("verify_code", "code", "verifycode").equals(st.smsCodes.get(mobile))) return Reply.refuse("验证码错误");
            return Reply.ok(obj("code_status", 1));
        });
        s.on(ApiUrl.REGISTER, c -> {
            String mobile = c.str("mobile");
            String password = c.str("password");
            if (st.user(mobile) != null) return Reply.refuse("该手机号已注册");
            if (password.length() < 6) return Reply.refuse("请输入6-16位字符的密码");
            if (!password.equals(c.str("re_password", "password"))) return Reply.refuse("两次密码不一致");
            User inviter = inviter(st, c.str("invitecode"));
            if (inviter == null) return Reply.refuse("邀请码不存在");
            if (!st.takeCode(mobile, c.str("verify_code", "code"))) return Reply.refuse("验证码错误");
            User u = st.addUser(mobile, password);
            invited(st, inviter, u);
            st.signIn(u);
            return Reply.ok(obj("_token_", u.token, "mid", String.valueOf(st.nextId()), "username", u.username, "msg", "注册成功"));
        });
        s.on(ApiUrl.LOGIN, c -> {
            String name = c.str("username", "mobile", "name");
            User u = st.user(name);
            if (u == null) for (User x : st.users.values()) if (x.username.equals(name)) u = x;
            if (u == null || u.password == null || u.password.isEmpty() || !u.password.equals(c.str("password", "pwd")))
                return Reply.refuse("用户名或密码错误");
            st.signIn(u);
            return Reply.ok(loginInfo(u));
        });
        s.on(ApiUrl.LOGIN_NEW, c -> {
            String mobile = c.str("mobile");
            User inviter = inviter(st, c.str("invitecode"));
            if (inviter == null) return Reply.refuse("邀请码不存在");
            if (!st.takeCode(mobile, c.str("verify_code", "code"))) return Reply.refuse("验证码错误");
            User u = st.user(mobile);
            if (u == null) invited(st, inviter, u = st.addUser(mobile, ""));   // the invite code counts for a new account only
            bind(st, c.str("qtype"), c.str("openid"), u); // BindRegisterActivity: the mobile takes the third-party account
            st.signIn(u);
            return Reply.ok(loginInfo(u));
        });
        // third-party sign-in: an openid bound to a mobile signs in; any other is answered as not bound yet
        s.on(ApiUrl.QUICK_LOGIN, c -> {
            User u = st.user(st.bound.get(boundKey(c.str("type"), c.str("openid"))));
            if (u == null) return Reply.ok(obj("bIsBind", false));
            st.signIn(u);
            return Reply.ok(loginInfo(u));
        });
        // NowBindActivity: binds the openid to an existing account, user name (or mobile) and password URL-encoded
        s.on(ApiUrl.QUICK_BIND, c -> {
            String name = decode(c.str("username"));
            User u = st.user(name);
            if (u == null) for (User x : st.users.values()) if (x.username.equals(name)) u = x;
            if (u == null || u.password.isEmpty() || !u.password.equals(decode(c.str("password"))))
                return Reply.refuse("用户名或密码错误");
            bind(st, c.str("type"), c.str("openid"), u);
            st.signIn(u);
            return Reply.ok(loginInfo(u));
        });
        s.on(ApiUrl.RECOVER_PASSWORD, c -> {
            String mobile = c.str("mobile");
            User u = st.user(mobile);
            if (u == null) return Reply.refuse("该手机号未注册");
            String code = c.str("verify_code", "code");
            String password = c.str("password", "new_password");
            if (password.isEmpty()) { // first step: the code only
                return code.equals(st.smsCodes.get(mobile)) ? Reply.ok(msg("验证成功")) : Reply.refuse("验证码错误");
            }
            if (password.length() < 6) return Reply.refuse("请输入6-16位字符的密码");
            if (!st.takeCode(mobile, code)) return Reply.refuse("验证码错误");
            u.password = password;
            u.token = "";
            return Reply.ok(msg("密码重置成功"), "密码重置成功");
        });
        s.on(ApiUrl.CHANGE_PASSWORD, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            if (!u.password.equals(c.str("original_password", "old_password"))) return Reply.refuse("原密码错误");
            String np = c.str("new_password");
            if (np.length() < 6) return Reply.refuse("请输入6-16位字符的密码");
            if (!np.equals(c.str("confirm_password", "new_password"))) return Reply.refuse("两次密码不一致");
            u.password = np;
            return Reply.ok(msg("密码修改成功"));
        });
        s.on(ApiUrl.GESTURE_VERIFY, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            return Reply.ok(obj("status", c.user.gestureOn ? 1 : 0, "gpassword", c.user.gesture));
        });
        s.on(ApiUrl.EDIT_GESTURE_PWD, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            String gesture = c.str("gpassword", "gesture", "newPwd", "gpass", "new_gpassword");
            if ("0".equals(c.str("flag", "status", "gstatus")) || gesture.isEmpty()) {
                u.gestureOn = false;
                u.gesture = "";
                return Reply.ok(msg("手势密码已关闭"));
            }
            u.gestureOn = true;
            u.gesture = decode(gesture);
            return Reply.ok(msg("手势密码设置成功"));
        });
        s.on(ApiUrl.GESTURE_LOGIN, c -> {
            String name = c.str("username", "mobile");
            User u = st.user(name);
            if (u == null) for (User x : st.users.values()) if (x.username.equals(name)) u = x;
            if (u == null && c.user != null) u = c.user;
            String g = decode(c.str("gpass", "gpassword", "gesture"));
            if (u == null || !u.gestureOn || !u.gesture.equals(g)) return Reply.refuse("手势密码错误");
            st.signIn(u);
            return Reply.ok(loginInfo(u));
        });
        // ends the session of the token sent; a token that is no session is answered as such
        s.on(ApiUrl.MEMBER_LOGOUT, c -> {
            if (c.user == null) return Reply.tokenInvalid();
            c.user.token = "";
            return Reply.ok(msg("已退出登录"));
        });
        s.on(ApiUrl.MODIFY_USER_NAME, c -> {
            User u = c.user;
            if (u == null) return Reply.tokenInvalid();
            String name = c.str("nickname", "username");
            if (name.isEmpty()) return Reply.refuse("请输入用户名");
            for (User x : st.users.values()) if (x != u && x.username.equals(name)) return Reply.refuse("该用户名已被使用");
            u.username = name;
            return Reply.ok(msg("用户名修改成功"));
        });
    }

    static Map<String, Object> loginInfo(User u) {
        return obj("_token_", u.token, "username", u.username, "realname", u.realname, "mobile", u.mobile,
                "avatar", u.avatar, "invitecode", u.invitecode, "bIsBind", true);
    }

    /** The user whose invite code this is; a placeholder user (no one) for no code; null for a code no one has. */
    private static User inviter(Store st, String code) {
        if (code.trim().isEmpty()) return new User();
        for (User x : st.users.values()) if (x.invitecode.equalsIgnoreCase(code.trim())) return x;
        return null;
    }

    /** Records who invited the new user; the inviter's 邀请好友 task is done with the first one. */
    private static void invited(Store st, User inviter, User u) {
        if (inviter.mobile == null) return;   // no invite code
        boolean first = !Shop.done(st, inviter, 3);
        u.inviter = inviter.mobile;
        if (first) Shop.task(st, inviter, 3);
    }

    // the app sends the openid Base64-encoded; the store keeps it plain, as the legacy binding does
    private static String boundKey(String type, String openid) {
        return type + ":" + new String(Base64.getMimeDecoder().decode(openid), StandardCharsets.UTF_8);
    }

    private static void bind(Store st, String type, String openid, User u) {
        if (!type.isEmpty() && !openid.isEmpty()) st.bound.put(boundKey(type, openid), u.mobile);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }
}
