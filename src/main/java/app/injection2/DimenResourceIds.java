/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package app.injection2;

public final class DimenResourceIds {
    public static final int resourceIdFirst = 2131361851;
    public static final int resourceIdSecond = 2131361852;
}
