/*
 * Builds FrameLayout parameters for views made in code, taking sizes in density-independent pixels
 * and converting them to pixels with the system display density.
 */
package uz.a1dealer.views.components;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Layout params for views built in code: sizes in dp, or MATCH_PARENT / WRAP_CONTENT (negative).
 */
public class LayoutHelper {

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        // Defaults to top-start gravity when none is given.
        return createFrame(width, height, Gravity.TOP | Gravity.START);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
    }

    private static int getSize(float size) {
        // Negative sizes such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged;
        // others are scaled and rounded up, e.g. 10 dp at density 2.625 gives 26.25, so 27 px.
        return (int) (size < 0 ? size : Math.ceil(Resources.getSystem().getDisplayMetrics().density * size));
    }
}
