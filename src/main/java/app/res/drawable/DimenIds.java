/*
 * Holds one dimension resource id, set once when the class loads.
 */
package app.res.drawable;

public final class DimenIds {
    public static final int dimenMargin;

    static {
        dimenMargin = 2131297160;
    }
}
