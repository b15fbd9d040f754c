/*
 * Exposes a single compile-time int constant named ID, with no other members.
 */
package app.constants;

public final class LayoutIds {

    public static final int ID = 2130969023;
}
