/*
 * Loads the news screen, which shows notices first; media reports appear only after the media tab
 * is tapped. Switching back to notices and tapping a row opens NewsDetailActivity, which must show
 * the same title. Each test starts logged out against a new local server.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import static com.selvanor.zhifu.loan.AppTestSupport.openNext;
import static com.selvanor.zhifu.loan.AppTestSupport.startServer;
import static com.selvanor.zhifu.loan.AppTestSupport.tap;
import static com.selvanor.zhifu.loan.AppTestSupport.tapRow;
import static com.selvanor.zhifu.loan.AppTestSupport.texts;
import static com.selvanor.zhifu.loan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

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
public class NewsTest {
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
    public void noticesThenMediaListedAndANoticeOpensItsDetail() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitUntil(() -> texts(news).contains("平台上线公告"));
        // Checked after the notices have loaded, so it shows the media list is not displayed
        // alongside them.
        assertFalse(texts(news).contains("媒体报道：汽车金融新模式"));
        tap(news, R.id.news_info_media);
        waitUntil(() -> texts(news).contains("媒体报道：汽车金融新模式"));

        tap(news, R.id.news_info_notice);
        // The notice list is shown again after switching back, so the test waits for a notice
        // before tapping it.
        waitUntil(() -> texts(news).contains("系统维护通知"));
        tapRow(news, "系统维护通知", R.id.ll_news_item_parent);
        NewsDetailActivity detail = openNext(news);
        // The detail title arrives after the screen opens, so the test waits for it.
        waitUntil(() -> texts(detail).contains("系统维护通知"));
    }
}
