/*
 * Accent and primary color resource ids, set when the class loads.
 */
package app.res.style;

public final class ColorIds {
    public static final int colorAccent;

    public static final int colorPrimary;

    static {
        colorAccent = 2131099887;
        colorPrimary = 2131099774;
    }
}
