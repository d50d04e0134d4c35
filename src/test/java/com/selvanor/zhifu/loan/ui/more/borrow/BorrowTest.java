/*
 * Exercises the borrow form against a local lending server: requesting an SMS code, the 60-second
 * countdown, refusal of a wrong code, and the request row the server records on success. The guest
 * test types a name. Member tests log in first and expect the name row hidden, with the recorded
 * name taken from the server at login, from MyApplication.realname, or from the stored value. Each
 * test starts logged out. Recorded rows are read from server.store.borrowRequests as string arrays
 * of mobile, name, amount and car option.
 */
package com.selvanor.zhifu.loan.ui.more.borrow;

import static com.selvanor.zhifu.loan.AppTestSupport.login;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class BorrowTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        // The session lives in static fields, so it is cleared before each test starts the server.
        MyApplication.logout();
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(BorrowActivity b, int id, String text) {
        ((EditText) b.findViewById(id)).setText(text);
    }

    /**
     * Taps the code button, waits for the toast naming this mobile, then reads the code the server
     * recorded for that number, so the test never has to guess it.
     */
    private String requestCode(BorrowActivity b, String mobile) {
        tap(b, R.id.getcode);
        waitUntil(() -> ("验证码已发送至" + mobile).equals(ShadowToast.getTextOfLatestToast()));
        return server.lastSmsCode(mobile);
    }

    @Test
    public void guestApplicationWithWrongCodeRefusedThenRecorded() {
        BorrowActivity b = Robolectric.buildActivity(BorrowActivity.class).setup().get();
        type(b, R.id.editName, "张三");
        type(b, R.id.editPhone, "13700137000");
        String code = requestCode(b, "13700137000");
        TextView getCode = b.findViewById(R.id.getcode);
        // The countdown starts at 60 seconds. Advancing the main looper's clock by 60 seconds
        // brings the button back to its request label.
        assertEquals("60秒", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        type(b, R.id.editNum, "50000");
        tap(b, R.id.rbt_no_car);
        // Picks a code certain to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(b, R.id.editPhoneCode, code.equals("000000") ? "111111" : "000000");
        tap(b, R.id.loan_btn_confirm_submit);
        // Expects the failure toast first and then the reason as the latest toast. The server must
        // hold no request after the refusal.
        waitUntil(() -> ShadowToast.showedToast("借款失败"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.borrowRequests.isEmpty());

        // Retypes the right code in the same activity, keeping the other fields. Finishing is the
        // sign of success.
        type(b, R.id.editPhoneCode, code);
        tap(b, R.id.loan_btn_confirm_submit);
        waitUntil(b::isFinishing);
        // With the no-car option tapped, the row records 无 as its fourth field.
        assertArrayEquals(new String[]{"13700137000", "张三", "50000", "无"}, server.store.borrowRequests.get(0));
    }

    @Test
    public void verifiedMemberAppliesUnderTheRealNameFromTheServer() {
        // The real name is set on the server before login, so the login response carries it.
        server.store.addUser("13600136000", "secret1").realname = "李四";
        login(server, "13600136000", "secret1");
        assertArrayEquals(new String[]{"13600136000", "李四", "80000", "车"}, applyWithoutTypingAName("13600136000", "80000"));
    }

    @Test
    public void memberVerifiedAfterLoginAppliesUnderTheNameTheHomeTabLearnt() {
        login(server, "13500135000", "secret1");           // not yet verified: the login stores an empty real name
        server.store.user("13500135000").realname = "王五"; // verified since
        MyApplication.realname = "王五";                     // as the home tab's member info sets it
        assertArrayEquals(new String[]{"13500135000", "王五", "60000", "车"}, applyWithoutTypingAName("13500135000", "60000"));
    }

    @Test
    public void verifiedMemberWhoseNameIsOnlyStoredAppliesUnderIt() {
        server.store.addUser("13400134000", "secret1").realname = "赵六";
        login(server, "13400134000", "secret1");
        MyApplication.realname = "";                        // the stored "realName" still holds 赵六
        assertArrayEquals(new String[]{"13400134000", "赵六", "70000", "车"}, applyWithoutTypingAName("13400134000", "70000"));
    }

    /** The name row is hidden for a verified member; the request the server got is returned. */
    private String[] applyWithoutTypingAName(String mobile, String amount) {
        BorrowActivity b = Robolectric.buildActivity(BorrowActivity.class).setup().get();
        // The name row is GONE for these members, so only mobile, code and amount are typed. With
        // no car option tapped, the row records 车.
        assertEquals(View.GONE, b.findViewById(R.id.ll_realname).getVisibility());
        type(b, R.id.editPhone, mobile);
        type(b, R.id.editPhoneCode, requestCode(b, mobile));
        type(b, R.id.editNum, amount);
        tap(b, R.id.loan_btn_confirm_submit);
        waitUntil(b::isFinishing);
        // Each test makes only one request against a new server, so get(0) is this one.
        return server.store.borrowRequests.get(0);
    }
}
