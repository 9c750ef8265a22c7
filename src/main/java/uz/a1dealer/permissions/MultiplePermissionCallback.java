/*
 * Receives the result of a multi-permission request: the grant state and the granted list, or the
 * denied and permanently denied lists.
 */
package uz.a1dealer.permissions;

import java.util.List;

public interface MultiplePermissionCallback {

    void onPermissionGranted(boolean permissionState, List<Permission> grantedPermissions);

    void onPermissionDenied(List<Permission> deniedPermissions, List<Permission> permanentlyDeniedPermissions);
}
