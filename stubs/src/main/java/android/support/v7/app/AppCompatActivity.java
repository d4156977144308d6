// Stand-in for the Android Support Library's AppCompatActivity (not served here): a plain
// framework Activity plus the one AppCompat member the app calls.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
