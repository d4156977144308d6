// Stand-in for the Aliyun VOD player view (com.aliyun, not served here): it takes the video id and
// play auth, reports prepared on the main looper, and on start() only records that it plays; the
// screen shows the video id and the state. No video is fetched or decoded.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodPlayerView extends FrameLayout {

    private final TextView screen;
    private AliyunPlayAuth auth;
    private IAliyunVodPlayer.OnPreparedListener preparedListener;
    private IAliyunVodPlayer.LockPortraitListener lockPortraitListener;
    private boolean titleBarCanShow = true;
    private boolean playing;
    private boolean pausedByStop;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitleBarCanShow(boolean canShow) {
        titleBarCanShow = canShow;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setLockPortraitMode(IAliyunVodPlayer.LockPortraitListener listener) {
        lockPortraitListener = listener;
    }

    // Keeps the source and reports it prepared, later on the main looper.
    public void setAuthInfo(AliyunPlayAuth auth) {
        this.auth = auth;
        playing = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showState();
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    public void start() {
        playing = auth != null;
        showState();
    }

    public void onResume() {
        if (pausedByStop) {
            pausedByStop = false;
            start();
        }
    }

    public void onStop() {
        pausedByStop = playing;
        playing = false;
        showState();
    }

    // Releases the player: the source is dropped and nothing more is reported.
    public void onDestroy() {
        auth = null;
        playing = false;
        preparedListener = null;
        showState();
    }

    // Nothing to handle (no full-screen mode here): the activity goes on with the key.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    private void showState() {
        screen.setText(auth == null ? "" : (playing ? "播放中 " : "已暂停 ") + auth.getVid());
    }
}
