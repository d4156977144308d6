/*
 * A read-only five-star rating view. setStar clamps the value and asks for a redraw. onMeasure
 * sizes the row from the screen density. onDraw draws each star in gray and then repaints its
 * filled share in orange through a clip. A single Path is rebuilt by starPath for every star, so
 * no path is allocated while drawing.
 */
package com.finance.nondo.radishfinance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws five stars in a row, the first {@code star} of them filled (halves allowed by clipping).
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float star;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Clamped to 0..5: for example, 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认每颗星14dp高, 星与星之间留2dp
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (14 * density);
        // At density 2 each star is 28 px and each gap 4 px, so the wanted width is 5*28 + 4*4 =
        // 156 px. resolveSize may shrink that to fit the parent.
        int width = resolveSize(COUNT * size + (COUNT - 1) * (int) (2 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star sits in an equal slot of width/5 and is as large as both the slot and the view
        // height allow.
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        float step = getWidth() / (float) COUNT;
        for (int i = 0; i < COUNT; i++) {
            float left = i * step;
            starPath(left, size);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(path, paint);
            // For star 2.5, stars 0 and 1 get fill 1. Star 2 gets 0.5, so only its left half is
            // clipped in. Star 3 gets -0.5 and stays gray.
            float fill = Math.min(1, star - i);
            if (fill > 0) {
                // save and restore confine the clip to this one star.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(Color.rgb(0xFF, 0xA5, 0x00));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    // 五角星, 外接正方形左上角在 (left, 0)
    private void starPath(float left, float size) {
        path.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        // Ten points alternate between the outer radius size/2 and the inner radius size/5, 36
        // degrees apart, starting straight up at -90 degrees.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? size / 2 : size / 5;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
