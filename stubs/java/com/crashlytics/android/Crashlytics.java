// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics), not served by the Maven
// registry: no crash reporting service, the exception is written to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {}

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
