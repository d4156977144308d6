/*
 * A RecyclerView divider. getItemOffsets reserves one pixel under every item, and onDraw paints a
 * light gray line into that gap across the list's inner width.
 */
package com.finance.nondo.radishfinance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * List divider: a 1px line under every item.
 */
public class ItemDecorations extends RecyclerView.ItemDecoration {
    private static final int DIVIDER = 1;
    private final Paint paint = new Paint();

    public ItemDecorations(Context context) {
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space, so the last item also ends with a line.
        outRect.set(0, 0, 0, DIVIDER);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line follows the parent's padding. For example, width 720 with 16 px padding on each
        // side draws from x 16 to x 704.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawn in the reserved pixel just under each visible child.
            c.drawRect(left, child.getBottom(), right, child.getBottom() + DIVIDER, paint);
        }
    }
}
