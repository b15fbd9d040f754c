package app.permissions;

/**
 * Permission checks and requests that do not depend on the host type.
 */
public interface PermissionManager {

    /**
     * Request the given permissions.
     */
    void requestPermissions(int requestCode, String... permissions);

    /**
     * Check if a specific permission is granted.
     *
     * @param permission The permission to check.
     * @return true if the permission is granted, false otherwise.
     */
    boolean hasPermission(String permission);

    /**
     * Check if we should show a rationale for requesting a specific permission.
     *
     * @param permission The permission to check.
     * @return true if we should show a rationale, false otherwise.
     */
    boolean shouldShowRationale(String permission);

    /**
     * Check if all permissions are granted.
     */
    boolean hasAllPermissions(String... permissions);

}
