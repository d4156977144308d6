/*
 * Robolectric tests that drive the course tab, course details, video player, article and search
 * screens against the in-process Backend, whose store they read and change directly. Static
 * helpers (courseTab, course, playerAsked, player, article, search) open a screen and wait for
 * known seeded text before a test acts. Assertions read queued intents, view child counts, toasts
 * and the store itself. Purchases are reset before each test and courses with ids from 100 are
 * removed after it, and tests that edit other store entries undo them in finally blocks.
 * Robolectric runs no page script, so WebView pages are fetched again over HTTP and their
 * data-alert attributes are fed to the app's WebChromeClient.
 */
package com.finance.nondo.radishfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.ac.CourseDetalisAc;
import com.finance.nondo.radishfinance.ac.CourseTuiJian;
import com.finance.nondo.radishfinance.ac.InfomationDetailsAc;
import com.finance.nondo.radishfinance.ac.LoginAc;
import com.finance.nondo.radishfinance.ac.MainAc;
import com.finance.nondo.radishfinance.ac.NewVideoPlayerAc;
import com.finance.nondo.radishfinance.ac.SearchAc;
import com.finance.nondo.radishfinance.ac.SeeImgsAc;
import com.finance.nondo.radishfinance.ac.TWInfoAc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The 课程 tab and the course screens: courses, sections, subscription, video, articles, search. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    static final String USER1 = "13800000001"; // bought course 2 (K线形态精讲)
    static final String USER2 = "13900000002"; // bought nothing

    /**
     * Runs before every test, because the subscribe and share-to-unlock tests add course ids to
     * USER2's list and later tests expect each user's list as seeded.
     */
    @Before
    public void purchasesAsSeeded() {
        // parseArray builds a new array, so ids added to an earlier list by another test do not
        // carry over.
        Backend.store().user(USER1).put("bought", JSONArray.parseArray("[2]"));
        Backend.store().user(USER2).put("bought", new JSONArray());
    }

    /**
     * Runs even when a test fails, so the copies a test adds never grow the paged lists of the
     * next test.
     */
    @After
    public void dropCopies() {
        // Only ids at or above 100 are removed, and addCopies starts numbering there. The cast is
        // needed because courses() yields plain elements.
        Backend.store().courses().removeIf(c -> ((JSONObject) c).getIntValue("id") >= 100);
    }

    /** Adds copies of a seed course, older than the seed's, named prefix + 0, 1, ... (ids from 100). */
    static void addCopies(int id, String prefix, int count) {
        // Copy i gets id 100 + i and the name and description prefix + i. So addCopies(4, "附加课程",
        // 6) adds ids 100 to 105, named 附加课程0 to 附加课程5.
        for (int i = 0; i < count; i++) {
            // Cloned so the id, name and date set below go on the new entry and not on the seed
            // course that byId returned.
            JSONObject extra = (JSONObject) Backend.store().byId("courses", id).clone();
            extra.put("id", 100 + i);
            extra.put("name", prefix + i);
            extra.put("description", prefix + i);
            // The day is built as "0" + (i + 1), so it keeps two digits only while count is at
            // most 9. Copy 0 gets the earliest day and so sorts last among the copies.
            extra.put("createDate", "2023-01-0" + (i + 1) + " 10:00:00");
            Backend.store().courses().add(extra);
        }
    }

    // ---- helpers (also used by HomeJobsTest and AccountTest)

    static MainAc courseTab() {
        MainAc main = Screens.startMain();
        main.findViewById(R.id.tab_course).performClick();
        // This course title is on the tab, so waiting for it means the list request has been
        // answered before the caller acts.
        Screens.waitForText(main, "价值投资实战");
        return main;
    }

    /** The shown view with this id (tabs hide the others' views). */
    static View shown(View view, int id) {
        // Any invisible view ends the search of its whole subtree, so views on a hidden tab are
        // never returned even when they share the id.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // The search is depth-first in child order and returns the first visible match. The
        // instanceof check in the loop condition ends the loop at once for a leaf view.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitForView(Activity activity, int id, int visibility) {
        // findViewById runs on every poll, so the id must exist in the activity's layout or
        // getVisibility is called on null.
        Screens.waitFor("view visibility", () -> activity.findViewById(id).getVisibility() == visibility);
    }

    /** What the renderer gets for the page the WebView loaded last. */
    static String page(WebView web) throws Exception {
        // The shadow WebView only records the last URL, so the HTML is requested again from the
        // backend.
        return fetch(shadowOf(web).getLastLoadedUrl());
    }

    static String fetch(String url) throws Exception {
        // try-with-resources closes the Response once the body has been read in full. A new
        // OkHttpClient is built on each call.
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return reply.body().string();
        }
    }

    /** The page's alert() (its first data-alert holding this text), as the renderer hands it to the app. */
    static void alert(WebView web, String holding) throws Exception {
        // The pattern captures single-quoted attribute values, so a page must encode any
        // apostrophe in a message as &#39; or the capture ends early.
        Matcher m = Pattern.compile("data-alert='([^']*)'").matcher(page(web));
        while (m.find()) {
            // &amp; is undone last, so "&amp;lt;" becomes "&lt;" and not "<". Each entity is
            // decoded only once.
            String message = m.group(1).replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&amp;", "&");
            // A plain contains check, so the first data-alert whose decoded text holds the key
            // wins. For example, "images" selects the picture alert and "sectionId" the comment
            // alert.
            if (message.contains(holding)) {
                // Calls the app's own chrome client as the WebView would. The JsResult listener
                // does nothing, since the test checks only what the app does next.
                shadowOf(web).getWebChromeClient().onJsAlert(web, "", message, new JsResult(r -> { }));
                Screens.waitFor("alert handled", () -> true);
                return;
            }
        }
        // Fails the test when no data-alert on the page holds the text, rather than returning with
        // nothing opened.
        fail("the page raises no alert with " + holding);
    }

    /** Types into the reply dialog and sends. */
    static void reply(String text) {
        // Takes the most recently shown dialog, so the reply dialog must be the last one opened
        // when this is called.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reply_edit)).setText(text);
        dialog.findViewById(R.id.reply_send).performClick();
    }

    /** Picks the first platform of the share sheet. */
    static void shareOnFirst() {
        // The share sheet opens after the tap has been handled, so this polls until it is both
        // created and showing before clicking.
        Screens.waitFor("share sheet", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 0 is the first platform in the sheet. The tests then wait for the toast that this
        // choice leads to.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    static CourseDetalisAc course(String name, String teacher) {
        MainAc main = courseTab();
        Screens.click(main, name);
        // Screens.next takes the activity that main asked to start, so the course title must be on
        // the course tab for the click to find it.
        CourseDetalisAc detail = Screens.next(main, CourseDetalisAc.class);
        // The teacher's name is waited for as a sign that the course info request has been
        // answered.
        Screens.waitForText(detail, teacher);
        return detail;
    }

    static MainAc playerAsked() {
        // Logs in as USER1, whose seeded purchase covers the course this video section belongs to.
        Screens.login(USER1);
        MainAc main = Screens.startMain();
        Screens.click(main, "K线基础"); // home education row, type 20: section 3 of the bought course 2
        // Returns with the player intent still queued. player() launches it through Screens.next,
        // while closingThePlayerReleasesItAndItsPage builds it with its own controller to drive
        // the lifecycle.
        return main;
    }

    static NewVideoPlayerAc player() {
        return Screens.next(playerAsked(), NewVideoPlayerAc.class);
    }

    static InfomationDetailsAc article() {
        // No login here, so callers that need an author for a comment log in first.
        MainAc main = Screens.startMain();
        Screens.click(main, "低估值蓝筹怎么选"); // home research row, type 11: analysis 3
        return Screens.next(main, InfomationDetailsAc.class);
    }

    static SearchAc search(String keyword) {
        MainAc main = courseTab();
        // The head's left button opens search from the course tab.
        main.findViewById(R.id.left_btn_head).performClick();
        SearchAc search = Screens.next(main, SearchAc.class);
        ((EditText) search.findViewById(R.id.search_src_text)).setText(keyword);
        return search;
    }

    // ---- 课程 tab

    @Test
    public void courseTabShowsNewCoursesAndGuessYouLike() {
        MainAc main = courseTab();
        // recommended courses in the grid, every course in "猜你喜欢" (基金定投指南 is not recommended)
        Screens.waitForText(main, "基金定投指南");
        // The grid has three children, one per recommended course, while the list below holds all
        // five courses.
        assertEquals(3, ((android.view.ViewGroup) main.findViewById(R.id.today_buy)).getChildCount());
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.guess_u_like)).getChildCount());
    }

    @Test
    public void aFailedCourseListClosesTheLoadingDialog() {
        MainAc main = Screens.startMain();
        // Makes only the next course list request fail with code 50000, so the tap below receives
        // that error.
        Backend.start().failNext("/api/app/course/list", 50000, "服务器错误");
        main.findViewById(R.id.tab_course).performClick();
        Screens.waitForToast("服务器错误");
        // The error toast has been shown, and the loading dialog opened for the request must be
        // closed by then.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The store's drop switch is turned on for the list endpoint, and finally turns it off
        // again even if the wait times out, so later tests get normal replies.
        Backend.start().drop("/api/app/course/list", true);
        try {
            Screens.click(main, "最新课程");
            Screens.waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.start().drop("/api/app/course/list", false);
        }
    }

    @Test
    public void aNewsPageThatFailedComesWithTheNextPull() {
        // Nine copies of seed item 9 make 11 news items. The oldest copy, 附加资讯0, is alone on page
        // 2.
        addCopies(9, "附加资讯", 9); // 11 news items: a second page of one
        MainAc main = courseTab();
        Screens.click(main, "资讯");
        // 附加资讯1 is on page 1, so the first page has loaded before the pull.
        Screens.waitForText(main, "附加资讯1");
        View layout = shown(main.getWindow().getDecorView(), R.id.refreshLayout);
        Backend.start().drop("/api/app/course/list", true);
        try {
            // Pulls up to load more while the switch is on. The footer must still close.
            Screens.pull(layout, false);
            Screens.waitFor("footer closed", () -> Screens.find(layout, "正在加载...") == null);
        } finally {
            Backend.start().drop("/api/app/course/list", false);
        }
        // With replies back on, pulling again brings the page that failed. So the page number was
        // not moved on by the failed load.
        Screens.pull(layout, false);
        Screens.waitForText(main, "附加资讯0");
    }

    @Test
    public void openingACourseShowsItsDetailsAndPrice() {
        CourseDetalisAc detail = course("价值投资实战", "王强");
        for (String text : new String[] {"用财务指标挑选好公司", "王强：用财务指标挑选好公司。", "¥199.00", "立即订阅"}) {
            Screens.waitForText(detail, text);
        }
    }

    @Test
    public void newsListsRecommendedItemsAndSaysWhenNoMoreAndOpensAgainFromTheFirstPage() {
        MainAc main = courseTab();
        Screens.click(main, "资讯");
        Screens.waitForText(main, "锂电、光伏个股午后拉升，板块涨幅居前");
        Screens.waitForText(main, "央行宣布下调金融机构存款准备金率0.25个百分点");
        // With only the seeded news items there is no page 2, so pulling up brings the no-more
        // toast.
        Screens.pull(shown(main.getWindow().getDecorView(), R.id.refreshLayout), false);
        Screens.waitForToast("没有更多了！");
        JSONObject news = Backend.store().byId("courses", 9);
        try {
            // Edits the stored item, then leaves the tab and comes back. The new text shows only
            // if the list is loaded again from page 1 and not kept from before.
            news.put("description", "央行宣布降准");
            Screens.click(main, "最新课程");
            Screens.click(main, "资讯");
            Screens.waitForText(main, "央行宣布降准");
        } finally {
            news.put("description", "央行宣布下调金融机构存款准备金率0.25个百分点");
        }
    }

    @Test
    public void newsItemOpensItsArticle() throws Exception {
        MainAc main = courseTab();
        Screens.click(main, "资讯");
        Screens.click(main, "央行宣布下调金融机构存款准备金率0.25个百分点");
        InfomationDetailsAc info = Screens.next(main, InfomationDetailsAc.class);
        WebView web = info.findViewById(R.id.myWebview);
        // The article opens for news id 9 with pc=1, and the test then checks the fetched page for
        // its headline.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/wap/app/analysis/info?token=&id=9&pc=1"));
        assertTrue(page(web).contains("<h2>央行下调存款准备金率</h2>"));
    }

    @Test
    public void boughtTabShowsTheUsersCourses() {
        Screens.login(USER1);
        MainAc main = courseTab();
        Screens.click(main, "已购");
        // USER1's seeded purchase list holds only course 2, so the bought grid shows exactly one
        // item.
        Screens.waitFor("bought grid", () -> ((android.view.ViewGroup) main.findViewById(R.id.buied_recyclerview)).getChildCount() == 1);
        Screens.click(main, "K线形态精讲");
        // Tapping the item asks for the course screen with course_id 2.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("course_id", 0));
    }

    @Test
    public void boughtTabAsksForLogin() {
        MainAc main = courseTab();
        Screens.click(main, "已购");
        // Polls because the login screen is asked for after the tab's check runs. peek leaves the
        // intent queued for the assertion below.
        Screens.waitFor("login", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginAc.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allCoursesRefreshAndLoadMorePages() {
        // Six copies of course 4 give 11 courses. With 10 to a page, 附加课程0, the oldest copy, is
        // the only item on page 2.
        addCopies(4, "附加课程", 6); // 11 courses: a second page of one
        MainAc main = courseTab();
        Screens.click(main, "课程推荐 >");
        CourseTuiJian all = Screens.next(main, CourseTuiJian.class);
        Screens.waitForText(all, "附加课程1");
        View list = all.findViewById(R.id.course_tuijian_recyclerview);
        // Page 1 fills the list with 10 children.
        assertEquals(10, ((android.view.ViewGroup) list).getChildCount());
        // A pull with false loads more: the list grows by the single item on page 2, to 11.
        Screens.pull(all.findViewById(R.id.refreshLayout), false);
        Screens.waitForText(all, "附加课程0");
        assertEquals(11, ((android.view.ViewGroup) list).getChildCount());
        // A pull with true refreshes: the list drops back to page 1's 10 items.
        Screens.pull(all.findViewById(R.id.refreshLayout), true);
        Screens.waitFor("page 1 again", () -> ((android.view.ViewGroup) list).getChildCount() == 10);
        Screens.click(all, "财报分析入门");
        // 财报分析入门 opens course 5.
        assertEquals(5, shadowOf(all).getNextStartedActivity().getIntExtra("course_id", 0));
    }

    @Test
    public void allCoursesAfterAFailedFirstLoadComeWithARefresh() {
        MainAc main = courseTab();
        Screens.waitForText(main, "基金定投指南");
        Backend.start().failNext("/api/app/course/list", 50000, "服务器错误");
        Screens.click(main, "课程推荐 >");
        CourseTuiJian all = Screens.next(main, CourseTuiJian.class);
        Screens.waitForToast("服务器错误");
        // Pulling up before any page has loaded must not break the list, so the refresh that
        // follows can fill it.
        Screens.pull(all.findViewById(R.id.refreshLayout), false); // nothing to add to yet
        Screens.pull(all.findViewById(R.id.refreshLayout), true);
        Screens.waitForText(all, "财报分析入门");
    }

    // ---- course details

    @Test
    public void aCourseThatFailedToLoadShowsWhyAndSharesNothing() {
        MainAc main = courseTab();
        // Course 3 is 价值投资实战, the course clicked below, so only its info request fails.
        Backend.start().failNext("/api/app/course/info/3", 50000, "服务器错误");
        Screens.click(main, "价值投资实战");
        CourseDetalisAc detail = Screens.next(main, CourseDetalisAc.class);
        Screens.waitForToast("服务器错误");
        // The test passes if this click throws nothing, since there is no loaded course to share.
        detail.findViewById(R.id.right_btn).performClick(); // no course to share yet: nothing happens
    }

    @Test
    public void sectionsOfBothKinds() {
        CourseDetalisAc detail = course("股市入门十讲", "张明");
        Screens.waitForText(detail, "第一讲 认识股市");
        Screens.waitForText(detail, "第二讲 交易规则");
        // The 图文 tab replaces the video sections, so the video title must leave the window while
        // the handout appears.
        Screens.click(detail, "图文");
        Screens.waitForText(detail, "第一讲 讲义");
        assertNull(Screens.find(detail.getWindow().getDecorView(), "第一讲 认识股市"));
    }

    @Test
    public void sectionRefusedBeforeSubscription() {
        Screens.login(USER2);
        CourseDetalisAc detail = course("股市入门十讲", "张明");
        Screens.click(detail, "第一讲 认识股市");
        Screens.waitForToast("请您先购买或订阅！");
        // The refusal must start no screen, so the queue of started activities stays empty.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void subscribingUnlocksTheSections() {
        Screens.login(USER2);
        CourseDetalisAc detail = course("股市入门十讲", "张明");
        Screens.click(detail, "立即订阅");
        Screens.waitForToast("订阅成功");
        // The subscribe bar hides once the server accepts the order, and the store's list now
        // holds course 1.
        waitForView(detail, R.id.buy_or_no, View.GONE);
        assertTrue(Backend.store().user(USER2).getJSONArray("bought").contains(1));
        Screens.click(detail, "第一讲 认识股市");
        NewVideoPlayerAc player = Screens.next(detail, NewVideoPlayerAc.class);
        // The same section that was refused before now opens the player with its video id.
        Screens.waitForText(player, "播放中 vid-0001");
    }

    @Test
    public void subscribingNeedsLogin() {
        CourseDetalisAc detail = course("股市入门十讲", "张明");
        Screens.click(detail, "立即订阅");
        Screens.waitForToast("请登录");
        // Without login the subscribe bar stays visible and nothing is bought.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.buy_or_no).getVisibility());
    }

    @Test
    public void sharingToUnlockSubscribes() {
        Screens.login(USER2);
        CourseDetalisAc detail = course("K线形态精讲", "李华");
        // Waits for course 2's price so the unlock button is in place before it is tapped.
        Screens.waitForText(detail, "¥49.00");
        Screens.click(detail, "分享即得");
        // Choosing a platform completes the share, and course 2 is then added to USER2's
        // purchases.
        shareOnFirst();
        Screens.waitForToast("订阅成功");
        waitForView(detail, R.id.buy_or_no, View.GONE);
        assertTrue(Backend.store().user(USER2).getJSONArray("bought").contains(2));
    }

    @Test
    public void sharingTheCourseOnlyShares() {
        Screens.login(USER2);
        CourseDetalisAc detail = course("K线形态精讲", "李华");
        Screens.waitForText(detail, "分享即得");
        // The header share button, unlike 分享即得, only shares: the bar stays and USER2's list stays
        // empty as reset before the test.
        detail.findViewById(R.id.right_btn).performClick();
        shareOnFirst();
        Screens.waitForToast("成功了");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.buy_or_no).getVisibility());
        assertTrue(Backend.store().user(USER2).getJSONArray("bought").isEmpty());
    }

    @Test
    public void boughtTextSectionOpensItsPage() throws Exception {
        Screens.login(USER1);
        CourseDetalisAc detail = course("K线形态精讲", "李华");
        Screens.click(detail, "图文");
        Screens.click(detail, "K线讲义");
        TWInfoAc tw = Screens.next(detail, TWInfoAc.class);
        Screens.waitForText(tw, "图文详情");
        WebView web = tw.findViewById(R.id.myWebview);
        // The text page is loaded with the section's id, 4, at the end of the URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&id=4"));
        assertTrue(page(web).contains("<h3>K线讲义</h3>"));
    }

    // ---- video

    @Test
    public void videoPlaysWithItsAuth() {
        NewVideoPlayerAc player = player();
        Screens.waitForText(player, "播放中 vid-0003");
        // The newest play-auth record is the one this playback made. It names section 3 and the
        // logged-in user.
        JSONArray auths = Backend.store().list("playAuths");
        JSONObject auth = auths.getJSONObject(auths.size() - 1);
        assertEquals(3, auth.getIntValue("sectionId"));
        assertEquals(1, auth.getIntValue("userId"));
    }

    @Test
    public void closingThePlayerReleasesItAndItsPage() {
        MainAc main = playerAsked();
        // The player is built from the queued intent with a controller, so the test can pause,
        // stop and destroy it itself.
        ActivityController<NewVideoPlayerAc> screen = Robolectric.buildActivity(NewVideoPlayerAc.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Screens.waitForText(screen.get(), "播放中 vid-0003");
        View video = screen.get().findViewById(R.id.video_view);
        WebView web = screen.get().findViewById(R.id.new_web);
        // After destroy the video view no longer shows the paused text, and the page's WebView has
        // been destroyed.
        screen.pause().stop().destroy();
        assertNull(Screens.find(video, "已暂停 vid-0003"));
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void videoPagePicturesOpenTheViewer() throws Exception {
        NewVideoPlayerAc player = player();
        // The page's picture alert opens the viewer at the first of its two images.
        alert(player.findViewById(R.id.new_web), "images");
        SeeImgsAc images = Screens.next(player, SeeImgsAc.class);
        Screens.waitForText(images, "1/2");
    }

    @Test
    public void commentOnAVideoSection() throws Exception {
        NewVideoPlayerAc player = player();
        WebView web = player.findViewById(R.id.new_web);
        // Saved before commenting because the reply makes the app load a javascript: URL, which
        // becomes the last loaded URL.
        String url = shadowOf(web).getLastLoadedUrl();
        alert(web, "sectionId");
        reply("K线讲得清楚");
        Screens.waitForToast("评论成功");
        assertEquals("javascript:video.getNew()", shadowOf(web).getLastLoadedUrl());
        // Fetching the saved page again shows the new comment under USER1's display name.
        assertTrue(fetch(url).contains("<b>小萝卜</b> K线讲得清楚"));
    }

    @Test
    public void emptyVideoCommentIsRefused() throws Exception {
        NewVideoPlayerAc player = player();
        alert(player.findViewById(R.id.new_web), "sectionId");
        // Spaces only are refused by the app itself before anything is sent.
        reply("   ");
        Screens.waitForToast("提交回复不能为空哦！");
    }

    // ---- articles

    @Test
    public void articlePicturesOpenTheViewer() throws Exception {
        InfomationDetailsAc info = article();
        assertTrue(page(info.findViewById(R.id.myWebview)).contains("<h2>低估值蓝筹怎么选</h2>"));
        // The article's picture alert opens the viewer on its single image.
        alert(info.findViewById(R.id.myWebview), "images");
        SeeImgsAc images = Screens.next(info, SeeImgsAc.class);
        Screens.waitForText(images, "1/1");
    }

    @Test
    public void commentOnAnArticle() throws Exception {
        Screens.login(USER2);
        InfomationDetailsAc info = article();
        WebView web = info.findViewById(R.id.myWebview);
        String url = shadowOf(web).getLastLoadedUrl();
        alert(web, "target");
        reply("市盈率要结合行业看");
        Screens.waitForToast("评论成功");
        // The article page is told to refresh through app.getNew, while the video page above uses
        // video.getNew.
        assertEquals("javascript:app.getNew()", shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(url).contains("<b>财迷老王</b> 市盈率要结合行业看"));
    }

    @Test
    public void tooLongArticleCommentIsRefused() throws Exception {
        Screens.login(USER2);
        InfomationDetailsAc info = article();
        alert(info.findViewById(R.id.myWebview), "target");
        // String.repeat builds 101 copies of one character, which the app refuses with its length
        // toast.
        reply("长".repeat(101));
        Screens.waitForToast("您输入的长度超过限制了！");
    }

    @Test
    public void emptyArticleCommentIsRefusedByTheServer() throws Exception {
        Screens.login(USER2);
        InfomationDetailsAc info = article();
        alert(info.findViewById(R.id.myWebview), "target");
        // An empty string gets past the app, and the toast carries the server's refusal.
        reply("");
        Screens.waitForToast("评论内容不能为空");
    }

    @Test
    public void sharingAnArticle() {
        InfomationDetailsAc info = article();
        info.findViewById(R.id.right_btn).performClick();
        shareOnFirst();
        Screens.waitForToast("成功了");
    }

    // ---- search

    @Test
    public void searchInformationOpensTheArticle() {
        SearchAc search = search("央行");
        // The information results show by default, so pressing search is enough before tapping an
        // article.
        search.findViewById(R.id.btn_search).performClick();
        Screens.click(search, "央行下调存款准备金率");
        InfomationDetailsAc info = Screens.next(search, InfomationDetailsAc.class);
        // The search result opens the same article, news id 9, as the news tab does.
        assertTrue(shadowOf((WebView) info.findViewById(R.id.myWebview)).getLastLoadedUrl().endsWith("&id=9&pc=1"));
    }

    @Test
    public void searchCoursesOpensTheCourse() {
        SearchAc search = search("K线");
        // Tapping the 课程 tab runs the search for courses with the keyword already typed.
        Screens.click(search, "课程");
        Screens.click(search, "K线形态精讲");
        CourseDetalisAc detail = Screens.next(search, CourseDetalisAc.class);
        Screens.waitForText(detail, "李华");
    }

    @Test
    public void searchAnalysisOpensTheArticle() {
        SearchAc search = search("策略");
        Screens.click(search, "分析");
        Screens.click(search, "网格交易策略详解");
        // The analysis result asks for the detail screen with id 5.
        assertEquals(5, shadowOf(search).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void searchWithoutKeywordAsksForOneAndTheNextAnalysisSearchShowsTheList() {
        SearchAc search = search("  ");
        search.findViewById(R.id.btn_search).performClick();
        Screens.waitForToast("请您输入关键字哦！");
        // A blank keyword leaves the results layout hidden.
        assertEquals(View.GONE, search.findViewById(R.id.recycler_layout).getVisibility());
        ((EditText) search.findViewById(R.id.search_src_text)).setText("配置");
        // A tab tap with a real keyword shows the analysis list even after the refused search.
        Screens.click(search, "分析");
        Screens.waitForText(search, "资产配置的四个象限");
    }

    @Test
    public void searchFindingNothingSaysSo() {
        SearchAc search = search("黄金期货");
        Screens.click(search, "课程");
        // No course matches this keyword, so only the not-found toast is shown.
        Screens.waitForToast("没找到相关！");
    }
}
