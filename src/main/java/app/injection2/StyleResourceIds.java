/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package app.injection2;

public final class StyleResourceIds {
    public static final int resourceId = 2131951976;
}
