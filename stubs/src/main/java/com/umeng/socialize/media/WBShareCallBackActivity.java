// Stand-in for Umeng share's WBShareCallBackActivity (com.umeng.socialize, not served here): the
// screen Weibo returns to; no Weibo share happens here, so it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
