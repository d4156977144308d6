/*
 * Robolectric tests drive the 财圈 tab of MainAc against the in-process Backend, whose Store holds
 * the posts and research articles the app lists. Each test taps views, drags the tab's refresh
 * layout and waits through the Screens helpers. It then checks the screen and the Store. keepState
 * snapshots the Store before each test and restoreState puts it back afterwards, so posts, likes
 * and comments added by one test don't leak into the next. Paths a test made lose their calls are
 * switched back as well. The private helpers open the tab, find a post's row, pull, and drive
 * SendAc's picture grid, popup and photo picker.
 */
package com.finance.nondo.radishfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.ac.FinanceRoundAc;
import com.finance.nondo.radishfinance.ac.InfomationDetailsAc;
import com.finance.nondo.radishfinance.ac.LoginAc;
import com.finance.nondo.radishfinance.ac.MainAc;
import com.finance.nondo.radishfinance.ac.SearchAc;
import com.finance.nondo.radishfinance.ac.SeeImgsAc;
import com.finance.nondo.radishfinance.ac.SendAc;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.widget.ReplyDialog;
import com.foamtrace.photopicker.PhotoPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

/** The 财圈 tab: posts (browse, like, reply, pictures, write), search, and the research lists. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * Text of the newest seed post. circle() waits for it, and card() uses it to find the row that
     * like and reply act on.
     */
    private static final String NEWEST = "大家怎么看新能源？"; // seed post 3, by 财迷老王, no likes
    private static final String FIRST = "今天小赚一笔，继续持有！"; // seed post 1, two pictures
    private static final String POSTS = "/api/app/circle/list";
    private static final String ANALYSES = "/api/app/analysis/list";
    private static final String UPLOAD = "/api/common/file/upload/image/base64";

    /**
     * The one Store shared with the Backend, so writes made here are what the app's next list call
     * returns.
     */
    private final Store store = Backend.store();
    /**
     * Kept as JSON text rather than a reference. Likes and comments change the live post objects
     * in place, and parsing this text back gives fresh, untouched copies.
     */
    private String savedPosts;
    /**
     * Only the count is kept: the tests only append articles, so trimming back to this size
     * restores the list.
     */
    private int savedAnalyses;

    @Before
    public void keepState() {
        savedPosts = store.posts().toJSONString();
        savedAnalyses = store.analyses().size();
    }

    @After
    public void restoreState() {
        // Turns dropping off for every path any test can drop, so a failed test can't leave later
        // tests with lost calls.
        for (String path : new String[] {POSTS, ANALYSES, UPLOAD}) {
            Backend.start().drop(path, false);
        }
        // Clears the live array and refills it, so the Store keeps the same array object and only
        // the contents go back to the snapshot.
        store.posts().clear();
        store.posts().addAll(JSON.parseArray(savedPosts));
        // Removes appended articles from the end until the count matches, e.g. 3 seed articles
        // plus 10 added gives ten removals.
        while (store.analyses().size() > savedAnalyses) {
            store.analyses().remove(store.analyses().size() - 1);
        }
    }

    // ---- 说说

    @Test
    public void postsShowAndPageWithRefreshAndLoadMore() {
        MainAc main = circle();
        View card = card(main, FIRST);
        // The row must show the author, the publish time, a commenter's name and a "name : text"
        // comment line.
        for (String text : new String[] {"小萝卜", "2024-05-06 14:20", "财迷老王", "财迷老王 : 恭喜恭喜"}) {
            assertNotNull(text, Screens.find(card, text));
        }
        // Two child views in the row's picture list, one for each of the post's two pictures.
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.recycler_imgs)).getChildCount());

        // Ten posts newer than the seed ones. The test expects a refresh to show them without
        // FIRST, and load more to bring FIRST back.
        for (int i = 1; i <= 10; i++) {
            addPost("第" + i + "条");
        }
        // Positive dy drags down, which refreshes; the negative dy below drags up, which loads the
        // next page.
        pull(main, 300);
        Screens.waitForText(main, "第10条");
        assertNull(Screens.find(decor(main), FIRST));
        pull(main, -300);
        Screens.waitForText(main, FIRST);
        assertNotNull(Screens.find(decor(main), "第1条"));
    }

    @Test
    public void loadMorePastTheLastPageSaysNoMore() {
        MainAc main = circle();
        // The seed posts fit in the first page, so loading more finds nothing and the list keeps
        // what it shows.
        pull(main, -300);
        Screens.waitForToast("没有更多了！");
        assertNotNull(Screens.find(decor(main), FIRST));
    }

    @Test
    public void aLostNetworkEndsThePullAndTheNextPullLoads() {
        MainAc main = circle();
        for (int i = 1; i <= 10; i++) {
            addPost("第" + i + "条");
        }
        // First a refresh, then a load more. Each is tried once with the list call lost, which
        // must just end the pull, and once more with the call restored.
        lostThenLoaded(main, POSTS, 300, "第10条");
        lostThenLoaded(main, POSTS, -300, FIRST);
    }

    @Test
    public void reloadsKeepOneDividerBetweenRows() {
        MainAc main = circle();
        RecyclerView posts = main.findViewById(R.id.finance_recycview);
        // Row spacing before any reload. If a reload made the spacing between rows grow, the later
        // comparison fails.
        int gap = gap(posts);
        pull(main, 300);
        ended(main);
        assertEquals(gap, gap(posts));

        Screens.click(main, "研究所");
        Screens.waitForText(main, "消费板块的长期逻辑");
        // The research tab reuses one list across its categories, so switching category back and
        // forth reloads it. Its spacing must stay the same too.
        RecyclerView research = main.findViewById(R.id.analysisi_recycview);
        gap = gap(research);
        Screens.click(main, "股民选股");
        Screens.waitForText(main, "我的选股三原则");
        Screens.click(main, "大咖论市");
        Screens.waitForText(main, "消费板块的长期逻辑");
        assertEquals(gap, gap(research));
    }

    @Test
    public void leavingTheAppBeforeTheListAnswersDoesNotCrash() {
        // Collects exceptions from any thread in place of crashing. The list is thread-safe
        // because the handler may run off the test thread.
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<MainAc> app = Robolectric.buildActivity(MainAc.class).setup();
            Screens.click(app.get(), "财圈");
            Screens.waitForText(app.get(), NEWEST);
            // While this thread holds the posts array's monitor, the refresh reply can't be sent.
            // Destroying the activity inside the block makes the reply arrive only after the
            // screen is gone.
            synchronized (store.posts()) { // the server holds the refresh's reply until the app is gone
                pull(app.get(), 300);
                app.pause().stop().destroy();
            }
            // circle() waits for the new screen's posts, which gives the late reply to the
            // destroyed screen time to be delivered first.
            circle(); // a new start: its list answers after the old one's
        } finally {
            // The default handler is restored even on failure, so later tests crash normally
            // again.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // An empty list prints as "[]"; comparing text puts any caught exception into the failure
        // message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void likeRedrawsTheCardFromTheReply() {
        Screens.login("13800000001");
        MainAc main = circle();
        card(main, NEWEST).findViewById(R.id.zan_layout).performClick();
        // The row is looked up again on every check because the list may rebind or replace it once
        // the reply comes in.
        Screens.waitFor("like shown", () -> "1".equals(text(card(main, NEWEST), R.id.zan_num)));
        View card = card(main, NEWEST);
        // The author name must survive the redraw from the like reply, not just the count.
        assertEquals("小萝卜", text(card, R.id.content_user_name));
        ImageView icon = card.findViewById(R.id.zan_img);
        // The heart shows the liked drawable, checked through the resource it was created from.
        assertEquals(R.mipmap.is_zan, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void replyAddsTheCommentToTheCard() {
        Screens.login("13800000001");
        MainAc main = circle();
        reply(main, "看好光伏");
        Screens.waitFor("reply shown", () -> Screens.find(card(main, NEWEST), "小萝卜 : 看好光伏") != null);
        // The seed post has two comments (see emptyOrTooLongReplyIsNotSent), so one new reply
        // makes three.
        assertEquals("3", text(card(main, NEWEST), R.id.ping_num));
    }

    @Test
    public void emptyOrTooLongReplyIsNotSent() {
        Screens.login("13800000001");
        MainAc main = circle();
        // Whitespace only counts as empty.
        reply(main, "   ");
        Screens.waitForToast("提交回复不能为空哦！");
        // A string of 101 '\0' chars with each replaced by 好, giving 101 characters of text.
        reply(main, new String(new char[101]).replace('\0', '好'));
        Screens.waitForToast("您输入的长度超过限制了！");
        // Neither refused reply reached the server: the post still has its two seed comments.
        assertEquals(2, store.byId("posts", 3).getJSONArray("comments").size());
    }

    @Test
    public void likeReplyAndWritingNeedLogin() {
        MainAc main = circle();
        card(main, NEWEST).findViewById(R.id.zan_layout).performClick();
        card(main, NEWEST).findViewById(R.id.pinglun_layout).performClick();
        main.findViewById(R.id.release_img_btn).performClick();
        // One toast per tap, all three asking to log in.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        // No reply dialog opened and no screen started, so none of the three actions went further
        // than the toast.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReplyDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anOutdatedLoginOpensTheLoginScreen() {
        ((MyApp) RuntimeEnvironment.getApplication()).setToken("token-of-an-old-session");
        MainAc main = Screens.startMain();
        Screens.click(main, "财圈");
        Screens.waitFor("LoginAc", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginAc.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAPictureShowsItInTheViewer() {
        MainAc main = circle();
        RecyclerView pictures = card(main, FIRST).findViewById(R.id.recycler_imgs);
        // Child 1 is the second picture, so the viewer opens on "2/2".
        pictures.getChildAt(1).performClick();
        SeeImgsAc viewer = Screens.next(main, SeeImgsAc.class);
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.see_num));
        viewer.findViewById(R.id.see_img).performClick();
        // Tapping the picture goes to the next one, and from the last it wraps to "1/2".
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.see_num));
    }

    @Test
    public void writeAPostWithPicturesFromThePickerAndTheCamera() throws Exception {
        Screens.login("13800000001");
        // A made-up camera app registered for ACTION_IMAGE_CAPTURE with the default category, so
        // the app's capture intent resolves to an activity.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Shoot");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter shoot = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        shoot.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, shoot);
        // Seven small JPEGs in the public Pictures folder, where the picker lists files.
        for (int i = 1; i <= 7; i++) {
            picture(new File(gallery(), "k" + i + ".jpg"));
        }

        MainAc main = circle();
        SendAc send = write(main);
        assertNull(shadowOf(send).peekNextStartedActivity()); // permissions held: no permission screen

        // the picker: seven pictures, each uploaded
        pick(send, "完成(7/9)", "k1.jpg", "k2.jpg", "k3.jpg", "k4.jpg", "k5.jpg", "k6.jpg", "k7.jpg");
        // reList holds one reply per uploaded picture.
        Screens.waitFor("7 uploads", () -> uploaded(send) == 7);

        // the camera: an eighth picture; all eight are uploaded again, the add tile is not
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            popup(send, R.id.make_photo);
            ShadowActivity.IntentForResult shot = shadowOf(send).getNextStartedActivityForResult();
            // Acts as the camera: writes a picture to the file SendAc asked for in EXTRA_OUTPUT,
            // then returns RESULT_OK.
            picture(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadowOf(send).receiveResult(shot.intent, Activity.RESULT_OK, null);
            Screens.waitFor("8 uploads", () -> uploaded(send) == 8);
            // Nine tiles: eight pictures plus the add tile.
            assertEquals(9, ((RecyclerView) send.findViewById(R.id.send_imag_recyclerview)).getChildCount());

            // the add tile again: the picker may add one more, a ninth; the add tile is gone
            picture(new File(gallery(), "k8.jpg"));
            // With eight taken only one slot is left, so the label reads 1/1.
            pick(send, "完成(1/1)", "k8.jpg");
            Screens.waitFor("9 uploads", () -> uploaded(send) == 9);
            // Still nine tiles, now nine pictures and no add tile.
            assertEquals(9, ((RecyclerView) send.findViewById(R.id.send_imag_recyclerview)).getChildCount());

            ((EditText) send.findViewById(R.id.send_msg_edit)).setText("晒晒今天的收益");
            Screens.click(send, "提交");
            Screens.waitForToast("发布成功");
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals("[]", crashes.toString());
        assertTrue(send.isFinishing());
        // Posts are appended, so the new post is last. userId 1 is the logged-in user, and all
        // nine uploads are attached.
        JSONObject post = store.posts().getJSONObject(store.posts().size() - 1);
        assertEquals(1, post.getIntValue("userId"));
        assertEquals(9, post.getJSONArray("attachList").size());

        // A refresh shows the new post with all nine pictures.
        pull(main, 300);
        Screens.waitForText(main, "晒晒今天的收益");
        assertEquals(9, ((RecyclerView) card(main, "晒晒今天的收益").findViewById(R.id.recycler_imgs)).getChildCount());
    }

    @Test
    public void aPostGoesOutOnlyWithAllItsPicturesUploaded() throws Exception {
        Screens.login("13800000001");
        for (int i = 1; i <= 3; i++) {
            picture(new File(gallery(), "k" + i + ".jpg"));
        }
        SendAc send = write(circle());
        ((EditText) send.findViewById(R.id.send_msg_edit)).setText("三张图");
        // Every upload call is lost, so picking k1 gives a failed upload. That failure still
        // counts one reply in reList.
        Backend.start().drop(UPLOAD, true);
        pick(send, "完成(1/9)", "k1.jpg");
        Screens.waitFor("the failed upload", () -> uploaded(send) == 1);
        Screens.click(send, "提交");
        Screens.waitForToast("图片上传失败，请重新选择图片");
        Backend.start().drop(UPLOAD, false);

        // Count of stored images before the retry, so the two rounds below can be counted.
        int images = store.map("images").size();
        // Holding the Store's monitor keeps the server from answering. Picking k2 sends k1 and k2
        // again, and picking k3 sends all three, so 2 + 3 = 5 uploads wait. Submitting meanwhile
        // must be refused.
        synchronized (store) { // the server is busy: two rounds of uploads (2, then 3 pictures) wait
            pick(send, "完成(1/8)", "k2.jpg");
            pick(send, "完成(1/7)", "k3.jpg");
            Screens.click(send, "提交");
            Screens.waitForToast("图片上传中，请稍候");
        }
        // Once the monitor is released all five uploads land.
        Screens.waitFor("5 uploads", () -> store.map("images").size() == images + 5);
        // reList reflects only the latest round of three.
        Screens.waitFor("3 uploads", () -> uploaded(send) == 3);
        Screens.click(send, "提交");
        Screens.waitForToast("发布成功");
        // Exactly one post was created, with three pictures, despite the failed and the waiting
        // attempts.
        assertEquals(JSON.parseArray(savedPosts).size() + 1, store.posts().size());
        assertEquals(3, store.posts().getJSONObject(store.posts().size() - 1).getJSONArray("attachList").size());
    }

    @Test
    public void aPostWithNeitherTextNorPictureIsRefused() {
        Screens.login("13800000001");
        SendAc send = write(circle());
        ((EditText) send.findViewById(R.id.send_msg_edit)).setText("  ");
        Screens.click(send, "提交");
        Screens.waitForToast("客官，您发送图片，文字至少得写点啥吧！");
        // The screen stays open and no post is stored.
        assertFalse(send.isFinishing());
        assertEquals(JSON.parseArray(savedPosts).size(), store.posts().size());
    }

    @Test
    public void searchOpensTheSearchScreen() {
        MainAc main = circle();
        main.findViewById(R.id.finance_search).performClick();
        Screens.waitForText(Screens.next(main, SearchAc.class), "搜索");
    }

    // ---- 研究所

    @Test
    public void researchShowsEachCategoryAndLoadsMore() {
        MainAc main = circle();
        Screens.click(main, "研究所");
        Screens.waitForText(main, "消费板块的长期逻辑");
        // Each article row shows its time and comment count on one line.
        assertNotNull(Screens.find(decor(main), "2024-05-12 09:30   0 评论"));
        assertNotNull(Screens.find(decor(main), "大盘震荡，如何布局下半年"));
        Screens.click(main, "股民选股");
        Screens.waitForText(main, "我的选股三原则");
        Screens.click(main, "投资策略");
        Screens.waitForText(main, "网格交易策略详解");
        Screens.click(main, "金融快讯");
        Screens.waitForText(main, "央行今日开展1000亿元7天期逆回购操作，中标利率持平。");

        // Ten new articles of type 1, the category the test expects under 大咖论市.
        for (int i = 1; i <= 10; i++) {
            addAnalysis("第" + i + "篇");
        }
        // The newest article has no picture, so the list must draw a row without one.
        store.analyses().getJSONObject(store.analyses().size() - 1).remove("mainImg"); // 第10篇 has no picture
        // Tapping the category again reloads its first page. The test expects that page to hold
        // the new articles and not the seed one, which load more then brings back.
        Screens.click(main, "大咖论市");
        Screens.waitForText(main, "第10篇");
        assertNull(Screens.find(decor(main), "消费板块的长期逻辑"));
        pull(main, -300);
        Screens.waitForText(main, "消费板块的长期逻辑");
        assertNotNull(Screens.find(decor(main), "第1篇"));
    }

    @Test
    public void researchPastTheLastPageSaysNoMoreAndKeepsTheList() {
        MainAc main = circle();
        Screens.click(main, "研究所");
        Screens.waitForText(main, "消费板块的长期逻辑");
        pull(main, -300);
        // The research list uses its own wording for the end-of-list toast.
        Screens.waitForToast("没更多了数据哦！");
        assertNotNull(Screens.find(decor(main), "消费板块的长期逻辑"));
    }

    @Test
    public void researchAfterALostNetworkLoadsOnTheNextPull() {
        for (int i = 1; i <= 10; i++) {
            addAnalysis("第" + i + "篇");
        }
        MainAc main = circle();
        // The first research load is lost; the test waits until the loading dialog has closed.
        Backend.start().drop(ANALYSES, true);
        Screens.click(main, "研究所");
        Screens.waitFor("the failed load", () -> !ShadowDialog.getLatestDialog().isShowing());
        Backend.start().drop(ANALYSES, false);
        pull(main, -300); // nothing shown yet to add a page to
        ended(main);
        lostThenLoaded(main, ANALYSES, 300, "第10篇");
        lostThenLoaded(main, ANALYSES, -300, "消费板块的长期逻辑");
    }

    @Test
    public void researchArticleOpensItsDetails() {
        MainAc main = circle();
        Screens.click(main, "研究所");
        Screens.click(main, "消费板块的长期逻辑");
        InfomationDetailsAc details = Screens.next(main, InfomationDetailsAc.class);
        // The tapped article's id and title are passed to the details screen as extras.
        assertEquals(2, details.getIntent().getIntExtra("id", 0));
        assertEquals("消费板块的长期逻辑", details.getIntent().getStringExtra("title"));
        Screens.waitForText(details, "资讯详情");
    }

    // ---- helpers

    /** The app from its start, on the 财圈 tab with the posts shown. */
    private static MainAc circle() {
        MainAc main = Screens.startMain();
        Screens.click(main, "财圈");
        Screens.waitForText(main, NEWEST);
        return main;
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The post card (a row of the post list) showing this text. */
    private static View card(Activity activity, String text) {
        // Climbs from the text's view up to the child of the post list, which is that post's row.
        View view = Screens.waitForText(activity, text);
        while (((View) view.getParent()).getId() != R.id.finance_recycview) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** A vertical drag on the tab's refresh layout: down (dy > 0) refreshes, up loads more at the end. */
    private static void pull(MainAc main, int dy) {
        View round = null;
        // Looks through MainAc's fragments for the FinanceRoundAc one. If more than one matched,
        // the last would be used.
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof FinanceRoundAc) {
                round = fragment.getView();
            }
        }
        Screens.pull(round.findViewById(R.id.refreshLayout), dy > 0);
    }

    /** Waits until the tab's refresh and load-more bars are closed. */
    private static void ended(MainAc main) {
        // Both bars must be gone, so it works for a refresh and for a load more.
        Screens.waitFor("the pull ended", () -> Screens.find(decor(main), "正在刷新...") == null
                && Screens.find(decor(main), "正在加载...") == null);
    }

    /** A pull while the path's calls are lost ends; the next pull shows the text. */
    private static void lostThenLoaded(MainAc main, String path, int dy, String text) {
        // Lost calls only end the pull. The second, restored pull must then load the page.
        Backend.start().drop(path, true);
        pull(main, dy);
        ended(main);
        Backend.start().drop(path, false);
        pull(main, dy);
        Screens.waitForText(main, text);
    }

    /** The space between a list's first two rows, laid out. */
    private static int gap(RecyclerView list) {
        // Waits until at least two rows are laid out; a top of 0 means the second row isn't placed
        // yet.
        Screens.waitFor("rows laid out", () -> list.getChildCount() > 1 && list.getChildAt(1).getTop() > 0);
        // E.g. a first row ending at 200 and a second starting at 216 gives a gap of 16.
        return list.getChildAt(1).getTop() - list.getChildAt(0).getBottom();
    }

    /** Opens the reply dialog of the newest post, types the text and sends it. */
    private static void reply(Activity main, String text) {
        card(main, NEWEST).findViewById(R.id.pinglun_layout).performClick();
        // The hint check confirms that the latest dialog is the reply dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("回复...", ((EditText) dialog.findViewById(R.id.reply_edit)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.reply_edit)).setText(text);
        dialog.findViewById(R.id.reply_send).performClick();
        // Runs the main-thread work the send button posted, so the toast or request has started
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SendAc, opened by the tab's write button with the permissions it asks for held. */
    private static SendAc write(MainAc main) {
        // Granted before the tap, so SendAc finds the permissions held and starts no permission
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.release_img_btn).performClick();
        return Screens.next(main, SendAc.class);
    }

    /** Chooses these gallery pictures through the add tile's 从相册选择 and its done button. */
    private static void pick(SendAc send, String done, String... names) {
        popup(send, R.id.chose_in_phone);
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        // Starts the picker from the very intent SendAc sent, so it opens with SendAc's limits and
        // current selection.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        for (String name : names) {
            ((CheckBox) Screens.find(decor(picker), name)).setChecked(true);
        }
        Screens.click(picker, done);
        // Hands the picker's result code and intent back to SendAc as the answer to its request.
        shadowOf(send).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the add tile of SendAc and then one choice of its popup. */
    private static void popup(SendAc send, int choice) {
        RecyclerView grid = send.findViewById(R.id.send_imag_recyclerview);
        // The add tile is the grid's last child.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.add_img).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        // Runs the work the popup choice posted before the caller reads the started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many upload replies SendAc has collected so far (its reList). */
    @SuppressWarnings("unchecked")
    private static int uploaded(SendAc send) {
        try {
            // reList is private to SendAc, so it is read by reflection. A missing field fails the
            // test with an AssertionError.
            Field field = SendAc.class.getDeclaredField("reList");
            field.setAccessible(true);
            return ((List<String>) field.get(send)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static File gallery() {
        // The public Pictures directory, the folder the picker scans.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static void picture(File file) throws IOException {
        // Creates the folder first, because a fresh test storage may not have it.
        file.getParentFile().mkdirs();
        // An 8×8 all-black RGB JPEG, the smallest real picture the picker and upload can handle.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    private void addPost(String body) {
        JSONObject post = new JSONObject();
        // Takes the Store's next id, so new posts sort after the seed ones. They belong to user 2
        // and start without pictures, likes or comments.
        post.put("id", store.nextId("posts"));
        post.put("userId", 2);
        post.put("body", body);
        post.put("publishDate", "2024-06-01 10:00");
        post.put("attachList", new JSONArray());
        post.put("ups", new JSONArray());
        post.put("comments", new JSONArray());
        store.posts().add(post);
    }

    private void addAnalysis(String title) {
        JSONObject item = new JSONObject();
        item.put("id", store.nextId("analyses"));
        item.put("type", 1);
        item.put("title", title);
        item.put("body", title);
        // The day part is the list size before the add, in two digits, e.g. size 5 gives "05", so
        // each new article gets a later date than the one before.
        item.put("createdDateString", String.format("2024-06-%02d 09:30", store.analyses().size()));
        // A main picture object with a path field, the shape the article rows read.
        item.put("mainImg", JSON.parseObject("{\"path\":\"https://www.app-host.example/img/analysis1.png\"}"));
        item.put("comments", new JSONArray());
        store.analyses().add(item);
    }
}
