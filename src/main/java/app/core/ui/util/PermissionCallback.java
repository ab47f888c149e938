/*
 * onDenied is handed the list of permissions that were refused.
 */
package app.core.ui.util;

import java.util.List;

/**
 * The result of BaseActivity.checkAndRequestPermissions.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
