/*
 * Loads the frequently asked questions from a local server and checks that tapping a question
 * opens FrequentlyquestionActivity with that question's answer.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tapRow;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class ProblemTest {
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        MyApplication.logout();
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void questionsListedAndOneOpensWithItsAnswer() throws Exception {
        ProblemActivity problems = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        // Waits on one question as a sign the list has arrived, then taps a different row from the
        // same list.
        waitUntil(() -> texts(problems).contains("提现多久到账？"));
        tapRow(problems, "如何投资？", R.id.ll_problem);
        FrequentlyquestionActivity answer = openNext(problems);
        // Read without waiting, so the answer text must be on screen as soon as the activity is
        // built.
        assertTrue(texts(answer).contains("实名认证并充值后，在投资页选择项目投资。"));
    }
}
