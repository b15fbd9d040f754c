/*
 * A single compile-time int constant named for the main layout.
 */
package app.ids;

public final class LayoutRes {
	public static final int mainLayout = 2131492999;
}
