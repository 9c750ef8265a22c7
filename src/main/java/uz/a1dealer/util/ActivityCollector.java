package uz.a1dealer.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The receipt screens that are open, so that a new one can close those left behind.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every collected screen that is not of the given class, and forgets them. */
    public static void finishAllExcept(Class<? extends Activity> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activities.remove(activity);
                if (!activity.isFinishing()) activity.finish();
            }
        }
    }
}
