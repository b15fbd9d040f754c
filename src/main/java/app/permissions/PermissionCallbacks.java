package app.permissions;

/**
 * Result of a location permission request.
 */
public interface PermissionCallbacks {

    /**
     * Callback for when the permission is granted.
     */
    void onPermissionGranted();

    /**
     * Callback for when the permission is denied.
     */
    void onPermissionDenied();

}
