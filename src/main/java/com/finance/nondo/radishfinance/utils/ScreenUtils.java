/*
 * Gives the display width in pixels from the context's current display metrics, so it follows the
 * present orientation.
 */
package com.finance.nondo.radishfinance.utils;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {

    // 屏幕宽度(px)
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
