package app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Classifies a single permission for an activity as granted, refused with a rationale to show, or
 * refused without one, returned as 0, 1 or 2.
 */
public final class PermissionStatusChecker {

    public static final PermissionStatusChecker INSTANCE = new PermissionStatusChecker();

    // 0: granted, 1: not granted and a rationale should be shown, 2: not granted without rationale
    public final int getPermissionStatus(Activity activity, String permission) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial, so both cases return 2.
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return 2;
            }
            return 1;
        }
        return 0;
    }
}
