/*
 * Platform-level checks: API level and whether a single permission is currently granted.
 */
package uz.a1dealer.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static boolean isMarshmallowOrHigher() {
        // Runtime permission requests exist only from API 23 (M) on; below that, permissions are
        // granted at install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougatOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isGranted(Context context, Permission permission) {
        // Checks the current state only; this never shows a request dialog.
        return ContextCompat.checkSelfPermission(context, permission.toString()) == PackageManager.PERMISSION_GRANTED;
    }
}
