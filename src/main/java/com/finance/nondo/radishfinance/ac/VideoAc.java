/*
 * Shows one course video above a web page of the course's details and lets the viewer reply from
 * that page. onCreate binds the views and reads the course id and video id from the intent.
 * initView then sizes the video area, loads the page and calls loadPlayAuth, whose response feeds
 * didLoadVideo to give the player its source. Rotation goes through requested orientation: the
 * back button, the back key and the player's lock listener request one, and onConfigurationChanged
 * sets isLANDSCAPE and switches flVideoGroup between the old and with heights. A page alert
 * carrying a target opens a reply dialog whose text is posted, after which the page's
 * video.getNew() script is called on code 20000.
 */
package com.finance.nondo.radishfinance.ac;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.ResponseBean;
import com.finance.nondo.radishfinance.bean.ResponseMBean;
import com.finance.nondo.radishfinance.bean.ResponseVideoBean;
import com.finance.nondo.radishfinance.bean.SectionContentBean;
import com.finance.nondo.radishfinance.bean.VideoId;
import com.finance.nondo.radishfinance.bean.WebBean;
import com.finance.nondo.radishfinance.bean.WebDataBean;
import com.finance.nondo.radishfinance.bean.WebResquestBean;
import com.finance.nondo.radishfinance.bean.WebTargetBean;
import com.finance.nondo.radishfinance.net.HttpRequest;
import com.finance.nondo.radishfinance.widget.ReplyDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

/**
 * 视频详情
 */
public class VideoAc extends AppCompatActivity {
    private MyApp myApp;
    @Bind(R.id.left_btn)
    ImageView leftBtn;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.right_btn)
    TextView rightBtn;
    @Bind(R.id.videoView)
    AliyunVodPlayerView videoView;
    @Bind(R.id.fl_video_group)
    FrameLayout flVideoGroup;
    @Bind(R.id.videowebview)
    WebView videowebview;
    @Bind(R.id.title_layout)
    View title_layout;


    private HttpRequest httpRequest;
    /**
     * Course id from the intent, 0 when the extra is absent; sent as the sid of the play-auth
     * request and as the id in the page address.
     */
    private int course_id;
    /**
     * Video id from the intent's atc extra, null when absent; sent as the videoId of the play-auth
     * request.
     */
    private String atc_id;

    /**
     * Latest play-auth response and its parsed meta, set only when a request returns code 20000.
     */
    ResponseVideoBean bean;
    ResponseMBean mBean;

    /**
     * Back button: in landscape it only requests portrait, in portrait it closes the screen, the
     * same rule onKeyDown applies to the back key.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_btn:
                    if (isLANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;

            }
        }
    };
    /**
     * Set only by onConfigurationChanged, so it follows the orientation actually applied, not the
     * one merely requested.
     */
    private boolean isLANDSCAPE = false;

    /**
     * Pixel height given to flVideoGroup in landscape, computed once in initView from the display
     * width.
     */
    private int with = 0;
    /**
     * Height of flVideoGroup as declared in the layout, read in initView and restored on the way
     * back to portrait.
     */
    private int old = 0;


    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name, so each visible period
        // of the screen is counted as one page view.
        MobclickAgent.onPageStart("A_Video");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("A_Video");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView to take effect; devices
        // matched by isStrangePhone keep the theme they already have.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this call comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_detail_layout);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding needs the content view in place; every view field is null before this line, so
        // nothing above may touch them.
        ButterKnife.bind(this);

        myApp = (MyApp) getApplication();
        httpRequest = HttpRequest.getInstance();
        course_id = getIntent().getIntExtra("course_id", 0);
        atc_id = getIntent().getStringExtra("atc");

        // From KitKat on, the status and navigation bars turn translucent and are tinted with the
        // main background color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.main_bgc);
            tintManager.setNavigationBarTintResource(R.color.main_bgc);
        }
        // initView runs only after binding and after course_id and atc_id are read, because it
        // uses both the views and the ids.
        leftBtn.setOnClickListener(onClickListener);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and super is not called, so in landscape a press only turns the
        // screen upright and the next press leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and the page and gives flVideoGroup the with height;
        // portrait shows them again and restores the old height.
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前为横屏
            isLANDSCAPE = true;
            Log.e("横屏：", "横屏");
            title_layout.setVisibility(View.GONE);
            videowebview.setVisibility(View.GONE);
            // Example: if initView saw a display width of 1080 and a status bar of 72, the group
            // becomes 1008 pixels tall, filling the short side that is now the height.
            flVideoGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, with));
        } else {
            //当前为竖屏
            isLANDSCAPE = false;
            Log.e("横屏：", "竖屏");
            title_layout.setVisibility(View.VISIBLE);
            videowebview.setVisibility(View.VISIBLE);
            flVideoGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, old));
            // Only the portrait branch resets the player's own params, to full width and
            // wrap-content height; landscape changes just the group around it.
            videoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Requests playback credentials for the intent's video and course with the user's token; only
     * a response with code 20000 reaches didLoadVideo, and other codes and failures leave the
     * player without a source.
     */
    private void loadPlayAuth() {
        final VideoId videoId = new VideoId();
        videoId.setVideoId(atc_id);
        videoId.setSid(course_id);

        httpRequest.postHttps("https://www.videoapp.example/api/app/section/play/auth", JSON.toJSONString(videoId), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                if (result.getCode() == 20000) {
                    bean = JSON.parseObject(result.getData(), ResponseVideoBean.class);
                    // the video's meta, whose videoId the player gets
                    mBean = JSON.parseObject(bean.getVideoMeta(), ResponseMBean.class);
                    Log.e("request id :", bean.getRequestId());
                    didLoadVideo(mBean.getVideoId(), bean.getPlayAuth());
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, myApp.getToken());
    }

    /**
     * Registers the player's listeners first and then hands over the vid and play auth, so both
     * listeners are set before the source arrives.
     */
    private void didLoadVideo(String vid, String playAuth) {
        videoView.setLockPortraitMode(new IAliyunVodPlayer.LockPortraitListener() {
            @Override
            public void onLockScreenMode(int screenMode) {
                // Lock mode 1 asks for portrait and any other value for landscape; the resulting
                // configuration change is what resizes the layout in onConfigurationChanged.
                if (screenMode == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        videoView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts by itself as soon as the player reports it is prepared.
                videoView.start();
            }
        });

        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(vid);
        aliyunPlayAuthBuilder.setPlayAuth(playAuth);
        // The same fixed quality string is requested for every video.
        aliyunPlayAuthBuilder.setQuality("OD");
        videoView.setAuthInfo(aliyunPlayAuthBuilder.build());


    }

    /**
     * 获取NavigationBar高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when hasNavBar reports no bar or the navigation_bar_height dimen cannot be
        // found, otherwise that dimen in pixels.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }


    /**
     * 判断NavigationBar是否存在
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavBar(Context context) {
        // The platform's config_showNavigationBar bool decides, unless the override property is
        // "1" (forces no bar) or "0" (forces a bar); any other value, null included, keeps the
        // config value.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without that resource, a bar is assumed exactly when the device has no permanent
            // menu key.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 读取NavigationBar的系统覆盖设置
     */
    private static String getNavBarOverride() {
        // Reads a hidden system property through reflection on KitKat and later; below KitKat, or
        // when any step throws, it returns null, which hasNavBar treats as no override.
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }


    /**
     * 判断是不是有问题的系统
     */
    private boolean isStrangePhone() {
        // Matches a fixed list of device codes case-insensitively, plus one manufacturer and
        // device pair; onCreate skips NoActionTheme for any match.
        boolean strangePhone = android.os.Build.DEVICE.equalsIgnoreCase("mx5")
                || android.os.Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || android.os.Build.DEVICE.equalsIgnoreCase("Z00A_1")
                || android.os.Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || android.os.Build.DEVICE.equalsIgnoreCase("hermes")
                || (android.os.Build.MANUFACTURER.equalsIgnoreCase("Meitu") && android.os.Build.DEVICE.equalsIgnoreCase("V4"));
        Log.e("lfj1115 ", " Build.Device = " + android.os.Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    /**
     * Sets up the title bar, works out the two heights used on rotation, configures and loads the
     * detail page, hooks page alerts and touch handling, and lastly starts the play-auth request.
     */
    public void initView() {
        rightBtn.setVisibility(View.GONE);
        titleName.setText("视频详情");

        // Stays -1 if the platform has no status_bar_height dimen, which makes with one pixel
        // larger than the display width.
        int statusBarHeight1 = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }

        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        // Read before any layout pass, so this is the value from the layout params, not a measured
        // size.
        old = flVideoGroup.getLayoutParams().height; //只算出视频高度,注：获取到的是像素单位
        Display display = wm.getDefaultDisplay();
        // 横屏时视频区域的高度
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            // For one manufacturer the navigation bar height is subtracted as well;
            // getNavigationBarHeight gives 0 where hasNavBar finds no bar.
            with = display.getWidth() - statusBarHeight1 - getNavigationBarHeight(this); //注：获取到的是像素单位
        } else {
            with = display.getWidth() - statusBarHeight1; //注：获取到的是像素单位
        }

        rightBtn.setBackgroundResource(R.mipmap.shred);

        videoView.setTitleBarCanShow(false);

        // The page address carries the token, the course id and pc=0 as query parameters.
        String load_url = "https://www.videoapp.example/wap/app/course/info" + "?token=" + myApp.getToken() + "&id=" + course_id + "&pc=0";

        // 加载网络资源
        WebSettings setting = videowebview.getSettings();
        setting.setUseWideViewPort(true);//设定支持viewport
        setting.setLoadWithOverviewMode(true);

        //支持javascript
        setting.setJavaScriptEnabled(true);
        //自适应屏幕
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置可以被显示的屏幕控制
        setting.setSupportZoom(true);
        videowebview.loadUrl(load_url);
        //网页通过alert传来回复请求
        videowebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // A plain alert: the WebView shows it itself.
                if (!message.contains("\"target\"")) {
                    return super.onJsAlert(view, url, message, result);
                }
                // The alert text is parsed in four nested steps, each field holding the next JSON
                // string: target, then request, then data, whose sectionId picks the section being
                // replied to.
                final WebBean bean = JSON.parseObject(message, WebBean.class);
                final  WebTargetBean targetBean = JSON.parseObject(bean.getTarget(), WebTargetBean.class);
                final WebResquestBean resquestBean = JSON.parseObject(targetBean.getRequest(), WebResquestBean.class);
                final WebDataBean dataBean = JSON.parseObject(resquestBean.getData(),WebDataBean.class);
                // The dialog is posted to the UI thread, and the alert is confirmed and reported
                // as handled, so the page's script continues and no native alert appears.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        didReplayContent(dataBean.getSectionId());
                    }
                });
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Consuming only ACTION_MOVE keeps drags away from the page while taps, made of down and
        // up events, still reach it.
        videowebview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //防止滑动事件被webview拦截
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        return true;
                }

                return false;
            }
        });
        //防止水平滑动出现
        videowebview.setScrollContainer(false);
        // Called last, once the views and the page are set up.
        loadPlayAuth();
    }


    /**
     * Opens the reply dialog for one section; the id comes from a page alert and is passed
     * unchanged to didLoadReData.
     */
    private void didReplayContent(final int id) {
        final ReplyDialog replyDialog = new ReplyDialog(VideoAc.this);
        replyDialog.setHintText("回复...").setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on commit in both branches, so an empty reply is discarded and
                // only a toast remains.
                replyDialog.dismiss();
                // Whitespace-only text counts as empty, but a non-empty reply is sent untrimmed.
                if (replyDialog.getContent().trim().equals("")) {
                    Toast.makeText(VideoAc.this, "提交回复不能为空哦！", Toast.LENGTH_SHORT).show();
                } else {
                    didLoadReData(replyDialog.getContent(), id);
                }
            }
        }).show();
    }

    /**
     * Posts the reply body and section id as JSON with the user's token; both callbacks move to
     * the UI thread before touching the page or showing toasts.
     */
    private void didLoadReData(String bodyStr ,int sectionId) {
        SectionContentBean replyBean = new SectionContentBean();
        replyBean.setBody(bodyStr);
        replyBean.setSectionId(sectionId);
        httpRequest.postHttps("https://www.videoapp.example/api/app/section/comment", JSON.toJSONString(replyBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                VideoAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getCode() == 20000) {
                            // On code 20000 the page's own video.getNew() script is run; the
                            // server message is shown whatever the code.
                            videowebview.loadUrl("javascript:video.getNew()");
                        }
                        Toast.makeText(VideoAc.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                VideoAc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only errors whose text names a connection exception produce a toast;
                        // every failure is logged.
                        if (error.contains("java.net.ConnectException")) {
                            Toast.makeText(VideoAc.this, "网络异常，请您检查网络！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                Log.e("video error :", error);
            }
        }, myApp.getToken());
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Both the player and the WebView are torn down here, after the superclass has
            // finished its own teardown.
            videoView.onDestroy();
        }
        videowebview.destroy();
    }


}
