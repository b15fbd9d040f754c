/*
 * Checks and requests runtime permissions through a Fragment, treating a fragment that is not
 * attached as having no permissions and no rationale to show.
 */
package app.permissions;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.tracking.PermissionTracker;

public class FragmentPermissionHandler extends BasePermissionFlow {

    private Fragment fragment;

    public FragmentPermissionHandler(Fragment fragment, PermissionTracker tracker) {
        super(tracker);
        this.fragment = fragment;
    }

    @Override
    public boolean hasAllPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(permission)) return false;
        }
        return true;
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        // A request from a detached fragment is dropped silently, so no result or callback follows
        // it.
        if (!fragment.isAdded()) return;
        fragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Reports false while detached, so hasAllPermissions is false for any non-empty list;
        // getContext is reached only once isAdded is true.
        return (fragment.isAdded() &&
                ContextCompat.checkSelfPermission(fragment.getContext(), permission) ==
               PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return (fragment.isAdded() &&
                fragment.shouldShowRequestPermissionRationale(permission));
    }

}
