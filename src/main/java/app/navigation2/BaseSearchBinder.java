/*
 * Injects a PermissionFlow into a search fragment's package-private locationChecker field.
 */
package app.navigation2;

import app.permissions.PermissionFlow;

public final class BaseSearchBinder {
	public static void setLocationChecker(BaseSearchFragment target, PermissionFlow simplePermissionFlow) {
		target.locationChecker = simplePermissionFlow;
	}
}
