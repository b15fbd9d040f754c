package app.permissions;

/**
 * Adds fixed permission requests and result handling on top of the PermissionManager checks.
 */
public interface PermissionFlow extends PermissionManager {
    /**
     * Set the callbacks to listen for the results of the permission request.
     */
    void setCallbacks(PermissionCallbacks callbacks);

    /**
     * Request a location permission.
     */
    void requestLocationPermission();

    /**
     * Request media images permission.
     */
    void requestMediaPermission();

    /**
     * Request storage permission.
     */
    void requestStoragePermission();

    /**
     * Handle the permission result from the activity.
     *
     * @param requestCode  The request code passed in {@link android.app.Activity#requestPermissions(String[],
     *                     int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link android.content.pm.PackageManager#PERMISSION_GRANTED}
     *                     or {@link android.content.pm.PackageManager#PERMISSION_DENIED}. Never null.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
