/*
 * Robolectric tests that drive the account screens against the server data held by Backend. Before
 * each test, MainAc is started through Screens.startMain() and switched to the 我的 tab. The tests
 * then tap labelled views, type into fields, and wait for toasts or text. Changes to the shared
 * store are made while holding the lock of Backend.store(). Many tests make a fresh user with
 * newUser(), so that changed passwords, nicknames or tokens stay within that test. Screens opened
 * by a tap are taken with next(), or with nextAfterReply() when they only start after a server
 * reply. Activity results are handed back by hand through receiveResult.
 */
package com.finance.nondo.radishfinance;

import static com.finance.nondo.radishfinance.Screens.click;
import static com.finance.nondo.radishfinance.Screens.next;
import static com.finance.nondo.radishfinance.Screens.waitFor;
import static com.finance.nondo.radishfinance.Screens.waitForText;
import static com.finance.nondo.radishfinance.Screens.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.finance.nondo.radishfinance.ac.ChangePassWordAc;
import com.finance.nondo.radishfinance.ac.FeedBackAc;
import com.finance.nondo.radishfinance.ac.InfomationDetailsAc;
import com.finance.nondo.radishfinance.ac.LoginAc;
import com.finance.nondo.radishfinance.ac.MainAc;
import com.finance.nondo.radishfinance.ac.MyNewsAc;
import com.finance.nondo.radishfinance.ac.MyPointAc;
import com.finance.nondo.radishfinance.ac.MyPrivateAc;
import com.finance.nondo.radishfinance.ac.NewsInfoAc;
import com.finance.nondo.radishfinance.ac.PersonCenterAc;
import com.finance.nondo.radishfinance.ac.RigestAndCodeLogAc;
import com.finance.nondo.radishfinance.ac.SWebViewAc;
import com.finance.nondo.radishfinance.ac.SettingAc;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.utils.PermissionsActivity;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** The account area: login, registration, SMS login, password reset, and the 我的 tab with its screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Replaced by a fresh Screens.startMain() in tests that check what happens on the app's next
     * start.
     */
    private MainAc main;

    @Before
    public void start() {
        main = Screens.startMain();
        click(main, "我的");
    }

    /**
     * Cast to MyApp so the tests can read what the app saved: token, user name, password, nickname
     * and avatar.
     */
    private static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    /** A new user on the server, so that no test sees another's changes. */
    private static JSONObject newUser() {
        // Holds the store's lock so that taking the next id and adding the user happen as one
        // step. For id 7 this gives phone and username 13700000007, password pw7 and nickname 测试7.
        // The starting 5 points are the "5" that the points screen is expected to show, and the
        // empty collections are what noSavedResearchSaysSo relies on.
        synchronized (Backend.store()) {
            int id = Backend.store().nextId("users");
            JSONObject user = new JSONObject();
            user.put("id", id);
            user.put("phone", String.format("1370000%04d", id));
            user.put("username", user.getString("phone"));
            user.put("password", "pw" + id);
            user.put("nickName", "测试" + id);
            user.put("avatar", "https://www.app-host.example/img/avatar1.png");
            user.put("points", 5);
            user.put("collections", new JSONArray());
            Backend.store().users().add(user);
            return user;
        }
    }

    private static void message(JSONObject user, String title) {
        // Same lock as newUser. userId ties the message to that one user, and the tests add 12, 13
        // or 22 such messages.
        synchronized (Backend.store()) {
            JSONObject message = new JSONObject();
            message.put("id", Backend.store().nextId("messages"));
            message.put("userId", user.getIntValue("id"));
            message.put("title", title);
            message.put("content", "内容");
            message.put("icon", "");
            Backend.store().messages().add(message);
        }
    }

    /**
     * Sets the text directly on the field, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task queued on the main looper, so posted UI work takes effect before the next
     * check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the field named controller from the activity's shadow, so the tests can drive MainAc's
     * or PersonCenterAc's lifecycle themselves.
     */
    private static ActivityController<?> controller(Activity activity) {
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** Back on MainAc after a screen closed: it pauses and resumes. */
    private void back() {
        // MainAc sat behind the closed screen, so it is paused and resumed here, and whatever
        // onResume posts is run by idle().
        controller(main).pause().resume();
        idle();
    }

    /** Idles half a second: lets a reply that a step may have asked for come in (none is awaited). */
    private static void settle() {
        // Runs for 500 ms of wall time and idles every 20 ms (20_000_000 ns), which is about 25
        // rounds. Replies come in on other threads, so idling only once could miss them.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            LockSupport.parkNanos(20_000_000);
        }
    }

    /** Runs the steps, lets their replies come in, and checks that no thread crashed meanwhile. */
    private static void assertNoCrash(Runnable steps) {
        // The handler runs on whichever thread crashed, so the list has to tolerate adds from
        // several threads.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
            // Inside the try block, so a reply that crashes during the settle period is still
            // caught.
            settle();
        } finally {
            // Restored in finally, so later tests keep the previous handler even if the steps
            // throw.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Compared as text, so a failure prints the collected throwables.
        assertEquals("[]", crashes.toString());
    }

    private LoginAc openLogin() {
        click(main, "登录/注册");
        return next(main, LoginAc.class);
    }

    /** RigestAndCodeLogAc opened from LoginAc by its 注册 or 验证码登录 link. */
    private static RigestAndCodeLogAc codeScreen(LoginAc login, String link) {
        click(login, link);
        return next(login, RigestAndCodeLogAc.class);
    }

    /** Logs in through 我的 → 登录/注册 → 账号登录 and returns to 我的. */
    private void login(JSONObject user) {
        // Ends back on 我的 with the user's nickname shown. It expects LoginAc to finish by itself
        // after 登录成功！.
        LoginAc login = openLogin();
        type(login, R.id.login_ac_username, user.getString("username"));
        type(login, R.id.login_ac_password, user.getString("password"));
        click(login, "登录");
        waitForToast("登录成功！");
        assertTrue(login.isFinishing());
        back();
        waitForText(main, user.getString("nickName"));
    }

    /** Logs in a new user and opens a row of 我的. */
    private <T extends Activity> T openRow(String row, Class<T> screen) {
        // Every row used here needs a logged-in user, so a fresh one is logged in first.
        login(newUser());
        click(main, row);
        return next(main, screen);
    }

    /** Waits for a screen started by a reply. */
    private static <T extends Activity> T nextAfterReply(Activity from, Class<T> screen) {
        // peekNextStartedActivity leaves the intent in place, so next() can still take it once the
        // reply has started the screen.
        waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /** The page's HTML, loaded as it is (not read as URL-encoded data, where a # or % would break it). */
    private static String html(SWebViewAc page) {
        return shadowOf((WebView) page.findViewById(R.id.myWebview)).getLastLoadDataWithBaseURL().data;
    }

    /** Asks the server for a code on a code screen, sees the countdown, taps it again, and types the code. */
    private static void getCode(Activity screen, String phone) {
        // Fills in the phone, asks for a code, and waits until the countdown text ends with " 秒".
        // It then reads the code the server stored for that phone. A second tap during the
        // countdown must not replace that code, and only then is the code typed.
        type(screen, R.id.login_ac_username, phone);
        click(screen, "获取验证码");
        waitForToast("验证码已发送");
        waitFor("countdown", () -> shown(screen, R.id.get_code).endsWith(" 秒"));
        String code = Backend.store().smsCode(phone);
        screen.findViewById(R.id.get_code).performClick(); // during the countdown: no new code replaces this one
        settle();
        type(screen, R.id.login_ac_code, code);
    }

    private static PersonCenterAc openProfile(MainAc main) {
        // All four permissions are granted up front so that PersonCenterAc opens without going
        // through PermissionsActivity. withoutPermissionsTheProfileAsksAndClosesOnRefusal covers
        // the other case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        main.findViewById(R.id.image_avter).performClick();
        return next(main, PersonCenterAc.class);
    }

    /** Opens the avatar popup and clicks one of its rows. */
    private static void avatarPopup(PersonCenterAc person, String row) {
        View avatarRow = person.findViewById(R.id.my_img);
        avatarRow.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // it drops down below the avatar row
        int[] rowAt = new int[2];
        int[] popupAt = new int[2];
        avatarRow.getLocationOnScreen(rowAt);
        popup.getContentView().getLocationOnScreen(popupAt);
        // The popup's top must equal the row's bottom. For example, a row at y 300 with height 120
        // puts the popup at y 420.
        assertEquals(rowAt[1] + avatarRow.getHeight(), popupAt[1]);
        Screens.find(popup.getContentView(), row).performClick();
    }

    /**
     * Writes a blank 40 by 30 JPEG, creating the parent folders first, so the picker or camera
     * flow has a real file to read.
     */
    private static void jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The app keeps the local file as avatar; the server has the upload under the user's new avatar path. */
    private static void assertAvatarUploaded(JSONObject user, String file) throws Exception {
        // The app stores the local file as a file URI. The server must hold the upload under a
        // path that starts with AccountApi.IMAGES, and the bytes fetched over HTTP must equal the
        // stored image. That image is looked up by the path's last segment, so a path ending in
        // /a1.jpg uses key a1.jpg.
        waitFor("avatar stored", () -> app().getAvatar().equals(Uri.parse("file:///" + file).toString()));
        String path = user.getString("avatar");
        assertTrue(path, path.startsWith(backend.AccountApi.IMAGES));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute().body().bytes();
        assertArrayEquals((byte[]) Backend.store().map("images").get(path.substring(path.lastIndexOf('/') + 1)), served);
    }

    private static AlertDialog dialog() {
        // The latest dialog of any kind, cast to AlertDialog. Each caller opens its dialog just
        // before calling this.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // LoginAc

    @Test
    public void logsInWithNameAndPassword() {
        // 13800000001 is a user already present in the store. The saved token has to map back to
        // that same user on the server.
        login(Backend.store().user("13800000001"));
        assertEquals("13800000001", app().getUsname());
        assertEquals(Backend.store().user("13800000001"), Backend.store().tokens().user(app().getToken()));
    }

    @Test
    public void loginChecksItsFieldsAndTheServerRefusesAWrongPassword() {
        // Checks, in order, an empty name, then an empty password, then a wrong password. The
        // token has to stay "" afterwards.
        LoginAc login = openLogin();
        // under a phone's 24 px status bar the title bar starts below it
        login.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        idle();
        int[] titleBar = new int[2];
        ((View) login.findViewById(R.id.title_name).getParent()).getLocationOnScreen(titleBar);
        // The parent of title_name is the title bar, and its top has to sit exactly at the 24 px
        // inset.
        assertEquals(24, titleBar[1]);
        click(login, "登录");
        waitForToast("登录名不能为空！");
        type(login, R.id.login_ac_username, "13800000001");
        click(login, "登录");
        waitForToast("登录密码不能为空！");
        type(login, R.id.login_ac_password, "wrong");
        click(login, "登录");
        waitForToast("用户名或密码错误");
        assertEquals("", app().getToken());
    }

    @Test
    public void weChatLoginIsNotOpenYet() {
        // The WeChat button only shows a toast and opens nothing.
        click(openLogin(), "微信登录");
        waitForToast("等待开放中！");
    }

    // RigestAndCodeLogAc

    @Test
    public void registersWithPhoneCodeAndPasswordThenLogsIn() {
        // Registering finishes back to the LoginAc that is still open, so the new phone and
        // password are typed straight into it to log in.
        LoginAc login = openLogin();
        RigestAndCodeLogAc register = codeScreen(login, "注册");
        assertEquals("账号注册", shown(register, R.id.title_name));
        getCode(register, "16600001111");
        type(register, R.id.login_pass, "secret1");
        click(register, "注册");
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        type(login, R.id.login_ac_username, "16600001111");
        type(login, R.id.login_ac_password, "secret1");
        click(login, "登录");
        waitForToast("登录成功！");
    }

    @Test
    public void registrationChecksFieldsPhoneAndCode() {
        // Checks the order of the refusals: an empty phone, a phone starting with 12, a phone
        // already registered, an empty code, and an empty password. A real code is then replaced
        // by a seven-digit wrong one, and no user may be created for the phone.
        RigestAndCodeLogAc register = codeScreen(openLogin(), "注册");
        click(register, "获取验证码");
        waitForToast("手机号不能为空！");
        type(register, R.id.login_ac_username, "12800000000");
        click(register, "获取验证码");
        waitForToast("输入正确的手机号！");
        type(register, R.id.login_ac_username, "13800000001");
        click(register, "获取验证码");
        waitForToast("该手机号已注册");
        click(register, "注册");
        waitForToast("验证码不能为空！");
        type(register, R.id.login_ac_code, "000000");
        click(register, "注册");
        waitForToast("密码不能为空！");
        getCode(register, "15800002222");
        type(register, R.id.login_ac_code, "1234567");
        type(register, R.id.login_pass, "pw");
        click(register, "注册");
        waitForToast("验证码错误");
        assertNull(Backend.store().user("15800002222"));
    }

    @Test
    public void agreementOpensTheServersPage() {
        // The added paragraph holds both # and %, which html() expects to arrive verbatim. The
        // shared article body is put back in finally.
        JSONObject protocol = Backend.store().articles().getJSONObject("protocol");
        String body = protocol.getString("body");
        protocol.put("body", body + "<p style=\"color:#333\">第3条 费率0.1%</p>");
        try {
            RigestAndCodeLogAc register = codeScreen(openLogin(), "注册");
            click(register, "点击注册，即同意《用户协议》");
            SWebViewAc page = nextAfterReply(register, SWebViewAc.class);
            assertEquals("用户协议", shown(page, R.id.title_name));
            assertEquals(protocol.getString("body"), html(page));
        } finally {
            protocol.put("body", body);
        }
    }

    /** The token refresh of 我的 on the next start keeps the SMS session. */
    @Test
    public void logsInWithPhoneAndCodeAndStaysLoggedInOnTheNextStart() {
        JSONObject user = newUser();
        LoginAc login = openLogin();
        RigestAndCodeLogAc sms = codeScreen(login, "验证码登录");
        assertEquals("短信登录", shown(sms, R.id.title_name));
        // In SMS mode the password row is hidden.
        assertEquals(View.GONE, sms.findViewById(R.id.layout_login_pas).getVisibility());
        getCode(sms, user.getString("phone"));
        click(sms, "登录");
        waitForToast("登录成功");
        // The SMS screen's result is handed to LoginAc by hand, and LoginAc has to finish on it.
        shadowOf(login).receiveResult(sms.getIntent(), shadowOf(sms).getResultCode(), null);
        assertTrue(login.isFinishing());
        String token = app().getToken();
        assertEquals(user, Backend.store().tokens().user(token));

        // A fresh MainAc stands for the next start. Opening 我的积分 needs a working session, so
        // seeing "5" points together with an unchanged token shows that the SMS session survived
        // the refresh.
        main = Screens.startMain();
        click(main, "我的");
        click(main, "我的积分");
        MyPointAc points = next(main, MyPointAc.class);
        waitFor("points", () -> shown(points, R.id.point_text).equals("5"));
        assertEquals(user.getString("nickName"), shown(main, R.id.login_text));
        assertEquals(token, app().getToken());
    }

    @Test
    public void smsLoginRefusesAnUnknownPhoneAndAWrongCode() {
        JSONObject user = newUser();
        // Opened through 手机登录. The phone 15900009999 belongs to no user.
        RigestAndCodeLogAc sms = codeScreen(openLogin(), "手机登录");
        type(sms, R.id.login_ac_username, "15900009999");
        click(sms, "获取验证码");
        waitForToast("该手机号未注册");
        type(sms, R.id.login_ac_username, user.getString("phone"));
        click(sms, "登录");
        waitForToast("验证码不能为空！");
        type(sms, R.id.login_ac_code, "123456"); // none was sent
        click(sms, "登录");
        waitForToast("验证码错误");
        assertEquals("", app().getToken());
    }

    // 我的

    @Test
    public void rowsAskForLoginWhileLoggedOut() {
        // Each of the six rows must show 请登录！ and start nothing. The toast is reset first so that
        // each row's toast is checked on its own.
        for (String row : new String[] {"我的积分", "邀请有礼", "我的收藏", "我的消息", "意见反馈", "设置"}) {
            ShadowToast.reset();
            click(main, row);
            waitForToast("请登录！");
            assertNull(row, shadowOf(main).getNextStartedActivity());
        }
        // The avatar is the one control that opens LoginAc while logged out.
        main.findViewById(R.id.image_avter).performClick();
        next(main, LoginAc.class);
    }

    @Test
    public void refreshesTheTokenOnTheNextStart() {
        JSONObject user = newUser();
        login(user);
        String token = app().getToken();
        main = Screens.startMain();
        click(main, "我的");
        // The refresh on the new start has to issue a different token that still maps to the same
        // user.
        waitFor("new token", () -> !app().getToken().equals(token));
        assertEquals(user, Backend.store().tokens().user(app().getToken()));
        assertEquals(user.getString("nickName"), shown(main, R.id.login_text));
    }

    @Test
    public void aRefusedTokenRefreshShowsTheUserLoggedOut() {
        JSONObject user = newUser();
        login(user);
        // Only the server's copy of the password changes, so it no longer matches what the app
        // logged in with. 我的 is then expected to show 登录/注册 and clear the token.
        user.put("password", "changed elsewhere");
        main = Screens.startMain();
        click(main, "我的");
        waitForText(main, "登录/注册");
        assertEquals("", app().getToken());
    }

    @Test
    public void invitePageOpens() {
        login(newUser());
        click(main, "邀请有礼");
        SWebViewAc page = nextAfterReply(main, SWebViewAc.class);
        assertEquals("邀请有礼", shown(page, R.id.title_name));
        assertTrue(html(page).contains("每邀请一位好友注册"));
        // the app is left before the page's reply comes: 我的 is detached then
        assertNoCrash(() -> {
            click(main, "邀请有礼");
            // Destroyed right after the tap, so the page's reply arrives after MainAc is gone.
            // assertNoCrash then catches any thread that fails on it.
            controller(main).pause().stop().destroy();
        });
    }

    // PersonCenterAc

    /** 从相册选择 → the picture me.jpg → 完成. */
    private static void pickMe(PersonCenterAc person) {
        avatarPopup(person, "从相册选择");
        PhotoPickerActivity picker = next(person, PhotoPickerActivity.class);
        Screens.find(picker.getWindow().getDecorView(), "me.jpg").performClick();
        click(picker, "完成(1/1)");
        // The picker's result is handed to PersonCenterAc by hand.
        shadowOf(person).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void changesTheAvatarFromThePicker() throws Exception {
        JSONObject user = newUser();
        login(user);
        PersonCenterAc person = openProfile(main);
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        jpeg(picture);
        // The next upload to this path is answered with code 50000 and 上传失败. After that, the toast
        // must show, the progress dialog must close and the avatar must stay unchanged before the
        // second try succeeds.
        Backend.start().failNext("/api/common/file/upload/image/base64", 50000, "上传失败");
        pickMe(person);
        waitForToast("上传失败");
        assertFalse(dialog().isShowing());
        assertEquals("https://www.app-host.example/img/avatar1.png", user.getString("avatar"));
        pickMe(person);
        assertAvatarUploaded(user, picture.getAbsolutePath());
    }

    @Test
    public void changesTheAvatarFromTheCamera() throws Exception {
        JSONObject user = newUser();
        login(user);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Makes ACTION_IMAGE_CAPTURE resolve to an activity, so the 拍照 row has a camera to start.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        PersonCenterAc person = openProfile(main);
        avatarPopup(person, "拍照");
        Intent shot = shadowOf(person).getNextStartedActivity();
        // The app chose the output file. A JPEG is written there in place of a real shot.
        File photo = new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        jpeg(photo);
        // the screen is recreated while the camera is in front (e.g. the phone turned)
        person = (PersonCenterAc) controller(person).recreate().get();
        // The result reaches the recreated instance, so the output path has to survive recreation
        // for the upload to find the photo.
        shadowOf(person).receiveResult(shot, Activity.RESULT_OK, null);
        assertAvatarUploaded(user, photo.getAbsolutePath());
    }

    @Test
    public void withoutPermissionsTheProfileAsksAndClosesOnRefusal() {
        login(newUser());
        main.findViewById(R.id.image_avter).performClick();
        PersonCenterAc person = next(main, PersonCenterAc.class);
        // No permissions were granted here, so PersonCenterAc starts PermissionsActivity straight
        // away.
        PermissionsActivity ask = next(person, PermissionsActivity.class);
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // One denial for each permission asked. Any single denial is enough for
        // PermissionsActivity to finish with PERMISSIONS_DENIED, which has to close
        // PersonCenterAc.
        ask.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(person).receiveResult(ask.getIntent(), shadowOf(ask).getResultCode(), null);
        assertTrue(person.isFinishing());
    }

    @Test
    public void changesTheNickname() {
        JSONObject user = newUser();
        login(user);
        PersonCenterAc person = openProfile(main);
        click(person, "昵称");
        ((EditText) shadowOf(dialog()).getView()).setText("  ");
        // A name of only spaces is refused as empty.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("输入内容不能为空！");
        click(person, "昵称");
        ((EditText) shadowOf(dialog()).getView()).setText("新名字");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("name shown", () -> shown(person, R.id.my_name_text).equals("新名字"));
        // The new nickname has to reach the server, the screen and the app's saved copy.
        assertEquals("新名字", user.getString("nickName"));
        assertEquals("新名字", app().getNickName());
    }

    // ChangePassWordAc

    @Test
    public void resetsThePasswordWithACode() {
        JSONObject user = newUser();
        // Login uses the username, so changing the phone before logging in only changes where the
        // code is sent.
        user.put("phone", "199" + user.getString("phone").substring(3)); // 14x to 19x are mobile numbers too
        login(user);
        PersonCenterAc person = openProfile(main);
        click(person, "修改密码");
        ChangePassWordAc change = next(person, ChangePassWordAc.class);
        getCode(change, user.getString("phone"));
        type(change, R.id.login_pass, "newpass");
        click(change, "确认修改");
        waitForToast("密码修改成功");
        waitFor("closed", change::isFinishing);
        // The server, the app's saved password and the existing token all have to reflect the
        // reset.
        assertEquals("newpass", user.getString("password"));
        assertEquals("newpass", app().getUspassword());
        assertEquals(user, Backend.store().tokens().user(app().getToken()));
    }

    @Test
    public void resetChecksFieldsAndRefusesAWrongCode() {
        JSONObject user = newUser();
        login(user);
        PersonCenterAc person = openProfile(main);
        click(person, "修改密码");
        ChangePassWordAc change = next(person, ChangePassWordAc.class);
        // With everything empty the phone is checked first. Then a seven-digit phone is refused at
        // 获取验证码, and a seven-digit code is refused on submit. The password has to keep its
        // pw-plus-id value.
        click(change, "确认修改");
        waitForToast("手机号不能为空！");
        type(change, R.id.login_ac_username, "1380000");
        click(change, "获取验证码");
        waitForToast("输入正确的手机号！");
        type(change, R.id.login_ac_username, user.getString("phone"));
        type(change, R.id.login_ac_code, "1234567");
        type(change, R.id.login_pass, "other");
        click(change, "确认修改");
        waitForToast("验证码错误");
        assertEquals("pw" + user.getIntValue("id"), user.getString("password"));
    }

    // SettingAc

    @Test
    public void settingsShowAboutUs() {
        SettingAc setting = openRow("设置", SettingAc.class);
        click(setting, "关于我们");
        SWebViewAc page = nextAfterReply(setting, SWebViewAc.class);
        assertEquals("关于我们", shown(page, R.id.title_name));
        assertTrue(html(page).contains("萝卜财经"));
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        ImageLoader images = ImageLoader.getInstance();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Fills both image caches so that clearing can be seen in each.
        images.getMemoryCache().put("picture", picture);
        images.getDiskCache().save("picture", picture);
        SettingAc setting = openRow("设置", SettingAc.class);
        click(setting, "清除缓存");
        AlertDialog dialog = dialog();
        assertEquals("清除缓存", shadowOf(dialog).getTitle());
        // In this dialog the confirming 确定 is the NEGATIVE button.
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Clearing the cache closes only the dialog, not SettingAc.
        assertFalse(setting.isFinishing());
        assertNull(images.getMemoryCache().get("picture"));
        assertFalse(images.getDiskCache().get("picture").exists());
    }

    @Test
    public void logsOut() {
        SettingAc setting = openRow("设置", SettingAc.class);
        click(setting, "退出登录");
        // The NEGATIVE button confirms here too. SettingAc then finishes, the token is cleared,
        // and 我的 falls back to 登录/注册.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(setting.isFinishing());
        assertEquals("", app().getToken());
        back();
        waitForText(main, "登录/注册");
    }

    // MyPointAc

    @Test
    public void showsPointsAndSignsInOnceADay() {
        MyPointAc points = openRow("我的积分", MyPointAc.class);
        // A new user starts with 5 points, and a sign-in adds 10, giving 15. A second sign-in the
        // same day is refused and leaves 15.
        waitFor("points", () -> shown(points, R.id.point_text).equals("5"));
        click(points, "每日签到");
        waitForToast("签到成功，积分+10");
        waitFor("points", () -> shown(points, R.id.point_text).equals("15"));
        click(points, "每日签到");
        waitForToast("今天已经签到过了");
        assertEquals("15", shown(points, R.id.point_text));
    }

    // MyPrivateAc

    @Test
    public void showsSavedResearchAndOpensOne() {
        // The seeded user has one saved article with id 1, and opening it passes that id and title
        // to InfomationDetailsAc.
        login(Backend.store().user("13800000001"));
        click(main, "我的收藏");
        MyPrivateAc saved = next(main, MyPrivateAc.class);
        click(saved, "大盘震荡，如何布局下半年");
        Intent open = shadowOf(saved).getNextStartedActivity();
        assertEquals(InfomationDetailsAc.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
        assertEquals("大盘震荡，如何布局下半年", open.getStringExtra("title"));
    }

    @Test
    public void noSavedResearchSaysSo() {
        openRow("我的收藏", MyPrivateAc.class);
        // A new user's collections are empty.
        waitForToast("没数据了哦！");
    }

    // MyNewsAc, NewsInfoAc

    @Test
    public void listsMessagesWithRefreshAndPagingAndTheBadgeShowsUntilTheyAreRead() {
        JSONObject user = newUser();
        for (int i = 1; i <= 12; i++) {
            message(user, "消息" + i);
        }
        // Before login the badge stays hidden even with unread messages waiting.
        waitFor("badge hidden", () -> main.findViewById(R.id.red_num).getVisibility() == View.GONE);
        login(user);
        click(main, "首页");
        // The home tab's pull-to-refresh is what makes the badge appear.
        Screens.pull(CourseTest.shown(main.getWindow().getDecorView(), R.id.refreshLayout), true);
        waitFor("badge shown", () -> main.findViewById(R.id.red_num).getVisibility() == View.VISIBLE);
        click(main, "我的");
        click(main, "我的消息");
        MyNewsAc news = next(main, MyNewsAc.class);
        waitForText(news, "消息12");
        // The first page has to stop before 消息2. Pulling up later brings 消息1, and a further pull
        // reports that nothing is left.
        assertNull(Screens.find(news.getWindow().getDecorView(), "消息2"));
        message(user, "消息13");
        View refresh = news.findViewById(R.id.refreshLayout);
        Screens.pull(refresh, true);
        waitForText(news, "消息13");
        // Scrolled to the far end so that the upward pull counts as load-more.
        news.findViewById(R.id.news_recyclerview).scrollTo(0, 100000);
        Screens.pull(refresh, false);
        waitForText(news, "消息1");
        news.findViewById(R.id.news_recyclerview).scrollTo(0, 100000);
        Screens.pull(refresh, false);
        waitForToast("没有数据哦！");
        MainAc again = Screens.startMain();
        // After the list has been opened, a new start must show no badge.
        waitFor("badge hidden", () -> again.findViewById(R.id.red_num).getVisibility() == View.GONE);
    }

    @Test
    public void opensAMessage() {
        login(Backend.store().user("13800000001"));
        click(main, "我的消息");
        MyNewsAc news = next(main, MyNewsAc.class);
        // The seeded user already has this message.
        click(news, "欢迎加入萝卜财经");
        NewsInfoAc info = next(news, NewsInfoAc.class);
        assertEquals("欢迎加入萝卜财经", shown(info, R.id.title_name));
        waitForText(info, "新手任务已开启，完成签到可领取积分。");
    }

    @Test
    public void messagesLoadAgainAfterALostNetwork() {
        JSONObject user = newUser();
        for (int i = 1; i <= 22; i++) {
            message(user, "消息" + i);
        }
        login(user);
        Backend backend = Backend.start();
        String list = "/api/app/message/list";
        try {
            // While drop is set, list requests fail, standing for a lost network. The first load
            // and a refresh both fail and must end their spinners.
            backend.drop(list, true);
            ShadowToast.reset();
            click(main, "我的消息");
            MyNewsAc news = next(main, MyNewsAc.class);
            waitFor("error shown", () -> ShadowToast.getTextOfLatestToast() != null);
            View refresh = news.findViewById(R.id.refreshLayout);
            Screens.pull(refresh, true);
            waitFor("refresh ended", () -> Screens.find(refresh, "正在刷新...") == null);
            backend.drop(list, false);
            // With no list yet, load-more asks for the first page, which starts at 消息22.
            Screens.pull(refresh, false); // no list yet: the first page comes
            waitForText(news, "消息22");
            backend.drop(list, true);
            Screens.pull(refresh, false);
            waitFor("load-more ended", () -> Screens.find(refresh, "正在加载...") == null);
            backend.drop(list, false);
            // A failed load-more must not skip ahead, so the retry has to bring the page
            // containing 消息12.
            Screens.pull(refresh, false); // the page that failed, not the one after it
            waitForText(news, "消息12");
        } finally {
            // Cleared in finally so that later tests see a working list.
            backend.drop(list, false);
        }
    }

    @Test
    public void noMessagesSaysSo() {
        openRow("我的消息", MyNewsAc.class);
        waitForToast("没有数据哦！");
    }

    // FeedBackAc

    @Test
    public void sendsFeedbackWithItsCounter() {
        FeedBackAc feedback = openRow("意见反馈", FeedBackAc.class);
        type(feedback, R.id.feed_msg, " 希望多些课程 ");
        // The counter counts the untrimmed text: six characters plus two spaces give 8/300. The
        // server must store the trimmed body.
        assertEquals("8/300", shown(feedback, R.id.input_num));
        click(feedback, "提交");
        waitForToast("感谢您的反馈！");
        waitFor("closed", feedback::isFinishing);
        JSONArray all = Backend.store().list("feedback");
        assertEquals("希望多些课程", all.getJSONObject(all.size() - 1).getString("body"));
    }

    @Test
    public void feedbackMustBeOneTo300Characters() {
        FeedBackAc feedback = openRow("意见反馈", FeedBackAc.class);
        type(feedback, R.id.feed_msg, "   ");
        click(feedback, "提交");
        waitForToast("请输入您的反馈意见！");
        // Builds 301 copies of 多, one over the limit. The counter shows 301/300, submitting is
        // refused, and the screen stays open.
        type(feedback, R.id.feed_msg, new String(new char[301]).replace('\0', '多'));
        assertEquals("301/300", shown(feedback, R.id.input_num));
        click(feedback, "提交");
        waitForToast("您输入的超出了小框的承受能力了哦！");
        assertFalse(feedback.isFinishing());
    }
}
