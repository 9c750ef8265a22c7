// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout, not served by the Maven registry.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two children: the first is the secondary layout, laid against the right edge behind the main
 * layout, the second. Swiping the main layout left reveals the secondary one; released past half
 * of its width the layout opens, otherwise it closes. The dragEdge/mode attributes are not read.
 */
public class SwipeRevealLayout extends ViewGroup {
    private static final long SETTLE_MILLIS = 200;

    /** Told when the layout settles open or closed; set by ViewBinderHelper. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final int touchSlop;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    private View secondary() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View main() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private float openTranslation() {
        View secondary = secondary();
        return secondary == null ? 0 : -secondary.getWidth();
    }

    private void settle(boolean open, boolean animation) {
        boolean changed = opened != open;
        opened = open;
        View main = main();
        if (main != null) {
            main.animate().cancel();
            float to = open ? openTranslation() : 0;
            if (animation && isLaidOut()) {
                main.animate().translationX(to).setDuration(SETTLE_MILLIS).start();
            } else {
                main.setTranslationX(to);
            }
        }
        if (changed && stateListener != null) {
            stateListener.onStateChanged(this, open);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        // Children that match the parent fill the size just settled (e.g. the buttons behind a
        // wrap_content row take the row's height).
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
                child.measure(lp.width == LayoutParams.MATCH_PARENT
                                ? MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        lp.height == LayoutParams.MATCH_PARENT
                                ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        View secondary = secondary();
        View main = main();
        if (secondary != null) {
            secondary.layout(right - secondary.getMeasuredWidth(), top, right,
                    top + secondary.getMeasuredHeight());
        }
        if (main != null) {
            main.layout(getPaddingLeft(), top, getPaddingLeft() + main.getMeasuredWidth(),
                    top + main.getMeasuredHeight());
            if (!dragging) {
                main.animate().cancel();
                main.setTranslationX(opened ? openTranslation() : 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = main();
        if (main == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                float x = downTranslation + event.getX() - downX;
                main.setTranslationX(Math.max(openTranslation(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float limit = openTranslation();
                // Only where the main layout sits at release decides here, and a fast flick that
                // stops short of half still closes. The library's own layout also opens or closes
                // on a fling past its minimum velocity, whatever the position.
                settle(limit != 0 && main.getTranslationX() < limit / 2, true);
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        View main = main();
        downTranslation = main == null ? 0 : main.getTranslationX();
        dragging = false;
        if (main != null) {
            main.animate().cancel();
        }
    }
}
