/*
 * Helpers that post work to the shared ApplicationLoader handler and replay a RecyclerView layout
 * animation.
 */
package uz.a1dealer.util;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import uz.a1dealer.app.ApplicationLoader;

public class AndroidUtilities {

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0L);
    }

    /**
     * A delay of zero posts the runnable at once; otherwise it runs after delay milliseconds. The
     * same instance must be passed to cancelRunOnUIThread to remove it.
     */
    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            ApplicationLoader.applicationHandler.post(runnable);
        } else {
            ApplicationLoader.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        ApplicationLoader.applicationHandler.removeCallbacks(runnable);
    }

    public static void runLayoutAnimation(final RecyclerView recyclerView, int anim) {
        final Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, anim);

        recyclerView.setLayoutAnimation(controller);
        // Rebinds all items so the scheduled animation plays over the current list. A RecyclerView
        // without an adapter throws NullPointerException here.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
