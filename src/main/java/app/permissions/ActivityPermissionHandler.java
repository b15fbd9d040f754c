/*
 * Checks and requests runtime permissions against one Activity. These are the platform calls that
 * BasePermissionFlow's location, storage and media requests build on.
 */
package app.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.tracking.PermissionTracker;

public class ActivityPermissionHandler extends BasePermissionFlow {

    private Activity activity;

    public ActivityPermissionHandler(Activity activity, PermissionTracker tracker) {
        super(tracker);
        this.activity = activity;
    }

    @Override
    public boolean hasAllPermissions(String... permissions) {
        // Stops at the first permission not granted; an empty argument list yields true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) return false;
        }
        return true;
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        // No result is returned here; the outcome reaches the Activity later, tagged with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

}
