/*
 * Exposes a single compile-time int constant named ID, with no other members.
 */
package app.constants;

public final class StringIds {

    public static final int ID = 2131953138;
}
