/*
 * Two compile-time int constants named for an error message and a retry message.
 */
package app.ids;

public final class StringRes2 {
	public static final int errorMessage = 2131952068;
	public static final int retryMessage = 2131953140;
}
