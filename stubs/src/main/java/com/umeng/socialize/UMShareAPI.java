// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served here): one instance that
// keeps the config; no share goes through another app here, so results need no handling.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Empty here; the real one forwards platform results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
