/*
 * Adds a press effect to any view: a touch listener scales the view down to 97% on press and back
 * to full size on release or cancel, over 50 ms each. Click handling is left to the view, and
 * setOnClickListener returns this object so the effect and the click can be set in one chained
 * call.
 */
package uz.a1dealer.views.components;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a view shrink a little while it is pressed and spring back when released; clicks still go
 * to the listener set here.
 */
public class PushDownAnim {

    private static final float SCALE = 0.97f;
    private static final long DURATION = 50;

    private final View view;

    @SuppressLint("ClickableViewAccessibility")
    private PushDownAnim(View view) {
        this.view = view;
        // Replaces any touch listener already on the view.
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION).start();
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel also restores the scale, so a press that turns into a scroll of the
                // parent does not leave the view shrunk.
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's normal handling still
            // runs and the click listener fires.
            return false;
        });
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        return new PushDownAnim(view);
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
