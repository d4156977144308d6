/*
 * Plays one course video and shows its course page in a WebView beneath it. onCreate loads the
 * page, registers the prepare listener and calls loadPlayAuth. That request's success hands the
 * video id and play auth to setPlaySource, and the player's prepare callback then starts playback.
 * The page talks back through JavaScript alerts, which either open an image viewer or open a reply
 * dialog whose text is posted as a section comment. updatePlayerViewMode resizes the player on
 * resume, configuration change and focus change: 16:9 in portrait, full screen in landscape.
 */
package com.finance.nondo.radishfinance.ac;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.finance.nondo.radishfinance.R;
import com.finance.nondo.radishfinance.base.MyApp;
import com.finance.nondo.radishfinance.bean.AlertImageBean;
import com.finance.nondo.radishfinance.bean.AttachListBean;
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
import com.finance.nondo.radishfinance.utils.ScreenStatusController;
import com.finance.nondo.radishfinance.utils.ScreenUtils;
import com.finance.nondo.radishfinance.widget.ReplyDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewVideoPlayerAc extends AppCompatActivity {

    private AliyunVodPlayerView mAliyunVodPlayerView = null;
    private TextView title_name;
    private ImageView left_btn;
    private WebView new_web;
    private MyApp myApp;
    private int course_id;
    private String atc_id;
    private HttpRequest httpRequest;
    /**
     * Written by the play-auth success callback and read in the UI-thread runnable it posts; both
     * stay null until a response with code 20000 arrives.
     */
    ResponseVideoBean bean;
    ResponseMBean mBean;
    /**
     * Started at the end of onCreate and stopped in onDestroy; both of its listener callbacks are
     * empty.
     */
    private ScreenStatusController mScreenStatusController = null;
    private View title_layout;

    /**
     * Ends the analytics page and session that onResume opens under the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("A_newPlayer");
        MobclickAgent.onPause(this);
    }

    /**
     * Matches Build.DEVICE (and for one entry also the manufacturer) case-insensitively against a
     * fixed list. A match skips the theme in onCreate and the full-screen flags in landscape. It
     * is evaluated and logged again on every call.
     */
    private boolean isStrangePhone(){
        boolean strange = android.os.Build.DEVICE.equalsIgnoreCase("mx5") || android.os.Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || android.os.Build.DEVICE.equalsIgnoreCase("Z00A_1") || android.os.Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || android.os.Build.DEVICE.equalsIgnoreCase("hermes")
                || (android.os.Build.DEVICE.equalsIgnoreCase("V4") && android.os.Build.MANUFACTURER.equalsIgnoreCase("Meitu"));

        Log.e("lfj1115 ", " Build.Device = " + android.os.Build.DEVICE + " , isStrange = " + strange);
        return strange;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme runs before super.onCreate and setContentView so the theme applies to the
        // inflated layout.
        if(!isStrangePhone()){
            setTheme(R.style.NoActionTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_video_layout);

        mAliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        title_layout = findViewById(R.id.title_layout);

        /*控制是否保持屏幕一直开着*/
        mAliyunVodPlayerView.setKeepScreenOn(true);
        /*控制顶部的返回按钮是否存在，true 存在，false 不存在*/
        mAliyunVodPlayerView.setTitleBarCanShow(false);

        myApp = (MyApp) getApplication();
        httpRequest = HttpRequest.getInstance();
        // A missing extra gives course_id 0 and atc_id null. course_id goes into the page URL, and
        // both still go into the play-auth request.
        course_id = getIntent().getIntExtra("course_id",0);
        atc_id = getIntent().getStringExtra("atc");

        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("视频详情");

        left_btn = (ImageView) findViewById(R.id.left_btn);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        new_web = (WebView) findViewById(R.id.new_web);
        // The page URL carries the app token and course_id; with no extra it carries id=0.
        String load_url = "https://www.appserver.example/wap/app/course/info?token=" + myApp.getToken() + "&id=" + course_id + "&pc=0";

        WebSettings webSettings = new_web.getSettings();
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // JavaScript is required because the page sends its requests through alert() calls,
        // handled below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//将图片调整到适合webview的大小
        webSettings.setSupportZoom(true);
        new_web.loadUrl(load_url);
        new_web.setWebChromeClient(new WebChromeClient() {
            // Returning true after result.confirm() tells the WebView the alert was handled, so no
            // native dialog appears and the page's alert() call returns.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                // Any alert message containing the text "images" is taken as an image-viewer
                // request; one holding "target" is parsed as a nested reply request.
                if (message.contains("images")) {
                    // The images field is itself a JSON array string. For example, two paths with
                    // num "1" give a list of two AttachListBean and open SeeImgsAc at position 1.
                    AlertImageBean alertImageBean = JSON.parseObject(message, AlertImageBean.class);
                    List<String> date = JSONArray.parseArray(alertImageBean.getImages(), String.class);
                    // num must be numeric text, otherwise Integer.valueOf throws.
                    int posit = Integer.valueOf(alertImageBean.getNum());
                    List<AttachListBean> attachListBeen = new ArrayList<>();
                    for (int i = 0; i < date.size(); i++) {
                        AttachListBean da = new AttachListBean();
                        da.setPath(date.get(i));
                        attachListBeen.add(da);
                    }

                    Intent intent = new Intent(NewVideoPlayerAc.this, SeeImgsAc.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) attachListBeen);
                    bundle.putInt("num", posit);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    result.confirm();
                } else if (message.contains("\"target\"")) {

                    // Each level is a JSON string that holds the next one (target, then request,
                    // then data), so it is parsed four times to reach the section id.
                    WebBean bean = JSON.parseObject(message, WebBean.class);
                    WebTargetBean targetBean = JSON.parseObject(bean.getTarget(), WebTargetBean.class);
                    WebResquestBean resquestBean = JSON.parseObject(targetBean.getRequest(), WebResquestBean.class);
                    final WebDataBean dataBean = JSON.parseObject(resquestBean.getData(), WebDataBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            didReplayContent(dataBean.getSectionId());
                        }
                    });
                    result.confirm();
                } else {
                    // A plain alert: the WebView shows it itself.
                    return super.onJsAlert(view, url, message, result);
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        new_web.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_MOVE consumes drag events before the WebView's own
                // touch handling sees them; every other action passes through.
                boolean ret = false;
                //滑动事件由网页消费，true为滑动
                if(event.getAction() == MotionEvent.ACTION_MOVE) {
                    ret = true;
                }
                return ret;
            }
        });
        new_web.setScrollContainer(false);

        /*视频加载完成的回调*/
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        // The prepare listener is set first, so the callback is already in place when a play
        // source arrives.
        loadPlayAuth();

        //在需要监听锁屏或其他的页面注册
        mScreenStatusController = new ScreenStatusController(this);
        mScreenStatusController.setScreenStatusListener(new ScreenStatusController.ScreenStatusListener() {
            @Override
            public void onScreenOn() {
                //手机屏幕亮屏
            }

            @Override
            public void onScreenOff() {
                //手机屏幕灭屏
            }
        });
        //开始监听
        mScreenStatusController.startListen();

    }

    /**
     * Shows a reply dialog for the section id taken from the page's alert and posts the text when
     * the user commits.
     */
    private void didReplayContent(final int id) {

        final ReplyDialog replyDialog = new ReplyDialog(this);
        replyDialog.setHintText("回复...")
                .setOnBtnCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before validation, so an empty reply dismisses it and
                        // only shows a toast; nothing is sent.
                        replyDialog.dismiss();
                        if (replyDialog.getContent().trim().equals("")) {
                            Toast.makeText(NewVideoPlayerAc.this, "提交回复不能为空哦！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The check trims, but the untrimmed text is what gets sent.
                            didLoadReData(replyDialog.getContent(),id);
                        }
                    }
                })
                .show();

    }

    /**
     * Posts the reply as JSON with the token. Both callbacks switch to the UI thread before
     * touching views.
     */
    private void didLoadReData(String bodyStr, int sectionId) {

        SectionContentBean replyBean = new SectionContentBean();
        replyBean.setBody(bodyStr);
        replyBean.setSectionId(sectionId);

        httpRequest.postHttps("https://www.appserver.example/api/app/section/comment", JSON.toJSONString(replyBean), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(final ResponseBean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (result.getCode() == 20000){
                            // On code 20000 the page's video.getNew() is run, and the server
                            // message is toasted whatever the code.
                            new_web.loadUrl("javascript:video.getNew()");
                        }
                        Toast.makeText(NewVideoPlayerAc.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only failures whose text mentions a connection exception reach the user;
                        // all failures are logged.
                        if (error.contains("java.net.ConnectException")){
                            Toast.makeText(NewVideoPlayerAc.this,"网络异常，请您检查网络！",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                Log.e("video error :",error);
            }
        }, myApp.getToken());
    }

    /**
     * Requests the play auth with the article id as videoId and course_id as sid. Any response
     * code other than 20000, and any failure, leaves the player without a source.
     */
    private void loadPlayAuth() {

        VideoId videoId = new VideoId();
        videoId.setVideoId(atc_id);
        videoId.setSid(course_id);

        httpRequest.postHttps("https://www.appserver.example/api/app/section/play/auth", JSON.toJSONString(videoId), new HttpRequest.RequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {

                if (result.getCode() == 20000) {
                    // The fields are set on the callback thread and then read by the posted
                    // runnable, so the runnable sees this response's values.
                    bean = JSON.parseObject(result.getData(), ResponseVideoBean.class);
                    // the video's meta, whose videoId the player gets
                    mBean = JSON.parseObject(bean.getVideoMeta(), ResponseMBean.class);

                    Log.e("request id :", bean.getRequestId());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // the screen may have closed before the auth came
                            if (mAliyunVodPlayerView != null) {
                                setPlaySource(mBean.getVideoId(), bean.getPlayAuth());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
            }
        }, myApp.getToken());
    }


    /**
     * Builds the auth for the given vid and play auth at the fixed quality "LD" and hands it to
     * the player, which then prepares and fires MyPrepareListener.
     */
    private void setPlaySource(String vid,String playAuth) {
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(vid);
        aliyunPlayAuthBuilder.setPlayAuth(playAuth);
        aliyunPlayAuthBuilder.setQuality("LD");
        mAliyunVodPlayerView.setAuthInfo(aliyunPlayAuthBuilder.build());
    }





   /**
    * Reached only through MyPrepareListener once the player has prepared the source set by
    * setPlaySource.
    */
   private void onPrepared() {
       mAliyunVodPlayerView.start();
    }



    /**
     * Reapplies the layout for the current orientation before resuming the player, then opens the
     * analytics page that onPause closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }

        MobclickAgent.onPageStart("A_newPlayer");
        MobclickAgent.onResume(this);
    }

    /**
     * Lets the player react to the activity stopping; the field is null here only after onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }



    /**
     * Keeps the player layout in step with a rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 根据当前屏幕方向切换竖屏（16:9）或横屏全屏显示
     **/
    private void updatePlayerViewMode() {
        // Callers include focus changes, which can arrive after onDestroy has cleared the field.
        // Orientations other than portrait and landscape change nothing.
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //切换到竖屏之后，状态栏要显示出来
                mAliyunVodPlayerView.setTitleBarCanShow(false);
                title_layout.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //竖屏下按屏幕宽度以16:9设置高度
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // The layout params are edited in place. For example, a screen width of 1080 gives
                // 1080 × 9 / 16 = 607.5, truncated to 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏全屏的情况下按钮状态
                title_layout.setVisibility(View.GONE);
                mAliyunVodPlayerView.setTitleBarCanShow(true);

                // Devices on the isStrangePhone list keep the status bar and navigation bar in
                // landscape but still get the full-size player.
                if(!isStrangePhone()) {
                    //全屏显示（隐藏上方的状态栏区域）
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    //隐藏底部虚拟按键
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }

                //横屏后，设置控件宽高为match_parent
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * The player is released first. The WebView and the screen listener are then torn down before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            // The player releases itself; the field is cleared, and later callbacks check it for
            // null.
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        new_web.destroy();
        mScreenStatusController.stopListen();
        super.onDestroy();
    }

    /**
     * 视频加载完成监听
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {

        /**
         * Holding the activity only weakly means the player's listener does not keep a finished
         * activity alive.
         */
        private WeakReference<NewVideoPlayerAc> activityWeakReference;

        public MyPrepareListener(NewVideoPlayerAc skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onPrepared() {
            // If the activity has already been collected, the prepare event is dropped.
            NewVideoPlayerAc activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * While the player exists, a key it does not handle returns false without reaching super, so
     * the activity's default key handling runs only for keys the player handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
            //播放器未处理时不继续传递
            boolean handled = mAliyunVodPlayerView.onKeyDown(keyCode, event);
            if(!handled) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Focus returning, for example after a dialog, reapplies the orientation layout and its system
     * UI flags.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("lfj1030", "onWindowFocusChanged = " + hasFocus);
        updatePlayerViewMode();
    }


}
