/*
 * Declares one callback method that receives two boolean results together.
 */
package uz.a1dealer.permissions;

public interface SinglePermissionCallback {

    void onPermissionResult(boolean permissionState, boolean isNeverAskAgain);

}
