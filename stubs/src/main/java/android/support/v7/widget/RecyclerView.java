// Stand-in for the Android Support Library's RecyclerView (not served here): it makes and binds one
// view per item through the adapter, lays them out in a column, a row or grid rows, applies the
// decorations' offsets, scrolls by drag, and does it all again on every data change.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private OnScrollListener scrollListener;
    private final int touchSlop;
    private int contentSize; // all items along the scroll axis
    private float lastPos;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    // Drops the item views and makes a fresh one per item, at the top.
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        super.scrollTo(0, 0);
        if (adapter == null || layout == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    private boolean isHorizontal() {
        return layout instanceof LinearLayoutManager
                && ((LinearLayoutManager) layout).orientation == LinearLayoutManager.HORIZONTAL;
    }

    private int spanCount() {
        return layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
    }

    // Measures the items and places them: in a column, a row, or rows of spanCount equal cells.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = isHorizontal();
        int span = spanCount();
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int cell = (MeasureSpec.getSize(widthSpec) - padW) / span;
        int cellSpec = span > 1 ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY) : widthSpec;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0, across = 0, row = 0;
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect decor = new Rect();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                decor.set(decor.left + offsets.left, decor.top + offsets.top,
                        decor.right + offsets.right, decor.bottom + offsets.bottom);
            }
            int usedW = lp.leftMargin + lp.rightMargin + decor.left + decor.right;
            int usedH = lp.topMargin + lp.bottomMargin + decor.top + decor.bottom;
            lp.x = getPaddingLeft() + lp.leftMargin + decor.left;
            lp.y = getPaddingTop() + lp.topMargin + decor.top;
            if (horizontal) {
                child.measure(getChildMeasureSpec(free, usedW, lp.width),
                        getChildMeasureSpec(heightSpec, padH + usedH, lp.height));
                lp.x += along;
                along += child.getMeasuredWidth() + usedW;
                across = Math.max(across, child.getMeasuredHeight() + usedH);
            } else {
                child.measure(getChildMeasureSpec(cellSpec, (span > 1 ? 0 : padW) + usedW, lp.width),
                        getChildMeasureSpec(free, usedH, lp.height));
                lp.x += (i % span) * cell;
                lp.y += along;
                row = Math.max(row, child.getMeasuredHeight() + usedH);
                if (i % span == span - 1 || i == getChildCount() - 1) {
                    along += row;
                    row = 0;
                }
                across = Math.max(across, (child.getMeasuredWidth() + usedW) * span);
            }
        }
        contentSize = along;
        setMeasuredDimension(resolveSize((horizontal ? along : across) + padW, widthSpec),
                resolveSize((horizontal ? across : along) + padH, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY()); // keeps the offset inside the (maybe shorter) content
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(c, this, state);
        }
    }

    private int maxScroll() {
        return isHorizontal()
                ? Math.max(0, contentSize + getPaddingLeft() + getPaddingRight() - getWidth())
                : Math.max(0, contentSize + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        if (isHorizontal()) {
            super.scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
        } else {
            super.scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return !isHorizontal() && (direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return isHorizontal() && (direction < 0 ? getScrollX() > 0 : getScrollX() < maxScroll());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    // Index of the last item whose start is inside the shown area, -1 when none.
    int lastVisiblePosition() {
        int end = isHorizontal() ? getScrollX() + getWidth() : getScrollY() + getHeight();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if ((isHorizontal() ? child.getLeft() : child.getTop()) < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        onInterceptTouchEvent(e);
        return true;
    }

    // A drag along the axis past the touch slop scrolls the items; its end reports the idle state.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float pos = isHorizontal() ? e.getX() : e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPos = pos;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastPos - pos);
                boolean can = isHorizontal() ? canScrollHorizontally(delta) : canScrollVertically(delta);
                if (!dragging && Math.abs(delta) > touchSlop && can) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    scrollBy(isHorizontal() ? delta : 0, isHorizontal() ? 0 : delta);
                    lastPos = pos;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return dragging;
    }

    private void setScrollState(int newState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(this, newState);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        int x, y; // place found by onMeasure

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        // Rebuilds every list showing this adapter, on the main thread.
        public final void notifyDataSetChanged() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
                return;
            }
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        // Nothing to do: item views are never reused here.
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
    }
}
