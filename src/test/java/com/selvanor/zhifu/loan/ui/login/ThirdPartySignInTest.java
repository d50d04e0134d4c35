/*
 * Tests WeChat sign-in. Installing WeChat means registering a package named com.tencent.mm, and a
 * WeChat account is signed in by setting a user map on UMShareAPI. Without WeChat a toast appears;
 * with it but without an account, nothing happens. A new account reaches PlatformActivity and is
 * bound to a mobile either by SMS code (BindRegisterActivity) or by that mobile's password
 * (NowBindActivity). The same openid then signs in with no mobile at all. The last test starts
 * WXEntryActivity as WeChat would, with a cancelled and then a successful response.
 */
package com.selvanor.zhifu.loan.ui.login;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static com.selvanor.zhifu.loan.ui.login.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.selvanor.zhifu.loan.AppTestSupport;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.wxapi.WXEntryActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {
    private static final String MOBILE = "13800000031";
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        server.store.addUser(MOBILE, "secret1");
        MyApplication.logout();
        // The signed-in WeChat user is cleared here and again in tearDown, because it is set on
        // UMShareAPI itself and would otherwise reach the next test.
        UMShareAPI.setSignedInUser(SHARE_MEDIA.WEIXIN, null);
    }

    @After
    public void tearDown() {
        UMShareAPI.setSignedInUser(SHARE_MEDIA.WEIXIN, null);
        server.stop();
    }

    private static void installWeChat() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        // A bare PackageInfo with WeChat's package name is enough for the app to treat WeChat as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    private static void signInToWeChat(String openid) {
        Map<String, String> user = new HashMap<>();
        user.put("openid", openid);
        user.put("nickname", "车友小王");
        // An empty avatar URL keeps the test from loading any image.
        user.put("headimgurl", "");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.WEIXIN, user);
    }

    private static LoginActivity tapWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.btn_login_weixin);
        return login;
    }

    @Test
    public void withoutWeChatOrASignedInAccountTheLoginScreenStays() {
        LoginActivity login = tapWeChat();
        // The toast is read with no wait, so the not-installed check happens during the tap.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        tap(login, R.id.btn_login_weixin);
        // With WeChat installed but no account signed in, the tap starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.isLogin());
    }

    @Test
    public void accountHandedInIsBoundToAMobileBySmsCodeThenSignsInAtOnce() throws Exception {
        installWeChat();
        signInToWeChat("wx-openid-1");
        LoginActivity login = tapWeChat();
        // peek leaves the started activity queued, so openNext can still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        PlatformActivity platform = openNext(login);
        assertTrue(texts(platform).contains("车友小王"));
        tap(platform, R.id.btn_platform_register);
        BindRegisterActivity bind = openNext(platform);
        type(bind, R.id.editPhone, MOBILE);
        tap(bind, R.id.getcode);
        waitUntil(() -> server.lastSmsCode(MOBILE) != null);
        // A code sure to differ from the one sent, chosen as in the other SMS tests.
        type(bind, R.id.editPhoneCode, "000000".equals(server.lastSmsCode(MOBILE)) ? "111111" : "000000");
        tap(bind, R.id.btn_login);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogin());
        type(bind, R.id.editPhoneCode, server.lastSmsCode(MOBILE));
        tap(bind, R.id.btn_login);
        waitUntil(MyApplication::isLogin);
        assertEquals(server.store.user(MOBILE).token, MyApplication.token);

        MyApplication.logout(); // the bound WeChat account now signs in without a mobile
        LoginActivity again = tapWeChat();
        waitUntil(MyApplication::isLogin);
        assertEquals(server.store.user(MOBILE).token, MyApplication.token);
        // A WeChat sign-in goes on to the gesture edit screen, as a password login does.
        assertEquals(GesturePwdEditActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void platformBindButtonTakesTheAccountPasswordAndRefusesAWrongOne() throws Exception {
        installWeChat();
        signInToWeChat("wx-openid-2");
        LoginActivity login = tapWeChat();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        PlatformActivity platform = openNext(login);
        tap(platform, R.id.btn_platform_bind);
        NowBindActivity bind = openNext(platform);
        type(bind, R.id.edt_bind_account, MOBILE);
        // A wrong password for an existing mobile must be refused before the right one binds the
        // account.
        type(bind, R.id.edt_bind_psw, "secret2");
        tap(bind, R.id.btn_bind_bind);
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.isLogin());
        type(bind, R.id.edt_bind_psw, "secret1");
        tap(bind, R.id.btn_bind_bind);
        waitUntil(MyApplication::isLogin);

        MyApplication.logout();
        // A different openid from the previous test, now bound by password, also signs in directly
        // on the next tap.
        tapWeChat();
        waitUntil(MyApplication::isLogin);
        assertEquals(server.store.user(MOBILE).token, MyApplication.token);
    }

    @Test
    public void weChatsResponseOpensWXBackLoginWhereTheAccountSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The intent names the package's .wxapi.WXEntryActivity by class name, as an outside app
        // has to, and carries WeChat's command type and error-code extras.
        Intent resp = new Intent().setClassName(login.getPackageName(), login.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_baseresp_errcode", -2); // as WeChat starts it: cancelled
        // The activity must be exported, or WeChat could not start it.
        assertTrue(login.getPackageManager().resolveActivity(resp, 0).activityInfo.exported);
        // A cancelled response (error code -2) finishes the entry activity and leaves the login
        // screen untouched.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, resp).setup().get().isFinishing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The same intent, now with error code 0, stands for a successful WeChat response.
        resp.putExtra("_wxapi_baseresp_errcode", 0); // signed in
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, resp).setup().get().isFinishing());
        // On success the login screen finishes and starts WXBackLoginActivity, where a mobile and
        // password still sign the user in.
        assertTrue(login.isFinishing());
        WXBackLoginActivity back = openNext(login);
        type(back, R.id.et_login_userName, MOBILE);
        type(back, R.id.et_login_pwd, "secret1");
        tap(back, R.id.btn_login);
        waitUntil(MyApplication::isLogin);
        assertEquals(server.store.user(MOBILE).token, MyApplication.token);
    }
}
