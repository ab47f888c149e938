/*
 * Answers whether a permission is granted by checking that PermissionUtils.checkPermission returns
 * PackageManager.PERMISSION_GRANTED for the stored context.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;

import app.permission.PermissionUtils;

public class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context2) {
        // Only the application context is kept, so the checker holds no Activity reference.
        this.context = context2.getApplicationContext();
    }

    public boolean hasPermission(String permission) {
        return PermissionUtils.checkPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
