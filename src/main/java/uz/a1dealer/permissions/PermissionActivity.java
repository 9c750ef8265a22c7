/*
 * Requests runtime permissions for a subclass screen and sorts the user's answers into three
 * lists. requestPermissions keeps the callback and sends the names under a fixed request code.
 * onRequestPermissionsResult handles only that code, then reports either full success or the
 * denials.
 */
package uz.a1dealer.permissions;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to a callback: granted, denied, or denied
 * for ever ("don't ask again").
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Holds the runtime subclass's simple name, so each screen logs under its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Matches answers to requests made here; answers under any other code are ignored.
     */
    private static final int REQUEST_CODE = 42;

    private MultiplePermissionCallback multiplePermissionCallback;

    public void requestPermissions(Permission[] permissions, MultiplePermissionCallback callback) {
        // Only one callback is kept; a new request replaces the callback of any request still
        // pending.
        multiplePermissionCallback = callback;
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // The toString of each Permission is passed to the platform as the permission name.
            names[i] = permissions[i].toString();
        }
        ActivityCompat.requestPermissions(this, names, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || multiplePermissionCallback == null) {
            return;
        }
        List<Permission> granted = new ArrayList<>();
        List<Permission> denied = new ArrayList<>();
        List<Permission> foreverDenied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            Permission permission = Permission.stringToPermission(permissions[i]);
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                denied.add(permission);
            } else {
                foreverDenied.add(permission);
            }
        }
        // An empty answer, as when the request is interrupted, leaves both denial lists empty and
        // is reported as granted with an empty list.
        if (denied.isEmpty() && foreverDenied.isEmpty()) {
            multiplePermissionCallback.onPermissionGranted(true, granted);
        } else {
            // When anything is refused, the permissions that were granted are not passed to the
            // callback.
            multiplePermissionCallback.onPermissionDenied(denied, foreverDenied);
        }
    }
}
