// Stand-in for com.wang.avi.AVLoadingIndicatorView, not served by the Maven registry: a plain View
// (no indicator drawing) that fades in and out as it is shown and hidden.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AVLoadingIndicatorView extends View {
    private static final long FADE_MILLIS = 300;
    private static final int DEFAULT_SIZE_DP = 48;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Wrapped, it is 48dp square (plus padding). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** Makes the view visible, fading it in. */
    public void smoothToShow() {
        setVisibility(VISIBLE);
        startAnimation(fade(0f, 1f));
    }

    /** Hides the view (GONE at once), fading it out. */
    public void smoothToHide() {
        startAnimation(fade(1f, 0f));
        setVisibility(GONE);
    }

    private static Animation fade(float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(FADE_MILLIS);
        return animation;
    }
}
