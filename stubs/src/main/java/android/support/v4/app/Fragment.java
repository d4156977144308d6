// Stand-in for the Android Support Library's v4 Fragment (not served here): the framework's
// android.app.Fragment has every member the app calls; hosts use getFragmentManager().
package android.support.v4.app;

/**
 * Unlike the support library's Fragment, this class extends the framework Fragment.
 */
public class Fragment extends android.app.Fragment {

    public Fragment() {
    }
}
