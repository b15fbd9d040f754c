/*
 * Compile-time int constants named for small and large spacing; callers inline these values.
 */
package app.ids;

public final class DimenRes {
	public static final int spacingSmall = 2131165667;
	public static final int spacingLarge = 2131166088;
}
