// Stand-in for the youth Banner library's Banner (com.youth.banner, not served here): a FrameLayout
// showing one image page at a time, filled through the given ImageLoader, turning pages every
// 3 seconds in a loop, with dots under the pages for style 1, reporting a click by page position.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY = 3000;
    private static final int CIRCLE_INDICATOR = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private int style;
    private Transformer animation;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private TextView dots;
    private int current;
    private boolean started;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % pages.size());
            handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    public Banner setBannerAnimation(Transformer animation) {
        this.animation = animation;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    // Makes one page per image and starts turning them.
    public Banner start() {
        handler.removeCallbacks(turn);
        removeAllViews();
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
        }
        dots = null;
        if (style == CIRCLE_INDICATOR && pages.size() > 1) {
            dots = new TextView(getContext());
            addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        started = !pages.isEmpty();
        if (started) {
            show(0);
            if (pages.size() > 1) {
                handler.postDelayed(turn, DELAY);
            }
        }
        return this;
    }

    /**
     * Turning a page only swaps which ImageView is visible, so these pages can't be swiped by
     * hand, unlike the library's Banner, which is built on a ViewPager.
     */
    private void show(int position) {
        current = position;
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == position ? VISIBLE : GONE);
            marks.append(i == position ? "●" : "○");
        }
        if (dots != null) {
            dots.setText(marks);
        }
        // Tablet here only turns the incoming page from -60 to 0 degrees over 400 ms, with no
        // other page moving; the library's Tablet transformer rotates the pages as a swipe moves
        // them.
        if (animation == Transformer.Tablet) {
            View page = pages.get(position);
            page.setRotationY(-60);
            page.animate().rotationY(0).setDuration(400).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(turn);
        if (started && pages.size() > 1) {
            handler.postDelayed(turn, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
