// Stand-in for the Aliyun VOD player's IAliyunVodPlayer listeners (com.aliyun, not served here).
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface LockPortraitListener {
        void onLockScreenMode(int screenMode);
    }
}
