/*
 * Four compile-time int id constants, named for close, content, footer and title views.
 */
package app.ids;

public final class IdRes {
	public static final int closeButton = 2131297417;
	public static final int contentView = 2131297415;
	public static final int footerView = 2131297416;
	public static final int titleView = 2131297327;
}
