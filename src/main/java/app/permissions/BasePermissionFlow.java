/*
 * Shared permission flow for the Activity and Fragment handlers. The request helpers pass fixed
 * request codes to the subclass's requestPermissions. onRequestPermissionsResult turns a location
 * result into one PermissionTracker report and one granted or denied callback. Callbacks are
 * optional and can be set or replaced at any time through setCallbacks.
 */
package app.permissions;

import android.Manifest;
import android.content.pm.PackageManager;

import app.log.Logger2;
import app.tracking.PermissionTracker;

/**
 * Base class to handle permission requests for either an Activity or a Fragment.
 */
public abstract class BasePermissionFlow implements PermissionFlow {

    /**
     * Request codes tie a permission result back to its request; only the location code is
     * dispatched when results arrive.
     */
    private static final int REQUEST_FINE_LOCATION = 101;
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 102;
    private static final int REQUEST_READ_MEDIA_IMAGES = 103;

    private final PermissionTracker tracker;
    protected PermissionCallbacks callbacks;

    public BasePermissionFlow(PermissionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void requestLocationPermission() {
        // Fine and coarse location are requested together because the result handler needs both
        // granted.
        requestPermissions(REQUEST_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void requestStoragePermission() {
        requestPermissions(REQUEST_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void requestMediaPermission() {
        requestPermissions(REQUEST_READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other code, including the storage and media codes, get no tracker
        // report and no callback.
        switch (requestCode) {
            case REQUEST_FINE_LOCATION:
                handleLocationResult(permissions, grantResults);
                break;
        }
    }

    private void handleLocationResult(String[] permissions, int[] grantResults) {
        boolean hasFinePermission = false;
        boolean hasCoarsePermission = false;
        // The arrays are matched by index; an empty pair of arrays leaves both flags false and so
        // counts as denied.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                hasFinePermission = true;
            }

            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                hasCoarsePermission = true;
            }
        }

        // Both must be granted: fine denied with coarse granted gives false, so the tracker
        // records false and onPermissionDenied runs.
        boolean permissionGranted = hasFinePermission && hasCoarsePermission;
        tracker.onLocationPermissionResult(permissionGranted);
        // The tracker is always told first, even when no callbacks are set.
        if (callbacks != null) {
            if (permissionGranted) {
                callbacks.onPermissionGranted();
            } else {
                callbacks.onPermissionDenied();
            }
        } else {
            Logger2.verbose("No permission callbacks set.");
        }
    }

    @Override
    public void setCallbacks(PermissionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

}
