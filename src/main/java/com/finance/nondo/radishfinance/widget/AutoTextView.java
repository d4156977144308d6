package com.finance.nondo.radishfinance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * The notice ticker: next() slides the text in from below; the caller then sets the next title.
 */
public class AutoTextView extends TextView {

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void next() {
        // Starts one full view height below and slides up into place; before layout the height is
        // 0 and the text does not move.
        TranslateAnimation in = new TranslateAnimation(0, 0, getHeight(), 0);
        in.setDuration(300);
        startAnimation(in);
    }
}
