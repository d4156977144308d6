// Stand-in for the Android Support Library's SwipeRefreshLayout (not served here): a FrameLayout
// around its content that shows a spinner in the scheme's first colour while refreshing.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Unlike the support library, no downward drag starts a refresh here, and only the first scheme
 * colour tints the spinner instead of all of them cycling.
 */
public class SwipeRefreshLayout extends FrameLayout {

    private ProgressBar spinner;
    private int[] colors;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSchemeColors(int... colors) {
        this.colors = colors;
        if (spinner != null && colors.length > 0) {
            spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (spinner == null) {
            if (!refreshing) {
                return;
            }
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            if (colors != null) {
                setColorSchemeColors(colors);
            }
        }
        spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
