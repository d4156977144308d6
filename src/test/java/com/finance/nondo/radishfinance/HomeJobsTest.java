/*
 * Robolectric tests that tap home feed items and check which screen the app asks to start, reading
 * the queued Intent and its extras rather than launching that screen. home() waits for a module
 * title so the feed has loaded. opened() takes the next queued intent and checks its class, and
 * tap() pairs a text click with that check, so each tap is checked against its own intent. Tests
 * that change home or analysis entries in the store undo the change in finally. Page fetching,
 * sharing and the visible-refresh-layout lookup come from CourseTest.
 */
package com.finance.nondo.radishfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.ac.CourseDetalisAc;
import com.finance.nondo.radishfinance.ac.InfomationDetailsAc;
import com.finance.nondo.radishfinance.ac.LoginAc;
import com.finance.nondo.radishfinance.ac.MainAc;
import com.finance.nondo.radishfinance.ac.MoreListAc;
import com.finance.nondo.radishfinance.ac.MyNewsAc;
import com.finance.nondo.radishfinance.ac.NewVideoPlayerAc;
import com.finance.nondo.radishfinance.ac.SearchAc;
import com.finance.nondo.radishfinance.ac.WebViewAc;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The Home feed's jobs: promoted items by type, a module's "more", messages, search, refresh; the link and list they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static MainAc home() {
        MainAc main = Screens.startMain();
        // This module title is on the feed, so its arrival means the home request has been
        // answered.
        Screens.waitForText(main, "研究所精选");
        return main;
    }

    /** The screen the tap asked for, checked by class. */
    private static Intent opened(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so the next tap in the same
        // test is checked against its own intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened for " + expected.getSimpleName(), intent);
        // Compares class names from the intent's component, so only explicit intents pass.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent tap(MainAc main, String text, Class<?> expected) {
        Screens.click(main, text);
        return opened(main, expected);
    }

    @Test
    public void bannerSlidesOpenACourseAnArticleAndALink() {
        MainAc main = home();
        Banner banner = main.findViewById(R.id.banner);
        // The three banner children open, in order, a course, an article and an outside page.
        banner.getChildAt(0).performClick();
        assertEquals(1, opened(main, CourseDetalisAc.class).getIntExtra("course_id", 0));
        banner.getChildAt(1).performClick();
        assertEquals(1, opened(main, InfomationDetailsAc.class).getIntExtra("id", 0));
        banner.getChildAt(2).performClick();
        assertEquals("https://www.finance-app.example/wap/app/analysis/info?id=2&pc=1", opened(main, WebViewAc.class).getStringExtra("url"));
    }

    @Test
    public void iconsOpenAListACourseAndAVideo() {
        MainAc main = home();
        // searchTypeId is passed as a string, so it is compared with "1" rather than a number.
        assertEquals("1", tap(main, "大咖论市", MoreListAc.class).getStringExtra("searchTypeId"));
        assertEquals(2, tap(main, "精品课程", CourseDetalisAc.class).getIntExtra("course_id", 0));
        Intent video = tap(main, "视频课堂", NewVideoPlayerAc.class);
        assertEquals(1, video.getIntExtra("course_id", 0));
        // The atc extra holds the video id the player is to play.
        assertEquals("vid-0001", video.getStringExtra("atc"));
    }

    @Test
    public void educationRowsOpenACourseAndAVideo() {
        MainAc main = home();
        assertEquals(1, tap(main, "股市入门十讲", CourseDetalisAc.class).getIntExtra("course_id", 0));
        assertEquals("vid-0003", tap(main, "K线基础", NewVideoPlayerAc.class).getStringExtra("atc"));
    }

    @Test
    public void customerRowsOfEachStyleOpenTheirItems() {
        MainAc main = home();
        assertEquals(2, tap(main, "K线形态精讲", CourseDetalisAc.class).getIntExtra("course_id", 0));
        assertEquals("vid-0005", tap(main, "好公司的标准", NewVideoPlayerAc.class).getStringExtra("atc"));
        // This customer row passes the course id to the player rather than a video id.
        assertEquals(7, tap(main, "定投的节奏", NewVideoPlayerAc.class).getIntExtra("course_id", 0));
        assertEquals(3, tap(main, "低估值蓝筹怎么选", InfomationDetailsAc.class).getIntExtra("id", 0));
    }

    @Test
    public void modulesMoreOpensTheirTargets() {
        MainAc main = home();
        // The module header's more opens course 1, while the notice's more opens list type 4.
        main.findViewById(R.id.title_more).performClick();
        assertEquals(1, opened(main, CourseDetalisAc.class).getIntExtra("course_id", 0));
        main.findViewById(R.id.notice_more).performClick();
        assertEquals("4", opened(main, MoreListAc.class).getStringExtra("searchTypeId"));
        assertEquals(4, tap(main, "精选课程", CourseDetalisAc.class).getIntExtra("course_id", 0));
        assertEquals(1, tap(main, "热门视频", CourseDetalisAc.class).getIntExtra("course_id", 0));
        // The list screen is given the module's title as its own title.
        assertEquals("研究所精选", tap(main, "研究所精选", MoreListAc.class).getStringExtra("title"));
    }

    @Test
    public void messagesOpenForALoggedInUser() {
        Screens.login(CourseTest.USER1);
        MainAc main = home();
        // With USER1 logged in, the message icon opens the message screen directly.
        main.findViewById(R.id.sys_icon_layout).performClick();
        opened(main, MyNewsAc.class);
    }

    @Test
    public void messagesAskForLogin() {
        MainAc main = home();
        main.findViewById(R.id.sys_icon_layout).performClick();
        // Without login the toast comes first, then the login screen is asked for.
        Screens.waitForToast("请登录！");
        opened(main, LoginAc.class);
    }

    @Test
    public void searchBarOpensSearch() {
        MainAc main = home();
        main.findViewById(R.id.search_layout).performClick();
        opened(main, SearchAc.class);
    }

    @Test
    public void pullDownReloadsTheFeedAlsoAfterAFailedPull() {
        // Home module 3, taken before the feed loads, is the entry whose title is edited below.
        // finally puts back the seeded title.
        JSONObject education = Backend.store().home().getJSONObject(3);
        MainAc main = home();
        View layout = CourseTest.shown(main.getWindow().getDecorView(), R.id.refreshLayout);
        try {
            // Only the next home request fails, so the second pull is answered.
            Backend.start().failNext("/api/app/home", 50000, "服务繁忙");
            Screens.pull(layout, true);
            Screens.waitForToast("服务繁忙");
            education.put("title", "金融课堂");
            Screens.pull(layout, true);
            // The edited title shows only if the feed reloads after the failed pull.
            Screens.waitForText(main, "金融课堂");
        } finally {
            education.put("title", "金融教育");
        }
    }

    @Test
    public void leavingHomeStopsTheTickerAndDropsALateReply() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions thrown on any thread. A reply reaching the destroyed screen would
        // show up here instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Backend.start();
            ActivityController<MainAc> controller = Robolectric.buildActivity(MainAc.class).setup();
            MainAc main = controller.get();
            Screens.waitForText(main, "研究所精选");
            TextView notice = main.findViewById(R.id.notice_text);
            synchronized (Backend.store()) { // the server answers the pull once home is gone
                Screens.pull(CourseTest.shown(main.getWindow().getDecorView(), R.id.refreshLayout), true);
                // Destroyed while the store is locked, so the backend can answer the pull only
                // after the screen is gone.
                controller.pause().stop().destroy();
            }
            // Gives the late reply time to arrive once the lock is released.
            Thread.sleep(500);
            String shown = notice.getText().toString();
            // Four seconds on the main looper give the notice ticker time to change the text if it
            // were still running. Equal text means it stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(shown, notice.getText().toString());
            // "[]" is how an empty list prints, so any crash fails the test with its exception
            // shown.
            assertEquals("[]", crashes.toString());
        } finally {
            // Restores the earlier handler so later tests keep normal crash reporting.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void articleAndVideoPagesLeaveAPlainAlertToThePage() {
        for (WebView web : new WebView[] {CourseTest.article().findViewById(R.id.myWebview), CourseTest.player().findViewById(R.id.new_web)}) {
            // A false return means the app does not handle an alert it does not recognise and
            // leaves it to the WebView, on both page kinds.
            assertFalse(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "已收藏", new JsResult(r -> { })));
        }
    }

    @Test
    public void linkedPageLoadsAndShares() throws Exception {
        MainAc main = home();
        ((Banner) main.findViewById(R.id.banner)).getChildAt(2).performClick();
        WebViewAc web = Screens.next(main, WebViewAc.class);
        Screens.waitForText(web, "消费板块的长期逻辑");
        WebView view = web.findViewById(R.id.myWebview);
        assertEquals("https://www.finance-app.example/wap/app/analysis/info?id=2&pc=1", shadowOf(view).getLastLoadedUrl());
        // The linked page's HTML is fetched again from the URL the WebView loaded.
        assertTrue(CourseTest.page(view).contains("<h2>消费板块的长期逻辑</h2>"));
        web.findViewById(R.id.right_btn).performClick();
        CourseTest.shareOnFirst();
        Screens.waitForToast("分享成功");
    }

    @Test
    public void moreListPagesAndSaysWhenNoMore() {
        MainAc main = home();
        Screens.click(main, "大咖论市");
        MoreListAc more = Screens.next(main, MoreListAc.class);
        Screens.waitForText(more, "消费板块的长期逻辑");
        Screens.waitForText(more, "大盘震荡，如何布局下半年");
        View layout = more.findViewById(R.id.refreshLayout);
        Screens.pull(layout, false);
        // Both seeded items of this list fit on one page, so pulling up brings the no-more toast.
        Screens.waitForToast("没更多了数据哦！");
        com.alibaba.fastjson.JSONArray comments = Backend.store().byId("analyses", 2).getJSONArray("comments");
        try {
            // One comment added to analysis 2 must show as its comment count once the list is
            // refreshed.
            comments.add(JSONObject.parseObject("{\"userId\": 1, \"body\": \"好\", \"time\": \"2024-05-12 10:00:00\"}"));
            Screens.pull(layout, true);
            Screens.waitForText(more, "2024-05-12 09:30   1 评论");
        } finally {
            // Empties the comment list again so later tests see the analysis without this comment.
            comments.clear();
        }
        Screens.click(more, "消费板块的长期逻辑");
        // Tapping the item opens analysis 2.
        assertEquals(2, opened(more, InfomationDetailsAc.class).getIntExtra("id", 0));
    }

    @Test
    public void moreListWhoseFirstPageFailedLoadsItOnPullUp() {
        com.alibaba.fastjson.JSONArray analyses = Backend.store().analyses();
        int seeded = analyses.size();
        for (int i = 0; i < 9; i++) {
            // Adds the same object nine more times rather than copies, so the list grows to a
            // second page without new content.
            analyses.add(analyses.getJSONObject(0)); // 11 in 大咖论市: a second page
        }
        try {
            MainAc main = home();
            Backend.start().failNext("/api/app/analysis/list", 50000, "服务繁忙");
            Screens.click(main, "大咖论市");
            MoreListAc more = Screens.next(main, MoreListAc.class);
            Screens.waitForToast("服务繁忙");
            // With the first page failed, pulling up must load page 1 rather than page 2.
            Screens.pull(more.findViewById(R.id.refreshLayout), false);
            Screens.waitForText(more, "消费板块的长期逻辑");
        } finally {
            // Removes only what this test added, keeping the seeded items and their order.
            analyses.subList(seeded, analyses.size()).clear();
        }
    }
}
