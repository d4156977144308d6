/*
 * An ImageView whose onDraw clips the canvas to the largest centred circle before ImageView draws
 * the picture. Parts of the image outside the circle are not drawn. The Path is reused on every
 * draw.
 */
package com.finance.nondo.radishfinance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image clipped to a circle (the user avatar).
 */
public class XCRoundImageView extends ImageView {
    private final Path circle = new Path();

    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        circle.reset();
        // The radius is half the shorter side. For example, a 100 by 80 view gets a circle of
        // radius 40 centred at (50, 40).
        circle.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // save and restore keep the circle clip from applying to anything drawn after the image.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
